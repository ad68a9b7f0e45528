// Stand-in for Audience Network (see NativeAd): the colours NativeAdView renders an ad in.
package com.facebook.ads;

import android.content.Context;

/**
 * Colour holder whose setters each return this so calls can chain; the constructor ignores its
 * context, and a colour never set stays 0, which Android reads as fully transparent.
 */
public class NativeAdViewAttributes {
    int backgroundColor;
    int titleTextColor;
    int descriptionTextColor;
    int buttonColor;
    int buttonBorderColor;
    int buttonTextColor;

    public NativeAdViewAttributes(Context context) {
    }

    public NativeAdViewAttributes setBackgroundColor(int color) { backgroundColor = color; return this; }

    public NativeAdViewAttributes setTitleTextColor(int color) { titleTextColor = color; return this; }

    public NativeAdViewAttributes setDescriptionTextColor(int color) { descriptionTextColor = color; return this; }

    public NativeAdViewAttributes setButtonColor(int color) { buttonColor = color; return this; }

    public NativeAdViewAttributes setButtonBorderColor(int color) { buttonBorderColor = color; return this; }

    public NativeAdViewAttributes setButtonTextColor(int color) { buttonTextColor = color; return this; }
}
