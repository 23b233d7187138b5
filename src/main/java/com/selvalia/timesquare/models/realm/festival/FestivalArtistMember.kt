/*
 * Stores one member of a festival artist in Realm, filled from server JSON by parse. It refers
 * back to its artists through a list of artist ids rather than object references.
 */
package com.selvalia.timesquare.models.realm.festival

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.Index
import io.realm.annotations.PrimaryKey
import io.realm.annotations.Required
import nl.selvalia.selvalia_extensions.arrayNull
import nl.selvalia.selvalia_extensions.long
import nl.selvalia.selvalia_extensions.string
import org.json.JSONException
import org.json.JSONObject

open class FestivalArtistMember: RealmObject() {

    @PrimaryKey
    var id: Long = 0                        // id

    @Index
    var festivalId: Long = 0                    // foreign key to festival

    var title: String = ""                      // name
    var text: String = ""                       // description
    var imageUrl: String = ""                   // imageUrl
    var videoUrl: String = ""                   // youtube url

    // artists
    @Required
    var artistsIds =  RealmList<Long>()   // artists (artist_ids)

    /**
     * Overwrites the scalars and appends ids, so a second call on the same object keeps the
     * earlier artist ids; it expects a fresh object.
     */
    fun parse(jsonObject: JSONObject, festivalId: Long) {
        this.festivalId = festivalId
        id = jsonObject.long("id")
        title = jsonObject.string("title", "")
        imageUrl = jsonObject.string("imageUrl", "")
        // videoUrl is read from the youtubeUrl key, so the JSON and stored names differ.
        videoUrl = jsonObject.string("youtubeUrl", "")
        text = jsonObject.string("text", "")

        // Artists
        jsonObject.arrayNull("artists")?.let {
            var i = 0
            while (i < it.length()) {
                try {
                    // A non-numeric entry throws in getLong and is skipped while the rest are
                    // kept: [3, "x", 5] stores 3 and 5.
                    artistsIds.add(it.getLong(i))
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                i++
            }
        }
    }


}
