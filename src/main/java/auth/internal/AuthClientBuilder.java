/*
 * Lets the Play services API framework create the connection client for the Firebase Auth API; the
 * AuthOptions it receives are not passed on.
 */
package auth.internal;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;

/**
 * Builds the AuthClient of the Firebase Auth API.
 */
final class AuthClientBuilder extends Api.AbstractClientBuilder<AuthClient, AuthOptions> {
	@Override
	public AuthClient buildClient(Context context, Looper looper, ClientSettings settings, AuthOptions options,
			ConnectionCallbacks connected, OnConnectionFailedListener failed) {
		// The connection and failure callbacks go straight to the client's constructor.
		return new AuthClient(context, looper, settings, connected, failed);
	}
}
