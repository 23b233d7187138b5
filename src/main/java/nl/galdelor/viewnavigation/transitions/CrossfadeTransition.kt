/*
 * Crossfades between two views, whatever the direction. The outgoing view fades out over 200 ms
 * while the incoming view fades in over 300 ms. Both fades run together in one set, and the set
 * ends when the longer fade ends.
 */
package nl.galdelor.viewnavigation.transitions

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import nl.galdelor.viewnavigation.Direction
import nl.galdelor.viewnavigation.animations.Ease
import nl.galdelor.viewnavigation.animations.EasingInterpolator

/**
 * Crossfade transition default implementation.
 */
class CrossfadeTransition : Transition {
    override fun animate(from: View, to: View, direction: Direction, callback: Transition.Callback): Animator {
        // The outgoing view is put on top so that the incoming view shows through as its alpha
        // drops.
        from.bringToFront()
        val fadeOutAnimator = ObjectAnimator.ofFloat(from, "alpha", 1f, 0f)
        val fadeInAnimator = ObjectAnimator.ofFloat(to, "alpha", 0f, 1f)

        fadeOutAnimator.duration = 200
        fadeInAnimator.duration = 300
        fadeOutAnimator.interpolator = EasingInterpolator(Ease.CIRC_OUT)
        fadeInAnimator.interpolator = EasingInterpolator(Ease.CIRC_IN)

        val animator = AnimatorSet()

        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animator: Animator) {
                callback.onAnimationEnd()
                // Restores the outgoing view to full opacity after the callback so it is not left
                // invisible; the incoming view already ends at alpha 1.
                from.alpha = 1f
            }
        })

        animator.playTogether(fadeOutAnimator, fadeInAnimator)
        animator.start()
        return animator
    }
}
