/*
 * Holds one festival as a Realm object, filled from a JSON object, along with helpers that read or
 * change related Realm data. parse copies the JSON into the fields. changeFavoriteSetting toggles
 * this festival's Favorite row inside a realm the caller supplies. setupDeeplinkSettings opens its
 * own default realm, turns on the festival's settings, makes sure a favorite exists and marks the
 * festival as home. partners returns sorted, detached FestivalPartner copies. The two title
 * getters fall back to string resources when the stored text is empty.
 */
package com.selvalia.timesquare.models.realm.festival

import android.content.Context
import com.selvalia.timesquare.R
import com.selvalia.timesquare.extensions.defaultRealm
import com.selvalia.timesquare.extensions.cancelIfTransaction
import com.selvalia.timesquare.extensions.obtainFestivalSettings
import com.selvalia.timesquare.extensions.setFestivalAsHome
import com.selvalia.timesquare.models.realm.Favorite
import io.realm.Realm
import io.realm.RealmObject
import io.realm.Sort
import io.realm.annotations.PrimaryKey
import io.realm.exceptions.RealmException
import nl.selvalia.selvalia_extensions.int as int_
import nl.selvalia.selvalia_extensions.long
import nl.selvalia.selvalia_extensions.long as long_
import nl.selvalia.selvalia_extensions.objNull
import nl.selvalia.selvalia_extensions.string
import nl.selvalia.selvalia_extensions.toBoolean
import org.json.JSONObject

open class Festival : RealmObject() {

    @PrimaryKey
    var id: Long = 0
    var title: String = ""
    var startTimestamp: Long = 0
    var endTimestamp: Long = 0
    var imageUrl: String = ""
    var iconUrl: String = ""
    var backgroundImageUrl: String = ""
    var videoUrl: String = ""
    var displayDate: String = ""
    var ticketUrl: String = ""
    var locationTitle: String = ""
    var headlines: String = ""
    var enableVote: Boolean = false
    var enableVoteCode: Boolean = false
    var enableTimetable: Boolean = false
    var enableListView: Boolean = false
    var defaultView: String = ""
    var shareText: String = ""
    var twitterUrl: String = ""
    var timeZone: String = ""
    var showArtistMembers: Boolean = false
    var artistMembersTitle: String = ""
    var linkedFestivalId: Long = 0
    var linkedFestivalButtonText: String = ""
    var lineUpTitle: String = ""
    var homeHeaderImageUrl: String = ""
    var homeHeaderIconImageUrl: String = ""

    /**
     * Overwrites all fields. id, title and the two timestamps are read with no fallback value;
     * every other key falls back to an empty string, 0 or false.
     */
    fun parse(jsonObject: JSONObject) {
        id = jsonObject.long("id")
        title = jsonObject.string("title")
        startTimestamp = jsonObject.long("startTimestamp")
        endTimestamp = jsonObject.long("endTimestamp")

        displayDate = jsonObject.string("displayDate", "")
        imageUrl = jsonObject.string("imageUrl", "")
        iconUrl = jsonObject.string("iconUrl", "")
        videoUrl = jsonObject.string("videoUrl", "")
        backgroundImageUrl = jsonObject.string("backgroundImageUrl", "")
        shareText = jsonObject.string("shareText", "")
        locationTitle = jsonObject.string("locationTitle", "")
        headlines = jsonObject.string("headlines", "")
        ticketUrl = jsonObject.string("ticketUrl", "")

        // Boolean flags are delivered as 0/1 integers
        enableVote = jsonObject.int_("enableVote", 0).toBoolean()
        enableVoteCode = jsonObject.int_("enableVoteCode", 0).toBoolean()
        twitterUrl = jsonObject.string("twitterUrl", "")
        timeZone = jsonObject.string("timeZone", "")
        enableTimetable = jsonObject.int_("enableTimetable", 0).toBoolean()
        // The JSON key is spelled "enableListview", which differs from the property name.
        enableListView = jsonObject.int_("enableListview", 0).toBoolean()
        defaultView = jsonObject.string("defaultView", "")
        showArtistMembers = jsonObject.int_("showArtistMembers", 0).toBoolean()
        artistMembersTitle = jsonObject.string("artistMembersTitle", "")
        // A missing key leaves 0 here, which makes hasLinkedFestival return false.
        linkedFestivalId = jsonObject.long_("linkedFestivalId", 0)
        linkedFestivalButtonText = jsonObject.string("linkedFestivalButtonText", "")
        lineUpTitle = jsonObject.string("lineUpTitle", "")

        // If the nested "home" object is absent, both header URLs become empty strings.
        jsonObject.objNull("home").let { home ->
            homeHeaderImageUrl = home?.string("imageUrl", "") ?: ""
            homeHeaderIconImageUrl = home?.string("logoUrl", "") ?: ""
        }
    }

