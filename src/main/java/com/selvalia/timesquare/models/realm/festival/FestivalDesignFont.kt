/*
 * A Realm-stored font entry keyed by key and parsed from JSON, which works out the local file name
 * its downloaded font is kept under.
 */
package com.selvalia.timesquare.models.realm.festival

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import nl.selvalia.selvalia_extensions.long as long_
import nl.selvalia.selvalia_extensions.string
import org.json.JSONObject
import java.net.URI

open class FestivalDesignFont : RealmObject() {

    @PrimaryKey open var key: String = ""
    open var downloadUrl: String = ""
    open var updatedAt: Long = 0

    fun parse(jsonObject: JSONObject) {
        key = jsonObject.string("key", "")
        downloadUrl = jsonObject.string("downloadUrl", "")
        updatedAt = jsonObject.long_("updatedAt", 0L)
    }

    /**
     * Joins key, updatedAt and the extension after the last dot of the URL path, or .ttf when the
     * path has no dot; for example, key head, updatedAt 42 and path /f/Bold.otf give head_42.otf.
     */
    val fileSystemFileName: String get() {
        val uri = URI(downloadUrl)
        val path = uri.path
        val ext = if (path.contains(".")) {
            path.substring(path.lastIndexOf("."))
        } else {
            ".ttf"
        }
        return "${key}_${updatedAt}${ext}"
    }
}
