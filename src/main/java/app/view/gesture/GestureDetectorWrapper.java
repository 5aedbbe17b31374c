package app.view.gesture;

import android.content.Context;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Callers see only onTouchEvent; the platform GestureDetector stays behind GestureDelegate.
 */
public final class GestureDetectorWrapper {

    private final GestureDelegate delegate;

    /**
     * 构建包装器。
     *
     * @param context 上下文
     * @param listener 手势监听器实例
     */
    public GestureDetectorWrapper(Context context, GestureDetector.OnGestureListener listener) {
        this(context, listener, null);
    }

    /**
     * With a null handler, GestureDetector uses the current thread's Looper, so build it on a
     * thread that has one.
     */
    public GestureDetectorWrapper(Context context, GestureDetector.OnGestureListener listener, Handler handler) {
        delegate = new GestureDetectorImpl(context, listener, handler);
    }

    /**
     * Forwards touch events to the wrapped detector.
     *
     * @param event the motion event to forward
     * @return the result of the wrapped detector
     */
    public boolean onTouchEvent(MotionEvent event) {
        return delegate.onTouchEvent(event);
    }

    interface GestureDelegate {
        boolean onTouchEvent(MotionEvent event);
    }

    /**
     * The only GestureDelegate here; it passes every event unchanged to GestureDetector.
     */
    static class GestureDetectorImpl implements GestureDelegate {
        private final GestureDetector detector;

        GestureDetectorImpl(Context context, GestureDetector.OnGestureListener listener, Handler handler) {
            detector = new GestureDetector(context, listener, handler);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            return detector.onTouchEvent(event);
        }
    }
}
