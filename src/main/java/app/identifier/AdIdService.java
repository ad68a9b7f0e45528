/*
 * Three remote calls on a Binder-backed service, each able to fail with RemoteException;
 * AdIdServiceProxy implements them over a raw IBinder.
 */
package app.identifier;

import android.os.IInterface;
import android.os.RemoteException;

public interface AdIdService extends IInterface {
    boolean isAdTrackingLimited() throws RemoteException;

    boolean optOutAdTracking(boolean optOut) throws RemoteException;

    String getAdvertisingId() throws RemoteException;
}
