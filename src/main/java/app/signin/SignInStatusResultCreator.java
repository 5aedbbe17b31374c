/*
 * Decodes a SignInStatusResult from ParcelWriter's tagged format, reading fields until the
 * object's end and building the result from the version, error code and intent found.
 */
package app.signin;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import app.safeparcel.ParcelReader;

/**
 * Reads a SignInStatusResult: tag 1 the version, tag 2 the error code, tag 3 the intent.
 */
final class SignInStatusResultCreator implements Parcelable.Creator<SignInStatusResult> {
    @Override
    public SignInStatusResult createFromParcel(Parcel source) {
        int version = 0;
        // Without tag 2 the error code stays 0, as does the version without tag 1; the intent
        // stays null without tag 3.
        int errorCode = 0;
        Intent intent = null;
        int end = ParcelReader.beginObject(source);
        while (source.dataPosition() < end) {
            switch (ParcelReader.readTag(source)) {
                case 1:
                    version = ParcelReader.readInt(source);
                    break;
                case 2:
                    errorCode = ParcelReader.readInt(source);
                    break;
                case 3:
                    // Intent's own creator decodes the field's content; ParcelReader then jumps to
                    // the field's end.
                    intent = ParcelReader.readParcelable(source, Intent.CREATOR);
                    break;
                default:
                    ParcelReader.skipField(source);
                    break;
            }
        }
        ParcelReader.endObject(source, end);
        return new SignInStatusResult(version, errorCode, intent);
    }

    @Override
    public SignInStatusResult[] newArray(int size) {
        return new SignInStatusResult[size];
    }
}
