/*
 * Maps a chat message to its id, typed as Any? to fit a generic selector.
 */
package com.selvalia.timesquare.screens.festival.delegates.chat.detail

internal object ChatMessageIdSelector : Function1<FestivalDelegatesChatMessage, Any?> {
  override fun invoke(message: FestivalDelegatesChatMessage): Any? = message.id
}
