package app.network;

import bh.a_2;

import ci.b0_2;

import vg.b_2;

public final class OkHttpClientProvider implements a_2 {
  /**
   * Static entry point; each call builds a new client and passes it through b_2.d.
   */
  public static b0_2 provideOkHttpClient() {
    return b_2.d(NetworkModule.INSTANCE.provideOkHttpClient());
  }
}
