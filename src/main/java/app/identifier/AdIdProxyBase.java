/*
 * Base for Binder client proxies. newRequestParcel starts each request with the interface token,
 * subclasses write their arguments, and transactForResult sends the request and returns the reply.
 * transactForResult recycles the request in every case; the returned reply belongs to the caller,
 * who must read and recycle it.
 */
package app.identifier;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class AdIdProxyBase implements IInterface {
    private final IBinder binder;
    private final String descriptor;

    protected AdIdProxyBase(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    protected final Parcel transactForResult(int code, Parcel request) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            // Flag 0 makes this a two-way call that blocks until the remote side replies.
            this.binder.transact(code, request, reply, 0);
            // Rethrows any exception the remote side wrote into the reply, before the caller reads
            // any results.
            reply.readException();
            return reply;
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            request.recycle();
        }
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }

    protected final Parcel newRequestParcel() {
        Parcel newParcel = Parcel.obtain();
        newParcel.writeInterfaceToken(this.descriptor);
        return newParcel;
    }
}
