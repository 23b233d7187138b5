/*
 * Maps the FestivalArtist model onto one row of a Realm table. Each realmGet$/realmSet$ accessor
 * reads or writes a single column of the row held in proxyState, using column keys resolved by
 * FestivalArtistColumnInfo. A proxy comes into being only through the thread-local
 * BaseRealm.objectContext, which a caller sets, then constructs the proxy, then clears;
 * realm$injectObjectContext copies that context into the instance. The static methods bring data
 * in from a JSONObject, a JSON stream or an unmanaged object, or take it out with
 * createDetachedCopy. equals and hashCode identify a proxy by its Realm path, table name and
 * object key.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.selvalia.timesquare.models.realm.festival.FestivalArtist;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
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

/**
 * Subclass of FestivalArtist whose accessors go to the database row instead of Java fields. The
 * instance fields columnInfo and proxyState stay null until realm$injectObjectContext runs, so
 * every accessor and the constructor body assume that injection has already happened.
 */
@SuppressWarnings("all")
public class com_selvalia_timesquare_models_realm_festival_FestivalArtistRealmProxy extends FestivalArtist
    implements RealmObjectProxy, com_selvalia_timesquare_models_realm_festival_FestivalArtistRealmProxyInterface {

    /**
     * Holds one column key per persisted field, 13 in all, read from the live schema rather than
     * fixed at build time. Every accessor and static writer in this class reads its keys from
     * here. Adding a field means adding a key field, a line in the schema constructor, a line in
     * copy(src, dst), and raising the count 13 here and in createExpectedObjectSchemaInfo.
     */
    static final class FestivalArtistColumnInfo extends ColumnInfo {
        /**
         * Each ...ColKey field holds a native column key; its Java default of 0 is overwritten by
         * both constructors before any accessor can use it.
         */
        long idColKey;
        long festivalIdColKey;
        long titleColKey;
        long imageUrlColKey;
        long iconUrlColKey;
        long videoUrlColKey;
        long textColKey;
        long shareTextColKey;
        long canBeVotedOnColKey;
        long linksJsonColKey;
        long partnersIdsColKey;
        long membersIdsColKey;
        long categoriesIdsColKey;

        /**
         * Resolves each key by looking up the field in the "FestivalArtist" object schema;
         * addColumnDetails receives the Java field name and the stored column name, which are the
         * same string for all 13 fields here.
         */
        FestivalArtistColumnInfo(OsSchemaInfo schemaInfo) {
            // The count handed to the base class matches the 13 addColumnDetails calls below.
            super(13);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("FestivalArtist");
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.festivalIdColKey = addColumnDetails("festivalId", "festivalId", objectSchemaInfo);
            this.titleColKey = addColumnDetails("title", "title", objectSchemaInfo);
            this.imageUrlColKey = addColumnDetails("imageUrl", "imageUrl", objectSchemaInfo);
            this.iconUrlColKey = addColumnDetails("iconUrl", "iconUrl", objectSchemaInfo);
            this.videoUrlColKey = addColumnDetails("videoUrl", "videoUrl", objectSchemaInfo);
            this.textColKey = addColumnDetails("text", "text", objectSchemaInfo);
            this.shareTextColKey = addColumnDetails("shareText", "shareText", objectSchemaInfo);
            this.canBeVotedOnColKey = addColumnDetails("canBeVotedOn", "canBeVotedOn", objectSchemaInfo);
            this.linksJsonColKey = addColumnDetails("linksJson", "linksJson", objectSchemaInfo);
            this.partnersIdsColKey = addColumnDetails("partnersIds", "partnersIds", objectSchemaInfo);
            this.membersIdsColKey = addColumnDetails("membersIds", "membersIds", objectSchemaInfo);
            this.categoriesIdsColKey = addColumnDetails("categoriesIds", "categoriesIds", objectSchemaInfo);
        }

        /**
         * Copy constructor: the base constructor records the mutability flag and the shared
         * details, then copy(src, this) fills in the 13 key fields, which a base class cannot know
         * about.
         */
        FestivalArtistColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            // Without this call every key would stay 0 and all accessors would address the wrong
            // column.
            copy(src, this);
        }

        /**
         * Returns a new, separate FestivalArtistColumnInfo with the requested mutability, so the
         * caller never shares this instance.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new FestivalArtistColumnInfo(this, mutable);
        }

        /**
         * Both arguments are cast to FestivalArtistColumnInfo, so passing any other ColumnInfo
         * subtype throws ClassCastException; a key field left out of this list would be left at
         * whatever value dst already held.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final FestivalArtistColumnInfo src = (FestivalArtistColumnInfo) rawSrc;
            final FestivalArtistColumnInfo dst = (FestivalArtistColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.festivalIdColKey = src.festivalIdColKey;
            dst.titleColKey = src.titleColKey;
            dst.imageUrlColKey = src.imageUrlColKey;
            dst.iconUrlColKey = src.iconUrlColKey;
            dst.videoUrlColKey = src.videoUrlColKey;
            dst.textColKey = src.textColKey;
            dst.shareTextColKey = src.shareTextColKey;
            dst.canBeVotedOnColKey = src.canBeVotedOnColKey;
            dst.linksJsonColKey = src.linksJsonColKey;
            dst.partnersIdsColKey = src.partnersIdsColKey;
            dst.membersIdsColKey = src.membersIdsColKey;
            dst.categoriesIdsColKey = src.categoriesIdsColKey;
        }
    }

    /**
     * Passed as the first argument of every schema builder call in createExpectedObjectSchemaInfo.
     */
    private static final String NO_ALIAS = "";
    /**
     * Built once when the class is initialised; getExpectedObjectSchemaInfo hands out this same
     * instance on every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Assigned only in realm$injectObjectContext, from the context's ColumnInfo cast to this type;
     * a context carrying another ColumnInfo type makes that cast throw.
     */
    private FestivalArtistColumnInfo columnInfo;
    /**
     * Null until injection; afterwards it holds the Realm, the row, the acceptDefaultValue flag
     * and the excluded field names that every accessor consults.
     */
    private ProxyState<FestivalArtist> proxyState;
    /**
     * Lazily built wrapper for the partnersIds native list: created on the first get and reused
     * afterwards, so repeated gets return the same RealmList instance.
     */
    private RealmList<Long> partnersIdsRealmList;
    /**
     * Same lazy caching for membersIds, filled by realmGet$membersIds.
     */
    private RealmList<Long> membersIdsRealmList;
    /**
     * Same lazy caching for categoriesIds, filled by realmGet$categoriesIds.
     */
    private RealmList<Long> categoriesIdsRealmList;

    /**
     * proxyState has no initialiser, so it is non-null here only if realm$injectObjectContext
     * already ran while the superclass was being constructed; setters called before this line see
     * the proxy as under construction.
     */
    com_selvalia_timesquare_models_realm_festival_FestivalArtistRealmProxy() {
        // From this point isUnderConstruction is false, so setters write normally and realmSet$id
        // throws instead of returning silently.
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the thread-local object context into this proxy. The early return makes repeated
     * calls harmless: the first Realm and row are kept. Callers must call objectContext.set before
     * constructing a proxy and clear afterwards, as newProxyInstance, copyOrUpdate and
     * createOrUpdateUsingJsonObject do.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // Reads whatever the most recent objectContext.set on this thread stored; the context is
        // per thread, so proxies built on another thread never see it.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (FestivalArtistColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<FestivalArtist>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Decides whether setters called during construction write their values to the row or drop
        // them.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Names of list fields whose setters must skip writing during construction; see
        // realmSet$partnersIds.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$id() {
        // Every getter calls checkIfValid first, so reading from a closed Realm instance throws
        // before the row is touched.
        proxyState.getRealm$realm().checkIfValid();
        // The cast to long does nothing, because getLong already returns a long.
        return (long) proxyState.getRow$realm().getLong(columnInfo.idColKey);
    }

    /**
     * Primary-key setter: a call during construction is ignored because the key is written when
     * the row is created, and any later call fails, so an id can only change by creating a new
     * object.
     */
    @Override
    public void realmSet$id(long value) {
        if (proxyState.isUnderConstruction()) {
            // the primary key is set when the row is created
            return;
        }

        // The primary key cannot be changed once the object exists.
        proxyState.getRealm$realm().checkIfValid();
        // This is reached on every call after construction; the validity check comes first, so a
        // closed Realm reports that error instead of this one.
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$festivalId() {
        // Reads the festivalId column of the current row; the column is indexed in the schema,
        // which speeds lookups by this value.
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.festivalIdColKey);
    }

    /**
     * Shared pattern of the scalar setters. During construction a value is written only when
     * acceptDefaultValue is true, and it goes through the table with the default flag set;
     * otherwise the value is written straight to the row after the validity check.
     */
    @Override
    public void realmSet$festivalId(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // The final true marks the write as a default value; the normal path below writes
            // without that marking.
            row.getTable().setLong(columnInfo.festivalIdColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // A plain long write; there is no range check, so any long value, including negatives, is
        // stored.
        proxyState.getRow$realm().setLong(columnInfo.festivalIdColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$title() {
        proxyState.getRealm$realm().checkIfValid();
        // The column is REQUIRED in the schema, and the setters below never store null.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.titleColKey);
    }

    /**
     * Strings are REQUIRED, so null is rejected on both paths. During construction with
     * acceptDefaultValue false the method returns before the null check, so a null passed at that
     * stage is silently dropped rather than rejected.
     */
    @Override
    public void realmSet$title(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // Thrown before anything is written, so the row keeps its previous value.
                throw new IllegalArgumentException("Trying to set non-nullable field 'title' to null.");
            }
            row.getTable().setString(columnInfo.titleColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // The validity check runs first, so on a closed Realm a null argument reports the Realm
        // error rather than this one.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'title' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.titleColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$imageUrl() {
        proxyState.getRealm$realm().checkIfValid();
        // Read path for imageUrl; it follows the same validity check and column lookup as
        // realmGet$title.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.imageUrlColKey);
    }

    /**
     * Same rules as realmSet$title: null rejected after construction, and during construction
     * rejected only when acceptDefaultValue is true.
     */
    @Override
    public void realmSet$imageUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'imageUrl' to null.");
            }
            row.getTable().setString(columnInfo.imageUrlColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'imageUrl' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.imageUrlColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$iconUrl() {
        proxyState.getRealm$realm().checkIfValid();
        // Read path for iconUrl, keyed by iconUrlColKey from the injected column info.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.iconUrlColKey);
    }

    /**
     * Same null rules as the other required string setters; the two paths differ only in whether
     * the default flag is set on the write.
     */
    @Override
    public void realmSet$iconUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'iconUrl' to null.");
            }
            row.getTable().setString(columnInfo.iconUrlColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'iconUrl' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.iconUrlColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$videoUrl() {
        proxyState.getRealm$realm().checkIfValid();
        // Returns the stored videoUrl string for the current row.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.videoUrlColKey);
    }

    /**
     * Setter for videoUrl; throws IllegalArgumentException for null on both paths and writes
     * nothing in that case.
     */
    @Override
    public void realmSet$videoUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'videoUrl' to null.");
            }
            row.getTable().setString(columnInfo.videoUrlColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'videoUrl' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.videoUrlColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$text() {
        proxyState.getRealm$realm().checkIfValid();
        // Returns the stored text column of the current row.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.textColKey);
    }

    /**
     * Setter for text with the same construction-time behaviour as the other string setters.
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

    @Override
    @SuppressWarnings("cast")
    public String realmGet$shareText() {
        proxyState.getRealm$realm().checkIfValid();
        // Returns the stored shareText column of the current row.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.shareTextColKey);
    }

    /**
     * Setter for shareText; like every string setter here, an accepted write replaces the whole
     * stored value.
     */
    @Override
    public void realmSet$shareText(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'shareText' to null.");
            }
            row.getTable().setString(columnInfo.shareTextColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'shareText' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.shareTextColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$canBeVotedOn() {
        proxyState.getRealm$realm().checkIfValid();
        // Boolean getter; the cast is a no-op because getBoolean already returns a primitive
        // boolean.
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.canBeVotedOnColKey);
    }

    /**
     * The value is a primitive, so there is no null check; the column still follows the
     * construction rules shared with the long setter.
     */
    @Override
    public void realmSet$canBeVotedOn(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.canBeVotedOnColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.canBeVotedOnColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$linksJson() {
        proxyState.getRealm$realm().checkIfValid();
        // Returns the linksJson column as stored; this proxy does not parse or check its contents.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.linksJsonColKey);
    }

    /**
     * linksJson is stored as a plain required string; the setter rejects only null and does not
     * check that the text is JSON.
     */
    @Override
    public void realmSet$linksJson(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'linksJson' to null.");
            }
            row.getTable().setString(columnInfo.linksJsonColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'linksJson' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.linksJsonColKey, value);
    }

    /**
     * Returns a live list bound to the row, so adds and removals through it change the stored list
     * directly. The validity check runs even when a cached list exists.
     */
    @Override
    public RealmList<Long> realmGet$partnersIds() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (partnersIdsRealmList != null) {
            return partnersIdsRealmList;
        } else {
            // The field type requested must match the INTEGER_LIST type declared in
            // createExpectedObjectSchemaInfo.
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.partnersIdsColKey, RealmFieldType.INTEGER_LIST);
            partnersIdsRealmList = new RealmList<Long>(Long.class, osList, proxyState.getRealm$realm());
            return partnersIdsRealmList;
        }
    }

    /**
     * Replaces the whole stored list. During construction nothing is written if defaults are not
     * accepted or if partnersIds is in the excluded set; createOrUpdateUsingJsonObject excludes it
     * when the JSON supplies the list itself. Otherwise the list is cleared, a null argument
     * leaves it empty, and each element is appended in order.
     */
    @Override
    public void realmSet$partnersIds(RealmList<Long> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("partnersIds")) {
                return;
            }
        }
        proxyState.getRealm$realm().checkIfValid();

        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.partnersIdsColKey, RealmFieldType.INTEGER_LIST);
        // Clearing before the null test means that realmSet$partnersIds(null) empties the list
        // instead of leaving it unchanged.
        osList.removeAll();

        if (value == null) {
            return;
        }

        for (Long linkedObject : value) {
            if (linkedObject == null) {
                // Elements appended before the null stay stored; with [5, null, 9] the list holds
                // [5] when this exception is thrown.
                throw new IllegalArgumentException("Storing 'null' into partnersIds' is not allowed by the schema.");
            }
            osList.addLong(linkedObject);
        }
    }

    @Override
    public RealmList<Long> realmGet$membersIds() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (membersIdsRealmList != null) {
            return membersIdsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.membersIdsColKey, RealmFieldType.INTEGER_LIST);
            membersIdsRealmList = new RealmList<Long>(Long.class, osList, proxyState.getRealm$realm());
            return membersIdsRealmList;
        }
    }

    /**
     * Same replacement rules as realmSet$partnersIds, with membersIds as the name checked in the
     * excluded set.
     */
    @Override
    public void realmSet$membersIds(RealmList<Long> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("membersIds")) {
                return;
            }
        }
        proxyState.getRealm$realm().checkIfValid();

        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.membersIdsColKey, RealmFieldType.INTEGER_LIST);
        // Existing members are removed first, so the call replaces the list rather than appending
        // to it.
        osList.removeAll();

        if (value == null) {
            return;
        }

        for (Long linkedObject : value) {
            if (linkedObject == null) {
                // A null element stops the loop after the earlier elements have been stored.
                throw new IllegalArgumentException("Storing 'null' into membersIds' is not allowed by the schema.");
            }
            osList.addLong(linkedObject);
        }
    }

    @Override
    public RealmList<Long> realmGet$categoriesIds() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (categoriesIdsRealmList != null) {
            return categoriesIdsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.categoriesIdsColKey, RealmFieldType.INTEGER_LIST);
            categoriesIdsRealmList = new RealmList<Long>(Long.class, osList, proxyState.getRealm$realm());
            return categoriesIdsRealmList;
        }
    }

    /**
     * Same replacement rules as realmSet$partnersIds, with categoriesIds as the name checked in
     * the excluded set.
     */
    @Override
    public void realmSet$categoriesIds(RealmList<Long> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("categoriesIds")) {
                return;
            }
        }
        proxyState.getRealm$realm().checkIfValid();

        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.categoriesIdsColKey, RealmFieldType.INTEGER_LIST);
        // Cleared first, so passing null or an empty list leaves the stored list empty.
        osList.removeAll();

        if (value == null) {
            return;
        }

        for (Long linkedObject : value) {
            if (linkedObject == null) {
                // As in the other list setters, a null element stops the loop after the earlier
                // elements have been stored.
                throw new IllegalArgumentException("Storing 'null' into categoriesIds' is not allowed by the schema.");
            }
            osList.addLong(linkedObject);
        }
    }

    /**
     * Describes the columns this proxy expects, which the schema is checked against. The property
     * order here does not have to match the key fields in FestivalArtistColumnInfo, because keys
     * are looked up by name.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // 13 persisted properties and 0 computed ones: 10 scalar fields plus 3 integer lists,
        // matching the addPersisted calls below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "FestivalArtist", false, 13, 0);
        // id is the primary key, which findFirstLong and createRowWithPrimaryKey rely on for
        // lookups; it is the only PRIMARY_KEY property.
        builder.addPersistedProperty(NO_ALIAS, "id", RealmFieldType.INTEGER, Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        // festivalId is the only field marked INDEXED.
        builder.addPersistedProperty(NO_ALIAS, "festivalId", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, Property.INDEXED, Property.REQUIRED);
        // Every scalar property is REQUIRED, which is why the string setters reject null.
        builder.addPersistedProperty(NO_ALIAS, "title", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "imageUrl", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "iconUrl", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "videoUrl", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "text", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "shareText", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "canBeVotedOn", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "linksJson", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        // REQUIRED on a value list means its elements may not be null, which matches the
        // null-element checks in the list setters.
        builder.addPersistedValueListProperty(NO_ALIAS, "partnersIds", RealmFieldType.INTEGER_LIST, Property.REQUIRED);
        builder.addPersistedValueListProperty(NO_ALIAS, "membersIds", RealmFieldType.INTEGER_LIST, Property.REQUIRED);
        builder.addPersistedValueListProperty(NO_ALIAS, "categoriesIds", RealmFieldType.INTEGER_LIST, Property.REQUIRED);
        return builder.build();
    }

    /**
     * Returns the instance built once at class initialisation; the same object comes back on every
     * call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves fresh column keys against the given schema each time it is called.
     */
    public static FestivalArtistColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new FestivalArtistColumnInfo(schemaInfo);
    }

    /**
     * Same name used for the object schema in createExpectedObjectSchemaInfo and the column lookup
     * in FestivalArtistColumnInfo.
     */
    public static String getSimpleClassName() {
        return "FestivalArtist";
    }

    /**
     * Exposes the internal table name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "FestivalArtist";
    }

    /**
     * Builds or updates a managed FestivalArtist from a JSONObject. With update true and a
     * non-null "id" matching a row, that row is wrapped and only the keys present in the JSON are
     * overwritten; otherwise a new object is created with the JSON id. For example,
     * {"id":7,"title":"X"} with update true and an existing id 7 changes only the title of row 7.
     */
    @SuppressWarnings("cast")
    public static FestivalArtist createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
            boolean update)
        throws JSONException {
        // Capacity 3 because only the three list fields can be excluded.
        final List<String> excludeFields = new ArrayList<String>(3);
        com_selvalia_timesquare_models_realm_festival_FestivalArtistRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(FestivalArtist.class);
            FestivalArtistColumnInfo columnInfo = (FestivalArtistColumnInfo) realm.getSchema().getColumnInfo(FestivalArtist.class);
            long pkColumnKey = columnInfo.idColKey;
            long rowIndex = Table.NO_MATCH;
            // A JSON null id skips the lookup, so rowIndex stays NO_MATCH and the create path
            // below runs.
            if (!json.isNull("id")) {
                rowIndex = table.findFirstLong(pkColumnKey, json.getLong("id"));
            }
            // A found row is wrapped with acceptDefaultValue false, so constructing the proxy
            // cannot overwrite stored values with defaults.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(FestivalArtist.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_selvalia_timesquare_models_realm_festival_FestivalArtistRealmProxy();
                } finally {
                    // In finally, so the thread-local context is cleared even if constructing the
                    // proxy throws.
                    objectContext.clear();
                }
            }
        }
        // Create path: taken when update is false, when no row matched, or when the JSON id was
        // null.
        if (obj == null) {
            // Lists supplied by the JSON are excluded from default writing during construction, so
            // the defaults never reach the row before setRealmListWithJsonObject fills those lists
            // below.
            if (json.has("partnersIds")) {
                excludeFields.add("partnersIds");
            }
            if (json.has("membersIds")) {
                excludeFields.add("membersIds");
            }
            if (json.has("categoriesIds")) {
                excludeFields.add("categoriesIds");
            }
            if (json.has("id")) {
                if (json.isNull("id")) {
                    // A JSON null id is passed as a null primary key to createObjectInternal; the
                    // true argument lets defaults be written during construction.
                    obj = (io.realm.com_selvalia_timesquare_models_realm_festival_FestivalArtistRealmProxy) realm.createObjectInternal(FestivalArtist.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_selvalia_timesquare_models_realm_festival_FestivalArtistRealmProxy) realm.createObjectInternal(FestivalArtist.class, json.getLong("id"), true, excludeFields);
                }
            } else {
                // Thrown before any object is created, because the primary key must be known up
                // front.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        com_selvalia_timesquare_models_realm_festival_FestivalArtistRealmProxyInterface objProxy = (com_selvalia_timesquare_models_realm_festival_FestivalArtistRealmProxyInterface) obj;
        // Each field is written only if its key is present; absent keys keep the stored value on
        // update or the construction defaults on create.
        if (json.has("festivalId")) {
            if (json.isNull("festivalId")) {
                // Numeric and boolean fields reject JSON null here, after the object was already
                // found or created above.
                throw new IllegalArgumentException("Trying to set non-nullable field 'festivalId' to null.");
            } else {
                objProxy.realmSet$festivalId((long) json.getLong("festivalId"));
            }
        }
        if (json.has("title")) {
            if (json.isNull("title")) {
                // A JSON null for a string is passed on, and the setter then throws
                // IllegalArgumentException because the column is required.
                objProxy.realmSet$title(null);
            } else {
                objProxy.realmSet$title((String) json.getString("title"));
            }
        }
        if (json.has("imageUrl")) {
            if (json.isNull("imageUrl")) {
                objProxy.realmSet$imageUrl(null);
            } else {
                objProxy.realmSet$imageUrl((String) json.getString("imageUrl"));
            }
        }
        if (json.has("iconUrl")) {
            if (json.isNull("iconUrl")) {
                objProxy.realmSet$iconUrl(null);
            } else {
                objProxy.realmSet$iconUrl((String) json.getString("iconUrl"));
            }
        }
        if (json.has("videoUrl")) {
            if (json.isNull("videoUrl")) {
                objProxy.realmSet$videoUrl(null);
            } else {
                objProxy.realmSet$videoUrl((String) json.getString("videoUrl"));
            }
        }
        if (json.has("text")) {
            if (json.isNull("text")) {
                objProxy.realmSet$text(null);
            } else {
                objProxy.realmSet$text((String) json.getString("text"));
            }
        }
        if (json.has("shareText")) {
            if (json.isNull("shareText")) {
                objProxy.realmSet$shareText(null);
            } else {
                objProxy.realmSet$shareText((String) json.getString("shareText"));
            }
        }
        if (json.has("canBeVotedOn")) {
            if (json.isNull("canBeVotedOn")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'canBeVotedOn' to null.");
            } else {
                objProxy.realmSet$canBeVotedOn((boolean) json.getBoolean("canBeVotedOn"));
            }
        }
        if (json.has("linksJson")) {
            if (json.isNull("linksJson")) {
                objProxy.realmSet$linksJson(null);
            } else {
                objProxy.realmSet$linksJson((String) json.getString("linksJson"));
            }
        }
        // Each list is updated from the JSON key of the same name, with the update flag passed on;
        // these run after every scalar field has been set.
        ProxyUtils.setRealmListWithJsonObject(realm, objProxy.realmGet$partnersIds(), json, "partnersIds", update);
        ProxyUtils.setRealmListWithJsonObject(realm, objProxy.realmGet$membersIds(), json, "membersIds", update);
        ProxyUtils.setRealmListWithJsonObject(realm, objProxy.realmGet$categoriesIds(), json, "categoriesIds", update);
        return obj;
    }

    /**
     * Streams one JSON object into an unmanaged FestivalArtist and then stores it with
     * copyToRealmOrUpdate, so an existing row with the same id is overwritten and otherwise a new
     * one is created. For example, {"id":3,"title":"A","extra":1} stores id 3 with title "A" and
     * skips "extra".
     */
    @SuppressWarnings("cast")
    public static FestivalArtist createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        // The object is unmanaged, so the setters called below are FestivalArtist's own, not this
        // proxy's row-writing versions.
        FestivalArtist obj = new FestivalArtist();
        final com_selvalia_timesquare_models_realm_festival_FestivalArtistRealmProxyInterface objProxy = (com_selvalia_timesquare_models_realm_festival_FestivalArtistRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // skipValue consumes the null token before throwing, so the reader is left
                // positioned after that value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    objProxy.realmSet$id((long) reader.nextLong());
                }
                // Set only after a non-null id was read; a null id throws first and never reaches
                // this line.
                jsonHasPrimaryKey = true;
            } else if (name.equals("festivalId")) {
                // festivalId and canBeVotedOn reject JSON null in the same way as id; string
                // fields instead pass null on to their setters.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'festivalId' to null.");
                } else {
                    objProxy.realmSet$festivalId((long) reader.nextLong());
                }
            } else if (name.equals("title")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$title(null);
                } else {
                    objProxy.realmSet$title((String) reader.nextString());
                }
            } else if (name.equals("imageUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$imageUrl(null);
                } else {
                    objProxy.realmSet$imageUrl((String) reader.nextString());
                }
            } else if (name.equals("iconUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$iconUrl(null);
                } else {
                    objProxy.realmSet$iconUrl((String) reader.nextString());
                }
            } else if (name.equals("videoUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$videoUrl(null);
                } else {
                    objProxy.realmSet$videoUrl((String) reader.nextString());
                }
            } else if (name.equals("text")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$text(null);
                } else {
                    objProxy.realmSet$text((String) reader.nextString());
                }
            } else if (name.equals("shareText")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$shareText(null);
                } else {
                    objProxy.realmSet$shareText((String) reader.nextString());
                }
            } else if (name.equals("canBeVotedOn")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'canBeVotedOn' to null.");
                } else {
                    objProxy.realmSet$canBeVotedOn((boolean) reader.nextBoolean());
                }
            } else if (name.equals("linksJson")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$linksJson(null);
                } else {
                    objProxy.realmSet$linksJson((String) reader.nextString());
                }
            } else if (name.equals("partnersIds")) {
                // createRealmListWithJsonStream reads the array for this key and returns a list
                // that the unmanaged object then holds.
                objProxy.realmSet$partnersIds(ProxyUtils.createRealmListWithJsonStream(Long.class, reader));
            } else if (name.equals("membersIds")) {
                objProxy.realmSet$membersIds(ProxyUtils.createRealmListWithJsonStream(Long.class, reader));
            } else if (name.equals("categoriesIds")) {
                objProxy.realmSet$categoriesIds(ProxyUtils.createRealmListWithJsonStream(Long.class, reader));
            } else {
                // Unknown keys are skipped whole, including any nested objects or arrays.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after the whole object has been consumed, so a missing id is reported after
        // parsing and before anything is written to the Realm.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // Copies the parsed object into the Realm, updating the existing row if one has the same
        // id.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row as a proxy without writing defaults (acceptDefaultValue false) and
     * with no excluded fields; the context is set, used by the constructor and then cleared.
     */
    static com_selvalia_timesquare_models_realm_festival_FestivalArtistRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Wrap an existing row without applying default values
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(FestivalArtist.class), false, Collections.<String> emptyList());
        io.realm.com_selvalia_timesquare_models_realm_festival_FestivalArtistRealmProxy obj = new io.realm.com_selvalia_timesquare_models_realm_festival_FestivalArtistRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed FestivalArtist for the given object. Unfrozen objects already managed by a
     * Realm at the same path are returned as they are, and objects owned by a Realm on another
     * thread are refused. With update true an existing row with the same id is overwritten through
     * update; otherwise copy inserts a new row.
     */
    public static FestivalArtist copyOrUpdate(Realm realm, FestivalArtistColumnInfo columnInfo, FestivalArtist object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut and are always copied, even when they come from the
        // same Realm file.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // Thread ids are compared before paths, so a cross-thread object is refused even
                // if it lives in the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file and same thread: the object is already managed here, so nothing is
                // written.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to proxies already made during this operation, so the same
        // source given twice yields one managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (FestivalArtist) cachedRealmObject;
        }

        io.realm.com_selvalia_timesquare_models_realm_festival_FestivalArtistRealmProxy realmObject = null;
        if (update) {
            Table table = realm.getTable(FestivalArtist.class);
            long pkColumnKey = columnInfo.idColKey;
            long colKey = table.findFirstLong(pkColumnKey, ((com_selvalia_timesquare_models_realm_festival_FestivalArtistRealmProxyInterface) object).realmGet$id());
            // No row with this id exists, so update is switched off and the object is inserted
            // through copy instead.
            if (colKey == Table.NO_MATCH) {
                update = false;
            } else {
                try {
                    // The found row is wrapped with acceptDefaultValue false, so stored values are
                    // not reset while the proxy is constructed.
                    objectContext.set(realm, table.getUncheckedRow(colKey), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_selvalia_timesquare_models_realm_festival_FestivalArtistRealmProxy();
                    // Cached before update runs, so any later lookup of this source during the
                    // same operation returns this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // The update flag now reflects whether a row was found, which chooses between overwriting
        // that row and creating a new one.
        return (update) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Inserts a new row holding every field of newObject and returns a proxy for it, or the cached
     * proxy if this source was already copied.
     */
    public static FestivalArtist copy(Realm realm, FestivalArtistColumnInfo columnInfo, FestivalArtist newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (FestivalArtist) cachedRealmObject;
        }

        com_selvalia_timesquare_models_realm_festival_FestivalArtistRealmProxyInterface realmObjectSource = (com_selvalia_timesquare_models_realm_festival_FestivalArtistRealmProxyInterface) newObject;

        Table table = realm.getTable(FestivalArtist.class);
        // The builder gathers all values first and writes the row in a single createNewObject
        // call; the import flags are passed on to it.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());
        // All 13 columns are added, including the three lists, so the new row reflects the source
        // completely.
        builder.addInteger(columnInfo.festivalIdColKey, realmObjectSource.realmGet$festivalId());
        builder.addString(columnInfo.titleColKey, realmObjectSource.realmGet$title());
        builder.addString(columnInfo.imageUrlColKey, realmObjectSource.realmGet$imageUrl());
        builder.addString(columnInfo.iconUrlColKey, realmObjectSource.realmGet$iconUrl());
        builder.addString(columnInfo.videoUrlColKey, realmObjectSource.realmGet$videoUrl());
        builder.addString(columnInfo.textColKey, realmObjectSource.realmGet$text());
        builder.addString(columnInfo.shareTextColKey, realmObjectSource.realmGet$shareText());
        builder.addBoolean(columnInfo.canBeVotedOnColKey, realmObjectSource.realmGet$canBeVotedOn());
        builder.addString(columnInfo.linksJsonColKey, realmObjectSource.realmGet$linksJson());
        builder.addLongList(columnInfo.partnersIdsColKey, realmObjectSource.realmGet$partnersIds());
        builder.addLongList(columnInfo.membersIdsColKey, realmObjectSource.realmGet$membersIds());
        builder.addLongList(columnInfo.categoriesIdsColKey, realmObjectSource.realmGet$categoriesIds());

        // Create the underlying object and cache it
        Row row = builder.createNewObject();
        // The new row is wrapped without defaults, so the values just written are kept.
        io.realm.com_selvalia_timesquare_models_realm_festival_FestivalArtistRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Cached by the source object, so a second copy of the same source within this operation
        // returns this proxy.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes one object straight through native table calls and returns its object key. An
     * unfrozen object already managed by a Realm at the same path is not written again; its
     * existing key is returned. A row that already has the same id makes the insert fail.
     */
    public static long insert(Realm realm, FestivalArtist object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(FestivalArtist.class);
        long tableNativePtr = table.getNativePtr();
        FestivalArtistColumnInfo columnInfo = (FestivalArtistColumnInfo) realm.getSchema().getColumnInfo(FestivalArtist.class);
        long pkColumnKey = columnInfo.idColKey;
        com_selvalia_timesquare_models_realm_festival_FestivalArtistRealmProxyInterface objectSource = (com_selvalia_timesquare_models_realm_festival_FestivalArtistRealmProxyInterface) object;
        // realmGet$id returns a primitive long, so after boxing this value is never null and the
        // lookup below always runs.
        Long primaryKeyValue = objectSource.realmGet$id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, objectSource.realmGet$id());
        }
        // For example, if id 7 is new a row is created with that primary key; if a row with id 7
        // already exists, throwDuplicatePrimaryKeyException throws before any field is written.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, objectSource.realmGet$id());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The object key is cached before the fields are written, so later lookups of the same
        // source object find it.
        cache.put(object, rowIndex);
        long nativeFestivalIdIndex = columnInfo.festivalIdColKey;
        // The last argument false records an ordinary write, not a default value.
        Table.nativeSetLong(tableNativePtr, nativeFestivalIdIndex, rowIndex, objectSource.realmGet$festivalId(), false);
        String realmGet$title = objectSource.realmGet$title();
        long nativeTitleIndex = columnInfo.titleColKey;
        // A null string is skipped, so the new row keeps whatever value its creation gave that
        // column.
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, nativeTitleIndex, rowIndex, realmGet$title, false);
        }
        String realmGet$imageUrl = objectSource.realmGet$imageUrl();
        long nativeImageUrlIndex = columnInfo.imageUrlColKey;
        if (realmGet$imageUrl != null) {
            Table.nativeSetString(tableNativePtr, nativeImageUrlIndex, rowIndex, realmGet$imageUrl, false);
        }
        String realmGet$iconUrl = objectSource.realmGet$iconUrl();
        long nativeIconUrlIndex = columnInfo.iconUrlColKey;
        if (realmGet$iconUrl != null) {
            Table.nativeSetString(tableNativePtr, nativeIconUrlIndex, rowIndex, realmGet$iconUrl, false);
        }
        String realmGet$videoUrl = objectSource.realmGet$videoUrl();
        long nativeVideoUrlIndex = columnInfo.videoUrlColKey;
        if (realmGet$videoUrl != null) {
            Table.nativeSetString(tableNativePtr, nativeVideoUrlIndex, rowIndex, realmGet$videoUrl, false);
        }
        String realmGet$text = objectSource.realmGet$text();
        long nativeTextIndex = columnInfo.textColKey;
        if (realmGet$text != null) {
            Table.nativeSetString(tableNativePtr, nativeTextIndex, rowIndex, realmGet$text, false);
        }
        String realmGet$shareText = objectSource.realmGet$shareText();
        long nativeShareTextIndex = columnInfo.shareTextColKey;
        if (realmGet$shareText != null) {
            Table.nativeSetString(tableNativePtr, nativeShareTextIndex, rowIndex, realmGet$shareText, false);
        }
        long nativeCanBeVotedOnIndex = columnInfo.canBeVotedOnColKey;
        // Booleans are primitives and are always written.
        Table.nativeSetBoolean(tableNativePtr, nativeCanBeVotedOnIndex, rowIndex, objectSource.realmGet$canBeVotedOn(), false);
        String realmGet$linksJson = objectSource.realmGet$linksJson();
        long nativeLinksJsonIndex = columnInfo.linksJsonColKey;
        if (realmGet$linksJson != null) {
            Table.nativeSetString(tableNativePtr, nativeLinksJsonIndex, rowIndex, realmGet$linksJson, false);
        }

        // The row is new, so its lists start empty and the elements are appended in order; a null
        // list leaves the stored list empty.
        RealmList<Long> partnersIdsList = objectSource.realmGet$partnersIds();
        if (partnersIdsList != null) {
            OsList partnersIdsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.partnersIdsColKey);
            for (Long partnersIdsItem : partnersIdsList) {
                if (partnersIdsItem == null) {
                    // Null elements reach the native list through addNull here, unlike the proxy
                    // setters, which reject them.
                    partnersIdsOsList.addNull();
                } else {
                    partnersIdsOsList.addLong(partnersIdsItem);
                }
            }
        }

        RealmList<Long> membersIdsList = objectSource.realmGet$membersIds();
        if (membersIdsList != null) {
            OsList membersIdsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.membersIdsColKey);
            for (Long membersIdsItem : membersIdsList) {
                if (membersIdsItem == null) {
                    membersIdsOsList.addNull();
                } else {
                    membersIdsOsList.addLong(membersIdsItem);
                }
            }
        }

        RealmList<Long> categoriesIdsList = objectSource.realmGet$categoriesIds();
        if (categoriesIdsList != null) {
            OsList categoriesIdsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.categoriesIdsColKey);
            for (Long categoriesIdsItem : categoriesIdsList) {
                if (categoriesIdsItem == null) {
                    categoriesIdsOsList.addNull();
                } else {
                    categoriesIdsOsList.addLong(categoriesIdsItem);
                }
            }
        }

        return rowIndex;
    }

    /**
     * Batch form of insert: the table, its pointer and the column info are fetched once, and each
     * object is then written as in the single-object insert.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(FestivalArtist.class);
        long tableNativePtr = table.getNativePtr();
        FestivalArtistColumnInfo columnInfo = (FestivalArtistColumnInfo) realm.getSchema().getColumnInfo(FestivalArtist.class);
        long pkColumnKey = columnInfo.idColKey;
        FestivalArtist object = null;
        while (objects.hasNext()) {
            object = (FestivalArtist) objects.next();
            // A source object already in the cache is skipped, so passing the same instance twice
            // inserts it once; two different instances with the same id still cause a duplicate
            // primary key error.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Managed objects from the same Realm file are recorded with their existing
                    // key and are not written again.
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            com_selvalia_timesquare_models_realm_festival_FestivalArtistRealmProxyInterface objectSource = (com_selvalia_timesquare_models_realm_festival_FestivalArtistRealmProxyInterface) object;
            Long primaryKeyValue = objectSource.realmGet$id();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, objectSource.realmGet$id());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, objectSource.realmGet$id());
            } else {
                // Throws for the whole batch; objects processed earlier in the loop have already
                // been written.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            long nativeFestivalIdIndex = columnInfo.festivalIdColKey;
            Table.nativeSetLong(tableNativePtr, nativeFestivalIdIndex, rowIndex, objectSource.realmGet$festivalId(), false);
            String realmGet$title = objectSource.realmGet$title();
            long nativeTitleIndex = columnInfo.titleColKey;
            if (realmGet$title != null) {
                Table.nativeSetString(tableNativePtr, nativeTitleIndex, rowIndex, realmGet$title, false);
            }
            String realmGet$imageUrl = objectSource.realmGet$imageUrl();
            long nativeImageUrlIndex = columnInfo.imageUrlColKey;
            if (realmGet$imageUrl != null) {
                Table.nativeSetString(tableNativePtr, nativeImageUrlIndex, rowIndex, realmGet$imageUrl, false);
            }
            String realmGet$iconUrl = objectSource.realmGet$iconUrl();
            long nativeIconUrlIndex = columnInfo.iconUrlColKey;
            if (realmGet$iconUrl != null) {
                Table.nativeSetString(tableNativePtr, nativeIconUrlIndex, rowIndex, realmGet$iconUrl, false);
            }
            String realmGet$videoUrl = objectSource.realmGet$videoUrl();
            long nativeVideoUrlIndex = columnInfo.videoUrlColKey;
            if (realmGet$videoUrl != null) {
                Table.nativeSetString(tableNativePtr, nativeVideoUrlIndex, rowIndex, realmGet$videoUrl, false);
            }
            String realmGet$text = objectSource.realmGet$text();
            long nativeTextIndex = columnInfo.textColKey;
            if (realmGet$text != null) {
                Table.nativeSetString(tableNativePtr, nativeTextIndex, rowIndex, realmGet$text, false);
            }
            String realmGet$shareText = objectSource.realmGet$shareText();
            long nativeShareTextIndex = columnInfo.shareTextColKey;
            if (realmGet$shareText != null) {
                Table.nativeSetString(tableNativePtr, nativeShareTextIndex, rowIndex, realmGet$shareText, false);
            }
            long nativeCanBeVotedOnIndex = columnInfo.canBeVotedOnColKey;
            Table.nativeSetBoolean(tableNativePtr, nativeCanBeVotedOnIndex, rowIndex, objectSource.realmGet$canBeVotedOn(), false);
            String realmGet$linksJson = objectSource.realmGet$linksJson();
            long nativeLinksJsonIndex = columnInfo.linksJsonColKey;
            if (realmGet$linksJson != null) {
                Table.nativeSetString(tableNativePtr, nativeLinksJsonIndex, rowIndex, realmGet$linksJson, false);
            }

            // As in the single insert, a new row's lists start empty, and null elements are stored
            // with addNull.
            RealmList<Long> partnersIdsList = objectSource.realmGet$partnersIds();
            if (partnersIdsList != null) {
                OsList partnersIdsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.partnersIdsColKey);
                for (Long partnersIdsItem : partnersIdsList) {
                    if (partnersIdsItem == null) {
                        partnersIdsOsList.addNull();
                    } else {
                        partnersIdsOsList.addLong(partnersIdsItem);
                    }
                }
            }

            RealmList<Long> membersIdsList = objectSource.realmGet$membersIds();
            if (membersIdsList != null) {
                OsList membersIdsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.membersIdsColKey);
                for (Long membersIdsItem : membersIdsList) {
                    if (membersIdsItem == null) {
                        membersIdsOsList.addNull();
                    } else {
                        membersIdsOsList.addLong(membersIdsItem);
                    }
                }
            }

            RealmList<Long> categoriesIdsList = objectSource.realmGet$categoriesIds();
            if (categoriesIdsList != null) {
                OsList categoriesIdsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.categoriesIdsColKey);
                for (Long categoriesIdsItem : categoriesIdsList) {
                    if (categoriesIdsItem == null) {
                        categoriesIdsOsList.addNull();
                    } else {
                        categoriesIdsOsList.addLong(categoriesIdsItem);
                    }
                }
            }

        }
    }

    /**
     * Like insert, but a row that already has the same id is reused and fully overwritten instead
     * of causing an error. Null strings are written as null and each list is cleared before
     * refilling, so no stored value from the old row survives.
     */
    public static long insertOrUpdate(Realm realm, FestivalArtist object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(FestivalArtist.class);
        long tableNativePtr = table.getNativePtr();
        FestivalArtistColumnInfo columnInfo = (FestivalArtistColumnInfo) realm.getSchema().getColumnInfo(FestivalArtist.class);
        long pkColumnKey = columnInfo.idColKey;
        com_selvalia_timesquare_models_realm_festival_FestivalArtistRealmProxyInterface objectSource = (com_selvalia_timesquare_models_realm_festival_FestivalArtistRealmProxyInterface) object;
        long rowIndex = Table.NO_MATCH;
        Long primaryKeyValue = objectSource.realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, objectSource.realmGet$id());
        }
        // A new row is created only when no row has this id; otherwise the fields below overwrite
        // the found row.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, objectSource.realmGet$id());
        }
        cache.put(object, rowIndex);
        long nativeFestivalIdIndex = columnInfo.festivalIdColKey;
        Table.nativeSetLong(tableNativePtr, nativeFestivalIdIndex, rowIndex, objectSource.realmGet$festivalId(), false);
        String realmGet$title = objectSource.realmGet$title();
        long nativeTitleIndex = columnInfo.titleColKey;
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, nativeTitleIndex, rowIndex, realmGet$title, false);
        } else {
            // Unlike insert, a null string is written explicitly, so a stored title is replaced
            // rather than kept.
            Table.nativeSetNull(tableNativePtr, nativeTitleIndex, rowIndex, false);
        }
        String realmGet$imageUrl = objectSource.realmGet$imageUrl();
        long nativeImageUrlIndex = columnInfo.imageUrlColKey;
        if (realmGet$imageUrl != null) {
            Table.nativeSetString(tableNativePtr, nativeImageUrlIndex, rowIndex, realmGet$imageUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, nativeImageUrlIndex, rowIndex, false);
        }
        String realmGet$iconUrl = objectSource.realmGet$iconUrl();
        long nativeIconUrlIndex = columnInfo.iconUrlColKey;
        if (realmGet$iconUrl != null) {
            Table.nativeSetString(tableNativePtr, nativeIconUrlIndex, rowIndex, realmGet$iconUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, nativeIconUrlIndex, rowIndex, false);
        }
        String realmGet$videoUrl = objectSource.realmGet$videoUrl();
        long nativeVideoUrlIndex = columnInfo.videoUrlColKey;
        if (realmGet$videoUrl != null) {
            Table.nativeSetString(tableNativePtr, nativeVideoUrlIndex, rowIndex, realmGet$videoUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, nativeVideoUrlIndex, rowIndex, false);
        }
        String realmGet$text = objectSource.realmGet$text();
        long nativeTextIndex = columnInfo.textColKey;
        if (realmGet$text != null) {
            Table.nativeSetString(tableNativePtr, nativeTextIndex, rowIndex, realmGet$text, false);
        } else {
            Table.nativeSetNull(tableNativePtr, nativeTextIndex, rowIndex, false);
        }
        String realmGet$shareText = objectSource.realmGet$shareText();
        long nativeShareTextIndex = columnInfo.shareTextColKey;
        if (realmGet$shareText != null) {
            Table.nativeSetString(tableNativePtr, nativeShareTextIndex, rowIndex, realmGet$shareText, false);
        } else {
            Table.nativeSetNull(tableNativePtr, nativeShareTextIndex, rowIndex, false);
        }
        long nativeCanBeVotedOnIndex = columnInfo.canBeVotedOnColKey;
        // The boolean is written in every case, as in insert.
        Table.nativeSetBoolean(tableNativePtr, nativeCanBeVotedOnIndex, rowIndex, objectSource.realmGet$canBeVotedOn(), false);
        String realmGet$linksJson = objectSource.realmGet$linksJson();
        long nativeLinksJsonIndex = columnInfo.linksJsonColKey;
        if (realmGet$linksJson != null) {
            Table.nativeSetString(tableNativePtr, nativeLinksJsonIndex, rowIndex, realmGet$linksJson, false);
        } else {
            Table.nativeSetNull(tableNativePtr, nativeLinksJsonIndex, rowIndex, false);
        }

        // The stored list is cleared first; for example, if row 7 held partnersIds [1, 2] and the
        // source holds [3], the row ends with [3], and a null source list leaves it empty.
        OsList partnersIdsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.partnersIdsColKey);
        partnersIdsOsList.removeAll();
        RealmList<Long> partnersIdsList = objectSource.realmGet$partnersIds();
        if (partnersIdsList != null) {
            for (Long partnersIdsItem : partnersIdsList) {
                if (partnersIdsItem == null) {
                    partnersIdsOsList.addNull();
                } else {
                    partnersIdsOsList.addLong(partnersIdsItem);
                }
            }
        }

        // membersIds is cleared and refilled in the same way as partnersIds.
        OsList membersIdsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.membersIdsColKey);
        membersIdsOsList.removeAll();
        RealmList<Long> membersIdsList = objectSource.realmGet$membersIds();
        if (membersIdsList != null) {
            for (Long membersIdsItem : membersIdsList) {
                if (membersIdsItem == null) {
                    membersIdsOsList.addNull();
                } else {
                    membersIdsOsList.addLong(membersIdsItem);
                }
            }
        }

        // categoriesIds is cleared and refilled in the same way, completing the overwrite of the
        // row.
        OsList categoriesIdsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.categoriesIdsColKey);
        categoriesIdsOsList.removeAll();
        RealmList<Long> categoriesIdsList = objectSource.realmGet$categoriesIds();
        if (categoriesIdsList != null) {
            for (Long categoriesIdsItem : categoriesIdsList) {
                if (categoriesIdsItem == null) {
                    categoriesIdsOsList.addNull();
                } else {
                    categoriesIdsOsList.addLong(categoriesIdsItem);
                }
            }
        }

        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate: column info is resolved once, and each object is then upserted
     * with the same full-overwrite rules as the single-object version.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(FestivalArtist.class);
        long tableNativePtr = table.getNativePtr();
        FestivalArtistColumnInfo columnInfo = (FestivalArtistColumnInfo) realm.getSchema().getColumnInfo(FestivalArtist.class);
        long pkColumnKey = columnInfo.idColKey;
        FestivalArtist object = null;
        while (objects.hasNext()) {
            object = (FestivalArtist) objects.next();
            // An object already cached in this batch is skipped, so the first write for that
            // instance stands.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Managed objects from the same file are recorded with their current key and
                    // not rewritten.
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            com_selvalia_timesquare_models_realm_festival_FestivalArtistRealmProxyInterface objectSource = (com_selvalia_timesquare_models_realm_festival_FestivalArtistRealmProxyInterface) object;
            long rowIndex = Table.NO_MATCH;
            Long primaryKeyValue = objectSource.realmGet$id();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, objectSource.realmGet$id());
            }
            // An existing row with the same id is reused, so two different instances with the same
            // id in one batch leave the later one's values in the row.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, objectSource.realmGet$id());
            }
            cache.put(object, rowIndex);
            long nativeFestivalIdIndex = columnInfo.festivalIdColKey;
            Table.nativeSetLong(tableNativePtr, nativeFestivalIdIndex, rowIndex, objectSource.realmGet$festivalId(), false);
            String realmGet$title = objectSource.realmGet$title();
            long nativeTitleIndex = columnInfo.titleColKey;
            if (realmGet$title != null) {
                Table.nativeSetString(tableNativePtr, nativeTitleIndex, rowIndex, realmGet$title, false);
            } else {
                Table.nativeSetNull(tableNativePtr, nativeTitleIndex, rowIndex, false);
            }
            String realmGet$imageUrl = objectSource.realmGet$imageUrl();
            long nativeImageUrlIndex = columnInfo.imageUrlColKey;
            if (realmGet$imageUrl != null) {
                Table.nativeSetString(tableNativePtr, nativeImageUrlIndex, rowIndex, realmGet$imageUrl, false);
            } else {
                Table.nativeSetNull(tableNativePtr, nativeImageUrlIndex, rowIndex, false);
            }
            String realmGet$iconUrl = objectSource.realmGet$iconUrl();
            long nativeIconUrlIndex = columnInfo.iconUrlColKey;
            if (realmGet$iconUrl != null) {
                Table.nativeSetString(tableNativePtr, nativeIconUrlIndex, rowIndex, realmGet$iconUrl, false);
            } else {
                Table.nativeSetNull(tableNativePtr, nativeIconUrlIndex, rowIndex, false);
            }
            String realmGet$videoUrl = objectSource.realmGet$videoUrl();
            long nativeVideoUrlIndex = columnInfo.videoUrlColKey;
            if (realmGet$videoUrl != null) {
                Table.nativeSetString(tableNativePtr, nativeVideoUrlIndex, rowIndex, realmGet$videoUrl, false);
            } else {
                Table.nativeSetNull(tableNativePtr, nativeVideoUrlIndex, rowIndex, false);
            }
            String realmGet$text = objectSource.realmGet$text();
            long nativeTextIndex = columnInfo.textColKey;
            if (realmGet$text != null) {
                Table.nativeSetString(tableNativePtr, nativeTextIndex, rowIndex, realmGet$text, false);
            } else {
                Table.nativeSetNull(tableNativePtr, nativeTextIndex, rowIndex, false);
            }
            String realmGet$shareText = objectSource.realmGet$shareText();
            long nativeShareTextIndex = columnInfo.shareTextColKey;
            if (realmGet$shareText != null) {
                Table.nativeSetString(tableNativePtr, nativeShareTextIndex, rowIndex, realmGet$shareText, false);
            } else {
                Table.nativeSetNull(tableNativePtr, nativeShareTextIndex, rowIndex, false);
            }
            long nativeCanBeVotedOnIndex = columnInfo.canBeVotedOnColKey;
            Table.nativeSetBoolean(tableNativePtr, nativeCanBeVotedOnIndex, rowIndex, objectSource.realmGet$canBeVotedOn(), false);
            String realmGet$linksJson = objectSource.realmGet$linksJson();
            long nativeLinksJsonIndex = columnInfo.linksJsonColKey;
            if (realmGet$linksJson != null) {
                Table.nativeSetString(tableNativePtr, nativeLinksJsonIndex, rowIndex, realmGet$linksJson, false);
            } else {
                Table.nativeSetNull(tableNativePtr, nativeLinksJsonIndex, rowIndex, false);
            }

            // Each list is cleared and then refilled from the source, as in the single-object
            // insertOrUpdate.
            OsList partnersIdsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.partnersIdsColKey);
            partnersIdsOsList.removeAll();
            RealmList<Long> partnersIdsList = objectSource.realmGet$partnersIds();
            if (partnersIdsList != null) {
                for (Long partnersIdsItem : partnersIdsList) {
                    if (partnersIdsItem == null) {
                        partnersIdsOsList.addNull();
                    } else {
                        partnersIdsOsList.addLong(partnersIdsItem);
                    }
                }
            }

            OsList membersIdsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.membersIdsColKey);
            membersIdsOsList.removeAll();
            RealmList<Long> membersIdsList = objectSource.realmGet$membersIds();
            if (membersIdsList != null) {
                for (Long membersIdsItem : membersIdsList) {
                    if (membersIdsItem == null) {
                        membersIdsOsList.addNull();
                    } else {
                        membersIdsOsList.addLong(membersIdsItem);
                    }
                }
            }

            OsList categoriesIdsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.categoriesIdsColKey);
            categoriesIdsOsList.removeAll();
            RealmList<Long> categoriesIdsList = objectSource.realmGet$categoriesIds();
            if (categoriesIdsList != null) {
                for (Long categoriesIdsItem : categoriesIdsList) {
                    if (categoriesIdsItem == null) {
                        categoriesIdsOsList.addNull();
                    } else {
                        categoriesIdsOsList.addLong(categoriesIdsItem);
                    }
                }
            }

        }
    }

    /**
     * Copies a managed object into a plain FestivalArtist. The copy is returned as null when
     * currentDepth exceeds maxDepth or the source is null; for example, with maxDepth 0 a call at
     * depth 0 copies and a call at depth 1 returns null. The cache records the shallowest depth at
     * which each source was copied.
     */
    public static FestivalArtist createDetachedCopy(FestivalArtist realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        FestivalArtist unmanagedObject;
        // First visit: a new unmanaged object is registered with the current depth before any
        // field is copied.
        if (cachedObject == null) {
            // If the cache is empty for this item, create a new copy.
            unmanagedObject = new FestivalArtist();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Check if the object is already in cache and whether we need to update.
            if (currentDepth >= cachedObject.minDepth) {
                //noinspection unchecked
                return (FestivalArtist) cachedObject.object;
            }
            // Copied before only at a deeper level; the same instance is refilled and its recorded
            // depth lowered to the current one.
            unmanagedObject = (FestivalArtist) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_selvalia_timesquare_models_realm_festival_FestivalArtistRealmProxyInterface unmanagedCopy = (com_selvalia_timesquare_models_realm_festival_FestivalArtistRealmProxyInterface) unmanagedObject;
        com_selvalia_timesquare_models_realm_festival_FestivalArtistRealmProxyInterface realmSource = (com_selvalia_timesquare_models_realm_festival_FestivalArtistRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy)realmObject).realmGet$proxyState().getRealm$realm();

        // Deep copy of id
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());

        // Deep copy of festivalId
        unmanagedCopy.realmSet$festivalId(realmSource.realmGet$festivalId());

        // Deep copy of title
        unmanagedCopy.realmSet$title(realmSource.realmGet$title());

        // Deep copy of imageUrl
        unmanagedCopy.realmSet$imageUrl(realmSource.realmGet$imageUrl());

        // Deep copy of iconUrl
        unmanagedCopy.realmSet$iconUrl(realmSource.realmGet$iconUrl());

        // Deep copy of videoUrl
        unmanagedCopy.realmSet$videoUrl(realmSource.realmGet$videoUrl());

        // Deep copy of text
        unmanagedCopy.realmSet$text(realmSource.realmGet$text());

        // Deep copy of shareText
        unmanagedCopy.realmSet$shareText(realmSource.realmGet$shareText());

        // Deep copy of canBeVotedOn
        unmanagedCopy.realmSet$canBeVotedOn(realmSource.realmGet$canBeVotedOn());

        // Deep copy of linksJson
        unmanagedCopy.realmSet$linksJson(realmSource.realmGet$linksJson());

        // Deep copy of partnersIds
        unmanagedCopy.realmSet$partnersIds(new RealmList<Long>());
        // A new unmanaged list is set first and the managed values are then added into it, so the
        // copy holds its own values and does not share the native list.
        unmanagedCopy.realmGet$partnersIds().addAll(realmSource.realmGet$partnersIds());

        // Deep copy of membersIds
        unmanagedCopy.realmSet$membersIds(new RealmList<Long>());
        // membersIds is copied into a new list the same way.
        unmanagedCopy.realmGet$membersIds().addAll(realmSource.realmGet$membersIds());

        // Deep copy of categoriesIds
        unmanagedCopy.realmSet$categoriesIds(new RealmList<Long>());
        // categoriesIds is copied into a new list the same way.
        unmanagedCopy.realmGet$categoriesIds().addAll(realmSource.realmGet$categoriesIds());

        // The returned object is the one stored in the cache, so later calls for the same source
        // can reuse it.
        return unmanagedObject;
    }

    /**
     * Overwrites the row behind realmObject with every field of newObject, lists included, and
     * returns the existing proxy. The builder writes all 13 columns, so no field of the old row is
     * left unchanged.
     */
    static FestivalArtist update(Realm realm, FestivalArtistColumnInfo columnInfo, FestivalArtist realmObject, FestivalArtist newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_selvalia_timesquare_models_realm_festival_FestivalArtistRealmProxyInterface realmObjectTarget = (com_selvalia_timesquare_models_realm_festival_FestivalArtistRealmProxyInterface) realmObject;
        com_selvalia_timesquare_models_realm_festival_FestivalArtistRealmProxyInterface realmObjectSource = (com_selvalia_timesquare_models_realm_festival_FestivalArtistRealmProxyInterface) newObject;
        Table table = realm.getTable(FestivalArtist.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addInteger(columnInfo.festivalIdColKey, realmObjectSource.realmGet$festivalId());
        builder.addString(columnInfo.titleColKey, realmObjectSource.realmGet$title());
        builder.addString(columnInfo.imageUrlColKey, realmObjectSource.realmGet$imageUrl());
        builder.addString(columnInfo.iconUrlColKey, realmObjectSource.realmGet$iconUrl());
        builder.addString(columnInfo.videoUrlColKey, realmObjectSource.realmGet$videoUrl());
        builder.addString(columnInfo.textColKey, realmObjectSource.realmGet$text());
        builder.addString(columnInfo.shareTextColKey, realmObjectSource.realmGet$shareText());
        builder.addBoolean(columnInfo.canBeVotedOnColKey, realmObjectSource.realmGet$canBeVotedOn());
        builder.addString(columnInfo.linksJsonColKey, realmObjectSource.realmGet$linksJson());
        builder.addLongList(columnInfo.partnersIdsColKey, realmObjectSource.realmGet$partnersIds());
        builder.addLongList(columnInfo.membersIdsColKey, realmObjectSource.realmGet$membersIds());
        builder.addLongList(columnInfo.categoriesIdsColKey, realmObjectSource.realmGet$categoriesIds());

        // Applies the collected values to the existing row in one step, subject to the import
        // flags given to the builder.
        builder.updateExistingTopLevelObject();
        // The proxy passed in is returned, so callers keep one managed instance for the row.
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid proxy, for example one whose row was deleted, prints a fixed marker instead
        // of reading columns, which would throw.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Output looks like FestivalArtist = proxy[{id:7},{festivalId:2},...], with each field
        // wrapped in braces and separated by commas.
        StringBuilder stringBuilder = new StringBuilder("FestivalArtist = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{festivalId:");
        stringBuilder.append(realmGet$festivalId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(realmGet$title());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{imageUrl:");
        stringBuilder.append(realmGet$imageUrl());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{iconUrl:");
        stringBuilder.append(realmGet$iconUrl());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{videoUrl:");
        stringBuilder.append(realmGet$videoUrl());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{text:");
        stringBuilder.append(realmGet$text());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{shareText:");
        stringBuilder.append(realmGet$shareText());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{canBeVotedOn:");
        stringBuilder.append(realmGet$canBeVotedOn());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{linksJson:");
        stringBuilder.append(realmGet$linksJson());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{partnersIds:");
        // Lists are shown by size only, e.g. {partnersIds:RealmList<Long>[2]} for two elements, so
        // their contents never appear.
        stringBuilder.append("RealmList<Long>[").append(realmGet$partnersIds().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{membersIds:");
        stringBuilder.append("RealmList<Long>[").append(realmGet$membersIds().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{categoriesIds:");
        stringBuilder.append("RealmList<Long>[").append(realmGet$categoriesIds().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the injected state so static helpers can reach another proxy's Realm and row, as
     * copyOrUpdate and insert do.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines Realm path, table name and object key, the same identity that equals compares, so
     * equal proxies give equal hashes. Version and frozen state are left out, so unequal proxies
     * of the same row share a hash, which is allowed.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objKey = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XOR-ing its high half into the low half; key 1
        // contributes 1, and key 2^32 also contributes 1.
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they point at the same object key in the same table, in
     * Realm instances with the same path, the same frozen state and the same version.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact class comparison, so a plain unmanaged FestivalArtist never equals a proxy even if
        // its field values match.
        if (o == null || getClass() != o.getClass()) return false;
        com_selvalia_timesquare_models_realm_festival_FestivalArtistRealmProxy aFestivalArtist = (com_selvalia_timesquare_models_realm_festival_FestivalArtistRealmProxy)o;

        BaseRealm otherRealm = aFestivalArtist.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path = thisRealm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // A frozen and a live view of the same row are not equal.
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // Two Realm instances at different versions make proxies of the same row unequal.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aFestivalArtist.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Object keys identify the row within its table, so this final check decides equality once
        // path, state, version and table all match.
        if (proxyState.getRow$realm().getObjectKey() != aFestivalArtist.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
