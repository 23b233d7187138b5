package com.selvalia.timesquare.customviews

import android.content.Context
import android.view.View
import android.view.ViewGroup
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin

/**
 * Shows its single child turned by [angle] degrees (clockwise). The layout takes the size of the
 * turned child, so a 200x50 child at 90 degrees makes the layout 50x200. Touches reach the child
 * in its own, turned coordinates.
 */
class RotateLayout(context: Context) : ViewGroup(context) {

    var angle: Int = 0
        set(value) {
            // Kept in 0..359, so -90 becomes 270 and 450 becomes 90.
            val normalized = ((value % 360) + 360) % 360
            if (field != normalized) {
                field = normalized
                requestLayout()
                invalidate()
            }
        }

    private val child: View?
        get() = if (childCount > 0) getChildAt(0) else null

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val view = child
        if (view == null || view.visibility == View.GONE) {
            setMeasuredDimension(resolveSize(0, widthMeasureSpec), resolveSize(0, heightMeasureSpec))
            return
        }

        // A quarter turn swaps what the parent allows for each side.
        val quarterTurn = angle % 180 == 90
        // Other angles, such as 45, pass the specs through unchanged.
        val childWidthSpec = if (quarterTurn) heightMeasureSpec else widthMeasureSpec
        val childHeightSpec = if (quarterTurn) widthMeasureSpec else heightMeasureSpec
        if (view.layoutParams is MarginLayoutParams) {
            measureChildWithMargins(view, childWidthSpec, 0, childHeightSpec, 0)
        } else {
            measureChild(view, childWidthSpec, childHeightSpec)
        }

        val radians = Math.toRadians(angle.toDouble())
        val cos = abs(cos(radians))
        val sin = abs(sin(radians))
        val childWidth = view.measuredWidth
        val childHeight = view.measuredHeight
        // This is the bounding box of the turned child: 200x50 at 45 degrees gives about 177x177.
        val width = (childWidth * cos + childHeight * sin).roundToInt()
        val height = (childWidth * sin + childHeight * cos).roundToInt()

        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val view = child ?: return
        if (view.visibility == View.GONE) return

        val childWidth = view.measuredWidth
        val childHeight = view.measuredHeight
        // The child is centred, then turned around its own centre.
        val left = (r - l - childWidth) / 2
        val top = (b - t - childHeight) / 2
        view.layout(left, top, left + childWidth, top + childHeight)
        view.pivotX = childWidth / 2f
        view.pivotY = childHeight / 2f
        // Rotation is a draw-time transform, so the child keeps its unturned size and touches are
        // mapped through the rotation.
        view.rotation = angle.toFloat()
    }

    override fun generateDefaultLayoutParams(): LayoutParams =
        MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

    override fun generateLayoutParams(p: LayoutParams): LayoutParams = MarginLayoutParams(p)

    /**
     * Only MarginLayoutParams are accepted; any others are converted by generateLayoutParams.
     */
    override fun checkLayoutParams(p: LayoutParams?): Boolean = p is MarginLayoutParams
}
