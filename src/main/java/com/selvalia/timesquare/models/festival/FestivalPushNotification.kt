/*
 * Builds a push notification model from JSON. The same object feeds both the plain fields and a
 * PushMessage, and canNavigate is computed once at parse time from that message's secondary type,
 * id and screen type via FestivalAppScreen.
 */
package com.selvalia.timesquare.models.festival

import com.selvalia.timesquare.notifications.PushMessage
import com.selvalia.timesquare.screens.festival.tabbar.FestivalAppScreen
import nl.selvalia.selvalia_extensions.long
import nl.selvalia.selvalia_extensions.string
import org.json.JSONObject

class FestivalPushNotification(
    val id: Long,
    val title: String,
    val message: String,
    val displayDate: String,
    val pushMessage: PushMessage,
    val canNavigate: Boolean
) {
    companion object {
        fun fromJson(jsonObject: JSONObject): FestivalPushNotification {
            // Built first because the canNavigate argument needs its secondary fields.
            val message = PushMessage(jsonObject)
            return FestivalPushNotification(
                jsonObject.long("id"),
                jsonObject.string("title", ""),
                jsonObject.string("message", ""),
                jsonObject.string("displayDate", ""),
                message,
                FestivalAppScreen.canNavigatePushMessage(
                    message.secondaryType, message.secondaryId, message.secondaryScreenType
                )
            )
        }
    }
}
