/*
 * Builds the dashboard screen's view tree in code with the Anko DSL: a toolbar layered over a top
 * gradient and a pull-to-refresh scroll area, which holds an optional tips pager and then three
 * sections (favorites, upcoming, past), each with a title row, a horizontal list and an
 * empty-state text. Every view that other code needs is captured into a lateinit field while init
 * builds the tree. The toolbar's layout listener records its midpoint and bottom edge, and
 * toolbarSizeUpdated pushes those into the refresh indicator's offset and into the top margin of a
 * spacer, so the scrolling content starts below the overlaid toolbar. showTips animates swapping
 * that spacer for the tips view, and updateStatusBarView pads the toolbar by the status bar inset,
 * which in turn moves the toolbar and re-triggers that listener.
 */
package com.selvalia.timesquare.screens.dashboard

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.forEach
import androidx.core.view.isGone
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import androidx.viewpager2.widget.ViewPager2

import com.selvalia.timesquare.R
import com.selvalia.timesquare.customviews.AspectRatioFrameLayout
import com.selvalia.timesquare.customviews.NestedWithHorizontalChildsScrollView
import com.selvalia.timesquare.customviews.TopGradientView
import com.selvalia.timesquare.customviews.flexibledivider.VerticalDividerItemDecoration
import com.selvalia.timesquare.extensions.lparamsFrameLayout
import com.selvalia.timesquare.extensions.lparamsLinearLayout
import com.selvalia.timesquare.extensions.lparamsMargin
import com.selvalia.timesquare.screens.base.DrawerScreenView

import nl.selvalia.selvalia_extensions.color
import nl.selvalia.selvalia_extensions.font

import org.jetbrains.anko.UI
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.margin
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.recyclerview.v7.recyclerView
import org.jetbrains.anko.space
import org.jetbrains.anko.support.v4.swipeRefreshLayout
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textView
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

class DashboardScreenView(context: Context) : DrawerScreenView(context) {

    /**
     * Each of these fields is assigned while init builds the tree, so all are set once the
     * constructor returns; reading one before that point throws
     * UninitializedPropertyAccessException.
     */
    lateinit var swipeRefreshLayout: SwipeRefreshLayout
    lateinit var toolbarContainer: ViewGroup
    lateinit var scrollContentView: ViewGroup
    lateinit var upcomingFestivalsRecyclerView: RecyclerView
    lateinit var upcomingFestivalsTitleLayout: LinearLayout
    lateinit var emptyUpcomingFestivalsTextView: TextView
    lateinit var favoriteRecyclerView: RecyclerView
    lateinit var favoriteTitleLayout: LinearLayout
    lateinit var emptyFavoritesTextView: TextView
    lateinit var pastFestivalsRecyclerView: RecyclerView
    lateinit var pastFestivalsTitleLayout: LinearLayout
    lateinit var emptyPastFestivalsTextView: TextView
    lateinit var scrollView: NestedScrollView
    lateinit var gradientView: TopGradientView
    lateinit var toolbarSpacingView: View
    lateinit var tipsPageIndicatorView: DashboardTipsIndicatorView
    lateinit var tipsView: FrameLayout
    lateinit var tipsViewPager: ViewPager2

    /**
     * Pixel positions from the toolbar's last layout, measured inside toolbarContainer; both stay
     * 0 until that first layout, so until then the spacer has no top margin and the refresh
     * indicator offset starts at 0.
     */
    private var toolbarBottom: Int = 0
    private var toolbarHalf: Int = 0

    /**
     * Setting this directly skips the visibility changes, and a later showTips call with the same
     * value then returns early without touching any view.
     */
    var showingTips = false

    /**
     * Returns early when the state is unchanged, so repeated calls start no transition and leave
     * the views alone.
     */
    fun showTips(show: Boolean) {
        if (showingTips == show) return
        showingTips = show
        // Targets the content column and each of its current direct children, so the appearing or
        // disappearing view and the sections that shift below it all animate; children added after
        // this call are not targeted.
        TransitionManager.beginDelayedTransition(scrollView, AutoTransition().addTarget(scrollContentView).also {
            scrollContentView.forEach { child ->
                it.addTarget(child)
            }
        })
        // The spacer and the tips view are mutually exclusive: showing tips hides the toolbar
        // spacer, and hiding tips brings the spacer back.
        toolbarSpacingView.visibility = if(show) View.GONE else View.VISIBLE
        tipsView.visibility = if(show) View.VISIBLE else View.GONE
        // Reapplies the stored toolbar values so the spacer margin and refresh indicator offset
        // are set again after the swap.
        toolbarSizeUpdated()
    }

