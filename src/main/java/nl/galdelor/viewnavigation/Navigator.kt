package nl.galdelor.viewnavigation

import android.animation.Animator
import android.app.Activity
import android.view.ViewGroup
import nl.galdelor.viewnavigation.transitions.DefaultTransition
import nl.galdelor.viewnavigation.transitions.Transition

/**
 * Keeps a stack of screens in a [ScreenContainer]. Only the top screen's view stays in the
 * container; a covered screen keeps its view and gets it back when it is uncovered. The top screen
 * is started and resumed while the activity is.
 */
class Navigator private constructor(val activity: Activity, val container: ScreenContainer, root: Screen<*>) {

    class Builder(private val activity: Activity, private val container: ScreenContainer, private val root: Screen<*>) {
        fun build(): Navigator = Navigator(activity, container, root)
    }

    companion object {
        @JvmStatic
        fun with(activity: Activity, container: ScreenContainer, root: Screen<*>): Builder = Builder(activity, container, root)
    }

    /**
     * The last element is the top, visible screen.
     */
    private val stack = ArrayList<Screen<*>>()
    private var started = false
    private var resumed = false

    private val defaultTransition: Transition = DefaultTransition()
    private var transitionOverride: Transition? = null
    private var overrideOnce = false
    private var runningAnimator: Animator? = null

    // Navigation asked for while another one runs (e.g. from a screen's viewCreated) waits for it.
    private var busy = false
    /**
     * Queued navigations run in the order they were asked for, one at a time.
     */
    private val pending = ArrayDeque<() -> Unit>()

    /**
     * A copy, so callers cannot change the stack through it.
     */
    val backStack: List<Screen<*>>
        get() = stack.toList()

    init {
        // This runs through op like any other navigation, so navigation asked for from the root's
        // viewCreated is queued until the root is in place.
        op {
            stack.add(root)
            prepare(root)
            addToContainer(root, onTop = true)
        }
    }

    fun currentScreen(): Screen<*>? = stack.lastOrNull()

    /**
     * An empty stack also counts as the root; the stack is empty after onDestroy.
     */
    fun atRoot(): Boolean = stack.size <= 1

    fun navigateTo(screen: Screen<*>) = op {
        show(screen, Direction.FORWARD, removed = emptyList())
    }

    fun goBack() = op {
        if (atRoot()) return@op
        // A running transition is ended first, so its views are in their final place before the
        // stack changes.
        finishTransition()
        val from = stack.removeAt(stack.size - 1)
        val to = stack.last()
        // A screen below the top that has no view yet gets one before it is shown.
        if (!to.isViewCreated) prepare(to)
        // Added below, so the leaving screen stays on top during the backward transition.
        addToContainer(to, onTop = false)
        // The leaving screen is paused and stopped before the uncovered one is started, so two
        // screens are never resumed at once.
        stopScreen(from)
        startScreen(to)
        // The leaving screen is destroyed only after its transition ends.
        animate(from, to, Direction.BACKWARD) { destroy(listOf(from)) }
    }

    /**
     * Gives the top screen the back press first; otherwise goes back when not at the root.
     *
     * @return false when nothing handled it (the activity may then close)
     */
    fun handleBack(): Boolean {
        val top = currentScreen() ?: return false
        // The top screen sees the press first, even at the root.
        if (top.handleBack()) return true
        if (atRoot()) return false
        goBack()
        return true
    }

    fun replaceCurrentScreen(screen: Screen<*>) = op {
        finishTransition()
        // On an empty stack nothing is removed and the screen is simply shown.
        show(screen, Direction.FORWARD, removed = listOfNotNull(stack.removeLastOrNull()))
    }

    /**
     * Removes the screens above the last screen of [untilClass] (all screens when there is none)
     * and shows [screen] on top of it.
     */
    fun replaceUntilScreen(screen: Screen<*>, untilClass: Class<out Screen<*>>) = op {
        finishTransition()
        // indexOfLast gives -1 when no screen matches, so keep becomes 0 and every screen is
        // removed. For the stack [A, B, C, D] with B matching, keep is 2 and C and D are removed.
        val keep = stack.indexOfLast { untilClass.isInstance(it) } + 1
        // The sub list is a view of the stack, so it is copied before the stack is cleared.
        val removed = stack.subList(keep, stack.size).toList()
        stack.subList(keep, stack.size).clear()
        show(screen, Direction.FORWARD, removed)
    }

    fun navigateToNewRoot(screen: Screen<*>, direction: Direction = Direction.FORWARD) {
        navigateToNewRoots(listOf(screen), direction)
    }

    /**
     * Replaces the whole stack by [screens]; the last one is shown.
     */
    fun navigateToNewRoots(screens: List<Screen<*>>, direction: Direction = Direction.FORWARD) = op {
        // An empty list is ignored and the current stack stays.
        if (screens.isEmpty()) return@op
        finishTransition()
        val removed = stack.toList()
        stack.clear()
        // The screens below the new top get their views but are neither added to the container nor
        // started until they are uncovered.
        screens.dropLast(1).forEach {
            stack.add(it)
            prepare(it)
        }
        show(screens.last(), direction, removed)
    }

