package com.selvalia.timesquare.customviews

import android.content.Context
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.core.widget.NestedScrollView
import kotlin.math.abs

/**
 * Vertical NestedScrollView that leaves mostly horizontal drags to its children, so horizontal
 * lists inside it can be swiped without the page taking over the gesture.
 */
class NestedWithHorizontalChildsScrollView(context: Context) : NestedScrollView(context) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var horizontalDrag = false

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                // Each gesture starts undecided.
                horizontalDrag = false
            }
            MotionEvent.ACTION_MOVE -> {
                // Distances are measured from the down point, not from the last move.
                val dx = abs(ev.x - downX)
                val dy = abs(ev.y - downY)
                // Decided once per gesture, at the first move past the slop.
                if (!horizontalDrag && dx > touchSlop && dx > dy) {
                    horizontalDrag = true
                }
                // Once a gesture counts as horizontal it stays so until the next down, and the
                // child keeps it.
                if (horizontalDrag) return false
            }
        }
        return super.onInterceptTouchEvent(ev)
    }
}
