/*
 * Holds one genre with its id, title and owning venue as a Realm object, filled from JSON by parse
 * with the venueId supplied by the caller.
 */
package com.selvalia.timesquare.models.realm.venue

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import nl.selvalia.selvalia_extensions.long
import nl.selvalia.selvalia_extensions.string
import org.json.JSONObject

open class VenueEventGenre : RealmObject() {
    @PrimaryKey
    var id: Long = 0
    var venueId: Long = 0
    var title: String = ""

    fun parse(jsonObject: JSONObject, vId: Long) {
        venueId = vId
        id = jsonObject.long("id")
        title = jsonObject.string("title", "")
    }
}
