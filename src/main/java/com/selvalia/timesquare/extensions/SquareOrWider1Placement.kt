/*
 * Placement callback that puts a measured child at the top of a layout newWidth wide, shifted
 * across by xPosition times the spare width.
 */
package com.selvalia.timesquare.extensions

import androidx.compose.ui.layout.Placeable

internal class SquareOrWider1Placement(private val newWidth: Int, private val placeable: Placeable, private val xPosition: Float) : (Placeable.PlacementScope) -> Unit {

    override operator fun invoke(`$this$layout`: Placeable.PlacementScope) {
        // For example, newWidth 300 and child width 200 leave 100 spare, and xPosition 0.5 places
        // the child at x 50.
        val xDifference: Int = placeable.width.let { placeableWidth: Int -> newWidth.minus(placeableWidth) }
        return `$this$layout`.let { placementScope ->
            with(placementScope) {
                placeable.placeRelative(
                    xDifference.times(xPosition).toInt(),
                    0
                )
            }
        }
    }
}
