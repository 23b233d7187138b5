/*
 * Clears focus whenever open turns true, and when first composed with open true, as long as active
 * is set. Turning open false does nothing.
 */
package com.selvalia.timesquare.widgets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalFocusManager

@Composable
fun ClearFocusOnOpen(
    open: Boolean,
    active: Boolean = true
) {
    if (active) {
        val focusManager = LocalFocusManager.current

        LaunchedEffect(open) {
            if (open) {
                // When opened, clear focus so no control remains focused.
                focusManager.clearFocus()
            }
        }
    }
}
