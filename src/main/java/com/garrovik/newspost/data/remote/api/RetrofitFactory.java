/*
 * Lazily builds and caches three Retrofit instances: one for the news backend using Gson, and one
 * each for search suggestions and trending keywords using the Simple XML converter. Each client
 * gets its own OkHttpClient with 60-second read and connect timeouts, the same two cache-rewriting
 * interceptors and the single shared disk cache. Base URLs come from Firebase Remote Config when a
 * value is set, else from fixed defaults. Each create method builds its instance on the first call
 * and returns that same instance afterward.
 */
package com.garrovik.newspost.data.remote.api;

import app.util.AppUtils;

import okhttp3.OkHttpClient;
import okhttp3.Cache;
import okhttp3.Request;
import okhttp3.CacheControl;
import okhttp3.Response;
import okhttp3.Interceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import com.garrovik.newspost.NewsPost;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

public class RetrofitFactory {

  /**
   * Each client field stays null until its create method first runs, then keeps that instance,
   * since nothing here resets it.
   */
  private static Retrofit newsClient;

  private static Retrofit suggestClient;
  private static Retrofit trendsClient;
  /** The one cache of all three clients: two caches must not share a directory. */
  private static Cache cache;

  public static Retrofit createNewsClient() {
    if (newsClient == null) {

      // The network interceptor runs only for requests that reach the server and rewrites the
      // response before it is cached. The application interceptor runs for every call, cache hits
      // included, and relaxes the request when offline.
      OkHttpClient.Builder builder = new OkHttpClient().newBuilder()
          .addNetworkInterceptor(onlineInterceptor())
          .addInterceptor(offlineInterceptor())
          .cache(createCache());

      OkHttpClient okhttpClient =
          builder.readTimeout(60, TimeUnit.SECONDS).connectTimeout(60, TimeUnit.SECONDS).build();

      // When the application instance is not yet available, Remote Config is skipped and the
      // fallback host is used.
      NewsPost app = NewsPost.getInstance();
      String defaultUrl = "https://api.service-host.example/";
      String url;
      if(app != null){
        url = FirebaseRemoteConfig.getInstance().getString("host");
      } else {
        url = "https://api.service-host.example";
      }

      // Only the news client uses this base URL. Suggestions and trends have hosts of their own.
      newsClient = new Retrofit.Builder().baseUrl(!url.trim().isEmpty() ? url + "/" : defaultUrl)
          .addConverterFactory(GsonConverterFactory.create())
          .client(okhttpClient)
          .build();
    }

    return newsClient;
  }

  public static Retrofit createSuggestClient() {
    if (suggestClient == null) {

      OkHttpClient.Builder builder = new OkHttpClient().newBuilder()
          .addNetworkInterceptor(onlineInterceptor())
          .addInterceptor(offlineInterceptor())
          .cache(createCache());

      OkHttpClient okhttpClient =
          builder.readTimeout(60, TimeUnit.SECONDS).connectTimeout(60, TimeUnit.SECONDS).build();

      suggestClient = new Retrofit.Builder().baseUrl(configuredUrl("suggestHost", "https://suggestqueries.google.com/"))
          .addConverterFactory(SimpleXmlConverterFactory.create())
          .client(okhttpClient)
          .build();
    }

    return suggestClient;
  }

  public static Retrofit createTrendsClient() {
    if (trendsClient == null) {

      OkHttpClient.Builder builder = new OkHttpClient().newBuilder()
          .addNetworkInterceptor(onlineInterceptor())
          .addInterceptor(offlineInterceptor())
          .cache(createCache());

      OkHttpClient okhttpClient =
          builder.readTimeout(60, TimeUnit.SECONDS).connectTimeout(60, TimeUnit.SECONDS).build();

      trendsClient = new Retrofit.Builder().baseUrl(configuredUrl("trendsHost", "https://trends.google.com/trends/hottrends/atom/"))
          .addConverterFactory(SimpleXmlConverterFactory.create())
          .client(okhttpClient)
          .build();
    }

    return trendsClient;
  }

  /** The remote config value of key, or defaultUrl when it is blank. */
  private static String configuredUrl(String key, String defaultUrl) {
    // Unlike the news client, no slash is appended here, so a configured value must already end in
    // one for Retrofit to accept it.
    String url = FirebaseRemoteConfig.getInstance().getString(key);
    return url.trim().isEmpty() ? defaultUrl : url;
  }

  /**
   * Rewrites the response's caching headers before OkHttp stores it. Online, it gets max-age=0, so
   * the cached copy is stale at once and later reads go back to the server. Offline, it gets a
   * max-stale of 7 days.
   */
  private static Response onlineCacheInterceptor(Interceptor.Chain chain) throws IOException {
    Response response = chain.proceed(chain.request());
    CacheControl cacheControl;
    if (AppUtils.isNetworkConnected()) {
      cacheControl = new CacheControl.Builder().maxAge(0, TimeUnit.SECONDS).build();
    } else {
      cacheControl = new CacheControl.Builder().maxStale(7, TimeUnit.DAYS).build();
    }
    return response.newBuilder()
        .removeHeader("Pragma")
        .removeHeader("Cache-Control")
        .header("Cache-Control", cacheControl.toString())
        .build();
  }

  /**
   * When offline, the request is rewritten to accept a cached response up to 7 days stale, so a
   * stored response can serve the call without the network; online requests pass through
   * unchanged.
   */
  private static Response offlineCacheInterceptor(Interceptor.Chain chain) throws IOException {
    Request request = chain.request();
    if (!AppUtils.isNetworkConnected()) {
      CacheControl cacheControl = new CacheControl.Builder().maxStale(7, TimeUnit.DAYS).build();
      request = request.newBuilder().removeHeader("Pragma").removeHeader("Cache-Control").cacheControl(cacheControl).build();
    }
    return chain.proceed(request);
  }

  /**
   * Creates the shared cache once, at 10 × 1024 × 1024 = 10,485,760 bytes. If construction throws,
   * the exception is dropped and null is returned, leaving that client without a disk cache; the
   * next call tries again.
   */
  private static Cache createCache() {
    try {
      if (cache == null) cache =
          new Cache(new File(NewsPost.getAppContext().getCacheDir(), "http-cache"), 10 * 1024 * 1024);
      // 10 MB
    } catch (Exception e) {
    }
    return cache;
  }

  /**
   * Wraps the static method as an OkHttp Interceptor; each client gets a new lambda, but none of
   * them holds state.
   */
  private static Interceptor onlineInterceptor() {
    return chain -> onlineCacheInterceptor(chain);
  }

  private static Interceptor offlineInterceptor() {
    return chain -> offlineCacheInterceptor(chain);
  }
}
