/*
 * Switches between two sibling views with a circular reveal centred on a fixed origin point. Going
 * forward, the incoming view grows out of a circle from radius 0; going backward, the outgoing
 * view shrinks back into it. The animated view is raised above its sibling, the reveal runs for
 * 350 ms, and the caller's callback fires once it ends.
 */
package nl.galdelor.viewnavigation.transitions

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.graphics.Point
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewGroup
import nl.galdelor.viewnavigation.Direction

/**
 * Circular reveal transition using view animation utils.
 */
class CircularRevealTransition(private val origin: Point) : Transition {
    @SuppressLint("NewApi")
    override fun animate(from: View, to: View, direction: Direction, callback: Transition.Callback): Animator {
        val container = from.parent as ViewGroup
        val targetView = if (direction == Direction.FORWARD) to else from

        // Without this the reveal could be drawn beneath the other view and never be seen.
        targetView.bringToFront()

        // The larger measured side becomes the full radius, so a 1080 by 1920 view reveals to
        // radius 1920. The origin is taken in the target view's own coordinates.
        val maxSize = Math.max(targetView.measuredWidth, targetView.measuredHeight).toFloat()
        val animator = if (direction == Direction.FORWARD) {
            ViewAnimationUtils.createCircularReveal(targetView, origin.x, origin.y, 0f, maxSize)
        } else {
            ViewAnimationUtils.createCircularReveal(targetView, origin.x, origin.y, maxSize, 0f)
        }
        animator.duration = 350
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animator: Animator) {
                callback.onAnimationEnd()
            }
        })
        animator.start()
        return animator
    }
}
