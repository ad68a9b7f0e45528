// Stand-in for Google Mobile Ads' native ad (see AdRequest and AdLoader).
package com.google.android.gms.ads.nativead;

import android.os.Bundle;

public abstract class NativeAd {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }

    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract void recordImpression(Bundle extras);

    public abstract void performClick(Bundle extras);

    public abstract void destroy();
}
