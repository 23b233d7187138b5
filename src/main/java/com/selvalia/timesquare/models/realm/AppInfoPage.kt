/*
 * Holds one app info page as a Realm object and fills it from a JSON object through parse; the
 * screenType string then decides which kind of screen the page is, through the trial, text and
 * textImage checks.
 */
package com.selvalia.timesquare.models.realm

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import nl.selvalia.selvalia_extensions.long
import nl.selvalia.selvalia_extensions.long as long_
import nl.selvalia.selvalia_extensions.string
import org.json.JSONObject

open class AppInfoPage : RealmObject()
{
    @PrimaryKey
    var id: Long = 0
    var screenType: String = ""
    var menu: String = ""
    var title: String = ""
    var text: String = ""
    var imageUrl: String = ""
    var sortOrder: Long = 0


    fun parse(jsonObject: JSONObject)
    {
        id = jsonObject.long("id")
        screenType = jsonObject.string("screenType", "")
        // Unlike the other strings, menu passes "sub" rather than an empty string as its default
        // value.
        menu = jsonObject.string("menu", "sub")
        title = jsonObject.string("title", "")
        text = jsonObject.string("text", "")
        imageUrl = jsonObject.string("imageUrl", "")
        sortOrder = jsonObject.long_("sortOrder", 0L)
    }

    fun isTypeTrial(): Boolean = this.screenType == "trial"
    val isTypeText: Boolean
        get() = this.screenType == "text"
    val isTypeTextImage: Boolean
        get() = this.screenType == "textImage"
}
