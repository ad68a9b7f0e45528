package app.network;

import bh.a_2;

import cj.u_2;

import com.garrovik.newspost.data.remote.ApiService;

import vg.b_2;

public final class ApiServiceProvider implements a_2 {
  /**
   * Static entry point that delegates to the shared NetworkModule and passes the result through
   * b_2.d.
   */
  public static ApiService provideApiService(u_2 retrofit) {
    return b_2.d(NetworkModule.INSTANCE.provideApiService(retrofit));
  }
}
