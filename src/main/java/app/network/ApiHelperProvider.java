package app.network;

import bh.a_2;

import com.garrovik.newspost.data.remote.ApiHelper;

import app.news2.ApiHelperImpl;

import vg.b_2;

public final class ApiHelperProvider implements a_2 {
  /**
   * Static entry point that delegates to the shared NetworkModule and passes the result through
   * b_2.d.
   */
  public static ApiHelper provideApiHelper(ApiHelperImpl apiHelper) {
    return b_2.d(NetworkModule.INSTANCE.provideApiHelper(apiHelper));
  }
}
