/*
 * Holds an immutable name and an integer type, and writes them as one tagged parcel object, with
 * the name under tag 1 and the type under tag 2. CREATOR rebuilds the object from a parcel.
 */
package app.account;

import android.os.Parcel;
import android.os.Parcelable;

import app.safeparcel.ParcelWriter;
import app.safeparcel.ParcelableBase;

public final class ProfileInfo extends ParcelableBase {
    public static final Parcelable.Creator<ProfileInfo> CREATOR = new ProfileInfoCreator();
    private final String name;
    private final int type;

    public ProfileInfo(String name, int type) {
        this.name = name;
        this.type = type;
    }

    public final int getType() {
        return this.type;
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public final void writeToParcel(Parcel destination, int flags) {
        // endObject receives the position that beginObject returned, so the two calls must bracket
        // every field write for this object.
        int position = ParcelWriter.beginObject(destination);
        ParcelWriter.writeString(destination, 1, this.name, false);
        ParcelWriter.writeInt(destination, 2, this.type);
        ParcelWriter.endObject(destination, position);
    }
}
