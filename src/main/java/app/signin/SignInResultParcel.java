/*
 * Carries the result of a sign-in attempt: a version, a ConnectionResult and an AccountResponse.
 * The last two are exposed through getters, and all three are written as one tagged parcel object.
 * SignInCallbacksStub rebuilds it with CREATOR and passes it to onSignInResult.
 */
package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import app.common.AccountResponse;
import app.connection.ConnectionResult;
import app.safeparcel.ParcelWriter;
import app.safeparcel.ParcelableBase;

/**
 * Payload of callback code 8. Tag 2 is the ConnectionResult and tag 3 the AccountResponse.
 */
public final class SignInResultParcel extends ParcelableBase {
    public static final Parcelable.Creator<SignInResultParcel> CREATOR = new SignInResultParcelCreator();
    /**
     * The version has no getter here; it is only written out, under tag 1.
     */
    final int version;
    private final ConnectionResult connectionResult;
    private final AccountResponse accountResponse;

    SignInResultParcel(int version, ConnectionResult connectionResult, AccountResponse accountResponse) {
        this.version = version;
        this.connectionResult = connectionResult;
        this.accountResponse = accountResponse;
    }

    public final ConnectionResult getConnectionResult() {
        return this.connectionResult;
    }

    public final AccountResponse getAccountResponse() {
        return this.accountResponse;
    }

    @Override
    public final void writeToParcel(Parcel destination, int flags) {
        int position = ParcelWriter.beginObject(destination);
        ParcelWriter.writeInt(destination, 1, this.version);
        // Both nested objects are written with the caller's flags and must stay between
        // beginObject and endObject, because endObject takes the position that beginObject
        // returned.
        ParcelWriter.writeParcelable(destination, 2, this.connectionResult, flags, false);
        ParcelWriter.writeParcelable(destination, 3, this.accountResponse, flags, false);
        ParcelWriter.endObject(destination, position);
    }
}
