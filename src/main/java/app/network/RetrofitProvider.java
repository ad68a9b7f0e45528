/*
 * A Dagger factory for Retrofit. get fetches an OkHttpClient and a base URL from two providers and
 * passes both to NetworkModule, which builds Retrofit with a Gson converter. The result is
 * null-checked.
 */
package app.network;

import dagger.internal.Factory;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RetrofitProvider implements Factory<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;
  private final Provider<String> baseUrlProvider;

  public RetrofitProvider(Provider<OkHttpClient> okHttpClientProvider, Provider<String> baseUrlProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public Retrofit get() {
    // Java evaluates the arguments left to right, so the client is fetched before the URL, and an
    // exception from either provider stops the build.
    return provideRetrofit(okHttpClientProvider.get(), baseUrlProvider.get());
  }
  /**
   * Static entry point; builds from the given client and URL, then passes the result through
   * Preconditions.checkNotNullFromProvides.
   */
  public static Retrofit provideRetrofit(OkHttpClient okHttpClient, String BASE_URL) {
    // A base URL that does not end in a slash makes Retrofit's builder throw.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideRetrofit(okHttpClient, BASE_URL));
  }
}
