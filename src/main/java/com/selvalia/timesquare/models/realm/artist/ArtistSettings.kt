/*
 * Stores each artist's push and homescreen flags in Realm, keyed by artistId, and offers companion
 * helpers to read or change them. obtain creates a row the first time an artist is looked up.
 * setHomescreenEnabled clears the homescreen flag on festival, venue and artist settings before
 * setting it on the given artist, so the choice moves rather than piles up. Each writing helper
 * opens and commits its own transaction, so none of them can be called while a transaction is
 * already open.
 */
package com.selvalia.timesquare.models.realm.artist

import com.selvalia.timesquare.extensions.obtainArtistSettings
import com.selvalia.timesquare.models.realm.festival.FestivalSettings
import com.selvalia.timesquare.models.realm.venue.VenueSettings
import io.realm.Realm
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class ArtistSettings() : RealmObject() {
    @PrimaryKey var artistId: Long = 0
    var pushEnable: Boolean = false
    var homescreenEnabled: Boolean = false

    class ArtistSettingItem(val description: String, val checked: Boolean) {

    }

    companion object {
        fun obtain(realm: Realm, artistId: Long) : ArtistSettings{
            // Returns the stored row when one exists; otherwise a new row with only artistId set
            // and both flags false is written, and its managed copy is returned.
            var settings = realm.where(ArtistSettings::class.java).equalTo("artistId", artistId).findFirst()
            if (settings == null) {
                realm.beginTransaction()
                settings = realm.copyToRealm(ArtistSettings().apply {
                    this.artistId = artistId
                })
                realm.commitTransaction()
            }

            return settings!!
        }

        fun getArtistHomescreenId(realm: Realm) : Long {
            // Yields -1 when no artist has the flag set, for example after
            // setHomescreenEnabled(realm, 5, false).
            return realm.where(ArtistSettings::class.java)
                    .equalTo("homescreenEnabled", true)
                    .findFirst()
                    ?.artistId ?: -1
        }

        fun setHomescreenEnabled(realm: Realm, artistId: Long, setEnabled: Boolean) {

            FestivalSettings.disableHomescreen(realm)
            VenueSettings.disableHomescreen(realm)
            ArtistSettings.disableHomescreen(realm)

            val artistSettings = realm.obtainArtistSettings(artistId)

            realm.beginTransaction()
            artistSettings.homescreenEnabled = setEnabled
            realm.commitTransaction()
        }

        fun disableHomescreen(realm: Realm) {
            val currentHomescreenArtist = realm
                    .where(ArtistSettings::class.java)
                    .equalTo("homescreenEnabled", true)
                    .findFirst()

            realm.beginTransaction()
            // Only the first match is cleared, and the empty transaction is still committed when
            // nothing matched.
            if (currentHomescreenArtist != null) {
                currentHomescreenArtist.homescreenEnabled = false
            }
            realm.commitTransaction()
        }
    }
}
