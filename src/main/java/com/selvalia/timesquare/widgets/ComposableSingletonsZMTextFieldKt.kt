package com.selvalia.timesquare.widgets

import androidx.compose.runtime.Composable

/**
 * Passes the inner field through unchanged, adding no decoration around it.
 */
internal object ComposableSingletonsZMTextFieldKt {
    // Decoration that only draws the inner text field
    internal val lambda_1: @Composable (innerTextField: @Composable () -> Unit) -> Unit = { innerTextField ->
        innerTextField()
    }
}