    /**
     * Uses [transition] instead of the default one, for the next navigation only when [once].
     *
     * @return this navigator, so the navigation can follow in the same expression
     */
    fun overrideTransition(transition: Transition, once: Boolean): Navigator {
        transitionOverride = transition
        // With once false, the override stays in use until it is replaced.
        overrideOnce = once
        return this
    }

    // Activity lifecycle, forwarded by ViewNavigationActivity

    fun onStart() = op {
        // The flag is set before the screen is called, so navigation started from its onStart
        // treats new screens as started.
        started = true
        currentScreen()?.onStart()
    }

    fun onResume() = op {
        resumed = true
        currentScreen()?.onResume()
    }

    fun onPause() = op {
        currentScreen()?.onPause()
        // The flag is cleared after the screen is called, in the reverse order of onResume.
        resumed = false
    }

    fun onStop() = op {
        currentScreen()?.onStop()
        started = false
    }

    fun onDestroy() = op {
        // Queued navigations are dropped, so none run after the screens are destroyed.
        pending.clear()
        finishTransition()
        val screens = stack.toList()
        stack.clear()
        destroy(screens)
    }

    // Private

    private fun op(block: () -> Unit) {
        // A call made while another block runs is queued instead of nested, so the stack is never
        // changed in the middle of another change.
        if (busy) {
            pending.addLast(block)
            return
        }
        busy = true
        try {
            block()
        } finally {
            busy = false
        }
        // Each finished block starts the next queued one, until the queue is empty.
        pending.removeFirstOrNull()?.let { op(it) }
    }

    /**
     * Puts [screen] on top of the stack and shows it; [removed] screens (no longer in the stack,
     * top one last) are destroyed after the transition.
     */
    private fun show(screen: Screen<*>, direction: Direction, removed: List<Screen<*>>) {
        finishTransition()
        // The screen to animate from is the top removed screen, or else the current top.
        val from = removed.lastOrNull() ?: stack.lastOrNull()
        stack.add(screen)
        prepare(screen)
        addToContainer(screen, onTop = direction == Direction.FORWARD)
        if (from != null) stopScreen(from)
        startScreen(screen)
        // With no previous screen there is nothing to animate, so the removed screens are
        // destroyed at once.
        if (from == null) {
            destroy(removed)
        } else {
            animate(from, screen, direction) { destroy(removed) }
        }
    }

    private fun prepare(screen: Screen<*>) {
        // Navigator and activity are set before the view is created, so createView and viewCreated
        // can use them.
        screen.navigator = this
        screen.activity = activity
        screen.recreateView()
    }

    private fun addToContainer(screen: Screen<*>, onTop: Boolean) {
        // The view is removed from its old parent first, because addView throws when a view
        // already has a parent.
        val view = screen.view
        (view.parent as? ViewGroup)?.removeView(view)
        // A transition may have left the view moved or faded.
        view.translationX = 0f
        view.translationY = 0f
        view.alpha = 1f
        if (onTop) container.addView(view) else container.addView(view, 0)
        // Makes the newly added view receive the window insets.
        container.requestApplyInsets()
    }

    private fun startScreen(screen: Screen<*>) {
        // The screen is brought only as far as the activity's own state: started, and resumed only
        // when the activity is resumed.
        if (started) screen.onStart()
        if (resumed) screen.onResume()
    }

    private fun stopScreen(screen: Screen<*>) {
        if (resumed) screen.onPause()
        if (started) screen.onStop()
    }

    private fun destroy(screens: List<Screen<*>>) {
        // Screens are destroyed from the top down.
        for (screen in screens.asReversed()) {
            // A screen whose view was never created has nothing to remove from the container.
            if (screen.isViewCreated) container.removeView(screen.view)
            screen.onDestroy()
        }
    }

    /**
     * Runs the transition from [from] to [to]; when it ends, [from]'s view leaves the container
     * and [onEnd] runs.
     */
    private fun animate(from: Screen<*>, to: Screen<*>, direction: Direction, onEnd: () -> Unit) {
        val transition = transitionOverride ?: defaultTransition
        // A one-time override is used up here, even when no animation runs.
        if (overrideOnce) {
            transitionOverride = null
            overrideOnce = false
        }
        val fromView = from.view
        // The transitions need both views in the container; without the old one there is nothing
        // to animate.
        if (fromView.parent !== container) {
            onEnd()
            return
        }
        var animator: Animator? = null
        animator = transition.animate(fromView, to.view, direction, object : Transition.Callback {
            override fun onAnimationEnd() {
                // A newer transition may already have taken the slot; only this transition's own
                // entry is cleared.
                if (runningAnimator === animator) runningAnimator = null
                container.removeView(fromView)
                onEnd()
            }
        })
        // The callback may already have run for an animation that ended at once.
        if (fromView.parent != null) runningAnimator = animator
    }

    /**
     * Ends a running transition, so its views are in their final state before the next one.
     */
    private fun finishTransition() {
        runningAnimator?.let {
            // The slot is cleared before end(), because end() calls the end callback right away
            // and that callback reads this field.
            runningAnimator = null
            it.end()
        }
    }
}
