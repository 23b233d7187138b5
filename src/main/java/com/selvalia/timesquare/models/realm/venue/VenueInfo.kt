/*
 * Holds one venue info screen as a Realm row, filled from a server JSON object by parse and read
 * back through its screen-type checks and recommendation list. parse copies the JSON fields and
 * stores recommendations as raw JSON array text. When the JSON gives no sortOrder, it keeps the
 * value stored for the same id. Instance type checks delegate to the companion functions, which
 * compare screenType against fixed strings. A recommendations screen must carry a non-empty
 * recommendations array, or parse throws.
 */
package com.selvalia.timesquare.models.realm.venue

import com.selvalia.timesquare.extensions.defaultRealm
import com.selvalia.timesquare.models.AppRecommendation

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

import nl.selvalia.selvalia_extensions.arrayNull
import nl.selvalia.selvalia_extensions.double as double_
import nl.selvalia.selvalia_extensions.long
import nl.selvalia.selvalia_extensions.string

import org.json.JSONException
import org.json.JSONObject

open class VenueInfo : RealmObject() {

    @PrimaryKey
    var id: Long = 0

    /**
     * parse never assigns this field.
     */
    var venueId: Long = 0

    var title: String = ""

    var text: String = ""

    var imageUrl: String = ""

    var videoUrl: String = ""

    var screenType: String = ""

    /**
     * Raw JSON array text, "[]" when the JSON has no array; it is turned into objects only when
     * appRecommendations is read.
     */
    var recommendationsJson: String = "[]"

    var sortOrder: Long = 0

    var lat: Double = .0

    var lng: Double = .0

    var locationTitle: String = ""

    @Throws(JSONException::class)
    fun parse(jsonObject: JSONObject) {
        // id is assigned first because the sortOrder fallback below looks up the stored row by it.
        id = jsonObject.long("id")
        title = jsonObject.string("title", "")
        text = jsonObject.string("text", "")
        imageUrl = jsonObject.string("imageUrl", "")
        videoUrl = jsonObject.string("videoUrl", "")
        screenType = jsonObject.string("screenType", "")
        lat = jsonObject.double_("lat", 0.0)
        lng = jsonObject.double_("lng", 0.0)
        locationTitle = jsonObject.string("locationTitle", "")
        val recommendationsArray = jsonObject.arrayNull("recommendations")
        recommendationsJson = recommendationsArray?.toString() ?: "[]"
        try {
            // Set sort order ONLY if set in Json
            sortOrder = jsonObject.long("sortOrder")
        } catch (jsone: JSONException) {
            // Opens its own Realm and closes it after copying the old sortOrder; an id with no
            // stored row gets 0.
            val realm = defaultRealm()
            val venueInfo = realm.where(VenueInfo::class.java).equalTo("id", id).findFirst()
            sortOrder = venueInfo?.sortOrder ?: 0
            realm.close()
        }

        // Checked only after every field is assigned, so when this throws, the object already
        // holds the new values.
        if (typeIsRecommendations() && (recommendationsArray == null || recommendationsArray.length() == 0)) {
            throw JSONException("Recommendations must be filled if type is recommendations")
        }
    }

    val appRecommendations: List<AppRecommendation>
        get() {
            // Nothing is cached; each read parses recommendationsJson again.
            return AppRecommendation.getFromJsonArrayString(recommendationsJson)
        }

    fun typeIsText(): Boolean {
        return VenueInfo.typeIsText(screenType)
    }

    fun typeIsTextImage(): Boolean {
        return VenueInfo.typeIsTextImage(screenType)
    }

    fun typeIsFullscreen(): Boolean {
        return VenueInfo.typeIsFullscreen(screenType)
    }

    fun typeIsLocation(): Boolean {
        return VenueInfo.typeIsLocation(screenType)
    }

    fun typeIsRecommendations(): Boolean {
        return VenueInfo.typeIsRecommendations(screenType)
    }

    fun hasValidScreenType(): Boolean {
        return VenueInfo.hasValidScreenType(screenType)
    }

    companion object {

        fun typeIsText(screenType: String): Boolean {
            return "text" == screenType
        }

        fun typeIsTextImage(screenType: String): Boolean {
            return "textImage" == screenType
        }

        fun typeIsFullscreen(screenType: String): Boolean {
            return "fullScreen" == screenType
        }

        fun typeIsLocation(screenType: String): Boolean {
            return "location" == screenType
        }

        fun typeIsRecommendations(screenType: String): Boolean {
            return "recommendations" == screenType
        }

        /**
         * Matching is exact and case-sensitive, so only the five strings above count; for example
         * "fullscreen" in lower case fails typeIsFullscreen because it expects "fullScreen".
         */
        fun hasValidScreenType(screenType: String): Boolean {
            return typeIsText(screenType) || typeIsTextImage(screenType) || typeIsFullscreen(screenType) || typeIsLocation(screenType) || typeIsRecommendations(screenType)
        }
    }

}
