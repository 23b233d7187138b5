/*
 * Exposes paddingBottomInsetsComparedToWindow with the IME insets as a composable modifier
 * function. WindowInsets.ime is read during composition, so it must be invoked from a composable.
 */
package com.selvalia.timesquare.extensions

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Bottom padding for the keyboard via [paddingBottomInsetsComparedToWindow] with [WindowInsets.ime].
 */
internal object PaddingBottomImeComparedToWindowModifier :
    @Composable (Modifier) -> Modifier {
    @Composable
    override operator fun invoke(modifier: Modifier): Modifier =
        modifier.paddingBottomInsetsComparedToWindow(WindowInsets.ime)
}
