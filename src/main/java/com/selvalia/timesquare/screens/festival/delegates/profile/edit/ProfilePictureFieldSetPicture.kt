/*
 * Sets the view's profilePicture to the given image as it is; a null argument leaves
 * profilePicture null.
 */
package com.selvalia.timesquare.screens.festival.delegates.profile.edit

import com.selvalia.timesquare.widgets.imagepicker.ImagePickerImage

private class ProfilePictureFieldSetPicture(
    private val view: FestivalDelegatesProfileEditScreenView
) : (ImagePickerImage?) -> Unit {
    override fun invoke(picture: ImagePickerImage?) {
        view.profilePicture = picture
    }
}
