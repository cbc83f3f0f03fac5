// Stands in for Realm Java 2.x (io.realm), not served as a usable build.
package io.realm;

import io.realm.internal.Row;

public abstract class RealmObject implements RealmModel {

    public static boolean isValid(RealmModel object) {
        if (object instanceof io.realm.internal.RealmObjectProxy) {
            Row row = ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().getRow$realm();
            return row != null && row.isAttached();
        }
        return true;
    }
}
