/*
 * Draws a two-tab header whose underline slides between the two halves as a caller reports scroll
 * progress through pagerScrollChanged. The underline is kept at half the bar's width after the
 * first measure and after each size change. Its offset is the position plus the fraction, times
 * that width. The rounded position picks which tab is marked active, and the last reported values
 * are kept so a resize can reapply them.
 */
package com.selvalia.timesquare.screens.festival.views

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.selvalia.timesquare.R

import kotlin.math.roundToInt

import nl.selvalia.selvalia_extensions.color
import nl.selvalia.selvalia_extensions.requestLayoutIfNeeded
import nl.selvalia.selvalia_extensions.whenMeasured

import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko._LinearLayout

class FestivalTopTabBarView(context: Context) : _LinearLayout(context) {

    lateinit var rightTabView: FestivalTopTabView
    lateinit var leftTabView: FestivalTopTabView
    lateinit var underlineView: View

    var selectedLineColor = context.color(R.color.festivalYellow)

    /**
     * These hold the last values passed to pagerScrollChanged; prevActivePosition starts at 0 to
     * match the left tab being created active.
     */
    var prevPosition = 0
    var prevPositionOffset = 0f
    var prevActivePosition = 0

    init {
        orientation = LinearLayout.VERTICAL

        linearLayout {
            leftTabView = festivalTopTabView {
                setActive(true)
            }.lparams(width = 0, height = wrapContent, weight = 1f)

            rightTabView = festivalTopTabView {
                setActive(false)
            }.lparams(width = 0, height = wrapContent, weight = 1f)
        }.lparams(width = matchParent)

        frameLayout {
            // A faint 1dp white baseline spans the full width; the 2dp underline is added after
            // it, so it draws on top.
            view {
                backgroundColor = Color.WHITE
                alpha = 0.3f
            }.lparams(width = matchParent, height = dip(1)) {
                gravity = Gravity.BOTTOM
            }

            underlineView = view {
                backgroundColor = selectedLineColor
            }.lparams(width = matchParent, height = dip(2)) {
                gravity = Gravity.BOTTOM
            }
        }.lparams(width = matchParent)

        whenMeasured {
            updateUnderlineSize()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // This is posted so the width update runs on a later message-loop turn rather than inside
        // this size callback.
        post {
            updateUnderlineSize()
        }

        pagerScrollChanged(prevPosition, prevPositionOffset)
    }

    fun updateUnderlineSize() {
        underlineView.layoutParams.width = width / 2
        underlineView.requestLayoutIfNeeded()
    }

    fun pagerScrollChanged(position: Int, positionOffset: Float) {
        // The translation is (position + offset) times the underline width. With a 1080 px bar the
        // underline is 540 px, and position 0 with offset 0.5 moves it 270 px, halfway to the
        // right tab.
        underlineView.translationX = position * underlineView.width.toFloat() + (underlineView.width * positionOffset)

        // This rounds to the nearer page, so offsets 0.4 and 0.6 from position 0 give 0 and 1; the
        // tab states are reset only when this value changes.
        val roundPos = (position + positionOffset).roundToInt()
        if (prevActivePosition != roundPos) {
            leftTabView.setActive(roundPos == 0)
            rightTabView.setActive(roundPos == 1)
        }

        prevActivePosition = roundPos
        prevPosition = position
        prevPositionOffset = positionOffset
    }

    fun updateDesign(selectedTitleColor: Int, selectedTitleFont: Typeface, selectedLineColor: Int, titleColor: Int, titleFont: Typeface) {
        // The color is stored as well as applied, so the field always reflects the current line
        // color.
        this.selectedLineColor = selectedLineColor
        underlineView.backgroundColor = selectedLineColor

        leftTabView.updateDesign(selectedTitleColor, selectedTitleFont, titleColor, titleFont)
        rightTabView.updateDesign(selectedTitleColor, selectedTitleFont, titleColor, titleFont)
    }
}

inline fun ViewGroup.festivalTopTabBarView(init: FestivalTopTabBarView.() -> Unit = {}): FestivalTopTabBarView {
    // Creates the view with no theme override, adds it to this ViewGroup and runs init on it, for
    // use inside Anko layout blocks.
    return ankoView({ FestivalTopTabBarView(it) }, 0, init)
}

inline fun ViewGroup.festivalTopTabView(init: FestivalTopTabView.() -> Unit = {}): FestivalTopTabView {
    return ankoView({ FestivalTopTabView(it) }, 0, init)
}
