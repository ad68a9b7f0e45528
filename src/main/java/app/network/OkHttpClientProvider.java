package app.network;

import dagger.internal.Factory;

import okhttp3.OkHttpClient;

import dagger.internal.Preconditions;

public final class OkHttpClientProvider implements Factory<OkHttpClient> {

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient();
  }
  /**
   * Static entry point; each call builds a new client and passes it through Preconditions.checkNotNullFromProvides.
   */
  public static OkHttpClient provideOkHttpClient() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideOkHttpClient());
  }
}
