/*
 * Builds sponsor grid entries from JSON, either one object at a time or from a whole array.
 * Missing optional fields get empty or false defaults.
 */
package com.selvalia.timesquare.models

import nl.selvalia.selvalia_extensions.boolean as boolean_
import nl.selvalia.selvalia_extensions.long
import nl.selvalia.selvalia_extensions.string
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

open class SponsorGridItem(jsonObject: JSONObject) {
    var id: Long
    var title: String = ""
    var imageUrl = ""
    var url = ""
    var fullWidth: Boolean

    init {
        id = jsonObject.long("id")
        title = jsonObject.string("title", "")
        imageUrl = jsonObject.string("imageUrl", "")
        url = jsonObject.string("url", "")
        fullWidth = jsonObject.boolean_("fullWidth", false)
    }

    companion object {
        /**
         * If the text is not a valid JSON array, the stack trace is printed and an empty list is
         * returned instead of an exception.
         */
        fun getFromJsonArrayString(jsonArrayString: String): ArrayList<SponsorGridItem> {
            try {
                val jsonArray = JSONArray(jsonArrayString)
                return getFromJsonArray(jsonArray)
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            return ArrayList()
        }

        fun getFromJsonArray(jsonArray: JSONArray): ArrayList<SponsorGridItem> {
            val result: ArrayList<SponsorGridItem> = ArrayList<SponsorGridItem>()
            // Entries that are not objects, or whose constructor throws a JSONException, are
            // skipped. For example, [{"id":1},5,{"id":2}] gives two items.
            for (index in 0 until jsonArray.length()) {
                jsonArray.optJSONObject(index)?.let {
                    try {
                        result.add(SponsorGridItem(it))
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }

            return result
        }
    }
}
