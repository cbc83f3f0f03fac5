// Stands in for Realm Java 2.x (io.realm), not served as a usable build.
package io.realm;

import io.realm.internal.RealmProxyMediator;
import io.realm.internal.SharedRealm;

import java.util.HashMap;
import java.util.Map;

public class RealmSchema {
    private final SharedRealm sharedRealm;
    private final Map<String, RealmObjectSchema> objectSchemas = new HashMap<String, RealmObjectSchema>();
    private final Map<Class<? extends RealmModel>, io.realm.internal.ColumnInfo> columnInfos = new HashMap<Class<? extends RealmModel>, io.realm.internal.ColumnInfo>();

    RealmSchema(SharedRealm sharedRealm) {
        this.sharedRealm = sharedRealm;
    }

    public boolean contains(String className) {
        return objectSchemas.containsKey(className);
    }

    public RealmObjectSchema create(String className) {
        // Only records the name here; Realm's create also makes the class's table.
        RealmObjectSchema objectSchema = new RealmObjectSchema(className);
        objectSchemas.put(className, objectSchema);
        return objectSchema;
    }

    public RealmObjectSchema get(String className) {
        return objectSchemas.get(className);
    }

    // On first use of a model class its proxy creates the table and schema and checks them
    io.realm.internal.ColumnInfo getColumnInfo(Class<? extends RealmModel> clazz) {
        io.realm.internal.ColumnInfo columnInfo = columnInfos.get(clazz);
        if (columnInfo == null) {
            RealmProxyMediator.invoke(clazz, "initTable", sharedRealm);
            RealmProxyMediator.invoke(clazz, "createRealmObjectSchema", this);
            columnInfo = (io.realm.internal.ColumnInfo) RealmProxyMediator.invoke(clazz, "validateTable", sharedRealm, false);
            columnInfos.put(clazz, columnInfo);
        }
        return columnInfo;
    }
}
