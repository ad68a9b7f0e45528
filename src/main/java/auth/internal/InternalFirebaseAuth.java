package auth.internal;

import android.content.Context;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.tasks.Task;

/**
 * The Firebase Auth API for one set of options: runs each operation's api call on its AuthClient.
 */
public final class InternalFirebaseAuth extends GoogleApi<AuthOptions> {
	InternalFirebaseAuth(Context context, AuthOptions options) {
		super(context, FirebaseAuthApi.API, options, GoogleApi.Settings.DEFAULT_SETTINGS);
	}

	<ResultT> Task<ResultT> execute(AuthOperation<ResultT, ?> operation) {
		return doWrite(operation.createApiCall());
	}
}
