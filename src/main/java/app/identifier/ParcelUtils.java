package app.identifier;

import android.os.Parcel;

/**
 * Booleans travel across the binder as ints: 1 for true, 0 for false.
 */
final class ParcelUtils {
    private ParcelUtils() {
    }

    static void writeBoolean(Parcel parcel, boolean value) {
        parcel.writeInt(value ? 1 : 0);
    }

    static boolean readBoolean(Parcel parcel) {
        return parcel.readInt() != 0;
    }
}
