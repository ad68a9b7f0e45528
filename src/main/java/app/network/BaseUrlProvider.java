package app.network;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class BaseUrlProvider implements Factory<String> {

  @Override
  public String get() {
    return provideBaseUrl();
  }
  /**
   * Static entry point; the remote-config-or-default URL passes through Preconditions.checkNotNullFromProvides before return.
   */
  public static String provideBaseUrl() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideBaseUrl());
  }
}
