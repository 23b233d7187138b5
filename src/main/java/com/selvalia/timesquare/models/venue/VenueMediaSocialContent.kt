/*
 * Parses a social link's type and URL at construction and throws when SocialLinkUtils rejects the
 * type, so each instance carries an accepted type.
 */
package com.selvalia.timesquare.models.venue

import android.content.Context
import android.graphics.drawable.Drawable
import com.selvalia.timesquare.utils.SocialLinkUtils
import java.util.Locale
import nl.selvalia.selvalia_extensions.string
import org.json.JSONException
import org.json.JSONObject

open class VenueMediaSocialContent(contentJson: JSONObject) : VenueMediaContent() {

    var type: String = ""
    var url: String = ""

    init {
        // Locale.ROOT keeps the lowercasing independent of the device locale, so the type check
        // sees the same string everywhere.
        type = contentJson.string("type").lowercase(Locale.ROOT)
        url = contentJson.string("url")

        if (!isLegitType)
            throw JSONException("VenueMediaSocialContent has unknown type: $type")
    }

    val isLegitType: Boolean
        get() = SocialLinkUtils.isLegitType(type, false)

    fun getImageForType(context: Context): Drawable? {
        return SocialLinkUtils.getImageForType(context, type, false)
    }
}
