/*
 * Client-side binder proxy for the sign-in service. signIn packs the request parcelable and the
 * callbacks binder into a data parcel and sends it as transaction 12.
 */
package app.signin;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.binder.BaseProxy;
import app.binder.ParcelCodecs;

public final class SignInServiceProxy extends BaseProxy {

    SignInServiceProxy(IBinder binder) {
        super(binder, "com.google.android.gms.signin.internal.ISignInService");
    }

    public final void signIn(SignInResponse request, SignInCallbacks callbacks) throws RemoteException {
        Parcel data = obtainData();
        // The request goes first and the callbacks binder second; this order is the argument
        // layout of transaction 12.
        ParcelCodecs.writeParcelable(data, request);
        ParcelCodecs.writeBinder(data, callbacks);
        sendRequest(12, data);
    }
}
