/*
 * Drives FirebaseAuthServiceProxy against binders that play the service side. The first test
 * decodes each transaction to check its code, the order of its arguments and the callback binder.
 * The second writes an exception into every reply and expects it to reach the caller.
 */
package auth.internal;

import static org.junit.Assert.*;

import android.app.Application;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import com.google.android.gms.internal.firebase_auth.zzdb;
import com.google.firebase.auth.ActionCodeSettings;
import com.google.firebase.auth.api.internal.FirebaseAuthServiceBinder;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FirebaseAuthServiceProxyTest {
    /**
     * Its identity marks the callback: the decoding binder appends " callback" only when
     * readStrongBinder returns this very object, and " ?" otherwise.
     */
    private final IBinder callbackBinder = new Binder();
    private final FirebaseAuthCallback callback = () -> callbackBinder;
    private final List<String> calls = new ArrayList<>();

    @Test
    public void sendsCallsWithArgumentsInOrder() throws Exception {
        // The reads must follow the order in which the proxy writes. Code 7 carries two strings.
        // Code 28 carries a string, a flag and a string. Code 128 carries a flag, a string, an int
        // and a string. Code 4 carries a string and a flag, and code 16 carries nothing. Every
        // call ends with the callback binder.
        FirebaseAuthServiceProxy proxy = new FirebaseAuthServiceProxy(new FirebaseAuthServiceBinder((code, data) -> {
            StringBuilder call = new StringBuilder().append(code);
            if (code == 7 || code == 28 || code == 4) call.append(' ').append(data.readString());
            if (code == 7) call.append(' ').append(data.readString());
            if (code == 28 || code == 128 || code == 4) call.append(" flag=").append(data.readInt());
            if (code == 28) call.append(' ').append(data.readString());
            if (code == 128) call.append(' ').append(data.readString()).append(' ').append(data.readInt()).append(' ').append(data.readString());
            calls.add(call.append(data.readStrongBinder() == callbackBinder ? " callback" : " ?").toString());
        }));
        proxy.transact7("user", "pass", callback);
        proxy.sendActionCode("a@b.example", new ActionCodeSettings("https://news.example/link"), callback);
        proxy.sendRequest(new zzdb("a@b.example", null, "x"), callback);
        // The null second argument is written as flag 0, as the expected "4 token flag=0 callback"
        // shows, and no value follows it.
        proxy.updateProfile("token", null, callback);
        proxy.transact16(callback);
        assertEquals(List.of("7 user pass callback", "28 a@b.example flag=1 https://news.example/link callback",
                "128 flag=1 a@b.example 0 x callback", "4 token flag=0 callback", "16 callback"), calls);
    }

    @Test
    public void remoteErrorsReachTheCaller() {
        // Every transaction answers with an IllegalStateException written into the reply, so the
        // proxy has to read the reply and rethrow it instead of returning normally.
        FirebaseAuthServiceProxy proxy = new FirebaseAuthServiceProxy(new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                reply.writeException(new IllegalStateException("no service"));
                return true;
            }
        });
        assertThrows(IllegalStateException.class, () -> proxy.transact1("x", callback));
    }
}
