/*
 * Builds the festival media screen in code with Anko: a toolbar on top, and below it a
 * swipe-to-refresh area whose single frame stacks an empty-list message, a vertical list and a
 * hidden green badge held by a RotateLayout at the right edge. Every lateinit field is assigned
 * while init builds the tree, so the fields can be used once construction finishes. After
 * building, init passes the root view to setupView and asks for a translucent, transparent status
 * bar. When window insets arrive, updateStatusBarView moves the toolbar down by the top inset.
 */
package com.selvalia.timesquare.screens.festival.media

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.view.WindowInsets
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.selvalia.timesquare.R
import com.selvalia.timesquare.customviews.RotateLayout
import com.selvalia.timesquare.extensions.getLparamsMargin
import com.selvalia.timesquare.extensions.lparamsMargin
import com.selvalia.timesquare.screens.base.BaseScreenView
import com.selvalia.timesquare.screens.festival.general.FestivalAppToolbar
import nl.selvalia.selvalia_extensions.font
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.textColor
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.textView
import org.jetbrains.anko.recyclerview.v7.recyclerView
import org.jetbrains.anko.support.v4.swipeRefreshLayout

/**
 * Builds its whole view tree in init, so each instance is ready to use as soon as it is
 * constructed.
 */
class FestivalMediaScreenView(context: Context) : BaseScreenView(context) {

    // ui stuff
    lateinit var festivalAppToolbar: FestivalAppToolbar
    /**
     * Added to the same frame as the list but before it, so it sits beneath the list in drawing
     * order.
     */
    lateinit var emptyListTextView: TextView
    lateinit var swipeRefreshLayout: SwipeRefreshLayout
    lateinit var recyclerView: RecyclerView
    /**
     * Outer frame of the green badge, kept so its visibility can be switched separately from the
     * text inside it.
     */
    lateinit var greenEnvironmentBattery: View
    lateinit var greenEnvironmentBatteryTextView: TextView

    init {
        backgroundColor = Color.TRANSPARENT
        val ui = AnkoContext.create(context)
        ui.apply {

            frameLayout {

                verticalLayout {

                    festivalAppToolbar = FestivalAppToolbar(this.context)
                    addView(festivalAppToolbar)

                    // A SwipeRefreshLayout takes a single child here, so the message, list and
                    // badge all share one frame.
                    swipeRefreshLayout = swipeRefreshLayout {

                        frameLayout {

                            emptyListTextView = textView {
                                text = context.getString(R.string.no_media)
                                textColor = Color.WHITE
                                typeface = context.font(R.font.manrope_regular)
                                gravity = Gravity.CENTER
                            }.lparamsMargin(width = matchParent, height = matchParent)

                            recyclerView = recyclerView {
                                // Turning off change animations stops the default cross-fade when
                                // an item is rebound after notifyItemChanged.
                                itemAnimator?.run {
                                    if (this is SimpleItemAnimator) supportsChangeAnimations = false
                                }
                                // Vertical and not reversed, so the first item is at the top.
                                layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                            }.lparamsMargin(width = matchParent, height = matchParent)

                            // Wraps the badge frame and is set to angle 90, then added as the last
                            // child of the frame, so it is drawn above the list.
                            val rotateLayout = RotateLayout(context)
                            rotateLayout.apply {
                                angle = 90
                                greenEnvironmentBattery = frameLayout {

                                    backgroundColorResource = R.color.greenBackgroundColor
                                    horizontalPadding = dip(30)
                                    verticalPadding = dip(10)
                                    // Starts as GONE, so it takes no space until its visibility is
                                    // changed.
                                    visibility = View.GONE

                                    greenEnvironmentBatteryTextView = textView {
                                        typeface = Typeface.DEFAULT_BOLD
                                        textSize = 16f
                                        textColor = Color.WHITE
                                    }.apply {
                                        layoutParams = FrameLayout.LayoutParams(
                                            FrameLayout.LayoutParams.WRAP_CONTENT,
                                            FrameLayout.LayoutParams.WRAP_CONTENT
                                        )
                                    }

                                }.lparamsMargin()
                            }.layoutParams = FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.WRAP_CONTENT,
                                FrameLayout.LayoutParams.WRAP_CONTENT
                            ).apply {

                                // Pins the wrapper to the right edge, centred vertically over the
                                // list.
                                gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
                            }
                            addView(rotateLayout)


                        }.lparamsMargin(width = matchParent, height = matchParent)

                    }.apply {
                        // LinearLayout params, because the parent is the vertical layout; matching
                        // the parent fills the space left below the toolbar.
                        layoutParams = LinearLayout.LayoutParams(matchParent, matchParent)
                    }

                }
            }.lparamsMargin(width = matchParent, height = matchParent)
        }
        // The tree must be complete before it is handed to setupView, since the lateinit fields
        // are assigned while it is built.
        setupView(ui.view)
        setStatusbarTranslucent(statusbarTranslucent = true)
        setStatusbarColor(statusbarColor = Color.TRANSPARENT)
    }

    override fun updateStatusBarView(windowInsets: WindowInsets?) {
        super.updateStatusBarView(windowInsets)
        // Copies the top system inset into the toolbar's top margin: an inset of 63 px gives a 63
        // px margin, and null insets give 0. If there is no toolbar or no margin params, nothing
        // changes.
        toolbar?.getLparamsMargin()?.topMargin = windowInsets?.systemWindowInsetTop ?: 0
        // Setting the margin field alone does not trigger a new layout pass, so one is requested
        // here.
        toolbar?.requestLayout()
    }

}
