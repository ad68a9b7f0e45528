package app.network;

import okhttp3.OkHttpClient;
import okhttp3.Cache;
import okhttp3.Request;
import okhttp3.CacheControl;
import okhttp3.Response;
import okhttp3.Interceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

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
	private Cache createCache() {
		// Stays null if building the cache throws, and that null is what the client builder
		// receives.
		Cache cache = null;
		try {
			// 10 * 1024 * 1024 = 10,485,760 bytes, kept under "repository-http-cache" in the app
			// cache directory, apart from RetrofitFactory's "http-cache": two caches must not share
			// a directory.
			cache = new Cache(new File(NewsPost.Companion.getInstance().getCacheDir(), "repository-http-cache"),
					(long) 10 * 1024 * 1024);
		} catch (Exception ignored) {
		}
		return cache;
	}

	/**
	 * Provide the NetWork interceptor for OkHttp client
	 */
	private Interceptor createNetworkInterceptor() {
		return chain -> NetworkModule.rewriteCacheControl(chain);
	}

	/**
	 * Provide the cache for request.
	 */
	private static Response rewriteCacheControl(Interceptor.Chain chain) throws IOException {
		// The chain proceeds first, so what follows rewrites the received response, not the
		// request.
		Response originalResponse = chain.proceed(chain.request());

		CacheControl cacheControl;
		/* check isNetworkConnected.
		set the cache */
		if (AppUtils.isNetworkConnected()) {
			// Connected: a 0-second directive; otherwise a 7-day one.
			cacheControl = new CacheControl.Builder()
					.maxAge(0, TimeUnit.SECONDS)
					.build();
		} else {
			cacheControl = new CacheControl.Builder()
					.maxStale(7, TimeUnit.DAYS)
					.build();
		}

		// Both headers are removed first so the server's values cannot remain beside the new
		// Cache-Control.
		return originalResponse.newBuilder()
				.removeHeader("Pragma")
				.removeHeader("Cache-Control")
				.header("Cache-Control", cacheControl.toString())
				.build();
	}

	/*
	* Offline Interceptor:
	* Provide the cache settings for requests made without a network.
	*/
	private Interceptor createOfflineInterceptor() {
		return chain -> NetworkModule.addOfflineCacheControl(chain);
	}

	/**
	 * Applied to every request.
	 * Only changes the request when there is no network, so that responses are read from cache if available.
	 */
	private static Response addOfflineCacheControl(Interceptor.Chain chain) throws IOException {
		Request request = chain.request();

		/* check isNetworkConnected.
		set offline cache */
		if (!AppUtils.isNetworkConnected()) {
			CacheControl cacheControl = new CacheControl.Builder().maxStale(7, TimeUnit.DAYS).build();
			request = request.newBuilder()
					.removeHeader("Pragma")
					.removeHeader("Cache-Control")
					.cacheControl(cacheControl)
					.build();
		}

		return chain.proceed(request);
	}

	/**
	 * Provide the ApiService.
	 */
	public final ApiService provideApiService(Retrofit retrofit) {
		return retrofit.create(ApiService.class);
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
	public final OkHttpClient provideOkHttpClient() {
		// Both timeouts set here are 60 seconds.
		OkHttpClient okHttpClient = new OkHttpClient.Builder()
				.addNetworkInterceptor(createNetworkInterceptor())
				.addInterceptor(createOfflineInterceptor())
				/* setting cache for okHttpClient */
				.cache(createCache())
				.readTimeout(60, TimeUnit.SECONDS)
				.connectTimeout(60, TimeUnit.SECONDS)
				.build();

		return okHttpClient;
	}

	/**
	 * Provide the Retrofit instance.
	 */
	public final Retrofit provideRetrofit(
			OkHttpClient okHttpClient, String BASE_URL) {
		Retrofit retrofit = new Retrofit.Builder()
				.addConverterFactory(GsonConverterFactory.create())
				.baseUrl(BASE_URL)
				.client(okHttpClient)
				.build();

		return retrofit;
	}
}
