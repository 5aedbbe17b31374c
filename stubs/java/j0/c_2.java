// Stand-in for Room's runtime (shrunk names), written for this project: database helpers
// (j0.c_2).
package j0;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;

public final class c_2 {
    private c_2() {
    }

    /**
     * Runs the query on the database (opening it if needed) and returns its cursor. The cursor
     * reads the rows in windows, so maybeCopy asks for nothing more here.
     */
    public static Cursor b(RoomDatabase db, h0.d_2 query, boolean maybeCopy,
            CancellationSignal cancellationSignal) {
        // Room copies a windowed cursor into memory when maybeCopy is set and the rows overflow
        // one window; this stub never copies.
        return db.query(query, cancellationSignal);
    }

    /**
     * Drops the triggers that keep Room's full-text tables in step with their content tables
     * (named room_fts_content_sync_...), as a migration must before it changes those tables.
     */
    public static void a(k0.b_2 db) {
        final List<String> triggers = new ArrayList<>();
        try (Cursor cursor = db.query("SELECT name FROM sqlite_master WHERE type = ? AND name LIKE ?",
                new Object[] {"trigger", "room_fts_content_sync_%"}, null)) {
            while (cursor.moveToNext()) {
                triggers.add(cursor.getString(0));
            }
        }
        for (String trigger : triggers) {
            db.h("DROP TRIGGER IF EXISTS `" + trigger.replace("`", "``") + "`");
        }
    }
}
