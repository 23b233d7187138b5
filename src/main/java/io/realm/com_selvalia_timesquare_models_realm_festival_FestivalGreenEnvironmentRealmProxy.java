/*
 * Maps the FestivalGreenEnvironment model onto a Realm table row: a managed instance reads and
 * writes each of its eleven fields straight through to that row, using column keys held in the
 * nested column-info class. Instances take their realm, row and column keys from the thread-local
 * object context, so every place in this file that constructs a proxy with new sets that context
 * first and clears it afterwards. The static methods move data into the table along several paths:
 * JSON objects, JSON streams, copy or copy-with-update of a model object through an object
 * builder, and bulk insert or insert-or-update that write cells through the native table pointer.
 * The id column is the primary key. Every write path looks rows up by it; the update paths reuse a
 * matched row and the insert path rejects a duplicate. createDetachedCopy goes the other way and
 * builds an unmanaged object, while equals and hashCode identify a proxy by realm path, table and
 * object key rather than by field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.selvalia.timesquare.models.realm.festival.FestivalGreenEnvironment;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed subclass of the model. Every accessor is overridden to go through proxyState and
 * columnInfo, so the superclass's own fields are not what a managed instance reads.
 */
@SuppressWarnings("all")
public class com_selvalia_timesquare_models_realm_festival_FestivalGreenEnvironmentRealmProxy extends FestivalGreenEnvironment
    implements RealmObjectProxy, com_selvalia_timesquare_models_realm_festival_FestivalGreenEnvironmentRealmProxyInterface {

    /**
     * Holds one column key per persisted property, resolved against the live schema, so the
     * accessors can address cells without looking names up on each call.
     */
    static final class FestivalGreenEnvironmentColumnInfo extends ColumnInfo {
        /**
         * Column key of the primary key column. It is used for reads and for every findFirst
         * lookup in the static methods.
         */
        long idColKey;
        long festivalIdColKey;
        long labelTitleColKey;
        long topBannerColKey;
        long numberLeftColKey;
        long unitLeftColKey;
        long numberRightColKey;
        long unitRightColKey;
        long bottomBannerColKey;
        long titleColKey;
        long textColKey;

        /**
         * Resolves each key from the schema's entry for "FestivalGreenEnvironment". Each
         * addColumnDetails call registers the Java field name and the stored column name, which
         * are identical here, and returns the column key.
         */
        FestivalGreenEnvironmentColumnInfo(OsSchemaInfo schemaInfo) {
            // The 11 passed to the superclass matches the eleven addColumnDetails calls below.
            // Adding a field means raising this number as well.
            super(11);
            // If the schema has no entry under this exact name, the lookups below cannot resolve,
            // so this string must match the name used by createExpectedObjectSchemaInfo and
            // getSimpleClassName.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("FestivalGreenEnvironment");
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.festivalIdColKey = addColumnDetails("festivalId", "festivalId", objectSchemaInfo);
            this.labelTitleColKey = addColumnDetails("labelTitle", "labelTitle", objectSchemaInfo);
            this.topBannerColKey = addColumnDetails("topBanner", "topBanner", objectSchemaInfo);
            this.numberLeftColKey = addColumnDetails("numberLeft", "numberLeft", objectSchemaInfo);
            this.unitLeftColKey = addColumnDetails("unitLeft", "unitLeft", objectSchemaInfo);
            this.numberRightColKey = addColumnDetails("numberRight", "numberRight", objectSchemaInfo);
            this.unitRightColKey = addColumnDetails("unitRight", "unitRight", objectSchemaInfo);
            this.bottomBannerColKey = addColumnDetails("bottomBanner", "bottomBanner", objectSchemaInfo);
            this.titleColKey = addColumnDetails("title", "title", objectSchemaInfo);
            this.textColKey = addColumnDetails("text", "text", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean). The superclass copies its own state, then the
         * override below transfers the eleven keys.
         */
        FestivalGreenEnvironmentColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            // Without this call the new instance would keep every key at zero, and all reads would
            // hit the wrong column.
            copy(src, this);
        }

        /**
         * Produces an independent ColumnInfo with the same keys and the requested mutability, so a
         * caller can hold a snapshot that later schema changes to this one do not reach.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new FestivalGreenEnvironmentColumnInfo(this, mutable);
        }

        /**
         * Both arguments must really be FestivalGreenEnvironmentColumnInfo; the casts throw
         * ClassCastException otherwise. Every key field has to be listed, because any key left out
         * keeps its old value in dst.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final FestivalGreenEnvironmentColumnInfo src = (FestivalGreenEnvironmentColumnInfo) rawSrc;
            final FestivalGreenEnvironmentColumnInfo dst = (FestivalGreenEnvironmentColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.festivalIdColKey = src.festivalIdColKey;
            dst.labelTitleColKey = src.labelTitleColKey;
            dst.topBannerColKey = src.topBannerColKey;
            dst.numberLeftColKey = src.numberLeftColKey;
            dst.unitLeftColKey = src.unitLeftColKey;
            dst.numberRightColKey = src.numberRightColKey;
            dst.unitRightColKey = src.unitRightColKey;
            dst.bottomBannerColKey = src.bottomBannerColKey;
            dst.titleColKey = src.titleColKey;
            dst.textColKey = src.textColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once, when the class is initialised, and shared afterwards by
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only by realm$injectObjectContext. Every accessor dereferences it, so it must be
     * non-null before any getter or setter runs on a managed instance.
     */
    private FestivalGreenEnvironmentColumnInfo columnInfo;
    /**
     * Carries the realm, row, construction flag, default-value flag and excluded fields that all
     * accessors consult.
     */
    private ProxyState<FestivalGreenEnvironment> proxyState;

    /**
     * Package-private. The body expects proxyState to be filled in already from the thread's
     * object context, which is why each new of this class in the file is preceded by
     * objectContext.set.
     */
    com_selvalia_timesquare_models_realm_festival_FestivalGreenEnvironmentRealmProxy() {
        // Ends the construction phase. From here on the setters write through Row and the primary
        // key setter throws instead of returning quietly.
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the current thread's object context into this instance. It is the only place that
     * assigns columnInfo and proxyState.
     */
    @Override
    public void realm$injectObjectContext() {
        // A second call keeps the state from the first one, so the proxy stays bound to its
        // original row even if the context has changed since.
        if (this.proxyState != null) {
            return;
        }
        // Reads the thread-local context that the caller filled via objectContext.set. If the
        // caller did not set it, the realm, row and column info taken from it are not the ones for
        // this object.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context was set with this class's column info. Each set call in
        // this file passes the column info for FestivalGreenEnvironment.
        this.columnInfo = (FestivalGreenEnvironmentColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<FestivalGreenEnvironment>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Decides whether setters called during construction write their value or ignore it; see
        // the isUnderConstruction branches below.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the primary key straight from the row.
     */
    @Override
    @SuppressWarnings("cast")
    public long realmGet$id() {
        // Checks the owning realm before touching the row, so a realm that is no longer usable
        // fails here rather than inside the native read.
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.idColKey);
    }

    /**
     * Rejects any change to the primary key once the object is managed.
     */
    @Override
    public void realmSet$id(long value) {
        // While constructing, a default value for id is dropped, so the key chosen when the row
        // was created stays as it is.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key field must not be used here
            return;
        }

        // Validity is checked before the throw, so on an unusable realm the caller gets that
        // realm's error instead of the RealmException below.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * Reads festivalId as a long from its column. The schema declares it required, so no null
     * check is needed.
     */
    @Override
    @SuppressWarnings("cast")
    public long realmGet$festivalId() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.festivalIdColKey);
    }

    /**
     * Writes festivalId. During construction the value is written only when default values are
     * accepted, and then through the row's table with the trailing true flag.
     */
    @Override
    public void realmSet$festivalId(long value) {
        if (proxyState.isUnderConstruction()) {
            // When the context was set with acceptDefaultValue false, as every set call in this
            // file does, any value assigned while constructing is dropped and the row keeps its
            // stored value.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The construction path writes through the table using the row's object key and the
            // trailing true flag, not through Row.setLong as the normal path does.
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.festivalIdColKey, row.getObjectKey(), value, true);
            return;
        }

        // Outside construction the realm is validated first, then the value is written to the
        // bound row.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.festivalIdColKey, value);
    }

    /**
     * Reads labelTitle from its string column. The schema marks it required, so a valid row is
     * expected to give a non-null string.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$labelTitle() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.labelTitleColKey);
    }

    /**
     * Both branches reject null before writing, because labelTitle is declared required. For
     * example, passing null on a managed object throws IllegalArgumentException and leaves the
     * stored string as it was.
     */
    @Override
    public void realmSet$labelTitle(String value) {
        // Same construction rule as festivalId: dropped unless acceptDefaultValue is set,
        // otherwise written with the trailing true flag.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // The null check also runs on the construction path, so even a default value may not
            // be null.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'labelTitle' to null.");
            }
            row.getTable().setString(columnInfo.labelTitleColKey, row.getObjectKey(), value, true);
            return;
        }

        // The realm check comes before the null check, so on an unusable realm a null value
        // reports the realm error rather than the null error.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'labelTitle' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.labelTitleColKey, value);
    }

    /**
     * Reads topBanner from its string column after validating the realm.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$topBanner() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.topBannerColKey);
    }

    /**
     * Same construction and null rules as labelTitle, applied to the topBanner column.
     */
    @Override
    public void realmSet$topBanner(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'topBanner' to null.");
            }
            row.getTable().setString(columnInfo.topBannerColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'topBanner' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.topBannerColKey, value);
    }

    /**
     * numberLeft is stored as a string column, not as a number, so any text can be stored and read
     * back unchanged.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$numberLeft() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.numberLeftColKey);
    }

    /**
     * Same construction and null rules as labelTitle, applied to the numberLeft column.
     */
    @Override
    public void realmSet$numberLeft(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'numberLeft' to null.");
            }
            row.getTable().setString(columnInfo.numberLeftColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'numberLeft' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.numberLeftColKey, value);
    }

    /**
     * Reads unitLeft from its string column after validating the realm.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$unitLeft() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.unitLeftColKey);
    }

    /**
     * Same construction and null rules as labelTitle, applied to the unitLeft column.
     */
    @Override
    public void realmSet$unitLeft(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'unitLeft' to null.");
            }
            row.getTable().setString(columnInfo.unitLeftColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'unitLeft' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.unitLeftColKey, value);
    }

    /**
     * numberRight is likewise a string column, declared required in the schema below.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$numberRight() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.numberRightColKey);
    }

    /**
     * Same construction and null rules as labelTitle, applied to the numberRight column.
     */
    @Override
    public void realmSet$numberRight(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'numberRight' to null.");
            }
            row.getTable().setString(columnInfo.numberRightColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'numberRight' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.numberRightColKey, value);
    }

    /**
     * Reads unitRight from its string column after validating the realm.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$unitRight() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.unitRightColKey);
    }

    /**
     * Same construction and null rules as labelTitle, applied to the unitRight column.
     */
    @Override
    public void realmSet$unitRight(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'unitRight' to null.");
            }
            row.getTable().setString(columnInfo.unitRightColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'unitRight' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.unitRightColKey, value);
    }

    /**
     * Reads bottomBanner from its string column after validating the realm.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$bottomBanner() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.bottomBannerColKey);
    }

    /**
     * Same construction and null rules as labelTitle, applied to the bottomBanner column.
     */
    @Override
    public void realmSet$bottomBanner(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'bottomBanner' to null.");
            }
            row.getTable().setString(columnInfo.bottomBannerColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'bottomBanner' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.bottomBannerColKey, value);
    }

    /**
     * Reads title from its string column after validating the realm.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$title() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.titleColKey);
    }

    /**
     * Same construction and null rules as labelTitle, applied to the title column.
     */
    @Override
    public void realmSet$title(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'title' to null.");
            }
            row.getTable().setString(columnInfo.titleColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'title' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.titleColKey, value);
    }

    /**
     * Reads text from its string column after validating the realm.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$text() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.textColKey);
    }

    /**
     * Same construction and null rules as labelTitle, applied to the text column.
     */
    @Override
    public void realmSet$text(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'text' to null.");
            }
            row.getTable().setString(columnInfo.textColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'text' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.textColKey, value);
    }

    /**
     * Describes the schema this class expects: one persisted property per column key above, in the
     * same order.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The count 11 matches the eleven addPersistedProperty calls below, and the trailing 0
        // matches the absence of any computed property.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "FestivalGreenEnvironment", false, 11, 0);
        // The flags mark id as the primary key and as required. The setter above enforces that it
        // cannot change once managed.
        builder.addPersistedProperty("", "id", RealmFieldType.INTEGER, true, false, true);
        // festivalId is the only property flagged as indexed here. Like every other property it is
        // also required, which is why its setter and the JSON paths refuse null.
        builder.addPersistedProperty("", "festivalId", RealmFieldType.INTEGER, false, true, true);
        // Each string property is flagged required, matching the null checks in its setter.
        builder.addPersistedProperty("", "labelTitle", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "topBanner", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "numberLeft", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "unitLeft", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "numberRight", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "unitRight", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "bottomBanner", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "title", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "text", RealmFieldType.STRING, false, false, true);
        // Builds an immutable description. It is stored once in the static field, so this method
        // runs only during class initialisation.
        return builder.build();
    }

    /**
     * Returns the shared instance built at class load, not a fresh one per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates column info resolved against the given schema. The constructor throws if the schema
     * lacks the properties it looks up.
     */
    public static FestivalGreenEnvironmentColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new FestivalGreenEnvironmentColumnInfo(schemaInfo);
    }

    /**
     * This name must agree with the one used in createExpectedObjectSchemaInfo and in the
     * ColumnInfo constructor's lookup.
     */
    public static String getSimpleClassName() {
        return "FestivalGreenEnvironment";
    }

    /**
     * Exposes the stored class name as a compile-time constant, for code that needs it without
     * calling a method.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "FestivalGreenEnvironment";
    }

    /**
     * Applies a JSONObject to the table. With update true an existing row with the same id is
     * modified in place; otherwise a new row is created. Only keys present in the JSON are
     * written, so with update true, {"id":7,"title":"A"} on an existing row 7 changes title alone.
     */
    @SuppressWarnings("cast")
    public static FestivalGreenEnvironment createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
                                                                         boolean update)
        throws JSONException {
        // Passed to createObjectInternal so that no field is excluded when the new object is
        // created.
        final List<String> excludeFields = Collections.<String> emptyList();
        com_selvalia_timesquare_models_realm_festival_FestivalGreenEnvironmentRealmProxy obj = null;
        // With update false this whole lookup is skipped and a new row is always requested, even
        // if the id already exists.
        if (update) {
            Table table = realm.getTable(FestivalGreenEnvironment.class);
            FestivalGreenEnvironmentColumnInfo columnInfo = (FestivalGreenEnvironmentColumnInfo) realm.getSchema().getColumnInfo(FestivalGreenEnvironment.class);
            // Looks the row up by the id column, the primary key.
            long pkColumnKey = columnInfo.idColKey;
            long rowIndex = Table.NO_MATCH;
            // isNull is also true when the key is absent, so a missing or null id leaves rowIndex
            // at NO_MATCH and falls through to creation, where a missing id throws.
            if (!json.isNull("id")) {
                rowIndex = table.findFirstLong(pkColumnKey, json.getLong("id"));
            }
            // A match wraps the existing row in a new proxy instead of creating one.
            if (rowIndex != Table.NO_MATCH) {
                // The thread-local context is how the constructor receives the row; it must be set
                // right before new.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The false here disables default values, so any value the model assigns
                    // during construction is ignored and the existing row keeps its data.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(FestivalGreenEnvironment.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_selvalia_timesquare_models_realm_festival_FestivalGreenEnvironmentRealmProxy();
                } finally {
                    // Cleared in finally so the next construction on this thread cannot pick up
                    // this row, even if construction throws.
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false, or when no row matched the id.
        if (obj == null) {
            // A JSON object with no id key cannot be created: the row's primary key must be known
            // when the row is made.
            if (!json.has("id")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
            // An explicit JSON null id asks for a row with a null primary key, which
            // createObjectInternal receives as null.
            if (json.isNull("id")) {
                obj = (io.realm.com_selvalia_timesquare_models_realm_festival_FestivalGreenEnvironmentRealmProxy) realm.createObjectInternal(FestivalGreenEnvironment.class, null, true, excludeFields);
            } else {
                // Otherwise the row is created with the given id. If that id already exists here,
                // as can happen with update false, the outcome is left to createObjectInternal.
                obj = (io.realm.com_selvalia_timesquare_models_realm_festival_FestivalGreenEnvironmentRealmProxy) realm.createObjectInternal(FestivalGreenEnvironment.class, json.getLong("id"), true, excludeFields);
            }
        }

        // festivalId is required, so an explicit JSON null throws, while a missing key leaves the
        // stored value unchanged.
        if (json.has("festivalId")) {
            if (json.isNull("festivalId")) {
                // This throw happens after the row has been created or matched above, so the
                // object may already exist when the exception surfaces.
                throw new IllegalArgumentException("Trying to set non-nullable field 'festivalId' to null.");
            } else {
                ((com_selvalia_timesquare_models_realm_festival_FestivalGreenEnvironmentRealmProxyInterface) obj).realmSet$festivalId((long) json.getLong("festivalId"));
            }
        }
        // For string fields a JSON null is passed on to the setter, which on a managed object
        // rejects null with IllegalArgumentException.
        if (json.has("labelTitle")) {
            // Absent keys skip the setter entirely, which is what lets a partial JSON object
            // update only the listed fields.
            if (json.isNull("labelTitle")) {
                ((com_selvalia_timesquare_models_realm_festival_FestivalGreenEnvironmentRealmProxyInterface) obj).realmSet$labelTitle(null);
            } else {
                ((com_selvalia_timesquare_models_realm_festival_FestivalGreenEnvironmentRealmProxyInterface) obj).realmSet$labelTitle((String) json.getString("labelTitle"));
            }
        }
        // Same present, null or value handling as labelTitle, for topBanner.
        if (json.has("topBanner")) {
            if (json.isNull("topBanner")) {
                ((com_selvalia_timesquare_models_realm_festival_FestivalGreenEnvironmentRealmProxyInterface) obj).realmSet$topBanner(null);
            } else {
                ((com_selvalia_timesquare_models_realm_festival_FestivalGreenEnvironmentRealmProxyInterface) obj).realmSet$topBanner((String) json.getString("topBanner"));
            }
        }
        // Same handling for numberLeft. getString converts a JSON number to its text, so 12 is
        // stored as "12".
        if (json.has("numberLeft")) {
            if (json.isNull("numberLeft")) {
                ((com_selvalia_timesquare_models_realm_festival_FestivalGreenEnvironmentRealmProxyInterface) obj).realmSet$numberLeft(null);
            } else {
                ((com_selvalia_timesquare_models_realm_festival_FestivalGreenEnvironmentRealmProxyInterface) obj).realmSet$numberLeft((String) json.getString("numberLeft"));
            }
        }
        // Same handling for unitLeft.
        if (json.has("unitLeft")) {
            if (json.isNull("unitLeft")) {
                ((com_selvalia_timesquare_models_realm_festival_FestivalGreenEnvironmentRealmProxyInterface) obj).realmSet$unitLeft(null);
            } else {
                ((com_selvalia_timesquare_models_realm_festival_FestivalGreenEnvironmentRealmProxyInterface) obj).realmSet$unitLeft((String) json.getString("unitLeft"));
            }
        }
        // Same handling for numberRight. Numeric JSON values are stored as their string form.
        if (json.has("numberRight")) {
            if (json.isNull("numberRight")) {
                ((com_selvalia_timesquare_models_realm_festival_FestivalGreenEnvironmentRealmProxyInterface) obj).realmSet$numberRight(null);
            } else {
                ((com_selvalia_timesquare_models_realm_festival_FestivalGreenEnvironmentRealmProxyInterface) obj).realmSet$numberRight((String) json.getString("numberRight"));
            }
        }
        // Same handling for unitRight.
        if (json.has("unitRight")) {
            if (json.isNull("unitRight")) {
                ((com_selvalia_timesquare_models_realm_festival_FestivalGreenEnvironmentRealmProxyInterface) obj).realmSet$unitRight(null);
            } else {
                ((com_selvalia_timesquare_models_realm_festival_FestivalGreenEnvironmentRealmProxyInterface) obj).realmSet$unitRight((String) json.getString("unitRight"));
            }
        }
        // Same handling for bottomBanner.
        if (json.has("bottomBanner")) {
            if (json.isNull("bottomBanner")) {
                ((com_selvalia_timesquare_models_realm_festival_FestivalGreenEnvironmentRealmProxyInterface) obj).realmSet$bottomBanner(null);
            } else {
                ((com_selvalia_timesquare_models_realm_festival_FestivalGreenEnvironmentRealmProxyInterface) obj).realmSet$bottomBanner((String) json.getString("bottomBanner"));
            }
        }
        // Same handling for title.
        if (json.has("title")) {
            if (json.isNull("title")) {
                ((com_selvalia_timesquare_models_realm_festival_FestivalGreenEnvironmentRealmProxyInterface) obj).realmSet$title(null);
            } else {
                ((com_selvalia_timesquare_models_realm_festival_FestivalGreenEnvironmentRealmProxyInterface) obj).realmSet$title((String) json.getString("title"));
            }
        }
        // Same handling for text. After this the object holds every field that the JSON supplied.
        if (json.has("text")) {
            if (json.isNull("text")) {
                ((com_selvalia_timesquare_models_realm_festival_FestivalGreenEnvironmentRealmProxyInterface) obj).realmSet$text(null);
            } else {
                ((com_selvalia_timesquare_models_realm_festival_FestivalGreenEnvironmentRealmProxyInterface) obj).realmSet$text((String) json.getString("text"));
            }
        }
        // Returns the managed proxy, whether it was newly created or matched.
        return obj;
    }

    /**
     * Reads one JSON object from a stream into an unmanaged model object, then hands it to
     * copyToRealmOrUpdate. Nothing is written to the realm until the whole object has been read
     * and checked for an id.
     */
    @SuppressWarnings("cast")
    public static FestivalGreenEnvironment createUsingJsonStream(Realm realm,
            JsonReader reader) throws IOException {
        // A plain model object, not a proxy, so the setters called below are the model's own and
        // write to the object rather than to a row.
        FestivalGreenEnvironment obj = new FestivalGreenEnvironment();
        // Tracks whether an id name was seen; it is checked once the stream object has ended.
        boolean jsonHasPrimaryKey = false;
        // The reader must be positioned at the start of an object, otherwise beginObject throws.
        reader.beginObject();
        // Each iteration consumes one name and exactly one value token, which keeps the reader in
        // step with the stream.
        while (reader.hasNext()) {
            String name = reader.nextName();
            // A non-null id is read as a long; nextLong throws if the token cannot be read as a
            // long.
            if (name.equals("id")) {
                // The null token is skipped before throwing, so the reader has moved past the
                // value when the exception propagates.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    ((com_selvalia_timesquare_models_realm_festival_FestivalGreenEnvironmentRealmProxyInterface) obj).realmSet$id((long) reader.nextLong());
                }
                // Set only after a non-null id was read, because a null id throws before reaching
                // this line.
                jsonHasPrimaryKey = true;
            } else if (name.equals("festivalId")) {
                // festivalId is required: a JSON null throws instead of being stored.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'festivalId' to null.");
                } else {
                    ((com_selvalia_timesquare_models_realm_festival_FestivalGreenEnvironmentRealmProxyInterface) obj).realmSet$festivalId((long) reader.nextLong());
                }
            } else if (name.equals("labelTitle")) {
                // For strings the null token is consumed first, then null is stored on the
                // unmanaged object. Whether that is accepted is decided later, when the object is
                // copied into the realm.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_selvalia_timesquare_models_realm_festival_FestivalGreenEnvironmentRealmProxyInterface) obj).realmSet$labelTitle(null);
                } else {
                    ((com_selvalia_timesquare_models_realm_festival_FestivalGreenEnvironmentRealmProxyInterface) obj).realmSet$labelTitle((String) reader.nextString());
                }
            } else if (name.equals("topBanner")) {
                // Same null-or-string handling, for topBanner.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_selvalia_timesquare_models_realm_festival_FestivalGreenEnvironmentRealmProxyInterface) obj).realmSet$topBanner(null);
                } else {
                    ((com_selvalia_timesquare_models_realm_festival_FestivalGreenEnvironmentRealmProxyInterface) obj).realmSet$topBanner((String) reader.nextString());
                }
            } else if (name.equals("numberLeft")) {
                // Same handling for numberLeft. nextString also accepts a number token and returns
                // its text.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_selvalia_timesquare_models_realm_festival_FestivalGreenEnvironmentRealmProxyInterface) obj).realmSet$numberLeft(null);
                } else {
                    ((com_selvalia_timesquare_models_realm_festival_FestivalGreenEnvironmentRealmProxyInterface) obj).realmSet$numberLeft((String) reader.nextString());
                }
            } else if (name.equals("unitLeft")) {
                // Same handling for unitLeft.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_selvalia_timesquare_models_realm_festival_FestivalGreenEnvironmentRealmProxyInterface) obj).realmSet$unitLeft(null);
                } else {
                    ((com_selvalia_timesquare_models_realm_festival_FestivalGreenEnvironmentRealmProxyInterface) obj).realmSet$unitLeft((String) reader.nextString());
                }
            } else if (name.equals("numberRight")) {
                // Same handling for numberRight.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_selvalia_timesquare_models_realm_festival_FestivalGreenEnvironmentRealmProxyInterface) obj).realmSet$numberRight(null);
                } else {
                    ((com_selvalia_timesquare_models_realm_festival_FestivalGreenEnvironmentRealmProxyInterface) obj).realmSet$numberRight((String) reader.nextString());
                }
            } else if (name.equals("unitRight")) {
                // Same handling for unitRight.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_selvalia_timesquare_models_realm_festival_FestivalGreenEnvironmentRealmProxyInterface) obj).realmSet$unitRight(null);
                } else {
                    ((com_selvalia_timesquare_models_realm_festival_FestivalGreenEnvironmentRealmProxyInterface) obj).realmSet$unitRight((String) reader.nextString());
                }
            } else if (name.equals("bottomBanner")) {
                // Same handling for bottomBanner.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_selvalia_timesquare_models_realm_festival_FestivalGreenEnvironmentRealmProxyInterface) obj).realmSet$bottomBanner(null);
                } else {
                    ((com_selvalia_timesquare_models_realm_festival_FestivalGreenEnvironmentRealmProxyInterface) obj).realmSet$bottomBanner((String) reader.nextString());
                }
            } else if (name.equals("title")) {
                // Same handling for title.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_selvalia_timesquare_models_realm_festival_FestivalGreenEnvironmentRealmProxyInterface) obj).realmSet$title(null);
                } else {
                    ((com_selvalia_timesquare_models_realm_festival_FestivalGreenEnvironmentRealmProxyInterface) obj).realmSet$title((String) reader.nextString());
                }
            } else if (name.equals("text")) {
                // Same handling for text.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_selvalia_timesquare_models_realm_festival_FestivalGreenEnvironmentRealmProxyInterface) obj).realmSet$text(null);
                } else {
                    ((com_selvalia_timesquare_models_realm_festival_FestivalGreenEnvironmentRealmProxyInterface) obj).realmSet$text((String) reader.nextString());
                }
            } else {
                // Unknown names are skipped with their whole value, including nested objects or
                // arrays, so extra JSON keys are tolerated.
                reader.skipValue();
            }
        }
        // Consumes the closing brace, so the caller's reader ends up just past this object.
        reader.endObject();
        // The id check runs only after the whole object has been read, so a missing id still
        // leaves the reader past the object.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // Creates a new row or updates the row with the same id, using the values gathered above.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a new proxy. It is used after copy creates a row, and the row must
     * belong to a FestivalGreenEnvironment table.
     */
    static com_selvalia_timesquare_models_realm_festival_FestivalGreenEnvironmentRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The false and the empty list mean no default values are written and no fields are
        // excluded while the proxy is constructed.
        objectContext.set(realm, row,
            realm.getSchema().getColumnInfo(FestivalGreenEnvironment.class), false,
            Collections.<String> emptyList());
        com_selvalia_timesquare_models_realm_festival_FestivalGreenEnvironmentRealmProxy obj = new io.realm.com_selvalia_timesquare_models_realm_festival_FestivalGreenEnvironmentRealmProxy();
        // Clears the context so that later constructions on this thread do not bind to this row.
        objectContext.clear();
        return obj;
    }

    /**
     * Entry point for copying a model object into the realm. It returns the existing managed
     * object when possible, otherwise updates a row matched by id when update is true, or creates
     * a new row.
     */
    public static FestivalGreenEnvironment copyOrUpdate(Realm realm, FestivalGreenEnvironmentColumnInfo columnInfo,
            FestivalGreenEnvironment object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects are excluded, so even a frozen object from this realm goes on to be
        // copied rather than returned as is.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            // A proxy whose realm is null has no realm to compare against and is treated like an
            // unmanaged object.
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // Objects managed on another thread are refused outright instead of being read
                // across threads.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                        " threads cannot be copied into this Realm instance.");
                }
                // An object already managed by a realm at the same path is returned unchanged,
                // with no copy made.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects already handled in this operation to their managed result,
        // so an object reached twice yields the same managed instance.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (FestivalGreenEnvironment) cachedRealmObject;
        }

        com_selvalia_timesquare_models_realm_festival_FestivalGreenEnvironmentRealmProxy realmObject = null;
        // canUpdate starts as the caller's update flag and is turned off when no row has this id,
        // which sends the call to copy instead.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(FestivalGreenEnvironment.class);
            long pkColumnKey = columnInfo.idColKey;
            // Reads the id through the proxy interface, so it works for both unmanaged objects and
            // managed proxies from other realms.
            long rowIndex = table.findFirstLong(pkColumnKey, ((com_selvalia_timesquare_models_realm_festival_FestivalGreenEnvironmentRealmProxyInterface) object).realmGet$id());
            // No row with this id: the object is new to the table and must be created.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_selvalia_timesquare_models_realm_festival_FestivalGreenEnvironmentRealmProxy();
                    // The managed result is cached before its fields are written by update, so
                    // later lookups in the same operation find it.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    // The context is always cleared, even if construction fails.
                    objectContext.clear();
                }
            }
        }

        // Example: update true and the id found, so the matched row is overwritten from object;
        // update false, or no match, so a new row is built from object.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from an object's values and returns a proxy bound to it. Callers that may
     * hit an existing id should go through copyOrUpdate.
     */
    public static FestivalGreenEnvironment copy(Realm realm, FestivalGreenEnvironmentColumnInfo columnInfo,
            FestivalGreenEnvironment newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Returns the earlier result if this source object was already copied in the same
        // operation.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (FestivalGreenEnvironment) cachedRealmObject;
        }
        com_selvalia_timesquare_models_realm_festival_FestivalGreenEnvironmentRealmProxyInterface realmSource = (com_selvalia_timesquare_models_realm_festival_FestivalGreenEnvironmentRealmProxyInterface) newObject;
        Table table = realm.getTable(FestivalGreenEnvironment.class);
        // Values are collected in the builder and written in one step by createNewObject, rather
        // than cell by cell.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idColKey, realmSource.realmGet$id());
        builder.addInteger(columnInfo.festivalIdColKey, realmSource.realmGet$festivalId());
        builder.addString(columnInfo.labelTitleColKey, realmSource.realmGet$labelTitle());
        builder.addString(columnInfo.topBannerColKey, realmSource.realmGet$topBanner());
        builder.addString(columnInfo.numberLeftColKey, realmSource.realmGet$numberLeft());
        builder.addString(columnInfo.unitLeftColKey, realmSource.realmGet$unitLeft());
        builder.addString(columnInfo.numberRightColKey, realmSource.realmGet$numberRight());
        builder.addString(columnInfo.unitRightColKey, realmSource.realmGet$unitRight());
        builder.addString(columnInfo.bottomBannerColKey, realmSource.realmGet$bottomBanner());
        builder.addString(columnInfo.titleColKey, realmSource.realmGet$title());
        builder.addString(columnInfo.textColKey, realmSource.realmGet$text());

        // Create the underlying object and cache it
        Row row = builder.createNewObject();
        // Wraps the new row so the caller gets a managed object.
        com_selvalia_timesquare_models_realm_festival_FestivalGreenEnvironmentRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Caches the result under the source object, so a repeat of the same object returns this
        // proxy instead of a second row.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Inserts one object and returns the object key of its row, without creating a proxy. A
     * duplicate id throws.
     */
    public static long insert(Realm realm, FestivalGreenEnvironment object, Map<RealmModel,Long> cache) {
        // An object already managed in this realm is not inserted again; its existing key is
        // returned.
        if (object instanceof  RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            // Paths are compared, so two realm instances opened on the same file count as the same
            // realm here.
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(FestivalGreenEnvironment.class);
        long tableNativePtr = table.getNativePtr();
        FestivalGreenEnvironmentColumnInfo columnInfo = (FestivalGreenEnvironmentColumnInfo) realm.getSchema().getColumnInfo(FestivalGreenEnvironment.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = Table.NO_MATCH;
        // The long id is boxed into an Object for the null test and for the duplicate-key message.
        Object primaryKeyValue = ((com_selvalia_timesquare_models_realm_festival_FestivalGreenEnvironmentRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_selvalia_timesquare_models_realm_festival_FestivalGreenEnvironmentRealmProxyInterface) object).realmGet$id());
        }
        // Example: inserting id 3 into an empty table creates row 3; inserting id 3 again finds it
        // and throws a duplicate primary key error.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_selvalia_timesquare_models_realm_festival_FestivalGreenEnvironmentRealmProxyInterface) object).realmGet$id());
        } else {
            // The exception is thrown before any field is written, so the existing row keeps its
            // values.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached before the cells are written, so later lookups in the same batch see this object
        // as handled.
        cache.put(object, rowIndex);
        // festivalId is a primitive long and is always written, 0 included.
        Table.nativeSetLong(tableNativePtr, columnInfo.festivalIdColKey, rowIndex, ((com_selvalia_timesquare_models_realm_festival_FestivalGreenEnvironmentRealmProxyInterface) object).realmGet$festivalId(), false);
        String realmGet$labelTitle = ((com_selvalia_timesquare_models_realm_festival_FestivalGreenEnvironmentRealmProxyInterface) object).realmGet$labelTitle();
        // A null string is simply not written, so the newly created row keeps whatever value the
        // column starts with.
        if (realmGet$labelTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.labelTitleColKey, rowIndex, realmGet$labelTitle, false);
        }
        String realmGet$topBanner = ((com_selvalia_timesquare_models_realm_festival_FestivalGreenEnvironmentRealmProxyInterface) object).realmGet$topBanner();
        if (realmGet$topBanner != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.topBannerColKey, rowIndex, realmGet$topBanner, false);
        }
        String realmGet$numberLeft = ((com_selvalia_timesquare_models_realm_festival_FestivalGreenEnvironmentRealmProxyInterface) object).realmGet$numberLeft();
        if (realmGet$numberLeft != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.numberLeftColKey, rowIndex, realmGet$numberLeft, false);
        }
        String realmGet$unitLeft = ((com_selvalia_timesquare_models_realm_festival_FestivalGreenEnvironmentRealmProxyInterface) object).realmGet$unitLeft();
        if (realmGet$unitLeft != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.unitLeftColKey, rowIndex, realmGet$unitLeft, false);
        }
        String realmGet$numberRight = ((com_selvalia_timesquare_models_realm_festival_FestivalGreenEnvironmentRealmProxyInterface) object).realmGet$numberRight();
        if (realmGet$numberRight != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.numberRightColKey, rowIndex, realmGet$numberRight, false);
        }
        String realmGet$unitRight = ((com_selvalia_timesquare_models_realm_festival_FestivalGreenEnvironmentRealmProxyInterface) object).realmGet$unitRight();
        if (realmGet$unitRight != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.unitRightColKey, rowIndex, realmGet$unitRight, false);
        }
        String realmGet$bottomBanner = ((com_selvalia_timesquare_models_realm_festival_FestivalGreenEnvironmentRealmProxyInterface) object).realmGet$bottomBanner();
        if (realmGet$bottomBanner != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bottomBannerColKey, rowIndex, realmGet$bottomBanner, false);
        }
        String realmGet$title = ((com_selvalia_timesquare_models_realm_festival_FestivalGreenEnvironmentRealmProxyInterface) object).realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowIndex, realmGet$title, false);
        }
        String realmGet$text = ((com_selvalia_timesquare_models_realm_festival_FestivalGreenEnvironmentRealmProxyInterface) object).realmGet$text();
        if (realmGet$text != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.textColKey, rowIndex, realmGet$text, false);
        }
        // Returns the row key, which is also the value stored in the cache.
        return rowIndex;
    }

    /**
     * Batch form of insert. The table pointer, column info and primary key column are looked up
     * once and reused for every object.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(FestivalGreenEnvironment.class);
        long tableNativePtr = table.getNativePtr();
        FestivalGreenEnvironmentColumnInfo columnInfo = (FestivalGreenEnvironmentColumnInfo) realm.getSchema().getColumnInfo(FestivalGreenEnvironment.class);
        long pkColumnKey = columnInfo.idColKey;
        FestivalGreenEnvironment object = null;
        while (objects.hasNext()) {
            object = (FestivalGreenEnvironment) objects.next();
            // Objects already in the cache, including repeats within this iterator, are skipped,
            // so each distinct object is processed once.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof  RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                // Managed objects from this realm only record their existing key and are not
                // written again.
                if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            // Same id lookup and duplicate rule as the single insert. One duplicate ends the batch
            // with an exception, while rows written before it remain.
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((com_selvalia_timesquare_models_realm_festival_FestivalGreenEnvironmentRealmProxyInterface) object).realmGet$id();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_selvalia_timesquare_models_realm_festival_FestivalGreenEnvironmentRealmProxyInterface) object).realmGet$id());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_selvalia_timesquare_models_realm_festival_FestivalGreenEnvironmentRealmProxyInterface) object).realmGet$id());
            } else {
                // Throws on the first id already present in the table, whether it came from
                // earlier data or from an earlier object in this same batch.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            // Caches the new row key for this object before its cells are filled.
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.festivalIdColKey, rowIndex, ((com_selvalia_timesquare_models_realm_festival_FestivalGreenEnvironmentRealmProxyInterface) object).realmGet$festivalId(), false);
            String realmGet$labelTitle = ((com_selvalia_timesquare_models_realm_festival_FestivalGreenEnvironmentRealmProxyInterface) object).realmGet$labelTitle();
            if (realmGet$labelTitle != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.labelTitleColKey, rowIndex, realmGet$labelTitle, false);
            }
            String realmGet$topBanner = ((com_selvalia_timesquare_models_realm_festival_FestivalGreenEnvironmentRealmProxyInterface) object).realmGet$topBanner();
            if (realmGet$topBanner != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.topBannerColKey, rowIndex, realmGet$topBanner, false);
            }
            String realmGet$numberLeft = ((com_selvalia_timesquare_models_realm_festival_FestivalGreenEnvironmentRealmProxyInterface) object).realmGet$numberLeft();
            if (realmGet$numberLeft != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.numberLeftColKey, rowIndex, realmGet$numberLeft, false);
            }
            String realmGet$unitLeft = ((com_selvalia_timesquare_models_realm_festival_FestivalGreenEnvironmentRealmProxyInterface) object).realmGet$unitLeft();
            if (realmGet$unitLeft != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.unitLeftColKey, rowIndex, realmGet$unitLeft, false);
            }
            String realmGet$numberRight = ((com_selvalia_timesquare_models_realm_festival_FestivalGreenEnvironmentRealmProxyInterface) object).realmGet$numberRight();
            if (realmGet$numberRight != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.numberRightColKey, rowIndex, realmGet$numberRight, false);
            }
            String realmGet$unitRight = ((com_selvalia_timesquare_models_realm_festival_FestivalGreenEnvironmentRealmProxyInterface) object).realmGet$unitRight();
            if (realmGet$unitRight != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.unitRightColKey, rowIndex, realmGet$unitRight, false);
            }
            String realmGet$bottomBanner = ((com_selvalia_timesquare_models_realm_festival_FestivalGreenEnvironmentRealmProxyInterface) object).realmGet$bottomBanner();
            if (realmGet$bottomBanner != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.bottomBannerColKey, rowIndex, realmGet$bottomBanner, false);
            }
            String realmGet$title = ((com_selvalia_timesquare_models_realm_festival_FestivalGreenEnvironmentRealmProxyInterface) object).realmGet$title();
            if (realmGet$title != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowIndex, realmGet$title, false);
            }
            String realmGet$text = ((com_selvalia_timesquare_models_realm_festival_FestivalGreenEnvironmentRealmProxyInterface) object).realmGet$text();
            if (realmGet$text != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.textColKey, rowIndex, realmGet$text, false);
            }
        }
    }

    /**
     * Like insert, but an existing row with the same id is overwritten instead of rejected.
     */
    public static long insertOrUpdate(Realm realm, FestivalGreenEnvironment object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            // An object already managed in this realm returns its key without any write.
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(FestivalGreenEnvironment.class);
        long tableNativePtr = table.getNativePtr();
        FestivalGreenEnvironmentColumnInfo columnInfo = (FestivalGreenEnvironmentColumnInfo) realm.getSchema().getColumnInfo(FestivalGreenEnvironment.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_selvalia_timesquare_models_realm_festival_FestivalGreenEnvironmentRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_selvalia_timesquare_models_realm_festival_FestivalGreenEnvironmentRealmProxyInterface) object).realmGet$id());
        }
        // Only a missing id creates a row. When the id matches, that row is reused and every
        // column below is overwritten.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_selvalia_timesquare_models_realm_festival_FestivalGreenEnvironmentRealmProxyInterface) object).realmGet$id());
        }
        // Records the row key for this object before writing its fields.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.festivalIdColKey, rowIndex, ((com_selvalia_timesquare_models_realm_festival_FestivalGreenEnvironmentRealmProxyInterface) object).realmGet$festivalId(), false);
        String realmGet$labelTitle = ((com_selvalia_timesquare_models_realm_festival_FestivalGreenEnvironmentRealmProxyInterface) object).realmGet$labelTitle();
        // Unlike insert, a null string is not skipped but written as null, so the stored value is
        // replaced rather than kept.
        if (realmGet$labelTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.labelTitleColKey, rowIndex, realmGet$labelTitle, false);
        } else {
            // Writes null into the column, which the schema declares required.
            Table.nativeSetNull(tableNativePtr, columnInfo.labelTitleColKey, rowIndex, false);
        }
        String realmGet$topBanner = ((com_selvalia_timesquare_models_realm_festival_FestivalGreenEnvironmentRealmProxyInterface) object).realmGet$topBanner();
        if (realmGet$topBanner != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.topBannerColKey, rowIndex, realmGet$topBanner, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.topBannerColKey, rowIndex, false);
        }
        String realmGet$numberLeft = ((com_selvalia_timesquare_models_realm_festival_FestivalGreenEnvironmentRealmProxyInterface) object).realmGet$numberLeft();
        if (realmGet$numberLeft != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.numberLeftColKey, rowIndex, realmGet$numberLeft, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.numberLeftColKey, rowIndex, false);
        }
        String realmGet$unitLeft = ((com_selvalia_timesquare_models_realm_festival_FestivalGreenEnvironmentRealmProxyInterface) object).realmGet$unitLeft();
        if (realmGet$unitLeft != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.unitLeftColKey, rowIndex, realmGet$unitLeft, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.unitLeftColKey, rowIndex, false);
        }
        String realmGet$numberRight = ((com_selvalia_timesquare_models_realm_festival_FestivalGreenEnvironmentRealmProxyInterface) object).realmGet$numberRight();
        if (realmGet$numberRight != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.numberRightColKey, rowIndex, realmGet$numberRight, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.numberRightColKey, rowIndex, false);
        }
        String realmGet$unitRight = ((com_selvalia_timesquare_models_realm_festival_FestivalGreenEnvironmentRealmProxyInterface) object).realmGet$unitRight();
        if (realmGet$unitRight != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.unitRightColKey, rowIndex, realmGet$unitRight, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.unitRightColKey, rowIndex, false);
        }
        String realmGet$bottomBanner = ((com_selvalia_timesquare_models_realm_festival_FestivalGreenEnvironmentRealmProxyInterface) object).realmGet$bottomBanner();
        if (realmGet$bottomBanner != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bottomBannerColKey, rowIndex, realmGet$bottomBanner, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.bottomBannerColKey, rowIndex, false);
        }
        String realmGet$title = ((com_selvalia_timesquare_models_realm_festival_FestivalGreenEnvironmentRealmProxyInterface) object).realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowIndex, realmGet$title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.titleColKey, rowIndex, false);
        }
        String realmGet$text = ((com_selvalia_timesquare_models_realm_festival_FestivalGreenEnvironmentRealmProxyInterface) object).realmGet$text();
        if (realmGet$text != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.textColKey, rowIndex, realmGet$text, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.textColKey, rowIndex, false);
        }
        // Returns the key of the row that was created or reused.
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the same cache skip and same-realm shortcut as the batch
     * insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(FestivalGreenEnvironment.class);
        long tableNativePtr = table.getNativePtr();
        FestivalGreenEnvironmentColumnInfo columnInfo = (FestivalGreenEnvironmentColumnInfo) realm.getSchema().getColumnInfo(FestivalGreenEnvironment.class);
        long pkColumnKey = columnInfo.idColKey;
        FestivalGreenEnvironment object = null;
        while (objects.hasNext()) {
            object = (FestivalGreenEnvironment) objects.next();
            // Skips objects already handled in this call or an earlier one that shares the cache.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((com_selvalia_timesquare_models_realm_festival_FestivalGreenEnvironmentRealmProxyInterface) object).realmGet$id();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_selvalia_timesquare_models_realm_festival_FestivalGreenEnvironmentRealmProxyInterface) object).realmGet$id());
            }
            // The id is looked up for each object. Two objects with the same id in one batch both
            // land on the same row, and the later one's values win.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_selvalia_timesquare_models_realm_festival_FestivalGreenEnvironmentRealmProxyInterface) object).realmGet$id());
            }
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.festivalIdColKey, rowIndex, ((com_selvalia_timesquare_models_realm_festival_FestivalGreenEnvironmentRealmProxyInterface) object).realmGet$festivalId(), false);
            String realmGet$labelTitle = ((com_selvalia_timesquare_models_realm_festival_FestivalGreenEnvironmentRealmProxyInterface) object).realmGet$labelTitle();
            if (realmGet$labelTitle != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.labelTitleColKey, rowIndex, realmGet$labelTitle, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.labelTitleColKey, rowIndex, false);
            }
            String realmGet$topBanner = ((com_selvalia_timesquare_models_realm_festival_FestivalGreenEnvironmentRealmProxyInterface) object).realmGet$topBanner();
            if (realmGet$topBanner != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.topBannerColKey, rowIndex, realmGet$topBanner, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.topBannerColKey, rowIndex, false);
            }
            String realmGet$numberLeft = ((com_selvalia_timesquare_models_realm_festival_FestivalGreenEnvironmentRealmProxyInterface) object).realmGet$numberLeft();
            if (realmGet$numberLeft != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.numberLeftColKey, rowIndex, realmGet$numberLeft, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.numberLeftColKey, rowIndex, false);
            }
            String realmGet$unitLeft = ((com_selvalia_timesquare_models_realm_festival_FestivalGreenEnvironmentRealmProxyInterface) object).realmGet$unitLeft();
            if (realmGet$unitLeft != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.unitLeftColKey, rowIndex, realmGet$unitLeft, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.unitLeftColKey, rowIndex, false);
            }
            String realmGet$numberRight = ((com_selvalia_timesquare_models_realm_festival_FestivalGreenEnvironmentRealmProxyInterface) object).realmGet$numberRight();
            if (realmGet$numberRight != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.numberRightColKey, rowIndex, realmGet$numberRight, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.numberRightColKey, rowIndex, false);
            }
            String realmGet$unitRight = ((com_selvalia_timesquare_models_realm_festival_FestivalGreenEnvironmentRealmProxyInterface) object).realmGet$unitRight();
            if (realmGet$unitRight != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.unitRightColKey, rowIndex, realmGet$unitRight, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.unitRightColKey, rowIndex, false);
            }
            String realmGet$bottomBanner = ((com_selvalia_timesquare_models_realm_festival_FestivalGreenEnvironmentRealmProxyInterface) object).realmGet$bottomBanner();
            if (realmGet$bottomBanner != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.bottomBannerColKey, rowIndex, realmGet$bottomBanner, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.bottomBannerColKey, rowIndex, false);
            }
            String realmGet$title = ((com_selvalia_timesquare_models_realm_festival_FestivalGreenEnvironmentRealmProxyInterface) object).realmGet$title();
            if (realmGet$title != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowIndex, realmGet$title, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.titleColKey, rowIndex, false);
            }
            String realmGet$text = ((com_selvalia_timesquare_models_realm_festival_FestivalGreenEnvironmentRealmProxyInterface) object).realmGet$text();
            if (realmGet$text != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.textColKey, rowIndex, realmGet$text, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.textColKey, rowIndex, false);
            }
        }
    }

    /**
     * Builds an unmanaged object with the same field values. The depth rules allow it to share one
     * cache with nested copies of other classes.
     */
    public static FestivalGreenEnvironment createDetachedCopy(FestivalGreenEnvironment realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Example: with maxDepth 0, depth 0 copies and depth 1 returns null. A null source also
        // returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache remembers the shallowest depth at which each source was copied.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        FestivalGreenEnvironment unmanagedObject;
        // First visit: a new object is cached under the current depth before its fields are
        // filled.
        if (cachedObject == null) {
            unmanagedObject = new FestivalGreenEnvironment();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Seen before at the same or a shallower depth: the earlier copy is returned as
                // is. Example: copied at depth 1, now reached at depth 2, so it is returned
                // unchanged.
                return (FestivalGreenEnvironment) cachedObject.object;
            }
            // Seen before only at a deeper level: the same object is reused, and its depth is
            // lowered so it is refilled at this shallower level.
            unmanagedObject = (FestivalGreenEnvironment) cachedObject.object;
            // Updating minDepth now means later visits at this depth or deeper reuse the object
            // without copying again.
            cachedObject.minDepth = currentDepth;
        }
        com_selvalia_timesquare_models_realm_festival_FestivalGreenEnvironmentRealmProxyInterface unmanagedCopy = (com_selvalia_timesquare_models_realm_festival_FestivalGreenEnvironmentRealmProxyInterface) unmanagedObject;
        com_selvalia_timesquare_models_realm_festival_FestivalGreenEnvironmentRealmProxyInterface realmSource = (com_selvalia_timesquare_models_realm_festival_FestivalGreenEnvironmentRealmProxyInterface) realmObject;
        // Assumes realmObject is a managed proxy; the cast throws for a plain model object.
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // The id is copied onto the unmanaged object through the model's own setter, not the
        // throwing proxy setter above.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$festivalId(realmSource.realmGet$festivalId());
        unmanagedCopy.realmSet$labelTitle(realmSource.realmGet$labelTitle());
        unmanagedCopy.realmSet$topBanner(realmSource.realmGet$topBanner());
        unmanagedCopy.realmSet$numberLeft(realmSource.realmGet$numberLeft());
        unmanagedCopy.realmSet$unitLeft(realmSource.realmGet$unitLeft());
        unmanagedCopy.realmSet$numberRight(realmSource.realmGet$numberRight());
        unmanagedCopy.realmSet$unitRight(realmSource.realmGet$unitRight());
        unmanagedCopy.realmSet$bottomBanner(realmSource.realmGet$bottomBanner());
        unmanagedCopy.realmSet$title(realmSource.realmGet$title());
        unmanagedCopy.realmSet$text(realmSource.realmGet$text());

        return unmanagedObject;
    }

    /**
     * Overwrites the row that copyOrUpdate matched by id with all values from newObject, then
     * returns the existing managed object.
     */
    static FestivalGreenEnvironment update(Realm realm, FestivalGreenEnvironmentColumnInfo columnInfo, FestivalGreenEnvironment realmObject, FestivalGreenEnvironment newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_selvalia_timesquare_models_realm_festival_FestivalGreenEnvironmentRealmProxyInterface realmObjectTarget = (com_selvalia_timesquare_models_realm_festival_FestivalGreenEnvironmentRealmProxyInterface) realmObject;
        com_selvalia_timesquare_models_realm_festival_FestivalGreenEnvironmentRealmProxyInterface realmObjectSource = (com_selvalia_timesquare_models_realm_festival_FestivalGreenEnvironmentRealmProxyInterface) newObject;
        Table table = realm.getTable(FestivalGreenEnvironment.class);
        // The builder gets only the table and the column values. The id added first is what
        // identifies the row to update.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // newObject's id equals the matched row's id, because copyOrUpdate found the row by this
        // value.
        builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addInteger(columnInfo.festivalIdColKey, realmObjectSource.realmGet$festivalId());
        builder.addString(columnInfo.labelTitleColKey, realmObjectSource.realmGet$labelTitle());
        builder.addString(columnInfo.topBannerColKey, realmObjectSource.realmGet$topBanner());
        builder.addString(columnInfo.numberLeftColKey, realmObjectSource.realmGet$numberLeft());
        builder.addString(columnInfo.unitLeftColKey, realmObjectSource.realmGet$unitLeft());
        builder.addString(columnInfo.numberRightColKey, realmObjectSource.realmGet$numberRight());
        builder.addString(columnInfo.unitRightColKey, realmObjectSource.realmGet$unitRight());
        builder.addString(columnInfo.bottomBannerColKey, realmObjectSource.realmGet$bottomBanner());
        builder.addString(columnInfo.titleColKey, realmObjectSource.realmGet$title());
        builder.addString(columnInfo.textColKey, realmObjectSource.realmGet$text());
        // Writes every added column to the existing object in one step, instead of creating a new
        // row.
        builder.updateExistingTopLevelObject();
        // Returns the managed object that was passed in, now showing the new values.
        return realmObject;
    }

    /**
     * Lists every field in column order for debugging, or reports an invalid object.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Invalid objects are caught before any getter runs, since a getter would fail its realm
        // check.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Example output: FestivalGreenEnvironment =
        // proxy[{id:1},{festivalId:2},{labelTitle:x},...], with braces around each field and
        // commas between them.
        StringBuilder stringBuilder = new StringBuilder("FestivalGreenEnvironment = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{festivalId:");
        stringBuilder.append(realmGet$festivalId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{labelTitle:");
        stringBuilder.append(realmGet$labelTitle());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{topBanner:");
        stringBuilder.append(realmGet$topBanner());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{numberLeft:");
        stringBuilder.append(realmGet$numberLeft());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{unitLeft:");
        stringBuilder.append(realmGet$unitLeft());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{numberRight:");
        stringBuilder.append(realmGet$numberRight());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{unitRight:");
        stringBuilder.append(realmGet$unitRight());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bottomBanner:");
        stringBuilder.append(realmGet$bottomBanner());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(realmGet$title());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{text:");
        stringBuilder.append(realmGet$text());
        stringBuilder.append("}");
        // Closes the list opened by the prefix "proxy[".
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes this instance's state to the static methods, which use it to read the realm and row
     * key.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the row's identity, not its field values, so two proxies bound to the same row hash
     * the same even after field changes.
     */
    @Override
    public int hashCode() {
        // Uses the realm path, matching equals, which compares paths rather than realm instances.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // Standard 17 and 31 accumulation over path, table name and key, with 0 standing in for a
        // null string.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XOR of its high and low halves; a key of 5
        // contributes 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only if they point at the same row in the same file, have the same
     * frozen state and see the same realm version.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Matches on the exact runtime class, so a plain model object is never equal to a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        com_selvalia_timesquare_models_realm_festival_FestivalGreenEnvironmentRealmProxy aFestivalGreenEnvironment = (com_selvalia_timesquare_models_realm_festival_FestivalGreenEnvironmentRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aFestivalGreenEnvironment.proxyState.getRealm$realm();
        // Paths are compared null-safely, so two null paths count as the same.
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        // A frozen and a live view of the same row are not equal.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Different versions, for example two frozen snapshots taken at different times, make
        // proxies of the same row unequal. hashCode ignores version, so equal hashes do not imply
        // equality.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        // Table names are compared so that rows with the same key in different tables stay
        // distinct.
        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aFestivalGreenEnvironment.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // The object key is the last check; once path, state, version and table match, equal keys
        // mean the same row.
        long rowIndex = proxyState.getRow$realm().getObjectKey();
        long otherRowIndex = aFestivalGreenEnvironment.proxyState.getRow$realm().getObjectKey();
        if (rowIndex != otherRowIndex) return false;

        return true;
    }
}
