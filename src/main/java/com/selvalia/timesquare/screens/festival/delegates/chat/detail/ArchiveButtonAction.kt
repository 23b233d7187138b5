/*
 * Wraps the screen's archive-button handler as a no-argument function value.
 */
package com.selvalia.timesquare.screens.festival.delegates.chat.detail

internal class ArchiveButtonAction(private val screen: FestivalDelegatesChatDetailScreenView) : () -> Unit {
  override fun invoke() = screen.onArchiveButtonClicked()
}
