/*
 * Describes a link to an artist on a music streaming service, parsed from JSON. The constructor
 * lowercases the type, reads the url and throws JSONException for any type outside a fixed set.
 * getImageForType maps that same set to drawable icons.
 */
package com.selvalia.timesquare.models.artist

import android.content.Context
import android.graphics.drawable.Drawable
import com.selvalia.timesquare.R
import nl.selvalia.selvalia_extensions.drawable
import nl.selvalia.selvalia_extensions.string
import org.json.JSONException
import org.json.JSONObject
import java.util.Locale

open class ArtistMediaMusicServiceContent(contentJson: JSONObject) : ArtistMediaContent() {
    var type = ""
    var url = ""

    init {
        // Locale.ROOT keeps the lowercasing independent of the device locale, so "Spotify" matches
        // "spotify".
        type = contentJson.string("type").lowercase(Locale.ROOT)
        url = contentJson.string("url")

        if(!isLegitType())
            throw JSONException("ArtistMediaMusicServiceContent has unknown type: $type")
    }


    fun isLegitType(): Boolean {
        return when(type) {
            "spotify" -> true
            "applemusic" -> true
            "youtubemusic" -> true
            "soundcloud" -> true
            "deezer" -> true
            else -> false
        }
    }


    fun getImageForType(context: Context): Drawable? {
        // The else branch returns null, which can only happen if type was reassigned to an
        // unlisted value after construction, since init rejects such values.
        val imageResourceId = when(type) {
            "spotify" -> R.drawable.ic_social_spotify
            "deezer" -> R.drawable.ic_social_deezer
            "applemusic" -> R.drawable.ic_social_applemusic
            "soundcloud" -> R.drawable.ic_social_soundcloud
            "youtubemusic" -> R.drawable.ic_social_youtubemusic
            else -> return null
        }

        return context.drawable(imageResourceId)
    }
}
