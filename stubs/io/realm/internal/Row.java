// Stands in for Realm Java 2.x (io.realm), not served as a usable build.
package io.realm.internal;

// One row of a Table, read and written in place
public class Row {
    private final Table table;
    private final long index;

    Row(Table table, long index) {
        this.table = table;
        this.index = index;
    }

    public Table getTable() {
        return table;
    }

    public long getIndex() {
        return index;
    }

    public boolean isAttached() {
        return index < table.size();
    }

    public String getString(long columnIndex) {
        return (String) table.getValue(columnIndex, index);
    }

    public long getLong(long columnIndex) {
        return (Long) table.getValue(columnIndex, index);
    }

    public void setNull(long columnIndex) {
        table.setNull(columnIndex, index, false);
    }

    public void setString(long columnIndex, String value) {
        table.setString(columnIndex, index, value, false);
    }

    public void setLong(long columnIndex, long value) {
        table.setLong(columnIndex, index, value, false);
    }
}
