/*
 * Holds one festival's green-environment panel as a Realm record keyed by id, with festivalId
 * indexed so queries filtering on it can use the index. parse overwrites every field from a JSON
 * object, except festivalId, which comes from the caller.
 */
package com.selvalia.timesquare.models.realm.festival

import io.realm.RealmObject
import io.realm.annotations.Index
import io.realm.annotations.PrimaryKey

import nl.selvalia.selvalia_extensions.long
import nl.selvalia.selvalia_extensions.string

import org.json.JSONObject

open class FestivalGreenEnvironment : RealmObject() {

    @PrimaryKey
    var id: Long = 0
    @Index
    var festivalId: Long = 0

    var labelTitle: String = ""

    var topBanner: String = ""

    var numberLeft: String = ""
    var unitLeft: String = ""

    var numberRight: String = ""
    var unitRight: String = ""

    var bottomBanner: String = ""

    var title: String = ""
    var text: String = ""

    init {
        labelTitle = ""
        topBanner = ""
        numberLeft = ""
        unitLeft = ""
        numberRight = ""
        unitRight = ""
        bottomBanner = ""
        title = ""
        text = ""
    }


    /**
     * The object is not checked for festivalId, so the record belongs to whichever festival the
     * caller passes in, even if the JSON says otherwise.
     */
    fun parse(festivalId: Long, jsonObject: JSONObject) {
        this.festivalId = festivalId
        // id is read with no fallback argument, unlike the text fields below, which each pass ""
        // as theirs.
        this.id = jsonObject.long("id")

        this.labelTitle = jsonObject.string("labelTitle", "")
        this.topBanner = jsonObject.string("topBanner", "")

        this.numberLeft = jsonObject.string("numberLeft", "")
        this.unitLeft = jsonObject.string("unitLeft", "")

        this.numberRight = jsonObject.string("numberRight", "")
        this.unitRight = jsonObject.string("unitRight", "")

        this.bottomBanner = jsonObject.string("bottomBanner", "")

        this.title = jsonObject.string("title", "")
        this.text = jsonObject.string("text", "")
    }

}
