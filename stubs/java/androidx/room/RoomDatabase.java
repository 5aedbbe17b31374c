// Stand-in for Room's runtime (shrunk names), written for this project: the base of the generated
// database class (androidx.room.RoomDatabase), handing on to Android's own SQLite.
package androidx.room;

import android.database.Cursor;
import android.os.CancellationSignal;
import android.os.Looper;

import java.util.List;

/**
 * Opens the file on first use. Transactions are c() begin, t() mark successful, g() end; when the
 * outermost one ends, the invalidation tracker re-runs the live queries.
 */
public abstract class RoomDatabase {
    /** The open database, set by the generated open callback. */
    protected volatile k0.b_2 a;

    /** Callbacks told of creation, destructive migration and opening; none are added here. */
    protected List<Callback> h;

    private k0.c_2 openHelper;
    private InvalidationTracker invalidationTracker;

    void init(DatabaseConfiguration configuration) {
        openHelper = createOpenHelper(configuration);
        invalidationTracker = createInvalidationTracker();
    }

    protected abstract k0.c_2 createOpenHelper(DatabaseConfiguration config);

    protected abstract InvalidationTracker createInvalidationTracker();

    /**
     * Called by the open callback once the database is open; the tracker needs nothing from it.
     */
    protected void o(k0.b_2 db) {
    }

    /**
     * Throws when called on the main thread.
     */
    public void b() {
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread: a query"
                    + " may block the screen for a long time; run it on another thread.");
        }
    }

    /**
     * Begins a transaction on this thread (nested ones join it).
     */
    public void c() {
        // No main-thread check happens here, unlike Room's beginTransaction, which asserts that it
        // is off the main thread.
        open().beginTransaction();
    }

    /**
     * Marks the innermost transaction of this thread successful.
     */
    public void t() {
        open().setTransactionSuccessful();
    }

    /**
     * Ends the innermost transaction of this thread; when the outermost one ends, it commits (if
     * it and every inner one were marked successful) and the live queries run again.
     */
    public void g() {
        final k0.b_2 db = open();
        db.endTransaction();
        // Unlike Room, which reruns only queries whose tables changed after a commit, this
        // notifies every observed query whenever the outermost transaction ends, even after a
        // rollback or when nothing was written.
        if (!db.inTransaction()) {
            invalidationTracker.notifyWritten();
        }
    }

    public InvalidationTracker i() {
        return invalidationTracker;
    }

    /**
     * Runs the query with its bound values.
     */
    public Cursor query(h0.d_2 query, CancellationSignal cancellationSignal) {
        return open().query(query.getSql(), query.getArgs(), cancellationSignal);
    }

    /**
     * Compiles a writing statement; the caller closes it.
     */
    public k0.b_2.Statement compileStatement(String sql) {
        return open().compileStatement(sql);
    }

    /**
     * The open database; the first call opens the file (creating or checking it).
     */
    private k0.b_2 open() {
        return openHelper.getWritableDatabase();
    }

    /**
     * Told when the database is created (a), dropped by a destructive migration (b) and opened
     * (c).
     */
    public abstract static class Callback {
        public void a(k0.b_2 db) {
        }

        public void b(k0.b_2 db) {
        }

        public void c(k0.b_2 db) {
        }
    }
}
