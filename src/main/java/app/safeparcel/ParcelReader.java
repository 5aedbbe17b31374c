/*
 * Decodes ParcelWriter's tagged format: each length word is added to its own position to give an
 * absolute end, and the reader jumps to that end instead of relying on how much a value's decoder
 * consumed.
 */
package app.safeparcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Reads what ParcelWriter wrote. A creator calls beginObject, then, while the parcel's position
 * is before the returned end, reads a tag and the field under it (or skips it), then endObject.
 */
public final class ParcelReader {

    private ParcelReader() {
    }

    /**
     * Reads an object's length and returns the position where the object ends.
     */
    public static int beginObject(Parcel parcel) {
        int position = parcel.dataPosition();
        return position + parcel.readInt();
    }

    /**
     * Moves past the object that ends at end, past any fields left unread.
     */
    public static void endObject(Parcel parcel, int end) {
        parcel.setDataPosition(end);
    }

    public static int readTag(Parcel parcel) {
        return parcel.readInt();
    }

    public static void skipField(Parcel parcel) {
        // A null field is only its length word, which fieldEnd has already consumed, so nothing
        // more is skipped.
        int end = fieldEnd(parcel);
        if (end >= 0) {
            parcel.setDataPosition(end);
        }
    }

    public static int readInt(Parcel parcel) {
        int end = fieldEnd(parcel);
        int value = parcel.readInt();
        // Returning to the recorded end keeps the reader aligned even if the field is wider than
        // one int.
        parcel.setDataPosition(end);
        return value;
    }

    public static String readString(Parcel parcel) {
        int end = fieldEnd(parcel);
        if (end < 0) {
            return null;
        }
        String value = parcel.readString();
        parcel.setDataPosition(end);
        return value;
    }

    public static List<String> readStringList(Parcel parcel) {
        int end = fieldEnd(parcel);
        if (end < 0) {
            return null;
        }
        List<String> value = parcel.createStringArrayList();
        parcel.setDataPosition(end);
        return value;
    }

    public static <T> T readParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
        int end = fieldEnd(parcel);
        if (end < 0) {
            return null;
        }
        // The creator reads from the current position with no bound; the jump to end afterwards
        // realigns the parcel whether it read too little or too much.
        T value = creator.createFromParcel(parcel);
        parcel.setDataPosition(end);
        return value;
    }

    /**
     * Reads a field's length and returns where the field ends, or -1 for a written null.
     */
    private static int fieldEnd(Parcel parcel) {
        int position = parcel.dataPosition();
        int length = parcel.readInt();
        // Example: a length word at position 108 holding 8 gives an end of 116, covering the word
        // and a 4-byte int; a length of -1 gives -1.
        return length == ParcelWriter.NULL_LENGTH ? -1 : position + length;
    }
}
