/*
 * Encodes an object by reserving a length word, writing the content, then back-patching the word.
 * Every field reuses the same begin and end pair, so fields nest inside objects the same way
 * objects nest inside fields.
 */
package app.safeparcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Writes a parcelable as one object of tagged fields, read back by ParcelReader.
 *
 * <p>The object starts with its length; each field is its tag, then its length, then its value.
 * A length counts the bytes from the start of the length word itself to the end of what it
 * covers, so a reader can skip a field or an object it does not know. A length of -1 marks a null
 * that was written on purpose; a null that is not written leaves the field out.
 */
public final class ParcelWriter {
    /** Length word of a field that holds a null. */
    static final int NULL_LENGTH = -1;

    private ParcelWriter() {
    }

    /**
     * Starts an object and returns its position, to be handed to endObject.
     */
    public static int beginObject(Parcel parcel) {
        int position = parcel.dataPosition();
        // Placeholder, overwritten by endObject once the size is known.
        parcel.writeInt(0);
        return position;
    }

    /**
     * Ends the object started at position by writing its length there.
     */
    public static void endObject(Parcel parcel, int position) {
        // Example: an object begun at 100 and ended at 140 gets 40 written at 100; the position
        // then goes back to 140 so writing continues after it.
        int end = parcel.dataPosition();
        parcel.setDataPosition(position);
        parcel.writeInt(end - position);
        parcel.setDataPosition(end);
    }

    public static void writeInt(Parcel parcel, int tag, int value) {
        int position = beginField(parcel, tag);
        // An int field is therefore always tag, length 8 and value: 12 bytes in all.
        parcel.writeInt(value);
        endObject(parcel, position);
    }

    public static void writeString(Parcel parcel, int tag, String value, boolean writeNull) {
        if (value == null) {
            writeNull(parcel, tag, writeNull);
            return;
        }
        int position = beginField(parcel, tag);
        parcel.writeString(value);
        endObject(parcel, position);
    }

    public static void writeStringList(Parcel parcel, int tag, List<String> value, boolean writeNull) {
        if (value == null) {
            writeNull(parcel, tag, writeNull);
            return;
        }
        int position = beginField(parcel, tag);
        parcel.writeStringList(value);
        endObject(parcel, position);
    }

    /**
     * Writes value in its own format; the reader hands that part to the value's creator.
     */
    public static void writeParcelable(Parcel parcel, int tag, Parcelable value, int flags, boolean writeNull) {
        if (value == null) {
            writeNull(parcel, tag, writeNull);
            return;
        }
        int position = beginField(parcel, tag);
        // The value's own writeToParcel fills the field without framing of its own; the length
        // written around it is what lets ParcelReader bound it.
        value.writeToParcel(parcel, flags);
        endObject(parcel, position);
    }

    private static int beginField(Parcel parcel, int tag) {
        parcel.writeInt(tag);
        return beginObject(parcel);
    }

    private static void writeNull(Parcel parcel, int tag, boolean writeNull) {
        // When writeNull is false nothing is written, so the reader never sees the tag and keeps
        // the field's default.
        if (writeNull) {
            parcel.writeInt(tag);
            // A real length is at least 4 because it counts its own word, so -1 can never be
            // mistaken for one.
            parcel.writeInt(NULL_LENGTH);
        }
    }
}
