package nl.galdelor.viewnavigation.transitions

import android.animation.Animator
import android.view.View
import nl.galdelor.viewnavigation.Direction

/**
 * Interface to be implemented to handle view navigation transitions.
 */
interface Transition {
    /**
     * Callback for view transition events.
     */
    interface Callback {
        /**
         * Callback for when a view transition ended.
         */
        fun onAnimationEnd()
    }

    /**
     * Called when the transition animation starts.
     *
     * @param from View container to navigate from
     * @param to View container to navigate to
     * @param direction Direction of the navigation
     * @param callback Callback for receiving animation events
     * @return an animator representing the transition animation
     */
    fun animate(from: View, to: View, direction: Direction, callback: Callback): Animator
}
