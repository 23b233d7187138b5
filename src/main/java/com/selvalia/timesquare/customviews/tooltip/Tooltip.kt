/*
 * Builder collects the anchor, a highlight rectangle in window coordinates, an optional content
 * view and a padding. show() attaches a full-size OverlayView to the anchor's root view. On each
 * layout and draw, the overlay converts the rectangle into its own coordinates by subtracting its
 * window location, then dims everything except that rectangle. onLayout places the balloon, and
 * dismiss() detaches the overlay.
 */
package com.selvalia.timesquare.customviews.tooltip

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.drawable.GradientDrawable
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import kotlin.math.max
import kotlin.math.min

/**
 * Darkens the window around a highlighted rectangle and shows a white balloon with a custom view
 * next to it: below the rectangle when there is room, otherwise above it. The overlay swallows
 * touches until it is dismissed.
 */
class Tooltip private constructor(
    private val context: Context,
    private val anchorView: View,
    private val highlightRect: RectF,
    private val customView: View?,
    private val padding: Float
) {

    /**
     * Null until show() and again after dismiss().
     */
    private var overlay: OverlayView? = null

    /**
     * Because this checks the parent, it also turns false if something else detached the overlay.
     */
    val isShowing: Boolean
        get() = overlay?.parent != null

    private fun show(): Tooltip {
        // For a view without a window, rootView is the top of its own hierarchy; if that is no
        // ViewGroup, the anchor is tried, then this throws.
        val root = anchorView.rootView as? ViewGroup ?: anchorView as? ViewGroup
            ?: throw IllegalStateException("Tooltip needs a view attached to a window")

        val overlayView = OverlayView(context, highlightRect)
        customView?.let { content ->
            (content.parent as? ViewGroup)?.removeView(content)
            val balloon = FrameLayout(context).apply {
                // Padding serves three roles: the balloon's inner padding, twice its corner
                // radius, and the gap to the highlight and the screen edges.
                val p = padding.toInt()
                setPadding(p, p, p, p)
                background = GradientDrawable().apply {
                    setColor(Color.WHITE)
                    cornerRadius = padding / 2f
                }
                addView(content)
            }
            overlayView.addView(balloon, FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            ))
            // Without a custom view the balloon stays null, so the overlay only dims.
            overlayView.balloon = balloon
            overlayView.margin = padding
        }

        // Added last, so it draws above the root's other children and receives touches first.
        root.addView(overlayView, ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        ))
        overlay = overlayView
        return this
    }

    fun dismiss() {
        overlay?.let { (it.parent as? ViewGroup)?.removeView(it) }
        // Calling dismiss() again does nothing, since the overlay is already null.
        overlay = null
    }

    /**
     * @param anchorView a view in the window the tooltip covers
     * @param highlightRect the area left undarkened, in window coordinates
     */
    class Builder(
        private val context: Context,
        private val anchorView: View,
        private val highlightRect: RectF
    ) {
        private var customView: View? = null
        private var padding: Float = 0f

        fun setCustomView(view: View): Builder {
            customView = view
            return this
        }

        fun setPadding(padding: Float): Builder {
            this.padding = padding
            return this
        }

        fun show(): Tooltip = Tooltip(context, anchorView, highlightRect, customView, padding).show()
    }

    @SuppressLint("ViewConstructor")
    private class OverlayView(context: Context, private val highlightRect: RectF) : FrameLayout(context) {

        var balloon: View? = null
        var margin: Float = 0f

        /**
         * An alpha of 178 out of 255 gives about 70% black.
         */
        private val dimPaint = Paint().apply { color = Color.argb(178, 0, 0, 0) }
        private val clearPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }
        private val location = IntArray(2)
        private val localRect = RectF()

        init {
            // FrameLayout skips onDraw unless this flag is cleared.
            setWillNotDraw(false)
            // Offscreen layer so the CLEAR hole does not punch through the views below.
            setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            isClickable = true
        }

        private fun updateLocalRect() {
            getLocationInWindow(location)
            localRect.set(highlightRect)
            localRect.offset(-location[0].toFloat(), -location[1].toFloat())
        }

        override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
            super.onLayout(changed, left, top, right, bottom)
            val view = balloon ?: return
            updateLocalRect()

            val w = view.measuredWidth
            val h = view.measuredHeight
            // Example with width 1000, margin 16 and w 300: a centerX of 100 gives max(16, -50) =
            // 16, which stays under the 684 limit, so x is 16.
            val x = min(max(margin, localRect.centerX() - w / 2f), max(margin, width - margin - w))
            // Example with height 2000, h 300 and margin 16: bottom 1800 needs 2116, so the
            // balloon goes above; top 1700 then gives y 1384.
            val below = localRect.bottom + margin + h <= height
            val y = if (below) localRect.bottom + margin else max(0f, localRect.top - margin - h)
            view.layout(x.toInt(), y.toInt(), x.toInt() + w, y.toInt() + h)
        }

        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)
            updateLocalRect()
            canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), dimPaint)
            // The CLEAR paint erases the dim pixels inside the rectangle, so the content below
            // shows through.
            canvas.drawRect(localRect, clearPaint)
        }

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouchEvent(event: MotionEvent): Boolean = true
    }
}
