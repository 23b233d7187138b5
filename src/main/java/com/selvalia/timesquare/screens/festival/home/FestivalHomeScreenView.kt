/*
 * Builds the festival home layout in code with Anko. A swipe-to-refresh list fills the frame, with
 * a gradient overlay and then the toolbar stacked above it in drawing order. A scroll listener
 * fades the gradient in once the first row is no longer fully visible and out again when it is.
 * The status bar is made translucent so content runs beneath it. updateStatusBarView then pushes
 * the toolbar and the refresh spinner down by the top inset.
 */
package com.selvalia.timesquare.screens.festival.home

import android.content.Context
import android.graphics.Color
import android.view.WindowInsets
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.selvalia.timesquare.customviews.TopGradientView
import com.selvalia.timesquare.extensions.lparamsMargin
import com.selvalia.timesquare.screens.base.BaseScreenView
import com.selvalia.timesquare.screens.festival.general.FestivalAppToolbar
import com.selvalia.timesquare.screens.festival.home.viewholders.FestivalHomeHeaderViewHolder
import org.jetbrains.anko.UI
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.recyclerview.v7.recyclerView
import org.jetbrains.anko.support.v4.swipeRefreshLayout
import org.jetbrains.anko.wrapContent

class FestivalHomeScreenView(context: Context) : BaseScreenView(context) {

    /**
     * These are lateinit and assigned while init builds the layout, so they must not be read
     * before construction completes.
     */
    lateinit var recyclerView: RecyclerView
    lateinit var swipeRefreshLayout: SwipeRefreshLayout
    lateinit var headerViewHolder: FestivalHomeHeaderViewHolder
    lateinit var gradientView: TopGradientView

    init {
        backgroundColor = Color.TRANSPARENT

        setupView(context.UI {
            frameLayout() {
                swipeRefreshLayout = swipeRefreshLayout() {
                    recyclerView = recyclerView() {
                        bottomPadding = dip(20)
                        // With clipping off, rows scroll through the 20dp bottom padding instead
                        // of being cut off above it.
                        clipToPadding = false

                        (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
                        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

                        addOnScrollListener(object: RecyclerView.OnScrollListener() {
                            // This is read once when the listener is created, so it relies on the
                            // layoutManager assignment just above running first.
                            val linearLayoutManager = layoutManager as LinearLayoutManager
                            var wasOnTop = true
                            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                                // The listener animates only on a state change. For example,
                                // scrolling until position 2 is the first fully visible item fades
                                // the gradient in once. A result of -1, meaning no item is fully
                                // visible, matches neither branch, so the state is left as is.
                                if (linearLayoutManager.findFirstCompletelyVisibleItemPosition() == 0 && !wasOnTop) {
                                    gradientView.animate(false)
                                    wasOnTop = true
                                } else if (linearLayoutManager.findFirstCompletelyVisibleItemPosition() > 0 && wasOnTop) {
                                    gradientView.animate(true)
                                    wasOnTop = false
                                }
                            }
                        })
                    }.lparamsMargin(matchParent, matchParent)
                }.lparams(matchParent, matchParent)
                // The gradient is added after the refresh layout, so it draws above the list, and
                // the toolbar added next draws above both.
                gradientView = ankoView({ TopGradientView(it) }, 0) {}.lparams(matchParent, wrapContent)
                ankoView({ FestivalAppToolbar(this.context) }, 0) {}
            }.lparamsMargin(matchParent, matchParent)
        }.view)
        setStatusbarTranslucent(true)
        statusbarColor = Color.TRANSPARENT
    }

    override fun updateStatusBarView(windowInsets: WindowInsets?) {
        super.updateStatusBarView(windowInsets)

        // A null insets object is treated as a zero inset.
        val statusBarHeight = windowInsets?.systemWindowInsetTop ?: 0

        toolbar?.lparamsMargin?.topMargin = statusBarHeight
        toolbar?.requestLayout()

        gradientView.updateInsets(windowInsets)

        // The spinner starts at the status bar's bottom edge and ends 64dp lower. For example, an
        // inset of 72px at density 2 gives a range of 72 to 200px.
        swipeRefreshLayout.setProgressViewOffset(true, statusBarHeight, statusBarHeight + context.dip(64))
    }
}
