/*
 * Implements AdIdService over a Binder. Each method takes a token-stamped request from
 * AdIdProxyBase, sends it under its own transaction code, reads one value from the reply, and
 * recycles the reply.
 */
package app.identifier;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdIdServiceProxy extends AdIdProxyBase implements AdIdService {
    AdIdServiceProxy(IBinder binder) {
        // This string is written as the interface token at the start of every request.
        super(binder, "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
    }

    @Override
    public final boolean optOutAdTracking(boolean optOut) throws RemoteException {
        Parcel request = this.newRequestParcel();
        // The remote side reads arguments in the order they are written, after the token.
        ParcelUtils.writeBoolean(request, optOut);
        Parcel reply = this.transactForResult(2, request);
        boolean ok = ParcelUtils.readBoolean(reply);
        reply.recycle();
        return ok;
    }

    @Override
    public final String getAdvertisingId() throws RemoteException {
        Parcel reply = this.transactForResult(1, this.newRequestParcel());
        String value = reply.readString();
        reply.recycle();
        return value;
    }

    @Override
    public final boolean isAdTrackingLimited() throws RemoteException {
        Parcel reply = this.transactForResult(6, this.newRequestParcel());
        boolean ok = ParcelUtils.readBoolean(reply);
        reply.recycle();
        return ok;
    }
}
