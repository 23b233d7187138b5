/*
 * Realm-stored venue summary for a dashboard, keyed by id and filled from JSON by parse.
 */
package com.selvalia.timesquare.models.realm.venue

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

import nl.selvalia.selvalia_extensions.long
import nl.selvalia.selvalia_extensions.long as long_
import nl.selvalia.selvalia_extensions.string

import org.json.JSONObject

open class DashboardVenue : RealmObject() {

    @PrimaryKey var id: Long = 0

    var title: String = ""
    var subtitle: String = ""
    var imageUrl: String = ""
    var sortOrder: Long = 0

    fun parse(jsonObject: JSONObject) {
        // Only id is read without a second argument, so a null result there throws
        // NullPointerException.
        this.id = jsonObject.long("id")!!
        this.title = jsonObject.string("title", "")!!
        this.subtitle = jsonObject.string("subtitle", "")!!
        // The dashboard image comes from the venue's icon
        this.imageUrl = jsonObject.string("iconUrl", "")!!
        // sortOrder goes through the long_ alias of the same extension, here called with 0L as a
        // second argument, while id uses the one-argument form.
        this.sortOrder = jsonObject.long_("sortOrder", 0L)!!
    }

}
