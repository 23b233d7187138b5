/*
 * Keeps the child's offset in scrollX/scrollY and changes it in three ways: by drags that
 * onInterceptTouchEvent and onTouchEvent detect, by flings that the OverScroller drives frame by
 * frame through computeScroll, and by layout. All three go through the clamping scrollTo. Both
 * touch handlers share the drag flag, the last touch point and the active pointer id. A velocity
 * tracker lives from the first handled touch until endDrag.
 */
package com.selvalia.timesquare.customviews

import android.content.Context
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.widget.OverScroller
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import org.jetbrains.anko._FrameLayout

/**
 * Scroll view that scrolls its single child both horizontally and vertically, by dragging and by
 * fling. The child is measured at its own size, not limited to the viewport. Scrolling is clamped
 * to the child's size, and every change of scrollX/scrollY reaches the OnScrollChangeListener.
 */
class BiDirectionScrollView(context: Context) : _FrameLayout(context) {

    /**
     * Holds fling state between frames; fling starts it and computeScroll reads it.
     */
    private val scroller = OverScroller(context)
    /**
     * Touch slop and fling limits come from the device configuration in pixels, so thresholds
     * scale with screen density.
     */
    private val touchSlop: Int
    private val minimumFlingVelocity: Int
    private val maximumFlingVelocity: Int

    private var velocityTracker: VelocityTracker? = null
    private var isBeingDragged = false
    private var lastX = 0f
    private var lastY = 0f
    /**
     * Tracks one finger by id, because pointer indexes shift as fingers are added or lifted.
     */
    private var activePointerId = MotionEvent.INVALID_POINTER_ID

    init {
        val configuration = ViewConfiguration.get(context)
        touchSlop = configuration.scaledTouchSlop
        minimumFlingVelocity = configuration.scaledMinimumFlingVelocity
        maximumFlingVelocity = configuration.scaledMaximumFlingVelocity
        // Children get focus first, and the view itself takes focus only when none of them does.
        isFocusable = true
        descendantFocusability = FOCUS_AFTER_DESCENDANTS
        // Clears the flag that lets a ViewGroup skip its own drawing.
        setWillNotDraw(false)
    }

    private val child: View?
        get() = if (childCount > 0) getChildAt(0) else null

    /** Furthest scrollX, 0 when the child is narrower than the viewport. */
    private val maxScrollX: Int
        get() = max(0, (child?.width ?: 0) - (width - paddingLeft - paddingRight))

    /** Furthest scrollY, 0 when the child is shorter than the viewport. */
    private val maxScrollY: Int
        get() = max(0, (child?.height ?: 0) - (height - paddingTop - paddingBottom))

    /**
     * Measuring with UNSPECIFIED in both directions lets the child take its full size, so the
     * whole of it can be scrolled to.
     */
    override fun measureChild(child: View, parentWidthMeasureSpec: Int, parentHeightMeasureSpec: Int) {
        child.measure(
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        )
    }

    override fun measureChildWithMargins(
        child: View,
        parentWidthMeasureSpec: Int,
        widthUsed: Int,
        parentHeightMeasureSpec: Int,
        heightUsed: Int
    ) {
        val lp = child.layoutParams as MarginLayoutParams
        child.measure(
            MeasureSpec.makeMeasureSpec(lp.leftMargin + lp.rightMargin, MeasureSpec.UNSPECIFIED),
            MeasureSpec.makeMeasureSpec(lp.topMargin + lp.bottomMargin, MeasureSpec.UNSPECIFIED)
        )
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // A smaller child or viewport may leave the old position out of range.
        scrollTo(scrollX, scrollY)
    }

    /**
     * Clamping to 0..max keeps the child from leaving the viewport, and an unchanged position
     * skips the super call entirely.
     */
    override fun scrollTo(x: Int, y: Int) {
        val clampedX = min(max(0, x), maxScrollX)
        val clampedY = min(max(0, y), maxScrollY)
        if (clampedX != scrollX || clampedY != scrollY) {
            super.scrollTo(clampedX, clampedY)
        }
    }

    /**
     * Ends a running fling where it is now.
     */
    fun stopFlinging() {
        if (!scroller.isFinished) {
            scroller.abortAnimation()
        }
    }

    fun fling(velocityX: Int, velocityY: Int) {
        if (childCount == 0) return
        // The fling bounds equal the clamping range, so a fling stops at the child's edges.
        scroller.fling(scrollX, scrollY, velocityX, velocityY, 0, maxScrollX, 0, maxScrollY)
        postInvalidateOnAnimation()
    }

