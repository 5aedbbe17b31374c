package app.view.gesture;

import android.graphics.Insets;
import android.view.WindowInsets;

public final class WindowInsetsHelper {

    /**
     * Returns the insets for typeMask, as WindowInsets.getInsets does.
     */
    public static Insets getInsets(WindowInsets insets, int typeMask) {
        return insets.getInsets(typeMask);
    }
}
