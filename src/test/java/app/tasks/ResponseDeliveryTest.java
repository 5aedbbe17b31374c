/*
 * Checks how ResponseListenerHolder delivers a failure. It posts the delivery to the executor it
 * was given, and the listener runs while holding the holder's lock. A null listener drops the
 * failure, and a supplier that yields null makes onFailedResponse throw NullPointerException.
 */
package app.tasks;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResponseDeliveryTest {

    @Test
    public void failureReachesTheListenerUnderTheLockOrIsDropped() {
        List<Runnable> posted = new ArrayList<>();
        List<Exception> received = new ArrayList<>();
        // A one-element array lets the listener lambda refer to the holder, which is assigned
        // after the lambda is built.
        ResponseListenerHolder[] holder = new ResponseListenerHolder[1];
        holder[0] = new ResponseListenerHolder(posted::add, e -> {
            assertTrue(Thread.holdsLock(ResponseListenerHolder.getLock(holder[0])));
            received.add(e);
        });
        Exception error = new Exception("failed");
        holder[0].onFailedResponse(() -> error);
        // Nothing arrives until the posted task runs.
        assertTrue(received.isEmpty());
        posted.get(0).run();
        assertEquals(Collections.singletonList(error), received);
        // Runs inline with a null listener; reaching the end without an exception is the check.
        new ResponseListenerHolder(Runnable::run, null).onFailedResponse(() -> error);
    }

    @Test(expected = NullPointerException.class)
    public void failureWithoutExceptionThrows() {
        // fail() would flag any delivery, so the expected exception must be thrown before the
        // listener is reached.
        new ResponseListenerHolder(Runnable::run, e -> fail()).onFailedResponse(() -> null);
    }
}
