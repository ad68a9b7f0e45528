/*
 * Client-side binder proxy that turns each FirebaseAuthService call into one transaction. Every
 * method follows the same steps: take a parcel that already carries the interface token, write the
 * arguments in declaration order, write the callback as a binder, then send the parcel under a
 * fixed code and read back any reported exception. The remote side reads purely by position and
 * picks the handler by code. Changing the order of writes or the number passed to
 * transactAndReadExceptionReturnVoid therefore changes what the service receives, even though the
 * Java signature stays the same.
 */
package auth.internal;

import android.os.IBinder;
import android.os.Parcel;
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

import authsupport.ParcelHelper;

/**
 * Final, and each method is final, so the wire layout below can't be altered by a subclass.
 */
public final class FirebaseAuthServiceProxy extends com.google.android.aidl.BaseProxy
		implements FirebaseAuthService {
	/**
	 * Package-private, so only code in auth.internal can wrap a raw IBinder in this proxy.
	 */
	FirebaseAuthServiceProxy(IBinder binder) {
		// This descriptor is the interface token written at the head of every parcel. The remote
		// stub checks it, so it must match the service's descriptor exactly.
		super(binder, "com.google.firebase.auth.api.internal.IFirebaseAuthService");
	}

	/**
	 * Code 1. Layout: the string, then the callback binder.
	 */
	@Override
	public final void transact1(String value, FirebaseAuthCallback callback)
			throws RemoteException {
		// The token has to be written first, before any argument, because the receiver checks it
		// before reading the fields that follow.
		Parcel parcel = obtainAndWriteInterfaceToken();
		parcel.writeString(value);
		// The callback is written as a binder object, not copied, so the remote service can call
		// it back later to deliver the outcome.
		ParcelHelper.writeBinder(parcel, callback);
		// Sends the parcel under code 1 and rethrows any exception the remote side put in its
		// reply. Nothing else is read back, so results arrive only through the callback.
		transactAndReadExceptionReturnVoid(1, parcel);
	}

	/**
	 * Code 4, the one named method here whose code doesn't match a transactN name. The string
	 * precedes the profile request, which goes through ParcelHelper instead of a direct Parcel
	 * write.
	 */
	@Override
	public final void updateProfile(String value, UserProfileChangeRequest request,
			FirebaseAuthCallback callback)
			throws RemoteException {
		Parcel parcel = obtainAndWriteInterfaceToken();
		parcel.writeString(value);
		ParcelHelper.writeParcelable(parcel, request);
		ParcelHelper.writeBinder(parcel, callback);
		transactAndReadExceptionReturnVoid(4, parcel);
	}

	/**
	 * Code 7. The strings go out in argument order, so swapping first and second changes what the
	 * service reads.
	 */
	@Override
	public final void transact7(String first, String second, FirebaseAuthCallback callback)
			throws RemoteException {
		Parcel parcel = obtainAndWriteInterfaceToken();
		parcel.writeString(first);
		parcel.writeString(second);
		ParcelHelper.writeBinder(parcel, callback);
		transactAndReadExceptionReturnVoid(7, parcel);
	}

	/**
	 * Code 27. It has exactly the same layout as codes 1, 9 and 19, so only the code tells the
	 * service which operation is meant.
	 */
	@Override
	public final void transact27(String value, FirebaseAuthCallback callback)
			throws RemoteException {
		Parcel parcel = obtainAndWriteInterfaceToken();
		parcel.writeString(value);
		ParcelHelper.writeBinder(parcel, callback);
		transactAndReadExceptionReturnVoid(27, parcel);
	}

	/**
	 * Code 16. The parcel holds only the token and the callback.
	 */
	@Override
	public final void transact16(FirebaseAuthCallback callback)
			throws RemoteException {
		Parcel parcel = obtainAndWriteInterfaceToken();
		ParcelHelper.writeBinder(parcel, callback);
		transactAndReadExceptionReturnVoid(16, parcel);
	}

	/**
	 * Code 9: one string, then the callback.
	 */
	@Override
	public final void transact9(String value, FirebaseAuthCallback callback)
			throws RemoteException {
		Parcel parcel = obtainAndWriteInterfaceToken();
		parcel.writeString(value);
		ParcelHelper.writeBinder(parcel, callback);
		transactAndReadExceptionReturnVoid(9, parcel);
	}

	/**
	 * Code 19: one string, then the callback.
	 */
	@Override
	public final void transact19(String value, FirebaseAuthCallback callback)
			throws RemoteException {
		Parcel parcel = obtainAndWriteInterfaceToken();
		parcel.writeString(value);
		ParcelHelper.writeBinder(parcel, callback);
		transactAndReadExceptionReturnVoid(19, parcel);
	}

	/**
	 * Code 3: the zzfy request, then the callback, with no leading string.
	 */
	@Override
	public final void sendRequest(zzfy request, FirebaseAuthCallback callback)
			throws RemoteException {
		Parcel parcel = obtainAndWriteInterfaceToken();
		ParcelHelper.writeParcelable(parcel, request);
		ParcelHelper.writeBinder(parcel, callback);
		transactAndReadExceptionReturnVoid(3, parcel);
	}

	/**
	 * Code 12. The extra leading string is what separates this from the code 3 overload, both in
	 * Java and on the wire.
	 */
	@Override
	public final void sendRequest(String value, zzfy request, FirebaseAuthCallback callback)
			throws RemoteException {
		Parcel parcel = obtainAndWriteInterfaceToken();
		parcel.writeString(value);
		ParcelHelper.writeParcelable(parcel, request);
		ParcelHelper.writeBinder(parcel, callback);
		transactAndReadExceptionReturnVoid(12, parcel);
	}

	/**
	 * Code 28: the string, then the settings parcelable. SendSignInLinkOperation passes the two
	 * values it gets from its zzdb request.
	 */
	@Override
	public final void sendActionCode(String value, ActionCodeSettings settings,
			FirebaseAuthCallback callback)
			throws RemoteException {
		Parcel parcel = obtainAndWriteInterfaceToken();
		parcel.writeString(value);
		ParcelHelper.writeParcelable(parcel, settings);
		ParcelHelper.writeBinder(parcel, callback);
		transactAndReadExceptionReturnVoid(28, parcel);
	}

	/**
	 * Code 11: three strings in argument order, then the callback.
	 */
	@Override
	public final void transact11(String first, String second, String third,
			FirebaseAuthCallback callback)
			throws RemoteException {
		Parcel parcel = obtainAndWriteInterfaceToken();
		parcel.writeString(first);
		parcel.writeString(second);
		parcel.writeString(third);
		ParcelHelper.writeBinder(parcel, callback);
		transactAndReadExceptionReturnVoid(11, parcel);
	}

	/**
	 * Code 8, with the same two-string layout as code 7.
	 */
	@Override
	public final void transact8(String first, String second, FirebaseAuthCallback callback)
			throws RemoteException {
		Parcel parcel = obtainAndWriteInterfaceToken();
		parcel.writeString(first);
		parcel.writeString(second);
		ParcelHelper.writeBinder(parcel, callback);
		transactAndReadExceptionReturnVoid(8, parcel);
	}

	/**
	 * Code 23: the phone credential alone, then the callback.
	 */
	@Override
	public final void sendPhoneCredential(PhoneAuthCredential credential, FirebaseAuthCallback callback)
			throws RemoteException {
		Parcel parcel = obtainAndWriteInterfaceToken();
		ParcelHelper.writeParcelable(parcel, credential);
		ParcelHelper.writeBinder(parcel, callback);
		transactAndReadExceptionReturnVoid(23, parcel);
	}

	/**
	 * Code 24: this is code 23 with a string written ahead of the credential.
	 */
	@Override
	public final void sendPhoneCredential(String value, PhoneAuthCredential credential,
			FirebaseAuthCallback callback)
			throws RemoteException {
		Parcel parcel = obtainAndWriteInterfaceToken();
		parcel.writeString(value);
		ParcelHelper.writeParcelable(parcel, credential);
		ParcelHelper.writeBinder(parcel, callback);
		transactAndReadExceptionReturnVoid(24, parcel);
	}

	/**
	 * Code 22: the zzfr request, then the callback.
	 */
	@Override
	public final void sendRequest(zzfr request, FirebaseAuthCallback callback)
			throws RemoteException {
		Parcel parcel = obtainAndWriteInterfaceToken();
		ParcelHelper.writeParcelable(parcel, request);
		ParcelHelper.writeBinder(parcel, callback);
		transactAndReadExceptionReturnVoid(22, parcel);
	}

	/**
	 * Code 29, the highest code among the deprecated calls: the credential, then the callback.
	 */
	@Override
	public final void sendEmailCredential(EmailAuthCredential credential, FirebaseAuthCallback callback)
			throws RemoteException {
		Parcel parcel = obtainAndWriteInterfaceToken();
		ParcelHelper.writeParcelable(parcel, credential);
		ParcelHelper.writeBinder(parcel, callback);
		transactAndReadExceptionReturnVoid(29, parcel);
	}

	/**
	 * Code 124. From here on, every method writes one request parcelable and the callback; only
	 * the request type and the code differ.
	 */
	@Override
	public final void sendRequest(zzcv request, FirebaseAuthCallback callback)
			throws RemoteException {
		Parcel parcel = obtainAndWriteInterfaceToken();
		ParcelHelper.writeParcelable(parcel, request);
		ParcelHelper.writeBinder(parcel, callback);
		transactAndReadExceptionReturnVoid(124, parcel);
	}

	/**
	 * Code 123.
	 */
	@Override
	public final void sendRequest(zzdr request, FirebaseAuthCallback callback)
			throws RemoteException {
		Parcel parcel = obtainAndWriteInterfaceToken();
		ParcelHelper.writeParcelable(parcel, request);
		ParcelHelper.writeBinder(parcel, callback);
		transactAndReadExceptionReturnVoid(123, parcel);
	}

	/**
	 * Code 122.
	 */
	@Override
	public final void sendRequest(zzdd request, FirebaseAuthCallback callback)
			throws RemoteException {
		Parcel parcel = obtainAndWriteInterfaceToken();
		ParcelHelper.writeParcelable(parcel, request);
		ParcelHelper.writeBinder(parcel, callback);
		transactAndReadExceptionReturnVoid(122, parcel);
	}

	/**
	 * Code 104.
	 */
	@Override
	public final void sendRequest(zzed request, FirebaseAuthCallback callback)
			throws RemoteException {
		Parcel parcel = obtainAndWriteInterfaceToken();
		ParcelHelper.writeParcelable(parcel, request);
		ParcelHelper.writeBinder(parcel, callback);
		transactAndReadExceptionReturnVoid(104, parcel);
	}

	/**
	 * Code 103.
	 */
	@Override
	public final void sendRequest(zzdj request, FirebaseAuthCallback callback)
			throws RemoteException {
		Parcel parcel = obtainAndWriteInterfaceToken();
		ParcelHelper.writeParcelable(parcel, request);
		ParcelHelper.writeBinder(parcel, callback);
		transactAndReadExceptionReturnVoid(103, parcel);
	}

	/**
	 * Code 109.
	 */
	@Override
	public final void sendRequest(zzcp request, FirebaseAuthCallback callback)
			throws RemoteException {
		Parcel parcel = obtainAndWriteInterfaceToken();
		ParcelHelper.writeParcelable(parcel, request);
		ParcelHelper.writeBinder(parcel, callback);
		transactAndReadExceptionReturnVoid(109, parcel);
	}

	/**
	 * Code 107.
	 */
	@Override
	public final void sendRequest(zzcf request, FirebaseAuthCallback callback)
			throws RemoteException {
		Parcel parcel = obtainAndWriteInterfaceToken();
		ParcelHelper.writeParcelable(parcel, request);
		ParcelHelper.writeBinder(parcel, callback);
		transactAndReadExceptionReturnVoid(107, parcel);
	}

	/**
	 * Code 108.
	 */
	@Override
	public final void sendRequest(zzdn request, FirebaseAuthCallback callback)
			throws RemoteException {
		Parcel parcel = obtainAndWriteInterfaceToken();
		ParcelHelper.writeParcelable(parcel, request);
		ParcelHelper.writeBinder(parcel, callback);
		transactAndReadExceptionReturnVoid(108, parcel);
	}

	/**
	 * Code 101, the lowest code among the request-object calls.
	 */
	@Override
	public final void sendRequest(zzcn request, FirebaseAuthCallback callback)
			throws RemoteException {
		Parcel parcel = obtainAndWriteInterfaceToken();
		ParcelHelper.writeParcelable(parcel, request);
		ParcelHelper.writeBinder(parcel, callback);
		transactAndReadExceptionReturnVoid(101, parcel);
	}

	/**
	 * Code 111.
	 */
	@Override
	public final void sendRequest(zzcr request, FirebaseAuthCallback callback)
			throws RemoteException {
		Parcel parcel = obtainAndWriteInterfaceToken();
		ParcelHelper.writeParcelable(parcel, request);
		ParcelHelper.writeBinder(parcel, callback);
		transactAndReadExceptionReturnVoid(111, parcel);
	}

	/**
	 * Code 112.
	 */
	@Override
	public final void sendRequest(zzct request, FirebaseAuthCallback callback)
			throws RemoteException {
		Parcel parcel = obtainAndWriteInterfaceToken();
		ParcelHelper.writeParcelable(parcel, request);
		ParcelHelper.writeBinder(parcel, callback);
		transactAndReadExceptionReturnVoid(112, parcel);
	}

	/**
	 * Code 116.
	 */
	@Override
	public final void sendRequest(zzdh request, FirebaseAuthCallback callback)
			throws RemoteException {
		Parcel parcel = obtainAndWriteInterfaceToken();
		ParcelHelper.writeParcelable(parcel, request);
		ParcelHelper.writeBinder(parcel, callback);
		transactAndReadExceptionReturnVoid(116, parcel);
	}

	/**
	 * Code 119.
	 */
	@Override
	public final void sendRequest(zzcb request, FirebaseAuthCallback callback)
			throws RemoteException {
		Parcel parcel = obtainAndWriteInterfaceToken();
		ParcelHelper.writeParcelable(parcel, request);
		ParcelHelper.writeBinder(parcel, callback);
		transactAndReadExceptionReturnVoid(119, parcel);
	}

	/**
	 * Code 127.
	 */
	@Override
	public final void sendRequest(zzdf request, FirebaseAuthCallback callback)
			throws RemoteException {
		Parcel parcel = obtainAndWriteInterfaceToken();
		ParcelHelper.writeParcelable(parcel, request);
		ParcelHelper.writeBinder(parcel, callback);
		transactAndReadExceptionReturnVoid(127, parcel);
	}

	/**
	 * Code 128, used by SendSignInLinkOperation when its settings flag is clear.
	 */
	@Override
	public final void sendRequest(zzdb request, FirebaseAuthCallback callback)
			throws RemoteException {
		Parcel parcel = obtainAndWriteInterfaceToken();
		ParcelHelper.writeParcelable(parcel, request);
		ParcelHelper.writeBinder(parcel, callback);
		transactAndReadExceptionReturnVoid(128, parcel);
	}

	/**
	 * Code 129, the highest code in this proxy.
	 */
	@Override
	public final void sendRequest(zzdp request, FirebaseAuthCallback callback)
			throws RemoteException {
		Parcel parcel = obtainAndWriteInterfaceToken();
		ParcelHelper.writeParcelable(parcel, request);
		ParcelHelper.writeBinder(parcel, callback);
		transactAndReadExceptionReturnVoid(129, parcel);
	}
}
