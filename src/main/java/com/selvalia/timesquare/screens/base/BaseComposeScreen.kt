/*
 * Wraps a Compose-based screen view and routes window insets into it. Top-level screens get insets
 * from their own view's listener and remember the latest value. Nested screens instead reuse their
 * parent's remembered insets each time they start. The activity is handed to the view once the
 * view is created, so the composed content can read it.
 */
package com.selvalia.timesquare.screens.base

import android.view.WindowInsets
import nl.galdelor.viewnavigation.BackHandler
import nl.galdelor.viewnavigation.Screen

/**
 * Reports back presses as unhandled unless a subclass overrides handleBack.
 */
abstract class BaseComposeScreen<V : BaseScreenView> : BaseScreen<V>(), BackHandler {

    var parentScreen: Screen<V>? = null


    override fun viewCreated() {
        super.viewCreated()

        (view as? BaseComposeScreenView)?.activity = activity

        // Only top-level screens listen for insets themselves
        if (parentScreen == null)
            view.setOnApplyWindowInsetsListener { _, insets ->
                onWindowInsetsChanged(insets!!)
            }
    }

    override fun onWindowInsetsChanged(windowInsets: WindowInsets): WindowInsets {
        // Stored so that child screens can pick these insets up in their own onStart.
        lastWindowInsets = windowInsets
        return super.onWindowInsetsChanged(windowInsets)
    }

    // Nested screens take over the parent's last known insets
    override fun onStart() {
        super.onStart()
        parentScreen?.lastWindowInsets?.let { onWindowInsetsChanged(it) }
    }

    override fun toString(): String = this::class.java.simpleName

    override fun handleBack(): Boolean = false
}
