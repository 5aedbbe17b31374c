// Stand-in for Room's runtime (shrunk names), written for this project: the schema of one table
// (j0.f_2), as an entity expects it or as PRAGMA reads it from the database.
package j0;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * A table's name, columns, foreign keys and indices. Two infos are equal when all four are.
 */
public final class f_2 {
    public final String name;
    public final Map<String, a_2> columns;
    public final Set<b_2> foreignKeys;
    public final Set<d_2> indices;

    public f_2(String name, Map<String, a_2> columns, Set<b_2> foreignKeys, Set<d_2> indices) {
        this.name = name;
        this.columns = columns;
        this.foreignKeys = foreignKeys;
        this.indices = indices;
    }

    /**
     * Reads the table's schema from PRAGMA table_info, foreign_key_list, index_list and
     * index_info. Only indices made by CREATE INDEX count (not those SQLite makes for UNIQUE or
     * PRIMARY KEY constraints). A missing table gives no columns.
     */
    public static f_2 a(k0.b_2 db, String table) {
        final Map<String, a_2> columns = new HashMap<>();
        try (Cursor cursor = pragma(db, "table_info", table)) {
            while (cursor.moveToNext()) {
                final String column = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                columns.put(column, new a_2(column,
                        cursor.getString(cursor.getColumnIndexOrThrow("type")),
                        cursor.getInt(cursor.getColumnIndexOrThrow("notnull")) != 0,
                        cursor.getInt(cursor.getColumnIndexOrThrow("pk")),
                        cursor.getString(cursor.getColumnIndexOrThrow("dflt_value")), 2));
            }
        }
        final Map<Integer, b_2> keysById = new TreeMap<>();
        try (Cursor cursor = pragma(db, "foreign_key_list", table)) {
            while (cursor.moveToNext()) {
                final int id = cursor.getInt(cursor.getColumnIndexOrThrow("id"));
                b_2 key = keysById.get(id);
                if (key == null) {
                    key = new b_2(cursor.getString(cursor.getColumnIndexOrThrow("table")),
                            cursor.getString(cursor.getColumnIndexOrThrow("on_delete")),
                            cursor.getString(cursor.getColumnIndexOrThrow("on_update")),
                            new ArrayList<>(), new ArrayList<>());
                    keysById.put(id, key);
                }
                // Rows come in seq order within each key.
                key.columnNames.add(cursor.getString(cursor.getColumnIndexOrThrow("from")));
                key.referenceColumnNames.add(cursor.getString(cursor.getColumnIndexOrThrow("to")));
            }
        }
        final Set<d_2> indices = new HashSet<>();
        final Map<String, Boolean> created = new TreeMap<>();
        try (Cursor cursor = pragma(db, "index_list", table)) {
            while (cursor.moveToNext()) {
                if ("c".equals(cursor.getString(cursor.getColumnIndexOrThrow("origin")))) {
                    created.put(cursor.getString(cursor.getColumnIndexOrThrow("name")),
                            cursor.getInt(cursor.getColumnIndexOrThrow("unique")) != 0);
                }
            }
        }
        for (Map.Entry<String, Boolean> index : created.entrySet()) {
            final Map<Integer, String> byPosition = new TreeMap<>();
            try (Cursor cursor = pragma(db, "index_info", index.getKey())) {
                while (cursor.moveToNext()) {
                    byPosition.put(cursor.getInt(cursor.getColumnIndexOrThrow("seqno")),
                            cursor.getString(cursor.getColumnIndexOrThrow("name")));
                }
            }
            indices.add(new d_2(index.getKey(), index.getValue(), new ArrayList<>(byPosition.values())));
        }
        return new f_2(table, columns, new HashSet<>(keysById.values()), indices);
    }

