/*
 * Shades the top of the screen with a black-to-transparent gradient whose top opacity animates
 * between 50% and 80%. It acts as a scroll listener: crossing scrollY 0 in either direction starts
 * the animation. updateInsets sizes it to the status-bar inset plus 120dp.
 */
package com.selvalia.timesquare.customviews

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.WindowInsets
import com.selvalia.timesquare.extensions.lparamsMargin
import org.jetbrains.anko.dip

@SuppressLint("ViewConstructor")
class TopGradientView(context: Context): View(context), View.OnScrollChangeListener {
    private var gradientAnimator: ValueAnimator? = null

    init {
        background = getGradientDrawable()
    }

    /**
     * The top alpha is 255 times percentage, truncated: 0.5 gives 127, 0.8 gives 204.
     */
    private fun getGradientDrawable(percentage: Float = 0.5f): GradientDrawable {
        return GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(
                Color.argb((255 * percentage).toInt(), 0, 0, 0),
                Color.argb(0, 0, 0, 0)
        ))
    }

    fun updateInsets(windowInsets: WindowInsets?) {
        // With null insets only the 120dp is used.
        lparamsMargin.height = (windowInsets?.systemWindowInsetTop ?: 0) + context.dip(120)
        requestLayout()
    }

    override fun onScrollChange(v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // Fires only when the scroll position crosses zero, so ordinary scrolling does not restart
        // the animation.
        if (oldScrollY <= 0 && scrollY > 0) {
            animate(true)
        } else if (oldScrollY > 0 && scrollY <= 0) {
            animate(false)
        }
    }

    fun animate(darker: Boolean) {
        // Cancels any running animator so two animations never write the background at once.
        gradientAnimator?.cancel()
        gradientAnimator = ValueAnimator.ofFloat(*if (darker) floatArrayOf(0.5f, 0.8f) else floatArrayOf(0.8f, 0.5f))
                .apply {
                    duration = 200
                    addUpdateListener {
                        // Replaces the background with a freshly built gradient on every frame.
                        background = getGradientDrawable(it.animatedValue as Float)
                    }
                    start()
                }
    }

}
