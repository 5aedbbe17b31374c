/*
 * Pairs a failure listener with the executor that delivers to it. onFailedResponse wraps each
 * response in a ResponseDelivery posted to that executor, and the static accessors give the
 * delivery the holder's lock and listener.
 */
package app.tasks;

import java.util.concurrent.Executor;

/**
 * Holds a failure listener and the executor it is called on. ResponseDelivery calls the listener
 * while holding this holder's lock.
 */
public final class ResponseListenerHolder {
    /**
     * Each holder has its own lock, reachable only through the package-private getLock.
     */
    private final Object lock = new Object();
    private final Executor executor;
    private final FailureListener listener;

    /**
     * @param executor runs each delivery
     * @param listener receives failures; null drops them
     */
    public ResponseListenerHolder(Executor executor, FailureListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    static Object getLock(ResponseListenerHolder holder) {
        return holder.lock;
    }

    static FailureListener getListener(ResponseListenerHolder holder) {
        return holder.listener;
    }

    /**
     * Posts the delivery of a failed response to the listener on the executor.
     */
    public void onFailedResponse(TaskResponse response) {
        this.executor.execute(new ResponseDelivery(this, response));
    }
}
