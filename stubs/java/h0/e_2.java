// Stand-in for Room's runtime (shrunk names), written for this project: a statement whose SQL is
// fixed for the life of its DAO (h0.e_2). The insert and delete adapters build on it.
package h0;

import androidx.room.RoomDatabase;

/**
 * A statement on the database; d() gives its SQL.
 */
public abstract class e_2 {
    protected final RoomDatabase database;

    public e_2(RoomDatabase database) {
        this.database = database;
    }

    public abstract String d();

    /**
     * Compiles d() on the open database (opening it if needed); the caller closes it.
     */
    protected k0.b_2.Statement compile() {
        // A new statement is compiled on every call, where Room's shared statement keeps one
        // compiled statement and hands it out again while it is free.
        return database.compileStatement(d());
    }
}
