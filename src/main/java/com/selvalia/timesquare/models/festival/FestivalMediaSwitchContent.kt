/*
 * Defines switch media content, built from a JSON object but with no fields of its own.
 */
package com.selvalia.timesquare.models.festival

import org.json.JSONObject

open class FestivalMediaSwitchContent : FestivalMediaContent {
    constructor(contentJson: JSONObject) : super()
}
