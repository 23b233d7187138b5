/*
 * Extends the text post with image and video URLs. The superclass init runs first, so text and
 * displayDate are already set here.
 */
package com.selvalia.timesquare.models.artist

import nl.selvalia.selvalia_extensions.string
import org.json.JSONObject

class ArtistMediaTextImageContent(contentJson: JSONObject) : ArtistMediaTextContent(contentJson) {
    var imageUrl = ""
    var videoUrl = ""

    init {
        imageUrl = contentJson.string("imageUrl", "")
        videoUrl = contentJson.string("videoUrl", "")
    }

}
