/*
 * onResult carries only a boolean, so no error detail reaches the implementer.
 */
package app.callback;

/**
 * Reports whether an asynchronous step succeeded.
 */
public interface ResultCallback {
    void onResult(boolean success);
}
