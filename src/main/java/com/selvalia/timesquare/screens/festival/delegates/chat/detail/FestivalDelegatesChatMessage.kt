/*
 * Models one entry in the delegates chat and builds entries from three sources: server JSON
 * through fromJSON, a local greeting shown as a system message, and day separators labelled today,
 * yesterday, a weekday or a full date. Only fromJSON sets isFromServer to true. The time label is
 * computed once, when the object is built.
 */
package com.selvalia.timesquare.screens.festival.delegates.chat.detail

import android.content.Context
import com.selvalia.timesquare.R
import com.selvalia.timesquare.extensions.formatWithLocalizedPattern
import com.selvalia.timesquare.extensions.toUtcOffsetDateTime
import com.selvalia.timesquare.extensions.uppercaseFirstChar
import com.selvalia.timesquare.utils.json.JSONParsable
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneId
import java.util.UUID
import nl.selvalia.selvalia_extensions.boolean
import nl.selvalia.selvalia_extensions.long
import nl.selvalia.selvalia_extensions.string
import nl.selvalia.selvalia_extensions.stringNull
import org.json.JSONException
import org.json.JSONObject

data class FestivalDelegatesChatMessage(
  val id: String,
  val text: String,
  val isYours: Boolean,
  val imageUrl: String?,
  val dateTime: OffsetDateTime,
  val type: Type,
  val isFromServer: Boolean
) {
	val formattedTime = dateTime.formatWithLocalizedPattern("H mm")
	
	enum class Type {
		ChatMessage,
		SystemMessage
	}
	
	companion object : JSONParsable<FestivalDelegatesChatMessage> {
		override fun fromJSON(jsonObject: JSONObject): FestivalDelegatesChatMessage {
			// A missing id gets a fresh random UUID, so each parse of an id-less object yields a
			// different id.
			val id = jsonObject.string("id", UUID.randomUUID().toString())
			val text = jsonObject.string("text", "")
			val isYours = jsonObject.boolean("isYours", false)
			val imageUrl = jsonObject.stringNull("imageUrl")?.takeIf { it.isNotEmpty() }
			
			val dateTime = jsonObject.long("timestamp").toUtcOffsetDateTime()
			
			val typeStr = jsonObject.string("type")
			
			// Any other type string aborts the whole parse with a JSONException instead of
			// defaulting.
			val type = when (typeStr) {
				"systemMessage" -> Type.SystemMessage
				"chatMessage" -> Type.ChatMessage
				else -> throw JSONException("Unknown chat message type: $typeStr")
			}
			
			return FestivalDelegatesChatMessage(
				id = id,
				text = text,
				isYours = isYours,
				imageUrl = imageUrl,
				dateTime = dateTime,
				type = type,
				isFromServer = true
			)
		}
		
		fun createInitialChatMessage(context: Context): FestivalDelegatesChatMessage {
			val text = context.getString(R.string.delegates_chat_initial_message)
			val dateTime = OffsetDateTime.now()
			val type = Type.SystemMessage
			
			return FestivalDelegatesChatMessage(
				id = "initial-chat-message",
				text = text,
				isYours = false,
				imageUrl = null,
				dateTime = dateTime,
				type = type,
				isFromServer = false
			)
		}
		
		fun createDateBlock(context: Context, dateTime: OffsetDateTime): FestivalDelegatesChatMessage {
			// Converted to the device zone first because LocalDate.now() uses that zone, so near
			// midnight the label matches the local day.
			val date = dateTime.atZoneSameInstant(ZoneId.systemDefault()).toLocalDate()
			val today = LocalDate.now()
			val yesterday = today.minusDays(1)
			
			val textId = when {
				date == today -> context.string(R.string.delegates_chat_today)
				date == yesterday -> context.string(R.string.delegates_chat_yesterday)
				// True when the date is fewer than seven days back: with today the 10th, the 4th
				// gives 11, after 10, so a weekday name; the 3rd gives 10, so the full date.
				date.plusDays(7).isAfter(today) -> date.formatWithLocalizedPattern("EEEE")
				else -> date.formatWithLocalizedPattern("EEEE d MMMM yyyy")
			}
			
			return FestivalDelegatesChatMessage(
				id = "date-$date",
				text = textId.uppercaseFirstChar(),
				isYours = false,
				imageUrl = null,
				dateTime = dateTime,
				type = Type.SystemMessage,
				isFromServer = false
			)
		}
	}
}
