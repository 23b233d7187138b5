/*
 * Wraps the screen's back-button handler as a no-argument function value for callers.
 */
package com.selvalia.timesquare.screens.festival.delegates.chat.detail

internal class BackButtonAction(private val screen: FestivalDelegatesChatDetailScreenView) : () -> Unit {
  override fun invoke() = screen.onBackButtonClicked()
}
