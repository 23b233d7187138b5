/*
 * A no-op action that does nothing when an add-photo click arrives.
 */
package com.selvalia.timesquare.screens.festival.delegates.chat.detail

internal object DefaultAddPhotoClicked : () -> Unit {
  override fun invoke() {}
}
