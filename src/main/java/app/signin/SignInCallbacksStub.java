/*
 * Receives incoming binder transactions for the sign-in callbacks interface; subclasses supply the
 * SignInCallbacks methods. dispatchTransaction reads each known code's parcelable arguments from
 * data in a fixed order. Only code 8 passes its payload on, to onSignInResult. Every known code
 * ends by writing a no-exception reply, while an unknown code returns false and leaves the reply
 * untouched.
 */
package app.signin;

import android.os.Parcel;

import app.binder.BaseStub;
import app.binder.ParcelCodecs;
import app.connection.ConnectionResult;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public abstract class SignInCallbacksStub extends BaseStub implements SignInCallbacks {

    public SignInCallbacksStub() {
        super("com.google.android.gms.signin.internal.ISignInCallbacks");
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        ScopeListResult scopeListResult;
        // Except for code 8, the payloads are read from the parcel and ignored.
        switch (code) {
            case 3: {
                // Arguments must be read in the order the sender wrote them: for code 3 that is a
                // ConnectionResult, then a SignInStatusResult.
                ConnectionResult connectionResult = ParcelCodecs.readParcelable(data, ConnectionResult.CREATOR);
                SignInStatusResult signInStatusResult = ParcelCodecs.readParcelable(data, SignInStatusResult.CREATOR);
                break;
            }
            case 4:
            // Codes 4 and 6 share one layout, a single Status.
            case 6: {
                Status status = ParcelCodecs.readParcelable(data, Status.CREATOR);
                break;
            }
            case 7: {
                Status status = ParcelCodecs.readParcelable(data, Status.CREATOR);
                // For code 7 the Status comes first and the account second.
                GoogleSignInAccount account = ParcelCodecs.readParcelable(data, GoogleSignInAccount.CREATOR);
                break;
            }
            case 8: {
                this.onSignInResult(ParcelCodecs.readParcelable(data, SignInResultParcel.CREATOR));
                break;
            }
            case 9: {
                scopeListResult = ParcelCodecs.readParcelable(data, ScopeListResult.CREATOR);
                break;
            }
            default: {
                // Returning false for an unknown code skips writeNoException, so nothing is
                // written to the reply parcel.
                return false;
            }
        }
        // writeNoException marks the reply as successful; the calling side of a binder transaction
        // checks this marker before reading anything else.
        reply.writeNoException();
        return true;
    }
}
