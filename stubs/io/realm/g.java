// Stands in for Realm Java 2.x (io.realm; shrunk names as the generated proxy calls them), not served as a usable build.
package io.realm;

import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Table;
import io.realm.internal.h;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

// Realm under its shrunk name (io.realm.Realm extends it)
public class g extends b_2 {

    g(RealmConfiguration configuration) {
        super(configuration);
    }

    // copyToRealm
    @SuppressWarnings("unchecked")
    public <E extends m> E D(E object) {
        d();
        return (E) RealmProxyMediator.invoke(modelClass(object), "c", this, object, false, new HashMap<m, h>());
    }

    // copyFromRealm
    @SuppressWarnings("unchecked")
    public <E extends m> E x(E realmObject) {
        d();
        return (E) RealmProxyMediator.invoke(modelClass(realmObject), "d", realmObject, 0, Integer.MAX_VALUE, new HashMap<m, h.a_2<m>>());
    }

    public <E extends m> RealmQuery<E> where(Class<E> clazz) {
        d();
        return new RealmQuery<E>(this, clazz);
    }

    // createObjectInternal
    <E extends m> E H(Class<E> clazz, boolean acceptDefaultValue, List<String> excludeFields) {
        long rowIndex = L(clazz).addEmptyRow();
        return get(clazz, rowIndex, acceptDefaultValue, excludeFields);
    }

    // getTable
    Table L(Class<? extends m> clazz) {
        d.g(clazz);
        return sharedRealm.k((String) RealmProxyMediator.invoke(clazz, "f"));
    }

    // A managed object (a new proxy) for an existing row.
    <E extends m> E get(Class<E> clazz, long rowIndex, boolean acceptDefaultValue, List<String> excludeFields) {
        e_2 objectContext = h_3.get();
        objectContext.set(this, L(clazz).getUncheckedRow(rowIndex), d.g(clazz), acceptDefaultValue, excludeFields);
        try {
            return RealmProxyMediator.newInstance(clazz);
        } finally {
            objectContext.clear();
        }
    }

    <E extends m> E get(Class<E> clazz, long rowIndex) {
        return get(clazz, rowIndex, false, Collections.<String>emptyList());
    }

    @SuppressWarnings("unchecked")
    private static <E extends m> Class<E> modelClass(E object) {
        Class<?> clazz = object.getClass();
        return (Class<E>) (object instanceof h ? clazz.getSuperclass() : clazz);
    }
}
