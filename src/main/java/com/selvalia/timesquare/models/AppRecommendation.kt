/*
 * Builds app recommendations from JSON and accepts only entries of type "festival". The
 * constructor throws JSONException for any other type. The companion parses a whole array by
 * skipping the bad entries and returns the survivors ordered by sortOrder.
 */
package com.selvalia.timesquare.models

import java.util.ArrayList

import nl.selvalia.selvalia_extensions.int
import nl.selvalia.selvalia_extensions.long
import nl.selvalia.selvalia_extensions.string

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

open class AppRecommendation @Throws(JSONException::class)
constructor(jsonObject: JSONObject) {

    var id: Long = 0
    var type: String = ""
    var title: String = ""
    var subtitle: String = ""
    var iconUrl: String = ""
    var sortOrder: Int = 0

    init {
        id = jsonObject.long("id")
        // The type must be assigned before the check below, because isLegitType reads it.
        type = jsonObject.string("type")

        if (!isLegitType)
            throw JSONException("Wrong type for AppRecommendation")

        // Optional fields fall back to empty strings and a sort order of 0.
        title = jsonObject.string("title", "")
        subtitle = jsonObject.string("subtitle", "")
        iconUrl = jsonObject.string("iconUrl", "")
        sortOrder = jsonObject.int("sortOrder", 0)
    }

    val isLegitType: Boolean
        get() = isTypeFestival

    val isTypeFestival: Boolean
        get() = type == "festival"

    /**
     * The Boolean property's JVM getter is already named isTypeFestival, so this function needs
     * another JVM name to avoid a clash.
     */
    @JvmName("isTypeFestivalCall")
    fun isTypeFestival() = isTypeFestival

    companion object {

        fun getFromJsonArrayString(jsonArrayString: String): ArrayList<AppRecommendation> {
            try {
                val jsonArray = JSONArray(jsonArrayString)
                return getFromJsonArray(jsonArray)
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            // Malformed array text yields an empty list instead of an exception.
            return arrayListOf()
        }

        fun getFromJsonArray(jsonArray: JSONArray): ArrayList<AppRecommendation> {
            val recommendations = arrayListOf<AppRecommendation>()

            for (i in 0 until jsonArray.length()) {
                // Entries that are not objects give null and are skipped, as are objects the
                // constructor rejects.
                val jsonObject = jsonArray.optJSONObject(i)

                if (jsonObject != null) {
                    try {
                        recommendations.add(
                            AppRecommendation(jsonObject)
                        )
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                }
            }

            if (recommendations.count() > 1) {
                // The sort is stable and ascending: orders 3, 1, 1 become 1, 1, 3, with the two 1s
                // kept in array order.
                recommendations.sortBy {
                    it.sortOrder
                }
            }

            return recommendations
        }
    }
}
