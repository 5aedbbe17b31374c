// Stand-in for Google Play services' com.google.android.gms.common.api.Status (the SDK is not
// available here): a parcelable status code with the success (j) and failure (n) constants the
// library pieces use. This is a stand-in, not the SDK.
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Status code of a call: 0 is success, any other value a failure.
 */
public final class Status implements Parcelable {
    /** Success. */
    public static final Status j = new Status(0);
    /** Failure. */
    public static final Status n = new Status(1);
    public static final Parcelable.Creator<Status> CREATOR = new Parcelable.Creator<Status>() {
        @Override
        public Status createFromParcel(Parcel source) {
            return new Status(source.readInt());
        }

        @Override
        public Status[] newArray(int size) {
            return new Status[size];
        }
    };
    private final int statusCode;

    private Status(int statusCode) {
        this.statusCode = statusCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.statusCode);
    }
}
