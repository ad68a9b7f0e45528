package auth.internal;

import android.content.Context;
import android.os.IBinder;
import android.os.Looper;

import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;

/**
 * Client of the Firebase Auth service in Google Play services: once connected, its service is the
 * FirebaseAuthService proxy over the service's binder.
 */
final class AuthClient extends GmsClient<FirebaseAuthService> {
	AuthClient(Context context, Looper looper, ClientSettings settings, ConnectionCallbacks connected,
			OnConnectionFailedListener failed) {
		// Play services' id and start action of this service are in no served library: unverified.
		super(context, looper, 0, settings, connected, failed);
	}

	@Override
	protected String getStartServiceAction() {
		return getServiceDescriptor();
	}

	@Override
	protected String getServiceDescriptor() {
		return "com.google.firebase.auth.api.internal.IFirebaseAuthService";
	}

	@Override
	protected FirebaseAuthService createServiceInterface(IBinder binder) {
		return new FirebaseAuthServiceProxy(binder);
	}
}
