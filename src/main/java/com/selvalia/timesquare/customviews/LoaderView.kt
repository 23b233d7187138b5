/*
 * A clickable FrameLayout wrapping a ProgressWheel, hidden as GONE with alpha 0 until show is
 * called. show and hide fade alpha over 300 ms and 200 ms, start or stop the wheel, and switch
 * visibility. Both first cancel any running fade, so the latest call decides the end state. The
 * three style methods choose between no background, a small background behind only the wheel, or
 * an overlay color over the whole view.
 */
package com.selvalia.timesquare.customviews

import android.content.Context
import android.view.View
import android.view.ViewPropertyAnimator
import androidx.annotation.ColorRes
import com.selvalia.timesquare.R
import com.selvalia.timesquare.extensions.progressWheel
import nl.selvalia.selvalia_extensions.color
import org.jetbrains.anko._FrameLayout
import org.jetbrains.anko.backgroundResource

class LoaderView(context: Context) : _FrameLayout(context) {

    private val progressWheel: ProgressWheel
    /**
     * The running fade is kept so the next show or hide can cancel it.
     */
    private var showHideAnimation: ViewPropertyAnimator? = null

    init {
        // Being clickable, the view takes touches while visible, so views beneath it don't get
        // them.
        isClickable = true
        visibility = View.GONE
        alpha = 0f

        progressWheel = progressWheel()
    }

    fun styleWithoutBackground() {
        background = null
        progressWheel.background = null
    }

    /**
     * Will draw the progress wheel on a small background
     */
    fun styleWithSmallBackground() {
        background = null
        progressWheel.backgroundResource = R.drawable.progresswheel_background
    }

    /**
     * Shows an overlay background behind the progress wheel.
     */
    fun styleWithBackground() {
        backgroundResource = R.color.loader_overlay_background
        progressWheel.background = null
    }

    fun show(animated: Boolean = true) {
        showHideAnimation?.cancel()

        // A view that is already fully shown is not animated again. If a cancelled hide left alpha
        // at 0.4, this fades from 0.4 to 1, still over the full 300 ms.
        if (animated && (visibility != View.VISIBLE || alpha < 1f)) {
            progressWheel.spin()
            visibility = View.VISIBLE
            showHideAnimation = animate()
                .alpha(1f)
                .setDuration(300)
                .apply { start() }
        } else {
            alpha = 1f
            progressWheel.spin()
            visibility = View.VISIBLE
        }
    }

    fun hide(animated: Boolean = true) {
        showHideAnimation?.cancel()
        // The wheel keeps spinning and the view stays visible until the fade ends. withEndAction
        // does not run when the fade is cancelled, so a show during the fade keeps the view
        // visible.
        if (animated && (visibility != View.GONE || alpha > 0f)) {
            showHideAnimation = animate()
                .alpha(0f)
                .setDuration(200)
                .withEndAction {
                    progressWheel.stopSpinning()
                    visibility = View.GONE
                }
                .apply { start() }
        } else {
            alpha = 0f
            progressWheel.stopSpinning()
            visibility = View.GONE
        }
    }

    /**
     * This takes a color resource id and resolves it through context, not a raw color int.
     */
    fun setColor(@ColorRes colorResource: Int) {
        progressWheel.setBarColor(context.color(colorResource))
    }

}
