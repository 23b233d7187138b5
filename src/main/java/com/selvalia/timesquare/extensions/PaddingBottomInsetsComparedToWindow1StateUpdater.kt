/*
 * Function object that copies the current value of one Dp state into a mutable Dp state each time
 * it is invoked.
 */
package com.selvalia.timesquare.extensions

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp

internal class PaddingBottomInsetsComparedToWindow1StateUpdater(private val bottomPaddingState: MutableState<Dp>, private val bottomPadding: State<Dp>) : () -> Unit {
	override operator fun invoke() {
		bottomPaddingState.let { state: MutableState<Dp> ->
			state.value = bottomPadding.value
		}
	}
}
