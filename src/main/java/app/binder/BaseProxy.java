/*
 * Base for binder proxies: a subclass gets a parcel from obtainData, writes its arguments after
 * the token, and hands it to sendRequest, which ignores the reply beyond any exception.
 */
package app.binder;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Calling side of an interface: sends calls to the remote binder under the interface's
 * descriptor.
 */
public abstract class BaseProxy {
    private final IBinder remote;
    private final String descriptor;

    protected BaseProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    /**
     * Returns a parcel that starts with the interface token.
     */
    protected final Parcel obtainData() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(this.descriptor);
        return data;
    }

    /**
     * Sends data as call code, rethrows an exception the other side wrote, and recycles both
     * parcels.
     */
    protected final void sendRequest(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            // Flags 0 makes this a two-way call, so transact waits for the reply.
            this.remote.transact(code, data, reply, 0);
            reply.readException();
        } finally {
            // The caller's data parcel is recycled here too, so it must not be reused after the
            // call.
            data.recycle();
            reply.recycle();
        }
    }
}
