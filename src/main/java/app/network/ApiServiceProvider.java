/*
 * A Dagger factory for ApiService. get takes a Retrofit from the injected provider, and the static
 * method has NetworkModule create the ApiService proxy from it, rejecting a null result.
 */
package app.network;

import dagger.internal.Factory;

import retrofit2.Retrofit;

import com.garrovik.newspost.data.remote.ApiService;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ApiServiceProvider implements Factory<ApiService> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiServiceProvider(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiService get() {
    // Each get calls retrofit.create again, so it yields a new proxy over whatever Retrofit the
    // provider returns.
    return provideApiService(retrofitProvider.get());
  }
  /**
   * Static entry point that delegates to the shared NetworkModule and passes the result through
   * Preconditions.checkNotNullFromProvides.
   */
  public static ApiService provideApiService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideApiService(retrofit));
  }
}
