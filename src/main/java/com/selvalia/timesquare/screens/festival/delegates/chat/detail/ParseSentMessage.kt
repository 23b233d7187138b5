package com.selvalia.timesquare.screens.festival.delegates.chat.detail

import com.selvalia.timesquare.extensions.bodyAsJSONObject
import io.ktor.client.statement.HttpResponse
import nl.selvalia.selvalia_extensions.long
import nl.selvalia.selvalia_extensions.obj

/**
 * Function to parse the sent message
 *
 * @return Pair<Long, FestivalDelegatesChatMessage> the chat id and the new message
 */
suspend fun HttpResponse.parseSentMessage(): Pair<Long, FestivalDelegatesChatMessage> {
    val jsonObject = bodyAsJSONObject()
    // The chat id is returned with the message so that a chat created by this first send can be
    // identified afterwards.
    val chatId = jsonObject.long("chatId")
    return chatId to FestivalDelegatesChatMessage.fromJSON(jsonObject.obj("message"))
}
