/*
 * Holds a single line of text read from the JSON text key once, in the constructor.
 */
package com.selvalia.timesquare.models.festival

import nl.selvalia.selvalia_extensions.string
import org.json.JSONObject

open class FestivalMediaLineOfTextContent : FestivalMediaContent {
    val text: String

    constructor(contentJson: JSONObject) : super() {
        text = contentJson.string("text", "")
    }
}
