/*
 * Save action that first clears keyboard focus through the FocusManager, ending any field edit in
 * progress, and only then calls view.onSaveButtonClicked().
 */
package com.selvalia.timesquare.screens.festival.delegates.profile.edit

import androidx.compose.ui.focus.FocusManager

private class FooterSaveAction(
    private val focusManager: FocusManager,
    private val view: FestivalDelegatesProfileEditScreenView
) : () -> Unit {
    override fun invoke() {
        focusManager.clearFocus()
        view.onSaveButtonClicked()
    }
}
