package app.network;

import bh.a_2;

import ci.b0_2;

import cj.u_2;

import vg.b_2;

public final class RetrofitProvider implements a_2 {
  /**
   * Static entry point; builds from the given client and URL, then passes the result through
   * b_2.d.
   */
  public static u_2 provideRetrofit(b0_2 okHttpClient, String BASE_URL) {
    return b_2.d(NetworkModule.INSTANCE.provideRetrofit(okHttpClient, BASE_URL));
  }
}
