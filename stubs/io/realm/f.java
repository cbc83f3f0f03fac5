// Stands in for Realm Java 2.x (io.realm; shrunk names as the generated proxy calls them), not served as a usable build.
package io.realm;

import io.realm.internal.j;

import java.util.Collections;
import java.util.List;

// ProxyState: the Realm and row behind a managed object
public final class f<E extends RealmModel> {
    private boolean underConstruction = true;
    private BaseRealm realm;
    private j row;
    private boolean acceptDefaultValue;
    private List<String> excludeFields = Collections.emptyList();

    public f(Class<? extends RealmModel> clazzName, E model) {
    }

    // getAcceptDefaultValue$realm
    public boolean a() {
        return acceptDefaultValue;
    }

    // getRealm$realm
    public BaseRealm d() {
        return realm;
    }

    // getRow$realm
    public j e() {
        return row;
    }

    // isUnderConstruction
    public boolean h() {
        return underConstruction;
    }

    // setAcceptDefaultValue$realm
    public void l(boolean acceptDefaultValue) {
        this.acceptDefaultValue = acceptDefaultValue;
    }

    // setConstructionFinished
    public void m() {
        underConstruction = false;
        excludeFields = null;
    }

    // setExcludeFields$realm
    public void n(List<String> excludeFields) {
        this.excludeFields = excludeFields;
    }

    // setRealm$realm
    public void o(BaseRealm realm) {
        this.realm = realm;
    }

    // setRow$realm
    public void p(j row) {
        this.row = row;
    }
}
