// Stand-in for firebase-auth's internal request zzdb (firebase-auth is not served): the send-sign-in-link
// request, a safe parcelable of the email, the action code settings and one more string, with getters
// of the first two under the names the operation calls.
package com.google.android.gms.internal.firebase_auth;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.firebase.auth.ActionCodeSettings;

public class zzdb extends AbstractSafeParcelable {
    private final String email;
    private final ActionCodeSettings settings;
    private final String argument;

    public zzdb(String email, ActionCodeSettings settings, String argument) {
        this.email = email;
        this.settings = settings;
        this.argument = argument;
    }

    public String e1() {
        return email;
    }

    public ActionCodeSettings h1() {
        return settings;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(email);
        dest.writeInt(settings == null ? 0 : 1);
        if (settings != null) settings.writeToParcel(dest, flags);
        dest.writeString(argument);
    }
}
