// Stand-in for Google Mobile Ads (play-services-ads isn't served; an ad service is not rebuilt here):
// a request for a plain ad.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
