package com.selvalia.timesquare.widgets.imagepicker

/**
 * Picker entry; fileSize is null when the size is unknown.
 */
interface ImagePickerImage {
    val title: String
    val asyncImageSource: Any
    val fileSize: Long?
}
