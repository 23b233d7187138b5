/*
 * Holds an artist's website link parsed from JSON. The lowercased type must pass
 * SocialLinkUtils.isTypeWebsite, or the constructor throws JSONException.
 */
package com.selvalia.timesquare.models.artist

import android.content.Context
import android.graphics.drawable.Drawable
import com.selvalia.timesquare.utils.SocialLinkUtils
import nl.selvalia.selvalia_extensions.string
import org.json.JSONException
import org.json.JSONObject
import java.util.Locale

open class ArtistMediaWebsiteContent(contentJson: JSONObject) : ArtistMediaContent() {
    var type = ""
    var url = ""

    init {
        // Lowercased with Locale.ROOT before validation, so mixed-case types from the JSON still
        // match.
        type = contentJson.string("type").lowercase(Locale.ROOT)
        url = contentJson.string("url")

        if(!isLegitType())
            throw JSONException("ArtistMediaWebsiteContent has unknown type: $type")
    }


    fun isLegitType(): Boolean {
        return SocialLinkUtils.isTypeWebsite(type)
    }

    fun getImageForType(context: Context): Drawable? {
        // Unlike the social link class, this calls getImageForType without the boolean flag.
        return SocialLinkUtils.getImageForType(context, type)
    }
}
