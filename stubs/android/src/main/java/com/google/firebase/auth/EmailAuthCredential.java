// Stand-in for Firebase Auth's EmailAuthCredential (see FirebaseAuth): a safe parcelable holding its email.
package com.google.firebase.auth;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class EmailAuthCredential extends AbstractSafeParcelable {
    private final String email;

    public EmailAuthCredential(String email) {
        this.email = email;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(email);
    }
}
