/*
 * Single-method listener that receives a View once it is ready.
 */
package app.view.gesture;

import android.view.View;

public interface ViewReadyListener {

    void onViewReady(View view);
}
