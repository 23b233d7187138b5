/*
 * Keeps per-festival user settings, one row per festival id, and coordinates a single home screen
 * choice across venue, artist and festival settings. obtain returns a festival's row and creates
 * it when it is missing. setHomescreenEnabled clears the home screen flags before setting this
 * festival's flag.
 */
package com.selvalia.timesquare.models.realm.festival

import com.selvalia.timesquare.extensions.obtainFestivalSettings
import com.selvalia.timesquare.models.realm.artist.ArtistSettings
import com.selvalia.timesquare.models.realm.venue.VenueSettings

import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.Required

open class FestivalSettings : RealmObject() {
    companion object {
        /**
         * When the caller already holds a transaction, the new row joins it and is committed with
         * the caller's work; otherwise obtain opens and commits its own transaction.
         */
        fun obtain(realm: Realm, festivalId: Long): FestivalSettings {
            val query = realm.where(FestivalSettings::class.java)
            var settings = query.equalTo("festivalId", festivalId).findFirst()

            if (settings == null) {
                val isInTransaction = realm.isInTransaction
                if (!isInTransaction)
                    realm.beginTransaction()

                val newSettings = FestivalSettings()
                newSettings.festivalId = festivalId
                settings = realm.copyToRealm(newSettings)

                if (!isInTransaction)
                    realm.commitTransaction()
            }

            return settings!!
        }

        /**
         * Gives the festival id of the first row flagged as home screen, or -1 when no row is.
         */
        fun getFestivalHomescreenId(realm: Realm): Long {
            val query = realm.where(FestivalSettings::class.java)
            val homeScreenSettings = query.equalTo("homescreenEnabled", true).findFirst()

            if (homeScreenSettings != null)
                return homeScreenSettings.festivalId

            return -1
        }

        /**
         * disableHomescreen and the final update each begin their own transaction, so the caller
         * must not hold one open. With setEnabled false, the other flags are still cleared.
         */
        fun setHomescreenEnabled(realm: Realm, festivalId: Long, setEnabled: Boolean) {
            // VENUE
            VenueSettings.disableHomescreen(realm)

            // ARTIST
            ArtistSettings.disableHomescreen(realm)

            // FESTIVAL
            disableHomescreen(realm)

            val currentFestivalSettings = realm.obtainFestivalSettings(festivalId)

            realm.beginTransaction()
            currentFestivalSettings.homescreenEnabled = setEnabled
            realm.commitTransaction()
        }

        fun disableHomescreen(realm: Realm) {
            val query = realm.where(FestivalSettings::class.java)
            val currentHomeScreenVenueSettings = query.equalTo("homescreenEnabled", true).findFirst()

            realm.beginTransaction()
            if (currentHomeScreenVenueSettings != null)
                currentHomeScreenVenueSettings.homescreenEnabled = false
            realm.commitTransaction()
        }
    }

    @PrimaryKey
    var festivalId: Long = 0
    var homescreenEnabled: Boolean = false
    var hasVoted: Boolean = false
    var pushEnable: Boolean = false


    @Required
    var disabledPartnersIds: RealmList<Long> = RealmList()
}
