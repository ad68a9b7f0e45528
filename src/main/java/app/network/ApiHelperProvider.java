/*
 * A Dagger factory for ApiHelper. get pulls an ApiHelperImpl from the injected provider and hands
 * it to the static method. NetworkModule returns that same object as the ApiHelper, and the null
 * check makes a null result fail at this provides step.
 */
package app.network;

import dagger.internal.Factory;

import com.garrovik.newspost.data.remote.ApiHelper;

import app.news2.ApiHelperImpl;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ApiHelperProvider implements Factory<ApiHelper> {
  private final Provider<ApiHelperImpl> apiHelperProvider;

  public ApiHelperProvider(Provider<ApiHelperImpl> apiHelperProvider) {
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public ApiHelper get() {
    // Each get asks the provider again; whether the instance is new depends on that provider.
    return provideApiHelper(apiHelperProvider.get());
  }
  /**
   * Static entry point that delegates to the shared NetworkModule and passes the result through
   * Preconditions.checkNotNullFromProvides.
   */
  public static ApiHelper provideApiHelper(ApiHelperImpl apiHelper) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideApiHelper(apiHelper));
  }
}
