/*
 * Tests SendSignInLinkOperation and ResultConverter. With hasSettings set, the operation's API
 * call sends code 28 with the email, a flag and the settings URL; otherwise it sends code 128. A
 * transaction on the operation's callback then completes the task. ResultConverter returns failed
 * and successful tasks unchanged, but a task failed with a FallbackException yields a different
 * task.
 */
package auth.internal;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.IInterface;
import android.os.Looper;
import android.os.Parcel;
import apierrors.FallbackException;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.ActionCodeSettings;
import com.google.firebase.auth.api.internal.FirebaseAuthServiceBinder;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SendSignInLinkOperationTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void sendsActionCodeWithSettingsElseTheRequest() throws Exception {
        List<String> calls = new ArrayList<>();
        // The connection callbacks and the failure listener do nothing; the client is put into its
        // connected state reflectively below instead.
        AuthClient client = new AuthClient(context, Looper.getMainLooper(), ClientSettings.createDefault(context), new ConnectionCallbacks() {
            public void onConnected(Bundle hint) {}
            public void onConnectionSuspended(int cause) {}
        }, result -> {});
        // Connected to the stand-in service through basement 17.6.0's private state setter.
        Method connect = BaseGmsClient.class.getDeclaredMethod("zzp", int.class, IInterface.class);
        connect.setAccessible(true);
        // The recording binder reads code 28 as string, int, string, and any other code as int,
        // string, int, string, producing exactly the strings compared below.
        connect.invoke(client, 4, client.createServiceInterface(new FirebaseAuthServiceBinder((code, data) -> calls.add(code == 28
                ? code + " " + data.readString() + " " + data.readInt() + " " + data.readString()
                : code + " " + data.readInt() + " " + data.readString() + " " + data.readInt() + " " + data.readString()))));
        // doExecute is not public, so it is invoked reflectively with the connected client and a
        // completion source.
        Method execute = TaskApiCall.class.getDeclaredMethod("doExecute", Api.AnyClient.class, TaskCompletionSource.class);
        execute.setAccessible(true);

        SendSignInLinkOperation withSettings = new SendSignInLinkOperation("a@b.example", new ActionCodeSettings("https://news.example/link"), "x", null);
        // Set by hand after construction; the second operation leaves it unset and so takes the
        // 128 path.
        withSettings.hasSettings = true;
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        execute.invoke(withSettings.createApiCall(), client, source);
        // This call's completion source is thrown away; only the transaction it records is
        // checked.
        execute.invoke(new SendSignInLinkOperation("a@b.example", null, "x", null).createApiCall(), client, new TaskCompletionSource<Void>());
        assertEquals(List.of("28 a@b.example 1 https://news.example/link", "128 1 a@b.example 0 x"), calls);

        // The service's answer through the callback completes the task.
        withSettings.callback.asBinder().transact(1, Parcel.obtain(), null, 0);
        // A transaction with code 1 and an empty parcel is enough for the callback to complete the
        // source that was handed to doExecute for withSettings.
        assertTrue(source.getTask().isSuccessful());
    }

    @Test
    public void runsTheFallbackOnlyForAFallbackException() throws Exception {
        ResultConverter converter = new ResultConverter(new InternalFirebaseAuth(context, new AuthOptions()),
                new AuthHelper(new SendSignInLinkOperation("a@b.example", null, "x", null)));
        Task<Void> failed = Tasks.forException(new IllegalStateException()), done = Tasks.forResult(null);
        // A task that failed with any other exception, and a successful one, come back as the very
        // same object.
        assertSame(failed, converter.then(failed));
        assertSame(done, converter.then(done));
        Task<Void> fallback = Tasks.forException(new FallbackException());
        // Only a FallbackException makes then return a different task.
        assertNotSame(fallback, converter.then(fallback));
    }
}
