/*
 * Callback that copies each TextFieldValue it receives into the view's emailInput, keeping the
 * text, selection and composition together.
 */
package com.selvalia.timesquare.screens.festival.delegates.profile.edit

import androidx.compose.ui.text.input.TextFieldValue

private class EmailFieldSetInput(
    private val view: FestivalDelegatesProfileEditScreenView
) : (TextFieldValue) -> Unit {
    override fun invoke(input: TextFieldValue) {
        view.emailInput = input
    }
}
