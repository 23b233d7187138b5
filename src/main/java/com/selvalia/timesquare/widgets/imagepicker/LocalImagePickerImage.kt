/*
 * Wraps a File as an ImagePickerImage; the name and size are read from the file on each access,
 * and File.length() returns 0 for a missing file.
 */
package com.selvalia.timesquare.widgets.imagepicker

import java.io.File

/**
 * Local file-backed picker image.
 */
data class LocalImagePickerImage(
  val file: File
) : ImagePickerImage {
  override val title: String
    get() = file.name
  override val fileSize: Long
    get() = file.length()
  override val asyncImageSource: Any
    get() = file
}
