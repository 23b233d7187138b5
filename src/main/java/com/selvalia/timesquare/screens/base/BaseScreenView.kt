/*
 * A screen view that lays its content under a separate status-bar strip. setupView adds the
 * content first and the strip second, so the strip draws on top. The strip's height follows the
 * top system inset. Whenever the strip's layout changes, the content's top margin is reset to the
 * strip's bottom, or to 0 in overlay mode, so the content draws under the strip.
 */
package com.selvalia.timesquare.screens.base

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.WindowInsets
import androidx.appcompat.widget.Toolbar
import com.selvalia.timesquare.R
import com.selvalia.timesquare.extensions.bindOptionalView
import com.selvalia.timesquare.extensions.lparamsMargin
import nl.galdelor.viewnavigation.ScreenView
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.view

open class BaseScreenView(context: Context) : ScreenView(context) {

    init {
        setBackgroundResource(R.color.white)
    }

    lateinit var baseScreenView: View
    /**
     * Both are assigned only in setupView; updateStatusbarSize and the status-bar setters throw if
     * they are called before it.
     */
    lateinit var statusBarView: View

    open fun setupView(view: View) {
        baseScreenView = view

        addView(view)

        statusBarView = view {
            backgroundResource = R.color.navigation_bar

            // This runs after every layout of the strip, including height changes from
            // updateStatusBarView.
            addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                updateStatusbarSize()
            }
        }
    }


    fun updateStatusbarSize() {
        // Example: with a strip bottom of 72px, the margin is 72 when not in overlay mode and 0 in
        // overlay mode.
        baseScreenView.lparamsMargin.topMargin = if (isOverlay) 0 else statusBarView.bottom
        baseScreenView.requestLayout()
    }

    /**
     * Every assignment recomputes the margin, even when the value is unchanged.
     */
    var isOverlay: Boolean = false
        set(value) {
            field = value
            updateStatusbarSize()
        }

    fun setStatusbarTranslucent(statusbarTranslucent: Boolean) {
        isOverlay = statusbarTranslucent
        // The translucent color is applied whatever the value is, including false.
        statusBarView.backgroundColorResource = R.color.statusbar_translucent
    }

    fun setStatusbarColor(statusbarColor: Int) {
        statusBarView.setBackgroundColor(statusbarColor)
    }

    // Property forms of the two setters above; the JVM names keep them apart from those setters.
    var statusbarTranslucent: Boolean
        get() = isOverlay
        @JvmName("statusbarTranslucentProperty") set(value) = setStatusbarTranslucent(value)

    var isStatusbarTranslucent: Boolean
        get() = isOverlay
        @JvmName("isStatusbarTranslucentProperty") set(value) = setStatusbarTranslucent(value)

    var statusbarColor: Int
        get() = (statusBarView.background as? ColorDrawable)?.color ?: Color.TRANSPARENT
        @JvmName("statusbarColorProperty") set(value) = setStatusbarColor(value)

    open fun updateStatusBarView(windowInsets: WindowInsets? = null) {
        windowInsets?.let {
            // The insets are ignored when null; otherwise the strip height becomes the top system
            // inset.
            statusBarView.layoutParams.height = it.systemWindowInsetTop
            statusBarView.requestLayout()
        }
    }

    /**
     * Nullable; the toolbar helpers in BaseScreen do nothing when it is null.
     */
    val toolbar by bindOptionalView<Toolbar>(R.id.toolbar)
}
