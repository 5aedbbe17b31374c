/*
 * Empty ViewCallback implementation, so subclasses override only the events they need.
 */
package app.view.gesture;

import android.view.View;

public class ViewCallbackAdapter implements ViewCallback {
    @Override
    public void onViewUpdated(View view) {
    }

    @Override
    public void onViewShown(View view) {
    }

    @Override
    public void onViewHidden(View view) {
    }
}
