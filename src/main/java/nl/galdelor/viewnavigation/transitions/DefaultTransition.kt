/*
 * Slides views horizontally over a black dimming layer that is added to the shared parent only for
 * the length of the transition. Going forward, the incoming view slides in from the right while
 * the dim layer fades up to 80% opacity. Going backward, the outgoing view slides back out to the
 * right while the dim fades away.
 */
package nl.galdelor.viewnavigation.transitions

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import nl.galdelor.viewnavigation.Direction
import nl.galdelor.viewnavigation.animations.Ease
import nl.galdelor.viewnavigation.animations.EasingInterpolator

class DefaultTransition : Transition {
    override fun animate(from: View, to: View, direction: Direction, callback: Transition.Callback): Animator {
        val container = from.parent as ViewGroup
        val opacityView = View(from.context)

        opacityView.setBackgroundColor(Color.BLACK)
        // Added as the last child, so the dim layer covers both views until the next line lifts
        // the moving view above it.
        container.addView(opacityView, ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT))

        val targetView = if (direction == Direction.FORWARD) to else from

        targetView.bringToFront()

        val opacityKeyFrames = floatArrayOf(0f, 0.8f)
        // Going backward plays the same keyframes in reverse, so alpha runs from 0.8 to 0.
        if (direction == Direction.BACKWARD) opacityKeyFrames.reverse()

        // Starts one full container width to the right and ends at rest at 0, e.g. from 1080 px to
        // 0; going backward, it runs from 0 to 1080.
        val translationKeyFrames = floatArrayOf(container.width.toFloat(), 0f)
        if (direction == Direction.BACKWARD) translationKeyFrames.reverse()

        val opacityAnimator = ObjectAnimator.ofFloat(opacityView, "alpha", *opacityKeyFrames)
        val translationAnimator = ObjectAnimator.ofFloat(targetView, "translationX", *translationKeyFrames)

        val animator = AnimatorSet()
        // Duration and interpolator set on the set apply to both child animators.
        animator.duration = 350
        animator.interpolator = EasingInterpolator(Ease.CUBIC_OUT)
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animator: Animator) {
                // The dim layer is removed before the caller is notified, which leaves only the
                // two views in the container.
                container.removeView(opacityView)
                callback.onAnimationEnd()
            }
        })

        animator.playTogether(translationAnimator, opacityAnimator)
        animator.start()
        return animator
    }
}
