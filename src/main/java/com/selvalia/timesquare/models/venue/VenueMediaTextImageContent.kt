/*
 * Adds image and video URLs to the text content. The superclass init reads the text and date
 * before this init runs.
 */
package com.selvalia.timesquare.models.venue

import nl.selvalia.selvalia_extensions.string
import org.json.JSONObject

class VenueMediaTextImageContent(contentJson: JSONObject) : VenueMediaTextContent(contentJson) {

    var imageUrl: String = ""
    var videoUrl: String = ""

    init {
        imageUrl = contentJson.string("imageUrl", "")
        videoUrl = contentJson.string("videoUrl", "")
    }
}
