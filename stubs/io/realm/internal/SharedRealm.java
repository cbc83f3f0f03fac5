// Stands in for Realm Java 2.x (io.realm), not served as a usable build.
package io.realm.internal;

import io.realm.RealmConfiguration;

import java.util.HashMap;
import java.util.Map;

// The data of one Realm, kept in memory for the life of the process, one per configuration name.
public final class SharedRealm {
    private static final Map<String, SharedRealm> stores = new HashMap<String, SharedRealm>();

    private final String path;
    private final Map<String, Table> tables = new HashMap<String, Table>();
    private boolean inTransaction;

    private SharedRealm(String path) {
        this.path = path;
    }

    public static SharedRealm getInstance(RealmConfiguration configuration) {
        synchronized (stores) {
            SharedRealm sharedRealm = stores.get(configuration.getPath());
            if (sharedRealm == null) {
                sharedRealm = new SharedRealm(configuration.getPath());
                stores.put(configuration.getPath(), sharedRealm);
            }
            return sharedRealm;
        }
    }

    public boolean hasTable(String name) {
        return tables.containsKey(name);
    }

    // Created when missing
    public Table getTable(String name) {
        Table table = tables.get(name);
        if (table == null) {
            table = new Table(name);
            tables.put(name, table);
        }
        return table;
    }

    public String getPath() {
        return path;
    }

    public void beginTransaction() {
        inTransaction = true;
    }

    public void commitTransaction() {
        inTransaction = false;
    }

    public boolean isInTransaction() {
        return inTransaction;
    }
}
