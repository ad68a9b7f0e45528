/*
 * Checks ParcelableSerializer round trips of a Play services Feature through raw bytes, Base64
 * text and an Intent extra, each read back with the type's CREATOR.
 */
package app.parcel;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.Intent;
import com.google.android.gms.common.Feature;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ParcelableSerializerTest {
    @Test
    public void roundTripsThroughBytesBase64AndIntent() {
        Feature feature = new Feature("news", 7);
        assertEquals(feature, ParcelableSerializer.deserialize(ParcelableSerializer.serialize(feature), Feature.CREATOR));
        String base64 = ParcelableSerializer.toBase64(feature);
        // The Base64 text contains neither '+' nor '/', so it can be placed in a URL or file name
        // without escaping.
        assertFalse(base64.contains("+") || base64.contains("/"));
        assertEquals(feature, ParcelableSerializer.fromBase64(base64, Feature.CREATOR));
        Intent intent = new Intent();
        ParcelableSerializer.putIntoIntent(feature, intent, "feature");
        assertEquals(feature, ParcelableSerializer.fromIntentExtra(intent, "feature", Feature.CREATOR));
        // A missing extra yields null rather than an exception.
        assertNull(ParcelableSerializer.fromIntentExtra(intent, "absent", Feature.CREATOR));
        // A null CREATOR fails with NullPointerException even when the byte array is empty.
        assertThrows(NullPointerException.class, () -> ParcelableSerializer.deserialize(new byte[0], null));
    }
}
