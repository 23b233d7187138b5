/*
 * Keeps an autofill node's bounding box in step with the layout, so the autofill service knows
 * where the field sits on screen.
 */
package com.selvalia.timesquare.extensions

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.autofill.AutofillNode
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow

@OptIn(ExperimentalComposeUiApi::class)
internal class AutofillBoundsUpdater(
    private val autofillNode: AutofillNode,
) : (LayoutCoordinates) -> Unit {
    /**
     * Bounds are in window coordinates and are replaced on every layout callback.
     */
    override fun invoke(it: LayoutCoordinates) {
        autofillNode.boundingBox = it.boundsInWindow()
    }
}
