package com.selvalia.timesquare.extensions

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.ui.Modifier

/** Adds navigation bar padding; used as a conditional modifier block. */
internal object FooterButtonConditional : (Modifier) -> Modifier {
    /**
     * Has no condition of its own; whether the padding applies is up to the caller.
     */
    override operator fun invoke(modifier: Modifier): Modifier = modifier.navigationBarsPadding()
}
