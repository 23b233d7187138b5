/*
 * A no-op send handler that accepts a nullable File and ignores it.
 */
package com.selvalia.timesquare.screens.festival.delegates.chat.detail

import java.io.File

internal object DefaultSendMessage : (File?) -> Unit {
  override fun invoke(file: File?) {}
}
