package com.selvalia.timesquare.widgets

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

/**
 * One shared load-more lambda reused across recompositions.
 */
internal object ComposableSingletonsZMLazyListKt {
    // Content shown while more list items are loading
    internal val lambda_1: @Composable AnimatedVisibilityScope.() -> Unit = {
        ZMLazyListLoadMoreView()
    }
}
