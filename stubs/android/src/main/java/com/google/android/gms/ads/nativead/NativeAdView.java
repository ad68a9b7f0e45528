// Stand-in for Google Mobile Ads' native ad view (see AdRequest and AdLoader): the ad's own views; it
// records the impression when given its ad, and a click on its call to action.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
    private View headlineView;
    private View bodyView;
    private View callToActionView;

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeadlineView(View view) { headlineView = view; }

    public View getHeadlineView() { return headlineView; }

    public void setBodyView(View view) { bodyView = view; }

    public View getBodyView() { return bodyView; }

    public void setCallToActionView(View view) { callToActionView = view; }

    public View getCallToActionView() { return callToActionView; }

    public void setNativeAd(NativeAd ad) {
        ad.recordImpression(null);
        if (callToActionView != null) {
            callToActionView.setOnClickListener(v -> ad.performClick(null));
        }
    }
}
