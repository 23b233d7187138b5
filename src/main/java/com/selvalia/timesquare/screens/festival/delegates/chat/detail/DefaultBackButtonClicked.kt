/*
 * A no-op action that does nothing when the back button is clicked.
 */
package com.selvalia.timesquare.screens.festival.delegates.chat.detail

internal object DefaultBackButtonClicked : () -> Unit {
  override fun invoke() {}
}
