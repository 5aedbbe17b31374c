/*
 * Decodes a SignInResponse from ParcelWriter's tagged format, collecting the version and the
 * nested AccountRequest in a loop bounded by the object's end.
 */
package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import app.common.AccountRequest;
import app.safeparcel.ParcelReader;

/**
 * Reads a SignInResponse: tag 1 the version, tag 2 the AccountRequest.
 */
final class SignInResponseCreator implements Parcelable.Creator<SignInResponse> {
    @Override
    public SignInResponse createFromParcel(Parcel source) {
        // An absent version reads as 0, and an absent or null-written request as null.
        int version = 0;
        AccountRequest accountRequest = null;
        int end = ParcelReader.beginObject(source);
        while (source.dataPosition() < end) {
            // A repeated tag overwrites the earlier value.
            switch (ParcelReader.readTag(source)) {
                case 1:
                    version = ParcelReader.readInt(source);
                    break;
                case 2:
                    // The nested request's creator reads nothing; ParcelReader then moves to the
                    // end of its field.
                    accountRequest = ParcelReader.readParcelable(source, AccountRequest.CREATOR);
                    break;
                default:
                    ParcelReader.skipField(source);
                    break;
            }
        }
        ParcelReader.endObject(source, end);
        return new SignInResponse(version, accountRequest);
    }

    @Override
    public SignInResponse[] newArray(int size) {
        return new SignInResponse[size];
    }
}
