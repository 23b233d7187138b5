/*
 * Parses a list of social links from JSON into FestivalMediaSocialContent entries, each checked
 * against SocialLinkUtils for a known type. Elements that are not objects or that throw while
 * parsing are skipped, with the exception's stack trace printed, so one bad link does not drop the
 * others. If no entry survives, the constructor throws JSONException. Icons are looked up per
 * entry through getImageForType using the stored lowercase type.
 */
package com.selvalia.timesquare.models.festival

import android.content.Context
import android.graphics.drawable.Drawable
import com.selvalia.timesquare.utils.SocialLinkUtils
import nl.selvalia.selvalia_extensions.array
import nl.selvalia.selvalia_extensions.string
import org.json.JSONException
import org.json.JSONObject

open class FestivalMediaSocialsContent : FestivalMediaContent {

    val socials: ArrayList<FestivalMediaSocialContent> = ArrayList()

    @Throws(JSONException::class)
    constructor(contentJson: JSONObject) : super() {
        val socialsJson = contentJson.array("socials")
        val socialsJsonLength = socialsJson.length()

        for (i in 0 until socialsJsonLength) {
            // optJSONObject gives null for an element that is not an object, which the check below
            // skips.
            val socialJson = socialsJson.optJSONObject(i)

            if (socialJson != null) {
                try {
                    socials.add(FestivalMediaSocialContent(socialJson))
                } catch (e1: JSONException) {
                    e1.printStackTrace()
                }
            }

        }

        if (socials.isEmpty()) {
            throw JSONException("FestivalMediaSocialsContent is empty")
        }
    }

    class FestivalMediaSocialContent {
        var title: String = ""
        var type: String = ""
        var url: String = ""

        val isLegitType: Boolean
            get() = SocialLinkUtils.isLegitType(type, false)

        @Throws(JSONException::class)
        constructor(jsonObject: JSONObject) {
            title = jsonObject.string("title", "")
            // Lowercased so the type check and the icon lookup see one casing, e.g. "TYPE" becomes
            // "type".
            type = jsonObject.string("type").lowercase()
            url = jsonObject.string("url")

            // isLegitType reads the type just assigned, so this check has to come after the fields
            // are set.
            if (!isLegitType) {
                throw JSONException("FestivalMediaSocialContent has unknown type: $type")
            }
        }

        fun getImageForType(context: Context): Drawable? {
            return SocialLinkUtils.getImageForType(context, type, false)
        }
    }
}
