/*
 * Builds an immutable summary of one delegate chat from a JSON object. The companion's fromJSON
 * reads the id, status and user fields. It turns an optional numeric timestamp into a UTC
 * date-time and a localized display string. Text and flag fields that are absent get defaults.
 * Status.fromApi maps the status string and throws a JSONException for any value it does not
 * recognize.
 */
package com.selvalia.timesquare.screens.festival.delegates.chat

import com.selvalia.timesquare.extensions.formatWithLocalizedPattern
import com.selvalia.timesquare.extensions.parseToItem
import com.selvalia.timesquare.extensions.toUtcOffsetDateTime
import com.selvalia.timesquare.models.festival.FestivalDelegateUser
import com.selvalia.timesquare.utils.json.JSONParsable

import java.time.OffsetDateTime

import nl.selvalia.selvalia_extensions.boolean
import nl.selvalia.selvalia_extensions.long
import nl.selvalia.selvalia_extensions.longNull
import nl.selvalia.selvalia_extensions.obj
import nl.selvalia.selvalia_extensions.string

import org.json.JSONException
import org.json.JSONObject

data class FestivalDelegatesChatSummary(
    val id: Long,
    val status: Status,
    val user: FestivalDelegateUser,
    val dateTime: OffsetDateTime?,
    val dateTimeString: String,
    val lastMessage: String,
    val isArchived: Boolean,
    val hasUnreadMessages: Boolean,
    val canSendMessage: Boolean
) {

    /**
     * Only the three lowercase strings in fromApi map to a value, and the match is case-sensitive,
     * so "Pending" would throw.
     */
    enum class Status {
        INITIAL, PENDING, ACCEPTED;

        companion object {
            fun fromApi(value: String) =
                when (value) {
                    "initial" -> INITIAL
                    "pending" -> PENDING
                    "accepted" -> ACCEPTED
                    else -> throw JSONException("Unknown chat message type: $value")
                }
        }
    }

    companion object : JSONParsable<FestivalDelegatesChatSummary> {

        override fun fromJSON(jsonObject: JSONObject): FestivalDelegatesChatSummary {

            // When longNull yields null, dateTime stays null and dateTimeString becomes an empty
            // string.
            val dateTime = jsonObject.longNull("timestamp")?.toUtcOffsetDateTime()

            // The status and user are parsed inside this constructor call, so an unknown status
            // string aborts parsing before any summary is built.
            return FestivalDelegatesChatSummary(
                id = jsonObject.long("id"),
                status = Status.fromApi(jsonObject.string("status")),
                user = jsonObject.obj("user").parseToItem(FestivalDelegateUser),
                dateTime = dateTime,
                dateTimeString = dateTime?.formatWithLocalizedPattern("d MMM HH mm") ?: "",
                lastMessage = jsonObject.string("lastMessageText", ""),
                isArchived = jsonObject.boolean("isArchived", false),
                hasUnreadMessages = jsonObject.boolean("hasUnreadMessages", false),
                canSendMessage = jsonObject.boolean("canSendMessage", false)
            )
        }
    }
}
