/*
 * Realm-stored festival stage filled from a JSON object by parse, which takes the owning
 * festival's id as a separate argument instead of reading it from the JSON.
 */
package com.selvalia.timesquare.models.realm.festival

import io.realm.RealmObject
import io.realm.annotations.Index
import io.realm.annotations.PrimaryKey

import nl.selvalia.selvalia_extensions.long
import nl.selvalia.selvalia_extensions.string

import org.json.JSONObject

open class FestivalStage() : RealmObject() {

    @PrimaryKey var id: Long = 0
    @Index var festivalId: Long = 0
    var sortOrder: Long = 0
    var title: String = ""
    var subtitle: String = ""

    fun parse(jsonObject: JSONObject, fId: Long) {
        this.festivalId = fId
        // Both long lookups use !!, so a null result for id or sortOrder throws
        // NullPointerException partway through the parse.
        this.id = jsonObject.long("id")!!
        this.sortOrder = jsonObject.long("sortOrder")!!
        this.title = jsonObject.string("title", "")!!
        this.subtitle = jsonObject.string("subtitle", "")!!
    }

}
