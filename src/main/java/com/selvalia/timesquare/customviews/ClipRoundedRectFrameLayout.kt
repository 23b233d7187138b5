/*
 * Clips children to a rounded rectangle covering the whole layout. Radii are stored as the
 * eight-value x/y array that Path.addRoundRect takes. The path is built only in onSizeChanged, so
 * radii should be set before the view is sized. dispatchDraw clips to the path when one exists.
 */
package com.selvalia.timesquare.customviews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import org.jetbrains.anko._FrameLayout

/**
 * Clips rounded corners for the view.
 */
open class ClipRoundedRectFrameLayout : _FrameLayout {

    var radii: FloatArray? = null
    var path: Path? = null
    /**
     * Winding direction passed to addRoundRect, read only when the path is rebuilt.
     */
    var pathDirection: Path.Direction = Path.Direction.CW

    /**
     * Property form of setCornerRadius(Float); reads the top-left radius.
     */
    var cornerRadius: Float
        get() = radii?.first() ?: 0f
        @JvmName("setCornerRadiusProperty") set(value) = setCornerRadius(value)

    fun setCornerRadius(cornerRadius: Float) {
         radii = floatArrayOf(
            cornerRadius, cornerRadius,
            cornerRadius, cornerRadius,
            cornerRadius, cornerRadius,
            cornerRadius, cornerRadius
        )
    }

    fun setCornerRadius(topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float) {
        // Each corner gets equal x and y radii, in the top-left, top-right, bottom-right,
        // bottom-left order addRoundRect expects.
        radii = floatArrayOf(
            topLeft, topLeft,
            topRight, topRight,
            bottomRight, bottomRight,
            bottomLeft, bottomLeft
        )
    }

    constructor(context: Context) : super(context) {
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // With no radii set, no path is built and the earlier path, if any, is kept.
        radii?.let {
            path = Path()
            path!!.addRoundRect(RectF(0f, 0f, w.toFloat(), h.toFloat()), it, pathDirection)
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        path?.let { canvas.clipPath(it) }
        super.dispatchDraw(canvas)
    }
}
