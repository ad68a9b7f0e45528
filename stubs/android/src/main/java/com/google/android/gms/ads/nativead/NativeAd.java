// Stand-in for Google Mobile Ads' native ad (see AdRequest).
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
}
