// Stands in for Realm Java 2.x (io.realm; shrunk names as the generated proxy calls them), not served as a usable build.
package io.realm;

import io.realm.internal.j;

// RealmObject (its shrunk name; RealmObject extends it)
public abstract class n implements m {

    // isValid(RealmModel)
    public static boolean isValid(m object) {
        if (object instanceof io.realm.internal.h) {
            j row = ((io.realm.internal.h) object).a().e();
            return row != null && row.isAttached();
        }
        return true;
    }
}
