/*
 * Adds pinch zoom, panning and tap-to-zoom to Compose content by storing scale and translation in
 * a ZoomAndPanState. The modifier records the laid-out canvas size in a remembered MutableState,
 * and the gesture and tap callbacks read it. Both callbacks write scale first and then run
 * calcNewTranslation, so every translation set here is clamped against the image size scaled by
 * the current zoom. When applyGraphicsLayer is true, a graphics layer applies the stored values.
 */
package com.selvalia.timesquare.widgets

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.animateTo
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntSize
import com.selvalia.timesquare.extensions.getMaxSizeIn
import kotlinx.coroutines.launch
import kotlin.math.max
import kotlin.math.min

@Composable
fun rememberZoomAndPanState(minZoom: Float = 1f, maxZoom: Float = 3f): ZoomAndPanState {
    // The state object survives recomposition, and min and max zoom are reassigned on every
    // composition so new arguments take effect without replacing the state.
    return remember { ZoomAndPanState() }.apply {
        this.minZoom = minZoom
        this.maxZoom = maxZoom
    }
}

/**
 * This modifier allows for zooming and panning of the content
 */
@Composable
fun Modifier.zoomAndPannable(
    state: ZoomAndPanState,
    applyGraphicsLayer: Boolean = true,
    enabled: Boolean = true,
    consumeGestureEvent: Boolean = true
): Modifier {
    // When disabled the receiver comes back unchanged, so no gestures are detected, no layer is
    // applied, and the state keeps its last values.
    if (!enabled) {
        return this
    }

    // The size of the image canvas that is drawn on the screen.
    val imageCanvasSize = remember { mutableStateOf(IntSize.Zero) }

    val coroutineScope = rememberCoroutineScope()
    val zoomAndPannable = Modifier
        .onSizeChanged {
            imageCanvasSize.setImageCanvasSize(it)
        }.pointerInput(Unit) {
            // Centroid and rotation are ignored. The zoom factor multiplies the current scale, and
            // the result is clamped into the zoom range, e.g. 2.5 × 1.5 = 3.75 becomes 3 when
            // maxZoom is 3.
            val onGesture: (centroid: Offset, pan: Offset, zoom: Float, rotate: Float) -> Unit = { _, pan, zoom, _ ->
                state.scale = max(state.minZoom, min(state.maxZoom, state.scale * zoom))

                val newTranslation = state.translation + pan
                state.translation = calcNewTranslation(state, imageCanvasSize, newTranslation)
            }
            if (consumeGestureEvent) {
                detectTransformGestures(
                    panZoomLock = false,
                    onGesture = onGesture
                )
            } else {
                detectTransformGesturesUnconsuming(
                    panZoomLock = false,
                    onGesture = onGesture
                )
            }
        }.pointerInput(Unit) {
            // A tap steps the scale through fixed targets regardless of minZoom and maxZoom: below
            // 2 goes to 2, from 2 up to 3 goes to 3, and 3 or more goes back to 1.
            detectTapGestures(
                onTap = {
                    val targetScale =
                        if (state.scale >= 3f) {
                            1f
                        } else if (state.scale >= 2f) {
                            3f
                        } else {
                            2f
                        }

                    coroutineScope.launch {
                        // The spring starts from the current scale. Each frame re-clamps
                        // translation, so zooming out pulls an offset image back inside the new
                        // limits.
                        AnimationState(state.scale).animateTo(
                            targetValue = targetScale,
                            animationSpec = SpringSpec(stiffness = 200f)
                        ) {
                            state.scale = this.value
                            state.translation = calcNewTranslation(state, imageCanvasSize, state.translation)
                        }
                    }
                }
            )
        }.let {
            // Without the layer, scale and translation are only stored in state for the caller to
            // apply.
            if (applyGraphicsLayer) {
                it.graphicsLayer(
                    scaleX = state.scale,
                    scaleY = state.scale,
                    translationX = state.translation.x,
                    translationY = state.translation.y
                )
            } else {
                it
            }
        }
    return this.then(zoomAndPannable)
}


private fun MutableState<IntSize>.getImageCanvasSize(): IntSize = this.value
private fun MutableState<IntSize>.setImageCanvasSize(size: IntSize) {
    this.value = size
}

private fun ZoomAndPanState.getImageOnCanvasSizeScaled(imageCanvasSize: MutableState<IntSize>): Size {
    // An unspecified intrinsic size counts as zero, which makes both translation limits 0 and
    // keeps the content centred.
    val imageIntrinsicSize = if (this.imageIntrinsicSize == Size.Unspecified) Size.Zero else this.imageIntrinsicSize

    return imageIntrinsicSize.getMaxSizeIn(imageCanvasSize.getImageCanvasSize().width.toFloat(), imageCanvasSize.getImageCanvasSize().height.toFloat()) * this.scale
}

/**
 * Calculate the new translation of the image based on the current translation and the scale.
 * It doesn't allow the image to be translated outside the bounds of the canvas.
 */
private fun calcNewTranslation(state: ZoomAndPanState, imageCanvasSize: MutableState<IntSize>, offset: Offset): Offset {
    val imageOnCanvasSize = state.getImageOnCanvasSizeScaled(imageCanvasSize)
    // The limit is half of the scaled size's overflow past the canvas, since the overflow splits
    // evenly on both sides of the centre, e.g. 1600 against 1000 allows ±300. Content that fits
    // gets 0.
    val translationMaxX = max(0f, (imageOnCanvasSize.width - imageCanvasSize.getImageCanvasSize().width) / 2)
    val translationMaxY = max(0f, (imageOnCanvasSize.height - imageCanvasSize.getImageCanvasSize().height) / 2)

    val translationDiffX = min(translationMaxX, offset.x)
    val translationDiffY = min(translationMaxY, offset.y)

    val translationMinX = -translationMaxX
    val translationMinY = -translationMaxY

    // The offset is clamped to the range from minus the limit to plus the limit, e.g. 450 becomes
    // 300 and -500 becomes -300 when the limit is 300.
    val translationX = max(translationMinX, translationDiffX)
    val translationY = max(translationMinY, translationDiffY)
    return Offset(translationX, translationY)
}
