/*
 * Returns the tappable element insets read directly from the given WindowInsets.
 */
package app.view.gesture;

import android.graphics.Insets;
import android.view.WindowInsets;

public final class TappableInsets {

    public static Insets getTappableInsets(WindowInsets insets) {
        return insets.getTappableElementInsets();
    }
}
