/*
 * Delivers a failed task response to the listener held by a ResponseListenerHolder. run takes the
 * holder's lock and, if a listener is set, passes it the response's exception, which checkNotNull
 * requires to be non-null.
 */
package app.tasks;

import app.common.Preconditions;

final class ResponseDelivery implements Runnable {
    final ResponseListenerHolder owner;
    final TaskResponse response;

    ResponseDelivery(ResponseListenerHolder listenerHolder, TaskResponse taskResponse) {
        this.owner = listenerHolder;
        this.response = taskResponse;
    }

    @Override
    public final void run() {
        // Both the null check and the onFailure call read the listener while this lock is held; if
        // no listener is set, the response is dropped.
        synchronized (ResponseListenerHolder.getLock(this.owner)) {
            if (ResponseListenerHolder.getListener(this.owner) != null) {
                ResponseListenerHolder.getListener(this.owner).onFailure(Preconditions.checkNotNull(this.response.getException()));
            }
        }
    }
}
