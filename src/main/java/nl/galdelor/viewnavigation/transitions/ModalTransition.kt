/*
 * Slides views vertically, modal style, over a black dimming layer that is added to the shared
 * parent only while the transition runs. Going forward, the incoming view rises from the bottom
 * edge while the dim fades up to 80% opacity. Going backward, the outgoing view drops back below
 * the edge while the dim fades out. The easing is chosen by direction.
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

/**
 * Modal transition default implementation.
 */
class ModalTransition : Transition {
    override fun animate(from: View, to: View, direction: Direction, callback: Transition.Callback): Animator {
        val container = from.parent as ViewGroup
        val opacityView = View(from.context)

        opacityView.setBackgroundColor(Color.BLACK)
        container.addView(opacityView, ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT))

        val targetView = if (direction == Direction.FORWARD) to else from

        // Raised after the dim layer is added, so the sliding view sits above the dim and the
        // other view stays beneath it.
        targetView.bringToFront()

        val opacityKeyFrames = floatArrayOf(0f, 0.8f)
        if (direction == Direction.BACKWARD) opacityKeyFrames.reverse()

        // Starts one container height below its resting place, e.g. 1920 px down to 0; going
        // backward, it runs from 0 to 1920.
        val translationKeyFrames = floatArrayOf(container.height.toFloat(), 0f)
        if (direction == Direction.BACKWARD) translationKeyFrames.reverse()

        val opacityAnimator = ObjectAnimator.ofFloat(opacityView, "alpha", *opacityKeyFrames)
        val translationAnimator = ObjectAnimator.ofFloat(targetView, "translationY", *translationKeyFrames)

        val animator = AnimatorSet()
        animator.duration = 300
        // Backward uses an ease-in, so the view starts slowly and speeds up as it leaves. Forward
        // uses an ease-out, so it slows as it settles.
        animator.interpolator = if (direction == Direction.BACKWARD) EasingInterpolator(Ease.QUINT_IN) else EasingInterpolator(Ease.QUINT_OUT)
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animator: Animator) {
                // The dim layer is removed first, so the callback sees the container without it.
                container.removeView(opacityView)
                callback.onAnimationEnd()
            }
        })

        animator.playTogether(translationAnimator, opacityAnimator)
        animator.start()
        return animator
    }
}
