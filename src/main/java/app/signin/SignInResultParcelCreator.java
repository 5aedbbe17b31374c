/*
 * Decodes a SignInResultParcel from ParcelWriter's tagged format: the loop reads tag after tag
 * until the object's end, handing the two nested values to their own creators through
 * ParcelReader.readParcelable.
 */
package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import app.common.AccountResponse;
import app.connection.ConnectionResult;
import app.safeparcel.ParcelReader;

/**
 * Reads a SignInResultParcel: tag 1 the version, tag 2 the ConnectionResult, tag 3 the
 * AccountResponse.
 */
final class SignInResultParcelCreator implements Parcelable.Creator<SignInResultParcel> {
    @Override
    public SignInResultParcel createFromParcel(Parcel source) {
        int version = 0;
        // Fields absent from the parcel stay at these defaults: version 0 and both nested results
        // null.
        ConnectionResult connectionResult = null;
        AccountResponse accountResponse = null;
        int end = ParcelReader.beginObject(source);
        while (source.dataPosition() < end) {
            switch (ParcelReader.readTag(source)) {
                case 1:
                    version = ParcelReader.readInt(source);
                    break;
                case 2:
                    // ConnectionResult's creator reads one int; the field's recorded end, not that
                    // read, decides where the next tag starts.
                    connectionResult = ParcelReader.readParcelable(source, ConnectionResult.CREATOR);
                    break;
                case 3:
                    accountResponse = ParcelReader.readParcelable(source, AccountResponse.CREATOR);
                    break;
                default:
                    // Unknown tags are skipped by their length word.
                    ParcelReader.skipField(source);
                    break;
            }
        }
        ParcelReader.endObject(source, end);
        return new SignInResultParcel(version, connectionResult, accountResponse);
    }

    @Override
    public SignInResultParcel[] newArray(int size) {
        return new SignInResultParcel[size];
    }
}
