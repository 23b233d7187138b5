/*
 * Asks the screen to send the current message, passing null so no file is attached.
 */
package com.selvalia.timesquare.screens.festival.delegates.chat.detail

internal class SendMessageAction(private val screen: FestivalDelegatesChatDetailScreenView) : () -> Unit {
  override fun invoke() = screen.sendMessage(null)
}
