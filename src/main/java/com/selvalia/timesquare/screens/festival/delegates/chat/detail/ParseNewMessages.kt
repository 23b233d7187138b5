package com.selvalia.timesquare.screens.festival.delegates.chat.detail

import com.selvalia.timesquare.extensions.bodyAsJSONObject
import com.selvalia.timesquare.extensions.parseToItems
import io.ktor.client.statement.HttpResponse
import nl.selvalia.selvalia_extensions.array

/**
 * Function to parse new messages as they come in
 *
 * @param this: ktor Response
 * @return a list of new festival delegates chat messages
 */
suspend fun HttpResponse.parseNewMessages(): List<FestivalDelegatesChatMessage> {
    val jsonObject = bodyAsJSONObject()
    // New messages come in an "items" array, so an empty array gives an empty list rather than a
    // failure.
    return jsonObject.array("items").parseToItems(FestivalDelegatesChatMessage)
}
