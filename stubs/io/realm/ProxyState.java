// Stands in for Realm Java 2.x (io.realm), not served as a usable build.
package io.realm;

import io.realm.internal.Row;

import java.util.Collections;
import java.util.List;

// The Realm and row behind a managed object
public final class ProxyState<E extends RealmModel> {
    private boolean underConstruction = true;
    private BaseRealm realm;
    private Row row;
    private boolean acceptDefaultValue;
    private List<String> excludeFields = Collections.emptyList();

    /**
     * Both arguments are ignored in this stub, while Realm's ProxyState keeps the model and its
     * class.
     */
    public ProxyState(Class<? extends RealmModel> clazzName, E model) {
    }

    public boolean getAcceptDefaultValue$realm() {
        return acceptDefaultValue;
    }

    public BaseRealm getRealm$realm() {
        return realm;
    }

    public Row getRow$realm() {
        return row;
    }

    public boolean isUnderConstruction() {
        return underConstruction;
    }

    public void setAcceptDefaultValue$realm(boolean acceptDefaultValue) {
        this.acceptDefaultValue = acceptDefaultValue;
    }

    public void setConstructionFinished() {
        underConstruction = false;
        excludeFields = null;
    }

    public void setExcludeFields$realm(List<String> excludeFields) {
        this.excludeFields = excludeFields;
    }

    public void setRealm$realm(BaseRealm realm) {
        this.realm = realm;
    }

    public void setRow$realm(Row row) {
        this.row = row;
    }
}
