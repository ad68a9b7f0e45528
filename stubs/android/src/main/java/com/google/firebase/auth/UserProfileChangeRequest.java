// Stand-in for Firebase Auth's UserProfileChangeRequest (see FirebaseAuth): a safe parcelable holding its displayName.
package com.google.firebase.auth;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class UserProfileChangeRequest extends AbstractSafeParcelable {
    private final String displayName;

    public UserProfileChangeRequest(String displayName) {
        this.displayName = displayName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(displayName);
    }
}
