package com.selvalia.timesquare.screens.festival.delegates.chat.detail

import com.selvalia.timesquare.extensions.bodyAsJSONObject
import com.selvalia.timesquare.extensions.parseToItems
import io.ktor.client.statement.HttpResponse
import nl.selvalia.selvalia_extensions.array

/**
 * Function to parse loaded messages
 *
 * @param this: response
 *
 * @return a list of festival delegates chat messages
 */
suspend fun HttpResponse.parseLoadedMessages(): List<FestivalDelegatesChatMessage> {
    val jsonObject = bodyAsJSONObject()
    // Loaded pages use the same "items" array as new messages, so both parse into identical
    // message objects.
    return jsonObject.array("items").parseToItems(FestivalDelegatesChatMessage)
}
