/*
 * Reads an info id and a list of app recommendations from JSON at construction. Construction fails
 * when the recommendation list comes out empty.
 */
package com.selvalia.timesquare.models.venue

import com.selvalia.timesquare.models.AppRecommendation
import nl.selvalia.selvalia_extensions.array
import nl.selvalia.selvalia_extensions.int
import org.json.JSONException
import org.json.JSONObject

open class VenueMediaRecommendationsContent (contentJson: JSONObject) : VenueMediaContent() {
    var appRecommendations: ArrayList<AppRecommendation> = ArrayList()
    var infoId: Int = 0

    init {
        infoId = contentJson.int("infoId")

        parseAppRecommendations(contentJson)
    }

    @Throws(JSONException::class)
    private fun parseAppRecommendations(jsonObject: JSONObject) {
        val jsonRecommendations = jsonObject.array("recommendations")
        appRecommendations = AppRecommendation.getFromJsonArray(jsonRecommendations)
        // The exception escapes the init block, so no instance exists without at least one
        // recommendation.
        if (appRecommendations.isEmpty())
            throw JSONException("Recommendations must be filled")
    }
}
