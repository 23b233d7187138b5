package com.selvalia.timesquare.widgets

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculateCentroid
import androidx.compose.foundation.gestures.calculateCentroidSize
import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.foundation.gestures.calculateRotation
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.math.PI
import kotlin.math.abs

/**
 * Detects pan, zoom and rotation like detectTransformGestures, but leaves the pointer changes
 * unconsumed, so parents (e.g. a pager) still receive them. A gesture stops when another handler
 * consumes its changes or when all pointers are up.
 *
 * Once the combined motion passes the touch slop, [onGesture] is called for every change with the
 * centroid, the pan, the zoom factor and the rotation (degrees) since the previous event. With
 * [panZoomLock], a gesture that starts as pan or zoom reports no rotation.
 */
suspend fun PointerInputScope.detectTransformGesturesUnconsuming(
    panZoomLock: Boolean = false,
    onGesture: (centroid: Offset, pan: Offset, zoom: Float, rotation: Float) -> Unit
) {
    awaitEachGesture {
        var rotation = 0f
        var zoom = 1f
        var pan = Offset.Zero
        var pastTouchSlop = false
        var lockedToPanZoom = false
        // The touch slop is read once per gesture, from the view configuration in effect.
        val touchSlop = viewConfiguration.touchSlop

        // Changes that are already consumed still start a gesture, so a child that consumed the
        // down does not block detection.
        awaitFirstDown(requireUnconsumed = false)
        do {
            val event = awaitPointerEvent()
            // Any change consumed by another handler ends this gesture at the end of the loop.
            val canceled = event.changes.any { it.isConsumed }
            if (!canceled) {
                val zoomChange = event.calculateZoom()
                val rotationChange = event.calculateRotation()
                val panChange = event.calculatePan()

                if (!pastTouchSlop) {
                    // Motion is summed until one of its kinds passes the touch slop.
                    zoom *= zoomChange
                    rotation += rotationChange
                    pan += panChange

                    // Uses the previous pointer positions, so the size matches the zoom and
                    // rotation measured from them.
                    val centroidSize = event.calculateCentroidSize(useCurrent = false)
                    // The zoom is turned into pixels: a zoom of 1.1 at a centroid size of 100 px
                    // gives 10 px.
                    val zoomMotion = abs(1 - zoom) * centroidSize
                    // The rotation is turned into arc length: 5 degrees at 100 px gives about 8.7
                    // px.
                    val rotationMotion = abs(rotation * PI.toFloat() * centroidSize / 180f)
                    val panMotion = pan.getDistance()

                    if (zoomMotion > touchSlop || rotationMotion > touchSlop || panMotion > touchSlop) {
                        pastTouchSlop = true
                        // The lock applies only when the rotation had not passed the slop at the
                        // point where another motion did.
                        lockedToPanZoom = panZoomLock && rotationMotion < touchSlop
                    }
                }

                if (pastTouchSlop) {
                    val centroid = event.calculateCentroid(useCurrent = false)
                    val effectiveRotation = if (lockedToPanZoom) 0f else rotationChange
                    // Events that change nothing are not reported.
                    if (effectiveRotation != 0f || zoomChange != 1f || panChange != Offset.Zero) {
                        onGesture(centroid, panChange, zoomChange, effectiveRotation)
                    }
                    // Unlike detectTransformGestures, the changes are not consumed here.
                }
            }
        } while (!canceled && event.changes.any { it.pressed })
    }
}
