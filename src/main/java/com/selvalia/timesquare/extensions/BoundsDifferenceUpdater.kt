/*
 * Measures how far a composable sits from each edge of the root view on every layout pass. It
 * stores those four distances, clamped at zero, in shared state. In the stored Rect, left and top
 * hold the node's own left and top in the window. Right and bottom hold the gap between the node
 * and the root's right and bottom edges.
 */
package com.selvalia.timesquare.extensions

import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow

internal class BoundsDifferenceUpdater(
    private val rootView: View,
    private val boundsDiff: MutableState<Rect>,
) : (LayoutCoordinates) -> Unit {
    override fun invoke(layoutCoordinates: LayoutCoordinates) {
        /**
         * Gets the position of a composable in the window and
         * sets its distance to the edges of the root view
         */
        val bounds = layoutCoordinates.boundsInWindow()
        // For example, with a root 1080 wide and bounds from 40 to 1000, left is 40 and right is
        // 80. A node spilling past an edge gets 0 on that side.
        val bounds2 = Rect(
            left = Math.max(0f, bounds.left),
            top = Math.max(0f, bounds.top),
            right = Math.max(0f, rootView.width - bounds.right),
            bottom = Math.max(0f, rootView.height - bounds.bottom)
        )
        // State is written only when a value changes, so an unchanged layout causes no write.
        if (boundsDiff.value != bounds2) {
            boundsDiff.value =
                Rect(
                    left = Math.max(0f, bounds.left),
                    top = Math.max(0f, bounds.top),
                    right = Math.max(0f, rootView.width - bounds.right),
                    bottom = Math.max(0f, rootView.height - bounds.bottom)
                )
        }
    }
}
