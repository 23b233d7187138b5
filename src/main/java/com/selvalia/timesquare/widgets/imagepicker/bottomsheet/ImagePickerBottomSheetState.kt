/*
 * Tracks, in Compose state so readers recompose, whether a picture-taking bottom sheet is shown,
 * and keeps the callback that receives the resulting file.
 */
package com.selvalia.timesquare.widgets.imagepicker.bottomsheet

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import java.io.File

class ImagePickerBottomSheetState {

    var isVisible by mutableStateOf(false)
        /**
         * Only show and close change visibility.
         */
        private set

    var onPictureTaken: ((File) -> Unit)? = null

    fun show(onPhotoTaken: (File) -> Unit) {
        this.onPictureTaken = onPhotoTaken
        this.isVisible = true
    }

    /**
     * Only hides the sheet; the stored callback stays set until the next show call replaces it.
     */
    fun close() {
        this.isVisible = false
    }
}
