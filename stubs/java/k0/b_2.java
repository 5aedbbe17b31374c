// Stand-in for Room's runtime (shrunk names), written for this project: the open database
// (k0.b_2), handing on to Android's own SQLiteDatabase.
package k0;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteProgram;
import android.database.sqlite.SQLiteStatement;
import android.os.CancellationSignal;

/**
 * An open SQLite database.
 */
public final class b_2 {
    private final SQLiteDatabase database;

    b_2(SQLiteDatabase database) {
        this.database = database;
    }

    SQLiteDatabase unwrap() {
        return database;
    }

    /**
     * Executes one SQL statement that returns no rows.
     */
    public void h(String sql) {
        database.execSQL(sql);
    }

    /**
     * Runs a query with its `?` values (Long, String or null, in order) bound by type.
     */
    public Cursor query(String sql, Object[] args, CancellationSignal cancellationSignal) {
        return database.rawQueryWithFactory((db, driver, editTable, query) -> {
            for (int index = 0; index < args.length; index++) {
                bind(query, index + 1, args[index]);
            }
            return new SQLiteCursor(driver, editTable, query);
        }, sql, null, null, cancellationSignal);
    }

    private static void bind(SQLiteProgram program, int index, Object value) {
        if (value == null) {
            program.bindNull(index);
        } else if (value instanceof Long) {
            program.bindLong(index, (Long) value);
        } else {
            // Any other value is cast to String and throws ClassCastException when it is not one,
            // while Room's binding also takes doubles, ints, booleans and byte arrays.
            program.bindString(index, (String) value);
        }
    }

    /**
     * Compiles a statement that writes; close it after use.
     */
    public Statement compileStatement(String sql) {
        return new Statement(database.compileStatement(sql));
    }

    public void beginTransaction() {
        database.beginTransaction();
    }

    public void setTransactionSuccessful() {
        database.setTransactionSuccessful();
    }

    public void endTransaction() {
        database.endTransaction();
    }

    public boolean inTransaction() {
        return database.inTransaction();
    }

    /**
     * A compiled writing statement.
     */
    public static final class Statement implements f_2 {
        private final SQLiteStatement statement;

        Statement(SQLiteStatement statement) {
            this.statement = statement;
        }

        @Override
        public void r(int index, long value) {
            statement.bindLong(index, value);
        }

        @Override
        public void n(int index) {
            statement.bindNull(index);
        }

        @Override
        public void i(int index, String value) {
            statement.bindString(index, value);
        }

        /**
         * Runs an INSERT; returns the new row id, or -1.
         */
        public long executeInsert() {
            return statement.executeInsert();
        }

        /**
         * Runs an UPDATE or DELETE; returns the number of rows it changed.
         */
        public int executeUpdateDelete() {
            return statement.executeUpdateDelete();
        }

        public void close() {
            statement.close();
        }
    }
}
