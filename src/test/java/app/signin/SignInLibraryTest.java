/*
 * Checks the sign-in parcel classes and binder plumbing under Robolectric. roundTrip writes each
 * parcelable, reads it back through its CREATOR and writes the copy again, so a field lost or
 * misread in either direction shows up as a byte mismatch. The stub tests build raw transactions
 * by hand with the callback interface token. The last test sends a request through
 * SignInServiceProxy to SignInServiceStandIn and checks that the answer reaches the Recorder.
 */
package app.signin;

import static org.junit.Assert.*;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import app.account.ProfileInfo;
import app.binder.ParcelCodecs;
import app.common.AccountRequest;
import app.common.AccountResponse;
import app.connection.ConnectionResult;
import app.safeparcel.ParcelWriter;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.signin.internal.SignInServiceStandIn;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignInLibraryTest {

    /** Writes value, reads it back, and checks the copy writes the same bytes and no more. */
    private static <T extends Parcelable> T roundTrip(T value, Parcelable.Creator<T> creator) {
        Parcel first = Parcel.obtain();
        value.writeToParcel(first, 0);
        // The trailing 99 catches a CREATOR that reads too few or too many bytes: readInt returns
        // 99 only if reading stopped exactly at the object's end.
        first.writeInt(99);
        first.setDataPosition(0);
        T copy = creator.createFromParcel(first);
        assertEquals(99, first.readInt());
        Parcel second = Parcel.obtain();
        copy.writeToParcel(second, 0);
        // The second parcel also ends with 99, so the two byte arrays can be compared whole.
        second.writeInt(99);
        assertArrayEquals(first.marshall(), second.marshall());
        return copy;
    }

    @Test
    public void parcelsRoundTripAndStatusFollowsTheComments() {
        ProfileInfo profile = roundTrip(new ProfileInfo("ann", 3), ProfileInfo.CREATOR);
        assertEquals("ann", profile.getName());
        assertEquals(3, profile.getType());
        // The expected statuses pair an empty scope list with name "ann" to success, and a
        // non-empty list with a null name to canceled.
        assertSame(Status.RESULT_SUCCESS, roundTrip(new ScopeListResult(Collections.emptyList(), "ann"), ScopeListResult.CREATOR).getStatus());
        assertSame(Status.RESULT_CANCELED, roundTrip(new ScopeListResult(Arrays.asList("email"), null), ScopeListResult.CREATOR).getStatus());
        SignInResponse response = roundTrip(new SignInResponse(4, new AccountRequest()), SignInResponse.CREATOR);
        assertEquals(4, response.version);
        assertNotNull(response.accountRequest);
        SignInResultParcel result = roundTrip(new SignInResultParcel(1, new ConnectionResult(7), new AccountResponse()), SignInResultParcel.CREATOR);
        assertEquals(7, result.getConnectionResult().getErrorCode());
        assertNotNull(result.getAccountResponse());
        // (2, 5, intent) and (2, -1, null) are expected to be canceled and the no-argument object
        // to be a success. The last case is built directly, which checks the constructor without a
        // parcel.
        SignInStatusResult status = roundTrip(new SignInStatusResult(2, 5, new Intent("go")), SignInStatusResult.CREATOR);
        assertSame(Status.RESULT_CANCELED, status.getStatus());
        assertSame(Status.RESULT_SUCCESS, roundTrip(new SignInStatusResult(), SignInStatusResult.CREATOR).getStatus());
        assertSame(Status.RESULT_CANCELED, new SignInStatusResult(2, -1, null).getStatus());
    }

    @Test
    public void creatorReadsTagsInAnyOrderAndSkipsUnknownOnes() {
        Parcel parcel = Parcel.obtain();
        int object = ParcelWriter.beginObject(parcel);
        // Tags are written in the order 2, 5, 1, with tag 5, which ProfileInfo does not read,
        // between them. Getting "bob" and 8 back shows that tag order is ignored and that the
        // string list is skipped.
        ParcelWriter.writeInt(parcel, 2, 8);
        ParcelWriter.writeStringList(parcel, 5, Arrays.asList("x", "y"), false);
        ParcelWriter.writeString(parcel, 1, "bob", false);
        // endObject needs the value beginObject returned, so the pair must wrap every field
        // written.
        ParcelWriter.endObject(parcel, object);
        parcel.setDataPosition(0);
        ProfileInfo profile = ProfileInfo.CREATOR.createFromParcel(parcel);
        assertEquals("bob", profile.getName());
        assertEquals(8, profile.getType());
    }

    /**
     * Only onSignInResult is recorded; every other code goes to SignInCallbacksStub's own
     * handling.
     */
    static class Recorder extends SignInCallbacksStub {
        final List<SignInResultParcel> results = new ArrayList<>();

        @Override
        public void onSignInResult(SignInResultParcel result) {
            results.add(result);
        }
    }

    private static boolean call(Recorder stub, int code, Parcelable... payload) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        // Binder stubs check this token before reading arguments, so the payload must follow it.
        data.writeInterfaceToken("com.google.android.gms.signin.internal.ISignInCallbacks");
        for (Parcelable value : payload) {
            ParcelCodecs.writeParcelable(data, value);
        }
        boolean handled = stub.transact(code, data, reply, 0);
        if (handled) {
            // No bytes left shows the stub consumed every argument written for it.
            assertEquals(0, data.dataAvail());
            // readException throws if the stub wrote an exception into the reply, which fails the
            // call.
            reply.readException();
        }
        return handled;
    }

    @Test
    public void stubDeliversCodeEightAndAcknowledgesTheOthers() throws Exception {
        Recorder stub = new Recorder();
        assertTrue(call(stub, 8, new SignInResultParcel(1, new ConnectionResult(4), null)));
        assertEquals(4, stub.results.get(0).getConnectionResult().getErrorCode());
        assertNull(stub.results.get(0).getAccountResponse());
        // Codes 3, 4, 6, 7 and 9 are expected to be accepted with their arguments consumed, but
        // not passed to onSignInResult. Code 5 is not handled, so transact returns false.
        assertTrue(call(stub, 3, new ConnectionResult(0), new SignInStatusResult()));
        assertTrue(call(stub, 4, Status.RESULT_SUCCESS));
        assertTrue(call(stub, 6, Status.RESULT_CANCELED));
        assertTrue(call(stub, 7, Status.RESULT_SUCCESS, GoogleSignInAccount.createDefault()));
        assertTrue(call(stub, 9, new ScopeListResult(Arrays.asList("email"), "ann")));
        assertFalse(call(stub, 5));
        // One result only, the one from code 8.
        assertEquals(1, stub.results.size());
    }

    @Test
    public void signInReachesTheServiceAndTheAnswerComesBack() throws Exception {
        SignInServiceStandIn service = new SignInServiceStandIn();
        Recorder callbacks = new Recorder();
        // SignInServiceStandIn records the request it receives and answers the callbacks with
        // SIGN_IN_UNAVAILABLE, so the test checks both directions.
        new SignInServiceProxy(service).signIn(new SignInResponse(3, new AccountRequest()), callbacks);
        assertEquals(3, service.getLastRequest().version);
        assertNotNull(service.getLastRequest().accountRequest);
        assertEquals(SignInServiceStandIn.SIGN_IN_UNAVAILABLE, callbacks.results.get(0).getConnectionResult().getErrorCode());
    }
}
