/*
 * An Application subclass that works as a process-wide holder. onCreate publishes the instance
 * through Companion, sets up Fresco and the ObjectBox store, builds the Repository over an OkHttp
 * and Retrofit network chain, and creates the app-open ad manager. Other code reaches the
 * application through static getInstance, getContext and getRepo, which throw
 * UninitializedPropertyAccessException while instance is unset. It also holds settable in-memory
 * slots for prefs, articles, the API and stories; AppPrefs.getAppPrefs uses the prefs slot as its
 * cache.
 */
package com.garrovik.newspost;

import android.content.Context;

import app.network.ApiHelperProvider;
import app.network.ApiServiceProvider;
import app.network.BaseUrlProvider;
import app.network.OkHttpClientProvider;
import app.network.RetrofitProvider;
import app.news2.ApiHelperImpl;
import app.util.ObjectBoxHelper;

import base.BaseApplication;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.garrovik.newspost.data.models.AppPrefs;
import com.garrovik.newspost.data.models.Article;
import com.garrovik.newspost.data.models.Stories;
import com.garrovik.newspost.data.remote.api.NewsPostApi;
import com.garrovik.newspost.ui.talsabex.ads.AppOpenAdManager;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import repository.Repository;

public final class NewsPost extends BaseApplication {
    /**
     * Written through Companion.setInstance, and read through Companion.getInstance, which checks
     * it for null.
     */
    public static NewsPost instance;

    public static final Companion Companion = new Companion(null);

    public static final Context getContext() {
        return Companion.getContext();
    }

    public static final NewsPost getInstance() {
        return Companion.getInstance();
    }

    public final Repository getRepo() {
        Repository repository = this.repo;
        if (repository != null) {
            return repository;
        }
        // This Kotlin helper always throws, so the null return after it is never reached; callers
        // either get repo or an exception.
        Intrinsics.throwUninitializedPropertyAccessException("repo");
        return null;
    }

    /**
     * Filled on demand by AppPrefs.getAppPrefs; null means the prefs have not been loaded yet in
     * this process.
     */
    private AppPrefs appPrefs;
    private ArrayList<Article> articles;
    private NewsPostApi api;

    private List<? extends Stories> stories;

    public final AppPrefs getAppPrefs() {
        return appPrefs;
    }

    public final ArrayList<Article> getArticles() {
        return articles;
    }

    public final NewsPostApi getApi() {
        return api;
    }

    public Repository repo;

    public final List<Stories> getStories() {
        return (List<Stories>) stories;
    }

    public final void setAppPrefs(AppPrefs appPrefs) {
        this.appPrefs = appPrefs;
    }

    public final void setArticles(ArrayList<Article> articles) {
        this.articles = articles;
    }

    public final void setApi(NewsPostApi api) {
        this.api = api;
    }

    public final void setStories(List<? extends Stories> stories) {
        this.stories = stories;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so that getInstance works for everything that runs later in this method.
        NewsPost.Companion.setInstance(this);
        // Fresco shows the feed's images (FrescoImage); Litho itself needs no SoLoader here.
        Fresco.initialize(this);
        // AppPrefs and AppConfigs reach the database through ObjectBoxHelper.getBoxStore(), so the
        // store is set up here at startup.
        ObjectBoxHelper.initBoxStore(this);
        // Built inside out: the OkHttp client and base URL make the Retrofit instance, which
        // yields the API service, which is wrapped in ApiHelperImpl and the provided helper.
        // Assigning repo here is what makes getRepo stop throwing.
        repo = new Repository(ApiHelperProvider.provideApiHelper(new ApiHelperImpl(ApiServiceProvider.provideApiService(
                RetrofitProvider.provideRetrofit(OkHttpClientProvider.provideOkHttpClient(), BaseUrlProvider.provideBaseUrl())))));
        // The manager receives the application, and no reference to it is kept here.
        new AppOpenAdManager(this);
    }

    /**
     * Static access points that forward to the stored instance; the constructor taking
     * DefaultConstructorMarker just delegates to the private one.
     */
    public static final class Companion {
        private Companion() {

        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();

        }

        public final NewsPost getInstance() {
            final NewsPost newsPost = NewsPost.instance;
            if (newsPost != null) {
                return newsPost;
            }
            Intrinsics.throwUninitializedPropertyAccessException("instance");
            return null;
        }

        public final void setInstance(NewsPost newsPost) {
            // A null argument throws here, so instance cannot be reset to null through this
            // setter.
            Intrinsics.checkNotNullParameter(newsPost, "<set-?>");
            NewsPost.instance = newsPost;
        }

        public final Context getContext() {
            // The application itself serves as the Context, so it lives as long as the process.
            return getInstance();
        }

        public final Repository getRepo() {
            return getInstance().getRepo();

        }


    }
}
