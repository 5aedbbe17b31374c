package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import app.common.AccountResponse;
import app.connection.ConnectionResult;
import app.safeparcel.ParcelWriter;
import app.safeparcel.ParcelableBase;

/**
 * Payload of callback code 8. Tag 2 is the ConnectionResult returned by getAccount, and tag 3 the
 * AccountResponse returned by getExtra.
 */
public final class SignInResultParcel extends ParcelableBase {
    public static final Parcelable.Creator<SignInResultParcel> CREATOR = new SignInResultParcelCreator();
    final int version;
    private final ConnectionResult account;
    private final AccountResponse extra;

    SignInResultParcel(int version, ConnectionResult account, AccountResponse extra) {
        this.version = version;
        this.account = account;
        this.extra = extra;
    }

    public final ConnectionResult getAccount() {
        return this.account;
    }

    public final AccountResponse getExtra() {
        return this.extra;
    }

    @Override
    public final void writeToParcel(Parcel destination, int flags) {
        // Tags 1 to 3 written here must match the tags SignInResultParcelCreator reads.
        int i = ParcelWriter.beginObject(destination);
        ParcelWriter.writeInt(destination, 1, this.version);
        ParcelWriter.writeParcelable(destination, 2, this.account, flags, false);
        ParcelWriter.writeParcelable(destination, 3, this.extra, flags, false);
        ParcelWriter.endObject(destination, i);
    }
}