    /**
     * Runs during drawing; each frame moves to the scroller's position and schedules another frame
     * until the fling ends.
     */
    override fun computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.currX, scroller.currY)
            if (!scroller.isFinished) {
                postInvalidateOnAnimation()
            }
        }
    }

    /**
     * Range and offset feed the scroll bars: range is the child's full size, and offset is the
     * current scroll.
     */
    override fun computeHorizontalScrollRange(): Int = child?.width ?: 0

    override fun computeHorizontalScrollOffset(): Int = scrollX

    override fun computeVerticalScrollRange(): Int = child?.height ?: 0

    override fun computeVerticalScrollOffset(): Int = scrollY

    /**
     * Intercepting takes the gesture from the children once it is a drag.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = ev.x
                lastY = ev.y
                activePointerId = ev.getPointerId(0)
                // A touch during a fling stops it and takes over the gesture at once.
                isBeingDragged = !scroller.isFinished
                stopFlinging()
            }
            MotionEvent.ACTION_MOVE -> {
                val index = ev.findPointerIndex(activePointerId)
                if (index >= 0) {
                    val dx = abs(ev.getX(index) - lastX)
                    val dy = abs(ev.getY(index) - lastY)
                    // Moving past the slop in either direction starts a drag, and the parent is
                    // told not to intercept, so an outer scroll view does not steal it.
                    if (dx > touchSlop || dy > touchSlop) {
                        isBeingDragged = true
                        lastX = ev.getX(index)
                        lastY = ev.getY(index)
                        parent?.requestDisallowInterceptTouchEvent(true)
                    }
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                isBeingDragged = false
                activePointerId = MotionEvent.INVALID_POINTER_ID
            }
        }
        // Returning true sends the rest of the gesture to onTouchEvent instead of the child.
        return isBeingDragged
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // With no child the touch is not consumed and passes on to other views.
        if (childCount == 0) return false

        // The tracker is created on the first touch and released in endDrag.
        val tracker = velocityTracker ?: VelocityTracker.obtain().also { velocityTracker = it }
        tracker.addMovement(ev)

        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                stopFlinging()
                lastX = ev.x
                lastY = ev.y
                activePointerId = ev.getPointerId(0)
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                val index = ev.actionIndex
                lastX = ev.getX(index)
                lastY = ev.getY(index)
                activePointerId = ev.getPointerId(index)
            }
            MotionEvent.ACTION_POINTER_UP -> {
                // The gesture continues with another finger when the active one lifts.
                val index = ev.actionIndex
                if (ev.getPointerId(index) == activePointerId) {
                    // Assumes another finger remains at index 0 or 1 and moves tracking to it.
                    val newIndex = if (index == 0) 1 else 0
                    lastX = ev.getX(newIndex)
                    lastY = ev.getY(newIndex)
                    activePointerId = ev.getPointerId(newIndex)
                }
            }
            MotionEvent.ACTION_MOVE -> {
                val index = ev.findPointerIndex(activePointerId)
                if (index >= 0) {
                    val x = ev.getX(index)
                    val y = ev.getY(index)
                    var dx = lastX - x
                    var dy = lastY - y
                    // When the slop is first crossed here, the delta is zeroed, so the content
                    // does not jump by the slop distance.
                    if (!isBeingDragged && (abs(dx) > touchSlop || abs(dy) > touchSlop)) {
                        isBeingDragged = true
                        parent?.requestDisallowInterceptTouchEvent(true)
                        dx = 0f
                        dy = 0f
                    }
                    if (isBeingDragged) {
                        scrollTo(scrollX + dx.roundToInt(), scrollY + dy.roundToInt())
                        lastX = x
                        lastY = y
                    }
                }
            }
            MotionEvent.ACTION_UP -> {
                if (isBeingDragged) {
                    // Velocity is computed in pixels per second, capped at the device maximum.
                    tracker.computeCurrentVelocity(1000, maximumFlingVelocity.toFloat())
                    val velocityX = tracker.getXVelocity(activePointerId).toInt()
                    val velocityY = tracker.getYVelocity(activePointerId).toInt()
                    if (abs(velocityX) > minimumFlingVelocity || abs(velocityY) > minimumFlingVelocity) {
                        // Velocities are negated because a finger moving right must lower scrollX;
                        // for example, +2000 px/s turns into a fling toward scrollX 0.
                        fling(-velocityX, -velocityY)
                    }
                }
                endDrag()
            }
            MotionEvent.ACTION_CANCEL -> endDrag()
        }
        // Consuming every event keeps the rest of the gesture coming to this view.
        return true
    }

    private fun endDrag() {
        isBeingDragged = false
        activePointerId = MotionEvent.INVALID_POINTER_ID
        velocityTracker?.recycle()
        velocityTracker = null
    }
}
