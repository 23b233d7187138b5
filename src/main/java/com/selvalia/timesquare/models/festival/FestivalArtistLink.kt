/*
 * Holds one artist link as a lowercased type and a raw value, filled by parse from a JSON object;
 * the type check and icon lookup go to SocialLinkUtils with the TimeSquare link kind switched on.
 */
package com.selvalia.timesquare.models.festival

import android.content.Context
import android.graphics.drawable.Drawable
import com.selvalia.timesquare.utils.SocialLinkUtils
import nl.selvalia.selvalia_extensions.string
import org.json.JSONException
import org.json.JSONObject

class FestivalArtistLink {

    var type: String = ""
    var value: String = ""

    @Throws(JSONException::class)
    fun parse(jsonObject: JSONObject) {
        type = jsonObject.string("type").lowercase()
        value = jsonObject.string("value")

        // The type is lowercased before this check, so "Instagram" is tested as "instagram"; type
        // and value stay assigned even when this throws.
        if (!isLegitType()) {
            throw JSONException("FestivalArtistLink has unknown type: $type")
        }
    }

    fun isLegitType(): Boolean {
        return SocialLinkUtils.isLegitType(type, timeSquareLinkEnabled = true)
    }

    fun getImageForType(context: Context): Drawable? {
        return SocialLinkUtils.getImageForType(context, type, timeSquareLinkEnabled = true)
    }

    fun isTypeTimeSquare(): Boolean {
        return SocialLinkUtils.isTypeTimeSquare(type)
    }

}
