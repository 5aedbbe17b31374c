/*
 * Carries no data: writeToParcel writes nothing and CREATOR reads nothing, so when ParcelWriter
 * stores one as a field, the field holds only its tag and a length word of 4, which counts just
 * that word.
 */
package app.common;

import android.os.Parcel;
import android.os.Parcelable;

import app.safeparcel.ParcelableBase;

/**
 * Account request that SignInResponse carries to the sign-in service. It holds no fields.
 */
public final class AccountRequest extends ParcelableBase {
    public static final Parcelable.Creator<AccountRequest> CREATOR = new Parcelable.Creator<AccountRequest>() {
        @Override
        public AccountRequest createFromParcel(Parcel source) {
            return new AccountRequest();
        }

        @Override
        public AccountRequest[] newArray(int size) {
            return new AccountRequest[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
