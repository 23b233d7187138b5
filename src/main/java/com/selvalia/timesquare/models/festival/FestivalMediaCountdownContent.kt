/*
 * Builds countdown media content from a JSON object, reading countdownTarget with no fallback
 * argument and subtitle with an empty-string fallback.
 */
package com.selvalia.timesquare.models.festival

import nl.selvalia.selvalia_extensions.long
import nl.selvalia.selvalia_extensions.string
import org.json.JSONObject

open class FestivalMediaCountdownContent : FestivalMediaContent {
    var countdownTarget: Long = 0
    var subtitle: String = ""

    constructor(contentJson: JSONObject) : super() {
        countdownTarget = contentJson.long("countdownTarget")
        subtitle = contentJson.string("subtitle", "")
    }
}
