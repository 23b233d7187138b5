/*
 * Connects focus changes to autofill. It asks for autofill when the field gains focus and cancels
 * the request when focus leaves, doing nothing when no Autofill is available.
 */
package com.selvalia.timesquare.extensions

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.autofill.Autofill
import androidx.compose.ui.autofill.AutofillNode
import androidx.compose.ui.focus.FocusState

@OptIn(ExperimentalComposeUiApi::class)
internal class AutofillFocusListener(
    private val autofill: Autofill?,
    private val autofillNode: AutofillNode,
) : (FocusState) -> Unit {
    override fun invoke(focusState: FocusState) {
        // A null Autofill makes the whole callback do nothing.
        autofill?.run {
            if (focusState.isFocused) {
                requestAutofillForNode(autofillNode)
            } else {
                cancelAutofillForNode(autofillNode)
            }
        }
    }
}
