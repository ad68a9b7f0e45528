/*
 * Builds one zzdb request from an email, settings and an extra argument, sends it over the auth
 * service binder, and completes with no value. Inside the API call, the inherited hasSettings flag
 * picks the route: sendActionCode (code 28) with two values taken from the request, or the zzdb
 * sendRequest overload (code 128). deliverResult then finishes the task with null.
 */
package auth.internal;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.firebase_auth.zzdb;
import com.google.firebase.auth.ActionCodeSettings;

import authinternal.AuthTaskResult;
import authsupport.AuthFeatures;

final class SendSignInLinkOperation extends AuthOperation<Void, AuthTaskResult> {
	private final zzdb request;
	private final String continueUrl;

	public SendSignInLinkOperation(String email, ActionCodeSettings settings,
			String argument, String continueUrl) {
		super(4);
		// Rejects a null or empty email by throwing, so no request is built without one.
		Preconditions.checkNotEmpty(email, "email cannot be null or empty");
		request = new zzdb(email, settings, argument);
		this.continueUrl = continueUrl;
	}

	@Override
	public final void deliverResult() {
		setResult(null);
	}

	@Override
	public final String getName() {
		return continueUrl;
	}

	@Override
	public final TaskApiCall<AuthClient, Void> createApiCall() {
		// SEND_ACTION_CODE is demanded only when hasSettings and isEmailLink are both unset.
		// Because auto-resolution is off, a missing feature isn't resolved for the caller.
		return TaskApiCall.<AuthClient, Void>builder().setAutoResolveMissingFeatures(false).setFeatures(
				!hasSettings && !isEmailLink ? new Feature[] { AuthFeatures.SEND_ACTION_CODE }
						: null)
				.run((client, source) -> {
					completionSource = new TaskCompletionHolder<>(this, source);
					boolean useSettings = hasSettings;
					FirebaseAuthService service = client.getService();
					if (useSettings) {
						service.sendActionCode(request.e1(), request.h1(), callback);
					} else {
						service.sendRequest(request, callback);
					}
				}).build();
	}
}
