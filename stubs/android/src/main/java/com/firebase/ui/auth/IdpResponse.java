// Stand-in for FirebaseUI's sign-in result (see AuthUI): read back from the result intent.
package com.firebase.ui.auth;

import android.content.Intent;

public class IdpResponse {
    static final String EXTRA_PROVIDER = "com.firebase.ui.auth.PROVIDER";

    private final String providerType;

    private IdpResponse(String providerType) {
        this.providerType = providerType;
    }

    /** The response of a sign-in, or null when there was none (the screen was left). */
    public static IdpResponse fromResultIntent(Intent resultIntent) {
        return resultIntent == null || !resultIntent.hasExtra(EXTRA_PROVIDER)
                ? null : new IdpResponse(resultIntent.getStringExtra(EXTRA_PROVIDER));
    }
}
