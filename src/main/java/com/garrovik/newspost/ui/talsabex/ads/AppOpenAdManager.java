package com.garrovik.newspost.ui.talsabex.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.garrovik.newspost.R;

import java.util.Date;

import ads.OnShowAdCompleteListener;

/**
 * Loads and shows app open ads.
 */
public final class AppOpenAdManager implements Application.ActivityLifecycleCallbacks, LifecycleEventObserver {

    private AppOpenAd appOpenAd = null;
    private boolean isLoadingAd = false;
    private boolean isShowingAd = false;
    private Activity currentActivity;

    /**
     * Keep track of the time an app open ad is loaded to ensure you don't show an expired ad.
     */
    private long loadTimeMillis;

    /**
     * Registers for per-activity callbacks so the manager always knows which activity to show an
     * ad over, and also watches the whole app's lifecycle.
     */
    public AppOpenAdManager(Application application) {
        application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * Check if an ad is loaded and was loaded less than four hours ago.
     */
    private boolean isAdAvailable() {
        // Expired ads are treated as absent, so loadAd will request a fresh one instead of keeping
        // a stale one.
        return appOpenAd != null && isLoadedWithin(4);
    }

    /**
     * The limit is strict: an ad loaded 3 hours ago gives 10,800,000 < 14,400,000 and counts, but
     * one loaded exactly 4 hours ago does not.
     */
    private boolean isLoadedWithin(long hour) {
        long dateDifference = (new Date()).getTime() - loadTimeMillis;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * hour));
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // The app coming to the foreground shows an ad over the last tracked activity. Nothing
        // happens before any activity has started.
        if (event == Lifecycle.Event.ON_START) {
            if (currentActivity != null) {
                showAdIfAvailable(currentActivity);
            }
        }
    }

    /**
     * Request an ad.
     */
    public void loadAd(Context context) {
        // Do not load ad if there is an unused ad or one is already loading.
        if (isLoadingAd || isAdAvailable()) {
            return;
        }

        // Set before the asynchronous request so repeated calls return early until one of the
        // callbacks clears it.
        isLoadingAd = true;
        AdRequest request = new AdRequest.Builder().build();
        AppOpenAd.load(
                context, context.getString(R.string.admob_app_open), request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                new AppOpenAd.AppOpenAdLoadCallback() {

                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        // Called when an app open ad has loaded.
                        appOpenAd = ad;
                        isLoadingAd = false;
                        // The four-hour window counts from when the ad arrives, not from when it
                        // was requested.
                        loadTimeMillis = (new Date()).getTime();
                    }

                    // There is no retry here. The next loadAd call, or a show attempt with no ad
                    // ready, requests again.
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Called when an app open ad has failed to load.
                        isLoadingAd = false;
                    }
                }
        );
    }

    public void setShowingAd(boolean showingAd) {
        isShowingAd = showingAd;
    }

    public void showAdIfAvailable(Activity activity) {
        showAdWithCallback(activity, new EmptyShowAdCompleteListener());
    }

    /**
     * Show the ad.
     */
    public void showAdWithCallback(Activity activity, OnShowAdCompleteListener listener) {
        // If the app open ad is already showing, do not show the ad again.
        if (isShowingAd) {
            return;
        }
        // If the app open ad is not available yet, invoke the callback.
        if (!isAdAvailable()) {
            // The listener is still told the show is complete, so callers are never left waiting
            // when no ad is ready. A load is then started for next time.
            listener.onShowAdComplete();
            loadAd(activity);
            return;
        }
        appOpenAd.setFullScreenContentCallback(
                new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // A shown ad cannot be reused. Both dismissal and failure drop it, clear
                        // the flag, notify the listener and preload the next one.
                        appOpenAd = null;
                        isShowingAd = false;
                        listener.onShowAdComplete();
                        loadAd(activity);
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        appOpenAd = null;
                        isShowingAd = false;
                        listener.onShowAdComplete();
                        loadAd(activity);
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                    }
                }
        );
        // Set before show so re-entrant calls return early and the ad's own activity start is not
        // tracked as currentActivity.
        isShowingAd = true;
        appOpenAd.show(activity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    /**
     * While an ad is showing, currentActivity keeps pointing at the app activity the ad was shown
     * over.
     */
    @Override
    public void onActivityStarted(Activity activity) {
        // Only track the current activity while no ad is showing.
        if (!isShowingAd) {
            currentActivity = activity;
        }

    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
