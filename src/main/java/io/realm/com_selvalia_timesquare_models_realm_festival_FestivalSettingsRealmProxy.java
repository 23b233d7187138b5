/*
 * Binds the FestivalSettings model to a Realm table row so that each managed instance reads and
 * writes its five columns through ProxyState, with no field values held in Java.
 * FestivalSettingsColumnInfo resolves the column keys once per schema, and every proxy shares that
 * instance. The static helpers turn unmanaged objects or JSON into rows: copyOrUpdate, copy and
 * update go through OsObjectBuilder, insert and insertOrUpdate write cells directly through native
 * Table calls, and createDetachedCopy goes the other way, from a row to a plain object. Every
 * proxy is built the same way: a caller fills the thread-local BaseRealm.objectContext, runs the
 * constructor, then clears the context, because realm$injectObjectContext takes the realm, row and
 * column info from that context.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.selvalia.timesquare.models.realm.festival.FestivalSettings;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/** Proxy class for Realm Database Model **/
@SuppressWarnings("all")
public class com_selvalia_timesquare_models_realm_festival_FestivalSettingsRealmProxy extends FestivalSettings
        implements RealmObjectProxy,
            com_selvalia_timesquare_models_realm_festival_FestivalSettingsRealmProxyInterface {

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads. It describes the table this class expects: festivalId as an
     * integer primary key, three booleans and one integer list.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Holds the native column key of each of the five properties for one schema. The keys are
     * looked up by name, so a proxy never needs to know the physical column order; every getter
     * and setter passes one of these keys to the Row.
     */
    static final class FestivalSettingsColumnInfo extends ColumnInfo {
        long festivalIdColKey;
        long pushEnableColKey;
        long homescreenEnabledColKey;
        long hasVotedColKey;
        long disabledPartnersIdsColKey;

        FestivalSettingsColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity of 5 matches the five addColumnDetails calls below. Adding a property
            // means raising this count and adding a key field and a copy line.
            super(5);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("FestivalSettings");
            // addColumnDetails looks up the column by its internal name in the FestivalSettings
            // object schema, records it in the base class, and returns the key kept here.
            this.festivalIdColKey = addColumnDetails("festivalId", "festivalId", objectSchemaInfo);
            this.pushEnableColKey = addColumnDetails("pushEnable", "pushEnable", objectSchemaInfo);
            this.homescreenEnabledColKey = addColumnDetails("homescreenEnabled", "homescreenEnabled", objectSchemaInfo);
            this.hasVotedColKey = addColumnDetails("hasVoted", "hasVoted", objectSchemaInfo);
            this.disabledPartnersIdsColKey = addColumnDetails("disabledPartnersIds", "disabledPartnersIds", objectSchemaInfo);
        }

        /**
         * Builds a copy of another column info with the given mutability. super copies the
         * base-class state, and copy(src, this) then copies the five keys.
         */
        FestivalSettingsColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new FestivalSettingsColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final FestivalSettingsColumnInfo src = (FestivalSettingsColumnInfo) rawSrc;
            final FestivalSettingsColumnInfo dst = (FestivalSettingsColumnInfo) rawDst;
            dst.festivalIdColKey = src.festivalIdColKey;
            dst.pushEnableColKey = src.pushEnableColKey;
            dst.homescreenEnabledColKey = src.homescreenEnabledColKey;
            dst.hasVotedColKey = src.hasVotedColKey;
            dst.disabledPartnersIdsColKey = src.disabledPartnersIdsColKey;
        }
    }

    /**
     * Set only in realm$injectObjectContext, from the context's column info. Every accessor
     * depends on it.
     */
    private FestivalSettingsColumnInfo columnInfo;
    /**
     * Stays null until realm$injectObjectContext runs. The constructor body dereferences it, so
     * that method must already have run by then, or construction throws NullPointerException.
     */
    private ProxyState<FestivalSettings> proxyState;
    /**
     * Created lazily by the getter and then reused, so repeated calls return the same live list
     * wrapper.
     */
    private RealmList<Long> disabledPartnersIdsRealmList;

    /**
     * Marks construction as finished. After this, setters take their normal path: they check
     * validity and write straight to the row, instead of applying the default-value rules.
     */
    com_selvalia_timesquare_models_realm_festival_FestivalSettingsRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (FestivalSettingsColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<FestivalSettings>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$festivalId() {
        // checkIfValid throws if the realm is closed or is used from the wrong thread, before any
        // native read is made.
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.festivalIdColKey);
    }

    @Override
    public void realmSet$festivalId(long value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key field must not be set for proxy object.
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        throw new io.realm.exceptions.RealmException("Primary key field 'festivalId' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$pushEnable() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.pushEnableColKey);
    }

    @Override
    public void realmSet$pushEnable(boolean value) {
        // While under construction, a field initializer's value is written only if the context
        // accepts default values. It is written through the Table with the default flag set to
        // true. newProxyInstance and the update paths pass false, so existing rows are not
        // overwritten by initializers.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.pushEnableColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Normal path after construction: it checks the realm, then writes the boolean into this
        // object's row.
        proxyState.getRow$realm().setBoolean(columnInfo.pushEnableColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$homescreenEnabled() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.homescreenEnabledColKey);
    }

    @Override
    public void realmSet$homescreenEnabled(boolean value) {
        // Follows the same construction-time default-value rule as pushEnable.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.homescreenEnabledColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.homescreenEnabledColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$hasVoted() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.hasVotedColKey);
    }

    @Override
    public void realmSet$hasVoted(boolean value) {
        // Follows the same construction-time default-value rule as pushEnable.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.hasVotedColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.hasVotedColKey, value);
    }

    @Override
    public RealmList<Long> realmGet$disabledPartnersIds() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (disabledPartnersIdsRealmList != null) {
            return disabledPartnersIdsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.disabledPartnersIdsColKey, RealmFieldType.INTEGER_LIST);
            disabledPartnersIdsRealmList = new RealmList<Long>(Long.class, osList, proxyState.getRealm$realm());
            return disabledPartnersIdsRealmList;
        }
    }

    @Override
    public void realmSet$disabledPartnersIds(RealmList<Long> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // During construction the default is also skipped when the field is excluded. The JSON
            // import adds the field to the excluded list when the JSON supplies it, so the
            // initializer's list is not written first.
            if (proxyState.getExcludeFields$realm().contains("disabledPartnersIds")) {
                return;
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.disabledPartnersIdsColKey, RealmFieldType.INTEGER_LIST);
        osList.removeAll();
        if (value == null) {
            return;
        }
        for (Long listItem : value) {
            if (listItem == null) {
                throw new IllegalArgumentException("Storing 'null' into disabledPartnersIds' is not allowed by the schema.");
            } else {
                osList.addLong(listItem);
            }
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Arguments: not embedded, five persisted properties and no computed ones. This must agree
        // with the five properties added below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "FestivalSettings", false, 5, 0);
        // The boolean flags mark festivalId as the primary key. They also mark it and the three
        // booleans as required, which is why the JSON paths reject nulls for them.
        builder.addPersistedProperty("", "festivalId", RealmFieldType.INTEGER, true, false, true);
        builder.addPersistedProperty("", "pushEnable", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "homescreenEnabled", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "hasVoted", RealmFieldType.BOOLEAN, false, false, true);
        // The final true makes the list elements required, so the setter rejects null entries.
        builder.addPersistedValueListProperty("", "disabledPartnersIds", RealmFieldType.INTEGER_LIST, true);
        return builder.build();
    }

    /**
     * Used when validating or creating the schema. It returns the shared instance built at class
     * load.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Called once per schema to resolve the column keys for that schema.
     */
    public static FestivalSettingsColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new FestivalSettingsColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "FestivalSettings";
    }

    /**
     * INTERNAL_CLASS_NAME is the table's internal class name, the same string used to look up the
     * object schema.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "FestivalSettings";
    }

    @SuppressWarnings("cast")
    public static FestivalSettings createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(1);
        com_selvalia_timesquare_models_realm_festival_FestivalSettingsRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(FestivalSettings.class);
            long pkColumnKey = ((FestivalSettingsColumnInfo) realm.getSchema().getColumnInfo(FestivalSettings.class)).festivalIdColKey;
            long colKey = Table.NO_MATCH;
            // A null festivalId skips the lookup, so colKey stays NO_MATCH and the code falls
            // through to creating a new object.
            if (!json.isNull("festivalId")) {
                colKey = table.findFirstLong(pkColumnKey, json.getLong("festivalId"));
            }
            if (colKey != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The context must be filled before the constructor runs so that
                    // realm$injectObjectContext can bind the proxy. The finally block clears it
                    // even if construction throws, so nothing stale is left for later proxies on
                    // this thread.
                    objectContext.set(realm, table.getUncheckedRow(colKey), realm.getSchema().getColumnInfo(FestivalSettings.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_selvalia_timesquare_models_realm_festival_FestivalSettingsRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            if (json.has("disabledPartnersIds")) {
                // Excluding the list keeps the model's initializer from writing a default list
                // into the new row. ProxyUtils then fills it from the JSON below.
                excludeFields.add("disabledPartnersIds");
            }
            if (json.has("festivalId")) {
                if (json.isNull("festivalId")) {
                    // A JSON null key is passed as null, and createObjectInternal decides whether
                    // that is allowed for this key.
                    obj = (io.realm.com_selvalia_timesquare_models_realm_festival_FestivalSettingsRealmProxy) realm.createObjectInternal(FestivalSettings.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_selvalia_timesquare_models_realm_festival_FestivalSettingsRealmProxy) realm.createObjectInternal(FestivalSettings.class, json.getLong("festivalId"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'festivalId'.");
            }
        }
        final com_selvalia_timesquare_models_realm_festival_FestivalSettingsRealmProxyInterface objProxy = (com_selvalia_timesquare_models_realm_festival_FestivalSettingsRealmProxyInterface) obj;
        if (json.has("pushEnable")) {
            if (json.isNull("pushEnable")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'pushEnable' to null.");
            } else {
                objProxy.realmSet$pushEnable((boolean) json.getBoolean("pushEnable"));
            }
        }
        if (json.has("homescreenEnabled")) {
            if (json.isNull("homescreenEnabled")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'homescreenEnabled' to null.");
            } else {
                objProxy.realmSet$homescreenEnabled((boolean) json.getBoolean("homescreenEnabled"));
            }
        }
        if (json.has("hasVoted")) {
            if (json.isNull("hasVoted")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'hasVoted' to null.");
            } else {
                objProxy.realmSet$hasVoted((boolean) json.getBoolean("hasVoted"));
            }
        }
        // ProxyUtils handles both presence and absence of the list key. It is given the update
        // flag so it can treat an existing row's list accordingly.
        ProxyUtils.setRealmListWithJsonObject(realm, objProxy.realmGet$disabledPartnersIds(), json, "disabledPartnersIds", update);
        return obj;
    }

    @SuppressWarnings("cast")
    public static FestivalSettings createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final FestivalSettings obj = new FestivalSettings();
        final com_selvalia_timesquare_models_realm_festival_FestivalSettingsRealmProxyInterface objProxy = (com_selvalia_timesquare_models_realm_festival_FestivalSettingsRealmProxyInterface) obj;
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("festivalId")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before throwing, so the reader is positioned
                    // after the value when the exception propagates.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'festivalId' to null.");
                } else {
                    objProxy.realmSet$festivalId((long) reader.nextLong());
                    jsonHasPrimaryKey = true;
                }
            } else if (name.equals("pushEnable")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'pushEnable' to null.");
                } else {
                    objProxy.realmSet$pushEnable((boolean) reader.nextBoolean());
                }
            } else if (name.equals("homescreenEnabled")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'homescreenEnabled' to null.");
                } else {
                    objProxy.realmSet$homescreenEnabled((boolean) reader.nextBoolean());
                }
            } else if (name.equals("hasVoted")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'hasVoted' to null.");
                } else {
                    objProxy.realmSet$hasVoted((boolean) reader.nextBoolean());
                }
            } else if (name.equals("disabledPartnersIds")) {
                // The list is read into an unmanaged RealmList first. It reaches the database only
                // through the final copyToRealmOrUpdate.
                objProxy.realmSet$disabledPartnersIds(ProxyUtils.createRealmListWithJsonStream(Long.class, reader));
            } else {
                // Skipping unknown names keeps the reader in step: each name must have its value
                // consumed before the next nextName call.
                reader.skipValue();
            }
        }
        reader.endObject();
        // This check runs only after endObject, so a missing key is reported only after the whole
        // object has been consumed.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'festivalId'.");
        }
        return realm.copyToRealmOrUpdate(obj);
    }

    static com_selvalia_timesquare_models_realm_festival_FestivalSettingsRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // acceptDefaultValue false and no excluded fields: the new proxy only wraps the row and
        // never writes initializer values into it.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(FestivalSettings.class), false, Collections.<String>emptyList());
        io.realm.com_selvalia_timesquare_models_realm_festival_FestivalSettingsRealmProxy obj = new io.realm.com_selvalia_timesquare_models_realm_festival_FestivalSettingsRealmProxy();
        // Unlike the JSON path, this clear is not in a finally block, so the context is cleared
        // only when the constructor returns normally.
        objectContext.clear();
        return obj;
    }

    /**
     * A live (not frozen) object already managed by a realm with the same path is returned
     * unchanged, while one from a realm on another thread throws. An object already seen in this
     * copy operation comes back from the cache. With update true, it looks for a row with the same
     * festivalId: if one exists, that row's proxy is cached and overwritten by update(); otherwise
     * copy() creates a new row.
     */
    public static FestivalSettings copyOrUpdate(Realm realm, FestivalSettingsColumnInfo columnInfo, FestivalSettings object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (FestivalSettings) cachedRealmObject;
        }

        FestivalSettings realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(FestivalSettings.class);
            final long pkColumnKey = columnInfo.festivalIdColKey;
            long colKey = table.findFirstLong(pkColumnKey, ((com_selvalia_timesquare_models_realm_festival_FestivalSettingsRealmProxyInterface) object).realmGet$festivalId());
            if (colKey == Table.NO_MATCH) {
                // No row has this key, so the object must be inserted, even though an update was
                // requested.
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(colKey), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_selvalia_timesquare_models_realm_festival_FestivalSettingsRealmProxy();
                    // The cache entry is stored before update() runs, so any later reference to
                    // the same source object in this operation resolves to this row.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Collects all five values from the source into an OsObjectBuilder and creates the row in one
     * native call. It then wraps the row with newProxyInstance. The cache maps the source object
     * to its copy, so a second request for the same object returns the first copy.
     */
    public static FestivalSettings copy(Realm realm, FestivalSettingsColumnInfo columnInfo, FestivalSettings newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (FestivalSettings) cachedRealmObject;
        }

        com_selvalia_timesquare_models_realm_festival_FestivalSettingsRealmProxyInterface realmObjectSource = (com_selvalia_timesquare_models_realm_festival_FestivalSettingsRealmProxyInterface) newObject;
        Table table = realm.getTable(FestivalSettings.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);


        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.festivalIdColKey, realmObjectSource.realmGet$festivalId());
        builder.addBoolean(columnInfo.pushEnableColKey, realmObjectSource.realmGet$pushEnable());
        builder.addBoolean(columnInfo.homescreenEnabledColKey, realmObjectSource.realmGet$homescreenEnabled());
        builder.addBoolean(columnInfo.hasVotedColKey, realmObjectSource.realmGet$hasVoted());
        // The list is given to the builder as a whole, so its elements are stored with the new row
        // rather than appended later.
        builder.addLongList(columnInfo.disabledPartnersIdsColKey, realmObjectSource.realmGet$disabledPartnersIds());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        com_selvalia_timesquare_models_realm_festival_FestivalSettingsRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes the object without creating a proxy and returns the row's object key. An object
     * already managed by a realm with this path is returned as its existing key. Otherwise a row
     * is created with the object's festivalId, and a row that already has that key makes
     * throwDuplicatePrimaryKeyException raise. The cache maps the object to the key.
     */
    public static long insert(Realm realm, FestivalSettings object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(FestivalSettings.class);
        long tableNativePtr = table.getNativePtr();
        FestivalSettingsColumnInfo columnInfo = (FestivalSettingsColumnInfo) realm.getSchema().getColumnInfo(FestivalSettings.class);
        long pkColumnKey = columnInfo.festivalIdColKey;
        long colKey = Table.NO_MATCH;
        Object primaryKeyValue = ((com_selvalia_timesquare_models_realm_festival_FestivalSettingsRealmProxyInterface) object).realmGet$festivalId();
        // primaryKeyValue is the boxed festivalId, so the lookup runs before any row is created.
        if (primaryKeyValue != null) {
            colKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_selvalia_timesquare_models_realm_festival_FestivalSettingsRealmProxyInterface) object).realmGet$festivalId());
        }
        if (colKey == Table.NO_MATCH) {
            colKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_selvalia_timesquare_models_realm_festival_FestivalSettingsRealmProxyInterface) object).realmGet$festivalId());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        cache.put(object, colKey);
        // The trailing false means these are ordinary writes, not default-value writes.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.pushEnableColKey, colKey, ((com_selvalia_timesquare_models_realm_festival_FestivalSettingsRealmProxyInterface) object).realmGet$pushEnable(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.homescreenEnabledColKey, colKey, ((com_selvalia_timesquare_models_realm_festival_FestivalSettingsRealmProxyInterface) object).realmGet$homescreenEnabled(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.hasVotedColKey, colKey, ((com_selvalia_timesquare_models_realm_festival_FestivalSettingsRealmProxyInterface) object).realmGet$hasVoted(), false);

        RealmList<Long> disabledPartnersIdsList = ((com_selvalia_timesquare_models_realm_festival_FestivalSettingsRealmProxyInterface) object).realmGet$disabledPartnersIds();
        if (disabledPartnersIdsList != null) {
            // The row is new, so its native list starts empty and the items are appended in
            // iteration order. A null list leaves it empty.
            OsList disabledPartnersIdsOsList = new OsList(table.getUncheckedRow(colKey), columnInfo.disabledPartnersIdsColKey);
            for (Long disabledPartnersIdsItem : disabledPartnersIdsList) {
                if (disabledPartnersIdsItem == null) {
                    disabledPartnersIdsOsList.addNull();
                } else {
                    disabledPartnersIdsOsList.addLong((long) disabledPartnersIdsItem);
                }
            }
        }

        return colKey;
    }

    /**
     * Same steps as the single-object insert, applied to each object of the iterator against one
     * shared table and column info. Objects already in the cache are skipped, and objects managed
     * by this realm are only recorded with their existing key. Any duplicate festivalId throws and
     * stops the loop partway, after earlier objects were written.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(FestivalSettings.class);
        long tableNativePtr = table.getNativePtr();
        FestivalSettingsColumnInfo columnInfo = (FestivalSettingsColumnInfo) realm.getSchema().getColumnInfo(FestivalSettings.class);
        long pkColumnKey = columnInfo.festivalIdColKey;
        FestivalSettings object = null;
        while (objects.hasNext()) {
            object = (FestivalSettings) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long colKey = Table.NO_MATCH;
            Object primaryKeyValue = ((com_selvalia_timesquare_models_realm_festival_FestivalSettingsRealmProxyInterface) object).realmGet$festivalId();
            if (primaryKeyValue != null) {
                colKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_selvalia_timesquare_models_realm_festival_FestivalSettingsRealmProxyInterface) object).realmGet$festivalId());
            }
            if (colKey == Table.NO_MATCH) {
                colKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_selvalia_timesquare_models_realm_festival_FestivalSettingsRealmProxyInterface) object).realmGet$festivalId());
            } else {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, colKey);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.pushEnableColKey, colKey, ((com_selvalia_timesquare_models_realm_festival_FestivalSettingsRealmProxyInterface) object).realmGet$pushEnable(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.homescreenEnabledColKey, colKey, ((com_selvalia_timesquare_models_realm_festival_FestivalSettingsRealmProxyInterface) object).realmGet$homescreenEnabled(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.hasVotedColKey, colKey, ((com_selvalia_timesquare_models_realm_festival_FestivalSettingsRealmProxyInterface) object).realmGet$hasVoted(), false);

            RealmList<Long> disabledPartnersIdsList = ((com_selvalia_timesquare_models_realm_festival_FestivalSettingsRealmProxyInterface) object).realmGet$disabledPartnersIds();
            if (disabledPartnersIdsList != null) {
                OsList disabledPartnersIdsOsList = new OsList(table.getUncheckedRow(colKey), columnInfo.disabledPartnersIdsColKey);
                for (Long disabledPartnersIdsItem : disabledPartnersIdsList) {
                    if (disabledPartnersIdsItem == null) {
                        disabledPartnersIdsOsList.addNull();
                    } else {
                        disabledPartnersIdsOsList.addLong((long) disabledPartnersIdsItem);
                    }
                }
            }

        }
    }

    /**
     * Like insert, but a row with the same festivalId is reused instead of raising an error. Its
     * booleans are overwritten and its list replaced. For example, a stored list [1, 2] and an
     * object list [7] leave [7] after the call. The returned value is the object key of the
     * created or reused row.
     */
    public static long insertOrUpdate(Realm realm, FestivalSettings object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(FestivalSettings.class);
        long tableNativePtr = table.getNativePtr();
        FestivalSettingsColumnInfo columnInfo = (FestivalSettingsColumnInfo) realm.getSchema().getColumnInfo(FestivalSettings.class);
        long pkColumnKey = columnInfo.festivalIdColKey;
        long colKey = Table.NO_MATCH;
        Object primaryKeyValue = ((com_selvalia_timesquare_models_realm_festival_FestivalSettingsRealmProxyInterface) object).realmGet$festivalId();
        if (primaryKeyValue != null) {
            colKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_selvalia_timesquare_models_realm_festival_FestivalSettingsRealmProxyInterface) object).realmGet$festivalId());
        }
        if (colKey == Table.NO_MATCH) {
            colKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_selvalia_timesquare_models_realm_festival_FestivalSettingsRealmProxyInterface) object).realmGet$festivalId());
        }
        cache.put(object, colKey);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.pushEnableColKey, colKey, ((com_selvalia_timesquare_models_realm_festival_FestivalSettingsRealmProxyInterface) object).realmGet$pushEnable(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.homescreenEnabledColKey, colKey, ((com_selvalia_timesquare_models_realm_festival_FestivalSettingsRealmProxyInterface) object).realmGet$homescreenEnabled(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.hasVotedColKey, colKey, ((com_selvalia_timesquare_models_realm_festival_FestivalSettingsRealmProxyInterface) object).realmGet$hasVoted(), false);

        OsList disabledPartnersIdsOsList = new OsList(table.getUncheckedRow(colKey), columnInfo.disabledPartnersIdsColKey);
        // The list is cleared before refilling so that entries from the old row do not remain
        // alongside the new ones.
        disabledPartnersIdsOsList.removeAll();
        RealmList<Long> disabledPartnersIdsList = ((com_selvalia_timesquare_models_realm_festival_FestivalSettingsRealmProxyInterface) object).realmGet$disabledPartnersIds();
        if (disabledPartnersIdsList != null) {
            for (Long disabledPartnersIdsItem : disabledPartnersIdsList) {
                if (disabledPartnersIdsItem == null) {
                    disabledPartnersIdsOsList.addNull();
                } else {
                    disabledPartnersIdsOsList.addLong((long) disabledPartnersIdsItem);
                }
            }
        }

        return colKey;
    }

    /**
     * The per-object logic of insertOrUpdate run for each object of the iterator, sharing one
     * table lookup and column info. Cached objects and objects already managed by this realm are
     * only recorded, not rewritten.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(FestivalSettings.class);
        long tableNativePtr = table.getNativePtr();
        FestivalSettingsColumnInfo columnInfo = (FestivalSettingsColumnInfo) realm.getSchema().getColumnInfo(FestivalSettings.class);
        long pkColumnKey = columnInfo.festivalIdColKey;
        FestivalSettings object = null;
        while (objects.hasNext()) {
            object = (FestivalSettings) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long colKey = Table.NO_MATCH;
            Object primaryKeyValue = ((com_selvalia_timesquare_models_realm_festival_FestivalSettingsRealmProxyInterface) object).realmGet$festivalId();
            if (primaryKeyValue != null) {
                colKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_selvalia_timesquare_models_realm_festival_FestivalSettingsRealmProxyInterface) object).realmGet$festivalId());
            }
            if (colKey == Table.NO_MATCH) {
                colKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_selvalia_timesquare_models_realm_festival_FestivalSettingsRealmProxyInterface) object).realmGet$festivalId());
            }
            cache.put(object, colKey);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.pushEnableColKey, colKey, ((com_selvalia_timesquare_models_realm_festival_FestivalSettingsRealmProxyInterface) object).realmGet$pushEnable(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.homescreenEnabledColKey, colKey, ((com_selvalia_timesquare_models_realm_festival_FestivalSettingsRealmProxyInterface) object).realmGet$homescreenEnabled(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.hasVotedColKey, colKey, ((com_selvalia_timesquare_models_realm_festival_FestivalSettingsRealmProxyInterface) object).realmGet$hasVoted(), false);

            OsList disabledPartnersIdsOsList = new OsList(table.getUncheckedRow(colKey), columnInfo.disabledPartnersIdsColKey);
            disabledPartnersIdsOsList.removeAll();
            RealmList<Long> disabledPartnersIdsList = ((com_selvalia_timesquare_models_realm_festival_FestivalSettingsRealmProxyInterface) object).realmGet$disabledPartnersIds();
            if (disabledPartnersIdsList != null) {
                for (Long disabledPartnersIdsItem : disabledPartnersIdsList) {
                    if (disabledPartnersIdsItem == null) {
                        disabledPartnersIdsOsList.addNull();
                    } else {
                        disabledPartnersIdsOsList.addLong((long) disabledPartnersIdsItem);
                    }
                }
            }

        }
    }

    /**
     * Builds a plain FestivalSettings holding the values of a managed one. It returns null when
     * the depth limit is exceeded or the input is null. The cache keeps one copy per source object
     * together with the smallest depth it was reached at. For example, an object first met at
     * depth 2 and later at depth 1 is refilled and its minDepth becomes 1, while a later visit at
     * depth 3 returns the cached copy as it stands.
     */
    public static FestivalSettings createDetachedCopy(FestivalSettings realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        FestivalSettings unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new FestivalSettings();
            // Recorded before the fields are copied, so a repeated visit to the same source during
            // the copy finds this object.
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (FestivalSettings) cachedObject.object;
            }
            unmanagedObject = (FestivalSettings) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_selvalia_timesquare_models_realm_festival_FestivalSettingsRealmProxyInterface unmanagedCopy = (com_selvalia_timesquare_models_realm_festival_FestivalSettingsRealmProxyInterface) unmanagedObject;
        com_selvalia_timesquare_models_realm_festival_FestivalSettingsRealmProxyInterface realmSource = (com_selvalia_timesquare_models_realm_festival_FestivalSettingsRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Deep copy of festivalId
        unmanagedCopy.realmSet$festivalId(realmSource.realmGet$festivalId());

        // Deep copy of pushEnable
        unmanagedCopy.realmSet$pushEnable(realmSource.realmGet$pushEnable());

        // Deep copy of homescreenEnabled
        unmanagedCopy.realmSet$homescreenEnabled(realmSource.realmGet$homescreenEnabled());

        // Deep copy of hasVoted
        unmanagedCopy.realmSet$hasVoted(realmSource.realmGet$hasVoted());

        // Deep copy of disabledPartnersIds
        unmanagedCopy.realmSet$disabledPartnersIds(new RealmList<Long>());
        // A fresh unmanaged RealmList receives every element, so the copy no longer reads from or
        // writes to the database.
        unmanagedCopy.realmGet$disabledPartnersIds().addAll(realmSource.realmGet$disabledPartnersIds());

        return unmanagedObject;
    }

    /**
     * Overwrites every column of the existing row for newObject's festivalId with newObject's
     * values, including replacing the list. It returns the managed realmObject that copyOrUpdate
     * found for that key. The builder collects the values, and updateExistingTopLevelObject
     * applies them to the row whose primary key matches.
     */
    static FestivalSettings update(Realm realm, FestivalSettingsColumnInfo columnInfo, FestivalSettings realmObject, FestivalSettings newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_selvalia_timesquare_models_realm_festival_FestivalSettingsRealmProxyInterface realmObjectTarget = (com_selvalia_timesquare_models_realm_festival_FestivalSettingsRealmProxyInterface) realmObject;
        com_selvalia_timesquare_models_realm_festival_FestivalSettingsRealmProxyInterface realmObjectSource = (com_selvalia_timesquare_models_realm_festival_FestivalSettingsRealmProxyInterface) newObject;
        Table table = realm.getTable(FestivalSettings.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addInteger(columnInfo.festivalIdColKey, realmObjectSource.realmGet$festivalId());
        builder.addBoolean(columnInfo.pushEnableColKey, realmObjectSource.realmGet$pushEnable());
        builder.addBoolean(columnInfo.homescreenEnabledColKey, realmObjectSource.realmGet$homescreenEnabled());
        builder.addBoolean(columnInfo.hasVotedColKey, realmObjectSource.realmGet$hasVoted());
        builder.addLongList(columnInfo.disabledPartnersIdsColKey, realmObjectSource.realmGet$disabledPartnersIds());

        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("FestivalSettings = proxy[");
        stringBuilder.append("{festivalId:");
        stringBuilder.append(realmGet$festivalId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pushEnable:");
        stringBuilder.append(realmGet$pushEnable());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{homescreenEnabled:");
        stringBuilder.append(realmGet$homescreenEnabled());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hasVoted:");
        stringBuilder.append(realmGet$hasVoted());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{disabledPartnersIds:");
        stringBuilder.append("RealmList<Long>[").append(realmGet$disabledPartnersIds().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objectKey = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (objectKey ^ (objectKey >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        com_selvalia_timesquare_models_realm_festival_FestivalSettingsRealmProxy aFestivalSettings = (com_selvalia_timesquare_models_realm_festival_FestivalSettingsRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aFestivalSettings.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aFestivalSettings.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != aFestivalSettings.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
