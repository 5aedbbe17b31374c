/*
 * Returns the mandatory system gesture insets read directly from the given WindowInsets.
 */
package app.view.gesture;

import android.graphics.Insets;
import android.view.WindowInsets;

public final class MandatoryGestureInsets {

    public static Insets getMandatoryGestureInsets(WindowInsets insets) {
        return insets.getMandatorySystemGestureInsets();
    }
}
