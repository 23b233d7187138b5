/*
 * Realm record for an artist entry on a dashboard, keyed by id and filled from JSON by parse.
 */
package com.selvalia.timesquare.models.realm.artist

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import nl.selvalia.selvalia_extensions.long
import nl.selvalia.selvalia_extensions.long as long_
import nl.selvalia.selvalia_extensions.string
import org.json.JSONObject

open class DashboardArtist() : RealmObject() {
    @PrimaryKey var id: Long = 0
    var title: String = ""
    var subtitle: String = ""
    var imageUrl: String = ""
    var sortOrder : Long = 0

    fun parse(jsonObject: JSONObject) {
        this.id = jsonObject.long("id")
        this.title = jsonObject.string("title", "")
        this.subtitle = jsonObject.string("subtitle", "")
        // The image URL is read from the iconUrl key, not from imageUrl.
        this.imageUrl = jsonObject.string("iconUrl", "")
        // A missing sortOrder becomes 0.
        this.sortOrder = jsonObject.long_("sortOrder", 0);
    }
}
