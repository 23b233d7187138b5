/*
 * A no-op action that does nothing when a user-profile navigation is requested.
 */
package com.selvalia.timesquare.screens.festival.delegates.chat.detail

internal object DefaultGoToUserProfile : () -> Unit {
  override fun invoke() {}
}
