package com.selvalia.timesquare.widgets.imagepicker

/**
 * Picker entry; title and fileSize are null when unknown.
 */
interface ImagePickerImage {
    val title: String?
    val asyncImageSource: Any
    val fileSize: Long?
}
