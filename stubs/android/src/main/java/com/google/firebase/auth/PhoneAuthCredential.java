// Stand-in for Firebase Auth's PhoneAuthCredential (see FirebaseAuth): a safe parcelable holding its phoneNumber.
package com.google.firebase.auth;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class PhoneAuthCredential extends AbstractSafeParcelable {
    private final String phoneNumber;

    public PhoneAuthCredential(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(phoneNumber);
    }
}