    /**
     * PRAGMA takes the table or index as a name, not as a `?` value, so it is quoted here.
     */
    private static Cursor pragma(k0.b_2 db, String pragma, String name) {
        return db.query("PRAGMA " + pragma + "(`" + name.replace("`", "``") + "`)", new Object[0], null);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof f_2)) {
            return false;
        }
        final f_2 other = (f_2) o;
        // Room skips the comparison of indices when either side has none recorded (null); here a
        // null set on one side makes the two infos unequal.
        return Objects.equals(name, other.name) && Objects.equals(columns, other.columns)
                && Objects.equals(foreignKeys, other.foreignKeys)
                && Objects.equals(indices, other.indices);
    }

    @Override
    public int hashCode() {
        // Room leaves the indices out of the hash; here they are part of it, in step with equals
        // above.
        return Objects.hash(name, columns, foreignKeys, indices);
    }

    /**
     * Columns, keys and indices sorted, so two infos print alike when they are equal.
     */
    @Override
    public String toString() {
        return "Table{name='" + name + "', columns=" + new TreeMap<>(columns).values()
                + ", foreignKeys=" + sorted(foreignKeys) + ", indices=" + sorted(indices) + "}";
    }

    private static Set<String> sorted(Set<?> items) {
        final Set<String> result = new TreeSet<>();
        for (Object item : items) {
            result.add(String.valueOf(item));
        }
        return result;
    }

    /**
     * A column. Equality compares the name, the type's affinity, NOT NULL and the position in
     * the primary key (0: not in it).
     */
    public static final class a_2 {
        public final String name;
        public final String type;
        public final String affinity;
        public final boolean notNull;
        public final int primaryKeyPosition;
        public final String defaultValue;
        /** 1: from the entity, 2: read from the database. */
        public final int createdFrom;

        public a_2(String name, String type, boolean notNull, int primaryKeyPosition,
                String defaultValue, int createdFrom) {
            this.name = name;
            this.type = type;
            this.affinity = affinity(type);
            this.notNull = notNull;
            this.primaryKeyPosition = primaryKeyPosition;
            this.defaultValue = defaultValue;
            this.createdFrom = createdFrom;
        }

        /**
         * SQLite's rules for the affinity of a declared type, taken in this order.
         */
        private static String affinity(String type) {
            final String upper = type == null ? "" : type.toUpperCase(Locale.ROOT);
            if (upper.contains("INT")) {
                return "INTEGER";
            }
            if (upper.contains("CHAR") || upper.contains("CLOB") || upper.contains("TEXT")) {
                return "TEXT";
            }
            if (upper.isEmpty() || upper.contains("BLOB")) {
                return "BLOB";
            }
            if (upper.contains("REAL") || upper.contains("FLOA") || upper.contains("DOUB")) {
                return "REAL";
            }
            return "NUMERIC";
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof a_2)) {
                return false;
            }
            final a_2 other = (a_2) o;
            // Room compares only whether a column is in the primary key on Android versions before
            // API 20; this stub always compares the exact position.
            return Objects.equals(name, other.name) && affinity.equals(other.affinity)
                    && notNull == other.notNull && primaryKeyPosition == other.primaryKeyPosition;
        }

        @Override
        public int hashCode() {
            return Objects.hash(name, affinity, notNull, primaryKeyPosition);
        }

        @Override
        public String toString() {
            return "Column{name='" + name + "', type='" + type + "', affinity='" + affinity
                    + "', notNull=" + notNull + ", primaryKeyPosition=" + primaryKeyPosition
                    + ", defaultValue='" + defaultValue + "'}";
        }
    }

    /**
     * A foreign key: the referenced table, the ON DELETE and ON UPDATE actions, and the columns
     * on both sides in order.
     */
    public static final class b_2 {
        public final String referenceTable;
        public final String onDelete;
        public final String onUpdate;
        public final List<String> columnNames;
        public final List<String> referenceColumnNames;

        public b_2(String referenceTable, String onDelete, String onUpdate,
                List<String> columnNames, List<String> referenceColumnNames) {
            this.referenceTable = referenceTable;
            this.onDelete = onDelete;
            this.onUpdate = onUpdate;
            this.columnNames = columnNames;
            this.referenceColumnNames = referenceColumnNames;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof b_2)) {
                return false;
            }
            final b_2 other = (b_2) o;
            return Objects.equals(referenceTable, other.referenceTable)
                    && Objects.equals(onDelete, other.onDelete)
                    && Objects.equals(onUpdate, other.onUpdate)
                    && Objects.equals(columnNames, other.columnNames)
                    && Objects.equals(referenceColumnNames, other.referenceColumnNames);
        }

        @Override
        public int hashCode() {
            return Objects.hash(referenceTable, onDelete, onUpdate, columnNames, referenceColumnNames);
        }

        @Override
        public String toString() {
            return "ForeignKey{referenceTable='" + referenceTable + "', onDelete='" + onDelete
                    + "', onUpdate='" + onUpdate + "', columnNames=" + columnNames
                    + ", referenceColumnNames=" + referenceColumnNames + "}";
        }
    }

    /**
     * An index: its name, whether it is UNIQUE, and its columns in order.
     */
    public static final class d_2 {
        public final String name;
        public final boolean unique;
        public final List<String> columns;

        public d_2(String name, boolean unique, List<String> columns) {
            this.name = name;
            this.unique = unique;
            this.columns = columns;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof d_2)) {
                return false;
            }
            final d_2 other = (d_2) o;
            // Room treats any two indices whose names both start with index_ as matching by name;
            // this stub needs the names to be identical.
            return Objects.equals(name, other.name) && unique == other.unique
                    && Objects.equals(columns, other.columns);
        }

        @Override
        public int hashCode() {
            return Objects.hash(name, unique, columns);
        }

        @Override
        public String toString() {
            return "Index{name='" + name + "', unique=" + unique + ", columns=" + columns + "}";
        }
    }
}
