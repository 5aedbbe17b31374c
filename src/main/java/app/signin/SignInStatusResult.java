/*
 * Reports a sign-in outcome as a version, an error code and an optional Intent. Through
 * StatusResult it turns the error code into a Status, and it writes the three fields under tags 1
 * to 3 of one tagged parcel object. SignInCallbacksStub reads it through CREATOR as the second
 * argument of callback code 3.
 */
package app.signin;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import app.api.StatusResult;
import app.safeparcel.ParcelWriter;
import app.safeparcel.ParcelableBase;

import com.google.android.gms.common.api.Status;

public final class SignInStatusResult extends ParcelableBase implements StatusResult {
    public static final Parcelable.Creator<SignInStatusResult> CREATOR = new SignInStatusResultCreator();
    final int version;
    private int errorCode;
    private Intent intent;

    /**
     * Defaults to version 2, error code 0 and no intent, which getStatus maps to RESULT_SUCCESS.
     */
    public SignInStatusResult() {
        this(2, 0, null);
    }

    /**
     * Accepts any version and error code without checks. getStatus only tells zero from nonzero,
     * so error code 4 with an intent reports RESULT_CANCELED, and so does error code 4 without
     * one.
     */
    SignInStatusResult(int version, int errorCode, Intent intent) {
        this.version = version;
        this.errorCode = errorCode;
        this.intent = intent;
    }

    @Override
    public final Status getStatus() {
        // Only error code 0 gives RESULT_SUCCESS; any other value, negative included, gives
        // RESULT_CANCELED.
        return this.errorCode == 0 ? Status.RESULT_SUCCESS : Status.RESULT_CANCELED;
    }

    @Override
    public final void writeToParcel(Parcel destination, int flags) {
        int position = ParcelWriter.beginObject(destination);
        ParcelWriter.writeInt(destination, 1, this.version);
        ParcelWriter.writeInt(destination, 2, this.errorCode);
        // The intent may be null, as the default constructor leaves it; it is written under tag 3
        // with the caller's flags.
        ParcelWriter.writeParcelable(destination, 3, this.intent, flags, false);
        ParcelWriter.endObject(destination, position);
    }
}
