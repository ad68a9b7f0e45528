// Stand-in for FirebaseUI's sign-in screen (see AuthUI): it signs in a reader with the first provider asked
// for, through the FirebaseAuth stand-in (whose auth-state listeners hear it), and returns RESULT_OK.
package com.firebase.ui.auth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import java.util.List;

public class KickoffActivity extends Activity {
    static final String EXTRA_PROVIDERS = "com.firebase.ui.auth.PROVIDERS";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<String> providers = getIntent().getStringArrayListExtra(EXTRA_PROVIDERS);
        String provider = providers == null || providers.isEmpty() ? "password" : providers.get(0);
        FirebaseAuth.getInstance().updateCurrentUser(
                new FirebaseUser("reader-" + provider, "Reader", "reader@example.com", null, provider));
        setResult(RESULT_OK, new Intent().putExtra(IdpResponse.EXTRA_PROVIDER, provider));
        finish();
    }
}
