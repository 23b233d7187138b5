/*
 * Decodes a banner's texts, image, colors and link target from JSON while it is constructed. A
 * color that Color.parseColor cannot read becomes null, but an unknown link kind or an invalid
 * info type makes the constructor throw JSONException.
 */
package com.selvalia.timesquare.models.festival

import android.graphics.Color
import com.selvalia.timesquare.models.realm.festival.FestivalInfo
import nl.selvalia.selvalia_extensions.long
import nl.selvalia.selvalia_extensions.string
import org.json.JSONException
import org.json.JSONObject

/**
 * Will contain banner arguments.
 */
open class FestivalMediaBannerContent @Throws(JSONException::class) constructor(contentJson: JSONObject) : FestivalMediaContent() {

    /**
     * Because this interface is sealed, a when over LinkType only has to cover External and Info.
     */
    sealed interface LinkType {
        data class External(
            val url : String
        ) : LinkType

        data class Info(
            val infoId: Long,
            val infoType: String
        ) : LinkType
    }

    val title: String = contentJson.string("title", "")
    val subtitle: String = contentJson.string("subtitle", "")
    val buttonText: String = contentJson.string("buttonText", "")

    val imageUrl: String = contentJson.string("image", "")

    val backgroundColorCode: String = contentJson.string("backgroundColor", "")
    /**
     * parseColor throws on codes it cannot read, and runCatching turns that into null instead of
     * failing the banner.
     */
    val backgroundColor: Int? = runCatching { Color.parseColor(backgroundColorCode) }.getOrNull()

    val textColorCode: String = contentJson.string("textColor", "")
    val textColor: Int? = runCatching { Color.parseColor(textColorCode) }.getOrNull()

    /**
     * The link value is lowercased, so "Info" and "info" match alike; any other value rejects the
     * whole banner.
     */
    val linkType: LinkType = when(val linkType = contentJson.string("link").lowercase()) {
        "external" -> LinkType.External(
            contentJson.string("linkUrl")
        )

        "info" -> {
            val info = LinkType.Info(
                contentJson.long("infoId"),
                contentJson.string("infoType")
            )
            // An info link pointing at a screen type that FestivalInfo does not accept is rejected
            // here rather than when the banner is shown.
            if (FestivalInfo.hasValidScreenType(info.infoType).not()) {
                throw JSONException("infoType not found: ${info.infoType}")
            }
            info
        }
        else -> throw JSONException("Unknown banner type")
    }
}
