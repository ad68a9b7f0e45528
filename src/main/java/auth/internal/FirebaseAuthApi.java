/*
 * Publishes the Play services Api handle that pairs AuthClientBuilder with a client key for
 * AuthOptions, and a factory that builds an InternalFirebaseAuth from a context and options.
 */
package auth.internal;

import android.content.Context;

import com.google.android.gms.common.api.Api;

public final class FirebaseAuthApi {
	private static final Api.ClientKey<AuthClient> CLIENT_KEY = new Api.ClientKey<>();
	private static final Api.AbstractClientBuilder<AuthClient, AuthOptions> CLIENT_BUILDER = new AuthClientBuilder();
	public static final Api<AuthOptions> API = new Api<>("InternalFirebaseAuth.FIREBASE_AUTH_API",
			CLIENT_BUILDER, CLIENT_KEY);

	public static InternalFirebaseAuth createInternalAuth(Context context, AuthOptions options) {
		return new InternalFirebaseAuth(context, options);
	}
}
