/*
 * Supplies describeContents as 0 for every subclass, leaving writeToParcel and CREATOR to each.
 */
package app.safeparcel;

import android.os.Parcelable;

/**
 * Base of the parcelables written with ParcelWriter; none of them holds file descriptors.
 */
public abstract class ParcelableBase implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
