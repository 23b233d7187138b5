/*
 * Opens the profile picture bottom sheet through its state, handing show() a
 * ProfilePictureFieldPickFile bound to this view, which stores any file it receives as the
 * picture.
 */
package com.selvalia.timesquare.screens.festival.delegates.profile.edit

private class ProfilePictureFieldShowSheet(
    private val view: FestivalDelegatesProfileEditScreenView
) : () -> Unit {
    override fun invoke() {
        view.profilePictureBottomSheetState.show(
            ProfilePictureFieldPickFile(view = view)
        )
    }
}
