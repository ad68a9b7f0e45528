// Stand-in for firebase-auth's internal request zzed (firebase-auth is not served): a safe parcelable
// that the auth service proxy writes into its parcels; it carries no fields of its own.
package com.google.android.gms.internal.firebase_auth;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class zzed extends AbstractSafeParcelable {
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
