/*
 * A no-op handler that accepts an image string and ignores it entirely.
 */
package com.selvalia.timesquare.screens.festival.delegates.chat.detail

internal object DefaultImageClicked : (String) -> Unit {
  override fun invoke(image: String) {}
}
