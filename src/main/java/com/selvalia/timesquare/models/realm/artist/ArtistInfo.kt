package com.selvalia.timesquare.models.realm.artist

import com.selvalia.timesquare.extensions.defaultRealm
import com.selvalia.timesquare.models.AppRecommendation
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import nl.selvalia.selvalia_extensions.arrayNull
import nl.selvalia.selvalia_extensions.double as double_
import nl.selvalia.selvalia_extensions.long
import nl.selvalia.selvalia_extensions.string
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/*
EXAMPLE JSON

{
    "id": 3,
    "sortOrder": 3,
    "title": "Hoe laat het het hier?",
    "text": "Artist 2 - Info Item 3",
    "imageUrl": "...",
    "videoUrl": null,
    "screenType": "textImage",
    "lat" : 50.0000,
    "lng" : -40.000,
    "locationTitle": "...",
    "recommendations": [
        {
            "id": 1,
            "recommendationType": "listen",
            "title": "Music 1",
            "subTitle": "Your favorite monkeys",
            "text": "Luister nu",
            "imageUrl": "...",
            "url": "..."
        }
    ]
}

 */

open class ArtistInfo: RealmObject() {
    @PrimaryKey var id: Long = 0
    var artistId: Long = 0
    var sortOrder: Long = 0
    var title: String = ""
    var text: String = ""
    var imageUrl: String = ""
    var videoUrl: String = ""
    var screenType: String = ""
    var lat: Double = 0.0
    var lng: Double = 0.0
    var locationTitle: String = ""
    /**
     * Stored as raw JSON text because Realm keeps no list of AppRecommendation; never null, an
     * absent or null array becomes "[]".
     */
    var recommendationsJson: String = "[]"

    /**
     * Parses the stored text again on every call, so callers in loops should keep the result.
     */
    fun getAppRecommendations(): List<AppRecommendation> {
        return AppRecommendation.getFromJsonArrayString(recommendationsJson)
    }
    
    fun typeIsText(): Boolean {
        return typeIsText(screenType)
    }

    fun typeIsTextImage(): Boolean {
        return typeIsTextImage(screenType)
    }

    fun typeIsFullscreen(): Boolean {
        return typeIsFullscreen(screenType)
    }

    fun typeIsLocation(): Boolean {
        return typeIsLocation(screenType)
    }

    fun typeIsRecommendations(): Boolean {
        return typeIsRecommendations(screenType)
    }

    /**
     * Only the five exact, case-sensitive strings below count; an empty screenType from a missing
     * key is invalid.
     */
    fun hasValidScreenType(): Boolean {
        return hasValidScreenType(screenType)
    }

    /**
     * Fills this object in place from one server item; artistId is left untouched and must be set
     * by the caller.
     */
    fun parse(json: JSONObject) {
        id = json.long("id")
        title = json.string("title", "")
        text = json.string("text", "")
        imageUrl = json.string("imageUrl", "")
        videoUrl = json.string("videoUrl", "")
        screenType = json.string("screenType", "")
        lat = json.double_("lat", 0.0)
        lng = json.double_("lng", 0.0)
        locationTitle = json.string("locationTitle", "")

        // get recommendationsJson? Can be null
        val recommendationsJsonArray: JSONArray? = json.arrayNull("recommendations")
        // recommendationsJson must be [] (and not null)
        recommendationsJson = recommendationsJsonArray?.toString() ?: "[]"

        //  Handle missing sortOrder. Use sortOrder which was already stored. if nonexistant, assign 0
        try {
            // A missing key throws here, so a fresh parse does not reset the order of an item
            // already stored; the lookup needs id, which is why id is parsed first.
            sortOrder = json.long("sortOrder")
        } catch (e: JSONException) {
            // Use stored version of ArtistInfo, if it is not stored, use default value 0
            val realm = defaultRealm()
            // Opens and closes its own Realm instance, so parse can be called outside any open
            // Realm; the stored object is only read, never changed.
            sortOrder = realm.where(ArtistInfo::class.java).equalTo("id", id)
                .findFirst()?.sortOrder ?: 0
            realm.close()
        }

        // if type is recommendations, recommendations must be set and not empty
        if (typeIsRecommendations() && (recommendationsJsonArray == null || recommendationsJsonArray.length() == 0)) {
            // Checked last so every field is already filled, but a caller catching this must
            // discard the object since it is half-written.
            throw JSONException("Recommendations must be filled if type is recommendations")
        }
    }

    companion object {
        // ArtistInfoType
        fun typeIsText(screenType: String): Boolean {
            return screenType == "text"
        }

        fun typeIsTextImage(screenType: String): Boolean {
            return screenType == "textImage"
        }

        fun typeIsFullscreen(screenType: String): Boolean {
            // Note the capital S: "fullscreen" does not match.
            return screenType == "fullScreen"
        }

        fun typeIsLocation(screenType: String): Boolean {
            return screenType == "location"
        }

        fun typeIsRecommendations(screenType: String): Boolean {
            return screenType == "recommendations"
        }

        fun hasValidScreenType(screenType: String): Boolean {
            return typeIsText(screenType) ||
                    typeIsTextImage(screenType) ||
                    typeIsFullscreen(screenType) ||
                    typeIsLocation(screenType) ||
                    typeIsRecommendations(screenType)
        }
    }
}
