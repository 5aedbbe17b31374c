/*
 * Wraps one connection error code; its parcel form is that single int, not a tagged object, so it
 * is read inside a ParcelReader field whose length word already bounds it.
 */
package app.connection;

import android.os.Parcel;
import android.os.Parcelable;

import app.safeparcel.ParcelableBase;

/**
 * Outcome of a connection to a service: error code 0 is success, any other value says why it
 * failed.
 */
public final class ConnectionResult extends ParcelableBase {
    public static final Parcelable.Creator<ConnectionResult> CREATOR = new Parcelable.Creator<ConnectionResult>() {
        @Override
        public ConnectionResult createFromParcel(Parcel source) {
            // Reads exactly the one int that writeToParcel writes; the two must change together.
            return new ConnectionResult(source.readInt());
        }

        @Override
        public ConnectionResult[] newArray(int size) {
            return new ConnectionResult[size];
        }
    };
    private final int errorCode;

    public ConnectionResult(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return this.errorCode;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.errorCode);
    }
}
