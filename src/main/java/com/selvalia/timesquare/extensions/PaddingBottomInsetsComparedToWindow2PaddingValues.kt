/*
 * Function object that passes density, the current boundsDiff rectangle and the insets to
 * insetsPaddingValuesComparedToWindow, reading boundsDiff afresh on each call so a changed
 * rectangle shows in the next result.
 */
package com.selvalia.timesquare.extensions

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.Density

internal class PaddingBottomInsetsComparedToWindow2PaddingValues(private val density: Density, private val boundsDiff: MutableState<Rect>, private val insets: WindowInsets) : () -> PaddingValues {
	override operator fun invoke(): PaddingValues {
		return insetsPaddingValuesComparedToWindow(density, boundsDiff.value, insets)
	}
}
