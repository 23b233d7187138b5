/*
 * A Realm-stored festival day filled from one JSON object by parse. It is tied to its festival
 * through the indexed festivalId, which the caller passes in rather than the JSON supplying it.
 */
package com.selvalia.timesquare.models.realm.festival

import io.realm.RealmObject
import io.realm.annotations.Index
import io.realm.annotations.PrimaryKey
import nl.selvalia.selvalia_extensions.long
import nl.selvalia.selvalia_extensions.long as long_
import nl.selvalia.selvalia_extensions.string
import org.json.JSONObject

open class FestivalDay : RealmObject() {

    @Index open var festivalId: Long = 0
    @PrimaryKey open var id: Long = 0
    open var title: String = ""
    open var description: String = ""
    open var subtitle: String = ""
    open var titleShort: String = ""
    open var subtitleShort: String = ""
    open var sortOrder: Long = 0
    open var startTimestamp: Long = 0
    open var endTimestamp: Long = 0

    /**
     * Overwrites every field, including the primary key id. The id and both timestamps use the
     * long overload that takes no default, while sortOrder falls back to 0 and the text fields to
     * empty strings.
     */
    fun parse(jsonObject: JSONObject, fId: Long) {
        festivalId = fId

        id = jsonObject.long("id")
        title = jsonObject.string("title", "")
        subtitle = jsonObject.string("subtitle", "")
        titleShort = jsonObject.string("titleShort", "")
        subtitleShort = jsonObject.string("subtitleShort", "")
        description = jsonObject.string("description", "")
        startTimestamp = jsonObject.long("startTimestamp")
        endTimestamp = jsonObject.long("endTimestamp")
        sortOrder = jsonObject.long_("sortOrder", 0L)
    }
}