    init {
        setupView(context.UI {
            frameLayout {
                // Inner frame stacks the toolbar, gradient and refresh layout on top of each
                // other; z values below decide drawing order instead of child order.
                frameLayout {
                    backgroundColorResource = R.color.background
                    this@DashboardScreenView.toolbarContainer = frameLayout {
                        // The toolbar is added first, so without this elevation the later gradient
                        // and scroll content would draw over it; 999 keeps it above the gradient's
                        // 998.
                        z = 999f
                        ankoView({ DashboardToolbar(it) }, theme = 0) {
                            // Keep the refresh indicator and content spacing in line with the toolbar
                            addOnLayoutChangeListener { _, _, top, _, bottom, _, _, _, _ ->
                                if(this@DashboardScreenView.toolbarBottom != bottom) {
                                    // Only a change of the bottom edge triggers an update; e.g.
                                    // with a 72px top padding and a 168px toolbar, top=72 and
                                    // bottom=240 give toolbarHalf=156 and toolbarBottom=240. A
                                    // move of the top edge alone, with an unchanged bottom, is
                                    // ignored.
                                    toolbarHalf = top + ((bottom - top) / 2)
                                    toolbarBottom = bottom
                                    toolbarSizeUpdated()
                                }
                            }
                        }.lparams {
                            width = matchParent
                            height = wrapContent
                        }
                    }.lparams {
                        width = matchParent
                        height = wrapContent
                    }
                    // Sits just under the toolbar (z 998) and above the scroll content; it
                    // receives scroll positions through the listener set at the end of init.
                    this@DashboardScreenView.gradientView = ankoView({ TopGradientView(it) }, theme = 0) {
                        z = 998f
                    }.lparams{
                        width = matchParent
                        height = wrapContent
                    }
                    this@DashboardScreenView.swipeRefreshLayout = swipeRefreshLayout {
                        ankoView({ NestedWithHorizontalChildsScrollView(it) }, theme = 0) {
                            // Stretches the vertical column to at least the viewport height even
                            // when the sections are short.
                            isFillViewport = true
                            verticalLayout {
                                // The spacer's visible offset comes from the top margin set in
                                // toolbarSizeUpdated, which pushes the first section below the
                                // overlaid toolbar.
                                this@DashboardScreenView.toolbarSpacingView = space().lparams {
                                    width = matchParent
                                    height = wrapContent
                                }
                                this@DashboardScreenView.tipsView = ankoView({ AspectRatioFrameLayout(it) }, theme = 0) {
                                    isGone = true
                                    aspectRatio = 0.715f
                                    isAspectRatioEnabled = true
                                    // Added first so the tips label and page indicator declared
                                    // after it draw above the pager in the frame.
                                    this@DashboardScreenView.tipsViewPager = ankoView({ ViewPager2(it) }, theme = 0) {
                                    }.lparamsMargin(matchParent, matchParent)
                                    // Label pinned to the bottom-left corner of the tips area with
                                    // a 16dp margin on each side.
                                    textView(R.string.dashboardscreen_tips) {
                                        typeface = context.font(R.font.outfit_bold)
                                        textSize = 18f
                                        textColor = Color.WHITE
                                    }.lparamsFrameLayout {
                                        margin = dip(16)
                                        gravity = Gravity.BOTTOM or Gravity.LEFT
                                    }
                                    // Centered horizontally and lifted 16dp from the bottom edge
                                    // of the tips area, over the pager.
                                    this@DashboardScreenView.tipsPageIndicatorView = ankoView({ DashboardTipsIndicatorView(it) }, theme = 0) {

                                    }.lparamsFrameLayout {
                                        gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                                        bottomMargin = dip(16)
                                    }
                                }.lparamsMargin(matchParent, 0) // height follows from the aspect ratio
                                // Each of the three sections repeats the same order: title row,
                                // horizontal list, empty-state text; only the last two are
                                // separated from the next section by a divider.
                                this@DashboardScreenView.favoriteTitleLayout = dashboardTitleContainerView {
                                    dashboardTitleTextView {
                                        text = context.getString(R.string.dashboardscreen_favorites)
                                    }
                                    // The title text takes the remaining width (weight 1, width
                                    // 0), which pushes this see-all label and arrow to the right
                                    // end of the row.
                                    linearLayout {
                                        gravity = Gravity.CENTER_VERTICAL
                                        textView {
                                            textColorResource = R.color.subtitle
                                            textSize = 12f
                                            text = context.getText(R.string.dashboardscreen_see_all)
                                            typeface = context.font(R.font.manrope_semibold)
                                        }.lparamsLinearLayout(wrapContent, wrapContent)
                                        imageView {
                                            // Tints the arrow with the same subtitle color as the
                                            // see-all text beside it.
                                            imageTintList = ColorStateList.valueOf(context.color(R.color.subtitle))
                                            imageResource = R.drawable.ic_see_all_arrow
                                        }.lparams(wrapContent, wrapContent) {
                                            leftMargin = dip(5)
                                        }
                                    }.lparamsLinearLayout(wrapContent, wrapContent)
                                }.lparams(matchParent, wrapContent)
                                // The empty block keeps all defaults from dashboardRecyclerView;
                                // the list and its empty-state text below both start visible.
                                this@DashboardScreenView.favoriteRecyclerView = dashboardRecyclerView {
                                }
                                this@DashboardScreenView.emptyFavoritesTextView = dashboardEmptyTextView {
                                    text = context.getString(R.string.dashboardscreen_favorites_empty)
                                }
                                // A full-width 2dp divider between sections; none follows the
                                // past-festivals section.
                                dashboardDividerView()
                                this@DashboardScreenView.upcomingFestivalsTitleLayout = dashboardTitleContainerView {
                                    dashboardTitleTextView {
                                        text = context.getString(R.string.dashboardscreen_festivals_upcoming)
                                    }
                                    linearLayout {
                                        gravity = Gravity.CENTER_VERTICAL
                                        textView {
                                            textColorResource = R.color.subtitle
                                            textSize = 12f
                                            text = context.getText(R.string.dashboardscreen_see_all)
                                            typeface = context.font(R.font.manrope_semibold)
                                        }.lparamsLinearLayout(wrapContent, wrapContent)
                                        imageView {
                                            imageTintList = ColorStateList.valueOf(context.color(R.color.subtitle))
                                            imageResource = R.drawable.ic_see_all_arrow
                                        }.lparams(wrapContent, wrapContent) {
                                            leftMargin = dip(5)
                                        }
                                    }.lparamsLinearLayout(wrapContent, wrapContent)
                                }.lparams(matchParent, wrapContent)
                                this@DashboardScreenView.upcomingFestivalsRecyclerView = dashboardRecyclerView {
                                }
                                this@DashboardScreenView.emptyUpcomingFestivalsTextView = dashboardEmptyTextView {
                                    text = context.getString(R.string.dashboardscreen_festivals_upcoming_empty)
                                }
                                dashboardDividerView()
                                this@DashboardScreenView.pastFestivalsTitleLayout = dashboardTitleContainerView {
                                    dashboardTitleTextView {
                                        text = context.getString(R.string.dashboardscreen_festivals_past)
                                    }
                                    linearLayout {
                                        gravity = Gravity.CENTER_VERTICAL
                                        textView {
                                            textColorResource = R.color.subtitle
                                            textSize = 12f
                                            text = context.getText(R.string.dashboardscreen_see_all)
                                            typeface = context.font(R.font.manrope_semibold)
                                        }.lparamsLinearLayout(wrapContent, wrapContent)
                                        imageView {
                                            imageTintList = ColorStateList.valueOf(context.color(R.color.subtitle))
                                            imageResource = R.drawable.ic_see_all_arrow
                                        }.lparams(wrapContent, wrapContent) {
                                            leftMargin = dip(5)
                                        }
                                    }.lparamsLinearLayout(wrapContent, wrapContent)
                                }.lparams(matchParent, wrapContent)
                                this@DashboardScreenView.pastFestivalsRecyclerView = dashboardRecyclerView {
                                }
                                this@DashboardScreenView.emptyPastFestivalsTextView = dashboardEmptyTextView {
                                    text = context.getString(R.string.dashboardscreen_festivals_past_empty)
                                }
                            }.also { this@DashboardScreenView.scrollContentView = it }.lparams(matchParent, wrapContent)
                        }.also { this@DashboardScreenView.scrollView = it }.lparamsMargin(matchParent, matchParent)
                    }.lparams(matchParent, matchParent)
                }.lparamsMargin(matchParent, matchParent)
            }.lparamsMargin(matchParent, matchParent)
        }.view)
        // Lets content draw under the status bar; updateStatusBarView then pads the toolbar so its
        // own content stays below the inset.
        statusbarTranslucent = true
        statusbarColor = Color.TRANSPARENT
        // The gradient view acts as the scroll listener, so it receives every scroll position
        // change of the content.
        scrollView.setOnScrollChangeListener(gradientView)
    }

