/*
 * Builds, in code, a screen where a full-size background image lies behind a column made of the
 * festival toolbar and a pull-to-refresh area. Inside that area an empty-list message and a list
 * share one frame, with the list laid over the message and both filling the space. Each view is
 * stored in a lateinit field as the layout is built, so these fields can be read only after the
 * constructor has run. When window insets arrive, the toolbar is moved below the status bar,
 * because the screen draws under a transparent status bar.
 */
package com.selvalia.timesquare.screens.festival.info

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.WindowInsets
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.selvalia.timesquare.R
import com.selvalia.timesquare.extensions.lparamsMargin
import com.selvalia.timesquare.extensions.festivalAppToolbar
import com.selvalia.timesquare.extensions.festivalBackgroundImageView
import com.selvalia.timesquare.screens.base.BaseScreenView
import com.selvalia.timesquare.screens.festival.general.FestivalAppToolbar
import com.selvalia.timesquare.screens.festival.general.FestivalBackgroundImageView

import nl.selvalia.selvalia_extensions.font

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.padding
import org.jetbrains.anko.textColor
import org.jetbrains.anko.recyclerview.v7.recyclerView
import org.jetbrains.anko.support.v4.swipeRefreshLayout
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout

class FestivalInfoSponsorGridScreenView : BaseScreenView {

    lateinit var festivalAppToolbar: FestivalAppToolbar
    lateinit var recyclerView: RecyclerView
    lateinit var swipeRefreshLayout: SwipeRefreshLayout
    lateinit var emptyListTextView: TextView
    lateinit var backgroundImageView: FestivalBackgroundImageView

    constructor(context: Context): super(context) {
        AnkoContext.create(context, context).apply {

            frameLayout {
                // Added first, so it is drawn beneath the column and covers the whole screen.
                backgroundImageView = festivalBackgroundImageView {}.lparams(matchParent, matchParent)

                verticalLayout {
                    festivalAppToolbar = festivalAppToolbar()
                    // A height of 0 with weight 1 lets this area take all the height that the
                    // toolbar leaves free.
                    swipeRefreshLayout = swipeRefreshLayout {
                        frameLayout {
                            // Added before the list, so the list is drawn on top of it in the same
                            // frame.
                            emptyListTextView = textView {
                                gravity = Gravity.CENTER
                                text = context.getString(R.string.generic_empty_text)
                                textColor = Color.WHITE
                                typeface = context.font(R.font.manrope_regular)
                            }.lparamsMargin(matchParent, matchParent)
                            recyclerView = recyclerView {
                                (itemAnimator as? SimpleItemAnimator)?.apply {
                                    supportsChangeAnimations = false
                                }
                                padding = dip(8)
                                // With clipping off, rows scroll through the 8dp padding instead
                                // of being cut at its inner edge.
                                clipToPadding = false
                            }.lparamsMargin(matchParent, matchParent)
                        }.lparamsMargin(matchParent, matchParent)
                    }.lparams(matchParent, 0, 1f)
                }.lparams(matchParent, matchParent)

            }.lparamsMargin(matchParent, matchParent)

            setupView(this.view)
            // The translucent, transparent status bar lets the background image reach the top
            // edge, and updateStatusBarView then offsets the toolbar to match.
            setStatusbarTranslucent(true)
            setStatusbarColor(Color.TRANSPARENT)
        }
    }

    /**
     * Sets the toolbar's top margin to the top inset, or to 0 when there are no insets. For
     * example, an inset of 63px gives a 63px margin. requestLayout is needed so the changed margin
     * is applied.
     */
    override fun updateStatusBarView(windowInsets: WindowInsets?) {
        super.updateStatusBarView(windowInsets)
        toolbar?.lparamsMargin?.apply {
            topMargin = windowInsets?.systemWindowInsetTop ?: 0
        }
        toolbar?.requestLayout()
    }
}
