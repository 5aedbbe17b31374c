package app.view.gesture;

import android.graphics.Insets;
import android.view.WindowInsets;

public final class WindowInsetsHelper {

    /**
     * Returns the insets for type mask y, as WindowInsets.getInsets does.
     */
    public static Insets getInsets(WindowInsets x, int y) {
        return x.getInsets(y);
    }
}
