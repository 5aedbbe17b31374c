/*
 * Extending IInterface lets an implementation be passed across binder as its asBinder object.
 */
package app.signin;

import android.os.IInterface;

/**
 * The callbacks a sign-in service calls back; SignInCallbacksStub receives them.
 */
public interface SignInCallbacks extends IInterface {
    void onSignInResult(SignInResultParcel result);
}
