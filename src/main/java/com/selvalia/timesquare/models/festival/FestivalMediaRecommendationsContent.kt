/*
 * Parses recommendation media content from JSON: a title, an infoId and a list of app
 * recommendations. The constructor throws JSONException when the list comes back empty, so callers
 * must handle that failure.
 */
package com.selvalia.timesquare.models.festival

import com.selvalia.timesquare.models.AppRecommendation
import nl.selvalia.selvalia_extensions.array
import nl.selvalia.selvalia_extensions.int
import nl.selvalia.selvalia_extensions.string
import org.json.JSONException
import org.json.JSONObject

open class FestivalMediaRecommendationsContent : FestivalMediaContent {
    var title: String = ""
    var appRecommendations: ArrayList<AppRecommendation> = ArrayList()
    var infoId: Int = 0

    @Throws(JSONException::class)
    constructor(contentJson: JSONObject) : super() {
        title = contentJson.string("title", "")
        infoId = contentJson.int("infoId")
        parseAppRecommendations(contentJson)
    }

    @Throws(JSONException::class)
    private fun parseAppRecommendations(jsonObject: JSONObject) {
        appRecommendations = AppRecommendation.getFromJsonArray(jsonObject.array("recommendations"))

        // An empty recommendations array, or one the helper turns into no entries, makes the whole
        // content invalid rather than an empty list.
        if (appRecommendations.isEmpty()) {
            throw JSONException("Recommendations must be filled")
        }
    }
}
