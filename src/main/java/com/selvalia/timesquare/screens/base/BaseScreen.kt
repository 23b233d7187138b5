/*
 * A base screen that is also a LifecycleOwner, driving its own LifecycleRegistry from the
 * navigator's screen callbacks. The states map as follows: viewCreated and onStop give CREATED,
 * onStart and onPause give STARTED, onResume gives RESUMED, and onDestroy gives DESTROYED. Between
 * onStart and onStop the screen is registered as a window-insets listener on an
 * InsetsScreenContainer, and it forwards the insets to the view's status-bar sizing. It also
 * offers toolbar setup helpers, and it runs work deferred with runWhenResumed on the next resume.
 */
package com.selvalia.timesquare.screens.base

import android.view.WindowInsets
import androidx.annotation.StringRes
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.selvalia.timesquare.R
import com.selvalia.timesquare.customviews.InsetsScreenContainer
import com.selvalia.timesquare.extensions.setEnableLightStatusBar
import com.selvalia.timesquare.utils.Analytics
import nl.galdelor.viewnavigation.Screen
import nl.selvalia.selvalia_extensions.drawable

abstract class BaseScreen<V : BaseScreenView> : Screen<V>(), InsetsScreenContainer.WindowInsetsListener, LifecycleOwner {
    /**
     * Lazy, so the registry is only built on the first lifecycle access.
     */
    private val lifecycleRegistry: LifecycleRegistry by lazy {
        LifecycleRegistry(this)
    }

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    protected fun setupToolbar(enableBackButton: Boolean, @StringRes titleRes: Int) {
        setupToolbar(enableBackButton, context.getString(titleRes))
    }

    protected fun setupToolbar(enableBackButton: Boolean, title: CharSequence) {
        if (enableBackButton)
            setToolbarBackButton()

        setToolbarTitle(title)
    }

    private fun setToolbarTitle(title: CharSequence) {
        view.toolbar?.title = title
    }

    protected open fun setToolbarBackButton() {
        view.toolbar?.navigationIcon = context.drawable(R.drawable.ic_back)
        view.toolbar?.setNavigationOnClickListener { navigator.handleBack() }
    }

    override fun viewCreated() {
        super.viewCreated()
        lifecycleRegistry.currentState = Lifecycle.State.CREATED

        (navigator.container as? InsetsScreenContainer).let {
            // Not a safe call, so a container of another type still reaches here with null, and
            // updateStatusBarView ignores null.
            view.updateStatusBarView(it?.windowInsets)
        }
    }

    override fun onStart() {
        super.onStart()
        // The insets listener is registered only while the screen is started; onStop removes it.
        lifecycleRegistry.currentState = Lifecycle.State.STARTED

        (navigator.container as? InsetsScreenContainer)?.addWindowInsetsListener(this)

        updateLightStatusBar()
    }

    protected open fun updateLightStatusBar() {
        // Always turns the light status bar off; subclasses override this to turn it on.
        activity.window.setEnableLightStatusBar(false)
    }


    /**
     * Keyed, so a later block replaces a pending one with the same key. For example,
     * runWhenResumed("x", a) and then ("x", b) while paused runs only b on resume.
     */
    private val runOnNextResume = mutableMapOf<String, () -> Unit>()
    fun runWhenResumed(key: String, block: () -> Unit) {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED))
            block.invoke()
        else
            runOnNextResume[key] = block
    }


    override fun onResume() {
        super.onResume()
        // The state is set to RESUMED before the queued blocks run, so a block that calls
        // runWhenResumed runs at once instead of adding to the map during iteration.
        lifecycleRegistry.currentState = Lifecycle.State.RESUMED
        Analytics.setCurrentScreen(context, activity, this)

        runOnNextResume.forEach { it.value.invoke() }
        // Cleared after all blocks have run, so each one runs once.
        runOnNextResume.clear()
    }

    override fun onPause() {
        super.onPause()
        lifecycleRegistry.currentState = Lifecycle.State.STARTED
    }

    override fun onStop() {
        (navigator.container as? InsetsScreenContainer)?.removeWindowInsetsListener(this)

        // The state drops to CREATED before super.onStop, which mirrors onStart.
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
    }


    override fun onWindowInsetsChanged(windowInsets: WindowInsets): WindowInsets {
        view.updateStatusBarView(windowInsets)

        // Returned unconsumed.
        return windowInsets
    }
}
