/*
 * Shows one native ad in a layout built in code: the constructor stacks a headline, a body and a
 * call-to-action button inside a NativeAdView, and setNativeAd fills their texts before binding
 * the ad to that view.
 */
package com.garrovik.newspost.ui.view.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * The native-ad layout of the ad cards: a Google native ad's headline, body and call to action in
 * the ad's own NativeAdView.
 */
public class TemplateView extends FrameLayout {
    private final NativeAdView nativeAdView;
    private final TextView headline;
    private final TextView body;
    private final Button callToAction;

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        nativeAdView = new NativeAdView(context);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        headline = new TextView(context);
        body = new TextView(context);
        callToAction = new Button(context);
        column.addView(headline);
        column.addView(body);
        column.addView(callToAction);
        nativeAdView.addView(column);
        // Registering each child as its asset view lets the ad SDK treat taps on them as taps on
        // the ad.
        nativeAdView.setHeadlineView(headline);
        nativeAdView.setBodyView(body);
        nativeAdView.setCallToActionView(callToAction);
        addView(nativeAdView);
    }

    public void setNativeAd(NativeAd nativeAd) {
        headline.setText(nativeAd.getHeadline());
        body.setText(nativeAd.getBody());
        callToAction.setText(nativeAd.getCallToAction());
        // The ad is bound only after the texts are set, so it is registered with the filled-in
        // view.
        nativeAdView.setNativeAd(nativeAd);
    }
}
