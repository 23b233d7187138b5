/*
 * Holds one media item of a venue as a Realm row, whose typed content is kept as raw JSON text and
 * built into a content object only when read. parse copies id, type, title and the content object.
 * When the JSON lacks a sortOrder, it keeps the one stored for the same id. It then reads content
 * to prove that the JSON can be built for the given type. The content getter picks the content
 * class from type using the companion checks, so type and contentJson must both be set before
 * content is first read.
 */
package com.selvalia.timesquare.models.realm.venue

import com.selvalia.timesquare.extensions.defaultRealm
import com.selvalia.timesquare.models.venue.VenueMediaAudioPlayerContent
import com.selvalia.timesquare.models.venue.VenueMediaContent
import com.selvalia.timesquare.models.venue.VenueMediaInstagramContent
import com.selvalia.timesquare.models.venue.VenueMediaRecommendationsContent
import com.selvalia.timesquare.models.venue.VenueMediaSocialContent
import com.selvalia.timesquare.models.venue.VenueMediaTextContent
import com.selvalia.timesquare.models.venue.VenueMediaTextImageContent

import io.realm.RealmObject
import io.realm.annotations.Ignore
import io.realm.annotations.PrimaryKey

import nl.selvalia.selvalia_extensions.long
import nl.selvalia.selvalia_extensions.obj
import nl.selvalia.selvalia_extensions.string

import org.json.JSONException
import org.json.JSONObject

open class VenueMedia : RealmObject() {

    @PrimaryKey
    var id: String = ""

    var venueId: Long = 0

    var type: String = ""

    var title: String = ""

    /**
     * Raw text of the JSON content object, parsed by the content getter.
     */
    var contentJson: String = "{}"

    var sortOrder: Long = 0

    /**
     * Not stored by Realm. The backing field caches the first non-null result and is never
     * cleared, so later changes to type or contentJson don't change it. A null result, from an
     * unknown type or a JSONException, is built again on the next read.
     */
    @Ignore
    var content: VenueMediaContent? = null
        get() {
            if (field == null) {
                try {
                    field = when {
                        isTypeText -> VenueMediaTextContent(JSONObject(contentJson))
                        isTypeTextImage -> VenueMediaTextImageContent(JSONObject(contentJson))
                        isTypeInstagram -> VenueMediaInstagramContent(JSONObject(contentJson))
                        isTypeSocial -> VenueMediaSocialContent(JSONObject(contentJson))
                        // Only the audio player content also takes the media id, so id must be set
                        // before this runs.
                        isTypeAudioPlayer -> VenueMediaAudioPlayerContent(id, JSONObject(contentJson))
                        isTypeRecommendations -> VenueMediaRecommendationsContent(JSONObject(contentJson))
                        else -> null
                    }
                } catch (e: JSONException) {
                    // The error is printed and swallowed, leaving content null; parse turns that
                    // null into its own exception.
                    e.printStackTrace()
                }

            }
            return field
        }

    @Throws(JSONException::class)
    fun parse(jsonObject: JSONObject) {
        // Assigned before the sortOrder lookup and before content is built, since both use it.
        id = jsonObject.string("id")
        type = jsonObject.string("type", "")
        title = jsonObject.string("title", "")
        // The whole content object is stored as text and kept as-is until the content getter reads
        // it.
        contentJson = jsonObject.obj("content").toString()
        try {
            // Set sort order ONLY if set in Json
            sortOrder = jsonObject.long("sortOrder")
        } catch (jsone: JSONException) {
            val realm = defaultRealm()
            val venueMedia = realm.where(VenueMedia::class.java).equalTo("id", id).findFirst()
            sortOrder = venueMedia?.sortOrder ?: 0
            realm.close()
        }

        // If content isn't correct, throw JSONException
        if (content == null) {
            throw JSONException("Content couldn't be parsed, so JSON for content is incorrect")
        }
    }

    fun isLegitType(): Boolean {
        return VenueMedia.isLegitType(type)
    }

    val isTypeText: Boolean
        get() = isTypeText(type)

    val isTypeTextImage: Boolean
        get() = isTypeTextImage(type)

    val isTypeInstagram: Boolean
        get() = isTypeInstagram(type)

    val isTypeSocial: Boolean
        get() = isTypeSocial(type)

    val isTypeAudioPlayer: Boolean
        get() = isTypeAudioPlayer(type)

    val isTypeRecommendations: Boolean
        get() = isTypeRecommendations(type)

    companion object {

        // Exact, case-sensitive match against six strings. These are the same types the content
        // getter can build, so a type that passes here is one that parse accepts when its content
        // JSON is valid.
        fun isLegitType(type: String): Boolean {
            return (isTypeText(type) || isTypeTextImage(type) || isTypeInstagram(type) || isTypeSocial(type)
                    || isTypeAudioPlayer(type) || isTypeRecommendations(type))
        }

        fun isTypeText(type: String): Boolean {
            return "text" == type
        }

        fun isTypeTextImage(type: String): Boolean {
            return "textImage" == type
        }

        fun isTypeInstagram(type: String): Boolean {
            return "instagram" == type
        }

        fun isTypeSocial(type: String): Boolean {
            return "social" == type
        }

        fun isTypeAudioPlayer(type: String): Boolean {
            return "audioplayer" == type
        }

        fun isTypeRecommendations(type: String): Boolean {
            return "recommendations" == type
        }
    }

}
