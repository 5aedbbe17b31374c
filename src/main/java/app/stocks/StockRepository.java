/*
 * Process-wide holder of the stock database and the suggestion loader. Creating the single
 * instance opens the database and starts a thread that seeds two default watch entries, then sets
 * initialized. whenReady waits for that flag on its own thread, and refresh does nothing until it
 * is set. After that, refresh runs at most one snapshot refresh and one suggestion load at a time;
 * each is guarded by an atomic flag that its completion callback clears.
 */
package app.stocks;

import android.content.Context;

import androidx.room.Room;

import java.util.concurrent.atomic.AtomicBoolean;

import galneza.tonypeng.largestocksse.db.StockDatabase;

import galneza.tonypeng.largestocksse.db.entity.WatchingEntity;

import app.stock.sse.StockSuggestionLoader;

import app.callback.ResultCallback;

public class StockRepository {

    private final StockSuggestionLoader dataSource ;
    private final StockDatabase database;

    private final boolean ready = false;
    /**
     * Set once seeding finishes, whether or not any rows were inserted; both awaitReady and
     * refresh read it.
     */
    private final AtomicBoolean initialized = new AtomicBoolean(false);
    /**
     * True while a snapshot refresh is running; onRefreshDone clears it.
     */
    private final AtomicBoolean refreshing = new AtomicBoolean(false);
    /**
     * Package-visible so that ResetCallback can clear it when a suggestion load ends.
     */
    final AtomicBoolean syncing = new AtomicBoolean(false);
    private final AtomicBoolean pending = new AtomicBoolean(false);

    public StockDatabase getDatabase() {
        return database;
    }

    private static StockRepository instance;
    private Context context;

    private StockRepository(Context context) {
        this.context = context;
        // The name "StockDatabase" fixes the database file Room opens, so renaming it would start
        // from an empty database.
        database = Room.databaseBuilder(this.context.getApplicationContext(),
                StockDatabase.class, "StockDatabase").build();
        dataSource = new StockSuggestionLoader(this.context);
        // Seeding runs on another thread, so getInstance returns before the defaults exist;
        // callers that need them use whenReady.
        startInitialization();
    }

    private void startInitialization() {
        Thread thread  = new Thread( () -> seedDefaults());
        thread.start();
    }

    public static StockRepository getInstance(Context context){
        if(instance==null){
            // The stored instance keeps the application context rather than the caller's context,
            // so it does not hold an activity alive.
            instance = new StockRepository(context.getApplicationContext());
        }
        return instance;
    }

    private void seedDefaults() {
        // Ensure default data exists
        if (initialized.get() == true) {
            // Already ready initialized, skip seeding default values
        } else {
            // The two defaults are inserted only when no watch entry with code "000001" exists, as
            // in a newly created database.
            WatchingEntity tmp = database.getWatchingDao().getByCode("000001");
            if (tmp == null) {
                database.getWatchingDao().insert(
                    new WatchingEntity("000001", "上证指数", 0),
                    new WatchingEntity("600000", "浦发银行", 0)
                );
            }
        }
        initialized.set(true);
    }

    private void awaitReady(ResultCallback callback) {
        // Polls every 10 milliseconds. An interruption is printed and the loop keeps waiting, and
        // the callback always receives true.
        while(initialized.get() == false) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        if (callback != null) {
            callback.onResult(true);
        }
    }

    public void whenReady(ResultCallback callback) {
        Thread thread = new Thread(() -> awaitReady(callback));
        thread.start();
    }

    /**
     * The success value is ignored; the flag is cleared either way, so the next refresh can start
     * another snapshot refresh.
     */
    private void onRefreshDone(boolean success) {
        refreshing.set(false);
    }
    private void refresh() {
        // Skip until the default data has been seeded
        if (!initialized.get()) {
            return;
        }

        // compareAndSet lets only one snapshot refresh run at a time. A call made meanwhile skips
        // this step but still tries the suggestion load below.
        if (refreshing.compareAndSet(false, true)){
            dataSource.startSnapshotRefresh((t) -> onRefreshDone(t));
        }

        // Avoid overflowing requests from suggestion loading.
        if (syncing.compareAndSet(false, true)) {
            dataSource.loadSuggestions(new ResetCallback(this));
        }
    }

    public void refreshAsync() {
        // Each call runs refresh on a new thread, so the atomic flags inside refresh are what stop
        // work from overlapping.
        Thread thread = new Thread(() -> refresh());
        thread.start();
    }
}
