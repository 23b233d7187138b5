/*
 * Wraps the screen's add-photo handler as a no-argument function value.
 */
package com.selvalia.timesquare.screens.festival.delegates.chat.detail

internal class AddPhotoAction(private val screen: FestivalDelegatesChatDetailScreenView) : () -> Unit {
  override fun invoke() = screen.onAddPhotoClicked()
}
