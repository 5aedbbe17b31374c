/*
 * Encodes binder-call arguments without the tagged format: a nullable parcelable is a presence int
 * followed by its own writeToParcel output, and an interface goes out as its binder.
 */
package app.binder;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Writes and reads the arguments of a binder call. A parcelable goes out behind an int that is 1
 * when it is present and 0 for null.
 */
public final class ParcelCodecs {

    private ParcelCodecs() {
    }

    public static <T> T readParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
        // Mirrors writeParcelable: a 0 flag yields null without calling the creator.
        return parcel.readInt() != 0 ? creator.createFromParcel(parcel) : null;
    }

    public static void writeParcelable(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        value.writeToParcel(parcel, 0);
    }

    public static void writeBinder(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value != null ? value.asBinder() : null);
    }
}
