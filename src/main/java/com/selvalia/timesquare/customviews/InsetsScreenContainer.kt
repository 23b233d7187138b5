/*
 * Takes over window insets for a screen container. It stores the incoming insets, then passes them
 * through each registered listener in the order they were added, and each listener gets the
 * previous one's result. It pads left, right and bottom by what is left and gives the final insets
 * to the superclass. The top inset is never turned into padding.
 */
package com.selvalia.timesquare.customviews

import android.content.Context
import android.view.WindowInsets
import nl.galdelor.viewnavigation.ScreenContainer
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.rightPadding

class InsetsScreenContainer(context: Context) : ScreenContainer(context) {
    /**
     * These are the raw insets from the last dispatch, before any listener ran. The field is null
     * until the first dispatch.
     */
    var windowInsets: WindowInsets? = null
    /**
     * This holds what the listener chain returned. With no listeners it is the same object as
     * windowInsets.
     */
    var consumedWindowInsets: WindowInsets? = null

    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        windowInsets = insets
        consumedWindowInsets = insets

        for (windowInsetsListener in windowInsetsListeners) {
            // If a listener returns insets with the bottom set to zero, later listeners and the
            // bottom padding below both see zero.
            consumedWindowInsets = windowInsetsListener.onWindowInsetsChanged(consumedWindowInsets!!)
        }

        leftPadding = consumedWindowInsets!!.systemWindowInsetLeft
        rightPadding = consumedWindowInsets!!.systemWindowInsetRight
        bottomPadding = consumedWindowInsets!!.systemWindowInsetBottom

        return super.onApplyWindowInsets(consumedWindowInsets!!)
    }

    private val windowInsetsListeners = ArrayList<WindowInsetsListener>()

    interface WindowInsetsListener {
        fun onWindowInsetsChanged(windowInsets: WindowInsets): WindowInsets
    }

    fun addWindowInsetsListener(windowInsetsListener: WindowInsetsListener) {
        windowInsetsListeners.add(windowInsetsListener)
    }

    fun removeWindowInsetsListener(windowInsetsListener: WindowInsetsListener) {
        windowInsetsListeners.remove(windowInsetsListener)
    }

}
