// Stand-in for Room's runtime (shrunk names), written for this project: the callback that creates,
// checks and opens the database file (androidx.room.RoomOpenHelper).
package androidx.room;

import android.database.Cursor;

/**
 * On create: the delegate's a (tables) then c. On open: the identity hash stored in
 * room_master_table must be this schema's, the delegate's g must find the tables as the entities
 * expect them, then d. A version change fails: this project has no migrations.
 */
public class RoomOpenHelper extends k0.c_2.Callback {
    private final DatabaseConfiguration configuration;
    private final Delegate delegate;
    private final String identityHash;
    private final String legacyHash;

    public RoomOpenHelper(DatabaseConfiguration configuration, Delegate delegate,
            String identityHash, String legacyHash) {
        super(delegate.version);
        this.configuration = configuration;
        this.delegate = delegate;
        this.identityHash = identityHash;
        this.legacyHash = legacyHash;
    }

    @Override
    public void onCreate(k0.b_2 db) {
        delegate.a(db);
        delegate.c(db);
    }

    @Override
    public void onUpgrade(k0.b_2 db, int oldVersion, int newVersion) {
        // Room runs the configured migrations here, or drops and recreates the tables when
        // destructive fallback is allowed; this stub always throws instead.
        throw new IllegalStateException("No migration from version " + oldVersion + " to "
                + newVersion + " of database " + configuration.c + " is given");
    }

    @Override
    public void onOpen(k0.b_2 db) {
        final String stored = storedIdentityHash(db);
        // A missing room_master_table gives null and so fails here, while Room in that case checks
        // the tables against the entities and then writes the identity hash.
        if (!identityHash.equals(stored) && !legacyHash.equals(stored)) {
            throw new IllegalStateException("Database " + configuration.c + " holds schema "
                    + stored + ", not " + identityHash
                    + ": the schema changed without a new version and migration");
        }
        // Room runs this check only when room_master_table is missing and after migrations, not on
        // every open as this stub does.
        final ValidationResult result = delegate.g(db);
        if (!result.valid) {
            throw new IllegalStateException("Database " + configuration.c
                    + " does not match the entities: " + result.message);
        }
        delegate.d(db);
    }

    /**
     * null when room_master_table or its row is missing.
     */
    private static String storedIdentityHash(k0.b_2 db) {
        try (Cursor cursor = db.query("SELECT count(*) FROM sqlite_master WHERE type = ? AND name = ?",
                new Object[] {"table", "room_master_table"}, null)) {
            if (!cursor.moveToFirst() || cursor.getInt(0) == 0) {
                return null;
            }
        }
        try (Cursor cursor = db.query("SELECT identity_hash FROM room_master_table WHERE id = ?",
                new Object[] {42L}, null)) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    /**
     * The generated part: the schema of one version and what to do around creation, opening and
     * migration.
     */
    public abstract static class Delegate {
        public final int version;

        public Delegate(int version) {
            this.version = version;
        }

        /** Creates all tables. */
        public abstract void a(k0.b_2 db);

        /** Drops all tables. */
        public abstract void b(k0.b_2 db);

        /** After the tables are created. */
        protected abstract void c(k0.b_2 db);

        /** After the database is opened and checked. */
        public abstract void d(k0.b_2 db);

        /** Before a migration. */
        public abstract void e(k0.b_2 db);

        /** After a migration. */
        public abstract void f(k0.b_2 db);

        /** Checks the tables against the entities. */
        protected abstract ValidationResult g(k0.b_2 db);
    }

    /**
     * Whether the tables match, and if not, a message saying how.
     */
    public static class ValidationResult {
        public final boolean valid;
        public final String message;

        public ValidationResult(boolean valid, String message) {
            this.valid = valid;
            this.message = message;
        }
    }
}
