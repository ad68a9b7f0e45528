// Stand-in for Google Play services' advertising-id service, the other side of the binder that
// IAdvertisingIdService proxies talk to (Play services is another program, not had here): it answers
// the id (1), the tracking opt-out (2, which also sets it) and the limited-tracking flag (6).
package com.google.android.gms.ads.identifier.internal;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

public class AdvertisingIdServiceBinder extends Binder {
    public static final String DESCRIPTOR = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService";

    private final String id;
    private volatile boolean adTrackingLimited;

    public AdvertisingIdServiceBinder(String id, boolean adTrackingLimited) {
        this.id = id;
        this.adTrackingLimited = adTrackingLimited;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1 && code != 2 && code != 6) return super.onTransact(code, data, reply, flags);
        data.enforceInterface(DESCRIPTOR);
        if (code == 2) adTrackingLimited = data.readInt() != 0;
        reply.writeNoException();
        if (code == 1) reply.writeString(id);
        else reply.writeInt(adTrackingLimited ? 1 : 0);
        return true;
    }
}
