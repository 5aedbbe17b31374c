/*
 * Contract notified when a View is updated, hidden or shown.
 */
package app.view.gesture;

import android.view.View;

public interface ViewCallback {
    void onViewUpdated(View view);
    void onViewHidden(View view);
    void onViewShown(View view);
}
