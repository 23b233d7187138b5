/*
 * Forwards the image string from a clicked chat message to the screen's onImageClicked, returning
 * whatever that call returns.
 */
package com.selvalia.timesquare.screens.festival.delegates.chat.detail

import kotlin.Unit

internal class ChatMessageImageClickHandler(private val screen: FestivalDelegatesChatDetailScreenView) :
  Function1<String, Unit> {
  override fun invoke(image: String) = screen.onImageClicked(image)
}
