// Stand-in for Room's runtime (shrunk names), written for this project: what a database is built
// with (androidx.room.DatabaseConfiguration).
package androidx.room;

import android.content.Context;

/**
 * The open helper factory (a), the context (b) and the database's file name (c).
 */
public class DatabaseConfiguration {
    public final k0.c_2.Factory a;
    public final Context b;
    public final String c;

    DatabaseConfiguration(k0.c_2.Factory a, Context b, String c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
