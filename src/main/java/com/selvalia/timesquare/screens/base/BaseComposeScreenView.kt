/*
 * Hosts a ComposeView as the screen's content inside the status-bar layout of BaseScreenView, with
 * the status bar made translucent and transparent. The content is whatever View() composes,
 * wrapped so it can read the current activity.
 */
package com.selvalia.timesquare.screens.base

import android.app.Activity
import android.content.Context
import android.graphics.Color
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.LifecycleOwner
import com.selvalia.timesquare.utils.ProvideLocalActivity

abstract class BaseComposeScreenView(
    context: Context,
    lifecycleOwner: LifecycleOwner
) : BaseScreenView(context) {

    @Composable
    abstract fun View()

    /**
     * Compose state, so assigning the activity after creation recomposes the content with the new
     * value.
     */
    var activity: Activity? by mutableStateOf(null)


    val composeViewLazyDelegate = lazy {
        ComposeView(context).apply {
            // The composition is disposed when the given lifecycle owner reaches DESTROYED.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(lifecycleOwner))
            // Leaves the insets unconsumed, so other views still receive them.
            consumeWindowInsets = false
        }
    }

    val composeView by composeViewLazyDelegate


    init {
        // Margin params are required because updateStatusbarSize sets this view's topMargin.
        composeView.layoutParams = MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)

        // Must come before the status-bar calls below, because it initializes statusBarView.
        setupView (composeView)
        composeView.setContent {
            ProvideLocalActivity(this@BaseComposeScreenView.activity) {
                View()
            }
        }

        // This makes isOverlay true, so the top margin is 0 and the content draws under the status
        // bar; the next line replaces the translucent color with full transparency.
        setStatusbarTranslucent(true)
        setStatusbarColor(Color.TRANSPARENT)
    }
}
