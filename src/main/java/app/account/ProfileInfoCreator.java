/*
 * Rebuilds a ProfileInfo from ParcelWriter's tagged format by walking the object's fields with
 * ParcelReader up to its end position, then passing what was found to the constructor.
 */
package app.account;

import android.os.Parcel;
import android.os.Parcelable;

import app.safeparcel.ParcelReader;

/**
 * Reads a ProfileInfo: tag 1 the name, tag 2 the type.
 */
final class ProfileInfoCreator implements Parcelable.Creator<ProfileInfo> {
    @Override
    public ProfileInfo createFromParcel(Parcel source) {
        // A field missing from the parcel keeps these defaults: a null name and a type of 0.
        String name = null;
        int type = 0;
        int end = ParcelReader.beginObject(source);
        while (source.dataPosition() < end) {
            switch (ParcelReader.readTag(source)) {
                case 1:
                    name = ParcelReader.readString(source);
                    break;
                case 2:
                    type = ParcelReader.readInt(source);
                    break;
                default:
                    // Unknown tags are skipped by their length word.
                    ParcelReader.skipField(source);
                    break;
            }
        }
        ParcelReader.endObject(source, end);
        return new ProfileInfo(name, type);
    }

    @Override
    public ProfileInfo[] newArray(int size) {
        return new ProfileInfo[size];
    }
}
