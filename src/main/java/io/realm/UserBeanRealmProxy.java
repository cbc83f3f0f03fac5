/*
 * Maps UserBean objects onto rows of the Realm table "class_UserBean", which has three columns:
 * password (a nullable string), pwdLen (a non-null integer) and mobile (a nullable string). The
 * static methods prepare and check that table. initTable creates the columns,
 * createRealmObjectSchema describes them, and validateTable checks a file's existing table and
 * returns a UserBeanColumnInfo that holds the column indices. Each proxy instance fetches its
 * Realm, row and column info from BaseRealm.objectContext on first use, and from then on its
 * getters and setters read and write that row. copy, copyOrUpdate and the two insert methods bring
 * plain objects into a Realm, and createDetachedCopy fills a plain UserBean from a managed one.
 */
package io.realm;

import com.ixrirel.wine.model.bean.UserBean;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;
import io.realm.log.RealmLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Managed subclass of UserBean in which every realmGet$/realmSet$ override goes to the bound table
 * row instead of to the inherited fields, and identity in equals and hashCode comes from the Realm
 * path, the table name and the row index, not from field values.
 */
public class UserBeanRealmProxy extends UserBean
        implements io.realm.internal.RealmObjectProxy, UserBeanRealmProxyInterface {

    // Column indices of the UserBean fields.
    static final class UserBeanColumnInfo extends io.realm.internal.ColumnInfo implements Cloneable {

        /**
         * Column positions in the table the info was built from; the accessors index the row with
         * these, so they must match the file that is actually open.
         */
        public long passwordIndex;
        public long pwdLenIndex;
        public long mobileIndex;

        /**
         * Resolves each column by name through getValidColumnIndex and records the same
         * name-to-index pairs through setIndicesMap; the map is sized for exactly the three
         * persisted fields.
         */
        UserBeanColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(3);
            this.passwordIndex = getValidColumnIndex(path, table, "UserBean",
                    "password");
            indicesMap.put("password", this.passwordIndex);

            this.pwdLenIndex = getValidColumnIndex(path, table, "UserBean",
                    "pwdLen");
            indicesMap.put("pwdLen", this.pwdLenIndex);

            this.mobileIndex = getValidColumnIndex(path, table, "UserBean",
                    "mobile");
            indicesMap.put("mobile", this.mobileIndex);

            setIndicesMap(indicesMap);
        }

        @Override
        public final void copyColumnInfoFrom(io.realm.internal.ColumnInfo sourceColumnInfo) {
            // The cast assumes the source describes the same model, so any other ColumnInfo
            // subclass throws ClassCastException here; all three indices and the indices map are
            // then replaced by the source's.
            final UserBeanColumnInfo src = (UserBeanColumnInfo) sourceColumnInfo;
            this.passwordIndex = src.passwordIndex;
            this.pwdLenIndex = src.pwdLenIndex;
            this.mobileIndex = src.mobileIndex;

            setIndicesMap(src.getIndicesMap());
        }

        @Override
        public final UserBeanColumnInfo clone() {
            // Narrows the inherited clone result to this type so callers get the three index
            // fields without casting.
            return (UserBeanColumnInfo) super.clone();
        }

    }

    /**
     * Stays null until injectObjectContext runs, which sets it together with proxyState, so every
     * accessor tests proxyState first and injects before it touches columnInfo.
     */
    private UserBeanColumnInfo columnInfo;
    private ProxyState proxyState;
    /**
     * Persisted field names in table column order, wrapped unmodifiable so the shared static list
     * cannot be altered.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("password");
        fieldNames.add("pwdLen");
        fieldNames.add("mobile");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The superclass constructor runs before this body, so a setter it triggers finds proxyState
     * null and injects the context itself; the null check stops a second injection, and
     * setConstructionFinished then ends the phase in which setters take the under-construction
     * branch.
     */
    UserBeanRealmProxy() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.setConstructionFinished();
    }

    private void injectObjectContext() {
        // The object context must already hold the realm, row, column info and flags for this
        // object when the proxy is created or first used.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (UserBeanColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<UserBean>(UserBean.class, this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public String realmGet$password() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.passwordIndex);
    }

    @Override
    public void realmSet$password(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            // When defaults are not accepted, a value assigned during construction is dropped and
            // the row keeps whatever it already holds.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.passwordIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.passwordIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.passwordIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.passwordIndex, value);
        }
    }

    @Override
    public int realmGet$pwdLen() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.pwdLenIndex);
    }

    @Override
    public void realmSet$pwdLen(int value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.pwdLenIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.pwdLenIndex, value);
        }
    }

    @Override
    public String realmGet$mobile() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.mobileIndex);
    }

    @Override
    public void realmSet$mobile(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mobileIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.mobileIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.mobileIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.mobileIndex, value);
        }
    }

    /**
     * The table name is the class name with a class_ prefix, and validateTable and initTable
     * repeat the same literal.
     */
    public static String getTableName() {
        return "class_UserBean";
    }

    /**
     * Checks an opened file's table against this model and throws RealmMigrationNeededException at
     * the first mismatch; on success it returns the indices the accessors use. Example: with 2
     * columns it throws whatever the flag is, and with 4 columns it logs and goes on only when
     * allowExtraColumns is true.
     */
    public static UserBeanRealmProxy.UserBeanColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_UserBean")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'UserBean' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_UserBean");
        final long columnCount = table.getColumnCount();
        if (columnCount != 3) {
            if (columnCount < 3) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 3 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 3 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 3 but was " + columnCount);
            }
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Builds a name-to-type map over every column, extra ones included, so each expected field
        // below is found by name and not by position.
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // The indices are resolved at this point because the nullability checks below need them.
        final UserBeanRealmProxy.UserBeanColumnInfo columnInfo = new UserBeanRealmProxy.UserBeanColumnInfo(sharedRealm.getPath(), table);

        if (!columnTypes.containsKey("password")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'password' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("password") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'password' in existing Realm file.");
        }
        // password and mobile must be nullable and pwdLen must not be, the same nullability
        // initTable gives the columns and createRealmObjectSchema declares.
        if (!table.isColumnNullable(columnInfo.passwordIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'password' is required. Either set @Required to field 'password' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("pwdLen")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'pwdLen' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("pwdLen") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'pwdLen' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.pwdLenIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'pwdLen' does support null values in the existing Realm file. Use corresponding boxed type for field 'pwdLen' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("mobile")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'mobile' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("mobile") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'mobile' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.mobileIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'mobile' is required. Either set @Required to field 'mobile' or migrate using RealmObjectSchema.setNullable().");
        }
        return columnInfo;
    }

    /**
     * Returns the existing UserBean schema when there is one; otherwise it creates one with the
     * same three properties as initTable, none a primary key or indexed, and only pwdLen required.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("UserBean")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("UserBean");
            realmObjectSchema.add(new Property("password", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED));
            realmObjectSchema.add(new Property("pwdLen", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED));
            realmObjectSchema.add(new Property("mobile", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED));
            return realmObjectSchema;
        }
        return realmSchema.get("UserBean");
    }

    /**
     * Adds the table and its columns only when the table is absent; the boolean argument marks
     * nullability, and the empty primary-key name matches a model in which no property is a
     * primary key.
     */
    public static Table initTable(SharedRealm sharedRealm) {
        if (!sharedRealm.hasTable("class_UserBean")) {
            Table table = sharedRealm.getTable("class_UserBean");
            table.addColumn(RealmFieldType.STRING, "password", true);
            table.addColumn(RealmFieldType.INTEGER, "pwdLen", false);
            table.addColumn(RealmFieldType.STRING, "mobile", true);
            table.setPrimaryKey("");
            return table;
        }
        return sharedRealm.getTable("class_UserBean");
    }

    public static UserBean copyOrUpdate(Realm realm, UserBean object, boolean update, Map<RealmModel, io.realm.internal.RealmObjectProxy> cache) {
        // A proxy whose Realm was opened on another thread cannot be copied; unmanaged objects,
        // whose proxy state has no Realm, skip both checks.
        if (object instanceof io.realm.internal.RealmObjectProxy && ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            if (((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
                  throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                        " threads cannot be copied into this Realm instance.");
            }
        }
        // A proxy whose Realm path equals the target's is already stored in that file, so it is
        // returned unchanged.
        if (object instanceof io.realm.internal.RealmObjectProxy && ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        // A source object copied earlier in the same pass maps to its existing managed copy, so it
        // never gets two rows.
        io.realm.internal.RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (UserBean) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new managed row without a primary key value and with an empty excluded-field list,
     * then copies the three fields through the proxy setters.
     */
    public static UserBean copy(Realm realm, UserBean newObject, boolean update, Map<RealmModel, io.realm.internal.RealmObjectProxy> cache) {
        io.realm.internal.RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (UserBean) cachedRealmObject;
        }
        UserBean realmObject = realm.createObjectInternal(UserBean.class, false, Collections.emptyList());
        // The cache entry is made before the fields are filled, so a later lookup of the same
        // source object in this pass finds this row.
        cache.put(newObject, (io.realm.internal.RealmObjectProxy) realmObject);
        realmObject.realmSet$password(newObject.realmGet$password());
        realmObject.realmSet$pwdLen(newObject.realmGet$pwdLen());
        realmObject.realmSet$mobile(newObject.realmGet$mobile());
        return realmObject;
    }

    /**
     * Writes straight through native table calls without building a proxy and returns the new row
     * index; an object already managed by a Realm with this path just returns its current row
     * index.
     */
    public static long insert(Realm realm, UserBean object, Map<RealmModel, Long> cache) {
        if (object instanceof io.realm.internal.RealmObjectProxy && ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(UserBean.class);
        long tableNativePtr = table.getNativePtr();
        UserBeanRealmProxy.UserBeanColumnInfo columnInfo = (UserBeanRealmProxy.UserBeanColumnInfo) realm.schema.getColumnInfo(UserBean.class);
        // Adds exactly one empty row and caches its index before any field is written.
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        String realmGet$password = object.realmGet$password();
        // A null string is not written, so that column keeps the value the new empty row was
        // created with.
        if (realmGet$password != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.passwordIndex, rowIndex, realmGet$password, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.pwdLenIndex, rowIndex, object.realmGet$pwdLen(), false);
        String realmGet$mobile = object.realmGet$mobile();
        if (realmGet$mobile != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mobileIndex, rowIndex, realmGet$mobile, false);
        }
        return rowIndex;
    }

    /**
     * Does the same per-object work as the single insert, but looks up the table and column info
     * once for the whole iterator. Objects already in the cache are skipped, so an object that
     * appears twice yields one row. Every element must be a UserBean or the cast throws
     * ClassCastException.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(UserBean.class);
        long tableNativePtr = table.getNativePtr();
        UserBeanRealmProxy.UserBeanColumnInfo columnInfo = (UserBeanRealmProxy.UserBeanColumnInfo) realm.schema.getColumnInfo(UserBean.class);
        UserBean object = null;
        while (objects.hasNext()) {
            object = (UserBean) objects.next();
            if (!cache.containsKey(object)) {
                if (object instanceof io.realm.internal.RealmObjectProxy && ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A proxy already stored in this file only gets its row index cached; no row
                    // is added.
                    cache.put(object, ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                cache.put(object, rowIndex);
                String realmGet$password = object.realmGet$password();
                if (realmGet$password != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.passwordIndex, rowIndex, realmGet$password, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.pwdLenIndex, rowIndex, object.realmGet$pwdLen(), false);
                String realmGet$mobile = object.realmGet$mobile();
                if (realmGet$mobile != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mobileIndex, rowIndex, realmGet$mobile, false);
                }
            }
        }
    }

    /**
     * Returns null for null input or beyond maxDepth; for example, with maxDepth 0 a call at depth
     * 0 copies and a call at depth 1 returns null. The cache keeps one unmanaged copy per managed
     * object together with the smallest depth it was reached at.
     */
    public static UserBean createDetachedCopy(UserBean realmObject, int currentDepth, int maxDepth, Map<RealmModel, io.realm.internal.RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        io.realm.internal.RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        UserBean unmanagedObject;
        if (cachedObject != null) {
            // Reuse the cached copy; refill it when it is now reached at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (UserBean) cachedObject.object;
            } else {
                unmanagedObject = (UserBean) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // A new unmanaged object is registered with the depth it was first reached at, before
            // its fields are filled.
            unmanagedObject = new UserBean();
            cache.put(realmObject, new io.realm.internal.RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        // All three fields are plain values, so they are copied in full at any depth; the depth
        // rules affect only the reuse of cached copies.
        unmanagedObject.realmSet$password(realmObject.realmGet$password());
        unmanagedObject.realmSet$pwdLen(realmObject.realmGet$pwdLen());
        unmanagedObject.realmSet$mobile(realmObject.realmGet$mobile());
        return unmanagedObject;
    }

    @Override
    public String toString() {
        // An invalid object prints a fixed text and its row is not read; otherwise the output
        // looks like UserBean = [{password:x},{pwdLen:6},{mobile:null}], with null strings shown
        // as null.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("UserBean = [");
        stringBuilder.append("{password:");
        stringBuilder.append(realmGet$password() != null ? realmGet$password() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pwdLen:");
        stringBuilder.append(realmGet$pwdLen());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mobile:");
        stringBuilder.append(realmGet$mobile() != null ? realmGet$mobile() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Combines the Realm path, table name and row index with the 17/31 scheme, using 0 for a
        // null string. The index is folded to an int by XOR-ing its high and low halves, so index
        // 5 contributes 5. Proxies that are equal hash the same because equals compares these same
        // three values.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because getClass must match, a plain UserBean never equals a proxy, even with identical
        // field values.
        if (o == null || getClass() != o.getClass()) return false;

        UserBeanRealmProxy aUserBean = (UserBeanRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aUserBean.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aUserBean.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The same file, table and row index mean the same stored object, so field contents are
        // never compared.
        if (proxyState.getRow$realm().getIndex() != aUserBean.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
