package helper;

import android.app.Activity;

/**
 * The reading screens' back-press helper, for the chosen ad network (provider): it would hold the
 * first back press to show that network's interstitial. No interstitial is served here, so it never
 * holds one and the screen closes at once.
 */
public class SocialLoginHelper {
    public enum Provider { GOOGLE, FACEBOOK }

    public SocialLoginHelper(Provider provider, Activity activity) {
    }

    /** True when the back press was used (to show an interstitial). */
    public boolean handleBackPressed() {
        return false;
    }

    public void destroy() {
    }
}
