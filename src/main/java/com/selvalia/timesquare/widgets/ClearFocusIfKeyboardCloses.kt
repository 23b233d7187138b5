/*
 * Clears focus when the soft keyboard goes from shown to hidden. It does this by comparing the IME
 * visibility, after a short delay, with the value stored by the previous run.
 */
package com.selvalia.timesquare.widgets

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalFocusManager
import kotlinx.coroutines.delay

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ClearFocusIfKeyboardCloses() {
    val focusManager = LocalFocusManager.current
    val imeVisible = WindowInsets.isImeVisible
    // Null until the first run, which only records the state, so composing with the keyboard
    // hidden never clears focus.
    val previousImeVisible = remember { mutableStateOf<Boolean?>(null) }

    // Restarts on each visibility change, which cancels any earlier run still waiting in its
    // delay.
    LaunchedEffect(imeVisible) {
        // Wait briefly before comparing with the previous keyboard state
        delay(100)
        if (previousImeVisible.value == null) {
            previousImeVisible.value = imeVisible
        } else if (!imeVisible && previousImeVisible.value != imeVisible) {
            // Keyboard was just closed from open state
            focusManager.clearFocus()
            previousImeVisible.value = imeVisible
        } else {
            previousImeVisible.value = imeVisible
        }
    }
}
