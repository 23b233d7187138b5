/*
 * Holds one typed link parsed from JSON. The type is lowercased and checked with SocialLinkUtils,
 * and both the icon and the TimeSquare check come from that stored type.
 */
package com.selvalia.timesquare.models.venue

import android.content.Context
import android.graphics.drawable.Drawable
import com.selvalia.timesquare.utils.SocialLinkUtils
import java.util.Locale
import nl.selvalia.selvalia_extensions.string
import org.json.JSONException
import org.json.JSONObject

class VenueEventLink {
    var type: String = ""
    var value: String = ""

    @Throws(JSONException::class)
    fun parse(jsonObject: JSONObject) {
        type = jsonObject.string("type").lowercase(Locale.ROOT)
        value = jsonObject.string("value")

        // Both fields are already overwritten when this throws, so a failed parse leaves the
        // object holding the rejected values.
        if (!isLegitType)
            throw JSONException("VenueEventLink has unknown type: $type")
    }

    val isLegitType: Boolean
        get() = SocialLinkUtils.isLegitType(type, true)

    fun getImageForType(context: Context): Drawable? {
        return SocialLinkUtils.getImageForType(context, type, true)
    }

    val isTypeTimeSquare: Boolean
        get() = SocialLinkUtils.isTypeTimeSquare(type)
}
