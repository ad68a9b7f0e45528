// Stand-in for FirebaseUI's AuthUI (firebase-ui-auth is served, but needs the unserved firebase-auth): the
// sign-in intent of the providers chosen, which opens the stand-in sign-in screen (KickoffActivity).
package com.firebase.ui.auth;

import android.content.Intent;

import com.google.firebase.FirebaseApp;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the chosen IdpConfigs into their builders' fixed provider ids and packs them as a
 * string-list extra on an intent for KickoffActivity; setAvailableProviders replaces any earlier
 * list, and an empty list reaches KickoffActivity as no providers.
 */
public final class AuthUI {
    private final FirebaseApp app;

    private AuthUI(FirebaseApp app) {
        this.app = app;
    }

    public static AuthUI getInstance() {
        return new AuthUI(FirebaseApp.getInstance());
    }

    public SignInIntentBuilder createSignInIntentBuilder() {
        return new SignInIntentBuilder();
    }

    public final class SignInIntentBuilder {
        private final ArrayList<String> providers = new ArrayList<>();

        public SignInIntentBuilder setAvailableProviders(List<IdpConfig> idpConfigs) {
            providers.clear();
            for (IdpConfig config : idpConfigs) providers.add(config.providerId);
            return this;
        }

        public Intent build() {
            return new Intent(app.getApplicationContext(), KickoffActivity.class)
                    .putStringArrayListExtra(KickoffActivity.EXTRA_PROVIDERS, providers);
        }
    }

    public static final class IdpConfig {
        final String providerId;

        IdpConfig(String providerId) {
            this.providerId = providerId;
        }

        public abstract static class Builder {
            private final String providerId;

            Builder(String providerId) {
                this.providerId = providerId;
            }

            public IdpConfig build() {
                return new IdpConfig(providerId);
            }
        }

        public static final class GoogleBuilder extends Builder {
            public GoogleBuilder() {
                super("google.com");
            }
        }

        public static final class FacebookBuilder extends Builder {
            public FacebookBuilder() {
                super("facebook.com");
            }

            /**
             * The permissions are ignored here, unlike FirebaseUI, which keeps them and asks
             * Facebook for them at sign-in.
             */
            public FacebookBuilder setPermissions(List<String> permissions) {
                return this;
            }
        }

        public static final class TwitterBuilder extends Builder {
            public TwitterBuilder() {
                super("twitter.com");
            }
        }
    }
}
