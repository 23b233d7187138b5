/*
 * Stores one media entry of an artist as a Realm record, keeping its type-specific content as a
 * raw JSON string and building a typed content object from it on demand. parse fills the fields
 * from a server JSON object, keeps the stored sortOrder when the JSON has none, and then reads the
 * lazy content getter so that an entry whose content cannot be built is rejected with a
 * JSONException. The companion checks map the type string to one of seven recognized kinds, and
 * the instance versions apply them to the record's own type.
 */
package com.selvalia.timesquare.models.realm.artist

import com.selvalia.timesquare.extensions.defaultRealm
import com.selvalia.timesquare.models.artist.ArtistMediaAudioPlayerContent
import com.selvalia.timesquare.models.artist.ArtistMediaContent
import com.selvalia.timesquare.models.artist.ArtistMediaMusicServiceContent
import com.selvalia.timesquare.models.artist.ArtistMediaRecommendationsContent
import com.selvalia.timesquare.models.artist.ArtistMediaSocialContent
import com.selvalia.timesquare.models.artist.ArtistMediaTextContent
import com.selvalia.timesquare.models.artist.ArtistMediaTextImageContent
import com.selvalia.timesquare.models.artist.ArtistMediaWebsiteContent
import io.realm.RealmObject
import io.realm.annotations.Ignore
import io.realm.annotations.PrimaryKey
import nl.selvalia.selvalia_extensions.long
import nl.selvalia.selvalia_extensions.obj
import nl.selvalia.selvalia_extensions.string
import org.json.JSONException
import org.json.JSONObject

/*
EXAMPLE JSON

{
    "id": 1,
    "sortOrder": 1,
    "title": "Social media",
    "type": "social",
    "content": {
        "title": "Socials",
        "description": "Hey, you've found me! Why don't you follow me on my social media channels below?",
        "social": [
            {
                "name": "SoundCloud",
                "url": "...",
                "imageUrl": "..."
            }
        ]
    }
}

 */

open class ArtistMedia : RealmObject() {
    @PrimaryKey var id: String = ""
    var artistId: Long = 0
    var sortOrder: Long = 0
    var title: String = ""
    var type: String = ""

    var contentJson: String = "{}"

    // Lazily parsed from contentJson based on type
    @Ignore
    var content: ArtistMediaContent? = null
        get() {
            // A null result is not cached, so for an unknown type or bad JSON every read of
            // content tries the parse again.
            if (field == null) {
                try {
                    // The branches cover the same seven types that isLegitType accepts, and any
                    // other type yields null. Only the audio player content also receives the
                    // record id, so id must be set before this runs.
                    field =
                        if (isTypeText()) ArtistMediaTextContent(JSONObject(contentJson))
                        else if (isTypeTextImage()) ArtistMediaTextImageContent(JSONObject(contentJson))
                        else if (isTypeSocial()) ArtistMediaSocialContent(JSONObject(contentJson))
                        else if (isTypeRecommendations()) ArtistMediaRecommendationsContent(JSONObject(contentJson))
                        else if (isTypeAudioPlayer()) ArtistMediaAudioPlayerContent(id, JSONObject(contentJson))
                        else if (isTypeMusic()) ArtistMediaMusicServiceContent(JSONObject(contentJson))
                        else if (isTypeWebsite()) ArtistMediaWebsiteContent(JSONObject(contentJson))
                        else null
                } catch (e: JSONException) {
                    // The exception is only printed, so the getter returns null, and parse turns
                    // that null into its own exception.
                    e.printStackTrace()
                }
            }
            return field
        }

    fun parse(json: JSONObject) {
        // id is read first because the sortOrder fallback looks the record up by it and the audio
        // player content is built with it.
        id = json.string("id")
        type = json.string("type", "")
        title = json.string("title", "")

        contentJson = json.obj("content").toString()

        // Handle missing sortOrder. Use sortOrder which was already stored. if nonexistent, assign 0
        try {
            sortOrder = json.long("sortOrder")
        } catch (e: JSONException) {
            // Use stored version of ArtistMedia, if it is not stored, use default value 0
            val realm = defaultRealm()
            // Example: JSON with no sortOrder for an id already stored with sortOrder 4 keeps 4,
            // while an id that is not stored gets 0.
            sortOrder = realm.where(ArtistMedia::class.java).equalTo("id", id).findFirst()?.sortOrder ?: 0
            realm.close()
        }

        // Reading content here runs the lazy parse. An unrecognized or empty type, or content that
        // does not fit its type, ends parse with an exception after the other fields have already
        // been assigned.
        if (content == null) {
            throw JSONException("Content couldn't be parsed, so JSON for content is incorrect")
        }
    }

    // Returns if type is recognized, so if there is any class for provided type
    fun isLegitType(): Boolean {
        return isLegitType(type)
    }

    fun isTypeSocial(): Boolean {
        return isTypeSocial(type)
    }

    fun isTypeText(): Boolean {
        return isTypeText(type)
    }

    fun isTypeTextImage(): Boolean {
        return isTypeTextImage(type)
    }

    fun isTypeRecommendations(): Boolean {
        return isTypeRecommendations(type)
    }

    fun isTypeAudioPlayer(): Boolean {
        return isTypeAudioPlayer(type)
    }

    fun isTypeMusic(): Boolean {
        return isTypeMusic(type)
    }

    fun isTypeWebsite(): Boolean {
        return isTypeWebsite(type)
    }


    companion object {
        fun isLegitType(type: String): Boolean {
            return isTypeSocial(type) ||
                    isTypeText(type) ||
                    isTypeTextImage(type) ||
                    isTypeRecommendations(type) ||
                    isTypeAudioPlayer(type) ||
                    isTypeMusic(type) ||
                    isTypeWebsite(type)
        }

        fun isTypeSocial(type: String): Boolean {
            return type == "social"
        }

        fun isTypeText(type: String): Boolean {
            return type == "text"
        }

        fun isTypeTextImage(type: String): Boolean {
            return type == "textImage"
        }

        fun isTypeRecommendations(type: String): Boolean {
            return type == "recommendations"
        }

        fun isTypeAudioPlayer(type: String): Boolean {
            return type == typeAudioPlayer
        }

        fun isTypeMusic(type: String): Boolean {
            return type == "music"
        }

        fun isTypeWebsite(type: String): Boolean {
            return type == "website"
        }

        /**
         * This is a public constant, so the audio player type string can be used outside
         * isTypeAudioPlayer as well.
         */
        const val typeAudioPlayer = "audioplayer"
    }
}
