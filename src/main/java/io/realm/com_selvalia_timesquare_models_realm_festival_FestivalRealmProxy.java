/*
 * Backs Festival objects with rows of a Realm table: each accessor reads or writes one column of
 * the row held in proxyState, addressed by a column key kept in FestivalColumnInfo. A proxy is
 * never built on its own; a caller fills the thread's BaseRealm.objectContext, calls the
 * constructor and clears the context, and realm$injectObjectContext copies realm, row and flags
 * out of it. Static helpers move data into the table from JSON objects, JSON streams and plain
 * Festival instances, keyed by the long id primary key, and createDetachedCopy reads a row back
 * into a plain Festival. The cache maps passed through these helpers tie each source object to the
 * proxy or row key already made for it. The 27 fields appear in the same order in the schema
 * builder, the column info, the copy helpers, the inserts and toString, so a field change must be
 * made in each.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.selvalia.timesquare.models.realm.festival.Festival;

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
 * Proxy for managed {@link com.selvalia.timesquare.models.realm.festival.Festival} objects.
 */
@SuppressWarnings("all")
public class com_selvalia_timesquare_models_realm_festival_FestivalRealmProxy extends Festival
    implements RealmObjectProxy, com_selvalia_timesquare_models_realm_festival_FestivalRealmProxyInterface {

    /**
     * Holds the column key of each of the 27 persisted Festival fields, resolved by name from the
     * schema, so accessors and copy helpers address a column by a long instead of a string. Every
     * accessor, builder call and native setter in this class reads one of these fields, so a field
     * added to Festival needs a key here, a line in both copy paths and an entry in
     * createExpectedObjectSchemaInfo.
     */
    static final class FestivalColumnInfo extends ColumnInfo {
        /**
         * Key of the primary-key column; copyOrUpdate, the JSON update path and all four insert
         * helpers search this column with the id value to find an existing row.
         */
        long idColKey;
        long titleColKey;
        long startTimestampColKey;
        long endTimestampColKey;
        long imageUrlColKey;
        long iconUrlColKey;
        long backgroundImageUrlColKey;
        long videoUrlColKey;
        long displayDateColKey;
        long ticketUrlColKey;
        long locationTitleColKey;
        long headlinesColKey;
        long enableVoteColKey;
        long enableVoteCodeColKey;
        long enableTimetableColKey;
        long enableListViewColKey;
        long defaultViewColKey;
        long shareTextColKey;
        long twitterUrlColKey;
        long timeZoneColKey;
        long showArtistMembersColKey;
        long artistMembersTitleColKey;
        long linkedFestivalIdColKey;
        long linkedFestivalButtonTextColKey;
        long lineUpTitleColKey;
        long homeHeaderImageUrlColKey;
        long homeHeaderIconImageUrlColKey;

        /**
         * Resolves every column key from the schema description stored under the name "Festival";
         * each addColumnDetails call takes a Java field name and a stored column name, which are
         * equal for every field here, and returns the key found in objectSchemaInfo.
         */
        FestivalColumnInfo(OsSchemaInfo schemaInfo) {
            // 27 equals the number of addColumnDetails calls below; keep the two in step when a
            // field is added or removed.
            super(27);
            // The lookup uses the same internal class name that getSimpleClassName and
            // ClassNameHelper.INTERNAL_CLASS_NAME return.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Festival");
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.titleColKey = addColumnDetails("title", "title", objectSchemaInfo);
            this.startTimestampColKey = addColumnDetails("startTimestamp", "startTimestamp", objectSchemaInfo);
            this.endTimestampColKey = addColumnDetails("endTimestamp", "endTimestamp", objectSchemaInfo);
            this.imageUrlColKey = addColumnDetails("imageUrl", "imageUrl", objectSchemaInfo);
            this.iconUrlColKey = addColumnDetails("iconUrl", "iconUrl", objectSchemaInfo);
            this.backgroundImageUrlColKey = addColumnDetails("backgroundImageUrl", "backgroundImageUrl", objectSchemaInfo);
            this.videoUrlColKey = addColumnDetails("videoUrl", "videoUrl", objectSchemaInfo);
            this.displayDateColKey = addColumnDetails("displayDate", "displayDate", objectSchemaInfo);
            this.ticketUrlColKey = addColumnDetails("ticketUrl", "ticketUrl", objectSchemaInfo);
            this.locationTitleColKey = addColumnDetails("locationTitle", "locationTitle", objectSchemaInfo);
            this.headlinesColKey = addColumnDetails("headlines", "headlines", objectSchemaInfo);
            this.enableVoteColKey = addColumnDetails("enableVote", "enableVote", objectSchemaInfo);
            this.enableVoteCodeColKey = addColumnDetails("enableVoteCode", "enableVoteCode", objectSchemaInfo);
            this.enableTimetableColKey = addColumnDetails("enableTimetable", "enableTimetable", objectSchemaInfo);
            this.enableListViewColKey = addColumnDetails("enableListView", "enableListView", objectSchemaInfo);
            this.defaultViewColKey = addColumnDetails("defaultView", "defaultView", objectSchemaInfo);
            this.shareTextColKey = addColumnDetails("shareText", "shareText", objectSchemaInfo);
            this.twitterUrlColKey = addColumnDetails("twitterUrl", "twitterUrl", objectSchemaInfo);
            this.timeZoneColKey = addColumnDetails("timeZone", "timeZone", objectSchemaInfo);
            this.showArtistMembersColKey = addColumnDetails("showArtistMembers", "showArtistMembers", objectSchemaInfo);
            this.artistMembersTitleColKey = addColumnDetails("artistMembersTitle", "artistMembersTitle", objectSchemaInfo);
            this.linkedFestivalIdColKey = addColumnDetails("linkedFestivalId", "linkedFestivalId", objectSchemaInfo);
            this.linkedFestivalButtonTextColKey = addColumnDetails("linkedFestivalButtonText", "linkedFestivalButtonText", objectSchemaInfo);
            this.lineUpTitleColKey = addColumnDetails("lineUpTitle", "lineUpTitle", objectSchemaInfo);
            this.homeHeaderImageUrlColKey = addColumnDetails("homeHeaderImageUrl", "homeHeaderImageUrl", objectSchemaInfo);
            this.homeHeaderIconImageUrlColKey = addColumnDetails("homeHeaderIconImageUrl", "homeHeaderIconImageUrl", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean): the parent constructor takes over src's shared
         * state and the mutability flag, and copy(src, this) then fills the 27 key fields, which
         * belong to this subclass only.
         */
        FestivalColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            // Without this call the new instance would keep every key at zero, and each accessor
            // using it would address the wrong column.
            copy(src, this);
        }

        /**
         * Overrides the parent's factory so a copy keeps the FestivalColumnInfo type together with
         * its key fields.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new FestivalColumnInfo(this, mutable);
        }

        /**
         * Copies every key field from src into dst; both arguments are cast to FestivalColumnInfo,
         * so passing any other ColumnInfo subclass throws ClassCastException, and a field left out
         * of this list would keep its old key in dst.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final FestivalColumnInfo src = (FestivalColumnInfo) rawSrc;
            final FestivalColumnInfo dst = (FestivalColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.titleColKey = src.titleColKey;
            dst.startTimestampColKey = src.startTimestampColKey;
            dst.endTimestampColKey = src.endTimestampColKey;
            dst.imageUrlColKey = src.imageUrlColKey;
            dst.iconUrlColKey = src.iconUrlColKey;
            dst.backgroundImageUrlColKey = src.backgroundImageUrlColKey;
            dst.videoUrlColKey = src.videoUrlColKey;
            dst.displayDateColKey = src.displayDateColKey;
            dst.ticketUrlColKey = src.ticketUrlColKey;
            dst.locationTitleColKey = src.locationTitleColKey;
            dst.headlinesColKey = src.headlinesColKey;
            dst.enableVoteColKey = src.enableVoteColKey;
            dst.enableVoteCodeColKey = src.enableVoteCodeColKey;
            dst.enableTimetableColKey = src.enableTimetableColKey;
            dst.enableListViewColKey = src.enableListViewColKey;
            dst.defaultViewColKey = src.defaultViewColKey;
            dst.shareTextColKey = src.shareTextColKey;
            dst.twitterUrlColKey = src.twitterUrlColKey;
            dst.timeZoneColKey = src.timeZoneColKey;
            dst.showArtistMembersColKey = src.showArtistMembersColKey;
            dst.artistMembersTitleColKey = src.artistMembersTitleColKey;
            dst.linkedFestivalIdColKey = src.linkedFestivalIdColKey;
            dst.linkedFestivalButtonTextColKey = src.linkedFestivalButtonTextColKey;
            dst.lineUpTitleColKey = src.lineUpTitleColKey;
            dst.homeHeaderImageUrlColKey = src.homeHeaderImageUrlColKey;
            dst.homeHeaderIconImageUrlColKey = src.homeHeaderIconImageUrlColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class is loaded, by createExpectedObjectSchemaInfo;
     * getExpectedObjectSchemaInfo hands out this same instance on every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for the Realm this proxy belongs to, taken from the object context in
     * realm$injectObjectContext; every accessor reads its key from here rather than from a static.
     */
    private FestivalColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs, then holds the realm, row, accept-default flag,
     * excluded fields and construction state that every accessor consults. Neither field has an
     * initializer; in Java an initializer runs after the superclass constructor and would
     * overwrite any value stored while that constructor ran.
     */
    private ProxyState<Festival> proxyState;

    /**
     * Package-private, so only code in io.realm creates proxies, each time after filling
     * BaseRealm.objectContext. The body dereferences proxyState, so realm$injectObjectContext must
     * already have run by this point or this line throws NullPointerException.
     */
    com_selvalia_timesquare_models_realm_festival_FestivalRealmProxy() {
        // Ends construction mode: from here on every setter goes through checkIfValid and the Row
        // instead of the construction-time branch.
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the thread's object context into this proxy on the first call and does nothing on
     * later calls. Callers in this class fill the context with set(...) just before constructing
     * and clear it just after, so the values read here are those of the row being wrapped.
     */
    @Override
    public void realm$injectObjectContext() {
        // Keeps a second call from rebinding an already bound proxy to a different row or Realm.
        if (this.proxyState != null) {
            return;
        }

        // The context is read from the same place the caller filled it, so construction must
        // happen between the caller's set and clear calls.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast relies on the context holding Festival column info, which every caller here
        // supplies through getColumnInfo(Festival.class) or its own FestivalColumnInfo argument.
        this.columnInfo = (FestivalColumnInfo) context.getColumnInfo();
        // The new ProxyState starts in construction mode, which the setters test until the
        // constructor body calls setConstructionFinished.
        this.proxyState = new ProxyState<Festival>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Decides what setters called during construction do: with true they write to the row as
        // default values, with false they are ignored; every wrapper in this class passes false,
        // so an existing row is wrapped unchanged.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Every caller in this class fills the context with an empty list of excluded fields.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Gives other proxies and the static helpers here access to the realm and row behind this
     * object; copyOrUpdate, the inserts, createDetachedCopy and equals read it from other
     * instances.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Reads the primary key straight from the row. checkIfValid runs before each read and each
     * post-construction write in this class, so every accessor fails the same way once the Realm
     * is no longer usable.
     */
    @Override
    public long realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getLong(columnInfo.idColKey);
    }

    /**
     * The id never changes through a proxy: during construction the call is dropped, and
     * afterwards it always throws RealmException, so a different id means creating a new object.
     */
    @Override
    public void realmSet$id(long value) {
        if (proxyState.isUnderConstruction()) {
            // The primary key is set when the row is created
            return;
        }
        // Validity is checked before the throw, so use of an unusable Realm reports checkIfValid's
        // error instead of the primary-key message.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * Reads title from the row; the schema marks this column required and the setter refuses null.
     */
    @Override
    public String realmGet$title() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.titleColKey);
    }

    /**
     * Three cases, shared by every String setter below: during construction with default values
     * refused, the value is dropped; during construction with defaults accepted, it is written
     * through the Table with the default flag true; once construction is over, it is written
     * through the Row after checkIfValid. Null throws IllegalArgumentException in both writing
     * cases but passes unnoticed in the dropping case.
     */
    @Override
    public void realmSet$title(String value) {
        if (proxyState.isUnderConstruction()) {
            // Returning here leaves an existing row untouched while a proxy is wrapped around it,
            // since the wrappers here pass false for accept-default.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'title' to null.");
            }
            // Writes by object key on the table; the trailing true marks the value as a default,
            // whereas the Row write below passes no such flag.
            row.getTable().setString(columnInfo.titleColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // The null check comes after checkIfValid, so an unusable Realm is reported ahead of a bad
        // argument.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'title' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.titleColKey, value);
    }

    /**
     * Read as a long from an INTEGER column marked required in createExpectedObjectSchemaInfo; no
     * conversion is applied, so the value comes back exactly as stored.
     */
    @Override
    public long realmGet$startTimestamp() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.startTimestampColKey);
    }

    /**
     * Same construction rules as the String setters minus the null check: a primitive long cannot
     * be null, and both JSON readers throw on a null startTimestamp before calling here.
     */
    @Override
    public void realmSet$startTimestamp(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // Uses setLong with the default flag true, as the String setters use setString during
            // construction.
            row.getTable().setLong(columnInfo.startTimestampColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.startTimestampColKey, value);
    }

    /**
     * Nothing in this class relates endTimestamp to startTimestamp; each is stored and read on its
     * own.
     */
    @Override
    public long realmGet$endTimestamp() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.endTimestampColKey);
    }

    /**
     * Any long is accepted, negative values included; no range or ordering check happens here.
     */
    @Override
    public void realmSet$endTimestamp(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.endTimestampColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.endTimestampColKey, value);
    }

    /**
     * Returns the stored text as is; nothing in this class checks that it is a well-formed URL.
     */
    @Override
    public String realmGet$imageUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.imageUrlColKey);
    }

    /**
     * Only null is refused: realmSet$imageUrl("") stores an empty string, while
     * realmSet$imageUrl(null) throws IllegalArgumentException in either writing branch.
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

    /**
     * The column read depends only on iconUrlColKey; a key swapped with another in
     * FestivalColumnInfo would silently read that other column.
     */
    @Override
    public String realmGet$iconUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.iconUrlColKey);
    }

    /**
     * When createOrUpdateUsingJsonObject meets "iconUrl": null it calls this with null, and the
     * throw stops the import after title, the timestamps and imageUrl may already have been set on
     * the row.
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

    /**
     * Read from the row on each call, so two calls can return different values if the row was
     * changed between them.
     */
    @Override
    public String realmGet$backgroundImageUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.backgroundImageUrlColKey);
    }

    /**
     * createUsingJsonStream does not reach this method: it sets fields on a plain Festival, and
     * its values reach the row through copyToRealmOrUpdate.
     */
    @Override
    public void realmSet$backgroundImageUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'backgroundImageUrl' to null.");
            }
            row.getTable().setString(columnInfo.backgroundImageUrlColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'backgroundImageUrl' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.backgroundImageUrlColKey, value);
    }

    /**
     * Also called by toString, and by copy, update and the insert helpers whenever a proxy of
     * another Realm is their source object.
     */
    @Override
    public String realmGet$videoUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.videoUrlColKey);
    }

    /**
     * The throw on null comes before any write, so a refused call leaves the column as it was.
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

    /**
     * A free-form string, separate from the long timestamps; nothing in this class derives one
     * from the other.
     */
    @Override
    public String realmGet$displayDate() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.displayDateColKey);
    }

    /**
     * Stored as given, with no date parsing or format check; only null is rejected.
     */
    @Override
    public void realmSet$displayDate(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'displayDate' to null.");
            }
            row.getTable().setString(columnInfo.displayDateColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'displayDate' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.displayDateColKey, value);
    }

    /**
     * Returns whatever text was last written by any path in this class: this setter, copy, update,
     * the inserts or a JSON import.
     */
    @Override
    public String realmGet$ticketUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.ticketUrlColKey);
    }

    /**
     * With defaults accepted during construction, the value is written by object key through the
     * table and marked as a default value.
     */
    @Override
    public void realmSet$ticketUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'ticketUrl' to null.");
            }
            row.getTable().setString(columnInfo.ticketUrlColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'ticketUrl' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.ticketUrlColKey, value);
    }

    /**
     * A single text column; the location is held only as this string.
     */
    @Override
    public String realmGet$locationTitle() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.locationTitleColKey);
    }

    /**
     * Construction-time calls are dropped when the context refused default values, so wrapping an
     * existing row never overwrites this column.
     */
    @Override
    public void realmSet$locationTitle(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'locationTitle' to null.");
            }
            row.getTable().setString(columnInfo.locationTitleColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'locationTitle' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.locationTitleColKey, value);
    }

    /**
     * A single String column, not a list; any structure inside the text is left to whoever reads
     * it.
     */
    @Override
    public String realmGet$headlines() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.headlinesColKey);
    }

    /**
     * Each call replaces the whole value; there is no append.
     */
    @Override
    public void realmSet$headlines(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'headlines' to null.");
            }
            row.getTable().setString(columnInfo.headlinesColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'headlines' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.headlinesColKey, value);
    }

    /**
     * A required BOOLEAN column read as a primitive, so there is no unset third state.
     */
    @Override
    public boolean realmGet$enableVote() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.enableVoteColKey);
    }

    /**
     * Boolean setters have no null check: the primitive cannot be null, and both JSON readers
     * throw on a null value before calling here.
     */
    @Override
    public void realmSet$enableVote(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.enableVoteColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.enableVoteColKey, value);
    }

    /**
     * Stored independently of enableVote; this class makes neither flag depend on the other.
     */
    @Override
    public boolean realmGet$enableVoteCode() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.enableVoteCodeColKey);
    }

    /**
     * Once construction is over, the write goes through Row.setBoolean after checkIfValid.
     */
    @Override
    public void realmSet$enableVoteCode(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.enableVoteCodeColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.enableVoteCodeColKey, value);
    }

    /**
     * Read with getBoolean on enableTimetableColKey; the value is whatever the last write stored.
     */
    @Override
    public boolean realmGet$enableTimetable() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.enableTimetableColKey);
    }

    /**
     * During construction with defaults accepted, setBoolean on the table with the default flag
     * true is used instead of the Row.
     */
    @Override
    public void realmSet$enableTimetable(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.enableTimetableColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.enableTimetableColKey, value);
    }

    /**
     * Kept apart from defaultView; this class neither checks nor updates one when the other
     * changes.
     */
    @Override
    public boolean realmGet$enableListView() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.enableListViewColKey);
    }

    /**
     * Construction-time calls are ignored when the context refused defaults, as with every setter
     * in this class.
     */
    @Override
    public void realmSet$enableListView(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.enableListViewColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.enableListViewColKey, value);
    }

    /**
     * Plain text; no list of allowed view names is enforced here.
     */
    @Override
    public String realmGet$defaultView() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.defaultViewColKey);
    }

    /**
     * Any non-null string is accepted, including one naming a view whose enable flag is false.
     */
    @Override
    public void realmSet$defaultView(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'defaultView' to null.");
            }
            row.getTable().setString(columnInfo.defaultViewColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'defaultView' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.defaultViewColKey, value);
    }

    /**
     * Returned unchanged; no substitution or trimming happens in this class.
     */
    @Override
    public String realmGet$shareText() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.shareTextColKey);
    }

    /**
     * An empty string is stored as empty; only null throws.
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

    /**
     * Stored text only; like the other URL columns it is never opened or checked here.
     */
    @Override
    public String realmGet$twitterUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.twitterUrlColKey);
    }

    /**
     * Follows the same three construction and post-construction cases as the title setter.
     */
    @Override
    public void realmSet$twitterUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'twitterUrl' to null.");
            }
            row.getTable().setString(columnInfo.twitterUrlColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'twitterUrl' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.twitterUrlColKey, value);
    }

    /**
     * Kept as text and never parsed into a zone here, so an unknown zone name is stored without
     * complaint.
     */
    @Override
    public String realmGet$timeZone() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.timeZoneColKey);
    }

    /**
     * The string is written unchanged; any zone conversion of the timestamps happens outside this
     * class.
     */
    @Override
    public void realmSet$timeZone(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'timeZone' to null.");
            }
            row.getTable().setString(columnInfo.timeZoneColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'timeZone' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.timeZoneColKey, value);
    }

    /**
     * Read as a primitive boolean from a required column.
     */
    @Override
    public boolean realmGet$showArtistMembers() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.showArtistMembersColKey);
    }

    /**
     * Written on its own; artistMembersTitle is not cleared or changed when this flag is set to
     * false.
     */
    @Override
    public void realmSet$showArtistMembers(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.showArtistMembersColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.showArtistMembersColKey, value);
    }

    /**
     * Stored whether showArtistMembers is true or false; the flag neither hides nor clears this
     * column.
     */
    @Override
    public String realmGet$artistMembersTitle() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.artistMembersTitleColKey);
    }

    /**
     * Null throws IllegalArgumentException even when showArtistMembers is false, so callers must
     * supply some string.
     */
    @Override
    public void realmSet$artistMembersTitle(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'artistMembersTitle' to null.");
            }
            row.getTable().setString(columnInfo.artistMembersTitleColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'artistMembersTitle' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.artistMembersTitleColKey, value);
    }

    /**
     * A plain long, not a link column: no Festival with this id has to exist, and deleting one
     * leaves this number as it was.
     */
    @Override
    public long realmGet$linkedFestivalId() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.linkedFestivalIdColKey);
    }

    /**
     * Any long is accepted, including this festival's own id or one that matches no row.
     */
    @Override
    public void realmSet$linkedFestivalId(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.linkedFestivalIdColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.linkedFestivalIdColKey, value);
    }

    /**
     * Independent text; nothing here ties it to whether linkedFestivalId names an existing row.
     */
    @Override
    public String realmGet$linkedFestivalButtonText() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.linkedFestivalButtonTextColKey);
    }

    /**
     * Only null is refused; the value is not compared with linkedFestivalId.
     */
    @Override
    public void realmSet$linkedFestivalButtonText(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'linkedFestivalButtonText' to null.");
            }
            row.getTable().setString(columnInfo.linkedFestivalButtonTextColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'linkedFestivalButtonText' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.linkedFestivalButtonTextColKey, value);
    }

    /**
     * Read from lineUpTitleColKey on each call.
     */
    @Override
    public String realmGet$lineUpTitle() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.lineUpTitleColKey);
    }

    /**
     * Same three cases as the title setter; null throws in both writing branches.
     */
    @Override
    public void realmSet$lineUpTitle(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'lineUpTitle' to null.");
            }
            row.getTable().setString(columnInfo.lineUpTitleColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'lineUpTitle' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.lineUpTitleColKey, value);
    }

    /**
     * Returned as stored; no URL check is made.
     */
    @Override
    public String realmGet$homeHeaderImageUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.homeHeaderImageUrlColKey);
    }

    /**
     * Writes through the table during construction with defaults accepted, through the Row
     * afterwards.
     */
    @Override
    public void realmSet$homeHeaderImageUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'homeHeaderImageUrl' to null.");
            }
            row.getTable().setString(columnInfo.homeHeaderImageUrlColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'homeHeaderImageUrl' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.homeHeaderImageUrlColKey, value);
    }

    /**
     * Last column in the schema order; toString, copy, update and the inserts all end with it.
     */
    @Override
    public String realmGet$homeHeaderIconImageUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.homeHeaderIconImageUrlColKey);
    }

    /**
     * Null throws in both writing branches; with defaults refused during construction the call,
     * null included, is ignored.
     */
    @Override
    public void realmSet$homeHeaderIconImageUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'homeHeaderIconImageUrl' to null.");
            }
            row.getTable().setString(columnInfo.homeHeaderIconImageUrlColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'homeHeaderIconImageUrl' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.homeHeaderIconImageUrlColKey, value);
    }

    /**
     * Describes the table this proxy expects: class "Festival" with 27 persisted properties in the
     * same order as FestivalColumnInfo. The three booleans of addPersistedProperty are primary
     * key, indexed and required; only id is primary key, none is indexed, and all 27 are required,
     * which matches the setters refusing null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // 27 matches the number of addPersistedProperty calls below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "Festival", false, 27, 0);
        // The only primary key, which is why realmSet$id refuses changes and every insert helper
        // searches this column before creating a row.
        builder.addPersistedProperty("", "id", RealmFieldType.INTEGER, true, false, true);
        builder.addPersistedProperty("", "title", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "startTimestamp", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "endTimestamp", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "imageUrl", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "iconUrl", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "backgroundImageUrl", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "videoUrl", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "displayDate", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "ticketUrl", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "locationTitle", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "headlines", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "enableVote", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "enableVoteCode", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "enableTimetable", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "enableListView", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "defaultView", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "shareText", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "twitterUrl", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "timeZone", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "showArtistMembers", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "artistMembersTitle", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "linkedFestivalId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "linkedFestivalButtonText", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "lineUpTitle", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "homeHeaderImageUrl", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "homeHeaderIconImageUrl", RealmFieldType.STRING, false, false, true);
        // The built description is kept in expectedObjectSchemaInfo for the life of the class.
        return builder.build();
    }

    /**
     * Returns the shared instance built at class load, not a fresh one per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates column info with keys looked up in the given schema; a proxy reads keys from
     * whatever instance its object context hands it.
     */
    public static FestivalColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new FestivalColumnInfo(schemaInfo);
    }

    /**
     * Returns the internal class name used for the schema lookup and the expected schema.
     */
    public static String getSimpleClassName() {
        return "Festival";
    }

    /**
     * Exposes the internal class name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "Festival";
    }

    /**
     * Writes one JSON object into a managed Festival. With update true and a non-null id matching
     * a row, that row is wrapped and changed in place; otherwise a new row is created with the
     * JSON id. Keys absent from the JSON leave their column as it was, and a present key holding
     * null throws IllegalArgumentException, for strings through the setter and for numbers and
     * booleans right here. Creating and changing rows needs a write transaction.
     */
    @SuppressWarnings("cast")
    public static Festival createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
        boolean update)
        throws JSONException {
        // Empty: no field is excluded when a row is created here.
        final List<String> excludeFields = Collections.<String> emptyList();
        Festival obj = null;
        if (update) {
            Table table = realm.getTable(Festival.class);
            FestivalColumnInfo columnInfo = (FestivalColumnInfo) realm.getSchema().getColumnInfo(Festival.class);
            long pkColumnKey = columnInfo.idColKey;
            // Stays NO_MATCH when the id is null or absent, which sends control to the create
            // branch below.
            long rowIndex = Table.NO_MATCH;
            // isNull is also true for a missing key, so JSON with no id skips the search and later
            // fails the has("id") check.
            if (!json.isNull("id")) {
                rowIndex = table.findFirstLong(pkColumnKey, json.getLong("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // Fills the context so the proxy constructor binds to the found row;
                // accept-default false keeps construction from changing it, and the finally clears
                // the context even when construction throws.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Festival.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_selvalia_timesquare_models_realm_festival_FestivalRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched the id.
        if (obj == null) {
            if (json.has("id")) {
                // A JSON null id is passed to createObjectInternal as a null primary key.
                if (json.isNull("id")) {
                    obj = (io.realm.com_selvalia_timesquare_models_realm_festival_FestivalRealmProxy) realm.createObjectInternal(Festival.class, null, true, excludeFields);
                } else {
                    // getLong throws JSONException when the id cannot be read as a long.
                    obj = (io.realm.com_selvalia_timesquare_models_realm_festival_FestivalRealmProxy) realm.createObjectInternal(Festival.class, json.getLong("id"), true, excludeFields);
                }
            } else {
                // Without an id key no row can be matched or created, so the call fails before any
                // field is written.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        // obj is a proxy from either branch, so the setters below land on the row-backed accessors
        // of this class.
        final com_selvalia_timesquare_models_realm_festival_FestivalRealmProxyInterface objProxy = (com_selvalia_timesquare_models_realm_festival_FestivalRealmProxyInterface) obj;
        // Example: {"id":7,"title":"Main"} with update true and a row for id 7 sets only title;
        // the other 25 columns keep their stored values.
        if (json.has("title")) {
            if (json.isNull("title")) {
                // Passing null on makes the setter throw; fields set earlier in this method are
                // not undone here.
                objProxy.realmSet$title(null);
            } else {
                objProxy.realmSet$title((String) json.getString("title"));
            }
        }
        // Null is refused here because the long setter cannot take it; the message matches the one
        // the String setters use.
        if (json.has("startTimestamp")) {
            if (json.isNull("startTimestamp")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'startTimestamp' to null.");
            } else {
                // getLong also accepts a numeric string and throws JSONException for anything it
                // cannot read as a long.
                objProxy.realmSet$startTimestamp((long) json.getLong("startTimestamp"));
            }
        }
        if (json.has("endTimestamp")) {
            if (json.isNull("endTimestamp")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'endTimestamp' to null.");
            } else {
                objProxy.realmSet$endTimestamp((long) json.getLong("endTimestamp"));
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
        if (json.has("backgroundImageUrl")) {
            if (json.isNull("backgroundImageUrl")) {
                objProxy.realmSet$backgroundImageUrl(null);
            } else {
                objProxy.realmSet$backgroundImageUrl((String) json.getString("backgroundImageUrl"));
            }
        }
        if (json.has("videoUrl")) {
            if (json.isNull("videoUrl")) {
                objProxy.realmSet$videoUrl(null);
            } else {
                objProxy.realmSet$videoUrl((String) json.getString("videoUrl"));
            }
        }
        if (json.has("displayDate")) {
            if (json.isNull("displayDate")) {
                objProxy.realmSet$displayDate(null);
            } else {
                objProxy.realmSet$displayDate((String) json.getString("displayDate"));
            }
        }
        if (json.has("ticketUrl")) {
            if (json.isNull("ticketUrl")) {
                objProxy.realmSet$ticketUrl(null);
            } else {
                objProxy.realmSet$ticketUrl((String) json.getString("ticketUrl"));
            }
        }
        if (json.has("locationTitle")) {
            if (json.isNull("locationTitle")) {
                objProxy.realmSet$locationTitle(null);
            } else {
                objProxy.realmSet$locationTitle((String) json.getString("locationTitle"));
            }
        }
        if (json.has("headlines")) {
            if (json.isNull("headlines")) {
                objProxy.realmSet$headlines(null);
            } else {
                objProxy.realmSet$headlines((String) json.getString("headlines"));
            }
        }
        // getBoolean accepts a JSON boolean or the strings "true" and "false" in any case; other
        // values throw JSONException.
        if (json.has("enableVote")) {
            if (json.isNull("enableVote")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'enableVote' to null.");
            } else {
                objProxy.realmSet$enableVote((boolean) json.getBoolean("enableVote"));
            }
        }
        if (json.has("enableVoteCode")) {
            if (json.isNull("enableVoteCode")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'enableVoteCode' to null.");
            } else {
                objProxy.realmSet$enableVoteCode((boolean) json.getBoolean("enableVoteCode"));
            }
        }
        if (json.has("enableTimetable")) {
            if (json.isNull("enableTimetable")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'enableTimetable' to null.");
            } else {
                objProxy.realmSet$enableTimetable((boolean) json.getBoolean("enableTimetable"));
            }
        }
        if (json.has("enableListView")) {
            if (json.isNull("enableListView")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'enableListView' to null.");
            } else {
                objProxy.realmSet$enableListView((boolean) json.getBoolean("enableListView"));
            }
        }
        // defaultView is written as plain text; nothing here checks it against enableTimetable or
        // enableListView.
        if (json.has("defaultView")) {
            if (json.isNull("defaultView")) {
                objProxy.realmSet$defaultView(null);
            } else {
                objProxy.realmSet$defaultView((String) json.getString("defaultView"));
            }
        }
        if (json.has("shareText")) {
            if (json.isNull("shareText")) {
                objProxy.realmSet$shareText(null);
            } else {
                objProxy.realmSet$shareText((String) json.getString("shareText"));
            }
        }
        if (json.has("twitterUrl")) {
            if (json.isNull("twitterUrl")) {
                objProxy.realmSet$twitterUrl(null);
            } else {
                objProxy.realmSet$twitterUrl((String) json.getString("twitterUrl"));
            }
        }
        if (json.has("timeZone")) {
            if (json.isNull("timeZone")) {
                objProxy.realmSet$timeZone(null);
            } else {
                objProxy.realmSet$timeZone((String) json.getString("timeZone"));
            }
        }
        if (json.has("showArtistMembers")) {
            if (json.isNull("showArtistMembers")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'showArtistMembers' to null.");
            } else {
                objProxy.realmSet$showArtistMembers((boolean) json.getBoolean("showArtistMembers"));
            }
        }
        if (json.has("artistMembersTitle")) {
            if (json.isNull("artistMembersTitle")) {
                objProxy.realmSet$artistMembersTitle(null);
            } else {
                objProxy.realmSet$artistMembersTitle((String) json.getString("artistMembersTitle"));
            }
        }
        // linkedFestivalId is stored as a number only; no row with that id is looked up or
        // required.
        if (json.has("linkedFestivalId")) {
            if (json.isNull("linkedFestivalId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'linkedFestivalId' to null.");
            } else {
                objProxy.realmSet$linkedFestivalId((long) json.getLong("linkedFestivalId"));
            }
        }
        if (json.has("linkedFestivalButtonText")) {
            if (json.isNull("linkedFestivalButtonText")) {
                objProxy.realmSet$linkedFestivalButtonText(null);
            } else {
                objProxy.realmSet$linkedFestivalButtonText((String) json.getString("linkedFestivalButtonText"));
            }
        }
        if (json.has("lineUpTitle")) {
            if (json.isNull("lineUpTitle")) {
                objProxy.realmSet$lineUpTitle(null);
            } else {
                objProxy.realmSet$lineUpTitle((String) json.getString("lineUpTitle"));
            }
        }
        if (json.has("homeHeaderImageUrl")) {
            if (json.isNull("homeHeaderImageUrl")) {
                objProxy.realmSet$homeHeaderImageUrl(null);
            } else {
                objProxy.realmSet$homeHeaderImageUrl((String) json.getString("homeHeaderImageUrl"));
            }
        }
        if (json.has("homeHeaderIconImageUrl")) {
            if (json.isNull("homeHeaderIconImageUrl")) {
                objProxy.realmSet$homeHeaderIconImageUrl(null);
            } else {
                objProxy.realmSet$homeHeaderIconImageUrl((String) json.getString("homeHeaderIconImageUrl"));
            }
        }
        // Returns the managed proxy, so later setters on it write to the row.
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a new plain Festival, then hands it to
     * realm.copyToRealmOrUpdate, which updates the row with the same id or creates one. Unlike the
     * JSONObject path, the Realm is not touched until the whole object has been read, and unknown
     * keys are skipped. The final call needs a write transaction.
     */
    @SuppressWarnings("cast")
    public static Festival createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // obj is a plain Festival, so the setter calls below go to its own accessors and the
        // row-backed checks above do not run until copyToRealmOrUpdate.
        Festival obj = new Festival();
        final com_selvalia_timesquare_models_realm_festival_FestivalRealmProxyInterface objProxy = (com_selvalia_timesquare_models_realm_festival_FestivalRealmProxyInterface) obj;
        // Consumes the opening brace; the reader must be positioned at an object or beginObject
        // throws.
        reader.beginObject();
        // Set when an id name is read and checked after the object closes, because the id can
        // appear anywhere among the keys.
        boolean foundPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                if (reader.peek() == JsonToken.NULL) {
                    // Consumes the null before the throw, so the reader is left past the value.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    // nextLong throws NumberFormatException for a value that cannot be read as a
                    // long.
                    objProxy.realmSet$id((long) reader.nextLong());
                }
                foundPrimaryKey = true;
            } else if (name.equals("title")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // A JSON null for a String field is passed on to the plain object instead of
                    // being refused here.
                    objProxy.realmSet$title(null);
                } else {
                    // nextString also returns a number as its text, so {"title": 5} stores "5".
                    objProxy.realmSet$title((String) reader.nextString());
                }
            } else if (name.equals("startTimestamp")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // Primitive fields refuse null at once, before the rest of the object is read.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'startTimestamp' to null.");
                } else {
                    objProxy.realmSet$startTimestamp((long) reader.nextLong());
                }
            } else if (name.equals("endTimestamp")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'endTimestamp' to null.");
                } else {
                    objProxy.realmSet$endTimestamp((long) reader.nextLong());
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
            } else if (name.equals("backgroundImageUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$backgroundImageUrl(null);
                } else {
                    objProxy.realmSet$backgroundImageUrl((String) reader.nextString());
                }
            } else if (name.equals("videoUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$videoUrl(null);
                } else {
                    objProxy.realmSet$videoUrl((String) reader.nextString());
                }
            } else if (name.equals("displayDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$displayDate(null);
                } else {
                    objProxy.realmSet$displayDate((String) reader.nextString());
                }
            } else if (name.equals("ticketUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$ticketUrl(null);
                } else {
                    objProxy.realmSet$ticketUrl((String) reader.nextString());
                }
            } else if (name.equals("locationTitle")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$locationTitle(null);
                } else {
                    objProxy.realmSet$locationTitle((String) reader.nextString());
                }
            } else if (name.equals("headlines")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$headlines(null);
                } else {
                    objProxy.realmSet$headlines((String) reader.nextString());
                }
            } else if (name.equals("enableVote")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'enableVote' to null.");
                } else {
                    // nextBoolean throws when the token is not a JSON boolean; unlike the
                    // JSONObject path, the strings "true" and "false" are not accepted.
                    objProxy.realmSet$enableVote((boolean) reader.nextBoolean());
                }
            } else if (name.equals("enableVoteCode")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'enableVoteCode' to null.");
                } else {
                    objProxy.realmSet$enableVoteCode((boolean) reader.nextBoolean());
                }
            } else if (name.equals("enableTimetable")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'enableTimetable' to null.");
                } else {
                    objProxy.realmSet$enableTimetable((boolean) reader.nextBoolean());
                }
            } else if (name.equals("enableListView")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'enableListView' to null.");
                } else {
                    objProxy.realmSet$enableListView((boolean) reader.nextBoolean());
                }
            } else if (name.equals("defaultView")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$defaultView(null);
                } else {
                    objProxy.realmSet$defaultView((String) reader.nextString());
                }
            } else if (name.equals("shareText")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$shareText(null);
                } else {
                    objProxy.realmSet$shareText((String) reader.nextString());
                }
            } else if (name.equals("twitterUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$twitterUrl(null);
                } else {
                    objProxy.realmSet$twitterUrl((String) reader.nextString());
                }
            } else if (name.equals("timeZone")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$timeZone(null);
                } else {
                    objProxy.realmSet$timeZone((String) reader.nextString());
                }
            } else if (name.equals("showArtistMembers")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'showArtistMembers' to null.");
                } else {
                    objProxy.realmSet$showArtistMembers((boolean) reader.nextBoolean());
                }
            } else if (name.equals("artistMembersTitle")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$artistMembersTitle(null);
                } else {
                    objProxy.realmSet$artistMembersTitle((String) reader.nextString());
                }
            } else if (name.equals("linkedFestivalId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'linkedFestivalId' to null.");
                } else {
                    objProxy.realmSet$linkedFestivalId((long) reader.nextLong());
                }
            } else if (name.equals("linkedFestivalButtonText")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$linkedFestivalButtonText(null);
                } else {
                    objProxy.realmSet$linkedFestivalButtonText((String) reader.nextString());
                }
            } else if (name.equals("lineUpTitle")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$lineUpTitle(null);
                } else {
                    objProxy.realmSet$lineUpTitle((String) reader.nextString());
                }
            } else if (name.equals("homeHeaderImageUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$homeHeaderImageUrl(null);
                } else {
                    objProxy.realmSet$homeHeaderImageUrl((String) reader.nextString());
                }
            } else if (name.equals("homeHeaderIconImageUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$homeHeaderIconImageUrl(null);
                } else {
                    objProxy.realmSet$homeHeaderIconImageUrl((String) reader.nextString());
                }
            } else {
                // Unknown names are skipped whole, nested objects and arrays included, so extra
                // keys in the input do not stop the read.
                reader.skipValue();
            }
        }
        // Consumes the closing brace, leaving the reader after this object.
        reader.endObject();
        // Example: {"title":"A"} is read in full and then throws here; nothing has been written to
        // the Realm yet.
        if (!foundPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // Returns the managed object; obj itself stays a plain Festival.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a new proxy by filling the thread's object context, constructing,
     * and clearing; copy uses it for the row made by OsObjectBuilder.createNewObject.
     */
    static com_selvalia_timesquare_models_realm_festival_FestivalRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Wrap the existing row without applying default values
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Accept-default false and no excluded fields, so construction leaves the row's values as
        // they are.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(Festival.class), false, Collections.<String>emptyList());
        io.realm.com_selvalia_timesquare_models_realm_festival_FestivalRealmProxy obj = new io.realm.com_selvalia_timesquare_models_realm_festival_FestivalRealmProxy();
        // Clearing right after construction keeps a later proxy on this thread from binding to
        // this row.
        objectContext.clear();
        return obj;
    }

    /**
     * Entry point for copying a Festival into this Realm. Returns the object itself when a Realm
     * at the same path already manages it and it is not frozen; returns the cached result when the
     * same source was handled earlier in this call; otherwise, with update true, updates the row
     * whose id matches, and falls back to copy when none matches or update is false.
     */
    public static Festival copyOrUpdate(Realm realm, FestivalColumnInfo columnInfo, Festival object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this block and are copied like plain ones.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // A proxy with no realm is not bound to a row and falls through to copying.
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // Checked before the path comparison, so an object from another thread is refused
                // even when it belongs to the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same path and same thread means it already lives in this Realm, so the same
                // instance is returned without a copy.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache is keyed by the source object; a source seen before in this call returns the
        // proxy already made for it.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Festival) cachedRealmObject;
        }

        Festival realmObject = null;
        // Starts as the caller's update flag and drops to false when no row has this id.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(Festival.class);
            long pkColumnKey = columnInfo.idColKey;
            // Example: a plain Festival with id 42 and a stored row with id 42 yields a proxy for
            // that row, whose columns update then overwrites; with no such row, copy creates one.
            long rowIndex = table.findFirstLong(pkColumnKey, ((com_selvalia_timesquare_models_realm_festival_FestivalRealmProxyInterface) object).realmGet$id());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_selvalia_timesquare_models_realm_festival_FestivalRealmProxy();
                    // Caching before update runs ties the source to this proxy, so later visits to
                    // the same source return it.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // update writes into the found row; copy makes a new one and, like this method, returns a
        // managed proxy.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from every field of newObject and returns a proxy for it; all 27 values
     * are gathered into an OsObjectBuilder first and written by one createNewObject call.
     */
    public static Festival copy(Realm realm, FestivalColumnInfo columnInfo, Festival newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A source already copied in this call returns its existing copy instead of a second row.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Festival) cachedRealmObject;
        }

        // Values are read through the interface, so newObject may be a plain Festival or a proxy
        // of another Realm.
        com_selvalia_timesquare_models_realm_festival_FestivalRealmProxyInterface realmObjectSource = (com_selvalia_timesquare_models_realm_festival_FestivalRealmProxyInterface) newObject;
        Table table = realm.getTable(Festival.class);
        // flags are the caller's import flags, handed to the builder that does the write.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.titleColKey, realmObjectSource.realmGet$title());
        builder.addInteger(columnInfo.startTimestampColKey, realmObjectSource.realmGet$startTimestamp());
        builder.addInteger(columnInfo.endTimestampColKey, realmObjectSource.realmGet$endTimestamp());
        builder.addString(columnInfo.imageUrlColKey, realmObjectSource.realmGet$imageUrl());
        builder.addString(columnInfo.iconUrlColKey, realmObjectSource.realmGet$iconUrl());
        builder.addString(columnInfo.backgroundImageUrlColKey, realmObjectSource.realmGet$backgroundImageUrl());
        builder.addString(columnInfo.videoUrlColKey, realmObjectSource.realmGet$videoUrl());
        builder.addString(columnInfo.displayDateColKey, realmObjectSource.realmGet$displayDate());
        builder.addString(columnInfo.ticketUrlColKey, realmObjectSource.realmGet$ticketUrl());
        builder.addString(columnInfo.locationTitleColKey, realmObjectSource.realmGet$locationTitle());
        builder.addString(columnInfo.headlinesColKey, realmObjectSource.realmGet$headlines());
        builder.addBoolean(columnInfo.enableVoteColKey, realmObjectSource.realmGet$enableVote());
        builder.addBoolean(columnInfo.enableVoteCodeColKey, realmObjectSource.realmGet$enableVoteCode());
        builder.addBoolean(columnInfo.enableTimetableColKey, realmObjectSource.realmGet$enableTimetable());
        builder.addBoolean(columnInfo.enableListViewColKey, realmObjectSource.realmGet$enableListView());
        builder.addString(columnInfo.defaultViewColKey, realmObjectSource.realmGet$defaultView());
        builder.addString(columnInfo.shareTextColKey, realmObjectSource.realmGet$shareText());
        builder.addString(columnInfo.twitterUrlColKey, realmObjectSource.realmGet$twitterUrl());
        builder.addString(columnInfo.timeZoneColKey, realmObjectSource.realmGet$timeZone());
        builder.addBoolean(columnInfo.showArtistMembersColKey, realmObjectSource.realmGet$showArtistMembers());
        builder.addString(columnInfo.artistMembersTitleColKey, realmObjectSource.realmGet$artistMembersTitle());
        builder.addInteger(columnInfo.linkedFestivalIdColKey, realmObjectSource.realmGet$linkedFestivalId());
        builder.addString(columnInfo.linkedFestivalButtonTextColKey, realmObjectSource.realmGet$linkedFestivalButtonText());
        builder.addString(columnInfo.lineUpTitleColKey, realmObjectSource.realmGet$lineUpTitle());
        builder.addString(columnInfo.homeHeaderImageUrlColKey, realmObjectSource.realmGet$homeHeaderImageUrl());
        builder.addString(columnInfo.homeHeaderIconImageUrlColKey, realmObjectSource.realmGet$homeHeaderIconImageUrl());

        // Create the underlying object and cache it
        com_selvalia_timesquare_models_realm_festival_FestivalRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // Caching under the source lets later references to the same source in this call reuse
        // this copy.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes one Festival into the table with native setters, without building a proxy, and
     * returns its object key. An object already managed by a Realm at the same path is not
     * written; its existing key is returned. A row with the same id makes
     * Table.throwDuplicatePrimaryKeyException throw, and null Strings are skipped.
     */
    public static long insert(Realm realm, Festival object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(Festival.class);
        // The native table pointer is fetched once and passed to each Table.nativeSet call below.
        long tableNativePtr = table.getNativePtr();
        FestivalColumnInfo columnInfo = (FestivalColumnInfo) realm.getSchema().getColumnInfo(Festival.class);
        long idColKey = columnInfo.idColKey;
        com_selvalia_timesquare_models_realm_festival_FestivalRealmProxyInterface object_pk = (com_selvalia_timesquare_models_realm_festival_FestivalRealmProxyInterface) object;
        long rowIndex = Table.NO_MATCH;
        Long primaryKeyValue = object_pk.realmGet$id();
        if (primaryKeyValue != null) {
            // Looks for a row with this id; NO_MATCH means the id is free.
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, idColKey, object_pk.realmGet$id());
        }
        if (rowIndex == Table.NO_MATCH) {
            // Creates the row with its primary key already set and returns the key that every
            // write below uses.
            rowIndex = OsObject.createRowWithPrimaryKey(table, idColKey, object_pk.realmGet$id());
        } else {
            // A taken id throws, so insert never overwrites a row; insertOrUpdate is the variant
            // that reuses it.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached before the columns are written, keyed by the source object.
        cache.put(object, rowIndex);
        String realmGet$title = object_pk.realmGet$title();
        // Null Strings are skipped, leaving the column as the new row created it; non-null ones
        // are written with the default flag false.
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowIndex, realmGet$title, false);
        }
        // Primitive columns are written every time, since a long or boolean has no null to skip.
        Table.nativeSetLong(tableNativePtr, columnInfo.startTimestampColKey, rowIndex, object_pk.realmGet$startTimestamp(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.endTimestampColKey, rowIndex, object_pk.realmGet$endTimestamp(), false);
        String realmGet$imageUrl = object_pk.realmGet$imageUrl();
        if (realmGet$imageUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imageUrlColKey, rowIndex, realmGet$imageUrl, false);
        }
        String realmGet$iconUrl = object_pk.realmGet$iconUrl();
        if (realmGet$iconUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.iconUrlColKey, rowIndex, realmGet$iconUrl, false);
        }
        String realmGet$backgroundImageUrl = object_pk.realmGet$backgroundImageUrl();
        if (realmGet$backgroundImageUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.backgroundImageUrlColKey, rowIndex, realmGet$backgroundImageUrl, false);
        }
        String realmGet$videoUrl = object_pk.realmGet$videoUrl();
        if (realmGet$videoUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.videoUrlColKey, rowIndex, realmGet$videoUrl, false);
        }
        String realmGet$displayDate = object_pk.realmGet$displayDate();
        if (realmGet$displayDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.displayDateColKey, rowIndex, realmGet$displayDate, false);
        }
        String realmGet$ticketUrl = object_pk.realmGet$ticketUrl();
        if (realmGet$ticketUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ticketUrlColKey, rowIndex, realmGet$ticketUrl, false);
        }
        String realmGet$locationTitle = object_pk.realmGet$locationTitle();
        if (realmGet$locationTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.locationTitleColKey, rowIndex, realmGet$locationTitle, false);
        }
        String realmGet$headlines = object_pk.realmGet$headlines();
        if (realmGet$headlines != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.headlinesColKey, rowIndex, realmGet$headlines, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.enableVoteColKey, rowIndex, object_pk.realmGet$enableVote(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.enableVoteCodeColKey, rowIndex, object_pk.realmGet$enableVoteCode(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.enableTimetableColKey, rowIndex, object_pk.realmGet$enableTimetable(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.enableListViewColKey, rowIndex, object_pk.realmGet$enableListView(), false);
        String realmGet$defaultView = object_pk.realmGet$defaultView();
        if (realmGet$defaultView != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.defaultViewColKey, rowIndex, realmGet$defaultView, false);
        }
        String realmGet$shareText = object_pk.realmGet$shareText();
        if (realmGet$shareText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.shareTextColKey, rowIndex, realmGet$shareText, false);
        }
        String realmGet$twitterUrl = object_pk.realmGet$twitterUrl();
        if (realmGet$twitterUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.twitterUrlColKey, rowIndex, realmGet$twitterUrl, false);
        }
        String realmGet$timeZone = object_pk.realmGet$timeZone();
        if (realmGet$timeZone != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.timeZoneColKey, rowIndex, realmGet$timeZone, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.showArtistMembersColKey, rowIndex, object_pk.realmGet$showArtistMembers(), false);
        String realmGet$artistMembersTitle = object_pk.realmGet$artistMembersTitle();
        if (realmGet$artistMembersTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.artistMembersTitleColKey, rowIndex, realmGet$artistMembersTitle, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.linkedFestivalIdColKey, rowIndex, object_pk.realmGet$linkedFestivalId(), false);
        String realmGet$linkedFestivalButtonText = object_pk.realmGet$linkedFestivalButtonText();
        if (realmGet$linkedFestivalButtonText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.linkedFestivalButtonTextColKey, rowIndex, realmGet$linkedFestivalButtonText, false);
        }
        String realmGet$lineUpTitle = object_pk.realmGet$lineUpTitle();
        if (realmGet$lineUpTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lineUpTitleColKey, rowIndex, realmGet$lineUpTitle, false);
        }
        String realmGet$homeHeaderImageUrl = object_pk.realmGet$homeHeaderImageUrl();
        if (realmGet$homeHeaderImageUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.homeHeaderImageUrlColKey, rowIndex, realmGet$homeHeaderImageUrl, false);
        }
        String realmGet$homeHeaderIconImageUrl = object_pk.realmGet$homeHeaderIconImageUrl();
        if (realmGet$homeHeaderIconImageUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.homeHeaderIconImageUrlColKey, rowIndex, realmGet$homeHeaderIconImageUrl, false);
        }
        // The returned key is that of the row just created.
        return rowIndex;
    }

    /**
     * Loop form of insert for a sequence of Festival objects, with one table lookup and one column
     * info for the whole loop. Cached objects are skipped, managed ones at the same path are
     * cached with their existing key and skipped, and an id already in the table throws after
     * earlier objects in the sequence have been written.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Festival.class);
        long tableNativePtr = table.getNativePtr();
        FestivalColumnInfo columnInfo = (FestivalColumnInfo) realm.getSchema().getColumnInfo(Festival.class);
        long idColKey = columnInfo.idColKey;
        Festival object = null;
        while (objects.hasNext()) {
            // The cast throws ClassCastException when the iterator yields another model type.
            object = (Festival) objects.next();
            // An object handled earlier in this call, or already cached by the caller, is not
            // written twice.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // The existing key is cached so later lookups for this object find it.
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            Long primaryKeyValue = ((com_selvalia_timesquare_models_realm_festival_FestivalRealmProxyInterface) object).realmGet$id();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, idColKey, ((com_selvalia_timesquare_models_realm_festival_FestivalRealmProxyInterface) object).realmGet$id());
            }
            if (rowIndex == Table.NO_MATCH) {
                // A free id gets a new row; a taken one throws just below.
                rowIndex = OsObject.createRowWithPrimaryKey(table, idColKey, ((com_selvalia_timesquare_models_realm_festival_FestivalRealmProxyInterface) object).realmGet$id());
            } else {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$title = ((com_selvalia_timesquare_models_realm_festival_FestivalRealmProxyInterface) object).realmGet$title();
            if (realmGet$title != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowIndex, realmGet$title, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.startTimestampColKey, rowIndex, ((com_selvalia_timesquare_models_realm_festival_FestivalRealmProxyInterface) object).realmGet$startTimestamp(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.endTimestampColKey, rowIndex, ((com_selvalia_timesquare_models_realm_festival_FestivalRealmProxyInterface) object).realmGet$endTimestamp(), false);
            String realmGet$imageUrl = ((com_selvalia_timesquare_models_realm_festival_FestivalRealmProxyInterface) object).realmGet$imageUrl();
            if (realmGet$imageUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.imageUrlColKey, rowIndex, realmGet$imageUrl, false);
            }
            String realmGet$iconUrl = ((com_selvalia_timesquare_models_realm_festival_FestivalRealmProxyInterface) object).realmGet$iconUrl();
            if (realmGet$iconUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.iconUrlColKey, rowIndex, realmGet$iconUrl, false);
            }
            String realmGet$backgroundImageUrl = ((com_selvalia_timesquare_models_realm_festival_FestivalRealmProxyInterface) object).realmGet$backgroundImageUrl();
            if (realmGet$backgroundImageUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.backgroundImageUrlColKey, rowIndex, realmGet$backgroundImageUrl, false);
            }
            String realmGet$videoUrl = ((com_selvalia_timesquare_models_realm_festival_FestivalRealmProxyInterface) object).realmGet$videoUrl();
            if (realmGet$videoUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.videoUrlColKey, rowIndex, realmGet$videoUrl, false);
            }
            String realmGet$displayDate = ((com_selvalia_timesquare_models_realm_festival_FestivalRealmProxyInterface) object).realmGet$displayDate();
            if (realmGet$displayDate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.displayDateColKey, rowIndex, realmGet$displayDate, false);
            }
            String realmGet$ticketUrl = ((com_selvalia_timesquare_models_realm_festival_FestivalRealmProxyInterface) object).realmGet$ticketUrl();
            if (realmGet$ticketUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ticketUrlColKey, rowIndex, realmGet$ticketUrl, false);
            }
            String realmGet$locationTitle = ((com_selvalia_timesquare_models_realm_festival_FestivalRealmProxyInterface) object).realmGet$locationTitle();
            if (realmGet$locationTitle != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.locationTitleColKey, rowIndex, realmGet$locationTitle, false);
            }
            String realmGet$headlines = ((com_selvalia_timesquare_models_realm_festival_FestivalRealmProxyInterface) object).realmGet$headlines();
            if (realmGet$headlines != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.headlinesColKey, rowIndex, realmGet$headlines, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.enableVoteColKey, rowIndex, ((com_selvalia_timesquare_models_realm_festival_FestivalRealmProxyInterface) object).realmGet$enableVote(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.enableVoteCodeColKey, rowIndex, ((com_selvalia_timesquare_models_realm_festival_FestivalRealmProxyInterface) object).realmGet$enableVoteCode(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.enableTimetableColKey, rowIndex, ((com_selvalia_timesquare_models_realm_festival_FestivalRealmProxyInterface) object).realmGet$enableTimetable(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.enableListViewColKey, rowIndex, ((com_selvalia_timesquare_models_realm_festival_FestivalRealmProxyInterface) object).realmGet$enableListView(), false);
            String realmGet$defaultView = ((com_selvalia_timesquare_models_realm_festival_FestivalRealmProxyInterface) object).realmGet$defaultView();
            if (realmGet$defaultView != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.defaultViewColKey, rowIndex, realmGet$defaultView, false);
            }
            String realmGet$shareText = ((com_selvalia_timesquare_models_realm_festival_FestivalRealmProxyInterface) object).realmGet$shareText();
            if (realmGet$shareText != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.shareTextColKey, rowIndex, realmGet$shareText, false);
            }
            String realmGet$twitterUrl = ((com_selvalia_timesquare_models_realm_festival_FestivalRealmProxyInterface) object).realmGet$twitterUrl();
            if (realmGet$twitterUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.twitterUrlColKey, rowIndex, realmGet$twitterUrl, false);
            }
            String realmGet$timeZone = ((com_selvalia_timesquare_models_realm_festival_FestivalRealmProxyInterface) object).realmGet$timeZone();
            if (realmGet$timeZone != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.timeZoneColKey, rowIndex, realmGet$timeZone, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.showArtistMembersColKey, rowIndex, ((com_selvalia_timesquare_models_realm_festival_FestivalRealmProxyInterface) object).realmGet$showArtistMembers(), false);
            String realmGet$artistMembersTitle = ((com_selvalia_timesquare_models_realm_festival_FestivalRealmProxyInterface) object).realmGet$artistMembersTitle();
            if (realmGet$artistMembersTitle != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.artistMembersTitleColKey, rowIndex, realmGet$artistMembersTitle, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.linkedFestivalIdColKey, rowIndex, ((com_selvalia_timesquare_models_realm_festival_FestivalRealmProxyInterface) object).realmGet$linkedFestivalId(), false);
            String realmGet$linkedFestivalButtonText = ((com_selvalia_timesquare_models_realm_festival_FestivalRealmProxyInterface) object).realmGet$linkedFestivalButtonText();
            if (realmGet$linkedFestivalButtonText != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.linkedFestivalButtonTextColKey, rowIndex, realmGet$linkedFestivalButtonText, false);
            }
            String realmGet$lineUpTitle = ((com_selvalia_timesquare_models_realm_festival_FestivalRealmProxyInterface) object).realmGet$lineUpTitle();
            if (realmGet$lineUpTitle != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.lineUpTitleColKey, rowIndex, realmGet$lineUpTitle, false);
            }
            String realmGet$homeHeaderImageUrl = ((com_selvalia_timesquare_models_realm_festival_FestivalRealmProxyInterface) object).realmGet$homeHeaderImageUrl();
            if (realmGet$homeHeaderImageUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.homeHeaderImageUrlColKey, rowIndex, realmGet$homeHeaderImageUrl, false);
            }
            String realmGet$homeHeaderIconImageUrl = ((com_selvalia_timesquare_models_realm_festival_FestivalRealmProxyInterface) object).realmGet$homeHeaderIconImageUrl();
            if (realmGet$homeHeaderIconImageUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.homeHeaderIconImageUrlColKey, rowIndex, realmGet$homeHeaderIconImageUrl, false);
            }
        }
    }

    /**
     * Like insert, but a row with the same id is reused and every column overwritten, and a null
     * String writes null into its column instead of being skipped. Example: a row for id 3 with
     * title "Old" and a source with id 3 and title "New" ends with title "New" and the same object
     * key.
     */
    public static long insertOrUpdate(Realm realm, Festival object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(Festival.class);
        long tableNativePtr = table.getNativePtr();
        FestivalColumnInfo columnInfo = (FestivalColumnInfo) realm.getSchema().getColumnInfo(Festival.class);
        long idColKey = columnInfo.idColKey;
        com_selvalia_timesquare_models_realm_festival_FestivalRealmProxyInterface object_pk = (com_selvalia_timesquare_models_realm_festival_FestivalRealmProxyInterface) object;
        long rowIndex = Table.NO_MATCH;
        Long primaryKeyValue = object_pk.realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, idColKey, object_pk.realmGet$id());
        }
        // Only a free id creates a row; a found row is written over, with no duplicate check.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, idColKey, object_pk.realmGet$id());
        }
        cache.put(object, rowIndex);
        String realmGet$title = object_pk.realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowIndex, realmGet$title, false);
        } else {
            // Null is written explicitly so an update clears the earlier value instead of keeping
            // it.
            Table.nativeSetNull(tableNativePtr, columnInfo.titleColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.startTimestampColKey, rowIndex, object_pk.realmGet$startTimestamp(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.endTimestampColKey, rowIndex, object_pk.realmGet$endTimestamp(), false);
        String realmGet$imageUrl = object_pk.realmGet$imageUrl();
        if (realmGet$imageUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imageUrlColKey, rowIndex, realmGet$imageUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.imageUrlColKey, rowIndex, false);
        }
        String realmGet$iconUrl = object_pk.realmGet$iconUrl();
        if (realmGet$iconUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.iconUrlColKey, rowIndex, realmGet$iconUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.iconUrlColKey, rowIndex, false);
        }
        String realmGet$backgroundImageUrl = object_pk.realmGet$backgroundImageUrl();
        if (realmGet$backgroundImageUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.backgroundImageUrlColKey, rowIndex, realmGet$backgroundImageUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.backgroundImageUrlColKey, rowIndex, false);
        }
        String realmGet$videoUrl = object_pk.realmGet$videoUrl();
        if (realmGet$videoUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.videoUrlColKey, rowIndex, realmGet$videoUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.videoUrlColKey, rowIndex, false);
        }
        String realmGet$displayDate = object_pk.realmGet$displayDate();
        if (realmGet$displayDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.displayDateColKey, rowIndex, realmGet$displayDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.displayDateColKey, rowIndex, false);
        }
        String realmGet$ticketUrl = object_pk.realmGet$ticketUrl();
        if (realmGet$ticketUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ticketUrlColKey, rowIndex, realmGet$ticketUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ticketUrlColKey, rowIndex, false);
        }
        String realmGet$locationTitle = object_pk.realmGet$locationTitle();
        if (realmGet$locationTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.locationTitleColKey, rowIndex, realmGet$locationTitle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.locationTitleColKey, rowIndex, false);
        }
        String realmGet$headlines = object_pk.realmGet$headlines();
        if (realmGet$headlines != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.headlinesColKey, rowIndex, realmGet$headlines, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.headlinesColKey, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.enableVoteColKey, rowIndex, object_pk.realmGet$enableVote(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.enableVoteCodeColKey, rowIndex, object_pk.realmGet$enableVoteCode(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.enableTimetableColKey, rowIndex, object_pk.realmGet$enableTimetable(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.enableListViewColKey, rowIndex, object_pk.realmGet$enableListView(), false);
        String realmGet$defaultView = object_pk.realmGet$defaultView();
        if (realmGet$defaultView != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.defaultViewColKey, rowIndex, realmGet$defaultView, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.defaultViewColKey, rowIndex, false);
        }
        String realmGet$shareText = object_pk.realmGet$shareText();
        if (realmGet$shareText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.shareTextColKey, rowIndex, realmGet$shareText, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.shareTextColKey, rowIndex, false);
        }
        String realmGet$twitterUrl = object_pk.realmGet$twitterUrl();
        if (realmGet$twitterUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.twitterUrlColKey, rowIndex, realmGet$twitterUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.twitterUrlColKey, rowIndex, false);
        }
        String realmGet$timeZone = object_pk.realmGet$timeZone();
        if (realmGet$timeZone != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.timeZoneColKey, rowIndex, realmGet$timeZone, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.timeZoneColKey, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.showArtistMembersColKey, rowIndex, object_pk.realmGet$showArtistMembers(), false);
        String realmGet$artistMembersTitle = object_pk.realmGet$artistMembersTitle();
        if (realmGet$artistMembersTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.artistMembersTitleColKey, rowIndex, realmGet$artistMembersTitle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.artistMembersTitleColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.linkedFestivalIdColKey, rowIndex, object_pk.realmGet$linkedFestivalId(), false);
        String realmGet$linkedFestivalButtonText = object_pk.realmGet$linkedFestivalButtonText();
        if (realmGet$linkedFestivalButtonText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.linkedFestivalButtonTextColKey, rowIndex, realmGet$linkedFestivalButtonText, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.linkedFestivalButtonTextColKey, rowIndex, false);
        }
        String realmGet$lineUpTitle = object_pk.realmGet$lineUpTitle();
        if (realmGet$lineUpTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lineUpTitleColKey, rowIndex, realmGet$lineUpTitle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lineUpTitleColKey, rowIndex, false);
        }
        String realmGet$homeHeaderImageUrl = object_pk.realmGet$homeHeaderImageUrl();
        if (realmGet$homeHeaderImageUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.homeHeaderImageUrlColKey, rowIndex, realmGet$homeHeaderImageUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.homeHeaderImageUrlColKey, rowIndex, false);
        }
        String realmGet$homeHeaderIconImageUrl = object_pk.realmGet$homeHeaderIconImageUrl();
        if (realmGet$homeHeaderIconImageUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.homeHeaderIconImageUrlColKey, rowIndex, realmGet$homeHeaderIconImageUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.homeHeaderIconImageUrlColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Loop form of insertOrUpdate with the same cache and same-Realm skipping as the loop insert;
     * rows found by id are overwritten, others created.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Festival.class);
        long tableNativePtr = table.getNativePtr();
        FestivalColumnInfo columnInfo = (FestivalColumnInfo) realm.getSchema().getColumnInfo(Festival.class);
        long idColKey = columnInfo.idColKey;
        Festival object = null;
        while (objects.hasNext()) {
            object = (Festival) objects.next();
            // Already handled objects are skipped, so a source repeated in the sequence is written
            // once.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            Long primaryKeyValue = ((com_selvalia_timesquare_models_realm_festival_FestivalRealmProxyInterface) object).realmGet$id();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, idColKey, ((com_selvalia_timesquare_models_realm_festival_FestivalRealmProxyInterface) object).realmGet$id());
            }
            // No else branch: a found row is reused, unlike the loop insert which throws.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, idColKey, ((com_selvalia_timesquare_models_realm_festival_FestivalRealmProxyInterface) object).realmGet$id());
            }
            cache.put(object, rowIndex);
            String realmGet$title = ((com_selvalia_timesquare_models_realm_festival_FestivalRealmProxyInterface) object).realmGet$title();
            if (realmGet$title != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowIndex, realmGet$title, false);
            } else {
                // Writing null here clears the previous title of a reused row.
                Table.nativeSetNull(tableNativePtr, columnInfo.titleColKey, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.startTimestampColKey, rowIndex, ((com_selvalia_timesquare_models_realm_festival_FestivalRealmProxyInterface) object).realmGet$startTimestamp(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.endTimestampColKey, rowIndex, ((com_selvalia_timesquare_models_realm_festival_FestivalRealmProxyInterface) object).realmGet$endTimestamp(), false);
            String realmGet$imageUrl = ((com_selvalia_timesquare_models_realm_festival_FestivalRealmProxyInterface) object).realmGet$imageUrl();
            if (realmGet$imageUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.imageUrlColKey, rowIndex, realmGet$imageUrl, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.imageUrlColKey, rowIndex, false);
            }
            String realmGet$iconUrl = ((com_selvalia_timesquare_models_realm_festival_FestivalRealmProxyInterface) object).realmGet$iconUrl();
            if (realmGet$iconUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.iconUrlColKey, rowIndex, realmGet$iconUrl, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.iconUrlColKey, rowIndex, false);
            }
            String realmGet$backgroundImageUrl = ((com_selvalia_timesquare_models_realm_festival_FestivalRealmProxyInterface) object).realmGet$backgroundImageUrl();
            if (realmGet$backgroundImageUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.backgroundImageUrlColKey, rowIndex, realmGet$backgroundImageUrl, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.backgroundImageUrlColKey, rowIndex, false);
            }
            String realmGet$videoUrl = ((com_selvalia_timesquare_models_realm_festival_FestivalRealmProxyInterface) object).realmGet$videoUrl();
            if (realmGet$videoUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.videoUrlColKey, rowIndex, realmGet$videoUrl, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.videoUrlColKey, rowIndex, false);
            }
            String realmGet$displayDate = ((com_selvalia_timesquare_models_realm_festival_FestivalRealmProxyInterface) object).realmGet$displayDate();
            if (realmGet$displayDate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.displayDateColKey, rowIndex, realmGet$displayDate, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.displayDateColKey, rowIndex, false);
            }
            String realmGet$ticketUrl = ((com_selvalia_timesquare_models_realm_festival_FestivalRealmProxyInterface) object).realmGet$ticketUrl();
            if (realmGet$ticketUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ticketUrlColKey, rowIndex, realmGet$ticketUrl, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.ticketUrlColKey, rowIndex, false);
            }
            String realmGet$locationTitle = ((com_selvalia_timesquare_models_realm_festival_FestivalRealmProxyInterface) object).realmGet$locationTitle();
            if (realmGet$locationTitle != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.locationTitleColKey, rowIndex, realmGet$locationTitle, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.locationTitleColKey, rowIndex, false);
            }
            String realmGet$headlines = ((com_selvalia_timesquare_models_realm_festival_FestivalRealmProxyInterface) object).realmGet$headlines();
            if (realmGet$headlines != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.headlinesColKey, rowIndex, realmGet$headlines, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.headlinesColKey, rowIndex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.enableVoteColKey, rowIndex, ((com_selvalia_timesquare_models_realm_festival_FestivalRealmProxyInterface) object).realmGet$enableVote(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.enableVoteCodeColKey, rowIndex, ((com_selvalia_timesquare_models_realm_festival_FestivalRealmProxyInterface) object).realmGet$enableVoteCode(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.enableTimetableColKey, rowIndex, ((com_selvalia_timesquare_models_realm_festival_FestivalRealmProxyInterface) object).realmGet$enableTimetable(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.enableListViewColKey, rowIndex, ((com_selvalia_timesquare_models_realm_festival_FestivalRealmProxyInterface) object).realmGet$enableListView(), false);
            String realmGet$defaultView = ((com_selvalia_timesquare_models_realm_festival_FestivalRealmProxyInterface) object).realmGet$defaultView();
            if (realmGet$defaultView != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.defaultViewColKey, rowIndex, realmGet$defaultView, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.defaultViewColKey, rowIndex, false);
            }
            String realmGet$shareText = ((com_selvalia_timesquare_models_realm_festival_FestivalRealmProxyInterface) object).realmGet$shareText();
            if (realmGet$shareText != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.shareTextColKey, rowIndex, realmGet$shareText, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.shareTextColKey, rowIndex, false);
            }
            String realmGet$twitterUrl = ((com_selvalia_timesquare_models_realm_festival_FestivalRealmProxyInterface) object).realmGet$twitterUrl();
            if (realmGet$twitterUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.twitterUrlColKey, rowIndex, realmGet$twitterUrl, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.twitterUrlColKey, rowIndex, false);
            }
            String realmGet$timeZone = ((com_selvalia_timesquare_models_realm_festival_FestivalRealmProxyInterface) object).realmGet$timeZone();
            if (realmGet$timeZone != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.timeZoneColKey, rowIndex, realmGet$timeZone, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.timeZoneColKey, rowIndex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.showArtistMembersColKey, rowIndex, ((com_selvalia_timesquare_models_realm_festival_FestivalRealmProxyInterface) object).realmGet$showArtistMembers(), false);
            String realmGet$artistMembersTitle = ((com_selvalia_timesquare_models_realm_festival_FestivalRealmProxyInterface) object).realmGet$artistMembersTitle();
            if (realmGet$artistMembersTitle != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.artistMembersTitleColKey, rowIndex, realmGet$artistMembersTitle, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.artistMembersTitleColKey, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.linkedFestivalIdColKey, rowIndex, ((com_selvalia_timesquare_models_realm_festival_FestivalRealmProxyInterface) object).realmGet$linkedFestivalId(), false);
            String realmGet$linkedFestivalButtonText = ((com_selvalia_timesquare_models_realm_festival_FestivalRealmProxyInterface) object).realmGet$linkedFestivalButtonText();
            if (realmGet$linkedFestivalButtonText != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.linkedFestivalButtonTextColKey, rowIndex, realmGet$linkedFestivalButtonText, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.linkedFestivalButtonTextColKey, rowIndex, false);
            }
            String realmGet$lineUpTitle = ((com_selvalia_timesquare_models_realm_festival_FestivalRealmProxyInterface) object).realmGet$lineUpTitle();
            if (realmGet$lineUpTitle != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.lineUpTitleColKey, rowIndex, realmGet$lineUpTitle, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.lineUpTitleColKey, rowIndex, false);
            }
            String realmGet$homeHeaderImageUrl = ((com_selvalia_timesquare_models_realm_festival_FestivalRealmProxyInterface) object).realmGet$homeHeaderImageUrl();
            if (realmGet$homeHeaderImageUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.homeHeaderImageUrlColKey, rowIndex, realmGet$homeHeaderImageUrl, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.homeHeaderImageUrlColKey, rowIndex, false);
            }
            String realmGet$homeHeaderIconImageUrl = ((com_selvalia_timesquare_models_realm_festival_FestivalRealmProxyInterface) object).realmGet$homeHeaderIconImageUrl();
            if (realmGet$homeHeaderIconImageUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.homeHeaderIconImageUrlColKey, rowIndex, realmGet$homeHeaderIconImageUrl, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.homeHeaderIconImageUrlColKey, rowIndex, false);
            }
        }
    }

    /**
     * Builds a plain Festival holding the current values of a managed one. The cache maps each
     * managed source to its copy and the smallest depth at which it was copied, so one source
     * yields one copy. Example: maxDepth 1 and currentDepth 2 return null; a source cached at
     * depth 3 and met again at depth 1 has its copy refilled and its depth lowered to 1; met again
     * at depth 2 after that, the cached copy is returned as is.
     */
    public static Festival createDetachedCopy(Festival realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // A null source or a depth past the limit yields null instead of a copy.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Festival unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Festival();
            // Cached before the fields are copied, together with the depth at which it was first
            // reached.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (Festival)cachedObject.object;
            }
            unmanagedObject = (Festival)cachedObject.object;
            // Recording the shallower depth makes later visits at that depth or deeper reuse this
            // copy.
            cachedObject.minDepth = currentDepth;
        }
        // The copy is a plain Festival, so its setters are not the row-backed ones above and the
        // primary-key refusal in realmSet$id does not apply to it.
        com_selvalia_timesquare_models_realm_festival_FestivalRealmProxyInterface unmanagedCopy = (com_selvalia_timesquare_models_realm_festival_FestivalRealmProxyInterface) unmanagedObject;
        com_selvalia_timesquare_models_realm_festival_FestivalRealmProxyInterface realmSource = (com_selvalia_timesquare_models_realm_festival_FestivalRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Copy all fields
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$title(realmSource.realmGet$title());
        unmanagedCopy.realmSet$startTimestamp(realmSource.realmGet$startTimestamp());
        unmanagedCopy.realmSet$endTimestamp(realmSource.realmGet$endTimestamp());
        unmanagedCopy.realmSet$imageUrl(realmSource.realmGet$imageUrl());
        unmanagedCopy.realmSet$iconUrl(realmSource.realmGet$iconUrl());
        unmanagedCopy.realmSet$backgroundImageUrl(realmSource.realmGet$backgroundImageUrl());
        unmanagedCopy.realmSet$videoUrl(realmSource.realmGet$videoUrl());
        unmanagedCopy.realmSet$displayDate(realmSource.realmGet$displayDate());
        unmanagedCopy.realmSet$ticketUrl(realmSource.realmGet$ticketUrl());
        unmanagedCopy.realmSet$locationTitle(realmSource.realmGet$locationTitle());
        unmanagedCopy.realmSet$headlines(realmSource.realmGet$headlines());
        unmanagedCopy.realmSet$enableVote(realmSource.realmGet$enableVote());
        unmanagedCopy.realmSet$enableVoteCode(realmSource.realmGet$enableVoteCode());
        unmanagedCopy.realmSet$enableTimetable(realmSource.realmGet$enableTimetable());
        unmanagedCopy.realmSet$enableListView(realmSource.realmGet$enableListView());
        unmanagedCopy.realmSet$defaultView(realmSource.realmGet$defaultView());
        unmanagedCopy.realmSet$shareText(realmSource.realmGet$shareText());
        unmanagedCopy.realmSet$twitterUrl(realmSource.realmGet$twitterUrl());
        unmanagedCopy.realmSet$timeZone(realmSource.realmGet$timeZone());
        unmanagedCopy.realmSet$showArtistMembers(realmSource.realmGet$showArtistMembers());
        unmanagedCopy.realmSet$artistMembersTitle(realmSource.realmGet$artistMembersTitle());
        unmanagedCopy.realmSet$linkedFestivalId(realmSource.realmGet$linkedFestivalId());
        unmanagedCopy.realmSet$linkedFestivalButtonText(realmSource.realmGet$linkedFestivalButtonText());
        unmanagedCopy.realmSet$lineUpTitle(realmSource.realmGet$lineUpTitle());
        unmanagedCopy.realmSet$homeHeaderImageUrl(realmSource.realmGet$homeHeaderImageUrl());
        unmanagedCopy.realmSet$homeHeaderIconImageUrl(realmSource.realmGet$homeHeaderIconImageUrl());

        return unmanagedObject;
    }

    /**
     * Overwrites every column of the managed realmObject with the values of newObject and returns
     * realmObject; the builder collects all 27 values and updateExistingTopLevelObject writes them
     * in one step.
     */
    static Festival update(Realm realm, FestivalColumnInfo columnInfo, Festival realmObject, Festival newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_selvalia_timesquare_models_realm_festival_FestivalRealmProxyInterface realmObjectTarget = (com_selvalia_timesquare_models_realm_festival_FestivalRealmProxyInterface) realmObject;
        com_selvalia_timesquare_models_realm_festival_FestivalRealmProxyInterface realmObjectSource = (com_selvalia_timesquare_models_realm_festival_FestivalRealmProxyInterface) newObject;
        Table table = realm.getTable(Festival.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // id is added like any other value; copyOrUpdate found the target row by this same id.
        builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.titleColKey, realmObjectSource.realmGet$title());
        builder.addInteger(columnInfo.startTimestampColKey, realmObjectSource.realmGet$startTimestamp());
        builder.addInteger(columnInfo.endTimestampColKey, realmObjectSource.realmGet$endTimestamp());
        builder.addString(columnInfo.imageUrlColKey, realmObjectSource.realmGet$imageUrl());
        builder.addString(columnInfo.iconUrlColKey, realmObjectSource.realmGet$iconUrl());
        builder.addString(columnInfo.backgroundImageUrlColKey, realmObjectSource.realmGet$backgroundImageUrl());
        builder.addString(columnInfo.videoUrlColKey, realmObjectSource.realmGet$videoUrl());
        builder.addString(columnInfo.displayDateColKey, realmObjectSource.realmGet$displayDate());
        builder.addString(columnInfo.ticketUrlColKey, realmObjectSource.realmGet$ticketUrl());
        builder.addString(columnInfo.locationTitleColKey, realmObjectSource.realmGet$locationTitle());
        builder.addString(columnInfo.headlinesColKey, realmObjectSource.realmGet$headlines());
        builder.addBoolean(columnInfo.enableVoteColKey, realmObjectSource.realmGet$enableVote());
        builder.addBoolean(columnInfo.enableVoteCodeColKey, realmObjectSource.realmGet$enableVoteCode());
        builder.addBoolean(columnInfo.enableTimetableColKey, realmObjectSource.realmGet$enableTimetable());
        builder.addBoolean(columnInfo.enableListViewColKey, realmObjectSource.realmGet$enableListView());
        builder.addString(columnInfo.defaultViewColKey, realmObjectSource.realmGet$defaultView());
        builder.addString(columnInfo.shareTextColKey, realmObjectSource.realmGet$shareText());
        builder.addString(columnInfo.twitterUrlColKey, realmObjectSource.realmGet$twitterUrl());
        builder.addString(columnInfo.timeZoneColKey, realmObjectSource.realmGet$timeZone());
        builder.addBoolean(columnInfo.showArtistMembersColKey, realmObjectSource.realmGet$showArtistMembers());
        builder.addString(columnInfo.artistMembersTitleColKey, realmObjectSource.realmGet$artistMembersTitle());
        builder.addInteger(columnInfo.linkedFestivalIdColKey, realmObjectSource.realmGet$linkedFestivalId());
        builder.addString(columnInfo.linkedFestivalButtonTextColKey, realmObjectSource.realmGet$linkedFestivalButtonText());
        builder.addString(columnInfo.lineUpTitleColKey, realmObjectSource.realmGet$lineUpTitle());
        builder.addString(columnInfo.homeHeaderImageUrlColKey, realmObjectSource.realmGet$homeHeaderImageUrl());
        builder.addString(columnInfo.homeHeaderIconImageUrlColKey, realmObjectSource.realmGet$homeHeaderIconImageUrl());
        // One write for all columns; no setter of the proxy runs, so the null and construction
        // checks in the realmSet$ methods do not apply here.
        builder.updateExistingTopLevelObject();
        // Returns the proxy passed in, which now reads the new values.
        return realmObject;
    }

    /**
     * Returns "Invalid object" when RealmObject.isValid is false; otherwise lists all 27 fields in
     * schema order, for example Festival =
     * proxy[{id:7},{title:Main},...,{homeHeaderIconImageUrl:x}], reading each value from the row
     * as the text is built.
     */
    @Override
    public String toString() {
        // Checked first because the getters below go through checkIfValid and could throw on an
        // invalid object.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Festival = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(realmGet$title());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{startTimestamp:");
        stringBuilder.append(realmGet$startTimestamp());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{endTimestamp:");
        stringBuilder.append(realmGet$endTimestamp());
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
        stringBuilder.append("{backgroundImageUrl:");
        stringBuilder.append(realmGet$backgroundImageUrl());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{videoUrl:");
        stringBuilder.append(realmGet$videoUrl());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{displayDate:");
        stringBuilder.append(realmGet$displayDate());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ticketUrl:");
        stringBuilder.append(realmGet$ticketUrl());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{locationTitle:");
        stringBuilder.append(realmGet$locationTitle());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{headlines:");
        stringBuilder.append(realmGet$headlines());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{enableVote:");
        stringBuilder.append(realmGet$enableVote());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{enableVoteCode:");
        stringBuilder.append(realmGet$enableVoteCode());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{enableTimetable:");
        stringBuilder.append(realmGet$enableTimetable());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{enableListView:");
        stringBuilder.append(realmGet$enableListView());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{defaultView:");
        stringBuilder.append(realmGet$defaultView());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{shareText:");
        stringBuilder.append(realmGet$shareText());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{twitterUrl:");
        stringBuilder.append(realmGet$twitterUrl());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{timeZone:");
        stringBuilder.append(realmGet$timeZone());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{showArtistMembers:");
        stringBuilder.append(realmGet$showArtistMembers());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{artistMembersTitle:");
        stringBuilder.append(realmGet$artistMembersTitle());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{linkedFestivalId:");
        stringBuilder.append(realmGet$linkedFestivalId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{linkedFestivalButtonText:");
        stringBuilder.append(realmGet$linkedFestivalButtonText());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lineUpTitle:");
        stringBuilder.append(realmGet$lineUpTitle());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{homeHeaderImageUrl:");
        stringBuilder.append(realmGet$homeHeaderImageUrl());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{homeHeaderIconImageUrl:");
        stringBuilder.append(realmGet$homeHeaderIconImageUrl());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hashes the Realm path, table name and object key, so two proxies for the same row in the
     * same file hash alike, as equals requires; field values play no part, so changing a field
     * leaves the hash unchanged.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        // Null-safe: a null path or table name contributes 0.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // (int)(k ^ (k >>> 32)) folds the high 32 bits into the low ones, as Long.hashCode does:
        // key 5 contributes 5, while key 4294967297 gives 4294967296, whose low 32 bits are 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when both are of this class and point at the same row: same Realm
     * path, same frozen state, same Realm version, same table name and same object key. Field
     * values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass instead of instanceof, so a plain Festival with identical values never equals a
        // proxy.
        if (o == null || getClass() != o.getClass()) return false;

        com_selvalia_timesquare_models_realm_festival_FestivalRealmProxy aFestival = (com_selvalia_timesquare_models_realm_festival_FestivalRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aFestival.proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        // A frozen view and a live view of the same row are unequal.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies from Realm instances at different versions are unequal even for the same row.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aFestival.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;
        // Object keys identify a row within its table; matching keys in different tables were
        // ruled out by the name check above.
        if (proxyState.getRow$realm().getObjectKey() != aFestival.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