    /**
     * A null insets object gives 0 padding. Changing the container's top padding moves the
     * toolbar's top and bottom, which fires its layout listener and so updates the spacer and
     * refresh indicator.
     */
    override fun updateStatusBarView(windowInsets: WindowInsets?) {
        super.updateStatusBarView(windowInsets)
        val topInset = windowInsets?.systemWindowInsetTop ?: 0
        toolbarContainer.topPadding = topInset
        gradientView.updateInsets(windowInsets)
    }

    /**
     * Called from the toolbar's layout listener and from showTips. The indicator starts at the
     * toolbar's midpoint and ends 64dp lower; with toolbarHalf=156 at density 3 that is 156 to
     * 348px. The boolean asks the indicator to scale while it is pulled.
     */
    fun toolbarSizeUpdated() {
        swipeRefreshLayout.setProgressViewOffset(true, toolbarHalf, toolbarHalf + dip(64))
        // The margin params are changed in place, which does not by itself trigger a new layout,
        // so requestLayout follows.
        toolbarSpacingView.lparamsMargin.topMargin = toolbarBottom
        toolbarSpacingView.requestLayout()
    }

    /**
     * Builds a horizontal list with transparent spacing between items. The side padding and the
     * gap are both reduced by the item holder's extraSpacing, half of it on each side and all of
     * it between items; e.g. at density 2 with extraSpacing 4px, padding is 32-2=30px and the gap
     * is 20-4=16px.
     */
    private fun ViewGroup.dashboardRecyclerView(init: RecyclerView.() -> Unit = {}) =
        recyclerView {
            backgroundColorResource = R.color.background
            horizontalPadding = dip(16) - DashboardItemViewHolder.extraSpacing / 2
            // Lets items scroll through the padding area instead of being clipped at the padded
            // edge.
            clipToPadding = false
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            addItemDecoration(VerticalDividerItemDecoration.Builder(context)
                .size(dip(10) - DashboardItemViewHolder.extraSpacing)
                .color(Color.TRANSPARENT)
                .build())
            // Runs after the defaults so a caller's block can override any of them.
            init()
        }.lparamsMargin(matchParent) {
            bottomMargin = dip(24)
        }

