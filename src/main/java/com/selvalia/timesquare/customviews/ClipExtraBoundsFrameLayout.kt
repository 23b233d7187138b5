/*
 * Clips what the children draw to the layout's bounds, shrunk by the insets in extraBoundsToClip.
 * rectToClip depends on both the insets and the size, so it is rebuilt on either change.
 */
package com.selvalia.timesquare.customviews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import org.jetbrains.anko._FrameLayout

/**
 * Allows clipping some extra space for children
 */
class ClipExtraBoundsFrameLayout : _FrameLayout {

    var extraBoundsToClip: Rect = Rect()
        private set

    private var rectToClip = Rect()

    constructor(context: Context) : super(context) {
    }

    fun updateBoundsToClip(newRect: Rect) {
        extraBoundsToClip = newRect
        updateRectToClip()
        invalidate()
    }

    private fun updateRectToClip() {
        // Insets count inward from each edge: a 200x100 layout with insets (10, 0, 20, 5) clips to
        // (10, 0, 180, 95).
        rectToClip = Rect(
            extraBoundsToClip.left, extraBoundsToClip.top,
            width - extraBoundsToClip.right, height - extraBoundsToClip.bottom
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateRectToClip()
    }

    override fun dispatchDraw(canvas: Canvas) {
        canvas.clipRect(rectToClip)
        super.dispatchDraw(canvas)
    }
}
