/*
 * Stores one venue event as a Realm object, filled from a server JSON object by parse, and offers
 * helpers used by the screens. Scalar fields are copied straight from the JSON and genres are kept
 * as a list of ids. Links stay as raw JSON text that getLinksArray turns into VenueEventLink
 * objects only when asked. changeFavoriteSetting toggles a Favorite row for this event in the
 * given Realm and schedules or cancels the matching local reminder.
 */
package com.selvalia.timesquare.models.realm.venue

import android.content.Context
import com.selvalia.timesquare.models.realm.Favorite
import com.selvalia.timesquare.models.venue.VenueEventLink
import com.selvalia.timesquare.notifications.LocalNotificationManager
import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.Index
import io.realm.annotations.PrimaryKey
import nl.selvalia.selvalia_extensions.array
import nl.selvalia.selvalia_extensions.int
import nl.selvalia.selvalia_extensions.long
import nl.selvalia.selvalia_extensions.string
import nl.selvalia.selvalia_extensions.toBoolean
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

open class VenueEvent() : RealmObject() {
    /**
     * Indexed so Realm queries that filter events by venueId can use the index.
     */
    @Index
    var venueId: Long = 0L
    @PrimaryKey
    var id: Long = 0L
    var title: String = ""
    var ticketUrl: String = ""
    var publishedDateTimestamp: Long = 0
    /**
     * Held in seconds: VenueEventNotification multiplies it by 1000 to get milliseconds.
     */
    var startTimestamp: Long = 0
    var displayDate: String = ""
    var stageTitle: String = ""
    var imageUrl: String = ""
    var videoUrl: String = ""
    var text: String = ""
    var shareText: String = ""
    /**
     * Raw JSON array text of the links, defaulting to an empty array so getLinksArray can parse it
     * without error.
     */
    var linksJson: String = "[]"
    var genres: RealmList<Long> = RealmList()
    var doorPrice: String = ""
    var ticketPrice: String = ""
    var minimumAge: String = ""
    var soldOut: Boolean = false
    var isFree: Boolean = false

    /**
     * venueId comes from fId rather than the JSON, so the caller decides which venue the event
     * belongs to.
     */
    fun parse(jsonObject: JSONObject, fId: Long) {
        venueId = fId
        id = jsonObject.long("id")
        title = jsonObject.string("title", "")
        ticketUrl = jsonObject.string("ticketUrl", "")
        publishedDateTimestamp = jsonObject.long("publishedDate", 0)
        startTimestamp = jsonObject.long("startTimestamp", 0)
        displayDate = jsonObject.string("displayDate", "")
        stageTitle = jsonObject.string("stageTitle", "")
        imageUrl = jsonObject.string("imageUrl", "")
        videoUrl = jsonObject.string("videoUrl", "")
        text = jsonObject.string("text", "")
        shareText = jsonObject.string("shareText", "")
        linksJson = jsonObject.string("links", "[]")
        doorPrice = jsonObject.string("doorPrice", "")
        ticketPrice = jsonObject.string("ticketPrice", "")
        minimumAge = jsonObject.string("minimumAge", "")
        // soldOut and isFree arrive as integers and are turned into booleans through toBoolean.
        soldOut = jsonObject.int("soldOut", 0).toBoolean()
        isFree = jsonObject.int("isFree", 0).toBoolean()

        // This local genres shadows the field, which is why the loop writes through this.genres.
        // Ids are appended to whatever the list already holds, not replacing it.
        val genres = jsonObject.array("genres")

        val genreCount = genres.length()
        for (idx in 0 until genreCount) {
            // optLong yields 0 for an entry that is not a number, so such an entry is stored as
            // genre id 0.
            this.genres.add(genres.optLong(idx))
        }
    }

    fun hasExtraInformation() : Boolean {
        // Blank strings count as absent, so a price of only spaces does not count as extra
        // information.
        return (ticketPrice.isNotBlank() || doorPrice.isNotBlank() || minimumAge.isNotBlank() || genres.isNotEmpty())
    }

    fun changeFavoriteSetting(context: Context, realm: Realm) {
        // The favorite with objectType 5 and this event's id decides the branch: if it exists this
        // call removes it, otherwise it adds one.
        val favorite = realm.where(Favorite::class.java).equalTo("objectType", 5).and().equalTo("objectId", id).findFirst()
        if (favorite != null) {
            realm.beginTransaction()
            favorite.deleteFromRealm()
            LocalNotificationManager.cancelVenueEventNotification(context, this)
            realm.commitTransaction()
        } else {
            realm.beginTransaction()
            realm.insert(Favorite(this))
            realm.commitTransaction()
            // The reminder is scheduled only after the new Favorite has been committed.
            LocalNotificationManager.scheduleVenueEventNotification(context, this)
        }
    }

    fun getLinksArray() : List<VenueEventLink> {
        val links = mutableListOf<VenueEventLink>()

        try {
            // Invalid linksJson falls into the outer catch, and the method returns an empty list.
            val linksArray = JSONArray(linksJson)
            val count = linksArray.length()
            for (idx in 0 until count) {
                // Entries that are not JSON objects are skipped.
                val linkJson = linksArray.optJSONObject(idx) ?: continue

                // A link that fails to parse is dropped on its own, and the rest of the array is
                // still read.
                try {
                    val link = VenueEventLink()
                    link.parse(linkJson)
                    links.add(link)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return links
    }
}
