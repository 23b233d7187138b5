package com.selvalia.timesquare.screens.festival.delegates.chat.detail

import com.selvalia.timesquare.extensions.bodyAsJSONObject
import com.selvalia.timesquare.extensions.parseToItem
import io.ktor.client.statement.HttpResponse
import nl.selvalia.selvalia_extensions.obj

/**
 * Function to parse the new message
 *
 * @param this: response
 * @return the new festival delegates chat message
 */
suspend fun HttpResponse.parseMessage(): FestivalDelegatesChatMessage {
    val jsonObject = bodyAsJSONObject()
    // Unlike the sent-message response, this one holds only a "message" object and carries no chat
    // id.
    return jsonObject.obj("message").parseToItem(FestivalDelegatesChatMessage)
}
