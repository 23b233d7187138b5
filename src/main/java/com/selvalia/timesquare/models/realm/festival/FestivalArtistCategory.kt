/*
 * Stores one artist category of a festival in Realm, filled from server JSON by parse. The member
 * artists are kept as a list of ids, and sortOrder is indexed for ordering queries.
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

open class FestivalArtistCategory: RealmObject() {

    @PrimaryKey
    var id: Long = 0                        // id

    @Index
    var festivalId: Long = 0                // foreign key to festival

    var title: String = ""                  // title
    @Index
    var sortOrder: Long = 0L                // sortOrder

    // Artists
    @Required
    var artistsIds =  RealmList<Long>()   // artists (artist_ids)

    /**
     * Scalars are overwritten but artist ids are appended, so a second call on the same object
     * keeps the old ids. An entry that getLong cannot read is logged and skipped.
     */
    fun parse(jsonObject: JSONObject, festivalId: Long) {
        this.festivalId = festivalId
        id = jsonObject.long("id")
        title = jsonObject.string("title", "")
        sortOrder = jsonObject.long("sortOrder", default = 0L)

        // Artists
        jsonObject.arrayNull("artists")?.let {
            var i = 0
            while (i < it.length()) {
                try {
                    artistsIds.add(it.getLong(i))
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                i++
            }
        }
    }
}
