/*
 * Binder interface of the remote auth service, implemented in this document by
 * FirebaseAuthServiceProxy. Every method returns void and takes a FirebaseAuthCallback, so any
 * outcome has to come back through that callback rather than as a return value. Each call may
 * throw RemoteException when the binder transaction fails. The deprecated methods map to proxy
 * transaction codes between 1 and 29, and the rest, all sendRequest overloads keyed by request
 * type, map to codes between 101 and 129.
 */
package auth.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.internal.firebase_auth.zzcb;
import com.google.android.gms.internal.firebase_auth.zzcf;
import com.google.android.gms.internal.firebase_auth.zzcn;
import com.google.android.gms.internal.firebase_auth.zzcp;
import com.google.android.gms.internal.firebase_auth.zzcr;
import com.google.android.gms.internal.firebase_auth.zzct;
import com.google.android.gms.internal.firebase_auth.zzcv;
import com.google.android.gms.internal.firebase_auth.zzdb;
import com.google.android.gms.internal.firebase_auth.zzdd;
import com.google.android.gms.internal.firebase_auth.zzdf;
import com.google.android.gms.internal.firebase_auth.zzdh;
import com.google.android.gms.internal.firebase_auth.zzdj;
import com.google.android.gms.internal.firebase_auth.zzdn;
import com.google.android.gms.internal.firebase_auth.zzdp;
import com.google.android.gms.internal.firebase_auth.zzdr;
import com.google.android.gms.internal.firebase_auth.zzed;
import com.google.android.gms.internal.firebase_auth.zzfr;
import com.google.android.gms.internal.firebase_auth.zzfy;
import com.google.firebase.auth.ActionCodeSettings;
import com.google.firebase.auth.EmailAuthCredential;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.UserProfileChangeRequest;

public abstract interface FirebaseAuthService extends IInterface {
	/**
	 * Proxy code 1: the string, then the callback.
	 */
	@Deprecated
	public abstract void transact1(String value, FirebaseAuthCallback callback)
			throws RemoteException;

	/**
	 * Proxy code 4: the string is written before the profile request.
	 */
	@Deprecated
	public abstract void updateProfile(String value, UserProfileChangeRequest request,
			FirebaseAuthCallback callback)
			throws RemoteException;

	/**
	 * Proxy code 7: both strings keep argument order on the wire.
	 */
	@Deprecated
	public abstract void transact7(String first, String second, FirebaseAuthCallback callback)
			throws RemoteException;

	/**
	 * Proxy code 27, with the same shape as transact1.
	 */
	@Deprecated
	public abstract void transact27(String value, FirebaseAuthCallback callback)
			throws RemoteException;

	/**
	 * Proxy code 16: the callback is the only argument.
	 */
	@Deprecated
	public abstract void transact16(FirebaseAuthCallback callback)
			throws RemoteException;

	/**
	 * Proxy code 9: one string, then the callback.
	 */
	@Deprecated
	public abstract void transact9(String value, FirebaseAuthCallback callback)
			throws RemoteException;

	/**
	 * Proxy code 19: one string, then the callback.
	 */
	@Deprecated
	public abstract void transact19(String value, FirebaseAuthCallback callback)
			throws RemoteException;

	/**
	 * Proxy code 3. Java picks among the sendRequest overloads by the request's static type, so
	 * that declared type alone decides the transaction code.
	 */
	@Deprecated
	public abstract void sendRequest(zzfy request, FirebaseAuthCallback callback)
			throws RemoteException;

	/**
	 * Proxy code 12: the leading string separates it from the code 3 overload.
	 */
	@Deprecated
	public abstract void sendRequest(String value, zzfy request, FirebaseAuthCallback callback)
			throws RemoteException;

	/**
	 * Proxy code 28. SendSignInLinkOperation calls it when its settings flag is set.
	 */
	@Deprecated
	public abstract void sendActionCode(String value, ActionCodeSettings settings,
			FirebaseAuthCallback callback)
			throws RemoteException;

