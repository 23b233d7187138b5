/*
 * Dispatches each per-class Realm operation for a fixed set of 37 model classes to that class's
 * proxy: schema description, column info, simple-name lookup both ways, proxy construction, copy,
 * insert, insertOrUpdate, JSON import, detached copies and embedded-object checks. Most methods
 * first resolve a model class, either from an argument or from an object's runtime class (taking a
 * proxy's superclass instead). They then walk an equals chain in one shared class order and end in
 * the inherited missing-proxy exception. MODEL_CLASSES, the schema map and every chain must name
 * the same classes. The only state is the static, read-only class set.
 */
package io.realm;

import android.util.JsonReader;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A RealmProxyMediator that consolidates the mediation for all model classes in a module into a single place.
 */
@io.realm.annotations.RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Read-only view of the 37 registered model classes, filled once during class initialization.
     * Every getModelClasses call returns this same instance. An add or remove through it throws
     * UnsupportedOperationException, so callers cannot alter the registered set.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // Capacity 37 equals the number of adds below: HashSet rounds it up to a 64-slot table
        // whose 0.75 load threshold is 48, so all 37 entries go in without a rehash. A HashSet
        // keeps no insertion order, so iterating the finished set does not follow the order
        // written here.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(37);
        // Each class added here also needs a put in getExpectedObjectSchemaInfoMap and a branch in
        // every dispatch chain below. A class registered here alone would be reported by
        // getModelClasses yet reach the missing-proxy exception in createColumnInfo, newInstance
        // and the rest.
        modelClasses.add(com.selvalia.timesquare.models.realm.venue.VenueSettings.class);
        modelClasses.add(com.selvalia.timesquare.models.realm.venue.VenueMedia.class);
        modelClasses.add(com.selvalia.timesquare.models.realm.venue.VenueInfo.class);
        modelClasses.add(com.selvalia.timesquare.models.realm.venue.VenueEventNotification.class);
        modelClasses.add(com.selvalia.timesquare.models.realm.venue.VenueEventGenre.class);
        modelClasses.add(com.selvalia.timesquare.models.realm.venue.VenueEvent.class);
        modelClasses.add(com.selvalia.timesquare.models.realm.venue.Venue.class);
        modelClasses.add(com.selvalia.timesquare.models.realm.venue.DashboardVenue.class);
        // Festival classes follow the venue classes. Every chain in this class repeats the same
        // venue, festival, artist, then top-level order, which lets each chain be checked against
        // this list entry by entry.
        modelClasses.add(com.selvalia.timesquare.models.realm.festival.FestivalStage.class);
        modelClasses.add(com.selvalia.timesquare.models.realm.festival.FestivalSettings.class);
        modelClasses.add(com.selvalia.timesquare.models.realm.festival.FestivalPartner.class);
        modelClasses.add(com.selvalia.timesquare.models.realm.festival.FestivalMedia.class);
        modelClasses.add(com.selvalia.timesquare.models.realm.festival.FestivalMapItem.class);
        modelClasses.add(com.selvalia.timesquare.models.realm.festival.FestivalInfo.class);
        modelClasses.add(com.selvalia.timesquare.models.realm.festival.FestivalGreenEnvironment.class);
        modelClasses.add(com.selvalia.timesquare.models.realm.festival.FestivalGigNotification.class);
        modelClasses.add(com.selvalia.timesquare.models.realm.festival.FestivalGig.class);
        modelClasses.add(com.selvalia.timesquare.models.realm.festival.FestivalDesignFont.class);
        modelClasses.add(com.selvalia.timesquare.models.realm.festival.FestivalDesign.class);
        modelClasses.add(com.selvalia.timesquare.models.realm.festival.FestivalDay.class);
        modelClasses.add(com.selvalia.timesquare.models.realm.festival.FestivalArtistMember.class);
        modelClasses.add(com.selvalia.timesquare.models.realm.festival.FestivalArtistCategory.class);
        modelClasses.add(com.selvalia.timesquare.models.realm.festival.FestivalArtist.class);
        modelClasses.add(com.selvalia.timesquare.models.realm.festival.Festival.class);
        modelClasses.add(com.selvalia.timesquare.models.realm.festival.DashboardFestival.class);
        // Artist classes start here, with DashboardArtist first. The chains keep these positions,
        // so DashboardArtist is always the 26th comparison and Artist the 33rd.
        modelClasses.add(com.selvalia.timesquare.models.realm.artist.DashboardArtist.class);
        modelClasses.add(com.selvalia.timesquare.models.realm.artist.ArtistShopItem.class);
        modelClasses.add(com.selvalia.timesquare.models.realm.artist.ArtistSettings.class);
        modelClasses.add(com.selvalia.timesquare.models.realm.artist.ArtistMedia.class);
        modelClasses.add(com.selvalia.timesquare.models.realm.artist.ArtistInfo.class);
        modelClasses.add(com.selvalia.timesquare.models.realm.artist.ArtistEventNotification.class);
        modelClasses.add(com.selvalia.timesquare.models.realm.artist.ArtistEvent.class);
        modelClasses.add(com.selvalia.timesquare.models.realm.artist.Artist.class);
        // Top-level model classes close the list. AppInfoPage, the 37th and last entry, costs the
        // most comparisons in every equals chain.
        modelClasses.add(com.selvalia.timesquare.models.realm.Modified.class);
        modelClasses.add(com.selvalia.timesquare.models.realm.Favorite.class);
        modelClasses.add(com.selvalia.timesquare.models.realm.Dashboard.class);
        modelClasses.add(com.selvalia.timesquare.models.realm.AppInfoPage.class);
        // Wrapping happens only after every add, and the mutable local set goes out of scope with
        // the static block, so this unmodifiable view is the only remaining way to reach the set.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }


    /**
     * Returns the object schema each proxy expects for its class, keyed by the model class rather
     * than the proxy class. A lookup by a managed object's runtime class would therefore miss
     * unless its superclass is used first. A new map is built on every call, so a caller may
     * modify the result without affecting later calls.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // Capacity 37 matches the 37 puts: HashMap rounds it to a 64-bucket table with a resize
        // threshold of 48, so no resize happens while filling it.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(37);
        // Each put pairs a model class with its own proxy's expected schema. Pairing a key with
        // another class's proxy would attach the wrong column layout to that class, and nothing in
        // this method would detect it.
        infoMap.put(com.selvalia.timesquare.models.realm.venue.VenueSettings.class, com_selvalia_timesquare_models_realm_venue_VenueSettingsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.selvalia.timesquare.models.realm.venue.VenueMedia.class, com_selvalia_timesquare_models_realm_venue_VenueMediaRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.selvalia.timesquare.models.realm.venue.VenueInfo.class, com_selvalia_timesquare_models_realm_venue_VenueInfoRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.selvalia.timesquare.models.realm.venue.VenueEventNotification.class, com_selvalia_timesquare_models_realm_venue_VenueEventNotificationRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.selvalia.timesquare.models.realm.venue.VenueEventGenre.class, com_selvalia_timesquare_models_realm_venue_VenueEventGenreRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.selvalia.timesquare.models.realm.venue.VenueEvent.class, com_selvalia_timesquare_models_realm_venue_VenueEventRealmProxy.getExpectedObjectSchemaInfo());
        // Venue, VenueSettings and VenueEvent are distinct keys. Class objects are compared by
        // identity, so shared name prefixes never make two entries collide.
        infoMap.put(com.selvalia.timesquare.models.realm.venue.Venue.class, com_selvalia_timesquare_models_realm_venue_VenueRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.selvalia.timesquare.models.realm.venue.DashboardVenue.class, com_selvalia_timesquare_models_realm_venue_DashboardVenueRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.selvalia.timesquare.models.realm.festival.FestivalStage.class, com_selvalia_timesquare_models_realm_festival_FestivalStageRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.selvalia.timesquare.models.realm.festival.FestivalSettings.class, com_selvalia_timesquare_models_realm_festival_FestivalSettingsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.selvalia.timesquare.models.realm.festival.FestivalPartner.class, com_selvalia_timesquare_models_realm_festival_FestivalPartnerRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.selvalia.timesquare.models.realm.festival.FestivalMedia.class, com_selvalia_timesquare_models_realm_festival_FestivalMediaRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.selvalia.timesquare.models.realm.festival.FestivalMapItem.class, com_selvalia_timesquare_models_realm_festival_FestivalMapItemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.selvalia.timesquare.models.realm.festival.FestivalInfo.class, com_selvalia_timesquare_models_realm_festival_FestivalInfoRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.selvalia.timesquare.models.realm.festival.FestivalGreenEnvironment.class, com_selvalia_timesquare_models_realm_festival_FestivalGreenEnvironmentRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.selvalia.timesquare.models.realm.festival.FestivalGigNotification.class, com_selvalia_timesquare_models_realm_festival_FestivalGigNotificationRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.selvalia.timesquare.models.realm.festival.FestivalGig.class, com_selvalia_timesquare_models_realm_festival_FestivalGigRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.selvalia.timesquare.models.realm.festival.FestivalDesignFont.class, com_selvalia_timesquare_models_realm_festival_FestivalDesignFontRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.selvalia.timesquare.models.realm.festival.FestivalDesign.class, com_selvalia_timesquare_models_realm_festival_FestivalDesignRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.selvalia.timesquare.models.realm.festival.FestivalDay.class, com_selvalia_timesquare_models_realm_festival_FestivalDayRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.selvalia.timesquare.models.realm.festival.FestivalArtistMember.class, com_selvalia_timesquare_models_realm_festival_FestivalArtistMemberRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.selvalia.timesquare.models.realm.festival.FestivalArtistCategory.class, com_selvalia_timesquare_models_realm_festival_FestivalArtistCategoryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.selvalia.timesquare.models.realm.festival.FestivalArtist.class, com_selvalia_timesquare_models_realm_festival_FestivalArtistRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.selvalia.timesquare.models.realm.festival.Festival.class, com_selvalia_timesquare_models_realm_festival_FestivalRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.selvalia.timesquare.models.realm.festival.DashboardFestival.class, com_selvalia_timesquare_models_realm_festival_DashboardFestivalRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.selvalia.timesquare.models.realm.artist.DashboardArtist.class, com_selvalia_timesquare_models_realm_artist_DashboardArtistRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.selvalia.timesquare.models.realm.artist.ArtistShopItem.class, com_selvalia_timesquare_models_realm_artist_ArtistShopItemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.selvalia.timesquare.models.realm.artist.ArtistSettings.class, com_selvalia_timesquare_models_realm_artist_ArtistSettingsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.selvalia.timesquare.models.realm.artist.ArtistMedia.class, com_selvalia_timesquare_models_realm_artist_ArtistMediaRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.selvalia.timesquare.models.realm.artist.ArtistInfo.class, com_selvalia_timesquare_models_realm_artist_ArtistInfoRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.selvalia.timesquare.models.realm.artist.ArtistEventNotification.class, com_selvalia_timesquare_models_realm_artist_ArtistEventNotificationRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.selvalia.timesquare.models.realm.artist.ArtistEvent.class, com_selvalia_timesquare_models_realm_artist_ArtistEventRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.selvalia.timesquare.models.realm.artist.Artist.class, com_selvalia_timesquare_models_realm_artist_ArtistRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.selvalia.timesquare.models.realm.Modified.class, com_selvalia_timesquare_models_realm_ModifiedRealmProxy.getExpectedObjectSchemaInfo());
        // Favorite and the following Dashboard get schema entries like every other class, even
        // though hasPrimaryKeyImpl gives neither one a term of its own.
        infoMap.put(com.selvalia.timesquare.models.realm.Favorite.class, com_selvalia_timesquare_models_realm_FavoriteRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.selvalia.timesquare.models.realm.Dashboard.class, com_selvalia_timesquare_models_realm_DashboardRealmProxy.getExpectedObjectSchemaInfo());
        // This 37th put completes the map, so its size equals that of MODEL_CLASSES. A class
        // present in one but not the other would make the two sizes differ.
        infoMap.put(com.selvalia.timesquare.models.realm.AppInfoPage.class, com_selvalia_timesquare_models_realm_AppInfoPageRealmProxy.getExpectedObjectSchemaInfo());
        // Nothing here keeps a reference to the returned map, so each caller owns the instance it
        // receives.
        return infoMap;
    }

    /**
     * Creates the column-index holder for one model class by handing the OsSchemaInfo to that
     * class's proxy. The returned object is the proxy's own ColumnInfo subclass. copyOrUpdate
     * later downcasts values from realm.getSchema().getColumnInfo to exactly those subclasses, so
     * the class-to-proxy pairing here must match the pairing there.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // The inherited checkClass runs before any comparison, so whatever it rejects never
        // reaches the chain. A class it accepts but this chain lacks still falls through to the
        // exception in the final else.
        checkClass(clazz);

        // Matching is by Class.equals, so only the exact model class takes a branch.
        // VenueSettings.class matches here, while a proxy class extending it, or any user
        // subclass, fails every test and reaches the missing-proxy exception.
        if (clazz.equals(com.selvalia.timesquare.models.realm.venue.VenueSettings.class)) {
            return com_selvalia_timesquare_models_realm_venue_VenueSettingsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.venue.VenueMedia.class)) {
            return com_selvalia_timesquare_models_realm_venue_VenueMediaRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.venue.VenueInfo.class)) {
            return com_selvalia_timesquare_models_realm_venue_VenueInfoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.venue.VenueEventNotification.class)) {
            return com_selvalia_timesquare_models_realm_venue_VenueEventNotificationRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.venue.VenueEventGenre.class)) {
            return com_selvalia_timesquare_models_realm_venue_VenueEventGenreRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.venue.VenueEvent.class)) {
            return com_selvalia_timesquare_models_realm_venue_VenueEventRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.venue.Venue.class)) {
            // Venue is tested after VenueSettings, VenueMedia, VenueInfo and the three VenueEvent
            // classes, so six comparisons fail before it matches on the seventh. The order affects
            // cost only, never which branch wins, because class equality cannot match two
            // branches.
            return com_selvalia_timesquare_models_realm_venue_VenueRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.venue.DashboardVenue.class)) {
            return com_selvalia_timesquare_models_realm_venue_DashboardVenueRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalStage.class)) {
            return com_selvalia_timesquare_models_realm_festival_FestivalStageRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalSettings.class)) {
            return com_selvalia_timesquare_models_realm_festival_FestivalSettingsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalPartner.class)) {
            return com_selvalia_timesquare_models_realm_festival_FestivalPartnerRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalMedia.class)) {
            return com_selvalia_timesquare_models_realm_festival_FestivalMediaRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalMapItem.class)) {
            return com_selvalia_timesquare_models_realm_festival_FestivalMapItemRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalInfo.class)) {
            return com_selvalia_timesquare_models_realm_festival_FestivalInfoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalGreenEnvironment.class)) {
            return com_selvalia_timesquare_models_realm_festival_FestivalGreenEnvironmentRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalGigNotification.class)) {
            return com_selvalia_timesquare_models_realm_festival_FestivalGigNotificationRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalGig.class)) {
            return com_selvalia_timesquare_models_realm_festival_FestivalGigRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalDesignFont.class)) {
            return com_selvalia_timesquare_models_realm_festival_FestivalDesignFontRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalDesign.class)) {
            return com_selvalia_timesquare_models_realm_festival_FestivalDesignRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalDay.class)) {
            return com_selvalia_timesquare_models_realm_festival_FestivalDayRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalArtistMember.class)) {
            return com_selvalia_timesquare_models_realm_festival_FestivalArtistMemberRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalArtistCategory.class)) {
            return com_selvalia_timesquare_models_realm_festival_FestivalArtistCategoryRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalArtist.class)) {
            return com_selvalia_timesquare_models_realm_festival_FestivalArtistRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.Festival.class)) {
            // Festival itself comes after all fifteen Festival-prefixed classes in this chain. Its
            // branch differs from theirs only in which proxy receives the unchanged schema.
            return com_selvalia_timesquare_models_realm_festival_FestivalRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.DashboardFestival.class)) {
            return com_selvalia_timesquare_models_realm_festival_DashboardFestivalRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.artist.DashboardArtist.class)) {
            return com_selvalia_timesquare_models_realm_artist_DashboardArtistRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.artist.ArtistShopItem.class)) {
            return com_selvalia_timesquare_models_realm_artist_ArtistShopItemRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.artist.ArtistSettings.class)) {
            return com_selvalia_timesquare_models_realm_artist_ArtistSettingsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.artist.ArtistMedia.class)) {
            return com_selvalia_timesquare_models_realm_artist_ArtistMediaRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.artist.ArtistInfo.class)) {
            return com_selvalia_timesquare_models_realm_artist_ArtistInfoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.artist.ArtistEventNotification.class)) {
            return com_selvalia_timesquare_models_realm_artist_ArtistEventNotificationRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.artist.ArtistEvent.class)) {
            return com_selvalia_timesquare_models_realm_artist_ArtistEventRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.artist.Artist.class)) {
            return com_selvalia_timesquare_models_realm_artist_ArtistRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.Modified.class)) {
            // Modified has its own term in hasPrimaryKeyImpl while the next two, Favorite and
            // Dashboard, do not. createColumnInfo treats all three alike.
            return com_selvalia_timesquare_models_realm_ModifiedRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.Favorite.class)) {
            return com_selvalia_timesquare_models_realm_FavoriteRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.Dashboard.class)) {
            return com_selvalia_timesquare_models_realm_DashboardRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.AppInfoPage.class)) {
            // AppInfoPage is the last branch, so a request for it makes 37 equals calls. A class
            // that matches nothing makes the same 37 before reaching the else.
            return com_selvalia_timesquare_models_realm_AppInfoPageRealmProxy.createColumnInfo(schemaInfo);
        } else {
            // Reached for any class that passes checkClass but has no branch above. Extending the
            // model set therefore means adding a branch here as well as in MODEL_CLASSES.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Maps a model class to its unqualified name, and getClazzImpl holds the inverse mapping. The
     * two chains must stay exact mirrors so that a name returned here and passed back yields the
     * same class: FestivalGig.class gives "FestivalGig", which gives FestivalGig.class again.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        // Same inherited validation as in createColumnInfo. It runs before the chain, so an
        // argument it rejects never gets a name.
        checkClass(clazz);

        // Names are string literals rather than clazz.getSimpleName(). Renaming a model class
        // therefore leaves this output unchanged until the literal is edited, and the literal in
        // getClazzImpl must change too to keep the round trip working.
        if (clazz.equals(com.selvalia.timesquare.models.realm.venue.VenueSettings.class)) {
            return "VenueSettings";
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.venue.VenueMedia.class)) {
            return "VenueMedia";
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.venue.VenueInfo.class)) {
            return "VenueInfo";
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.venue.VenueEventNotification.class)) {
            return "VenueEventNotification";
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.venue.VenueEventGenre.class)) {
            return "VenueEventGenre";
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.venue.VenueEvent.class)) {
            return "VenueEvent";
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.venue.Venue.class)) {
            return "Venue";
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.venue.DashboardVenue.class)) {
            // DashboardVenue, DashboardFestival, DashboardArtist and Dashboard get four different
            // literals. Every name in this chain is unique across the venue, festival, artist and
            // top-level packages, which is what lets getClazzImpl map each string back to a single
            // class.
            return "DashboardVenue";
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalStage.class)) {
            return "FestivalStage";
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalSettings.class)) {
            return "FestivalSettings";
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalPartner.class)) {
            return "FestivalPartner";
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalMedia.class)) {
            return "FestivalMedia";
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalMapItem.class)) {
            return "FestivalMapItem";
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalInfo.class)) {
            return "FestivalInfo";
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalGreenEnvironment.class)) {
            return "FestivalGreenEnvironment";
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalGigNotification.class)) {
            return "FestivalGigNotification";
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalGig.class)) {
            return "FestivalGig";
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalDesignFont.class)) {
            return "FestivalDesignFont";
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalDesign.class)) {
            return "FestivalDesign";
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalDay.class)) {
            return "FestivalDay";
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalArtistMember.class)) {
            return "FestivalArtistMember";
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalArtistCategory.class)) {
            return "FestivalArtistCategory";
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalArtist.class)) {
            return "FestivalArtist";
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.Festival.class)) {
            return "Festival";
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.DashboardFestival.class)) {
            return "DashboardFestival";
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.artist.DashboardArtist.class)) {
            return "DashboardArtist";
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.artist.ArtistShopItem.class)) {
            return "ArtistShopItem";
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.artist.ArtistSettings.class)) {
            return "ArtistSettings";
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.artist.ArtistMedia.class)) {
            return "ArtistMedia";
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.artist.ArtistInfo.class)) {
            return "ArtistInfo";
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.artist.ArtistEventNotification.class)) {
            return "ArtistEventNotification";
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.artist.ArtistEvent.class)) {
            return "ArtistEvent";
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.artist.Artist.class)) {
            return "Artist";
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.Modified.class)) {
            return "Modified";
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.Favorite.class)) {
            return "Favorite";
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.Dashboard.class)) {
            // "Dashboard" is a prefix of three other names in this chain, but this method compares
            // classes, not strings. getClazzImpl compares whole strings with equals, so the prefix
            // causes no clash there either.
            return "Dashboard";
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.AppInfoPage.class)) {
            return "AppInfoPage";
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Turns a stored simple name back into its model class, the inverse of getSimpleClassNameImpl.
     * String.equals makes matching exact and case-sensitive, so "venue", or "Venue" with a
     * trailing space, falls through to the missing-proxy exception built from the name.
     */
    @Override
    public Class<? extends RealmModel> getClazzImpl(String className) {
        // The inherited name check runs before the chain. If a null name ever got past it, the
        // first className.equals call would throw NullPointerException.
        checkClassName(className);

        // Whole-string comparison means order never changes the result. For "VenueEvent" only the
        // VenueEvent branch matches, even though the longer "VenueEventNotification" and
        // "VenueEventGenre" are tested first.
        if (className.equals("VenueSettings")) {
            return com.selvalia.timesquare.models.realm.venue.VenueSettings.class;
        } else if (className.equals("VenueMedia")) {
            return com.selvalia.timesquare.models.realm.venue.VenueMedia.class;
        } else if (className.equals("VenueInfo")) {
            return com.selvalia.timesquare.models.realm.venue.VenueInfo.class;
        } else if (className.equals("VenueEventNotification")) {
            return com.selvalia.timesquare.models.realm.venue.VenueEventNotification.class;
        } else if (className.equals("VenueEventGenre")) {
            return com.selvalia.timesquare.models.realm.venue.VenueEventGenre.class;
        } else if (className.equals("VenueEvent")) {
            return com.selvalia.timesquare.models.realm.venue.VenueEvent.class;
        } else if (className.equals("Venue")) {
            return com.selvalia.timesquare.models.realm.venue.Venue.class;
        } else if (className.equals("DashboardVenue")) {
            return com.selvalia.timesquare.models.realm.venue.DashboardVenue.class;
        } else if (className.equals("FestivalStage")) {
            return com.selvalia.timesquare.models.realm.festival.FestivalStage.class;
        } else if (className.equals("FestivalSettings")) {
            return com.selvalia.timesquare.models.realm.festival.FestivalSettings.class;
        } else if (className.equals("FestivalPartner")) {
            return com.selvalia.timesquare.models.realm.festival.FestivalPartner.class;
        } else if (className.equals("FestivalMedia")) {
            return com.selvalia.timesquare.models.realm.festival.FestivalMedia.class;
        } else if (className.equals("FestivalMapItem")) {
            return com.selvalia.timesquare.models.realm.festival.FestivalMapItem.class;
        } else if (className.equals("FestivalInfo")) {
            return com.selvalia.timesquare.models.realm.festival.FestivalInfo.class;
        } else if (className.equals("FestivalGreenEnvironment")) {
            return com.selvalia.timesquare.models.realm.festival.FestivalGreenEnvironment.class;
        } else if (className.equals("FestivalGigNotification")) {
            return com.selvalia.timesquare.models.realm.festival.FestivalGigNotification.class;
        } else if (className.equals("FestivalGig")) {
            return com.selvalia.timesquare.models.realm.festival.FestivalGig.class;
        } else if (className.equals("FestivalDesignFont")) {
            return com.selvalia.timesquare.models.realm.festival.FestivalDesignFont.class;
        } else if (className.equals("FestivalDesign")) {
            return com.selvalia.timesquare.models.realm.festival.FestivalDesign.class;
        } else if (className.equals("FestivalDay")) {
            return com.selvalia.timesquare.models.realm.festival.FestivalDay.class;
        } else if (className.equals("FestivalArtistMember")) {
            return com.selvalia.timesquare.models.realm.festival.FestivalArtistMember.class;
        } else if (className.equals("FestivalArtistCategory")) {
            return com.selvalia.timesquare.models.realm.festival.FestivalArtistCategory.class;
        } else if (className.equals("FestivalArtist")) {
            return com.selvalia.timesquare.models.realm.festival.FestivalArtist.class;
        } else if (className.equals("Festival")) {
            return com.selvalia.timesquare.models.realm.festival.Festival.class;
        } else if (className.equals("DashboardFestival")) {
            return com.selvalia.timesquare.models.realm.festival.DashboardFestival.class;
        } else if (className.equals("DashboardArtist")) {
            return com.selvalia.timesquare.models.realm.artist.DashboardArtist.class;
        } else if (className.equals("ArtistShopItem")) {
            return com.selvalia.timesquare.models.realm.artist.ArtistShopItem.class;
        } else if (className.equals("ArtistSettings")) {
            return com.selvalia.timesquare.models.realm.artist.ArtistSettings.class;
        } else if (className.equals("ArtistMedia")) {
            return com.selvalia.timesquare.models.realm.artist.ArtistMedia.class;
        } else if (className.equals("ArtistInfo")) {
            return com.selvalia.timesquare.models.realm.artist.ArtistInfo.class;
        } else if (className.equals("ArtistEventNotification")) {
            return com.selvalia.timesquare.models.realm.artist.ArtistEventNotification.class;
        } else if (className.equals("ArtistEvent")) {
            return com.selvalia.timesquare.models.realm.artist.ArtistEvent.class;
        } else if (className.equals("Artist")) {
            return com.selvalia.timesquare.models.realm.artist.Artist.class;
        } else if (className.equals("Modified")) {
            return com.selvalia.timesquare.models.realm.Modified.class;
        } else if (className.equals("Favorite")) {
            return com.selvalia.timesquare.models.realm.Favorite.class;
        } else if (className.equals("Dashboard")) {
            return com.selvalia.timesquare.models.realm.Dashboard.class;
        } else if (className.equals("AppInfoPage")) {
            return com.selvalia.timesquare.models.realm.AppInfoPage.class;
        } else {
            // This overload receives the name string rather than a class, because no class could
            // be resolved from the input.
            throw getMissingProxyClassException(className);
        }
    }

    /**
     * Answers with isAssignableFrom rather than equals, so it is also true for any subclass of a
     * listed class, including a proxy class that extends its model. No checkClass runs, so a class
     * matching no term yields false instead of an exception.
     */
    @Override
    public boolean hasPrimaryKeyImpl(Class<? extends RealmModel> clazz) {
        // Favorite and Dashboard have no term of their own here, so they get true only if they
        // extend one of the listed classes. Each of the other 35 registered classes has its own
        // term. The || stops at the first true term, so order affects cost only.
        return com.selvalia.timesquare.models.realm.venue.VenueSettings.class.isAssignableFrom(clazz) || com.selvalia.timesquare.models.realm.venue.VenueMedia.class.isAssignableFrom(clazz) || com.selvalia.timesquare.models.realm.venue.VenueInfo.class.isAssignableFrom(clazz) || com.selvalia.timesquare.models.realm.venue.VenueEventNotification.class.isAssignableFrom(clazz) || com.selvalia.timesquare.models.realm.venue.VenueEventGenre.class.isAssignableFrom(clazz) || com.selvalia.timesquare.models.realm.venue.VenueEvent.class.isAssignableFrom(clazz) || com.selvalia.timesquare.models.realm.venue.Venue.class.isAssignableFrom(clazz) || com.selvalia.timesquare.models.realm.venue.DashboardVenue.class.isAssignableFrom(clazz) || com.selvalia.timesquare.models.realm.festival.FestivalStage.class.isAssignableFrom(clazz) || com.selvalia.timesquare.models.realm.festival.FestivalSettings.class.isAssignableFrom(clazz) || com.selvalia.timesquare.models.realm.festival.FestivalPartner.class.isAssignableFrom(clazz) || com.selvalia.timesquare.models.realm.festival.FestivalMedia.class.isAssignableFrom(clazz) || com.selvalia.timesquare.models.realm.festival.FestivalMapItem.class.isAssignableFrom(clazz) || com.selvalia.timesquare.models.realm.festival.FestivalInfo.class.isAssignableFrom(clazz) || com.selvalia.timesquare.models.realm.festival.FestivalGreenEnvironment.class.isAssignableFrom(clazz) || com.selvalia.timesquare.models.realm.festival.FestivalGigNotification.class.isAssignableFrom(clazz) || com.selvalia.timesquare.models.realm.festival.FestivalGig.class.isAssignableFrom(clazz) || com.selvalia.timesquare.models.realm.festival.FestivalDesignFont.class.isAssignableFrom(clazz) || com.selvalia.timesquare.models.realm.festival.FestivalDesign.class.isAssignableFrom(clazz) || com.selvalia.timesquare.models.realm.festival.FestivalDay.class.isAssignableFrom(clazz) || com.selvalia.timesquare.models.realm.festival.FestivalArtistMember.class.isAssignableFrom(clazz) || com.selvalia.timesquare.models.realm.festival.FestivalArtistCategory.class.isAssignableFrom(clazz) || com.selvalia.timesquare.models.realm.festival.FestivalArtist.class.isAssignableFrom(clazz) || com.selvalia.timesquare.models.realm.festival.Festival.class.isAssignableFrom(clazz) || com.selvalia.timesquare.models.realm.festival.DashboardFestival.class.isAssignableFrom(clazz) || com.selvalia.timesquare.models.realm.artist.DashboardArtist.class.isAssignableFrom(clazz) || com.selvalia.timesquare.models.realm.artist.ArtistShopItem.class.isAssignableFrom(clazz) || com.selvalia.timesquare.models.realm.artist.ArtistSettings.class.isAssignableFrom(clazz) || com.selvalia.timesquare.models.realm.artist.ArtistMedia.class.isAssignableFrom(clazz) || com.selvalia.timesquare.models.realm.artist.ArtistInfo.class.isAssignableFrom(clazz) || com.selvalia.timesquare.models.realm.artist.ArtistEventNotification.class.isAssignableFrom(clazz) || com.selvalia.timesquare.models.realm.artist.ArtistEvent.class.isAssignableFrom(clazz) || com.selvalia.timesquare.models.realm.artist.Artist.class.isAssignableFrom(clazz) || com.selvalia.timesquare.models.realm.Modified.class.isAssignableFrom(clazz) || com.selvalia.timesquare.models.realm.AppInfoPage.class.isAssignableFrom(clazz);
    }

    /**
     * Builds a new proxy through its no-argument constructor and binds it to an existing row. The
     * realm, row, column info, default-value flag and excluded field names are not passed to the
     * constructor. Instead they are placed in the shared object context, so the set must happen
     * before construction and the clear after it.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context is fetched once, and this same object is filled by set and emptied by clear
        // in the finally block.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The try begins before set, so an exception from set itself, the realm cast, checkClass
        // or a proxy constructor still reaches the finally clear.
        try {
            // baseRealm is typed Object and cast to BaseRealm here. A value of another type throws
            // ClassCastException at this point, and the finally block still clears the context.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // Validation runs only after the context is filled, so a rejected class still leaves
            // through the finally clear and no proxy is created.
            checkClass(clazz);

            if (clazz.equals(com.selvalia.timesquare.models.realm.venue.VenueSettings.class)) {
                // clazz.cast checks that the new proxy is an instance of the requested class and
                // returns it typed as E. It succeeds because each proxy type extends its model, so
                // a branch paired with the wrong proxy would fail here with ClassCastException.
                return clazz.cast(new com_selvalia_timesquare_models_realm_venue_VenueSettingsRealmProxy());
            } else if (clazz.equals(com.selvalia.timesquare.models.realm.venue.VenueMedia.class)) {
                return clazz.cast(new com_selvalia_timesquare_models_realm_venue_VenueMediaRealmProxy());
            } else if (clazz.equals(com.selvalia.timesquare.models.realm.venue.VenueInfo.class)) {
                return clazz.cast(new com_selvalia_timesquare_models_realm_venue_VenueInfoRealmProxy());
            } else if (clazz.equals(com.selvalia.timesquare.models.realm.venue.VenueEventNotification.class)) {
                return clazz.cast(new com_selvalia_timesquare_models_realm_venue_VenueEventNotificationRealmProxy());
            } else if (clazz.equals(com.selvalia.timesquare.models.realm.venue.VenueEventGenre.class)) {
                return clazz.cast(new com_selvalia_timesquare_models_realm_venue_VenueEventGenreRealmProxy());
            } else if (clazz.equals(com.selvalia.timesquare.models.realm.venue.VenueEvent.class)) {
                return clazz.cast(new com_selvalia_timesquare_models_realm_venue_VenueEventRealmProxy());
            } else if (clazz.equals(com.selvalia.timesquare.models.realm.venue.Venue.class)) {
                return clazz.cast(new com_selvalia_timesquare_models_realm_venue_VenueRealmProxy());
            } else if (clazz.equals(com.selvalia.timesquare.models.realm.venue.DashboardVenue.class)) {
                return clazz.cast(new com_selvalia_timesquare_models_realm_venue_DashboardVenueRealmProxy());
            } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalStage.class)) {
                return clazz.cast(new com_selvalia_timesquare_models_realm_festival_FestivalStageRealmProxy());
            } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalSettings.class)) {
                return clazz.cast(new com_selvalia_timesquare_models_realm_festival_FestivalSettingsRealmProxy());
            } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalPartner.class)) {
                return clazz.cast(new com_selvalia_timesquare_models_realm_festival_FestivalPartnerRealmProxy());
            } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalMedia.class)) {
                return clazz.cast(new com_selvalia_timesquare_models_realm_festival_FestivalMediaRealmProxy());
            } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalMapItem.class)) {
                return clazz.cast(new com_selvalia_timesquare_models_realm_festival_FestivalMapItemRealmProxy());
            } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalInfo.class)) {
                return clazz.cast(new com_selvalia_timesquare_models_realm_festival_FestivalInfoRealmProxy());
            } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalGreenEnvironment.class)) {
                return clazz.cast(new com_selvalia_timesquare_models_realm_festival_FestivalGreenEnvironmentRealmProxy());
            } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalGigNotification.class)) {
                return clazz.cast(new com_selvalia_timesquare_models_realm_festival_FestivalGigNotificationRealmProxy());
            } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalGig.class)) {
                return clazz.cast(new com_selvalia_timesquare_models_realm_festival_FestivalGigRealmProxy());
            } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalDesignFont.class)) {
                return clazz.cast(new com_selvalia_timesquare_models_realm_festival_FestivalDesignFontRealmProxy());
            } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalDesign.class)) {
                return clazz.cast(new com_selvalia_timesquare_models_realm_festival_FestivalDesignRealmProxy());
            } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalDay.class)) {
                return clazz.cast(new com_selvalia_timesquare_models_realm_festival_FestivalDayRealmProxy());
            } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalArtistMember.class)) {
                return clazz.cast(new com_selvalia_timesquare_models_realm_festival_FestivalArtistMemberRealmProxy());
            } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalArtistCategory.class)) {
                return clazz.cast(new com_selvalia_timesquare_models_realm_festival_FestivalArtistCategoryRealmProxy());
            } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalArtist.class)) {
                return clazz.cast(new com_selvalia_timesquare_models_realm_festival_FestivalArtistRealmProxy());
            } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.Festival.class)) {
                return clazz.cast(new com_selvalia_timesquare_models_realm_festival_FestivalRealmProxy());
            } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.DashboardFestival.class)) {
                return clazz.cast(new com_selvalia_timesquare_models_realm_festival_DashboardFestivalRealmProxy());
            } else if (clazz.equals(com.selvalia.timesquare.models.realm.artist.DashboardArtist.class)) {
                return clazz.cast(new com_selvalia_timesquare_models_realm_artist_DashboardArtistRealmProxy());
            } else if (clazz.equals(com.selvalia.timesquare.models.realm.artist.ArtistShopItem.class)) {
                return clazz.cast(new com_selvalia_timesquare_models_realm_artist_ArtistShopItemRealmProxy());
            } else if (clazz.equals(com.selvalia.timesquare.models.realm.artist.ArtistSettings.class)) {
                return clazz.cast(new com_selvalia_timesquare_models_realm_artist_ArtistSettingsRealmProxy());
            } else if (clazz.equals(com.selvalia.timesquare.models.realm.artist.ArtistMedia.class)) {
                return clazz.cast(new com_selvalia_timesquare_models_realm_artist_ArtistMediaRealmProxy());
            } else if (clazz.equals(com.selvalia.timesquare.models.realm.artist.ArtistInfo.class)) {
                return clazz.cast(new com_selvalia_timesquare_models_realm_artist_ArtistInfoRealmProxy());
            } else if (clazz.equals(com.selvalia.timesquare.models.realm.artist.ArtistEventNotification.class)) {
                return clazz.cast(new com_selvalia_timesquare_models_realm_artist_ArtistEventNotificationRealmProxy());
            } else if (clazz.equals(com.selvalia.timesquare.models.realm.artist.ArtistEvent.class)) {
                return clazz.cast(new com_selvalia_timesquare_models_realm_artist_ArtistEventRealmProxy());
            } else if (clazz.equals(com.selvalia.timesquare.models.realm.artist.Artist.class)) {
                return clazz.cast(new com_selvalia_timesquare_models_realm_artist_ArtistRealmProxy());
            } else if (clazz.equals(com.selvalia.timesquare.models.realm.Modified.class)) {
                return clazz.cast(new com_selvalia_timesquare_models_realm_ModifiedRealmProxy());
            } else if (clazz.equals(com.selvalia.timesquare.models.realm.Favorite.class)) {
                // Favorite proxies are built the same way as those for classes with a primary-key
                // term; newInstance never consults hasPrimaryKeyImpl.
                return clazz.cast(new com_selvalia_timesquare_models_realm_FavoriteRealmProxy());
            } else if (clazz.equals(com.selvalia.timesquare.models.realm.Dashboard.class)) {
                return clazz.cast(new com_selvalia_timesquare_models_realm_DashboardRealmProxy());
            } else if (clazz.equals(com.selvalia.timesquare.models.realm.AppInfoPage.class)) {
                return clazz.cast(new com_selvalia_timesquare_models_realm_AppInfoPageRealmProxy());
            } else {
                // Throwing inside the try still runs the finally block, so an unknown class leaves
                // no filled context for the next call.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Clearing covers every exit path, normal return or exception, so the next newInstance
            // on this context never sees values left over from this one.
            objectContext.clear();
        }
    }

    /**
     * Returns the single set built in the static block. Repeated calls give the same instance, so
     * results can be compared by identity.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Copies obj into realm through the matching proxy. It passes the class's column info from the
     * realm schema, the update switch, the import flags and a cache keyed by source object. This
     * method only forwards the cache and neither reads nor writes it, so every proxy call made
     * with it shares the same map.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (obj instanceof RealmObjectProxy) ? (Class<E>) obj.getClass().getSuperclass() : (Class<E>) obj.getClass();

        // No checkClass runs here; routing rests only on the resolved class. A managed Venue
        // resolves to Venue through getSuperclass and a plain Venue resolves to Venue directly, so
        // both take the Venue branch. An instance of a non-proxy user subclass of Venue resolves
        // to that subclass and reaches the missing-proxy exception.
        if (clazz.equals(com.selvalia.timesquare.models.realm.venue.VenueSettings.class)) {
            // The column info is looked up in the realm's schema on each call and downcast to
            // VenueSettingsColumnInfo. If the lookup returned any other ColumnInfo type, the cast
            // would throw ClassCastException before the proxy runs.
            return clazz.cast(com_selvalia_timesquare_models_realm_venue_VenueSettingsRealmProxy.copyOrUpdate(realm, (com_selvalia_timesquare_models_realm_venue_VenueSettingsRealmProxy.VenueSettingsColumnInfo) realm.getSchema().getColumnInfo(com.selvalia.timesquare.models.realm.venue.VenueSettings.class), (com.selvalia.timesquare.models.realm.venue.VenueSettings) obj, update, cache, flags));
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.venue.VenueMedia.class)) {
            return clazz.cast(com_selvalia_timesquare_models_realm_venue_VenueMediaRealmProxy.copyOrUpdate(realm, (com_selvalia_timesquare_models_realm_venue_VenueMediaRealmProxy.VenueMediaColumnInfo) realm.getSchema().getColumnInfo(com.selvalia.timesquare.models.realm.venue.VenueMedia.class), (com.selvalia.timesquare.models.realm.venue.VenueMedia) obj, update, cache, flags));
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.venue.VenueInfo.class)) {
            return clazz.cast(com_selvalia_timesquare_models_realm_venue_VenueInfoRealmProxy.copyOrUpdate(realm, (com_selvalia_timesquare_models_realm_venue_VenueInfoRealmProxy.VenueInfoColumnInfo) realm.getSchema().getColumnInfo(com.selvalia.timesquare.models.realm.venue.VenueInfo.class), (com.selvalia.timesquare.models.realm.venue.VenueInfo) obj, update, cache, flags));
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.venue.VenueEventNotification.class)) {
            return clazz.cast(com_selvalia_timesquare_models_realm_venue_VenueEventNotificationRealmProxy.copyOrUpdate(realm, (com_selvalia_timesquare_models_realm_venue_VenueEventNotificationRealmProxy.VenueEventNotificationColumnInfo) realm.getSchema().getColumnInfo(com.selvalia.timesquare.models.realm.venue.VenueEventNotification.class), (com.selvalia.timesquare.models.realm.venue.VenueEventNotification) obj, update, cache, flags));
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.venue.VenueEventGenre.class)) {
            return clazz.cast(com_selvalia_timesquare_models_realm_venue_VenueEventGenreRealmProxy.copyOrUpdate(realm, (com_selvalia_timesquare_models_realm_venue_VenueEventGenreRealmProxy.VenueEventGenreColumnInfo) realm.getSchema().getColumnInfo(com.selvalia.timesquare.models.realm.venue.VenueEventGenre.class), (com.selvalia.timesquare.models.realm.venue.VenueEventGenre) obj, update, cache, flags));
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.venue.VenueEvent.class)) {
            return clazz.cast(com_selvalia_timesquare_models_realm_venue_VenueEventRealmProxy.copyOrUpdate(realm, (com_selvalia_timesquare_models_realm_venue_VenueEventRealmProxy.VenueEventColumnInfo) realm.getSchema().getColumnInfo(com.selvalia.timesquare.models.realm.venue.VenueEvent.class), (com.selvalia.timesquare.models.realm.venue.VenueEvent) obj, update, cache, flags));
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.venue.Venue.class)) {
            // The cast of obj to Venue cannot fail once the resolved class equals Venue, since obj
            // is then either a Venue or a proxy extending it. The proxy's result is retyped
            // through clazz for the return.
            return clazz.cast(com_selvalia_timesquare_models_realm_venue_VenueRealmProxy.copyOrUpdate(realm, (com_selvalia_timesquare_models_realm_venue_VenueRealmProxy.VenueColumnInfo) realm.getSchema().getColumnInfo(com.selvalia.timesquare.models.realm.venue.Venue.class), (com.selvalia.timesquare.models.realm.venue.Venue) obj, update, cache, flags));
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.venue.DashboardVenue.class)) {
            return clazz.cast(com_selvalia_timesquare_models_realm_venue_DashboardVenueRealmProxy.copyOrUpdate(realm, (com_selvalia_timesquare_models_realm_venue_DashboardVenueRealmProxy.DashboardVenueColumnInfo) realm.getSchema().getColumnInfo(com.selvalia.timesquare.models.realm.venue.DashboardVenue.class), (com.selvalia.timesquare.models.realm.venue.DashboardVenue) obj, update, cache, flags));
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalStage.class)) {
            return clazz.cast(com_selvalia_timesquare_models_realm_festival_FestivalStageRealmProxy.copyOrUpdate(realm, (com_selvalia_timesquare_models_realm_festival_FestivalStageRealmProxy.FestivalStageColumnInfo) realm.getSchema().getColumnInfo(com.selvalia.timesquare.models.realm.festival.FestivalStage.class), (com.selvalia.timesquare.models.realm.festival.FestivalStage) obj, update, cache, flags));
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalSettings.class)) {
            return clazz.cast(com_selvalia_timesquare_models_realm_festival_FestivalSettingsRealmProxy.copyOrUpdate(realm, (com_selvalia_timesquare_models_realm_festival_FestivalSettingsRealmProxy.FestivalSettingsColumnInfo) realm.getSchema().getColumnInfo(com.selvalia.timesquare.models.realm.festival.FestivalSettings.class), (com.selvalia.timesquare.models.realm.festival.FestivalSettings) obj, update, cache, flags));
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalPartner.class)) {
            return clazz.cast(com_selvalia_timesquare_models_realm_festival_FestivalPartnerRealmProxy.copyOrUpdate(realm, (com_selvalia_timesquare_models_realm_festival_FestivalPartnerRealmProxy.FestivalPartnerColumnInfo) realm.getSchema().getColumnInfo(com.selvalia.timesquare.models.realm.festival.FestivalPartner.class), (com.selvalia.timesquare.models.realm.festival.FestivalPartner) obj, update, cache, flags));
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalMedia.class)) {
            return clazz.cast(com_selvalia_timesquare_models_realm_festival_FestivalMediaRealmProxy.copyOrUpdate(realm, (com_selvalia_timesquare_models_realm_festival_FestivalMediaRealmProxy.FestivalMediaColumnInfo) realm.getSchema().getColumnInfo(com.selvalia.timesquare.models.realm.festival.FestivalMedia.class), (com.selvalia.timesquare.models.realm.festival.FestivalMedia) obj, update, cache, flags));
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalMapItem.class)) {
            return clazz.cast(com_selvalia_timesquare_models_realm_festival_FestivalMapItemRealmProxy.copyOrUpdate(realm, (com_selvalia_timesquare_models_realm_festival_FestivalMapItemRealmProxy.FestivalMapItemColumnInfo) realm.getSchema().getColumnInfo(com.selvalia.timesquare.models.realm.festival.FestivalMapItem.class), (com.selvalia.timesquare.models.realm.festival.FestivalMapItem) obj, update, cache, flags));
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalInfo.class)) {
            return clazz.cast(com_selvalia_timesquare_models_realm_festival_FestivalInfoRealmProxy.copyOrUpdate(realm, (com_selvalia_timesquare_models_realm_festival_FestivalInfoRealmProxy.FestivalInfoColumnInfo) realm.getSchema().getColumnInfo(com.selvalia.timesquare.models.realm.festival.FestivalInfo.class), (com.selvalia.timesquare.models.realm.festival.FestivalInfo) obj, update, cache, flags));
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalGreenEnvironment.class)) {
            return clazz.cast(com_selvalia_timesquare_models_realm_festival_FestivalGreenEnvironmentRealmProxy.copyOrUpdate(realm, (com_selvalia_timesquare_models_realm_festival_FestivalGreenEnvironmentRealmProxy.FestivalGreenEnvironmentColumnInfo) realm.getSchema().getColumnInfo(com.selvalia.timesquare.models.realm.festival.FestivalGreenEnvironment.class), (com.selvalia.timesquare.models.realm.festival.FestivalGreenEnvironment) obj, update, cache, flags));
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalGigNotification.class)) {
            return clazz.cast(com_selvalia_timesquare_models_realm_festival_FestivalGigNotificationRealmProxy.copyOrUpdate(realm, (com_selvalia_timesquare_models_realm_festival_FestivalGigNotificationRealmProxy.FestivalGigNotificationColumnInfo) realm.getSchema().getColumnInfo(com.selvalia.timesquare.models.realm.festival.FestivalGigNotification.class), (com.selvalia.timesquare.models.realm.festival.FestivalGigNotification) obj, update, cache, flags));
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalGig.class)) {
            return clazz.cast(com_selvalia_timesquare_models_realm_festival_FestivalGigRealmProxy.copyOrUpdate(realm, (com_selvalia_timesquare_models_realm_festival_FestivalGigRealmProxy.FestivalGigColumnInfo) realm.getSchema().getColumnInfo(com.selvalia.timesquare.models.realm.festival.FestivalGig.class), (com.selvalia.timesquare.models.realm.festival.FestivalGig) obj, update, cache, flags));
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalDesignFont.class)) {
            return clazz.cast(com_selvalia_timesquare_models_realm_festival_FestivalDesignFontRealmProxy.copyOrUpdate(realm, (com_selvalia_timesquare_models_realm_festival_FestivalDesignFontRealmProxy.FestivalDesignFontColumnInfo) realm.getSchema().getColumnInfo(com.selvalia.timesquare.models.realm.festival.FestivalDesignFont.class), (com.selvalia.timesquare.models.realm.festival.FestivalDesignFont) obj, update, cache, flags));
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalDesign.class)) {
            return clazz.cast(com_selvalia_timesquare_models_realm_festival_FestivalDesignRealmProxy.copyOrUpdate(realm, (com_selvalia_timesquare_models_realm_festival_FestivalDesignRealmProxy.FestivalDesignColumnInfo) realm.getSchema().getColumnInfo(com.selvalia.timesquare.models.realm.festival.FestivalDesign.class), (com.selvalia.timesquare.models.realm.festival.FestivalDesign) obj, update, cache, flags));
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalDay.class)) {
            return clazz.cast(com_selvalia_timesquare_models_realm_festival_FestivalDayRealmProxy.copyOrUpdate(realm, (com_selvalia_timesquare_models_realm_festival_FestivalDayRealmProxy.FestivalDayColumnInfo) realm.getSchema().getColumnInfo(com.selvalia.timesquare.models.realm.festival.FestivalDay.class), (com.selvalia.timesquare.models.realm.festival.FestivalDay) obj, update, cache, flags));
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalArtistMember.class)) {
            return clazz.cast(com_selvalia_timesquare_models_realm_festival_FestivalArtistMemberRealmProxy.copyOrUpdate(realm, (com_selvalia_timesquare_models_realm_festival_FestivalArtistMemberRealmProxy.FestivalArtistMemberColumnInfo) realm.getSchema().getColumnInfo(com.selvalia.timesquare.models.realm.festival.FestivalArtistMember.class), (com.selvalia.timesquare.models.realm.festival.FestivalArtistMember) obj, update, cache, flags));
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalArtistCategory.class)) {
            return clazz.cast(com_selvalia_timesquare_models_realm_festival_FestivalArtistCategoryRealmProxy.copyOrUpdate(realm, (com_selvalia_timesquare_models_realm_festival_FestivalArtistCategoryRealmProxy.FestivalArtistCategoryColumnInfo) realm.getSchema().getColumnInfo(com.selvalia.timesquare.models.realm.festival.FestivalArtistCategory.class), (com.selvalia.timesquare.models.realm.festival.FestivalArtistCategory) obj, update, cache, flags));
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalArtist.class)) {
            return clazz.cast(com_selvalia_timesquare_models_realm_festival_FestivalArtistRealmProxy.copyOrUpdate(realm, (com_selvalia_timesquare_models_realm_festival_FestivalArtistRealmProxy.FestivalArtistColumnInfo) realm.getSchema().getColumnInfo(com.selvalia.timesquare.models.realm.festival.FestivalArtist.class), (com.selvalia.timesquare.models.realm.festival.FestivalArtist) obj, update, cache, flags));
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.Festival.class)) {
            // update and flags reach the Festival proxy unchanged, as in every branch; this method
            // never inspects either value.
            return clazz.cast(com_selvalia_timesquare_models_realm_festival_FestivalRealmProxy.copyOrUpdate(realm, (com_selvalia_timesquare_models_realm_festival_FestivalRealmProxy.FestivalColumnInfo) realm.getSchema().getColumnInfo(com.selvalia.timesquare.models.realm.festival.Festival.class), (com.selvalia.timesquare.models.realm.festival.Festival) obj, update, cache, flags));
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.DashboardFestival.class)) {
            return clazz.cast(com_selvalia_timesquare_models_realm_festival_DashboardFestivalRealmProxy.copyOrUpdate(realm, (com_selvalia_timesquare_models_realm_festival_DashboardFestivalRealmProxy.DashboardFestivalColumnInfo) realm.getSchema().getColumnInfo(com.selvalia.timesquare.models.realm.festival.DashboardFestival.class), (com.selvalia.timesquare.models.realm.festival.DashboardFestival) obj, update, cache, flags));
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.artist.DashboardArtist.class)) {
            return clazz.cast(com_selvalia_timesquare_models_realm_artist_DashboardArtistRealmProxy.copyOrUpdate(realm, (com_selvalia_timesquare_models_realm_artist_DashboardArtistRealmProxy.DashboardArtistColumnInfo) realm.getSchema().getColumnInfo(com.selvalia.timesquare.models.realm.artist.DashboardArtist.class), (com.selvalia.timesquare.models.realm.artist.DashboardArtist) obj, update, cache, flags));
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.artist.ArtistShopItem.class)) {
            return clazz.cast(com_selvalia_timesquare_models_realm_artist_ArtistShopItemRealmProxy.copyOrUpdate(realm, (com_selvalia_timesquare_models_realm_artist_ArtistShopItemRealmProxy.ArtistShopItemColumnInfo) realm.getSchema().getColumnInfo(com.selvalia.timesquare.models.realm.artist.ArtistShopItem.class), (com.selvalia.timesquare.models.realm.artist.ArtistShopItem) obj, update, cache, flags));
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.artist.ArtistSettings.class)) {
            return clazz.cast(com_selvalia_timesquare_models_realm_artist_ArtistSettingsRealmProxy.copyOrUpdate(realm, (com_selvalia_timesquare_models_realm_artist_ArtistSettingsRealmProxy.ArtistSettingsColumnInfo) realm.getSchema().getColumnInfo(com.selvalia.timesquare.models.realm.artist.ArtistSettings.class), (com.selvalia.timesquare.models.realm.artist.ArtistSettings) obj, update, cache, flags));
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.artist.ArtistMedia.class)) {
            return clazz.cast(com_selvalia_timesquare_models_realm_artist_ArtistMediaRealmProxy.copyOrUpdate(realm, (com_selvalia_timesquare_models_realm_artist_ArtistMediaRealmProxy.ArtistMediaColumnInfo) realm.getSchema().getColumnInfo(com.selvalia.timesquare.models.realm.artist.ArtistMedia.class), (com.selvalia.timesquare.models.realm.artist.ArtistMedia) obj, update, cache, flags));
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.artist.ArtistInfo.class)) {
            return clazz.cast(com_selvalia_timesquare_models_realm_artist_ArtistInfoRealmProxy.copyOrUpdate(realm, (com_selvalia_timesquare_models_realm_artist_ArtistInfoRealmProxy.ArtistInfoColumnInfo) realm.getSchema().getColumnInfo(com.selvalia.timesquare.models.realm.artist.ArtistInfo.class), (com.selvalia.timesquare.models.realm.artist.ArtistInfo) obj, update, cache, flags));
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.artist.ArtistEventNotification.class)) {
            return clazz.cast(com_selvalia_timesquare_models_realm_artist_ArtistEventNotificationRealmProxy.copyOrUpdate(realm, (com_selvalia_timesquare_models_realm_artist_ArtistEventNotificationRealmProxy.ArtistEventNotificationColumnInfo) realm.getSchema().getColumnInfo(com.selvalia.timesquare.models.realm.artist.ArtistEventNotification.class), (com.selvalia.timesquare.models.realm.artist.ArtistEventNotification) obj, update, cache, flags));
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.artist.ArtistEvent.class)) {
            return clazz.cast(com_selvalia_timesquare_models_realm_artist_ArtistEventRealmProxy.copyOrUpdate(realm, (com_selvalia_timesquare_models_realm_artist_ArtistEventRealmProxy.ArtistEventColumnInfo) realm.getSchema().getColumnInfo(com.selvalia.timesquare.models.realm.artist.ArtistEvent.class), (com.selvalia.timesquare.models.realm.artist.ArtistEvent) obj, update, cache, flags));
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.artist.Artist.class)) {
            return clazz.cast(com_selvalia_timesquare_models_realm_artist_ArtistRealmProxy.copyOrUpdate(realm, (com_selvalia_timesquare_models_realm_artist_ArtistRealmProxy.ArtistColumnInfo) realm.getSchema().getColumnInfo(com.selvalia.timesquare.models.realm.artist.Artist.class), (com.selvalia.timesquare.models.realm.artist.Artist) obj, update, cache, flags));
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.Modified.class)) {
            return clazz.cast(com_selvalia_timesquare_models_realm_ModifiedRealmProxy.copyOrUpdate(realm, (com_selvalia_timesquare_models_realm_ModifiedRealmProxy.ModifiedColumnInfo) realm.getSchema().getColumnInfo(com.selvalia.timesquare.models.realm.Modified.class), (com.selvalia.timesquare.models.realm.Modified) obj, update, cache, flags));
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.Favorite.class)) {
            // Favorite takes the same path as keyed classes, with update forwarded as given.
            // copyOrUpdate does not consult hasPrimaryKeyImpl, so no key-dependent handling of
            // update happens in this method.
            return clazz.cast(com_selvalia_timesquare_models_realm_FavoriteRealmProxy.copyOrUpdate(realm, (com_selvalia_timesquare_models_realm_FavoriteRealmProxy.FavoriteColumnInfo) realm.getSchema().getColumnInfo(com.selvalia.timesquare.models.realm.Favorite.class), (com.selvalia.timesquare.models.realm.Favorite) obj, update, cache, flags));
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.Dashboard.class)) {
            return clazz.cast(com_selvalia_timesquare_models_realm_DashboardRealmProxy.copyOrUpdate(realm, (com_selvalia_timesquare_models_realm_DashboardRealmProxy.DashboardColumnInfo) realm.getSchema().getColumnInfo(com.selvalia.timesquare.models.realm.Dashboard.class), (com.selvalia.timesquare.models.realm.Dashboard) obj, update, cache, flags));
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.AppInfoPage.class)) {
            return clazz.cast(com_selvalia_timesquare_models_realm_AppInfoPageRealmProxy.copyOrUpdate(realm, (com_selvalia_timesquare_models_realm_AppInfoPageRealmProxy.AppInfoPageColumnInfo) realm.getSchema().getColumnInfo(com.selvalia.timesquare.models.realm.AppInfoPage.class), (com.selvalia.timesquare.models.realm.AppInfoPage) obj, update, cache, flags));
        } else {
            // Reached for an object whose resolved class is not a registered model, for example an
            // instance of a user subclass of a model that is not itself a proxy.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Writes one object as a new row through its proxy and returns the long that proxy reports.
     * Unlike copyOrUpdate, it passes no column info, flags or update switch, and its cache maps
     * source objects to longs instead of to proxies.
     */
    @Override
    public long insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (object instanceof RealmObjectProxy) ? (Class<RealmModel>) object.getClass().getSuperclass() : (Class<RealmModel>) object.getClass();

        // Class resolution matches copyOrUpdate: a proxy's superclass, otherwise the object's own
        // class. There is likewise no checkClass, so an unregistered class is caught only by the
        // final else.
        if (clazz.equals(com.selvalia.timesquare.models.realm.venue.VenueSettings.class)) {
            // The cast to VenueSettings cannot fail once the resolved class equals VenueSettings,
            // because object is then either a VenueSettings or a proxy extending it.
            return com_selvalia_timesquare_models_realm_venue_VenueSettingsRealmProxy.insert(realm, (com.selvalia.timesquare.models.realm.venue.VenueSettings) object, cache);
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.venue.VenueMedia.class)) {
            return com_selvalia_timesquare_models_realm_venue_VenueMediaRealmProxy.insert(realm, (com.selvalia.timesquare.models.realm.venue.VenueMedia) object, cache);
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.venue.VenueInfo.class)) {
            return com_selvalia_timesquare_models_realm_venue_VenueInfoRealmProxy.insert(realm, (com.selvalia.timesquare.models.realm.venue.VenueInfo) object, cache);
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.venue.VenueEventNotification.class)) {
            return com_selvalia_timesquare_models_realm_venue_VenueEventNotificationRealmProxy.insert(realm, (com.selvalia.timesquare.models.realm.venue.VenueEventNotification) object, cache);
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.venue.VenueEventGenre.class)) {
            return com_selvalia_timesquare_models_realm_venue_VenueEventGenreRealmProxy.insert(realm, (com.selvalia.timesquare.models.realm.venue.VenueEventGenre) object, cache);
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.venue.VenueEvent.class)) {
            return com_selvalia_timesquare_models_realm_venue_VenueEventRealmProxy.insert(realm, (com.selvalia.timesquare.models.realm.venue.VenueEvent) object, cache);
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.venue.Venue.class)) {
            return com_selvalia_timesquare_models_realm_venue_VenueRealmProxy.insert(realm, (com.selvalia.timesquare.models.realm.venue.Venue) object, cache);
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.venue.DashboardVenue.class)) {
            return com_selvalia_timesquare_models_realm_venue_DashboardVenueRealmProxy.insert(realm, (com.selvalia.timesquare.models.realm.venue.DashboardVenue) object, cache);
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalStage.class)) {
            return com_selvalia_timesquare_models_realm_festival_FestivalStageRealmProxy.insert(realm, (com.selvalia.timesquare.models.realm.festival.FestivalStage) object, cache);
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalSettings.class)) {
            return com_selvalia_timesquare_models_realm_festival_FestivalSettingsRealmProxy.insert(realm, (com.selvalia.timesquare.models.realm.festival.FestivalSettings) object, cache);
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalPartner.class)) {
            return com_selvalia_timesquare_models_realm_festival_FestivalPartnerRealmProxy.insert(realm, (com.selvalia.timesquare.models.realm.festival.FestivalPartner) object, cache);
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalMedia.class)) {
            return com_selvalia_timesquare_models_realm_festival_FestivalMediaRealmProxy.insert(realm, (com.selvalia.timesquare.models.realm.festival.FestivalMedia) object, cache);
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalMapItem.class)) {
            return com_selvalia_timesquare_models_realm_festival_FestivalMapItemRealmProxy.insert(realm, (com.selvalia.timesquare.models.realm.festival.FestivalMapItem) object, cache);
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalInfo.class)) {
            return com_selvalia_timesquare_models_realm_festival_FestivalInfoRealmProxy.insert(realm, (com.selvalia.timesquare.models.realm.festival.FestivalInfo) object, cache);
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalGreenEnvironment.class)) {
            return com_selvalia_timesquare_models_realm_festival_FestivalGreenEnvironmentRealmProxy.insert(realm, (com.selvalia.timesquare.models.realm.festival.FestivalGreenEnvironment) object, cache);
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalGigNotification.class)) {
            return com_selvalia_timesquare_models_realm_festival_FestivalGigNotificationRealmProxy.insert(realm, (com.selvalia.timesquare.models.realm.festival.FestivalGigNotification) object, cache);
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalGig.class)) {
            return com_selvalia_timesquare_models_realm_festival_FestivalGigRealmProxy.insert(realm, (com.selvalia.timesquare.models.realm.festival.FestivalGig) object, cache);
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalDesignFont.class)) {
            return com_selvalia_timesquare_models_realm_festival_FestivalDesignFontRealmProxy.insert(realm, (com.selvalia.timesquare.models.realm.festival.FestivalDesignFont) object, cache);
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalDesign.class)) {
            return com_selvalia_timesquare_models_realm_festival_FestivalDesignRealmProxy.insert(realm, (com.selvalia.timesquare.models.realm.festival.FestivalDesign) object, cache);
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalDay.class)) {
            return com_selvalia_timesquare_models_realm_festival_FestivalDayRealmProxy.insert(realm, (com.selvalia.timesquare.models.realm.festival.FestivalDay) object, cache);
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalArtistMember.class)) {
            return com_selvalia_timesquare_models_realm_festival_FestivalArtistMemberRealmProxy.insert(realm, (com.selvalia.timesquare.models.realm.festival.FestivalArtistMember) object, cache);
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalArtistCategory.class)) {
            return com_selvalia_timesquare_models_realm_festival_FestivalArtistCategoryRealmProxy.insert(realm, (com.selvalia.timesquare.models.realm.festival.FestivalArtistCategory) object, cache);
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalArtist.class)) {
            return com_selvalia_timesquare_models_realm_festival_FestivalArtistRealmProxy.insert(realm, (com.selvalia.timesquare.models.realm.festival.FestivalArtist) object, cache);
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.Festival.class)) {
            return com_selvalia_timesquare_models_realm_festival_FestivalRealmProxy.insert(realm, (com.selvalia.timesquare.models.realm.festival.Festival) object, cache);
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.DashboardFestival.class)) {
            return com_selvalia_timesquare_models_realm_festival_DashboardFestivalRealmProxy.insert(realm, (com.selvalia.timesquare.models.realm.festival.DashboardFestival) object, cache);
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.artist.DashboardArtist.class)) {
            return com_selvalia_timesquare_models_realm_artist_DashboardArtistRealmProxy.insert(realm, (com.selvalia.timesquare.models.realm.artist.DashboardArtist) object, cache);
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.artist.ArtistShopItem.class)) {
            return com_selvalia_timesquare_models_realm_artist_ArtistShopItemRealmProxy.insert(realm, (com.selvalia.timesquare.models.realm.artist.ArtistShopItem) object, cache);
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.artist.ArtistSettings.class)) {
            return com_selvalia_timesquare_models_realm_artist_ArtistSettingsRealmProxy.insert(realm, (com.selvalia.timesquare.models.realm.artist.ArtistSettings) object, cache);
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.artist.ArtistMedia.class)) {
            return com_selvalia_timesquare_models_realm_artist_ArtistMediaRealmProxy.insert(realm, (com.selvalia.timesquare.models.realm.artist.ArtistMedia) object, cache);
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.artist.ArtistInfo.class)) {
            return com_selvalia_timesquare_models_realm_artist_ArtistInfoRealmProxy.insert(realm, (com.selvalia.timesquare.models.realm.artist.ArtistInfo) object, cache);
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.artist.ArtistEventNotification.class)) {
            return com_selvalia_timesquare_models_realm_artist_ArtistEventNotificationRealmProxy.insert(realm, (com.selvalia.timesquare.models.realm.artist.ArtistEventNotification) object, cache);
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.artist.ArtistEvent.class)) {
            return com_selvalia_timesquare_models_realm_artist_ArtistEventRealmProxy.insert(realm, (com.selvalia.timesquare.models.realm.artist.ArtistEvent) object, cache);
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.artist.Artist.class)) {
            return com_selvalia_timesquare_models_realm_artist_ArtistRealmProxy.insert(realm, (com.selvalia.timesquare.models.realm.artist.Artist) object, cache);
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.Modified.class)) {
            return com_selvalia_timesquare_models_realm_ModifiedRealmProxy.insert(realm, (com.selvalia.timesquare.models.realm.Modified) object, cache);
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.Favorite.class)) {
            return com_selvalia_timesquare_models_realm_FavoriteRealmProxy.insert(realm, (com.selvalia.timesquare.models.realm.Favorite) object, cache);
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.Dashboard.class)) {
            return com_selvalia_timesquare_models_realm_DashboardRealmProxy.insert(realm, (com.selvalia.timesquare.models.realm.Dashboard) object, cache);
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.AppInfoPage.class)) {
            return com_selvalia_timesquare_models_realm_AppInfoPageRealmProxy.insert(realm, (com.selvalia.timesquare.models.realm.AppInfoPage) object, cache);
        } else {
            // An object whose resolved class has no branch ends here, so no proxy is called and
            // the cache is left as it was.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Bulk insert: the first element picks the proxy and is written on its own, then the same
     * proxy's iterator overload receives the rest. Routing is decided once, from the first element
     * only, so this method never examines the class of any later element.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // One iterator serves both steps. The element taken by next() below is already consumed
        // when the iterator is handed to the proxy, so the proxy starts from the second element.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // Starts as null and stays null for an empty collection; it is read only inside the if.
        RealmModel object = null;
        // Sized to the element count, not the count divided by the load factor. For 1000 objects,
        // HashMap starts with 1024 buckets and a resize threshold of 768, so a cache that grows
        // past 768 entries resizes once. The same map goes to the first insert and to the bulk
        // call, so entries made for the first element are present for the rest.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // An empty collection skips all work: no class is resolved, nothing is written, no
        // exception is raised and the new cache is dropped.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (object instanceof RealmObjectProxy) ? (Class<RealmModel>) object.getClass().getSuperclass() : (Class<RealmModel>) object.getClass();

            // The long returned for the first element is discarded here, unlike the single-object
            // insert, which returns it to its caller.
            if (clazz.equals(com.selvalia.timesquare.models.realm.venue.VenueSettings.class)) {
                com_selvalia_timesquare_models_realm_venue_VenueSettingsRealmProxy.insert(realm, (com.selvalia.timesquare.models.realm.venue.VenueSettings) object, cache);
            } else if (clazz.equals(com.selvalia.timesquare.models.realm.venue.VenueMedia.class)) {
                com_selvalia_timesquare_models_realm_venue_VenueMediaRealmProxy.insert(realm, (com.selvalia.timesquare.models.realm.venue.VenueMedia) object, cache);
            } else if (clazz.equals(com.selvalia.timesquare.models.realm.venue.VenueInfo.class)) {
                com_selvalia_timesquare_models_realm_venue_VenueInfoRealmProxy.insert(realm, (com.selvalia.timesquare.models.realm.venue.VenueInfo) object, cache);
            } else if (clazz.equals(com.selvalia.timesquare.models.realm.venue.VenueEventNotification.class)) {
                com_selvalia_timesquare_models_realm_venue_VenueEventNotificationRealmProxy.insert(realm, (com.selvalia.timesquare.models.realm.venue.VenueEventNotification) object, cache);
            } else if (clazz.equals(com.selvalia.timesquare.models.realm.venue.VenueEventGenre.class)) {
                com_selvalia_timesquare_models_realm_venue_VenueEventGenreRealmProxy.insert(realm, (com.selvalia.timesquare.models.realm.venue.VenueEventGenre) object, cache);
            } else if (clazz.equals(com.selvalia.timesquare.models.realm.venue.VenueEvent.class)) {
                com_selvalia_timesquare_models_realm_venue_VenueEventRealmProxy.insert(realm, (com.selvalia.timesquare.models.realm.venue.VenueEvent) object, cache);
            } else if (clazz.equals(com.selvalia.timesquare.models.realm.venue.Venue.class)) {
                com_selvalia_timesquare_models_realm_venue_VenueRealmProxy.insert(realm, (com.selvalia.timesquare.models.realm.venue.Venue) object, cache);
            } else if (clazz.equals(com.selvalia.timesquare.models.realm.venue.DashboardVenue.class)) {
                com_selvalia_timesquare_models_realm_venue_DashboardVenueRealmProxy.insert(realm, (com.selvalia.timesquare.models.realm.venue.DashboardVenue) object, cache);
            } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalStage.class)) {
                com_selvalia_timesquare_models_realm_festival_FestivalStageRealmProxy.insert(realm, (com.selvalia.timesquare.models.realm.festival.FestivalStage) object, cache);
            } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalSettings.class)) {
                com_selvalia_timesquare_models_realm_festival_FestivalSettingsRealmProxy.insert(realm, (com.selvalia.timesquare.models.realm.festival.FestivalSettings) object, cache);
            } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalPartner.class)) {
                com_selvalia_timesquare_models_realm_festival_FestivalPartnerRealmProxy.insert(realm, (com.selvalia.timesquare.models.realm.festival.FestivalPartner) object, cache);
            } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalMedia.class)) {
                com_selvalia_timesquare_models_realm_festival_FestivalMediaRealmProxy.insert(realm, (com.selvalia.timesquare.models.realm.festival.FestivalMedia) object, cache);
            } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalMapItem.class)) {
                com_selvalia_timesquare_models_realm_festival_FestivalMapItemRealmProxy.insert(realm, (com.selvalia.timesquare.models.realm.festival.FestivalMapItem) object, cache);
            } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalInfo.class)) {
                com_selvalia_timesquare_models_realm_festival_FestivalInfoRealmProxy.insert(realm, (com.selvalia.timesquare.models.realm.festival.FestivalInfo) object, cache);
            } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalGreenEnvironment.class)) {
                com_selvalia_timesquare_models_realm_festival_FestivalGreenEnvironmentRealmProxy.insert(realm, (com.selvalia.timesquare.models.realm.festival.FestivalGreenEnvironment) object, cache);
            } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalGigNotification.class)) {
                com_selvalia_timesquare_models_realm_festival_FestivalGigNotificationRealmProxy.insert(realm, (com.selvalia.timesquare.models.realm.festival.FestivalGigNotification) object, cache);
            } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalGig.class)) {
                com_selvalia_timesquare_models_realm_festival_FestivalGigRealmProxy.insert(realm, (com.selvalia.timesquare.models.realm.festival.FestivalGig) object, cache);
            } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalDesignFont.class)) {
                com_selvalia_timesquare_models_realm_festival_FestivalDesignFontRealmProxy.insert(realm, (com.selvalia.timesquare.models.realm.festival.FestivalDesignFont) object, cache);
            } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalDesign.class)) {
                com_selvalia_timesquare_models_realm_festival_FestivalDesignRealmProxy.insert(realm, (com.selvalia.timesquare.models.realm.festival.FestivalDesign) object, cache);
            } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalDay.class)) {
                com_selvalia_timesquare_models_realm_festival_FestivalDayRealmProxy.insert(realm, (com.selvalia.timesquare.models.realm.festival.FestivalDay) object, cache);
            } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalArtistMember.class)) {
                com_selvalia_timesquare_models_realm_festival_FestivalArtistMemberRealmProxy.insert(realm, (com.selvalia.timesquare.models.realm.festival.FestivalArtistMember) object, cache);
            } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalArtistCategory.class)) {
                com_selvalia_timesquare_models_realm_festival_FestivalArtistCategoryRealmProxy.insert(realm, (com.selvalia.timesquare.models.realm.festival.FestivalArtistCategory) object, cache);
            } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalArtist.class)) {
                com_selvalia_timesquare_models_realm_festival_FestivalArtistRealmProxy.insert(realm, (com.selvalia.timesquare.models.realm.festival.FestivalArtist) object, cache);
            } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.Festival.class)) {
                com_selvalia_timesquare_models_realm_festival_FestivalRealmProxy.insert(realm, (com.selvalia.timesquare.models.realm.festival.Festival) object, cache);
            } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.DashboardFestival.class)) {
                com_selvalia_timesquare_models_realm_festival_DashboardFestivalRealmProxy.insert(realm, (com.selvalia.timesquare.models.realm.festival.DashboardFestival) object, cache);
            } else if (clazz.equals(com.selvalia.timesquare.models.realm.artist.DashboardArtist.class)) {
                com_selvalia_timesquare_models_realm_artist_DashboardArtistRealmProxy.insert(realm, (com.selvalia.timesquare.models.realm.artist.DashboardArtist) object, cache);
            } else if (clazz.equals(com.selvalia.timesquare.models.realm.artist.ArtistShopItem.class)) {
                com_selvalia_timesquare_models_realm_artist_ArtistShopItemRealmProxy.insert(realm, (com.selvalia.timesquare.models.realm.artist.ArtistShopItem) object, cache);
            } else if (clazz.equals(com.selvalia.timesquare.models.realm.artist.ArtistSettings.class)) {
                com_selvalia_timesquare_models_realm_artist_ArtistSettingsRealmProxy.insert(realm, (com.selvalia.timesquare.models.realm.artist.ArtistSettings) object, cache);
            } else if (clazz.equals(com.selvalia.timesquare.models.realm.artist.ArtistMedia.class)) {
                com_selvalia_timesquare_models_realm_artist_ArtistMediaRealmProxy.insert(realm, (com.selvalia.timesquare.models.realm.artist.ArtistMedia) object, cache);
            } else if (clazz.equals(com.selvalia.timesquare.models.realm.artist.ArtistInfo.class)) {
                com_selvalia_timesquare_models_realm_artist_ArtistInfoRealmProxy.insert(realm, (com.selvalia.timesquare.models.realm.artist.ArtistInfo) object, cache);
            } else if (clazz.equals(com.selvalia.timesquare.models.realm.artist.ArtistEventNotification.class)) {
                com_selvalia_timesquare_models_realm_artist_ArtistEventNotificationRealmProxy.insert(realm, (com.selvalia.timesquare.models.realm.artist.ArtistEventNotification) object, cache);
            } else if (clazz.equals(com.selvalia.timesquare.models.realm.artist.ArtistEvent.class)) {
                com_selvalia_timesquare_models_realm_artist_ArtistEventRealmProxy.insert(realm, (com.selvalia.timesquare.models.realm.artist.ArtistEvent) object, cache);
            } else if (clazz.equals(com.selvalia.timesquare.models.realm.artist.Artist.class)) {
                com_selvalia_timesquare_models_realm_artist_ArtistRealmProxy.insert(realm, (com.selvalia.timesquare.models.realm.artist.Artist) object, cache);
            } else if (clazz.equals(com.selvalia.timesquare.models.realm.Modified.class)) {
                com_selvalia_timesquare_models_realm_ModifiedRealmProxy.insert(realm, (com.selvalia.timesquare.models.realm.Modified) object, cache);
            } else if (clazz.equals(com.selvalia.timesquare.models.realm.Favorite.class)) {
                com_selvalia_timesquare_models_realm_FavoriteRealmProxy.insert(realm, (com.selvalia.timesquare.models.realm.Favorite) object, cache);
            } else if (clazz.equals(com.selvalia.timesquare.models.realm.Dashboard.class)) {
                com_selvalia_timesquare_models_realm_DashboardRealmProxy.insert(realm, (com.selvalia.timesquare.models.realm.Dashboard) object, cache);
            } else if (clazz.equals(com.selvalia.timesquare.models.realm.AppInfoPage.class)) {
                com_selvalia_timesquare_models_realm_AppInfoPageRealmProxy.insert(realm, (com.selvalia.timesquare.models.realm.AppInfoPage) object, cache);
            } else {
                // An unregistered first element throws here, before any proxy is called and before
                // the second chain runs, so the remaining elements are never visited.
                throw getMissingProxyClassException(clazz);
            }
            // A one-element collection stops after the first insert; the iterator overload is
            // called only when a second element exists.
            if (iterator.hasNext()) {
                // This chain tests the same clazz in the same order as the chain above. It
                // therefore takes the branch parallel to the one just taken and hands the iterator
                // to the same proxy, now positioned after the first element.
                if (clazz.equals(com.selvalia.timesquare.models.realm.venue.VenueSettings.class)) {
                    // The proxy receives the iterator itself rather than the collection, so
                    // whatever it consumes comes from the cursor this method already advanced past
                    // the first element.
                    com_selvalia_timesquare_models_realm_venue_VenueSettingsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.selvalia.timesquare.models.realm.venue.VenueMedia.class)) {
                    com_selvalia_timesquare_models_realm_venue_VenueMediaRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.selvalia.timesquare.models.realm.venue.VenueInfo.class)) {
                    com_selvalia_timesquare_models_realm_venue_VenueInfoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.selvalia.timesquare.models.realm.venue.VenueEventNotification.class)) {
                    com_selvalia_timesquare_models_realm_venue_VenueEventNotificationRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.selvalia.timesquare.models.realm.venue.VenueEventGenre.class)) {
                    com_selvalia_timesquare_models_realm_venue_VenueEventGenreRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.selvalia.timesquare.models.realm.venue.VenueEvent.class)) {
                    com_selvalia_timesquare_models_realm_venue_VenueEventRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.selvalia.timesquare.models.realm.venue.Venue.class)) {
                    com_selvalia_timesquare_models_realm_venue_VenueRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.selvalia.timesquare.models.realm.venue.DashboardVenue.class)) {
                    com_selvalia_timesquare_models_realm_venue_DashboardVenueRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalStage.class)) {
                    com_selvalia_timesquare_models_realm_festival_FestivalStageRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalSettings.class)) {
                    com_selvalia_timesquare_models_realm_festival_FestivalSettingsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalPartner.class)) {
                    com_selvalia_timesquare_models_realm_festival_FestivalPartnerRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalMedia.class)) {
                    com_selvalia_timesquare_models_realm_festival_FestivalMediaRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalMapItem.class)) {
                    com_selvalia_timesquare_models_realm_festival_FestivalMapItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalInfo.class)) {
                    com_selvalia_timesquare_models_realm_festival_FestivalInfoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalGreenEnvironment.class)) {
                    com_selvalia_timesquare_models_realm_festival_FestivalGreenEnvironmentRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalGigNotification.class)) {
                    com_selvalia_timesquare_models_realm_festival_FestivalGigNotificationRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalGig.class)) {
                    com_selvalia_timesquare_models_realm_festival_FestivalGigRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalDesignFont.class)) {
                    com_selvalia_timesquare_models_realm_festival_FestivalDesignFontRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalDesign.class)) {
                    com_selvalia_timesquare_models_realm_festival_FestivalDesignRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalDay.class)) {
                    com_selvalia_timesquare_models_realm_festival_FestivalDayRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalArtistMember.class)) {
                    com_selvalia_timesquare_models_realm_festival_FestivalArtistMemberRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalArtistCategory.class)) {
                    com_selvalia_timesquare_models_realm_festival_FestivalArtistCategoryRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalArtist.class)) {
                    com_selvalia_timesquare_models_realm_festival_FestivalArtistRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.Festival.class)) {
                    com_selvalia_timesquare_models_realm_festival_FestivalRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.DashboardFestival.class)) {
                    com_selvalia_timesquare_models_realm_festival_DashboardFestivalRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.selvalia.timesquare.models.realm.artist.DashboardArtist.class)) {
                    com_selvalia_timesquare_models_realm_artist_DashboardArtistRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.selvalia.timesquare.models.realm.artist.ArtistShopItem.class)) {
                    com_selvalia_timesquare_models_realm_artist_ArtistShopItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.selvalia.timesquare.models.realm.artist.ArtistSettings.class)) {
                    com_selvalia_timesquare_models_realm_artist_ArtistSettingsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.selvalia.timesquare.models.realm.artist.ArtistMedia.class)) {
                    com_selvalia_timesquare_models_realm_artist_ArtistMediaRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.selvalia.timesquare.models.realm.artist.ArtistInfo.class)) {
                    com_selvalia_timesquare_models_realm_artist_ArtistInfoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.selvalia.timesquare.models.realm.artist.ArtistEventNotification.class)) {
                    com_selvalia_timesquare_models_realm_artist_ArtistEventNotificationRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.selvalia.timesquare.models.realm.artist.ArtistEvent.class)) {
                    com_selvalia_timesquare_models_realm_artist_ArtistEventRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.selvalia.timesquare.models.realm.artist.Artist.class)) {
                    com_selvalia_timesquare_models_realm_artist_ArtistRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.selvalia.timesquare.models.realm.Modified.class)) {
                    com_selvalia_timesquare_models_realm_ModifiedRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.selvalia.timesquare.models.realm.Favorite.class)) {
                    com_selvalia_timesquare_models_realm_FavoriteRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.selvalia.timesquare.models.realm.Dashboard.class)) {
                    com_selvalia_timesquare_models_realm_DashboardRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.selvalia.timesquare.models.realm.AppInfoPage.class)) {
                    com_selvalia_timesquare_models_realm_AppInfoPageRealmProxy.insert(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Single-object counterpart to the bulk insertOrUpdate. Class resolution is the same as in
     * insert, but each branch calls the proxy's insertOrUpdate, and its long result is returned
     * unchanged.
     */
    @Override
    public long insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (obj instanceof RealmObjectProxy) ? (Class<RealmModel>) obj.getClass().getSuperclass() : (Class<RealmModel>) obj.getClass();

        // There is no checkClass here: a proxy resolves to its model through getSuperclass, and
        // any other object is taken as its own class.
        if (clazz.equals(com.selvalia.timesquare.models.realm.venue.VenueSettings.class)) {
            // cache maps source objects to longs, as in insert; this method forwards it without
            // reading it.
            return com_selvalia_timesquare_models_realm_venue_VenueSettingsRealmProxy.insertOrUpdate(realm, (com.selvalia.timesquare.models.realm.venue.VenueSettings) obj, cache);
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.venue.VenueMedia.class)) {
            return com_selvalia_timesquare_models_realm_venue_VenueMediaRealmProxy.insertOrUpdate(realm, (com.selvalia.timesquare.models.realm.venue.VenueMedia) obj, cache);
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.venue.VenueInfo.class)) {
            return com_selvalia_timesquare_models_realm_venue_VenueInfoRealmProxy.insertOrUpdate(realm, (com.selvalia.timesquare.models.realm.venue.VenueInfo) obj, cache);
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.venue.VenueEventNotification.class)) {
            return com_selvalia_timesquare_models_realm_venue_VenueEventNotificationRealmProxy.insertOrUpdate(realm, (com.selvalia.timesquare.models.realm.venue.VenueEventNotification) obj, cache);
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.venue.VenueEventGenre.class)) {
            return com_selvalia_timesquare_models_realm_venue_VenueEventGenreRealmProxy.insertOrUpdate(realm, (com.selvalia.timesquare.models.realm.venue.VenueEventGenre) obj, cache);
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.venue.VenueEvent.class)) {
            return com_selvalia_timesquare_models_realm_venue_VenueEventRealmProxy.insertOrUpdate(realm, (com.selvalia.timesquare.models.realm.venue.VenueEvent) obj, cache);
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.venue.Venue.class)) {
            return com_selvalia_timesquare_models_realm_venue_VenueRealmProxy.insertOrUpdate(realm, (com.selvalia.timesquare.models.realm.venue.Venue) obj, cache);
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.venue.DashboardVenue.class)) {
            return com_selvalia_timesquare_models_realm_venue_DashboardVenueRealmProxy.insertOrUpdate(realm, (com.selvalia.timesquare.models.realm.venue.DashboardVenue) obj, cache);
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalStage.class)) {
            return com_selvalia_timesquare_models_realm_festival_FestivalStageRealmProxy.insertOrUpdate(realm, (com.selvalia.timesquare.models.realm.festival.FestivalStage) obj, cache);
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalSettings.class)) {
            return com_selvalia_timesquare_models_realm_festival_FestivalSettingsRealmProxy.insertOrUpdate(realm, (com.selvalia.timesquare.models.realm.festival.FestivalSettings) obj, cache);
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalPartner.class)) {
            return com_selvalia_timesquare_models_realm_festival_FestivalPartnerRealmProxy.insertOrUpdate(realm, (com.selvalia.timesquare.models.realm.festival.FestivalPartner) obj, cache);
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalMedia.class)) {
            return com_selvalia_timesquare_models_realm_festival_FestivalMediaRealmProxy.insertOrUpdate(realm, (com.selvalia.timesquare.models.realm.festival.FestivalMedia) obj, cache);
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalMapItem.class)) {
            return com_selvalia_timesquare_models_realm_festival_FestivalMapItemRealmProxy.insertOrUpdate(realm, (com.selvalia.timesquare.models.realm.festival.FestivalMapItem) obj, cache);
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalInfo.class)) {
            return com_selvalia_timesquare_models_realm_festival_FestivalInfoRealmProxy.insertOrUpdate(realm, (com.selvalia.timesquare.models.realm.festival.FestivalInfo) obj, cache);
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalGreenEnvironment.class)) {
            return com_selvalia_timesquare_models_realm_festival_FestivalGreenEnvironmentRealmProxy.insertOrUpdate(realm, (com.selvalia.timesquare.models.realm.festival.FestivalGreenEnvironment) obj, cache);
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalGigNotification.class)) {
            return com_selvalia_timesquare_models_realm_festival_FestivalGigNotificationRealmProxy.insertOrUpdate(realm, (com.selvalia.timesquare.models.realm.festival.FestivalGigNotification) obj, cache);
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalGig.class)) {
            return com_selvalia_timesquare_models_realm_festival_FestivalGigRealmProxy.insertOrUpdate(realm, (com.selvalia.timesquare.models.realm.festival.FestivalGig) obj, cache);
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalDesignFont.class)) {
            return com_selvalia_timesquare_models_realm_festival_FestivalDesignFontRealmProxy.insertOrUpdate(realm, (com.selvalia.timesquare.models.realm.festival.FestivalDesignFont) obj, cache);
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalDesign.class)) {
            return com_selvalia_timesquare_models_realm_festival_FestivalDesignRealmProxy.insertOrUpdate(realm, (com.selvalia.timesquare.models.realm.festival.FestivalDesign) obj, cache);
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalDay.class)) {
            return com_selvalia_timesquare_models_realm_festival_FestivalDayRealmProxy.insertOrUpdate(realm, (com.selvalia.timesquare.models.realm.festival.FestivalDay) obj, cache);
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalArtistMember.class)) {
            return com_selvalia_timesquare_models_realm_festival_FestivalArtistMemberRealmProxy.insertOrUpdate(realm, (com.selvalia.timesquare.models.realm.festival.FestivalArtistMember) obj, cache);
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalArtistCategory.class)) {
            return com_selvalia_timesquare_models_realm_festival_FestivalArtistCategoryRealmProxy.insertOrUpdate(realm, (com.selvalia.timesquare.models.realm.festival.FestivalArtistCategory) obj, cache);
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalArtist.class)) {
            return com_selvalia_timesquare_models_realm_festival_FestivalArtistRealmProxy.insertOrUpdate(realm, (com.selvalia.timesquare.models.realm.festival.FestivalArtist) obj, cache);
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.Festival.class)) {
            return com_selvalia_timesquare_models_realm_festival_FestivalRealmProxy.insertOrUpdate(realm, (com.selvalia.timesquare.models.realm.festival.Festival) obj, cache);
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.DashboardFestival.class)) {
            return com_selvalia_timesquare_models_realm_festival_DashboardFestivalRealmProxy.insertOrUpdate(realm, (com.selvalia.timesquare.models.realm.festival.DashboardFestival) obj, cache);
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.artist.DashboardArtist.class)) {
            return com_selvalia_timesquare_models_realm_artist_DashboardArtistRealmProxy.insertOrUpdate(realm, (com.selvalia.timesquare.models.realm.artist.DashboardArtist) obj, cache);
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.artist.ArtistShopItem.class)) {
            return com_selvalia_timesquare_models_realm_artist_ArtistShopItemRealmProxy.insertOrUpdate(realm, (com.selvalia.timesquare.models.realm.artist.ArtistShopItem) obj, cache);
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.artist.ArtistSettings.class)) {
            return com_selvalia_timesquare_models_realm_artist_ArtistSettingsRealmProxy.insertOrUpdate(realm, (com.selvalia.timesquare.models.realm.artist.ArtistSettings) obj, cache);
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.artist.ArtistMedia.class)) {
            return com_selvalia_timesquare_models_realm_artist_ArtistMediaRealmProxy.insertOrUpdate(realm, (com.selvalia.timesquare.models.realm.artist.ArtistMedia) obj, cache);
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.artist.ArtistInfo.class)) {
            return com_selvalia_timesquare_models_realm_artist_ArtistInfoRealmProxy.insertOrUpdate(realm, (com.selvalia.timesquare.models.realm.artist.ArtistInfo) obj, cache);
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.artist.ArtistEventNotification.class)) {
            return com_selvalia_timesquare_models_realm_artist_ArtistEventNotificationRealmProxy.insertOrUpdate(realm, (com.selvalia.timesquare.models.realm.artist.ArtistEventNotification) obj, cache);
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.artist.ArtistEvent.class)) {
            return com_selvalia_timesquare_models_realm_artist_ArtistEventRealmProxy.insertOrUpdate(realm, (com.selvalia.timesquare.models.realm.artist.ArtistEvent) obj, cache);
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.artist.Artist.class)) {
            return com_selvalia_timesquare_models_realm_artist_ArtistRealmProxy.insertOrUpdate(realm, (com.selvalia.timesquare.models.realm.artist.Artist) obj, cache);
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.Modified.class)) {
            return com_selvalia_timesquare_models_realm_ModifiedRealmProxy.insertOrUpdate(realm, (com.selvalia.timesquare.models.realm.Modified) obj, cache);
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.Favorite.class)) {
            // Favorite is routed like the keyed classes. This method never consults
            // hasPrimaryKeyImpl, so it treats Favorite and Dashboard no differently from the other
            // 35.
            return com_selvalia_timesquare_models_realm_FavoriteRealmProxy.insertOrUpdate(realm, (com.selvalia.timesquare.models.realm.Favorite) obj, cache);
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.Dashboard.class)) {
            return com_selvalia_timesquare_models_realm_DashboardRealmProxy.insertOrUpdate(realm, (com.selvalia.timesquare.models.realm.Dashboard) obj, cache);
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.AppInfoPage.class)) {
            return com_selvalia_timesquare_models_realm_AppInfoPageRealmProxy.insertOrUpdate(realm, (com.selvalia.timesquare.models.realm.AppInfoPage) obj, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Bulk form of insertOrUpdate, built exactly like the bulk insert. The first element picks the
     * proxy and is handled alone, then the same proxy's iterator overload gets the rest, and all
     * calls share one cache.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        // Shared iterator: after next() below takes the first element, the proxy's iterator
        // overload sees only what is left.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // Stays null when the collection is empty; read only inside the if.
        RealmModel object = null;
        // Same sizing rule as the bulk insert cache: capacity equals the element count, so for 100
        // objects the table has 128 buckets and resizes after 96 entries.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // An empty collection leaves this method at once, with nothing written and no exception.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (object instanceof RealmObjectProxy) ? (Class<RealmModel>) object.getClass().getSuperclass() : (Class<RealmModel>) object.getClass();

            // This first chain handles only the first element and drops its long result.
            if (clazz.equals(com.selvalia.timesquare.models.realm.venue.VenueSettings.class)) {
                com_selvalia_timesquare_models_realm_venue_VenueSettingsRealmProxy.insertOrUpdate(realm, (com.selvalia.timesquare.models.realm.venue.VenueSettings) object, cache);
            } else if (clazz.equals(com.selvalia.timesquare.models.realm.venue.VenueMedia.class)) {
                com_selvalia_timesquare_models_realm_venue_VenueMediaRealmProxy.insertOrUpdate(realm, (com.selvalia.timesquare.models.realm.venue.VenueMedia) object, cache);
            } else if (clazz.equals(com.selvalia.timesquare.models.realm.venue.VenueInfo.class)) {
                com_selvalia_timesquare_models_realm_venue_VenueInfoRealmProxy.insertOrUpdate(realm, (com.selvalia.timesquare.models.realm.venue.VenueInfo) object, cache);
            } else if (clazz.equals(com.selvalia.timesquare.models.realm.venue.VenueEventNotification.class)) {
                com_selvalia_timesquare_models_realm_venue_VenueEventNotificationRealmProxy.insertOrUpdate(realm, (com.selvalia.timesquare.models.realm.venue.VenueEventNotification) object, cache);
            } else if (clazz.equals(com.selvalia.timesquare.models.realm.venue.VenueEventGenre.class)) {
                com_selvalia_timesquare_models_realm_venue_VenueEventGenreRealmProxy.insertOrUpdate(realm, (com.selvalia.timesquare.models.realm.venue.VenueEventGenre) object, cache);
            } else if (clazz.equals(com.selvalia.timesquare.models.realm.venue.VenueEvent.class)) {
                com_selvalia_timesquare_models_realm_venue_VenueEventRealmProxy.insertOrUpdate(realm, (com.selvalia.timesquare.models.realm.venue.VenueEvent) object, cache);
            } else if (clazz.equals(com.selvalia.timesquare.models.realm.venue.Venue.class)) {
                com_selvalia_timesquare_models_realm_venue_VenueRealmProxy.insertOrUpdate(realm, (com.selvalia.timesquare.models.realm.venue.Venue) object, cache);
            } else if (clazz.equals(com.selvalia.timesquare.models.realm.venue.DashboardVenue.class)) {
                com_selvalia_timesquare_models_realm_venue_DashboardVenueRealmProxy.insertOrUpdate(realm, (com.selvalia.timesquare.models.realm.venue.DashboardVenue) object, cache);
            } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalStage.class)) {
                com_selvalia_timesquare_models_realm_festival_FestivalStageRealmProxy.insertOrUpdate(realm, (com.selvalia.timesquare.models.realm.festival.FestivalStage) object, cache);
            } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalSettings.class)) {
                com_selvalia_timesquare_models_realm_festival_FestivalSettingsRealmProxy.insertOrUpdate(realm, (com.selvalia.timesquare.models.realm.festival.FestivalSettings) object, cache);
            } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalPartner.class)) {
                com_selvalia_timesquare_models_realm_festival_FestivalPartnerRealmProxy.insertOrUpdate(realm, (com.selvalia.timesquare.models.realm.festival.FestivalPartner) object, cache);
            } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalMedia.class)) {
                com_selvalia_timesquare_models_realm_festival_FestivalMediaRealmProxy.insertOrUpdate(realm, (com.selvalia.timesquare.models.realm.festival.FestivalMedia) object, cache);
            } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalMapItem.class)) {
                com_selvalia_timesquare_models_realm_festival_FestivalMapItemRealmProxy.insertOrUpdate(realm, (com.selvalia.timesquare.models.realm.festival.FestivalMapItem) object, cache);
            } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalInfo.class)) {
                com_selvalia_timesquare_models_realm_festival_FestivalInfoRealmProxy.insertOrUpdate(realm, (com.selvalia.timesquare.models.realm.festival.FestivalInfo) object, cache);
            } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalGreenEnvironment.class)) {
                com_selvalia_timesquare_models_realm_festival_FestivalGreenEnvironmentRealmProxy.insertOrUpdate(realm, (com.selvalia.timesquare.models.realm.festival.FestivalGreenEnvironment) object, cache);
            } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalGigNotification.class)) {
                com_selvalia_timesquare_models_realm_festival_FestivalGigNotificationRealmProxy.insertOrUpdate(realm, (com.selvalia.timesquare.models.realm.festival.FestivalGigNotification) object, cache);
            } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalGig.class)) {
                com_selvalia_timesquare_models_realm_festival_FestivalGigRealmProxy.insertOrUpdate(realm, (com.selvalia.timesquare.models.realm.festival.FestivalGig) object, cache);
            } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalDesignFont.class)) {
                com_selvalia_timesquare_models_realm_festival_FestivalDesignFontRealmProxy.insertOrUpdate(realm, (com.selvalia.timesquare.models.realm.festival.FestivalDesignFont) object, cache);
            } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalDesign.class)) {
                com_selvalia_timesquare_models_realm_festival_FestivalDesignRealmProxy.insertOrUpdate(realm, (com.selvalia.timesquare.models.realm.festival.FestivalDesign) object, cache);
            } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalDay.class)) {
                com_selvalia_timesquare_models_realm_festival_FestivalDayRealmProxy.insertOrUpdate(realm, (com.selvalia.timesquare.models.realm.festival.FestivalDay) object, cache);
            } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalArtistMember.class)) {
                com_selvalia_timesquare_models_realm_festival_FestivalArtistMemberRealmProxy.insertOrUpdate(realm, (com.selvalia.timesquare.models.realm.festival.FestivalArtistMember) object, cache);
            } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalArtistCategory.class)) {
                com_selvalia_timesquare_models_realm_festival_FestivalArtistCategoryRealmProxy.insertOrUpdate(realm, (com.selvalia.timesquare.models.realm.festival.FestivalArtistCategory) object, cache);
            } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalArtist.class)) {
                com_selvalia_timesquare_models_realm_festival_FestivalArtistRealmProxy.insertOrUpdate(realm, (com.selvalia.timesquare.models.realm.festival.FestivalArtist) object, cache);
            } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.Festival.class)) {
                com_selvalia_timesquare_models_realm_festival_FestivalRealmProxy.insertOrUpdate(realm, (com.selvalia.timesquare.models.realm.festival.Festival) object, cache);
            } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.DashboardFestival.class)) {
                com_selvalia_timesquare_models_realm_festival_DashboardFestivalRealmProxy.insertOrUpdate(realm, (com.selvalia.timesquare.models.realm.festival.DashboardFestival) object, cache);
            } else if (clazz.equals(com.selvalia.timesquare.models.realm.artist.DashboardArtist.class)) {
                com_selvalia_timesquare_models_realm_artist_DashboardArtistRealmProxy.insertOrUpdate(realm, (com.selvalia.timesquare.models.realm.artist.DashboardArtist) object, cache);
            } else if (clazz.equals(com.selvalia.timesquare.models.realm.artist.ArtistShopItem.class)) {
                com_selvalia_timesquare_models_realm_artist_ArtistShopItemRealmProxy.insertOrUpdate(realm, (com.selvalia.timesquare.models.realm.artist.ArtistShopItem) object, cache);
            } else if (clazz.equals(com.selvalia.timesquare.models.realm.artist.ArtistSettings.class)) {
                com_selvalia_timesquare_models_realm_artist_ArtistSettingsRealmProxy.insertOrUpdate(realm, (com.selvalia.timesquare.models.realm.artist.ArtistSettings) object, cache);
            } else if (clazz.equals(com.selvalia.timesquare.models.realm.artist.ArtistMedia.class)) {
                com_selvalia_timesquare_models_realm_artist_ArtistMediaRealmProxy.insertOrUpdate(realm, (com.selvalia.timesquare.models.realm.artist.ArtistMedia) object, cache);
            } else if (clazz.equals(com.selvalia.timesquare.models.realm.artist.ArtistInfo.class)) {
                com_selvalia_timesquare_models_realm_artist_ArtistInfoRealmProxy.insertOrUpdate(realm, (com.selvalia.timesquare.models.realm.artist.ArtistInfo) object, cache);
            } else if (clazz.equals(com.selvalia.timesquare.models.realm.artist.ArtistEventNotification.class)) {
                com_selvalia_timesquare_models_realm_artist_ArtistEventNotificationRealmProxy.insertOrUpdate(realm, (com.selvalia.timesquare.models.realm.artist.ArtistEventNotification) object, cache);
            } else if (clazz.equals(com.selvalia.timesquare.models.realm.artist.ArtistEvent.class)) {
                com_selvalia_timesquare_models_realm_artist_ArtistEventRealmProxy.insertOrUpdate(realm, (com.selvalia.timesquare.models.realm.artist.ArtistEvent) object, cache);
            } else if (clazz.equals(com.selvalia.timesquare.models.realm.artist.Artist.class)) {
                com_selvalia_timesquare_models_realm_artist_ArtistRealmProxy.insertOrUpdate(realm, (com.selvalia.timesquare.models.realm.artist.Artist) object, cache);
            } else if (clazz.equals(com.selvalia.timesquare.models.realm.Modified.class)) {
                com_selvalia_timesquare_models_realm_ModifiedRealmProxy.insertOrUpdate(realm, (com.selvalia.timesquare.models.realm.Modified) object, cache);
            } else if (clazz.equals(com.selvalia.timesquare.models.realm.Favorite.class)) {
                com_selvalia_timesquare_models_realm_FavoriteRealmProxy.insertOrUpdate(realm, (com.selvalia.timesquare.models.realm.Favorite) object, cache);
            } else if (clazz.equals(com.selvalia.timesquare.models.realm.Dashboard.class)) {
                com_selvalia_timesquare_models_realm_DashboardRealmProxy.insertOrUpdate(realm, (com.selvalia.timesquare.models.realm.Dashboard) object, cache);
            } else if (clazz.equals(com.selvalia.timesquare.models.realm.AppInfoPage.class)) {
                com_selvalia_timesquare_models_realm_AppInfoPageRealmProxy.insertOrUpdate(realm, (com.selvalia.timesquare.models.realm.AppInfoPage) object, cache);
            } else {
                // An unregistered first element stops the whole call here; no later element is
                // visited.
                throw getMissingProxyClassException(clazz);
            }
            // Only a second element triggers the iterator overload; a one-element collection ends
            // after the call above.
            if (iterator.hasNext()) {
                // This chain tests the same clazz as the first one, so it reaches the matching
                // branch. Every later element goes to that proxy without this method checking its
                // own class.
                if (clazz.equals(com.selvalia.timesquare.models.realm.venue.VenueSettings.class)) {
                    com_selvalia_timesquare_models_realm_venue_VenueSettingsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.selvalia.timesquare.models.realm.venue.VenueMedia.class)) {
                    com_selvalia_timesquare_models_realm_venue_VenueMediaRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.selvalia.timesquare.models.realm.venue.VenueInfo.class)) {
                    com_selvalia_timesquare_models_realm_venue_VenueInfoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.selvalia.timesquare.models.realm.venue.VenueEventNotification.class)) {
                    com_selvalia_timesquare_models_realm_venue_VenueEventNotificationRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.selvalia.timesquare.models.realm.venue.VenueEventGenre.class)) {
                    com_selvalia_timesquare_models_realm_venue_VenueEventGenreRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.selvalia.timesquare.models.realm.venue.VenueEvent.class)) {
                    com_selvalia_timesquare_models_realm_venue_VenueEventRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.selvalia.timesquare.models.realm.venue.Venue.class)) {
                    com_selvalia_timesquare_models_realm_venue_VenueRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.selvalia.timesquare.models.realm.venue.DashboardVenue.class)) {
                    com_selvalia_timesquare_models_realm_venue_DashboardVenueRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalStage.class)) {
                    com_selvalia_timesquare_models_realm_festival_FestivalStageRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalSettings.class)) {
                    com_selvalia_timesquare_models_realm_festival_FestivalSettingsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalPartner.class)) {
                    com_selvalia_timesquare_models_realm_festival_FestivalPartnerRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalMedia.class)) {
                    com_selvalia_timesquare_models_realm_festival_FestivalMediaRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalMapItem.class)) {
                    com_selvalia_timesquare_models_realm_festival_FestivalMapItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalInfo.class)) {
                    com_selvalia_timesquare_models_realm_festival_FestivalInfoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalGreenEnvironment.class)) {
                    com_selvalia_timesquare_models_realm_festival_FestivalGreenEnvironmentRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalGigNotification.class)) {
                    com_selvalia_timesquare_models_realm_festival_FestivalGigNotificationRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalGig.class)) {
                    com_selvalia_timesquare_models_realm_festival_FestivalGigRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalDesignFont.class)) {
                    com_selvalia_timesquare_models_realm_festival_FestivalDesignFontRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalDesign.class)) {
                    com_selvalia_timesquare_models_realm_festival_FestivalDesignRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalDay.class)) {
                    com_selvalia_timesquare_models_realm_festival_FestivalDayRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalArtistMember.class)) {
                    com_selvalia_timesquare_models_realm_festival_FestivalArtistMemberRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalArtistCategory.class)) {
                    com_selvalia_timesquare_models_realm_festival_FestivalArtistCategoryRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalArtist.class)) {
                    com_selvalia_timesquare_models_realm_festival_FestivalArtistRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.Festival.class)) {
                    com_selvalia_timesquare_models_realm_festival_FestivalRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.DashboardFestival.class)) {
                    com_selvalia_timesquare_models_realm_festival_DashboardFestivalRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.selvalia.timesquare.models.realm.artist.DashboardArtist.class)) {
                    com_selvalia_timesquare_models_realm_artist_DashboardArtistRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.selvalia.timesquare.models.realm.artist.ArtistShopItem.class)) {
                    com_selvalia_timesquare_models_realm_artist_ArtistShopItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.selvalia.timesquare.models.realm.artist.ArtistSettings.class)) {
                    com_selvalia_timesquare_models_realm_artist_ArtistSettingsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.selvalia.timesquare.models.realm.artist.ArtistMedia.class)) {
                    com_selvalia_timesquare_models_realm_artist_ArtistMediaRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.selvalia.timesquare.models.realm.artist.ArtistInfo.class)) {
                    com_selvalia_timesquare_models_realm_artist_ArtistInfoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.selvalia.timesquare.models.realm.artist.ArtistEventNotification.class)) {
                    com_selvalia_timesquare_models_realm_artist_ArtistEventNotificationRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.selvalia.timesquare.models.realm.artist.ArtistEvent.class)) {
                    com_selvalia_timesquare_models_realm_artist_ArtistEventRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.selvalia.timesquare.models.realm.artist.Artist.class)) {
                    com_selvalia_timesquare_models_realm_artist_ArtistRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.selvalia.timesquare.models.realm.Modified.class)) {
                    com_selvalia_timesquare_models_realm_ModifiedRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.selvalia.timesquare.models.realm.Favorite.class)) {
                    com_selvalia_timesquare_models_realm_FavoriteRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.selvalia.timesquare.models.realm.Dashboard.class)) {
                    com_selvalia_timesquare_models_realm_DashboardRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.selvalia.timesquare.models.realm.AppInfoPage.class)) {
                    com_selvalia_timesquare_models_realm_AppInfoPageRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Creates or updates an object from an org.json JSONObject through the matching proxy,
     * forwarding update as given. A JSONException raised by the proxy propagates to the caller.
     * The class comes from the caller rather than from an object, so a proxy class passed as clazz
     * fails every equals test.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update) throws JSONException {
        // Inherited validation runs before the chain, as in createColumnInfo, so a rejected class
        // never reaches a proxy and the JSON is never read.
        checkClass(clazz);

        // For example, clazz = Artist.class fails the first 32 tests and matches the 33rd, and the
        // proxy's result is returned typed as Artist through clazz.cast.
        if (clazz.equals(com.selvalia.timesquare.models.realm.venue.VenueSettings.class)) {
            // clazz.cast returns the proxy's result as E and would throw ClassCastException if the
            // result were not an instance of the requested class.
            return clazz.cast(com_selvalia_timesquare_models_realm_venue_VenueSettingsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.venue.VenueMedia.class)) {
            return clazz.cast(com_selvalia_timesquare_models_realm_venue_VenueMediaRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.venue.VenueInfo.class)) {
            return clazz.cast(com_selvalia_timesquare_models_realm_venue_VenueInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.venue.VenueEventNotification.class)) {
            return clazz.cast(com_selvalia_timesquare_models_realm_venue_VenueEventNotificationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.venue.VenueEventGenre.class)) {
            return clazz.cast(com_selvalia_timesquare_models_realm_venue_VenueEventGenreRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.venue.VenueEvent.class)) {
            return clazz.cast(com_selvalia_timesquare_models_realm_venue_VenueEventRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.venue.Venue.class)) {
            return clazz.cast(com_selvalia_timesquare_models_realm_venue_VenueRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.venue.DashboardVenue.class)) {
            return clazz.cast(com_selvalia_timesquare_models_realm_venue_DashboardVenueRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalStage.class)) {
            return clazz.cast(com_selvalia_timesquare_models_realm_festival_FestivalStageRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalSettings.class)) {
            return clazz.cast(com_selvalia_timesquare_models_realm_festival_FestivalSettingsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalPartner.class)) {
            return clazz.cast(com_selvalia_timesquare_models_realm_festival_FestivalPartnerRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalMedia.class)) {
            return clazz.cast(com_selvalia_timesquare_models_realm_festival_FestivalMediaRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalMapItem.class)) {
            return clazz.cast(com_selvalia_timesquare_models_realm_festival_FestivalMapItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalInfo.class)) {
            return clazz.cast(com_selvalia_timesquare_models_realm_festival_FestivalInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalGreenEnvironment.class)) {
            return clazz.cast(com_selvalia_timesquare_models_realm_festival_FestivalGreenEnvironmentRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalGigNotification.class)) {
            return clazz.cast(com_selvalia_timesquare_models_realm_festival_FestivalGigNotificationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalGig.class)) {
            return clazz.cast(com_selvalia_timesquare_models_realm_festival_FestivalGigRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalDesignFont.class)) {
            return clazz.cast(com_selvalia_timesquare_models_realm_festival_FestivalDesignFontRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalDesign.class)) {
            return clazz.cast(com_selvalia_timesquare_models_realm_festival_FestivalDesignRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalDay.class)) {
            return clazz.cast(com_selvalia_timesquare_models_realm_festival_FestivalDayRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalArtistMember.class)) {
            return clazz.cast(com_selvalia_timesquare_models_realm_festival_FestivalArtistMemberRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalArtistCategory.class)) {
            return clazz.cast(com_selvalia_timesquare_models_realm_festival_FestivalArtistCategoryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalArtist.class)) {
            return clazz.cast(com_selvalia_timesquare_models_realm_festival_FestivalArtistRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.Festival.class)) {
            return clazz.cast(com_selvalia_timesquare_models_realm_festival_FestivalRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.DashboardFestival.class)) {
            return clazz.cast(com_selvalia_timesquare_models_realm_festival_DashboardFestivalRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.artist.DashboardArtist.class)) {
            return clazz.cast(com_selvalia_timesquare_models_realm_artist_DashboardArtistRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.artist.ArtistShopItem.class)) {
            return clazz.cast(com_selvalia_timesquare_models_realm_artist_ArtistShopItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.artist.ArtistSettings.class)) {
            return clazz.cast(com_selvalia_timesquare_models_realm_artist_ArtistSettingsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.artist.ArtistMedia.class)) {
            return clazz.cast(com_selvalia_timesquare_models_realm_artist_ArtistMediaRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.artist.ArtistInfo.class)) {
            return clazz.cast(com_selvalia_timesquare_models_realm_artist_ArtistInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.artist.ArtistEventNotification.class)) {
            return clazz.cast(com_selvalia_timesquare_models_realm_artist_ArtistEventNotificationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.artist.ArtistEvent.class)) {
            return clazz.cast(com_selvalia_timesquare_models_realm_artist_ArtistEventRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.artist.Artist.class)) {
            return clazz.cast(com_selvalia_timesquare_models_realm_artist_ArtistRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.Modified.class)) {
            return clazz.cast(com_selvalia_timesquare_models_realm_ModifiedRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.Favorite.class)) {
            return clazz.cast(com_selvalia_timesquare_models_realm_FavoriteRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.Dashboard.class)) {
            return clazz.cast(com_selvalia_timesquare_models_realm_DashboardRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.AppInfoPage.class)) {
            return clazz.cast(com_selvalia_timesquare_models_realm_AppInfoPageRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            // Reached for a class that passes validation but has no proxy branch here; the JSON
            // object is not read in that case.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Reads one object from an android.util.JsonReader through the matching proxy. The reader is
     * passed by reference, so whatever the proxy reads also advances the caller's reader. An
     * IOException from reading propagates to the caller.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader) throws IOException {
        // Validation happens before anything is read, so a rejected class leaves the reader where
        // it was.
        checkClass(clazz);

        // Unlike createOrUpdateUsingJsonObject, this method has no update switch; each proxy is
        // asked only to create.
        if (clazz.equals(com.selvalia.timesquare.models.realm.venue.VenueSettings.class)) {
            // The returned object comes straight from the proxy and is only retyped through
            // clazz.cast; no further check follows the read.
            return clazz.cast(com_selvalia_timesquare_models_realm_venue_VenueSettingsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.venue.VenueMedia.class)) {
            return clazz.cast(com_selvalia_timesquare_models_realm_venue_VenueMediaRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.venue.VenueInfo.class)) {
            return clazz.cast(com_selvalia_timesquare_models_realm_venue_VenueInfoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.venue.VenueEventNotification.class)) {
            return clazz.cast(com_selvalia_timesquare_models_realm_venue_VenueEventNotificationRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.venue.VenueEventGenre.class)) {
            return clazz.cast(com_selvalia_timesquare_models_realm_venue_VenueEventGenreRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.venue.VenueEvent.class)) {
            return clazz.cast(com_selvalia_timesquare_models_realm_venue_VenueEventRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.venue.Venue.class)) {
            return clazz.cast(com_selvalia_timesquare_models_realm_venue_VenueRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.venue.DashboardVenue.class)) {
            return clazz.cast(com_selvalia_timesquare_models_realm_venue_DashboardVenueRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalStage.class)) {
            return clazz.cast(com_selvalia_timesquare_models_realm_festival_FestivalStageRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalSettings.class)) {
            return clazz.cast(com_selvalia_timesquare_models_realm_festival_FestivalSettingsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalPartner.class)) {
            return clazz.cast(com_selvalia_timesquare_models_realm_festival_FestivalPartnerRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalMedia.class)) {
            return clazz.cast(com_selvalia_timesquare_models_realm_festival_FestivalMediaRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalMapItem.class)) {
            return clazz.cast(com_selvalia_timesquare_models_realm_festival_FestivalMapItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalInfo.class)) {
            return clazz.cast(com_selvalia_timesquare_models_realm_festival_FestivalInfoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalGreenEnvironment.class)) {
            return clazz.cast(com_selvalia_timesquare_models_realm_festival_FestivalGreenEnvironmentRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalGigNotification.class)) {
            return clazz.cast(com_selvalia_timesquare_models_realm_festival_FestivalGigNotificationRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalGig.class)) {
            return clazz.cast(com_selvalia_timesquare_models_realm_festival_FestivalGigRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalDesignFont.class)) {
            return clazz.cast(com_selvalia_timesquare_models_realm_festival_FestivalDesignFontRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalDesign.class)) {
            return clazz.cast(com_selvalia_timesquare_models_realm_festival_FestivalDesignRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalDay.class)) {
            return clazz.cast(com_selvalia_timesquare_models_realm_festival_FestivalDayRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalArtistMember.class)) {
            return clazz.cast(com_selvalia_timesquare_models_realm_festival_FestivalArtistMemberRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalArtistCategory.class)) {
            return clazz.cast(com_selvalia_timesquare_models_realm_festival_FestivalArtistCategoryRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalArtist.class)) {
            return clazz.cast(com_selvalia_timesquare_models_realm_festival_FestivalArtistRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.Festival.class)) {
            return clazz.cast(com_selvalia_timesquare_models_realm_festival_FestivalRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.DashboardFestival.class)) {
            return clazz.cast(com_selvalia_timesquare_models_realm_festival_DashboardFestivalRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.artist.DashboardArtist.class)) {
            return clazz.cast(com_selvalia_timesquare_models_realm_artist_DashboardArtistRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.artist.ArtistShopItem.class)) {
            return clazz.cast(com_selvalia_timesquare_models_realm_artist_ArtistShopItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.artist.ArtistSettings.class)) {
            return clazz.cast(com_selvalia_timesquare_models_realm_artist_ArtistSettingsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.artist.ArtistMedia.class)) {
            return clazz.cast(com_selvalia_timesquare_models_realm_artist_ArtistMediaRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.artist.ArtistInfo.class)) {
            return clazz.cast(com_selvalia_timesquare_models_realm_artist_ArtistInfoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.artist.ArtistEventNotification.class)) {
            return clazz.cast(com_selvalia_timesquare_models_realm_artist_ArtistEventNotificationRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.artist.ArtistEvent.class)) {
            return clazz.cast(com_selvalia_timesquare_models_realm_artist_ArtistEventRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.artist.Artist.class)) {
            return clazz.cast(com_selvalia_timesquare_models_realm_artist_ArtistRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.Modified.class)) {
            return clazz.cast(com_selvalia_timesquare_models_realm_ModifiedRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.Favorite.class)) {
            return clazz.cast(com_selvalia_timesquare_models_realm_FavoriteRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.Dashboard.class)) {
            return clazz.cast(com_selvalia_timesquare_models_realm_DashboardRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.AppInfoPage.class)) {
            return clazz.cast(com_selvalia_timesquare_models_realm_AppInfoPageRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            // An unknown class throws here, and this method has not touched the reader.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Builds an unmanaged copy of realmObject through its proxy, passing 0 as the starting depth
     * along with the caller's maxDepth. The cache maps source objects to CacheData entries and is
     * forwarded untouched.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // realmObject is a managed proxy, so its superclass is the model class
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        // Unlike copyOrUpdate, there is no instanceof test; the superclass is always taken. An
        // unmanaged model instance therefore resolves to whatever its class extends and, unless
        // that is itself a listed model, reaches the missing-proxy exception.
        if (clazz.equals(com.selvalia.timesquare.models.realm.venue.VenueSettings.class)) {
            // The literal 0 is the depth given for this root object; only maxDepth comes from the
            // caller.
            return clazz.cast(com_selvalia_timesquare_models_realm_venue_VenueSettingsRealmProxy.createDetachedCopy((com.selvalia.timesquare.models.realm.venue.VenueSettings) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.venue.VenueMedia.class)) {
            return clazz.cast(com_selvalia_timesquare_models_realm_venue_VenueMediaRealmProxy.createDetachedCopy((com.selvalia.timesquare.models.realm.venue.VenueMedia) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.venue.VenueInfo.class)) {
            return clazz.cast(com_selvalia_timesquare_models_realm_venue_VenueInfoRealmProxy.createDetachedCopy((com.selvalia.timesquare.models.realm.venue.VenueInfo) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.venue.VenueEventNotification.class)) {
            return clazz.cast(com_selvalia_timesquare_models_realm_venue_VenueEventNotificationRealmProxy.createDetachedCopy((com.selvalia.timesquare.models.realm.venue.VenueEventNotification) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.venue.VenueEventGenre.class)) {
            return clazz.cast(com_selvalia_timesquare_models_realm_venue_VenueEventGenreRealmProxy.createDetachedCopy((com.selvalia.timesquare.models.realm.venue.VenueEventGenre) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.venue.VenueEvent.class)) {
            return clazz.cast(com_selvalia_timesquare_models_realm_venue_VenueEventRealmProxy.createDetachedCopy((com.selvalia.timesquare.models.realm.venue.VenueEvent) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.venue.Venue.class)) {
            return clazz.cast(com_selvalia_timesquare_models_realm_venue_VenueRealmProxy.createDetachedCopy((com.selvalia.timesquare.models.realm.venue.Venue) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.venue.DashboardVenue.class)) {
            return clazz.cast(com_selvalia_timesquare_models_realm_venue_DashboardVenueRealmProxy.createDetachedCopy((com.selvalia.timesquare.models.realm.venue.DashboardVenue) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalStage.class)) {
            return clazz.cast(com_selvalia_timesquare_models_realm_festival_FestivalStageRealmProxy.createDetachedCopy((com.selvalia.timesquare.models.realm.festival.FestivalStage) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalSettings.class)) {
            return clazz.cast(com_selvalia_timesquare_models_realm_festival_FestivalSettingsRealmProxy.createDetachedCopy((com.selvalia.timesquare.models.realm.festival.FestivalSettings) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalPartner.class)) {
            return clazz.cast(com_selvalia_timesquare_models_realm_festival_FestivalPartnerRealmProxy.createDetachedCopy((com.selvalia.timesquare.models.realm.festival.FestivalPartner) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalMedia.class)) {
            return clazz.cast(com_selvalia_timesquare_models_realm_festival_FestivalMediaRealmProxy.createDetachedCopy((com.selvalia.timesquare.models.realm.festival.FestivalMedia) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalMapItem.class)) {
            return clazz.cast(com_selvalia_timesquare_models_realm_festival_FestivalMapItemRealmProxy.createDetachedCopy((com.selvalia.timesquare.models.realm.festival.FestivalMapItem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalInfo.class)) {
            return clazz.cast(com_selvalia_timesquare_models_realm_festival_FestivalInfoRealmProxy.createDetachedCopy((com.selvalia.timesquare.models.realm.festival.FestivalInfo) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalGreenEnvironment.class)) {
            return clazz.cast(com_selvalia_timesquare_models_realm_festival_FestivalGreenEnvironmentRealmProxy.createDetachedCopy((com.selvalia.timesquare.models.realm.festival.FestivalGreenEnvironment) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalGigNotification.class)) {
            return clazz.cast(com_selvalia_timesquare_models_realm_festival_FestivalGigNotificationRealmProxy.createDetachedCopy((com.selvalia.timesquare.models.realm.festival.FestivalGigNotification) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalGig.class)) {
            return clazz.cast(com_selvalia_timesquare_models_realm_festival_FestivalGigRealmProxy.createDetachedCopy((com.selvalia.timesquare.models.realm.festival.FestivalGig) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalDesignFont.class)) {
            return clazz.cast(com_selvalia_timesquare_models_realm_festival_FestivalDesignFontRealmProxy.createDetachedCopy((com.selvalia.timesquare.models.realm.festival.FestivalDesignFont) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalDesign.class)) {
            return clazz.cast(com_selvalia_timesquare_models_realm_festival_FestivalDesignRealmProxy.createDetachedCopy((com.selvalia.timesquare.models.realm.festival.FestivalDesign) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalDay.class)) {
            return clazz.cast(com_selvalia_timesquare_models_realm_festival_FestivalDayRealmProxy.createDetachedCopy((com.selvalia.timesquare.models.realm.festival.FestivalDay) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalArtistMember.class)) {
            return clazz.cast(com_selvalia_timesquare_models_realm_festival_FestivalArtistMemberRealmProxy.createDetachedCopy((com.selvalia.timesquare.models.realm.festival.FestivalArtistMember) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalArtistCategory.class)) {
            return clazz.cast(com_selvalia_timesquare_models_realm_festival_FestivalArtistCategoryRealmProxy.createDetachedCopy((com.selvalia.timesquare.models.realm.festival.FestivalArtistCategory) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalArtist.class)) {
            return clazz.cast(com_selvalia_timesquare_models_realm_festival_FestivalArtistRealmProxy.createDetachedCopy((com.selvalia.timesquare.models.realm.festival.FestivalArtist) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.Festival.class)) {
            return clazz.cast(com_selvalia_timesquare_models_realm_festival_FestivalRealmProxy.createDetachedCopy((com.selvalia.timesquare.models.realm.festival.Festival) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.DashboardFestival.class)) {
            return clazz.cast(com_selvalia_timesquare_models_realm_festival_DashboardFestivalRealmProxy.createDetachedCopy((com.selvalia.timesquare.models.realm.festival.DashboardFestival) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.artist.DashboardArtist.class)) {
            return clazz.cast(com_selvalia_timesquare_models_realm_artist_DashboardArtistRealmProxy.createDetachedCopy((com.selvalia.timesquare.models.realm.artist.DashboardArtist) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.artist.ArtistShopItem.class)) {
            return clazz.cast(com_selvalia_timesquare_models_realm_artist_ArtistShopItemRealmProxy.createDetachedCopy((com.selvalia.timesquare.models.realm.artist.ArtistShopItem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.artist.ArtistSettings.class)) {
            return clazz.cast(com_selvalia_timesquare_models_realm_artist_ArtistSettingsRealmProxy.createDetachedCopy((com.selvalia.timesquare.models.realm.artist.ArtistSettings) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.artist.ArtistMedia.class)) {
            return clazz.cast(com_selvalia_timesquare_models_realm_artist_ArtistMediaRealmProxy.createDetachedCopy((com.selvalia.timesquare.models.realm.artist.ArtistMedia) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.artist.ArtistInfo.class)) {
            return clazz.cast(com_selvalia_timesquare_models_realm_artist_ArtistInfoRealmProxy.createDetachedCopy((com.selvalia.timesquare.models.realm.artist.ArtistInfo) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.artist.ArtistEventNotification.class)) {
            return clazz.cast(com_selvalia_timesquare_models_realm_artist_ArtistEventNotificationRealmProxy.createDetachedCopy((com.selvalia.timesquare.models.realm.artist.ArtistEventNotification) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.artist.ArtistEvent.class)) {
            return clazz.cast(com_selvalia_timesquare_models_realm_artist_ArtistEventRealmProxy.createDetachedCopy((com.selvalia.timesquare.models.realm.artist.ArtistEvent) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.artist.Artist.class)) {
            return clazz.cast(com_selvalia_timesquare_models_realm_artist_ArtistRealmProxy.createDetachedCopy((com.selvalia.timesquare.models.realm.artist.Artist) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.Modified.class)) {
            return clazz.cast(com_selvalia_timesquare_models_realm_ModifiedRealmProxy.createDetachedCopy((com.selvalia.timesquare.models.realm.Modified) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.Favorite.class)) {
            return clazz.cast(com_selvalia_timesquare_models_realm_FavoriteRealmProxy.createDetachedCopy((com.selvalia.timesquare.models.realm.Favorite) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.Dashboard.class)) {
            return clazz.cast(com_selvalia_timesquare_models_realm_DashboardRealmProxy.createDetachedCopy((com.selvalia.timesquare.models.realm.Dashboard) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.AppInfoPage.class)) {
            return clazz.cast(com_selvalia_timesquare_models_realm_AppInfoPageRealmProxy.createDetachedCopy((com.selvalia.timesquare.models.realm.AppInfoPage) realmObject, 0, maxDepth, cache));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Reports whether a class is embedded. Every registered class answers false, and any other
     * class throws instead of returning false. No checkClass runs and no superclass is taken, so a
     * proxy class passed in also throws, and a null clazz throws NullPointerException at the first
     * equals call.
     */
    @Override
    public <E extends RealmModel> boolean isEmbedded(Class<E> clazz) {
        // All 37 branches return the same false, so their order affects only cost; AppInfoPage,
        // checked last, needs 37 equals calls.
        if (clazz.equals(com.selvalia.timesquare.models.realm.venue.VenueSettings.class)) {
            // This false and the throw in the VenueSettings branch of updateEmbeddedObject agree;
            // changing one without the other would leave the two methods contradicting each other.
            return false;
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.venue.VenueMedia.class)) {
            return false;
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.venue.VenueInfo.class)) {
            return false;
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.venue.VenueEventNotification.class)) {
            return false;
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.venue.VenueEventGenre.class)) {
            return false;
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.venue.VenueEvent.class)) {
            return false;
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.venue.Venue.class)) {
            return false;
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.venue.DashboardVenue.class)) {
            return false;
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalStage.class)) {
            return false;
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalSettings.class)) {
            return false;
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalPartner.class)) {
            return false;
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalMedia.class)) {
            return false;
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalMapItem.class)) {
            return false;
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalInfo.class)) {
            return false;
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalGreenEnvironment.class)) {
            return false;
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalGigNotification.class)) {
            return false;
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalGig.class)) {
            return false;
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalDesignFont.class)) {
            return false;
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalDesign.class)) {
            return false;
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalDay.class)) {
            return false;
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalArtistMember.class)) {
            return false;
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalArtistCategory.class)) {
            return false;
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalArtist.class)) {
            return false;
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.Festival.class)) {
            return false;
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.DashboardFestival.class)) {
            return false;
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.artist.DashboardArtist.class)) {
            return false;
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.artist.ArtistShopItem.class)) {
            return false;
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.artist.ArtistSettings.class)) {
            return false;
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.artist.ArtistMedia.class)) {
            return false;
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.artist.ArtistInfo.class)) {
            return false;
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.artist.ArtistEventNotification.class)) {
            return false;
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.artist.ArtistEvent.class)) {
            return false;
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.artist.Artist.class)) {
            return false;
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.Modified.class)) {
            return false;
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.Favorite.class)) {
            return false;
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.Dashboard.class)) {
            return false;
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.AppInfoPage.class)) {
            return false;
        } else {
            // An unregistered class gets the missing-proxy exception, not false, so a caller
            // cannot test membership with this method without catching it.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Every path through this method throws. A registered class gets the not-embedded exception
     * carrying its fully qualified name, and any other class gets the missing-proxy one. This
     * matches isEmbedded answering false for all 37. realm, unmanagedSource, cache and flags are
     * never read.
     */
    @Override
    public <E extends RealmModel> void updateEmbeddedObject(Realm realm, E unmanagedSource, E managedTarget, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // managedTarget is a managed proxy, so its superclass is the model class
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) managedTarget.getClass().getSuperclass();

        // The class is taken from managedTarget alone; unmanagedSource is never compared with it
        // before the throw.
        if (clazz.equals(com.selvalia.timesquare.models.realm.venue.VenueSettings.class)) {
            // The argument is the fully qualified class name, not the simple name that
            // getSimpleClassNameImpl returns, so the two naming forms differ for the same class.
            throw getNotEmbeddedClassException("com.selvalia.timesquare.models.realm.venue.VenueSettings");
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.venue.VenueMedia.class)) {
            throw getNotEmbeddedClassException("com.selvalia.timesquare.models.realm.venue.VenueMedia");
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.venue.VenueInfo.class)) {
            throw getNotEmbeddedClassException("com.selvalia.timesquare.models.realm.venue.VenueInfo");
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.venue.VenueEventNotification.class)) {
            throw getNotEmbeddedClassException("com.selvalia.timesquare.models.realm.venue.VenueEventNotification");
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.venue.VenueEventGenre.class)) {
            throw getNotEmbeddedClassException("com.selvalia.timesquare.models.realm.venue.VenueEventGenre");
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.venue.VenueEvent.class)) {
            throw getNotEmbeddedClassException("com.selvalia.timesquare.models.realm.venue.VenueEvent");
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.venue.Venue.class)) {
            throw getNotEmbeddedClassException("com.selvalia.timesquare.models.realm.venue.Venue");
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.venue.DashboardVenue.class)) {
            throw getNotEmbeddedClassException("com.selvalia.timesquare.models.realm.venue.DashboardVenue");
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalStage.class)) {
            throw getNotEmbeddedClassException("com.selvalia.timesquare.models.realm.festival.FestivalStage");
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalSettings.class)) {
            throw getNotEmbeddedClassException("com.selvalia.timesquare.models.realm.festival.FestivalSettings");
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalPartner.class)) {
            throw getNotEmbeddedClassException("com.selvalia.timesquare.models.realm.festival.FestivalPartner");
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalMedia.class)) {
            throw getNotEmbeddedClassException("com.selvalia.timesquare.models.realm.festival.FestivalMedia");
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalMapItem.class)) {
            throw getNotEmbeddedClassException("com.selvalia.timesquare.models.realm.festival.FestivalMapItem");
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalInfo.class)) {
            throw getNotEmbeddedClassException("com.selvalia.timesquare.models.realm.festival.FestivalInfo");
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalGreenEnvironment.class)) {
            throw getNotEmbeddedClassException("com.selvalia.timesquare.models.realm.festival.FestivalGreenEnvironment");
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalGigNotification.class)) {
            throw getNotEmbeddedClassException("com.selvalia.timesquare.models.realm.festival.FestivalGigNotification");
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalGig.class)) {
            throw getNotEmbeddedClassException("com.selvalia.timesquare.models.realm.festival.FestivalGig");
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalDesignFont.class)) {
            throw getNotEmbeddedClassException("com.selvalia.timesquare.models.realm.festival.FestivalDesignFont");
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalDesign.class)) {
            throw getNotEmbeddedClassException("com.selvalia.timesquare.models.realm.festival.FestivalDesign");
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalDay.class)) {
            throw getNotEmbeddedClassException("com.selvalia.timesquare.models.realm.festival.FestivalDay");
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalArtistMember.class)) {
            throw getNotEmbeddedClassException("com.selvalia.timesquare.models.realm.festival.FestivalArtistMember");
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalArtistCategory.class)) {
            throw getNotEmbeddedClassException("com.selvalia.timesquare.models.realm.festival.FestivalArtistCategory");
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.FestivalArtist.class)) {
            throw getNotEmbeddedClassException("com.selvalia.timesquare.models.realm.festival.FestivalArtist");
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.Festival.class)) {
            throw getNotEmbeddedClassException("com.selvalia.timesquare.models.realm.festival.Festival");
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.festival.DashboardFestival.class)) {
            throw getNotEmbeddedClassException("com.selvalia.timesquare.models.realm.festival.DashboardFestival");
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.artist.DashboardArtist.class)) {
            throw getNotEmbeddedClassException("com.selvalia.timesquare.models.realm.artist.DashboardArtist");
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.artist.ArtistShopItem.class)) {
            throw getNotEmbeddedClassException("com.selvalia.timesquare.models.realm.artist.ArtistShopItem");
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.artist.ArtistSettings.class)) {
            throw getNotEmbeddedClassException("com.selvalia.timesquare.models.realm.artist.ArtistSettings");
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.artist.ArtistMedia.class)) {
            throw getNotEmbeddedClassException("com.selvalia.timesquare.models.realm.artist.ArtistMedia");
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.artist.ArtistInfo.class)) {
            throw getNotEmbeddedClassException("com.selvalia.timesquare.models.realm.artist.ArtistInfo");
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.artist.ArtistEventNotification.class)) {
            throw getNotEmbeddedClassException("com.selvalia.timesquare.models.realm.artist.ArtistEventNotification");
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.artist.ArtistEvent.class)) {
            throw getNotEmbeddedClassException("com.selvalia.timesquare.models.realm.artist.ArtistEvent");
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.artist.Artist.class)) {
            throw getNotEmbeddedClassException("com.selvalia.timesquare.models.realm.artist.Artist");
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.Modified.class)) {
            throw getNotEmbeddedClassException("com.selvalia.timesquare.models.realm.Modified");
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.Favorite.class)) {
            throw getNotEmbeddedClassException("com.selvalia.timesquare.models.realm.Favorite");
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.Dashboard.class)) {
            throw getNotEmbeddedClassException("com.selvalia.timesquare.models.realm.Dashboard");
        } else if (clazz.equals(com.selvalia.timesquare.models.realm.AppInfoPage.class)) {
            throw getNotEmbeddedClassException("com.selvalia.timesquare.models.realm.AppInfoPage");
        } else {
            // Reached when managedTarget's superclass is not one of the listed models.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Constant true: no argument, field or state in this class changes the answer.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }
}
