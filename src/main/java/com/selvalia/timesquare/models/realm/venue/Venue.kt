/*
 * Realm model of a venue, filled from JSON by parse, with two helpers that edit the Favorite rows
 * matching objectType 4 and this venue's id. changeFavoriteSetting works in a Realm the caller
 * owns. setupDeeplinkSettings opens and closes its own Realm, enables push and home screen in the
 * venue settings, leaves one favorite row and then calls setVenueAsHome. Both helpers match on id,
 * so it must be set first.
 */
package com.selvalia.timesquare.models.realm.venue

import com.selvalia.timesquare.extensions.cancelIfTransaction
import com.selvalia.timesquare.extensions.defaultRealm
import com.selvalia.timesquare.extensions.obtainVenueSettings
import com.selvalia.timesquare.extensions.setVenueAsHome
import com.selvalia.timesquare.models.realm.Favorite

import io.realm.Realm
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.exceptions.RealmException

import nl.selvalia.selvalia_extensions.long
import nl.selvalia.selvalia_extensions.string

import org.json.JSONObject

open class Venue : RealmObject() {

    @PrimaryKey var id: Long = 0
    var title: String = ""
    var imageUrl: String = ""
    var iconUrl: String = ""
    var backgroundImageUrl: String = ""
    var videoUrl: String = ""
    var locationTitle: String = ""
    var shareText: String = ""
    var tagLine: String = ""
    var twitterUrl: String = ""

    fun parse(jsonObject: JSONObject) {
        // id is read with !! and no second argument, so a null result aborts the parse with
        // NullPointerException.
        this.id = jsonObject.long("id")!!
        this.title = jsonObject.string("title", "")!!
        this.imageUrl = jsonObject.string("imageUrl", "")!!
        this.iconUrl = jsonObject.string("iconUrl", "")!!
        this.tagLine = jsonObject.string("tagLine", "")!!
        this.videoUrl = jsonObject.string("videoUrl", "")!!
        this.backgroundImageUrl = jsonObject.string("backgroundImageUrl", "")!!
        this.shareText = jsonObject.string("shareText", "")!!
        this.locationTitle = jsonObject.string("locationTitle", "")!!
        this.twitterUrl = jsonObject.string("twitterUrl", "")!!
    }

    // Toggles this venue as a favorite: removes existing favorite entries or adds a new one
    fun changeFavoriteSetting(realm: Realm) {
        val q = realm.where(Favorite::class.java)
        // The query runs before beginTransaction. If it finds several duplicate rows, they are all
        // deleted and none is added.
        val query = q.equalTo("objectType", 4).and().equalTo("objectId", this.id).findAll()
        realm.beginTransaction()
        if (query != null && !query.isEmpty()) {
            query.deleteAllFromRealm()
        } else {
            realm.insert(Favorite(this))
        }
        realm.commitTransaction()
    }

    fun setupDeeplinkSettings() {
        val r = defaultRealm()
        try {
            val venueSetting = r.obtainVenueSettings(this.id)
            val query = r.where(Favorite::class.java).equalTo("objectType", 4).and().equalTo("objectId", this.id).findAll()
            // Deleting every matching row and then inserting one leaves a single favorite, so
            // repeated calls keep the venue a favorite instead of toggling it.
            r.beginTransaction()
            venueSetting.pushEnable = true
            venueSetting.homescreenEnabled = true
            query?.deleteAllFromRealm()
            r.insert(Favorite(this))
            r.commitTransaction()
            // setVenueAsHome runs only after the commit, so a RealmException earlier in the block
            // skips it.
            r.setVenueAsHome(this.id)
        } catch (e: RealmException) {
            e.printStackTrace()
            // On a RealmException the trace is printed and cancelIfTransaction is called. The
            // Realm is then closed below.
            r.cancelIfTransaction()
        }
        r.close()
    }

}
