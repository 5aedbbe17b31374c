/*
 * Holds no state, so its parcel form is empty: writeToParcel writes nothing and CREATOR builds a
 * new instance without reading; stored as a ParcelWriter field, it is just a tag and a length of
 * 4.
 */
package app.common;

import android.os.Parcel;
import android.os.Parcelable;

import app.safeparcel.ParcelableBase;

/**
 * Account answer that SignInResultParcel carries back. It holds no fields.
 */
public final class AccountResponse extends ParcelableBase {
    public static final Parcelable.Creator<AccountResponse> CREATOR = new Parcelable.Creator<AccountResponse>() {
        @Override
        public AccountResponse createFromParcel(Parcel source) {
            return new AccountResponse();
        }

        @Override
        public AccountResponse[] newArray(int size) {
            return new AccountResponse[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
