// Stand-in for Room's runtime (shrunk names), written for this project: the insert adapter
// (h0.b_2). The caller runs it inside a transaction.
package h0;

import androidx.room.RoomDatabase;

import java.util.Arrays;

/**
 * Runs the insert SQL of d() once per entity, with the values g() binds.
 */
public abstract class b_2<T> extends e_2 {

    public b_2(RoomDatabase database) {
        super(database);
    }

    public abstract void g(k0.f_2 stmt, T value);

    /**
     * Inserts each entity of the list.
     */
    public final void h(Iterable<? extends T> entities) {
        final k0.b_2.Statement statement = compile();
        try {
            for (T entity : entities) {
                g(statement, entity);
                statement.executeInsert();
            }
        } finally {
            statement.close();
        }
    }

    /**
     * Inserts each entity of the array.
     */
    public final void j(T[] entities) {
        h(Arrays.asList(entities));
    }
}
