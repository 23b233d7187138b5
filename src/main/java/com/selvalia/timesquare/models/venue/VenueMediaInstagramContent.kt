/*
 * Reads an Instagram-style post's link, image, date, text and like count from JSON once, at
 * construction. Each read passes an empty string or zero as its fallback.
 */
package com.selvalia.timesquare.models.venue

import nl.selvalia.selvalia_extensions.int as int_
import nl.selvalia.selvalia_extensions.string
import org.json.JSONObject

open class VenueMediaInstagramContent(contentJson: JSONObject) : VenueMediaContent() {

    var linkUrl: String = ""
    var imageUrl: String = ""
    var displayDate: String = ""
    var text: String = ""
    var likeCount: Int = 0

    init {
        linkUrl = contentJson.string("linkUrl", "")
        imageUrl = contentJson.string("imageUrl", "")
        displayDate = contentJson.string("displayDate", "")
        likeCount = contentJson.int_("likeCount", 0)
        text = contentJson.string("text", "")
    }
}
