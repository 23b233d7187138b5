package com.selvalia.timesquare.customviews

import android.animation.ValueAnimator
import android.content.Context
import android.view.animation.DecelerateInterpolator
import org.jetbrains.anko._FrameLayout

/**
 * Frame whose height follows its children's height with an animation instead of jumping, e.g. when
 * rows are added to or removed from a list inside it. The first measure takes the height at once.
 */
class AnimateChildHeightFrameLayout(context: Context) : _FrameLayout(context) {

    var animationDuration: Long = 250

    /**
     * -1 means nothing has been measured yet, so onMeasure takes the first measured height at
     * once.
     */
    private var shownHeight = -1
    private var targetHeight = -1
    private var animator: ValueAnimator? = null

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val measured = measuredHeight

        if (shownHeight < 0 || !isLaidOut) {
            // Nothing shown yet, so there is nothing to animate from.
            animator?.cancel()
            shownHeight = measured
            targetHeight = measured
        } else if (measured != targetHeight) {
            targetHeight = measured
            animator?.cancel()
            // Starts from the height shown now, so a change during an animation carries on
            // smoothly instead of jumping back.
            animator = ValueAnimator.ofInt(shownHeight, measured).apply {
                duration = animationDuration
                interpolator = DecelerateInterpolator()
                addUpdateListener {
                    shownHeight = it.animatedValue as Int
                    // Each frame measures again; the measured height then equals targetHeight, so
                    // no new animation starts.
                    requestLayout()
                }
                start()
            }
        }

        // Reports the animated height instead of the children's; the width stays as measured.
        setMeasuredDimension(measuredWidth, shownHeight)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator?.cancel()
        animator = null
        // Settles on the latest height so a reattached frame does not replay the animation.
        if (targetHeight >= 0) shownHeight = targetHeight
    }
}
