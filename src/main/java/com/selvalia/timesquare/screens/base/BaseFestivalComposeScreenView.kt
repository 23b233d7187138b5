package com.selvalia.timesquare.screens.base

import androidx.compose.runtime.staticCompositionLocalOf
import com.selvalia.timesquare.utils.ComposeDynamicDesign
import com.selvalia.timesquare.utils.GlobalContext

/**
 * A static local: changing it recomposes the whole subtree, so it is meant to be set once near the
 * root.
 */
val LocalDynamicDesign =
    staticCompositionLocalOf {
        ComposeDynamicDesign(GlobalContext.context)
    }
