// Stands in for Realm Java 2.x (io.realm; shrunk names as the generated proxy calls them), not served as a usable build.
package io.realm.internal;

import io.realm.exceptions.RealmMigrationNeededException;

import java.util.Map;

// ColumnInfo: column indices of one model class
public abstract class b_2 implements Cloneable {
    private Map<String, Long> indicesMap;

    // getValidColumnIndex
    protected final long e(String realmPath, Table table, String className, String columnName) {
        long columnIndex = table.getColumnIndex(columnName);
        if (columnIndex == -1) {
            throw new RealmMigrationNeededException(realmPath,
                    "Field '" + columnName + "' not found for type " + className);
        }
        return columnIndex;
    }

    // getIndicesMap
    public Map<String, Long> d() {
        return indicesMap;
    }

    // setIndicesMap
    protected final void g(Map<String, Long> indicesMap) {
        this.indicesMap = indicesMap;
    }

    // copyColumnInfoFrom
    public abstract void c(b_2 other);

    @Override
    public b_2 clone() {
        try {
            return (b_2) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }
}
