/*
 * Keeps image size, scale and translation in observable Compose state, alongside plain zoom
 * limits.
 */
package com.selvalia.timesquare.widgets

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size

class ZoomAndPanState {
    /**
     * The limits are plain fields, so changing them does not trigger recomposition.
     */
    var minZoom : Float = 1f
    var maxZoom: Float = 3f
    var imageIntrinsicSize by mutableStateOf(Size.Zero)
    var scale by mutableStateOf(1f)
    var translation by mutableStateOf(Offset(0f, 0f))
}
