// Stands in for Realm Java 2.x (io.realm; shrunk names as the generated proxy calls them), not served as a usable build.
package io.realm;

import io.realm.internal.SharedRealm;
import io.realm.internal.j;

import java.util.List;

// BaseRealm
public abstract class b_2 {
    // threadId
    final long a;
    final RealmConfiguration configuration;
    final SharedRealm sharedRealm;
    // schema
    final RealmSchema d;

    // objectContext: what a proxy being constructed reads in its constructor
    static final ThreadLocal<e_2> h_3 = new ThreadLocal<e_2>() {
        @Override
        protected e_2 initialValue() {
            return new e_2();
        }
    };

    b_2(RealmConfiguration configuration) {
        this.a = Thread.currentThread().getId();
        this.configuration = configuration;
        this.sharedRealm = SharedRealm.getInstance(configuration);
        this.d = new RealmSchema(sharedRealm);
    }

    // beginTransaction
    public void a() {
        d();
        sharedRealm.beginTransaction();
    }

    // checkIfValid
    protected void d() {
        if (a != Thread.currentThread().getId()) {
            throw new IllegalStateException("Realm access from incorrect thread. Realm objects can only be accessed on the thread they were created.");
        }
    }

    // commitTransaction
    public void f() {
        d();
        sharedRealm.commitTransaction();
    }

    // getPath
    public String m() {
        return configuration.getPath();
    }

    // isInTransaction
    public boolean p() {
        return sharedRealm.isInTransaction();
    }

    // RealmObjectContext
    static final class e_2 {
        private b_2 realm;
        private j row;
        private io.realm.internal.b_2 columnInfo;
        private boolean acceptDefaultValue;
        private List<String> excludeFields;

        void set(b_2 realm, j row, io.realm.internal.b_2 columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
            this.realm = realm;
            this.row = row;
            this.columnInfo = columnInfo;
            this.acceptDefaultValue = acceptDefaultValue;
            this.excludeFields = excludeFields;
        }

        void clear() {
            set(null, null, null, false, null);
        }

        boolean b() {
            return acceptDefaultValue;
        }

        io.realm.internal.b_2 c() {
            return columnInfo;
        }

        List<String> d() {
            return excludeFields;
        }

        b_2 e() {
            return realm;
        }

        j f() {
            return row;
        }
    }
}
