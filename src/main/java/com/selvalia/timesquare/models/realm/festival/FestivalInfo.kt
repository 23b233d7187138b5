/*
 * Stores one festival info screen as a Realm record and turns its JSON into fields, checking the
 * content each screen type needs. The companion maps each known screenType string to a predicate,
 * and the instance methods apply those predicates to the stored screenType. parse reads the plain
 * fields first, then saves the recommendation and sponsor arrays as JSON text. It fills sortOrder
 * from the JSON or else from the stored record with the same id, and last rejects recommendations
 * or sponsorGrid screens whose array is missing or empty. appRecommendations turns the saved text
 * back into objects on each access.
 */
package com.selvalia.timesquare.models.realm.festival

import com.selvalia.timesquare.extensions.defaultRealm
import com.selvalia.timesquare.models.AppRecommendation

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

import nl.selvalia.selvalia_extensions.arrayNull
import nl.selvalia.selvalia_extensions.double
import nl.selvalia.selvalia_extensions.long
import nl.selvalia.selvalia_extensions.string

import org.json.JSONException
import org.json.JSONObject

open class FestivalInfo : RealmObject() {

    /**
     * Matches are exact and case-sensitive, so "fullscreen" or "Text" match no type.
     */
    companion object {
        const val typeRecommendationsKey = "recommendations"

        fun typeIsText(screenType: String): Boolean {
            return screenType == "text"
        }

        fun typeIsTextImage(screenType: String): Boolean {
            return screenType == "textImage"
        }

        fun typeIsFullscreen(screenType: String): Boolean {
            return screenType == "fullScreen"
        }

        fun typeIsLocation(screenType: String): Boolean {
            return screenType == "location"
        }

        fun typeIsMap(screenType: String): Boolean {
            return screenType == "map"
        }

        fun typeIsRecommendations(screenType: String): Boolean {
            return screenType == typeRecommendationsKey
        }

        fun typeIsSponsorGrid(screenType: String): Boolean {
            return screenType == "sponsorGrid"
        }

        fun typeIsDelegates(screenType: String): Boolean {
            return screenType == "delegates"
        }

        /**
         * True only for the eight strings the predicates above accept; an empty or unknown
         * screenType gives false.
         */
        fun hasValidScreenType(screenType: String): Boolean {
            return typeIsText(screenType) ||
                    typeIsTextImage(screenType) ||
                    typeIsFullscreen(screenType) ||
                    typeIsMap(screenType) ||
                    typeIsLocation(screenType) ||
                    typeIsRecommendations(screenType) ||
                    typeIsSponsorGrid(screenType) ||
                    typeIsDelegates(screenType)
        }
    }

    @PrimaryKey
    var id: Long = 0
    /**
     * parse never assigns festivalId, so it keeps whatever value the caller set before or after
     * parsing.
     */
    var festivalId: Long = 0

    var title: String = ""
    var text: String = ""

    var imageUrl: String = ""
    var videoUrl: String = ""

    var sortOrder: Long = 0

    var screenType: String = ""

    var recommendationsJson: String = ""
    var sponsorsJson: String = ""

    var lat: Double = 0.0
    var lng: Double = 0.0
    var locationTitle: String = ""

    /**
     * Runs after the property initializers, so a new, unparsed record holds "[]" rather than "" in
     * both JSON fields and can still be read as an array.
     */
    init {
        title = ""
        text = ""
        imageUrl = ""
        videoUrl = ""
        screenType = ""
        recommendationsJson = "[]"
        sponsorsJson = "[]"
        locationTitle = ""
    }


    @Throws(JSONException::class)
    fun parse(jsonObject: JSONObject) {
        // id must be set before the sortOrder fallback below, because that lookup queries by this
        // id.
        id = jsonObject.long("id")

        title = jsonObject.string("title", "")
        text = jsonObject.string("text", "")

        imageUrl = jsonObject.string("imageUrl", "")
        videoUrl = jsonObject.string("videoUrl", "")

        screenType = jsonObject.string("screenType", "")

        lat = jsonObject.double("lat", 0.0)
        lng = jsonObject.double("lng", 0.0)
        locationTitle = jsonObject.string("locationTitle", "")

        val recommendations = jsonObject.arrayNull("recommendations")
        // An absent or null array is stored as "[]" so appRecommendations always gets a
        // parseable array.
        this.recommendationsJson = if (recommendations != null) recommendations.toString() else "[]"

        val sponsors = jsonObject.arrayNull("sponsors")
        // Follows the same rule as recommendations: absent or null becomes "[]".
        this.sponsorsJson = if (sponsors != null) sponsors.toString() else "[]"

        // This branch runs only when long("sortOrder") throws a JSONException. Example: a record
        // with id 7 already stored with sortOrder 3 keeps 3 when the new JSON has no sortOrder.
        try {
            sortOrder = jsonObject.long("sortOrder")
        } catch (e: JSONException) {
            // No sort order in the JSON: keep the one already stored for this id
            val defaultRealm = defaultRealm()
            // Only sortOrder is taken from the record found here, before the Realm is closed, and
            // 0 is used when no record with this id exists.
            val existingFestivalInfo = defaultRealm.where(FestivalInfo::class.java).equalTo("id", id).findFirst()
            sortOrder = existingFestivalInfo?.sortOrder ?: 0

            defaultRealm.close()
        }

        // The checks use the arrays parsed from the JSON, not the stored text. For example,
        // screenType "recommendations" with "recommendations": [] throws. Other types pass with
        // empty arrays. Fields are already overwritten when this throws.
        if (typeIsRecommendations() && (recommendations == null || recommendations.length() == 0)) {
            throw JSONException("Recommendations must be filled if type is $typeRecommendationsKey")
        }

        if (typeIsSponsorGrid() && (sponsors == null || sponsors.length() == 0)) {
            throw JSONException("Sponsors must be filled if type is sponsorGrid")
        }
    }

    /**
     * Parses recommendationsJson anew on every read, so edits to the returned list are not saved
     * back.
     */
    val appRecommendations: List<AppRecommendation> get() {
        return AppRecommendation.getFromJsonArrayString(this.recommendationsJson)
    }

    fun typeIsText(): Boolean = FestivalInfo.typeIsText(this.screenType)
    fun typeIsTextImage(): Boolean = FestivalInfo.typeIsTextImage(this.screenType)
    fun typeIsFullscreen(): Boolean = FestivalInfo.typeIsFullscreen(this.screenType)
    fun typeIsLocation(): Boolean = FestivalInfo.typeIsLocation(this.screenType)
    fun typeIsMap(): Boolean = FestivalInfo.typeIsMap(this.screenType)
    fun typeIsRecommendations(): Boolean = FestivalInfo.typeIsRecommendations(this.screenType)
    fun typeIsSponsorGrid(): Boolean = FestivalInfo.typeIsSponsorGrid(this.screenType)
    fun typeIsDelegates(): Boolean = FestivalInfo.typeIsDelegates(this.screenType)

    /**
     * Only delegates screens report a login icon.
     */
    fun hasLoginIcon(): Boolean {
        return typeIsDelegates()
    }

    fun hasValidScreenType(): Boolean = FestivalInfo.hasValidScreenType(this.screenType)

}
