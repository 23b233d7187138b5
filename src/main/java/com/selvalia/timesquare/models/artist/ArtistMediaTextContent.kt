/*
 * Plain text artist post holding text and a display date, each read from JSON with an empty-string
 * fallback.
 */
package com.selvalia.timesquare.models.artist

import nl.selvalia.selvalia_extensions.string
import org.json.JSONObject

open class ArtistMediaTextContent(contentJson: JSONObject) : ArtistMediaContent() {
    var text = ""
    var displayDate = ""

    init {
        text = contentJson.string("text", "")
        displayDate = contentJson.string("displayDate", "")
    }

}
