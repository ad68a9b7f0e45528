// Stand-in for Audience Network's native ad (audience-network-sdk isn't served; an ad service is not
// rebuilt here): loads a plain ad on request (a headline, a body and a call to action) and reports its
// load, impression and clicks to its listener; NativeAdView shows it.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class NativeAd implements Ad {
    private final String placementId;
    private NativeAdListener listener;
    private boolean loaded;

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public LoadConfigBuilder buildLoadAdConfig() {
        return new LoadConfigBuilder();
    }

    public void loadAd(LoadConfig config) {
        listener = config.listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (placementId == null || placementId.isEmpty()) {
                listener.onError(this, new AdError(1001, "no placement"));
                return;
            }
            loaded = true;
            listener.onMediaDownloaded(this);
            listener.onAdLoaded(this);
        });
    }

    public boolean isAdLoaded() { return loaded; }

    public String getAdHeadline() { return "Plain ad"; }

    public String getAdBodyText() { return "A plain ad for " + placementId; }

    public String getAdCallToAction() { return "Open"; }

    @Override
    public String getPlacementId() { return placementId; }

    @Override
    public void destroy() {
        loaded = false;
    }

    void logImpression() {
        if (listener != null) listener.onLoggingImpression(this);
    }

    void logClick() {
        if (listener != null) listener.onAdClicked(this);
    }

    public static class LoadConfig {
        private final NativeAdListener listener;

        private LoadConfig(NativeAdListener listener) {
            this.listener = listener;
        }
    }

    public static class LoadConfigBuilder {
        private NativeAdListener listener;

        public LoadConfigBuilder withAdListener(NativeAdListener listener) {
            this.listener = listener;
            return this;
        }

        public LoadConfig build() {
            return new LoadConfig(listener);
        }
    }
}
