/*
 * Stores per-venue settings in Realm, keyed by venueId, with a homescreen flag and a push flag.
 * The companion functions find or create a venue's row and move the homescreen flag. Each write
 * runs in its own Realm transaction, so callers must not already be inside one.
 */
package com.selvalia.timesquare.models.realm.venue

import com.selvalia.timesquare.extensions.obtainVenueSettings
import com.selvalia.timesquare.models.realm.artist.ArtistSettings
import com.selvalia.timesquare.models.realm.festival.FestivalSettings

import io.realm.Realm
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class VenueSettings : RealmObject() {

    @PrimaryKey
    var venueId: Long = 0

    var homescreenEnabled: Boolean = false

    var pushEnable: Boolean = false

    /**
     * Plain holder of a description and a checked state; it is not a Realm model.
     */
    class VenueSettingItem {
        val description: String
        val checked: Boolean

        constructor(description: String, checked: Boolean) {
            this.description = description
            this.checked = checked
        }
    }

    companion object {

        /**
         * Returns the stored row, or creates and stores one with both flags false.
         */
        fun obtain(realm: Realm, venueId: Long): VenueSettings {
            var settings = realm.where(VenueSettings::class.java).equalTo("venueId", venueId).findFirst()
            if (settings == null) {
                realm.beginTransaction()
                val newSettings = VenueSettings()
                newSettings.venueId = venueId
                settings = realm.copyToRealm(newSettings)
                realm.commitTransaction()
            }
            return settings!!
        }

        /**
         * Returns the venueId of the first flagged row, or -1 when no venue is flagged.
         */
        fun getVenueHomescreenId(realm: Realm): Long {
            val settings = realm.where(VenueSettings::class.java).equalTo("homescreenEnabled", true).findFirst()
            if (settings != null) {
                return settings.venueId
            }
            return -1
        }

        fun setHomescreenEnabled(realm: Realm, venueId: Long, setEnabled: Boolean) {
            // Flags are cleared first, so true leaves only this venue flagged among venues,
            // provided that at most one was flagged before.
            FestivalSettings.disableHomescreen(realm)
            ArtistSettings.disableHomescreen(realm)
            disableHomescreen(realm)

            val venueSettings = realm.obtainVenueSettings(venueId)
            realm.beginTransaction()
            venueSettings.homescreenEnabled = setEnabled
            realm.commitTransaction()
        }

        fun disableHomescreen(realm: Realm) {
            // Clears only the first flagged row; the transaction runs even when none is found.
            val settings = realm.where(VenueSettings::class.java).equalTo("homescreenEnabled", true).findFirst()
            realm.beginTransaction()
            settings?.homescreenEnabled = false
            realm.commitTransaction()
        }
    }

}
