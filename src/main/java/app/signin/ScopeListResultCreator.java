/*
 * Rebuilds a ScopeListResult from ParcelWriter's tagged format by looping over fields until the
 * object's end, then constructing the result from whatever was found.
 */
package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import app.safeparcel.ParcelReader;

import java.util.List;

/**
 * Reads a ScopeListResult: tag 1 the scope list, tag 2 the account name.
 */
final class ScopeListResultCreator implements Parcelable.Creator<ScopeListResult> {
    @Override
    public ScopeListResult createFromParcel(Parcel source) {
        // A missing or null-written field stays null, for the list and the account name alike.
        List<String> scopes = null;
        String accountName = null;
        int end = ParcelReader.beginObject(source);
        while (source.dataPosition() < end) {
            switch (ParcelReader.readTag(source)) {
                case 1:
                    scopes = ParcelReader.readStringList(source);
                    break;
                case 2:
                    accountName = ParcelReader.readString(source);
                    break;
                default:
                    // Tags this creator does not know are skipped by length, so extra fields
                    // written elsewhere do not break reading.
                    ParcelReader.skipField(source);
                    break;
            }
        }
        ParcelReader.endObject(source, end);
        return new ScopeListResult(scopes, accountName);
    }

    @Override
    public ScopeListResult[] newArray(int size) {
        return new ScopeListResult[size];
    }
}
