/*
 * Wraps a URL as an ImagePickerImage; title and size stay null unless supplied, and the URL string
 * itself serves as the image source.
 */
package com.selvalia.timesquare.widgets.imagepicker

/**
 * URL-backed picker image.
 */
data class RemoteImagePickerImage(
  val url: String,
  override val title: String? = null,
  override val fileSize: Long? = null
) : ImagePickerImage {
  override val asyncImageSource: Any
    get() = url
}
