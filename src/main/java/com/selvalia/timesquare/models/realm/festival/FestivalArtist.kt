/*
 * Stores one festival artist as a Realm object and fills it from server JSON through parse, with
 * the festival id supplied by the caller. Partner, member and category relations are kept as lists
 * of ids rather than object links, and links stay as raw JSON text. linksArray and partners turn
 * these into objects on each read. hasFavoriteGig joins stored gig favorites with FestivalGig rows
 * for this artist, using a default Realm instance that it opens and closes itself.
 */
package com.selvalia.timesquare.models.realm.festival

import com.selvalia.timesquare.extensions.defaultRealm
import com.selvalia.timesquare.models.festival.FestivalArtistLink
import com.selvalia.timesquare.models.realm.Favorite
import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.Index
import io.realm.annotations.PrimaryKey
import io.realm.annotations.Required
import io.realm.kotlin.oneOf
import nl.selvalia.selvalia_extensions.arrayNull
import nl.selvalia.selvalia_extensions.int
import nl.selvalia.selvalia_extensions.long
import nl.selvalia.selvalia_extensions.string
import nl.selvalia.selvalia_extensions.toBoolean
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

open class FestivalArtist: RealmObject() {

    @PrimaryKey
    var id: Long = 0                    // artist_id

    @Index
    var festivalId: Long = 0            // foreign key to festival

    var shareText: String = ""          // share text
    var title: String = ""              // title
    var text: String = ""               // text
    var imageUrl: String = ""           // imageUrl
    var iconUrl: String = ""            // iconUrl
    var videoUrl: String = ""           // videoUrl
    var canBeVotedOn: Boolean = false   // canBeVotedOn

    // partners
    @Required
    var partnersIds =  RealmList<Long>()   // partners (partner_ids)

    // members
    @Required
    var membersIds = RealmList<Long>()      // members

    // categories
    @Required
    var categoriesIds = RealmList<Long>()   // categories (artistCategory_ids)

    // links string storage
    var linksJson = "[]"

    /**
     * Scalars are overwritten but ids are appended to the three lists, so a second call on the
     * same object keeps the earlier ids; call it on a fresh object.
     */
    fun parse(jsonObject: JSONObject, fId: Long) {
        festivalId = fId
        id = jsonObject.long("id")
        title = jsonObject.string("title", "")
        imageUrl = jsonObject.string("imageUrl", "")
        iconUrl = jsonObject.string("iconUrl", "")
        videoUrl = jsonObject.string("videoUrl", "")
        text = jsonObject.string("text", "")
        shareText = jsonObject.string("shareText", "")
        // The flag arrives as a number and becomes a Boolean through toBoolean; an absent key uses
        // 0.
        canBeVotedOn = jsonObject.int("canBeVotedOn", 0).toBoolean()
        // Links stay as raw JSON text and are parsed on demand by linksArray; the default keeps
        // that text a valid empty array.
        linksJson = jsonObject.string("links", default = "[]")

        // Partners
        jsonObject.arrayNull("partners")?.let {
            var i = 0
            while (i < it.length()) {
                try {
                    // getLong throws for an entry that is not a number, so that entry is logged
                    // and skipped while the loop goes on: [4, "x", 7] stores 4 and 7. The members
                    // and categories loops behave the same way.
                    partnersIds.add(it.getLong(i))
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                i++
            }
        }

        // Members
        jsonObject.arrayNull("members")?.let {
            var i = 0
            while (i < it.length()) {
                try {
                    membersIds.add(it.getLong(i))
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                i++
            }
        }

        // Categories
        jsonObject.arrayNull("categories")?.let {
            var i = 0
            while (i < it.length()) {
                try {
                    categoriesIds.add(it.getLong(i))
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                i++
            }
        }
    }

    /**
     * Rebuilt from linksJson on every read, so edits to the returned list are not stored. Text
     * that is not a JSON array gives an empty list, optJSONObject skips entries that are not
     * objects, and a link whose parse throws is dropped while the rest are kept.
     */
    val linksArray: List<FestivalArtistLink> get() {
        val links = mutableListOf<FestivalArtistLink>()

        try {
            val array = JSONArray(linksJson)
            for (i in 0 until array.length()) {
                val obj = array.optJSONObject(i)
                obj?.let {
                    try {
                        val link = FestivalArtistLink()
                        link.parse(obj)
                        links.add(link)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return links
    }

    fun hasFavoriteGig(): Boolean {
        val realm = Realm.getDefaultInstance()
        // objectType 2 marks gig favorites
        val realmResults = realm.where(Favorite::class.java)
                .equalTo("objectType", 2)
                .findAll()

        val gigIds = mutableListOf<Long>()
        realmResults.forEach { gigIds.add(it.objectId) }

        // Keeps only gigs that are both favorited and belong to this artist, so any match means
        // true.
        val gigs = realm.where(FestivalGig::class.java)
                .oneOf("id", gigIds.toTypedArray())
                .and()
                .equalTo("artistId", id)
                .findAll()

        // The count is read before close because results from a closed Realm can no longer be
        // used.
        val hasGig = gigs.size > 0
        realm.close()

        return hasGig
    }

    // Partners
    val partners: List<FestivalPartner> get() {
        // A managed object queries its own Realm; an unmanaged one falls back to defaultRealm(),
        // which this getter then has to close.
        val realm: Realm = this.realm ?: defaultRealm()
        val results = realm.where(FestivalPartner::class.java)
                .oneOf("id", partnersIds.toTypedArray())
                .sort("sortOrder")
                .limit(3)
                .findAll()

        // Managed objects get the live results, and their Realm is left open. Otherwise the up to
        // three partners, lowest sortOrder first, are copied out before the instance is closed.
        val list: List<FestivalPartner> = if (isManaged) results else realm.copyFromRealm(results)
        if(!isManaged) realm.close()
        return list
    }
}
