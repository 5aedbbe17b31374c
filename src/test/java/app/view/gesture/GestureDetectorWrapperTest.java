/*
 * Checks under Robolectric that GestureDetectorWrapper passes a quick down-up to its listener as a
 * tap-up, and then as a confirmed single tap once the double-tap timeout has passed on the main
 * looper. It also checks that the three inset helpers read back exactly what a WindowInsets was
 * built with, for the mandatory-gesture and tappable-element types.
 */
package app.view.gesture;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Insets;
import android.os.Looper;
import android.os.SystemClock;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.WindowInsets;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GestureDetectorWrapperTest {

    @Test
    public void downUpPairIsASingleTap() {
        List<String> calls = new ArrayList<>();
        GestureDetectorWrapper wrapper = new GestureDetectorWrapper(RuntimeEnvironment.getApplication(),
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onSingleTapUp(MotionEvent e) {
                        calls.add("up");
                        return true;
                    }

                    @Override
                    public boolean onSingleTapConfirmed(MotionEvent e) {
                        calls.add("tap");
                        return true;
                    }
                });
        // Both events share the down time t. The up comes at t + 50 ms with no movement, well
        // before the long-press timeout, so the detector treats it as a tap.
        long t = SystemClock.uptimeMillis();
        wrapper.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // The up must be reported as handled for the tap to count.
        assertTrue(wrapper.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0)));
        // onSingleTapConfirmed fires only after the double-tap timeout passes with no second down.
        // Without advancing the looper by that much, calls would hold only "up".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getDoubleTapTimeout()));
        assertEquals(Arrays.asList("up", "tap"), calls);
    }

    @Test
    public void insetHelpersReturnTheGivenInsets() {
        Insets gestures = Insets.of(1, 2, 3, 4);
        Insets tappable = Insets.of(5, 6, 7, 8);
        // Each type gets different values (1 to 4, 5 to 8), so a helper that reads the wrong type
        // or mixes up the sides fails the equality check.
        WindowInsets insets = new WindowInsets.Builder()
                .setInsets(WindowInsets.Type.mandatorySystemGestures(), gestures)
                .setInsets(WindowInsets.Type.tappableElement(), tappable).build();
        assertEquals(gestures, MandatoryGestureInsets.getMandatoryGestureInsets(insets));
        assertEquals(tappable, TappableInsets.getTappableInsets(insets));
        // The generic helper, given the mandatory-gesture type, must agree with the dedicated one.
        assertEquals(gestures, WindowInsetsHelper.getInsets(insets, WindowInsets.Type.mandatorySystemGestures()));
    }
}
