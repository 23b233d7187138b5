/*
 * Reads a text body and a display date from JSON, with an empty string fallback for each.
 */
package com.selvalia.timesquare.models.venue

import nl.selvalia.selvalia_extensions.string
import org.json.JSONObject

open class VenueMediaTextContent(contentJson: JSONObject) : VenueMediaContent() {
    var text: String = ""
    var displayDate: String = ""

    init {
        text = contentJson.string("text", "")
        displayDate = contentJson.string("displayDate", "")
    }
}
