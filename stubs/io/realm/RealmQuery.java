// Stands in for Realm Java 2.x (io.realm), not served as a usable build.
package io.realm;

import io.realm.internal.Table;

import java.util.ArrayList;
import java.util.List;

public class RealmQuery<E extends RealmModel> {
    private final Realm realm;
    private final Class<E> clazz;
    private final Table table;
    private final List<Long> columns = new ArrayList<Long>();
    private final List<Object> values = new ArrayList<Object>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
        this.table = realm.getTable(clazz);
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        long column = table.getColumnIndex(fieldName);
        if (column == -1) {
            throw new IllegalArgumentException("Field '" + fieldName + "' does not exist.");
        }
        columns.add(column);
        values.add(value);
        return this;
    }

    public E findFirst() {
        realm.checkIfValid();
        for (long row = 0; row < table.size(); row++) {
            if (matches(row)) {
                return realm.get(clazz, row);
            }
        }
        return null;
    }

    public RealmResults<E> findAll() {
        realm.checkIfValid();
        List<Long> rows = new ArrayList<Long>();
        for (long row = 0; row < table.size(); row++) {
            if (matches(row)) {
                rows.add(row);
            }
        }
        // The row indices are fixed at this call, whereas Realm's results update live as the table
        // changes.
        return new RealmResults<E>(realm, clazz, rows);
    }

    private boolean matches(long row) {
        for (int i = 0; i < columns.size(); i++) {
            Object value = table.getValue(columns.get(i), row);
            if (value == null ? values.get(i) != null : !value.equals(values.get(i))) {
                return false;
            }
        }
        return true;
    }
}