    /**
     *  Local Settings
     */

    fun changeFavoriteSetting(realm: Realm) {
        // Favorites for this festival are matched by objectType 1 and objectId equal to this
        // festival's id.
        val favorite = realm.where(Favorite::class.java)
            .equalTo("objectType", 1)
            .and()
            .equalTo("objectId", id)
            .findAll()

        // The delete or insert must run inside a write transaction on the realm the caller
        // supplies.
        realm.beginTransaction()
        // Toggles the favorite. If any matching rows exist, all of them are deleted; if there are
        // none, exactly one new Favorite is inserted.
        if (!favorite.isNullOrEmpty()) {
            favorite.deleteAllFromRealm()
        } else {
            realm.insert(Favorite(this))
        }
        realm.commitTransaction()
    }

    /**
     * Opens and closes its own default realm, so the caller needs no open realm.
     */
    fun setupDeeplinkSettings() {
        val realm = defaultRealm()

        try {
            val link = realm.obtainFestivalSettings(id)
            val favorite = realm.where(Favorite::class.java)
                .equalTo("objectType", 1)
                .and()
                .equalTo("objectId", id)
                .findAll()

            // The settings changes and the favorite replacement are committed together in one
            // transaction.
            realm.beginTransaction()
            link.pushEnable = true
            link.homescreenEnabled = true
            // Deleting before inserting leaves one fresh Favorite for this festival, even if it
            // was already a favorite.
            favorite?.deleteAllFromRealm()
            realm.insert(Favorite(this@Festival))
            realm.commitTransaction()

            // Runs only after the commit succeeds.
            realm.setFestivalAsHome(id)
        } catch (e: RealmException) {
            e.printStackTrace()
            realm.cancelIfTransaction()
        }

        realm.close()
    }

    /**
     * Each access opens a realm and queries partners with a matching festivalId, sorted by
     * sortOrder in ascending order. copyFromRealm returns unmanaged copies, so the list stays
     * usable after the close below.
     */
    val partners: List<FestivalPartner> get() {
        val realm = defaultRealm()
        val partners = realm.copyFromRealm(realm.where(FestivalPartner::class.java)
            .equalTo("festivalId", id)
            .sort("sortOrder", Sort.ASCENDING)
            .findAll())
        realm.close()
        return partners
    }

    /**
     * Both conditions must hold. For example, linkedFestivalId 12 with empty button text returns
     * false.
     */
    fun hasLinkedFestival(): Boolean {
        return linkedFestivalId > 0 && linkedFestivalButtonText.isNotEmpty()
    }

    /**
     * Returns the server-supplied title, or the localized default when it is empty.
     */
    fun getLineUpTitleOrDefault(context: Context): String {
        return if(lineUpTitle.isNotEmpty()) {
            lineUpTitle
        } else {
            context.getString(R.string.festival_tab_line_up)
        }
    }

    fun getArtistMembersTitleOrDefault(context: Context): String {
        return if(artistMembersTitle.isNotEmpty()) {
            artistMembersTitle
        } else {
            context.getString(R.string.festival_artist_members_title)
        }
    }
}
