package app.network;

import bh.a_2;

import vg.b_2;

public final class BaseUrlProvider implements a_2 {
  /**
   * Static entry point; the remote-config-or-default URL passes through b_2.d before return.
   */
  public static String provideBaseUrl() {
    return b_2.d(NetworkModule.INSTANCE.provideBaseUrl());
  }
}
