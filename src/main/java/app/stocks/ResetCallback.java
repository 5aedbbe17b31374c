/*
 * Clears the repository's syncing flag when a suggestion load reports back, whether it succeeded
 * or not, so that the next refresh can start another load.
 */
package app.stocks;

import app.callback.ResultCallback;

class ResetCallback implements ResultCallback {
    final StockRepository repository;
    ResetCallback(StockRepository rep) {
        repository = rep;
    }
    @Override
    public void onResult(boolean success) {
        repository.syncing.set(false);
    }
}
