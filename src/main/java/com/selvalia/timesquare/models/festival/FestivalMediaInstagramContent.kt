/*
 * Fills Instagram-style media content from a JSON object in one constructor pass, reading each
 * field by key with a fallback value.
 */
package com.selvalia.timesquare.models.festival

import nl.selvalia.selvalia_extensions.int as int_
import nl.selvalia.selvalia_extensions.string
import org.json.JSONObject

open class FestivalMediaInstagramContent : FestivalMediaContent {
    var linkUrl: String = ""
    var imageUrl: String = ""
    var displayDate: String = ""
    var text: String = ""
    var likeCount: Int = 0

    constructor(contentJson: JSONObject) : super() {
        linkUrl = contentJson.string("linkUrl", "")
        imageUrl = contentJson.string("imageUrl", "")
        displayDate = contentJson.string("displayDate", "")
        // The int extension is imported as int_, so this call reads likeCount with 0 as its
        // fallback.
        likeCount = contentJson.int_("likeCount", 0)
        text = contentJson.string("text", "")
    }
}
