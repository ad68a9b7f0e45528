// Stand-in for Firebase Auth's ActionCodeSettings (see FirebaseAuth): a safe parcelable holding its url.
package com.google.firebase.auth;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class ActionCodeSettings extends AbstractSafeParcelable {
    private final String url;

    public ActionCodeSettings(String url) {
        this.url = url;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
    }
}
