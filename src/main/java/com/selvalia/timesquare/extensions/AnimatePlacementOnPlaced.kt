/*
 * Records the node's rounded position in its parent as the placement animation's target each time
 * the node is placed, which drives the offset lambda.
 */
package com.selvalia.timesquare.extensions

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.unit.round

internal class AnimatePlacementOnPlaced(
    private val targetOffset: MutableState<androidx.compose.ui.unit.IntOffset>,
) : (androidx.compose.ui.layout.LayoutCoordinates) -> Unit {
    /**
     * The position is rounded to whole pixels to fit the IntOffset state.
     */
    override fun invoke(it: androidx.compose.ui.layout.LayoutCoordinates) {
        AnimatePlacementModifier.writeTargetOffset(targetOffset, it.positionInParent().round())
    }
}
