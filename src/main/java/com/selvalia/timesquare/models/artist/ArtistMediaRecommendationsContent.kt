/*
 * Parses an artist's app recommendations block. It reads infoId, then builds the recommendation
 * list and fails construction with JSONException when that list comes back empty.
 */
package com.selvalia.timesquare.models.artist

import com.selvalia.timesquare.models.AppRecommendation
import nl.selvalia.selvalia_extensions.array
import nl.selvalia.selvalia_extensions.int
import org.json.JSONException
import org.json.JSONObject

open class ArtistMediaRecommendationsContent(contentJson: JSONObject) : ArtistMediaContent() {

    var infoId = 0
    var appRecommendations = arrayListOf<AppRecommendation>()

    init {
        // infoId is set before the recommendations check, but a failed check throws out of the
        // constructor, so no object is produced.
        infoId = contentJson.int("infoId")

        parseAppRecommendations(contentJson)
    }

    private fun parseAppRecommendations(jsonObject: JSONObject) {
        appRecommendations = AppRecommendation.getFromJsonArray(jsonObject.array("recommendations"))
        if(appRecommendations.isEmpty())
            throw JSONException("Recommendations must be filled")

    }

}
