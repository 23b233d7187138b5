/*
 * A Realm-stored festival gig parsed from JSON, with helpers that toggle it as a favorite and look
 * up its artist and festival. Toggling adds or removes a Favorite row and keeps the gig's local
 * notification in step through LocalNotificationManager. The lookups read through the gig's own
 * Realm when it is managed; otherwise they read through defaultRealm and return a detached copy.
 */
package com.selvalia.timesquare.models.realm.festival

import android.content.Context
import com.selvalia.timesquare.extensions.defaultRealm
import com.selvalia.timesquare.models.realm.Favorite
import com.selvalia.timesquare.notifications.LocalNotificationManager
import io.realm.Realm
import io.realm.RealmObject
import io.realm.annotations.Index
import io.realm.annotations.PrimaryKey
import nl.selvalia.selvalia_extensions.long
import nl.selvalia.selvalia_extensions.long as long_
import nl.selvalia.selvalia_extensions.string
import org.json.JSONObject

open class FestivalGig : RealmObject() {

    @PrimaryKey open var id: Long = 0
    @Index open var festivalId: Long = 0
    open var artistId: Long = 0
    open var dayId: Long = 0
    open var stageId: Long = 0
    open var title: String = ""
    open var ticketUrl: String = ""
    open var startTimestamp: Long = 0
    open var endTimestamp: Long = 0
    open var displayDate: String = ""
    open var stageTitle: String = ""

    /**
     * Only id uses the no-default long overload; the other numbers fall back to 0 and the strings
     * to empty.
     */
    fun parse(jsonObject: JSONObject, fId: Long) {
        festivalId = fId

        id = jsonObject.long("id")
        artistId = jsonObject.long_("artistId", 0L)
        dayId = jsonObject.long_("dayId", 0L)
        stageId = jsonObject.long_("stageId", 0L)
        title = jsonObject.string("title", "")
        ticketUrl = jsonObject.string("ticketUrl", "")
        startTimestamp = jsonObject.long_("startTimestamp", 0L)
        endTimestamp = jsonObject.long_("endTimestamp", 0L)
        displayDate = jsonObject.string("displayDate", "")
        stageTitle = jsonObject.string("stageTitle", "")
    }

    /**
     * Matches a Favorite on objectType 2 and objectId equal to this id. If one exists, it is
     * deleted and the notification cancelled before the commit; otherwise a Favorite is inserted
     * and the notification is scheduled only after the commit.
     */
    fun changeFavoriteSetting(context: Context, realm: Realm) {
        val favorite = realm.where(Favorite::class.java).equalTo("objectType", 2).and().equalTo("objectId", id).findFirst()

        realm.beginTransaction()

        if (favorite != null) {
            favorite.deleteFromRealm()
            LocalNotificationManager.cancelFestivalGigNotification(context,this)
            realm.commitTransaction()
        } else {
            realm.insert(Favorite(this))
            realm.commitTransaction()
            LocalNotificationManager.scheduleFestivalGigNotification(context,this)
        }
    }

    /**
     * Throws when no artist has artistId. An unmanaged gig opens defaultRealm, copies the artist
     * out and closes that Realm, while a managed gig returns the live artist.
     */
    val festivalArtist: FestivalArtist get() {
        val realm = realm ?: defaultRealm()

        val artist = realm.where(FestivalArtist::class.java).equalTo("id",artistId).findFirst()!!

        if (!isManaged) {
            val unmangagedArtist = realm.copyFromRealm(artist)
            realm.close()
            return unmangagedArtist!!
        }

        return artist
    }

    /**
     * Same rules as festivalArtist, matching on festivalId. Throws if no festival is found.
     */
    fun getFestival() : Festival {
        val realm = realm ?: defaultRealm()

        val festival = realm.where(Festival::class.java).equalTo("id",festivalId).findFirst()!!

        if (!isManaged) {
            val unmangagedFestival = realm.copyFromRealm(festival)
            realm.close()
            return unmangagedFestival!!
        }

        return festival
    }
}
