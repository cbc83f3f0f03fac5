// Stands in for Realm Java 2.x (io.realm), not served as a usable build.
package io.realm.internal;

import io.realm.RealmFieldType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

// A table held in memory: column names/types and a list of rows of values.
public class Table {
    // nativePtr -> table (the index in this list is the pointer)
    private static final List<Table> tables = new ArrayList<Table>();

    private final String name;
    private final long nativePtr;
    private final List<String> columnNames = new ArrayList<String>();
    private final List<RealmFieldType> columnTypes = new ArrayList<RealmFieldType>();
    private final List<Boolean> columnNullable = new ArrayList<Boolean>();
    private final List<Object[]> rows = new ArrayList<Object[]>();

    /**
     * The pointer is this table's index in a static list that is never trimmed, not native memory,
     * so each table lives until the process ends.
     */
    Table(String name) {
        this.name = name;
        synchronized (tables) {
            nativePtr = tables.size();
            tables.add(this);
        }
    }

    private static Table of(long nativePtr) {
        synchronized (tables) {
            return tables.get((int) nativePtr);
        }
    }

    public long addColumn(RealmFieldType type, String name, boolean isNullable) {
        columnNames.add(name);
        columnTypes.add(type);
        columnNullable.add(isNullable);
        for (int i = 0; i < rows.size(); i++) {
            Object[] row = Arrays.copyOf(rows.get(i), columnNames.size());
            row[row.length - 1] = defaultValue(row.length - 1);
            rows.set(i, row);
        }
        return columnNames.size() - 1;
    }

    // Only "" (no primary key) is used, so there is nothing to enforce
    public void setPrimaryKey(String columnName) {
    }

    public long getColumnCount() {
        return columnNames.size();
    }

    public String getColumnName(long columnIndex) {
        return columnNames.get((int) columnIndex);
    }

    public RealmFieldType getColumnType(long columnIndex) {
        return columnTypes.get((int) columnIndex);
    }

    public boolean isColumnNullable(long columnIndex) {
        return columnNullable.get((int) columnIndex);
    }

    public String getName() {
        return name;
    }

    public long getNativePtr() {
        return nativePtr;
    }

    public long getColumnIndex(String columnName) {
        return columnNames.indexOf(columnName);
    }

    public long size() {
        return rows.size();
    }

    public long addEmptyRow() {
        Object[] row = new Object[columnNames.size()];
        for (int i = 0; i < row.length; i++) {
            row[i] = defaultValue(i);
        }
        rows.add(row);
        return rows.size() - 1;
    }

    public Row getUncheckedRow(long index) {
        return new Row(this, index);
    }

    public Object getValue(long columnIndex, long rowIndex) {
        return rows.get((int) rowIndex)[(int) columnIndex];
    }

    public void setNull(long columnIndex, long rowIndex, boolean isDefault) {
        if (!isColumnNullable(columnIndex)) {
            throw new IllegalArgumentException("Trying to set a non-nullable field '" + getColumnName(columnIndex) + "' to null.");
        }
        rows.get((int) rowIndex)[(int) columnIndex] = null;
    }

    /**
     * Stores null without a nullability check and ignores isDefault; Realm's Table rejects null
     * for a non-nullable column, and, unlike every setter here, throws when changed outside a
     * write transaction.
     */
    public void setString(long columnIndex, long rowIndex, String value, boolean isDefault) {
        rows.get((int) rowIndex)[(int) columnIndex] = value;
    }

    public void setLong(long columnIndex, long rowIndex, long value, boolean isDefault) {
        rows.get((int) rowIndex)[(int) columnIndex] = value;
    }

    private Object defaultValue(int columnIndex) {
        if (columnNullable.get(columnIndex)) {
            return null;
        }
        return columnTypes.get(columnIndex) == RealmFieldType.INTEGER ? 0L : "";
    }

    public static long nativeAddEmptyRow(long nativeTablePtr, long rows) {
        Table table = of(nativeTablePtr);
        long first = table.size();
        for (long i = 0; i < rows; i++) {
            table.addEmptyRow();
        }
        return first;
    }

    public static void nativeSetString(long nativeTablePtr, long columnIndex, long rowIndex, String value, boolean isDefault) {
        of(nativeTablePtr).setString(columnIndex, rowIndex, value, isDefault);
    }

    public static void nativeSetLong(long nativeTablePtr, long columnIndex, long rowIndex, long value, boolean isDefault) {
        of(nativeTablePtr).setLong(columnIndex, rowIndex, value, isDefault);
    }
}
