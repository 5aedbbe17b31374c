/*
 * Wraps a version number and an AccountRequest into one tagged parcel object; CREATOR rebuilds it
 * on the receiving side. The constructor is package-private, so only code in app.signin can create
 * instances.
 */
package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import app.common.AccountRequest;
import app.safeparcel.ParcelWriter;
import app.safeparcel.ParcelableBase;

/**
 * Parcel passed to SignInServiceProxy.signIn. Tag 1 is the version and tag 2 the AccountRequest.
 */
public final class SignInResponse extends ParcelableBase {
    public static final Parcelable.Creator<SignInResponse> CREATOR = new SignInResponseCreator();
    final int version;
    final AccountRequest accountRequest;

    SignInResponse(int version, AccountRequest accountRequest) {
        this.version = version;
        this.accountRequest = accountRequest;
    }

    @Override
    public final void writeToParcel(Parcel destination, int flags) {
        int position = ParcelWriter.beginObject(destination);
        ParcelWriter.writeInt(destination, 1, this.version);
        // The AccountRequest is written as a nested object under tag 2, and the caller's flags are
        // handed on to that write.
        ParcelWriter.writeParcelable(destination, 2, this.accountRequest, flags, false);
        ParcelWriter.endObject(destination, position);
    }
}
