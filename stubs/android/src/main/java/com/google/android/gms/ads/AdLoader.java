// Stand-in for Google Mobile Ads (see AdRequest): loads a plain native ad on request (a headline, a
// body and a call to action), and reports its load, impression and clicks to the AdListener.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Each loadAd posts its work to the main thread: a null or empty ad unit id fails with code 1, and
 * any other id hands the native-ad listener a fixed ad before onAdLoaded runs. The ad's
 * recordImpression and performClick go to the AdListener, and its destroy does nothing.
 */
public class AdLoader {
    private final String adUnitId;
    private final NativeAd.OnNativeAdLoadedListener nativeAdListener;
    private final AdListener adListener;

    private AdLoader(Builder builder) {
        adUnitId = builder.adUnitId;
        nativeAdListener = builder.nativeAdListener;
        adListener = builder.adListener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                adListener.onAdFailedToLoad(new LoadAdError(1, "no ad unit"));
                return;
            }
            nativeAdListener.onNativeAdLoaded(new NativeAd() {
                @Override public String getHeadline() { return "Plain ad"; }
                @Override public String getBody() { return "A plain ad for " + adUnitId; }
                @Override public String getCallToAction() { return "Open"; }
                @Override public void recordImpression(Bundle extras) { adListener.onAdImpression(); }
                @Override public void performClick(Bundle extras) { adListener.onAdClicked(); }
                @Override public void destroy() { }
            });
            adListener.onAdLoaded();
        });
    }

    public static class Builder {
        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener nativeAdListener;
        /**
         * Without withAdListener, this empty listener takes the callbacks.
         */
        private AdListener adListener = new AdListener() { };

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            nativeAdListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
