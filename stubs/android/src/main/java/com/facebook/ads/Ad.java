// Stand-in for Audience Network (see NativeAd): an ad.
package com.facebook.ads;

public interface Ad {
    String getPlacementId();

    void destroy();
}
