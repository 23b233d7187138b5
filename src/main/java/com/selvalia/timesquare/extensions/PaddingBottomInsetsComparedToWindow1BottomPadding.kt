/*
 * Function object that reads a PaddingValues state and returns only its bottom padding, rereading
 * the state on each call.
 */
package com.selvalia.timesquare.extensions

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp

internal class PaddingBottomInsetsComparedToWindow1BottomPadding(private val paddingValues: State<PaddingValues>) : () -> Dp {
	override operator fun invoke(): Dp {
		return paddingValues.value.let(PaddingValues::calculateBottomPadding)
	}
}
