package com.selvalia.timesquare.screens.festival.delegates.chat.detail

import com.selvalia.timesquare.extensions.bodyAsJSONObject
import com.selvalia.timesquare.extensions.parseToItem
import com.selvalia.timesquare.screens.festival.delegates.chat.FestivalDelegatesChatSummary
import io.ktor.client.statement.HttpResponse
import nl.selvalia.selvalia_extensions.obj

/**
 * Function to parse the chat summary
 *
 * @receiver http response
 *
 * @return a festival delegates chat summary object
 */
suspend fun HttpResponse.parseChatSummary(): FestivalDelegatesChatSummary {
    val jsonObject = bodyAsJSONObject()
    // The summary sits under the "data" key, not at the top level, so parsing the whole body would
    // miss every field.
    return jsonObject.obj("data").parseToItem(FestivalDelegatesChatSummary)
}
