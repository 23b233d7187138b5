package com.selvalia.timesquare.widgets

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

// Empty composable contents used by the top app bar
internal object ComposableSingletonsFestivalTopAppBarKt {
    /**
     * Shared empty slot contents, so no new lambda is created per recomposition.
     */
    internal val lambda_1: @Composable () -> Unit = {}

    internal val lambda_2: @Composable () -> Unit = {}

    internal val lambda_3: @Composable RowScope.() -> Unit = {}
}
