// Stands in for Realm Java 2.x (io.realm), not served as a usable build.
package io.realm;

import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Table;
import io.realm.internal.RealmObjectProxy;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class Realm extends BaseRealm {

    private Realm(RealmConfiguration configuration) {
        super(configuration);
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        // Makes a new instance on each call, unlike Realm, which hands back the cached instance
        // for the same thread and configuration.
        return new Realm(configuration);
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyToRealm(E object) {
        // A null object fails here with a NullPointerException, and no write transaction is
        // needed; Realm rejects null with IllegalArgumentException and copies only inside a write
        // transaction.
        checkIfValid();
        return (E) RealmProxyMediator.invoke(modelClass(object), "copyOrUpdate", this, object, false, new HashMap<RealmModel, RealmObjectProxy>());
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        checkIfValid();
        return (E) RealmProxyMediator.invoke(modelClass(realmObject), "createDetachedCopy", realmObject, 0, Integer.MAX_VALUE, new HashMap<RealmModel, RealmObjectProxy.CacheData<RealmModel>>());
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<E>(this, clazz);
    }

    <E extends RealmModel> E createObjectInternal(Class<E> clazz, boolean acceptDefaultValue, List<String> excludeFields) {
        long rowIndex = getTable(clazz).addEmptyRow();
        return get(clazz, rowIndex, acceptDefaultValue, excludeFields);
    }

    Table getTable(Class<? extends RealmModel> clazz) {
        schema.getColumnInfo(clazz);
        return sharedRealm.getTable((String) RealmProxyMediator.invoke(clazz, "getTableName"));
    }

    // A managed object (a new proxy) for an existing row.
    <E extends RealmModel> E get(Class<E> clazz, long rowIndex, boolean acceptDefaultValue, List<String> excludeFields) {
        RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(this, getTable(clazz).getUncheckedRow(rowIndex), schema.getColumnInfo(clazz), acceptDefaultValue, excludeFields);
        try {
            return RealmProxyMediator.newInstance(clazz);
        } finally {
            objectContext.clear();
        }
    }

    <E extends RealmModel> E get(Class<E> clazz, long rowIndex) {
        return get(clazz, rowIndex, false, Collections.<String>emptyList());
    }

    @SuppressWarnings("unchecked")
    private static <E extends RealmModel> Class<E> modelClass(E object) {
        Class<?> clazz = object.getClass();
        return (Class<E>) (object instanceof RealmObjectProxy ? clazz.getSuperclass() : clazz);
    }
}
