package com.garrovik.newspost.data.remote.api;

import app.util.AppUtils;

import ci.b0_2;
import ci.c_2;
import ci.d0_2;
import ci.d_2;
import ci.f0_2;
import ci.y_2;

import cj.u_2;

import com.garrovik.newspost.NewsPost;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * Each client is built on first call and cached in a static field for the life of the process.
 */
public class RetrofitFactory {

  private static u_2 newsClient;

  private static u_2 suggestClient;
  private static u_2 trendsClient;

  public static u_2 createNewsClient() {
    if (newsClient == null) {

      b0_2.a_2 builderl = new b0_2().i0()
          .b(onlineInterceptor())
          .a(offlineInterceptor())
          .e(createCache());

      // Both timeouts set on the builder are 60 seconds.
      b0_2 okhttpClient =
          builderl.L(60L, TimeUnit.SECONDS).g(60L, TimeUnit.SECONDS).d();

      NewsPost app = NewsPost.getInstance();
      String defaultUrl = "https://api.service-host.example/";
      String url;
      if(app != null){
        // The "host" value is read only once, so later remote config changes apply only after the
        // process restarts.
        url = com.google.firebase.remoteconfig.a_2.o().r("host")+"/";
      } else {
        url = "https://api.service-host.example/";
      }

      // Only the news client uses this base URL. Suggestions and trends use fixed hosts below.
      newsClient = new u_2.b_2().c(!url.trim().isEmpty() ? url : defaultUrl)
          .a(dj.a_2.f())
          .f(okhttpClient)
          .d();
    }

    return newsClient;
  }

  public static u_2 createSuggestClient() {
    if (suggestClient == null) {

      b0_2.a_2 builderl = new b0_2().i0()
          .b(onlineInterceptor())
          .a(offlineInterceptor())
          .e(createCache());

      b0_2 okhttpClient =
          builderl.L(60L, TimeUnit.SECONDS).g(60L, TimeUnit.SECONDS).d();

      suggestClient = new u_2.b_2().c("https://suggestqueries.google.com/")
          .a(ej.a_2.f())
          .f(okhttpClient)
          .d();
    }

    return suggestClient;
  }

  public static u_2 createTrendsClient() {
    if (trendsClient == null) {

      b0_2.a_2 builderl = new b0_2().i0()
          .b(onlineInterceptor())
          .a(offlineInterceptor())
          .e(createCache());

      b0_2 okhttpClient =
          builderl.L(60L, TimeUnit.SECONDS).g(60L, TimeUnit.SECONDS).d();

      trendsClient = new u_2.b_2().c("https://trends.google.com/trends/hottrends/atom/")
          .a(ej.a_2.f())
          .f(okhttpClient)
          .d();
    }

    return trendsClient;
  }

  private static f0_2 onlineCacheInterceptor(y_2.a_2 chain) throws IOException {
    f0_2 response = chain.a(chain.d());
    d_2 cacheControl;
    if (AppUtils.isNetworkConnected()) {
      cacheControl = new d_2.a_2().c(0, TimeUnit.SECONDS).a();
    } else {
      cacheControl = new d_2.a_2().d(7, TimeUnit.DAYS).a();
    }
    return response.w()
        .r("Pragma")
        .r("Cache-Control")
        .j("Cache-Control", cacheControl.toString())
        .c();
  }

  /**
   * The request is rewritten only while offline, to accept cached data up to 7 days old (604800
   * seconds). Online requests pass through unchanged.
   */
  private static f0_2 offlineCacheInterceptor(y_2.a_2 chain) throws IOException {
    d0_2 request = chain.d();
    if (!AppUtils.isNetworkConnected()) {
      d_2 cacheControl = new d_2.a_2().d(7, TimeUnit.DAYS).a();
      request = request.i().h("Pragma").h("Cache-Control").c(cacheControl).b();
    }
    return chain.a(request);
  }

  private static c_2 createCache() {
    c_2 cache = null;
    try {
      // 10 * 1024 * 1024 = 10485760 bytes, stored under the app cache directory.
      cache =
          new c_2(new File(NewsPost.getAppContext().getCacheDir(), "http-cache"), 10 * 1024 * 1024);
      // 10 MB
    } catch (Exception e) {
    }
    // Returns null when the constructor throws; the exception is dropped.
    return cache;
  }

  private static y_2 onlineInterceptor() {
    return chain -> onlineCacheInterceptor(chain);
  }

  private static y_2 offlineInterceptor() {
    return chain -> offlineCacheInterceptor(chain);
  }
}
