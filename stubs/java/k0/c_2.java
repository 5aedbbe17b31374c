// Stand-in for Room's runtime (shrunk names), written for this project: the open helper (k0.c_2)
// with its configuration (c_2.b_2), its factory and its callback, handing on to Android's own
// SQLiteOpenHelper.
package k0;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the database file on first use and hands creation, upgrade and open to the callback.
 */
public final class c_2 {
    private final SQLiteOpenHelper helper;
    private k0.b_2 database;

    /**
     * The constructor reads callback.version at once, so a configuration built without a callback
     * fails here with a NullPointerException.
     */
    c_2(b_2 configuration) {
        final Callback callback = configuration.callback;
        helper = new SQLiteOpenHelper(configuration.context, configuration.name, null,
                callback.version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                callback.onCreate(wrap(db));
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                callback.onUpgrade(wrap(db), oldVersion, newVersion);
            }

            @Override
            public void onOpen(SQLiteDatabase db) {
                callback.onOpen(wrap(db));
            }
        };
    }

    private synchronized k0.b_2 wrap(SQLiteDatabase db) {
        if (database == null || database.unwrap() != db) {
            database = new k0.b_2(db);
        }
        return database;
    }

    /**
     * The open database, opening (and creating or checking) it on the first call.
     */
    public k0.b_2 getWritableDatabase() {
        return wrap(helper.getWritableDatabase());
    }

    /**
     * Creates open helpers (DatabaseConfiguration's field a).
     */
    public static final class Factory {
        public c_2 a(b_2 configuration) {
            return new c_2(configuration);
        }
    }

    /**
     * Told when the database file is created, upgraded or opened.
     */
    public abstract static class Callback {
        public final int version;

        protected Callback(int version) {
            this.version = version;
        }

        public abstract void onCreate(k0.b_2 db);

        public abstract void onUpgrade(k0.b_2 db, int oldVersion, int newVersion);

        public abstract void onOpen(k0.b_2 db);
    }

    /**
     * What to open: the context, the file name (null: in memory) and the callback.
     */
    public static final class b_2 {
        final Context context;
        final String name;
        final Callback callback;

        private b_2(Context context, String name, Callback callback) {
            this.context = context;
            this.name = name;
            this.callback = callback;
        }

        public static Builder a(Context context) {
            return new Builder(context);
        }

        /**
         * Collects the name (c) and the callback (b); a() builds the configuration.
         */
        public static final class Builder {
            private final Context context;
            private String name;
            private Callback callback;

            Builder(Context context) {
                this.context = context;
            }

            public Builder c(String name) {
                this.name = name;
                return this;
            }

            public Builder b(Callback callback) {
                this.callback = callback;
                return this;
            }

            /**
             * Builds without checking that a callback was set, unlike androidx.sqlite's
             * Configuration.Builder.build(), which throws IllegalArgumentException when the
             * callback is missing; here the missing callback only surfaces when c_2 is
             * constructed.
             */
            public b_2 a() {
                return new b_2(context, name, callback);
            }
        }
    }
}
