// Stand-in for Room's runtime (shrunk names), written for this project: the delete or update
// adapter (h0.a_2). The caller runs it inside a transaction.
package h0;

import androidx.room.RoomDatabase;

/**
 * Runs the delete or update SQL of d() for one entity, with the values g() binds.
 */
public abstract class a_2<T> extends e_2 {

    public a_2(RoomDatabase database) {
        super(database);
    }

    public abstract void g(k0.f_2 stmt, T value);

    /**
     * Returns the number of rows changed.
     */
    public final int h(T entity) {
        final k0.b_2.Statement statement = compile();
        try {
            g(statement, entity);
            return statement.executeUpdateDelete();
        } finally {
            statement.close();
        }
    }
}
