/*
 * Wraps a picked file in LocalImagePickerImage and sets it as the view's profilePicture;
 * ProfilePictureFieldShowSheet passes a new instance each time the sheet opens.
 */
package com.selvalia.timesquare.screens.festival.delegates.profile.edit

import com.selvalia.timesquare.widgets.imagepicker.LocalImagePickerImage

import java.io.File

internal class ProfilePictureFieldPickFile(
    private val view: FestivalDelegatesProfileEditScreenView
) : (File) -> Unit {
    override fun invoke(file: File) {
        view.profilePicture = LocalImagePickerImage(file)
    }
}
