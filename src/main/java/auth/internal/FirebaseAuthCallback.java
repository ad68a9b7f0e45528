package auth.internal;

import android.os.IInterface;

/**
 * The callback binder that every FirebaseAuthService call sends last; the remote side answers
 * through it.
 */
public interface FirebaseAuthCallback extends IInterface {
}
