/*
 * Checks that AdIdServiceProxy reads the advertising id and the limit-tracking flag from an
 * in-process AdvertisingIdServiceBinder through binder transactions. It also checks that a proxy
 * written for another interface descriptor is refused.
 */
package app.identifier;

import static org.junit.Assert.*;

import android.app.Application;
import com.google.android.gms.ads.identifier.internal.AdvertisingIdServiceBinder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdIdServiceProxyTest {
    @Test
    public void readsIdAndFlags() throws Exception {
        AdvertisingIdServiceBinder service = new AdvertisingIdServiceBinder("38400000-8cf0-11bd-b23e-10b96e40000d", true);
        AdIdServiceProxy proxy = new AdIdServiceProxy(service);
        assertEquals("38400000-8cf0-11bd-b23e-10b96e40000d", proxy.getAdvertisingId());
        assertTrue(proxy.isAdTrackingLimited());
        // The value passed to optOutAdTracking becomes what isAdTrackingLimited reports on the
        // next read.
        assertFalse(proxy.optOutAdTracking(false));
        assertFalse(proxy.isAdTrackingLimited());
        assertTrue(proxy.optOutAdTracking(true));
        AdIdProxyBase other = new AdIdProxyBase(service, "other.IService") {};
        // A request parcel carrying the "other.IService" descriptor is rejected by the binder with
        // SecurityException.
        assertThrows(SecurityException.class, () -> other.transactForResult(1, other.newRequestParcel()));
    }
}
