/*
 * Carries the id of the chat a message was just sent in.
 */
package com.selvalia.timesquare.screens.festival.delegates.chat

class FestivalDelegatesChatMessageSentEvent(
    val chatId: Long
)
