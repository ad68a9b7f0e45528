package auth.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.TaskApiCall;

/**
 * One call to the auth service. Its api call sends the request with this operation's callback; the
 * service's answer through that callback delivers the result to the current execution's task.
 */
abstract class AuthOperation<ResultT, CallbackT> {
	final int type;
	boolean hasSettings;
	boolean isEmailLink;
	TaskCompletionHolder<ResultT> completionSource;
	final FirebaseAuthCallback callback = new FirebaseAuthCallback() {
		private final Binder binder = new Binder() {
			@Override
			protected boolean onTransact(int code, Parcel data, Parcel reply, int flags)
					throws RemoteException {
				if (code > LAST_CALL_TRANSACTION) return super.onTransact(code, data, reply, flags);
				deliverResult();
				return true;
			}
		};

		@Override
		public IBinder asBinder() {
			return binder;
		}
	};

	AuthOperation(int type) {
		this.type = type;
	}

	abstract void deliverResult();

	abstract String getName();

	abstract TaskApiCall<AuthClient, ResultT> createApiCall();

	final void setResult(ResultT result) {
		completionSource.source.setResult(result);
	}
}
