/*
 * Runs the spring animation for the placement animation: it moves the shared Animatable toward
 * whatever target offset is stored in the state when the coroutine runs.
 */
package com.selvalia.timesquare.extensions

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal class AnimatePlacementAnimate(
    private val animatable: Animatable<androidx.compose.ui.unit.IntOffset, androidx.compose.animation.core.AnimationVector2D>,
    private val targetOffset: MutableState<androidx.compose.ui.unit.IntOffset>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Stiffness 400 gives a fairly soft spring. A new animateTo on the same Animatable cancels
        // any run still in progress, so a later move takes over from the current position.
        animatable.animateTo(
            AnimatePlacementModifier.readTargetOffset(targetOffset),
            animationSpec = androidx.compose.animation.core.spring(stiffness = 400f),
        )
    }
}
