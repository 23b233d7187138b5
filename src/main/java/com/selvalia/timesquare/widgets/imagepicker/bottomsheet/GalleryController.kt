package com.selvalia.timesquare.widgets.imagepicker.bottomsheet

/**
 * Holds only the action that opens the gallery picker.
 */
class GalleryController(
    val open: () -> Unit,
)
