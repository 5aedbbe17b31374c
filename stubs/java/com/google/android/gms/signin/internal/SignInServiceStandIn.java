// Stand-in for the Google Play services sign-in service that SignInServiceProxy talks to (no such
// service runs here, and none is rebuilt): a Binder that takes call 12 of
// com.google.android.gms.signin.internal.ISignInService, reads the SignInResponse and the
// callbacks binder, and always answers through call 8 of ISignInCallbacks that sign-in is
// unavailable. This is a stand-in, not the service.
package com.google.android.gms.signin.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.binder.ParcelCodecs;
import app.connection.ConnectionResult;
import app.safeparcel.ParcelWriter;
import app.signin.SignInResponse;

public final class SignInServiceStandIn extends Binder {
    /** ConnectionResult error code of every answer: sign-in is unavailable. */
    public static final int SIGN_IN_UNAVAILABLE = 1;
    private static final String SERVICE = "com.google.android.gms.signin.internal.ISignInService";
    private static final String CALLBACKS = "com.google.android.gms.signin.internal.ISignInCallbacks";
    private SignInResponse lastRequest;

    /**
     * Returns the request that the last call 12 carried.
     */
    public SignInResponse getLastRequest() {
        return this.lastRequest;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 12) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(SERVICE);
        this.lastRequest = ParcelCodecs.readParcelable(data, SignInResponse.CREATOR);
        IBinder callbacks = data.readStrongBinder();
        Parcel answer = Parcel.obtain();
        Parcel answerReply = Parcel.obtain();
        try {
            answer.writeInterfaceToken(CALLBACKS);
            // A SignInResultParcel: presence flag, then tag 1 version, tag 2 the ConnectionResult,
            // no AccountResponse.
            answer.writeInt(1);
            int position = ParcelWriter.beginObject(answer);
            ParcelWriter.writeInt(answer, 1, 1);
            ParcelWriter.writeParcelable(answer, 2, new ConnectionResult(SIGN_IN_UNAVAILABLE), 0, false);
            ParcelWriter.endObject(answer, position);
            // The real service answers after trying the sign-in; this one reports
            // SIGN_IN_UNAVAILABLE for every request.
            callbacks.transact(8, answer, answerReply, 0);
            answerReply.readException();
        } finally {
            answer.recycle();
            answerReply.recycle();
        }
        reply.writeNoException();
        return true;
    }
}
