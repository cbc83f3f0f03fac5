// Stands in for Realm Java 2.x (io.realm), not served as a usable build.
package io.realm;

import io.realm.internal.SharedRealm;
import io.realm.internal.Row;

import java.util.List;

public abstract class BaseRealm {
    final long threadId;
    final RealmConfiguration configuration;
    final SharedRealm sharedRealm;
    final RealmSchema schema;

    // What a proxy being constructed reads in its constructor
    static final ThreadLocal<RealmObjectContext> objectContext = new ThreadLocal<RealmObjectContext>() {
        @Override
        protected RealmObjectContext initialValue() {
            return new RealmObjectContext();
        }
    };

    BaseRealm(RealmConfiguration configuration) {
        this.threadId = Thread.currentThread().getId();
        this.configuration = configuration;
        this.sharedRealm = SharedRealm.getInstance(configuration);
        this.schema = new RealmSchema(sharedRealm);
    }

    public void beginTransaction() {
        checkIfValid();
        // Only raises a flag, so a second begin does not throw as Realm does for nested write
        // transactions, and nothing is locked.
        sharedRealm.beginTransaction();
    }

    protected void checkIfValid() {
        if (threadId != Thread.currentThread().getId()) {
            throw new IllegalStateException("Realm access from incorrect thread. Realm objects can only be accessed on the thread they were created.");
        }
    }

    public void commitTransaction() {
        checkIfValid();
        sharedRealm.commitTransaction();
    }

    public String getPath() {
        // Returns just the configuration name in this stub; Realm returns the absolute path of the
        // Realm file.
        return configuration.getPath();
    }

    public boolean isInTransaction() {
        return sharedRealm.isInTransaction();
    }

    static final class RealmObjectContext {
        private BaseRealm realm;
        private Row row;
        private io.realm.internal.ColumnInfo columnInfo;
        private boolean acceptDefaultValue;
        private List<String> excludeFields;

        void set(BaseRealm realm, Row row, io.realm.internal.ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
            this.realm = realm;
            this.row = row;
            this.columnInfo = columnInfo;
            this.acceptDefaultValue = acceptDefaultValue;
            this.excludeFields = excludeFields;
        }

        void clear() {
            set(null, null, null, false, null);
        }

        boolean getAcceptDefaultValue() {
            return acceptDefaultValue;
        }

        io.realm.internal.ColumnInfo getColumnInfo() {
            return columnInfo;
        }

        List<String> getExcludeFields() {
            return excludeFields;
        }

        BaseRealm getRealm() {
            return realm;
        }

        Row getRow() {
            return row;
        }
    }
}
