/*
 * Pairs a list of scope strings with an account name and writes both as a tagged parcel object,
 * with the scopes under tag 1 and the name under tag 2. Through StatusResult it reports a Status
 * that is worked out from the name alone. SignInCallbacksStub reads it through CREATOR as the
 * payload of callback code 9.
 */
package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import app.api.StatusResult;
import app.safeparcel.ParcelWriter;
import app.safeparcel.ParcelableBase;

import com.google.android.gms.common.api.Status;

import java.util.List;

public final class ScopeListResult extends ParcelableBase implements StatusResult {
    public static final Parcelable.Creator<ScopeListResult> CREATOR = new ScopeListResultCreator();
    private final List<String> scopes;
    private final String accountName;

    public ScopeListResult(List<String> scopes, String accountName) {
        this.scopes = scopes;
        this.accountName = accountName;
    }

    @Override
    public final Status getStatus() {
        // Status depends only on accountName: non-null gives RESULT_SUCCESS and null gives
        // RESULT_CANCELED, whatever the scope list holds, even when it is empty.
        return this.accountName != null ? Status.RESULT_SUCCESS : Status.RESULT_CANCELED;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Both field writes must stay between beginObject and endObject, because endObject needs
        // the position that beginObject returned.
        int position = ParcelWriter.beginObject(dest);
        ParcelWriter.writeStringList(dest, 1, this.scopes, false);
        ParcelWriter.writeString(dest, 2, this.accountName, false);
        ParcelWriter.endObject(dest, position);
    }
}
