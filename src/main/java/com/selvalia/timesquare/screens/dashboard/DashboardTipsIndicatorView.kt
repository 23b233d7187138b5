/*
 * Draws a row of small dots that marks the current pager page: the active dot is yellow and the
 * others are white. updateCount rebuilds the dots only when the count changes. pagerScrollChanged
 * rounds the scroll position to the page that is mostly visible and repaints only when that page
 * changes. prevActivePosition links the two paths, so a rebuild keeps the last active dot
 * highlighted. All dots share the two drawables.
 */
package com.selvalia.timesquare.screens.dashboard

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.selvalia.timesquare.R
import nl.selvalia.selvalia_extensions.color
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.dip
import org.jetbrains.anko.view
import kotlin.math.roundToInt

class DashboardTipsIndicatorView(context: Context) : _LinearLayout(context) {

    val selectedItemDrawable = GradientDrawable().apply {
        shape = GradientDrawable.OVAL
        setColor(context.color(R.color.tmsqr_yellow))
    }

    val unselectedItemDrawable = GradientDrawable().apply {
        shape = GradientDrawable.OVAL
        setColor(context.color(R.color.white))
    }

    init {
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER
        showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        // This divider has only a 7dp width and no color, so it acts as an invisible gap.
        // SHOW_DIVIDER_MIDDLE places it between dots only, not at the ends.
        dividerDrawable = GradientDrawable().apply {
            setSize(context.dip(7), 0)
        }
    }

    private var circleViews = arrayListOf<View>()

    fun updateCount(newCount: Int) {
        // When the count is unchanged, the existing dots are kept and only the highlight is
        // refreshed.
        if (newCount != circleViews.size) {
            removeAllViews()
            circleViews.clear()

            for (i in 0 until newCount) {
                val view = view {
                    background = unselectedItemDrawable
                }.lparams(width = context.dip(8), height = context.dip(8))
                circleViews.add(view)
            }
        }

        // If prevActivePosition is not below newCount, no dot gets highlighted.
        updateSelected(prevActivePosition)
    }

    fun updateSelected(position: Int) {
        circleViews.forEachIndexed { index, view ->
            view.background = when (position == index) {
                true -> selectedItemDrawable
                false -> unselectedItemDrawable
            }
        }
    }

    private var prevActivePosition = 0
    private var prevPosition = 0
    private var prevPositionOffset = 0f

    fun pagerScrollChanged(position: Int, positionOffset: Float) {
        // Example: position 2 with offset 0.6 gives 2.6, which rounds to 3, so the next dot lights
        // up once the pager is past the halfway point.
        val activePosition = (position + positionOffset).roundToInt()

        if (prevActivePosition != activePosition) {
            updateSelected(activePosition)
        }

        prevActivePosition = activePosition
        prevPosition = position
        prevPositionOffset = positionOffset
    }

}
