/*
 * Builds the festival recommendations layout in code with Anko inside a frame layout, where later
 * children draw on top of earlier ones. The stack is a full-size festival background image, then a
 * color overlay, then a vertical column holding the festival toolbar and a vertical list with 1dp
 * dividers. The status bar is made translucent and transparent so the background shows behind it.
 * updateStatusBarView shifts the toolbar down by the top system inset. The lateinit fields are
 * assigned during init and then read by the owning screen.
 */
package com.selvalia.timesquare.screens.festival.recommendations

import android.content.Context
import android.graphics.Color
import android.view.WindowInsets
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selvalia.timesquare.R
import com.selvalia.timesquare.customviews.flexibledivider.HorizontalDividerItemDecoration
import com.selvalia.timesquare.extensions.festivalBackgroundImageView
import com.selvalia.timesquare.extensions.lparamsMargin
import com.selvalia.timesquare.screens.base.BaseScreenView
import com.selvalia.timesquare.screens.festival.general.FestivalAppToolbar
import com.selvalia.timesquare.screens.festival.general.FestivalBackgroundImageView
import org.jetbrains.anko.AnkoContextImpl
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view
import org.jetbrains.anko.recyclerview.v7.recyclerView

class FestivalRecommendationsListScreenView(context: Context) : BaseScreenView(context) {
    lateinit var recyclerView: RecyclerView
    lateinit var festivalAppToolbar: FestivalAppToolbar
    lateinit var backgroundImageView: FestivalBackgroundImageView

    /**
     * Sets the toolbar's top margin to the inset top. For example, a 72 px inset gives a 72 px
     * margin, and null insets give 0. If the toolbar or its margin params are null, nothing
     * changes.
     */
    override fun updateStatusBarView(windowInsets: WindowInsets?) {
        super.updateStatusBarView(windowInsets)
        val lp = toolbar?.lparamsMargin
        lp?.topMargin = windowInsets?.systemWindowInsetTop ?: 0
        toolbar?.requestLayout()
    }

    init {
        // The false flag means the built view is not attached automatically; setupView below
        // installs it.
        val ui = AnkoContextImpl(context, context, false)
        with(ui) {
            frameLayout {
                // This is the first child of the frame layout, so it draws beneath the overlay and
                // the content.
                backgroundImageView = festivalBackgroundImageView().lparams(matchParent, matchParent)
                view {
                    backgroundColorResource = R.color.festival_background_overlay
                }.lparams(matchParent, matchParent)
                verticalLayout {
                    festivalAppToolbar = FestivalAppToolbar(this.context)
                    addView(festivalAppToolbar)
                    recyclerView = recyclerView {
                        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                        addItemDecoration(
                            HorizontalDividerItemDecoration.Builder(context)
                                .size(dip(1))
                                .showLastDivider()
                                .build()
                        )
                    }.lparams(matchParent, matchParent)
                }
            }.lparamsMargin(matchParent, matchParent)
        }
        setupView(ui.view)

        // Works together with the inset margin in updateStatusBarView, so the content stays clear
        // of the status bar while the background extends behind it.
        statusbarTranslucent = true
        statusbarColor = Color.TRANSPARENT
    }
}