	/**
	 * Proxy code 11: three strings in argument order.
	 */
	@Deprecated
	public abstract void transact11(String first, String second, String third,
			FirebaseAuthCallback callback)
			throws RemoteException;

	/**
	 * Proxy code 8, with the same two-string shape as code 7.
	 */
	@Deprecated
	public abstract void transact8(String first, String second, FirebaseAuthCallback callback)
			throws RemoteException;

	/**
	 * Proxy code 23: the credential only.
	 */
	@Deprecated
	public abstract void sendPhoneCredential(PhoneAuthCredential credential, FirebaseAuthCallback callback)
			throws RemoteException;

	/**
	 * Proxy code 24: the string, then the credential.
	 */
	@Deprecated
	public abstract void sendPhoneCredential(String value, PhoneAuthCredential credential,
			FirebaseAuthCallback callback)
			throws RemoteException;

	/**
	 * Proxy code 22.
	 */
	@Deprecated
	public abstract void sendRequest(zzfr request, FirebaseAuthCallback callback)
			throws RemoteException;

	/**
	 * Proxy code 29.
	 */
	@Deprecated
	public abstract void sendEmailCredential(EmailAuthCredential credential, FirebaseAuthCallback callback)
			throws RemoteException;

	/**
	 * Proxy code 124.
	 */
	public abstract void sendRequest(zzcv request, FirebaseAuthCallback callback)
			throws RemoteException;

	/**
	 * Proxy code 123.
	 */
	public abstract void sendRequest(zzdr request, FirebaseAuthCallback callback)
			throws RemoteException;

	/**
	 * Proxy code 122.
	 */
	public abstract void sendRequest(zzdd request, FirebaseAuthCallback callback)
			throws RemoteException;

	/**
	 * Proxy code 104.
	 */
	public abstract void sendRequest(zzed request, FirebaseAuthCallback callback)
			throws RemoteException;

	/**
	 * Proxy code 103.
	 */
	public abstract void sendRequest(zzdj request, FirebaseAuthCallback callback)
			throws RemoteException;

	/**
	 * Proxy code 109.
	 */
	public abstract void sendRequest(zzcp request, FirebaseAuthCallback callback)
			throws RemoteException;

	/**
	 * Proxy code 107.
	 */
	public abstract void sendRequest(zzcf request, FirebaseAuthCallback callback)
			throws RemoteException;

	/**
	 * Proxy code 108.
	 */
	public abstract void sendRequest(zzdn request, FirebaseAuthCallback callback)
			throws RemoteException;

	/**
	 * Proxy code 101.
	 */
	public abstract void sendRequest(zzcn request, FirebaseAuthCallback callback)
			throws RemoteException;

	/**
	 * Proxy code 111.
	 */
	public abstract void sendRequest(zzcr request, FirebaseAuthCallback callback)
			throws RemoteException;

	/**
	 * Proxy code 112.
	 */
	public abstract void sendRequest(zzct request, FirebaseAuthCallback callback)
			throws RemoteException;

	/**
	 * Proxy code 116.
	 */
	public abstract void sendRequest(zzdh request, FirebaseAuthCallback callback)
			throws RemoteException;

	/**
	 * Proxy code 119.
	 */
	public abstract void sendRequest(zzcb request, FirebaseAuthCallback callback)
			throws RemoteException;

	/**
	 * Proxy code 127.
	 */
	public abstract void sendRequest(zzdf request, FirebaseAuthCallback callback)
			throws RemoteException;

	/**
	 * Proxy code 128. SendSignInLinkOperation sends its zzdb request here when its settings flag
	 * is clear.
	 */
	public abstract void sendRequest(zzdb request, FirebaseAuthCallback callback)
			throws RemoteException;

	/**
	 * Proxy code 129.
	 */
	public abstract void sendRequest(zzdp request, FirebaseAuthCallback callback)
			throws RemoteException;
}
