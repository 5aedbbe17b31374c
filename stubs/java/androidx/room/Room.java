// Stand-in for Room's runtime (shrunk names), written for this project: the entry point
// (androidx.room.Room).
package androidx.room;

import android.content.Context;

public final class Room {
    private Room() {
    }

    /**
     * A builder of the database klass stored in the file name; build() creates klass's generated
     * subclass, named klass's name plus "_Impl".
     */
    public static <T extends RoomDatabase> Builder<T> databaseBuilder(Context context,
            Class<T> klass, String name) {
        // The name is not checked here, unlike Room, which throws IllegalArgumentException for a
        // null or blank name.
        return new Builder<>(context, klass, name);
    }

    public static final class Builder<T extends RoomDatabase> {
        private final Context context;
        private final Class<T> klass;
        private final String name;

        Builder(Context context, Class<T> klass, String name) {
            this.context = context;
            this.klass = klass;
            this.name = name;
        }

        /**
         * Creates the database object; the file is opened on its first use.
         */
        public T build() {
            final String implName = klass.getName() + "_Impl";
            final T database;
            try {
                database = klass.cast(Class.forName(implName, true, klass.getClassLoader())
                        .getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot create " + implName + " for " + klass.getName(), e);
            }
            database.init(new DatabaseConfiguration(new k0.c_2.Factory(), context, name));
            return database;
        }
    }
}
