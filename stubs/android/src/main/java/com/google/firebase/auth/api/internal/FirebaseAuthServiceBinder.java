// Stand-in for the Firebase Auth service in Google Play services, the other side of the binder that
// IFirebaseAuthService proxies talk to (Play services is another program, not had here): it checks
// the interface token, hands each call's code and arguments to a listener and replies with no error.
package com.google.firebase.auth.api.internal;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

public class FirebaseAuthServiceBinder extends Binder {
    public static final String DESCRIPTOR = "com.google.firebase.auth.api.internal.IFirebaseAuthService";

    public interface Listener {
        /** The arguments follow the interface token in data, in the order the caller wrote them. */
        void onCall(int code, Parcel data);
    }

    private final Listener listener;

    public FirebaseAuthServiceBinder(Listener listener) {
        this.listener = listener;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code < FIRST_CALL_TRANSACTION || code > LAST_CALL_TRANSACTION) return super.onTransact(code, data, reply, flags);
        data.enforceInterface(DESCRIPTOR);
        listener.onCall(code, data);
        reply.writeNoException();
        return true;
    }
}
