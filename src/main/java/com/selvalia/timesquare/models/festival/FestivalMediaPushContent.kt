/*
 * Wraps a push notification parsed from JSON, handing all field reading to
 * FestivalPushNotification.fromJson.
 */
package com.selvalia.timesquare.models.festival

import org.json.JSONObject

open class FestivalMediaPushContent : FestivalMediaContent {
    val pushNotification: FestivalPushNotification

    constructor(contentJson: JSONObject) : super() {
        pushNotification = FestivalPushNotification.fromJson(contentJson)
    }
}
