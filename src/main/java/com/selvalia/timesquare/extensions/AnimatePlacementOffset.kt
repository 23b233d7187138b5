/*
 * Computes the node's visual offset on each placement pass. It creates the Animatable on first use
 * and launches a spring when the target has moved. It returns the current animated position minus
 * the target, so the node starts at its old spot and eases to the new one.
 */
package com.selvalia.timesquare.extensions

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.VectorConverter
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class AnimatePlacementOffset(
    private val scope: CoroutineScope,
    private val animatableState: MutableState<Animatable<androidx.compose.ui.unit.IntOffset, androidx.compose.animation.core.AnimationVector2D>?>,
    private val targetOffsetState: MutableState<androidx.compose.ui.unit.IntOffset>,
) : (androidx.compose.ui.unit.Density) -> androidx.compose.ui.unit.IntOffset {
    override fun invoke(density: androidx.compose.ui.unit.Density): androidx.compose.ui.unit.IntOffset {
        // On first use the Animatable starts at the current target, so the first placement gets a
        // zero offset and does not animate.
        val animatable = AnimatePlacementModifier.readAnimatable(animatableState) ?: Animatable(
            AnimatePlacementModifier.readTargetOffset(targetOffsetState),
            androidx.compose.ui.unit.IntOffset.VectorConverter
        ).also {
            AnimatePlacementModifier.writeAnimatable(animatableState, it)
        }
        // A new spring is launched only when the recorded target differs from the one the
        // Animatable is heading for.
        if (animatable.targetValue != AnimatePlacementModifier.readTargetOffset(targetOffsetState)) {
            scope.launch(block = AnimatePlacementAnimate(animatable, targetOffsetState))
        }
        // For example, if the node is at (0,0) and moves to (100,0), the result starts at (-100,0)
        // and shrinks to (0,0) as the spring runs.
        val animatableValue = AnimatePlacementModifier.readAnimatable(animatableState)
        return animatableValue?.value?.minus(AnimatePlacementModifier.readTargetOffset(targetOffsetState))
            ?: androidx.compose.ui.unit.IntOffset.Zero
    }
}
