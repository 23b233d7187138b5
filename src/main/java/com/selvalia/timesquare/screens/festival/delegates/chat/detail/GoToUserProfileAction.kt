/*
 * Wraps the screen's goToUserProfile call as a no-argument function value for callers.
 */
package com.selvalia.timesquare.screens.festival.delegates.chat.detail

internal class GoToUserProfileAction(private val screen: FestivalDelegatesChatDetailScreenView) : () -> Unit {
  override fun invoke() = screen.goToUserProfile()
}
