// Stand-in for Room's runtime (shrunk names), written for this project: cursor helpers (j0.b_2).
package j0;

import android.database.Cursor;

public final class b_2 {
    private b_2() {
    }

    /**
     * The index of column in the cursor; throws IllegalArgumentException when it is missing.
     */
    public static int b(Cursor cursor, String column) {
        // Unlike Room, this does not retry with the column name in backquotes.
        return cursor.getColumnIndexOrThrow(column);
    }
}
