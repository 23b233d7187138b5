/*
 * A no-op action that does nothing when the archive button is clicked.
 */
package com.selvalia.timesquare.screens.festival.delegates.chat.detail

internal object DefaultArchiveButtonClicked : () -> Unit {
  override fun invoke() {}
}
