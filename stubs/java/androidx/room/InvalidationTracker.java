// Stand-in for Room's runtime (shrunk names), written for this project: the invalidation
// tracker and its live queries (androidx.room.InvalidationTracker), on the served
// androidx.lifecycle.LiveData.
package androidx.room;

import androidx.lifecycle.LiveData;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * When a transaction ends, RoomDatabase tells the tracker, and the live queries that are observed
 * run again. This project has no views or full-text tables, so viewTables and shadowTablesMap are
 * empty and not used.
 */
public class InvalidationTracker {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(runnable -> {
        final Thread thread = new Thread(runnable, "live-query");
        thread.setDaemon(true);
        return thread;
    });

    private final RoomDatabase database;
    private final Set<LiveQuery<?>> observed = new CopyOnWriteArraySet<>();

    public InvalidationTracker(RoomDatabase database, Map<String, String> viewTables,
            Map<String, Set<String>> shadowTablesMap, String... tableNames) {
        // tableNames is ignored. Unlike Room, which reruns only queries on tables that were
        // written, every end of an outermost transaction here reruns every observed query.
        this.database = database;
    }

    /**
     * After a write: the observed live queries run again.
     */
    void notifyWritten() {
        for (LiveQuery<?> query : observed) {
            query.schedule();
        }
    }

    /**
     * A LiveData of the callable's result. It runs the callable on a background thread when it
     * becomes observed and after each write while observed, and posts the result; with
     * inTransaction the callable runs inside a transaction.
     */
    public <T> LiveData<T> d(String[] tableNames, boolean inTransaction, Callable<T> computeFunction) {
        // tableNames is ignored here too, so a live query is not tied to the tables it reads,
        // unlike Room's.
        return new LiveQuery<>(inTransaction, computeFunction);
    }

    private final class LiveQuery<T> extends LiveData<T> {
        private final boolean inTransaction;
        private final Callable<T> computeFunction;
        /** Set while a run is waiting to start, so writes in a burst queue one run. */
        private final AtomicBoolean queued = new AtomicBoolean();

        LiveQuery(boolean inTransaction, Callable<T> computeFunction) {
            this.inTransaction = inTransaction;
            this.computeFunction = computeFunction;
        }

        @Override
        protected void onActive() {
            observed.add(this);
            schedule();
        }

        @Override
        protected void onInactive() {
            observed.remove(this);
        }

        void schedule() {
            if (queued.compareAndSet(false, true)) {
                EXECUTOR.execute(this::run);
            }
        }

        /**
         * One run at a time; a write during a run queues the next one.
         */
        private synchronized void run() {
            queued.set(false);
            if (observed.contains(this)) {
                postValue(compute());
            }
        }

        private T compute() {
            try {
                if (!inTransaction) {
                    return computeFunction.call();
                }
                database.c();
                try {
                    final T value = computeFunction.call();
                    database.t();
                    return value;
                } finally {
                    database.g();
                }
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException("Live query failed", e);
            }
        }
    }
}
