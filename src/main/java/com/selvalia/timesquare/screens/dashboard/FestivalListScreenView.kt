/*
 * Builds the festival list screen in code with the Anko DSL: a toolbar, a row of two equal-width
 * tabs, and below that a pull-to-refresh area holding an empty-state message and a vertical list.
 * The init block builds this tree inside an AnkoContext, passes the root to setupView, then makes
 * the status bar translucent and transparent. Key views go into lateinit fields so other code can
 * bind data and listeners to them. When window insets arrive, updateStatusBarView makes the
 * toolbar taller by the top inset and pads its content down so the title sits below the status
 * bar.
 */
package com.selvalia.timesquare.screens.dashboard

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.selvalia.timesquare.R
import com.selvalia.timesquare.customviews.flexibledivider.HorizontalDividerItemDecoration
import com.selvalia.timesquare.extensions.festivalListTabView
import com.selvalia.timesquare.extensions.lparamsMargin
import com.selvalia.timesquare.screens.base.BaseScreenView

import nl.selvalia.selvalia_extensions.attrDimen
import nl.selvalia.selvalia_extensions.color
import nl.selvalia.selvalia_extensions.dipf
import nl.selvalia.selvalia_extensions.font

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.alignParentTop
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.below
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko.appcompat.v7.toolbar
import org.jetbrains.anko.recyclerview.v7.recyclerView
import org.jetbrains.anko.support.v4.swipeRefreshLayout

class FestivalListScreenView(context: Context) : BaseScreenView(context) {

    /**
     * Assigned only inside init, so reading any of these fields is safe once construction is done.
     */
    lateinit var swipeRefreshLayout: SwipeRefreshLayout
    lateinit var festivalRecyclerView: RecyclerView
    private lateinit var pastUpcomingNavigationView: LinearLayout
    lateinit var upcomingFestivalsTabView: FestivalListTabView
    lateinit var pastFestivalsTabView: FestivalListTabView
    lateinit var emptyTextView: TextView

    init {
        // Zero is fully transparent, so the visible background comes from the vertical layout
        // below.
        backgroundColor = 0
        with(AnkoContext.create(context)) {
            verticalLayout {
                backgroundColorResource = R.color.background

                // Starts at the theme's actionBarSize height; updateStatusBarView later adds the
                // top inset to this height.
                toolbar {
                    id = R.id.toolbar

                    backgroundResource = R.color.navigation_bar
                    setTitleTextColor(this.context.getColor(R.color.text))
                    setTitleTextAppearance(this.context, R.style.TextAppearance_AppTheme_Toolbar_Title)
                    // Elevation takes pixels, so 8dp is converted through dipf.
                    elevation = dipf(8f)
                }.lparamsMargin(width = matchParent, height = this.context.attrDimen(R.attr.actionBarSize))

                relativeLayout {
                    linearLayout {
                        // RelativeLayout rules such as below() match views by id, so this row
                        // needs one.
                        id = R.id.coordinator
                        // Width 0 with weight 1 on both tabs splits the row into two equal halves.
                        upcomingFestivalsTabView = festivalListTabView {
                        }.lparams(width = 0, height = matchParent, weight = 1f)
                        pastFestivalsTabView = festivalListTabView {
                        }.lparams(width = 0, height = matchParent, weight = 1f)
                    }.lparams(width = matchParent, height = dip(50)) {
                        alignParentTop()
                    }.run {
                        // Kept so the pull-to-refresh area can be placed below this row.
                        pastUpcomingNavigationView = this
                    }

                    swipeRefreshLayout = swipeRefreshLayout {
                        // The FrameLayout stacks the message and the list; the list is added
                        // second, so it draws above the text.
                        frameLayout {
                            emptyTextView = textView {
                                gravity = Gravity.CENTER
                                textSize = 16f
                                text = context.getString(R.string.dashboardscreen_festivals_empty)
                                textColorResource = R.color.text
                                typeface = context.font(R.font.manrope_regular)
                            }.lparams(width = matchParent, height = wrapContent) {
                                topMargin = dip(40)
                            }

                            festivalRecyclerView = festivalRecyclerView {
                                (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
                                id = R.id.listMode
                                // Draws a 1dp divider in the default divider color between rows.
                                addItemDecoration(
                                    HorizontalDividerItemDecoration.Builder(context)
                                        .size(dip(1))
                                        .color(context.color(R.color.default_divider))
                                        .build()
                                )
                            }.lparams(width = matchParent, height = matchParent)
                        }
                    }.lparams(width = matchParent, height = matchParent) {
                        below(pastUpcomingNavigationView)
                    }

                }.lparams(width = matchParent, height = matchParent)
            }.lparamsMargin(width = matchParent, height = matchParent)
            // view is the root vertical layout that this AnkoContext created.
            setupView(view)
        }
        setStatusbarTranslucent(true)
        // Color 0 makes the status bar transparent, so the layout can extend under it.
        setStatusbarColor(0)
    }

    /**
     * Sets a vertical, non-reversed LinearLayoutManager before running the caller's init, so init
     * can still replace it; then gives the list match_parent size.
     */
    private fun ViewGroup.festivalRecyclerView(init: RecyclerView.() -> Unit = {}): RecyclerView {
        return recyclerView {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            init()
        }.lparamsMargin(width = matchParent, height = matchParent)
    }

    override fun updateStatusBarView(windowInsets: WindowInsets?) {
        super.updateStatusBarView(windowInsets)
        // Resize toolbar
        toolbar?.lparamsMargin?.height = context.attrDimen(R.attr.actionBarSize) + (windowInsets?.systemWindowInsetTop ?: 0)
        // The top padding moves the title down into the lower 147px, clear of the status bar.
        toolbar?.setPadding(0, windowInsets?.systemWindowInsetTop ?: 0, 0, 0)
        // Changing the layout params in place does not trigger a new layout pass by itself, so one
        // is requested here.
        toolbar?.requestLayout()
    }
}
