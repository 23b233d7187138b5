package com.selvalia.timesquare.notifications

import nl.selvalia.selvalia_extensions.string
import org.json.JSONObject

/**
 * A push message's payload: what it is about (notificationType, objectId) and the screen it leads to
 * inside that object (secondaryType, secondaryId, secondaryScreenType), under the same keys as the
 * extras that open the app from a notification. Missing keys read as empty strings.
 */
class PushMessage(jsonObject: JSONObject) {
    /**
     * A missing key never gives null, so a message without a target still builds; its fields are
     * just empty.
     */
    val notificationType: String = jsonObject.string("notificationType", "")
    val objectId: String = jsonObject.string("objectId", "")
    val secondaryType: String = jsonObject.string("secondaryType", "")
    val secondaryId: String = jsonObject.string("secondaryId", "")
    val secondaryScreenType: String = jsonObject.string("secondaryScreenType", "")
}