    /**
     * Plain full-width 2dp bar in the divider color.
     */
    private fun ViewGroup.dashboardDividerView() =
        view {
            backgroundColorResource = R.color.dashboard_divider
        }.lparamsMargin(matchParent, dip(2))

    /**
     * Width 0 with weight 1 makes the title fill whatever the row's other children leave over;
     * init runs last so callers set the text.
     */
    private fun ViewGroup.dashboardTitleTextView(init: TextView.() -> Unit = {}) =
        textView {
            textSize = 18f
            textColorResource = R.color.text
            typeface = context.font(R.font.outfit_bold)
            init()
        }.lparamsLinearLayout(dip(0), wrapContent, 1f)

    /**
     * Empty-state text with 16dp horizontal and 8dp vertical padding and the same 24dp bottom
     * margin as the lists.
     */
    private fun ViewGroup.dashboardEmptyTextView(init: TextView.() -> Unit = {}) =
        textView {
            textSize = 14f
            textColorResource = R.color.text
            horizontalPadding = dip(16)
            verticalPadding = dip(8)
            typeface = context.font(R.font.manrope_regular)
            init()
        }.lparamsMargin(matchParent, wrapContent) {
            bottomMargin = dip(24)
        }

    /**
     * Row container for a section title; gravity CENTER vertically aligns the title with the
     * see-all group, and init adds the children.
     */
    private fun ViewGroup.dashboardTitleContainerView(init: LinearLayout.() -> Unit = {}) =
        linearLayout {
            horizontalPadding = dip(16)
            topPadding = dip(14)
            bottomPadding = dip(16)
            gravity = Gravity.CENTER
            init()
        }

}
