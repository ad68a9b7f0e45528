package app.parcel;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import com.google.android.gms.common.util.Base64Utils;

/**
 * Utility to serialize {@link SafeParcelable safe parcelable} objects into bytes, base64 strings or
 * {@link android.content.Intent intent}-extras and to restore them again.
 */
public final class ParcelableSerializer
{
	/**
	 * Returns a deserialized instance of the object managed by the given {@link android.os.Parcelable.Creator creator} from a serialized object.
	 *
	 * @param bytes
	 * 		The serialized object representation.
	 * @param creator
	 * 		A {@link android.os.Parcelable.Creator creator} to construct the deserialized object.
	 * @param <T>
	 * 		parcelable type.
	 * @return deserialized instance of the object with the passed serialized representation.
	 * @throws NullPointerException
	 * 		if {@code creator} is {@code null}.
	 */
	public
	static <T extends SafeParcelable> T deserialize(@NonNull final byte[] bytes,
	                                                @NonNull final Parcelable.Creator<T> creator)
	{
		// The null check comes before Parcel.obtain(), so a null creator fails before a parcel is
		// taken from the pool and left unrecycled.
		Preconditions.checkNotNull(creator);
		final Parcel parcel = Parcel.obtain();
		// Only bytes produced by serialize() are expected here. The creator reads fields in the
		// order that writeToParcel wrote them, so both sides must agree on the type.
		parcel.unmarshall(bytes, 0, bytes.length);
		// unmarshall leaves the read position at the end of the copied data. Without this reset,
		// createFromParcel would start reading past the last byte.
		parcel.setDataPosition(0); // "rewind"
		final T deserialized = creator.createFromParcel(parcel);
		// Recycling returns the parcel to the shared pool, so it must come after the creator has
		// read everything it needs from it.
		parcel.recycle();

		return deserialized;
	}

	/**
	 * Returns a deserialized instance of the object managed by the given {@link android.os.Parcelable.Creator creator} from a serialized object passed as
	 * an {@link android.content.Intent intent}-extra.
	 *
	 * @param intent
	 * 		The {@link android.content.Intent intent} with the passed serialized representation.
	 * @param extra
	 * 		The extras key with which to retrieve the related {@link android.content.Intent intent}-extra.
	 * @param creator
	 * 		A {@link android.os.Parcelable.Creator creator} to construct the deserialized object.
	 * @param <T>
	 * 		safe parcelable type.
	 * @return deserialized instance of the object with the passed serialized representation, or {@code null} if the
	 * 		intent has no such extra.
	 * @throws NullPointerException
	 * 		if the extra is present and {@code creator} is {@code null}.
	 */
	@Nullable
	public static <T extends SafeParcelable> T fromIntentExtra(@NonNull final Intent intent,
	                                                           @NonNull final String extra,
	                                                           @NonNull final Parcelable.Creator<T> creator)
	{
		final byte[] bytes = intent.getByteArrayExtra(extra);
		// getByteArrayExtra also yields null when the key holds a value of another type. In both
		// cases this returns before deserialize runs, so the creator is not checked.
		if (bytes == null)
			return null;
		return deserialize(bytes, creator);
	}

	/**
	 * Returns a deserialized instance of the object managed by the given {@link android.os.Parcelable.Creator creator} from a serialized object
	 * representation encoded in base64.
	 *
	 * @param base64
	 * 		The serialized object representation encoded in base64.
	 * @param creator
	 * 		A {@link android.os.Parcelable.Creator creator} to construct the deserialized object.
	 * @param <T>
	 * 		safe parcelable type.
	 * @return deserialized instance of the object with the passed serialized representation.
	 * @throws NullPointerException
	 * 		if {@code creator} is {@code null}.
	 */
	@NonNull
	public static <T extends SafeParcelable> T fromBase64(@NonNull final String base64,
	                                                      @NonNull final Parcelable.Creator<T> creator)
	{
		// Pairs with toBase64: the string is decoded with the same URL-safe Base64Utils coding before the bytes
		// are unmarshalled.
		return deserialize(Base64Utils.decodeUrlSafe(base64), creator);
	}

	/**
	 * Returns the byte-serialized representation of a parcelable instance.
	 *
	 * @param parcelable
	 * 		The parcelable instance to serialize.
	 * @param <T>
	 * 		safe parcelable type.
	 * @return byte-serialized representation of the parcelable instance.
	 * @throws NullPointerException
	 * 		if {@code parcelable} is {@code null}.
	 */
	@NonNull
	public static <T extends SafeParcelable> byte[] serialize(@NonNull final T parcelable)
	{
		final Parcel parcel = Parcel.obtain();
		// Flags 0 writes the object as a plain value, not as the return value of a binder call.
		parcelable.writeToParcel(parcel, 0);
		final byte[] bytes = parcel.marshall();
		// marshall() copies the data out first. Recycling before that call would lose the written
		// bytes.
		parcel.recycle();

		return bytes;
	}

	/**
	 * Puts the serialized representation of the object into an extra of an Intent.
	 *
	 * @param parcelable
	 * 		the parcelable to put into the intent.
	 * @param intent
	 * 		the intent to serialize the parcelable into.
	 * @param extra
	 * 		The extras key under which the serialized data is stored.
	 * @param <T>
	 * 		safe parcelable type.
	 */
	public static <T extends SafeParcelable> void putIntoIntent(@NonNull final T parcelable,
	                                                            @NonNull final Intent intent,
	                                                            @NonNull final String extra)
	{
		// Stored through the byte[] overload, which is the form fromIntentExtra reads back with
		// getByteArrayExtra under the same key.
		intent.putExtra(extra, serialize(parcelable));
	}

	/**
	 * Returns a base64-encoding of a parcelable object's serialized representation.
	 *
	 * @param parcelable
	 * 		The parcelable instance to serialize and base64-encode.
	 * @param <T>
	 * 		safe parcelable type.
	 * @return A base64-encoding of a parcelable object's serialized representation.
	 * @throws NullPointerException
	 * 		if {@code parcelable} is {@code null}.
	 */
	@NonNull
	public static <T extends SafeParcelable> String toBase64(@NonNull final T parcelable)
	{
		return Base64Utils.encodeUrlSafe(serialize(parcelable));
	}
}
