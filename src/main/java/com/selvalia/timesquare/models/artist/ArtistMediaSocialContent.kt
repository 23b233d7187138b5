/*
 * Holds a social media link for an artist, parsed from JSON. The type is lowercased at
 * construction and validated through SocialLinkUtils with the flag false. An unknown type throws
 * JSONException, so construction only succeeds for accepted types.
 */
package com.selvalia.timesquare.models.artist

import android.content.Context
import android.graphics.drawable.Drawable
import com.selvalia.timesquare.utils.SocialLinkUtils
import nl.selvalia.selvalia_extensions.string
import org.json.JSONException
import org.json.JSONObject
import java.util.Locale

open class ArtistMediaSocialContent(contentJson: JSONObject) : ArtistMediaContent() {
    var type = ""
    var url = ""

    init {
        type = contentJson.string("type").lowercase(Locale.ROOT)
        url = contentJson.string("url")

        if(!isLegitType())
            throw JSONException("ArtistMediaSocialContent has unknown type: $type")
    }


    fun isLegitType(): Boolean {
        return SocialLinkUtils.isLegitType(type, false)
    }

    /**
     * Passes the same false flag as the validity check.
     */
    fun getImageForType(context: Context): Drawable? {
        return SocialLinkUtils.getImageForType(context, type, false)
    }
}
