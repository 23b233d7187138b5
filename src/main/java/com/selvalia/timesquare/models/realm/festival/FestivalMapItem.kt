/*
 * Stores one festival map marker as a Realm record keyed by id. parse copies id, title, type,
 * icon, coordinates and objectId from JSON, passing empty or zero fallbacks for all but id.
 * festivalId is not touched by parse.
 */
package com.selvalia.timesquare.models.realm.festival

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

import nl.selvalia.selvalia_extensions.double
import nl.selvalia.selvalia_extensions.long
import nl.selvalia.selvalia_extensions.string

import org.json.JSONObject

open class FestivalMapItem : RealmObject() {

    @PrimaryKey
    var id: Long = 0
    var festivalId: Long = 0

    var title: String = ""
    var type: String = ""

    var lat: Double = 0.0
    var lng: Double = 0.0
    var icon: String = ""
    var objectId: Long = 0

    init {
        title = ""
        type = ""
        icon = ""
    }

    fun parse(jsonObject: JSONObject) {
        this.id = jsonObject.long("id")

        this.title = jsonObject.string("title", "")

        this.type = jsonObject.string("type", "")
        this.icon = jsonObject.string("icon", "")

        this.lat = jsonObject.double("lat", 0.0)
        this.lng = jsonObject.double("lng", 0.0)

        // objectId passes 0 as its fallback, while id above passes none.
        this.objectId = jsonObject.long("objectId", 0)
    }


    /**
     * Exact, case-sensitive match on the stored type string.
     */
    fun typeIsFestivalStage(): Boolean {
       return type == "festivalStage"
    }
}
