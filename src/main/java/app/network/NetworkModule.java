package app.network;

import ci.b0_2;
import ci.c_2;
import ci.d0_2;
import ci.d_2;
import ci.f0_2;
import ci.y_2;

import cj.u_2;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.garrovik.newspost.NewsPost;
import com.garrovik.newspost.data.remote.ApiHelper;
import com.garrovik.newspost.data.remote.ApiService;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import app.news2.ApiHelperImpl;
import app.util.AppUtils;

/**
 * NetworkModule: provides the HTTP client, Retrofit and API bindings.
 */
public final class NetworkModule {
	public static final NetworkModule INSTANCE = new NetworkModule();

	private NetworkModule() { }

	/**
	 * Provide the cache for okHttp client.
	 */
	private c_2 createCache() {
		// Stays null if building the cache throws, and that null is what the client builder
		// receives.
		c_2 cache = null;
		try {
			// 10 * 1024 * 1024 = 10,485,760 bytes, kept under "http-cache" in the app cache
			// directory.
			cache = new c_2(new File(NewsPost.Companion.getInstance().getCacheDir(), "http-cache"),
					(long) 10 * 1024 * 1024);
		} catch (Exception ignored) {
		}
		return cache;
	}

	/**
	 * Provide the NetWork interceptor for OkHttp client
	 */
	private y_2 createNetworkInterceptor() {
		return chain -> NetworkModule.rewriteCacheControl(chain);
	}

	/**
	 * Provide the cache for request.
	 */
	private static f0_2 rewriteCacheControl(y_2.a_2 chain) throws IOException {
		// The chain proceeds first, so what follows rewrites the received response, not the
		// request.
		f0_2 originalResponse = chain.a(chain.d());

		d_2 cacheControl;
		/* check isNetworkConnected.
		set the cache */
		if (AppUtils.isNetworkConnected()) {
			// Connected: a 0-second directive; otherwise a 7-day one.
			cacheControl = new d_2.a_2()
					.c(0, TimeUnit.SECONDS)
					.a();
		} else {
			cacheControl = new d_2.a_2()
					.d(7, TimeUnit.DAYS)
					.a();
		}

		// Both headers are removed first so the server's values cannot remain beside the new
		// Cache-Control.
		return originalResponse.w()
				.r("Pragma")
				.r("Cache-Control")
				.j("Cache-Control", cacheControl.toString())
				.c();
	}

	/*
	* Offline Interceptor:
	* Provide the cache settings for requests made without a network.
	*/
	private y_2 createOfflineInterceptor() {
		return chain -> NetworkModule.addOfflineCacheControl(chain);
	}

	/**
	 * Applied to every request.
	 * Only changes the request when there is no network, so that responses are read from cache if available.
	 */
	private static f0_2 addOfflineCacheControl(y_2.a_2 chain) throws IOException {
		d0_2 request = chain.d();

		/* check isNetworkConnected.
		set offline cache */
		if (!AppUtils.isNetworkConnected()) {
			d_2 cacheControl = new d_2.a_2().d(7, TimeUnit.DAYS).a();
			request = request.i()
					.h("Pragma")
					.h("Cache-Control")
					.c(cacheControl)
					.b();
		}

		return chain.a(request);
	}

	/**
	 * Provide the ApiService.
	 */
	public final ApiService provideApiService(u_2 retrofit) {
		return retrofit.b(ApiService.class);
	}

	/**
	 * Provide the ApiHelper.
	 */
	public final ApiHelper provideApiHelper(ApiHelperImpl apiHelper) {
		return apiHelper;
	}

	/**
	 * Provide the BASE_URL set in remote configuration, or the default one when it is blank.
	 */
	public final String provideBaseUrl() {
		String host = FirebaseRemoteConfig.getInstance().getString("host");
		// For example, host "h" becomes "h/".
		String url = host + "/";

		// An empty or whitespace-only host selects the default URL instead.
		boolean firebaseBaseUrl = host != null && host.trim().length() > 0;
		return firebaseBaseUrl ? url : "https://api.feed.example/";
	}

	/**
	 * Provide the okHttpClient.
	 */
	public final b0_2 provideOkHttpClient() {
		// Both timeouts set here are 60 seconds.
		b0_2 okHttpClient = new b0_2.a_2()
				.b(createNetworkInterceptor())
				.a(createOfflineInterceptor())
				/* setting cache for okHttpClient */
				.e(createCache())
				.L(60, TimeUnit.SECONDS)
				.g(60, TimeUnit.SECONDS)
				.d();

		return okHttpClient;
	}

	/**
	 * Provide the Retrofit instance.
	 */
	public final u_2 provideRetrofit(
			b0_2 okHttpClient, String BASE_URL) {
		u_2 retrofit = new u_2.b_2()
				.a(dj.a_2.f())
				.c(BASE_URL)
				.f(okHttpClient)
				.d();

		return retrofit;
	}
}
