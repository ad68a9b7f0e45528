// Stand-in for Audience Network's native ad (audience-network-sdk isn't served; an ad service is not rebuilt here).
package com.facebook.ads;

public class NativeAd {
}
