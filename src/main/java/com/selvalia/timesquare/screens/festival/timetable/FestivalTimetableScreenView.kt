/*
 * Builds the festival timetable screen in code. A toolbar sits above a content area where a
 * timetable view, a list view and an empty-state message are stacked to fill the same space, and
 * only the timetable is visible at first. The built tree is handed to the base screen. The screen
 * is then set to draw under a transparent, translucent status bar, and each inset update pushes
 * the toolbar down by the top inset.
 */
package com.selvalia.timesquare.screens.festival.timetable

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.WindowInsets
import android.widget.ImageView

import com.selvalia.timesquare.R
import com.selvalia.timesquare.customviews.ProgressWheel
import com.selvalia.timesquare.extensions.festivalAppToolbar
import com.selvalia.timesquare.extensions.lparamsMargin
import com.selvalia.timesquare.screens.base.BaseScreenView
import com.selvalia.timesquare.screens.festival.general.FestivalAppToolbar

import nl.selvalia.selvalia_extensions.font

import org.jetbrains.anko.AnkoContextImpl
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.padding
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout

class FestivalTimetableScreenView(context: Context) : BaseScreenView(context) {

    lateinit var festivalAppToolbar: FestivalAppToolbar
    lateinit var backgroundImageView : ImageView
    lateinit var progressWheel : ProgressWheel
    lateinit var emptyView : View

    lateinit var timetableView : FestivalTimetableView
    lateinit var listView : FestivalTimetableListView

    init {
        backgroundColor = Color.TRANSPARENT

        // The false flag keeps Anko from setting the built tree as content itself; the root goes
        // to setupView below instead.
        val ankoContext = AnkoContextImpl(context, context, false)

        with(ankoContext) {
            frameLayout {
                verticalLayout {
                    festivalAppToolbar = festivalAppToolbar {

                    }

                    // All three children fill this frame and overlap, so visibility alone decides
                    // which one shows; the empty message, added last, draws above the others.
                    frameLayout {
                        timetableView = festivalTimetableView {

                        }.lparams(matchParent, matchParent)

                        listView = festivalTimetableListView {
                            visibility = View.GONE
                        }.lparams(matchParent, matchParent)

                        emptyView = textView {
                            gravity = Gravity.CENTER

                            padding = dip(20)

                            textSize = 16f
                            textColorResource = R.color.white

                            visibility = View.GONE

                            typeface = context.font(R.font.manrope_regular)
                            setText(R.string.festival_timetable_empty)
                        }.lparams(matchParent, matchParent)
                    }.lparams(matchParent, matchParent)
                }.lparams(matchParent, matchParent)
            }.lparamsMargin(matchParent, matchParent)
        }

        setupView(ankoContext.view)

        // After this the content extends under the status bar, which is why updateStatusBarView
        // offsets the toolbar.
        setStatusbarTranslucent(true)
        setStatusbarColor(Color.TRANSPARENT)
    }

    override fun updateStatusBarView(windowInsets: WindowInsets?) {
        super.updateStatusBarView(windowInsets)

        // With a 72 px top inset the toolbar's top margin becomes 72 px, so it starts below the
        // status bar; null insets give a margin of 0. requestLayout then applies the new margin.
        toolbar?.lparamsMargin?.topMargin = windowInsets?.systemWindowInsetTop ?: 0
        toolbar?.requestLayout()
    }
}
