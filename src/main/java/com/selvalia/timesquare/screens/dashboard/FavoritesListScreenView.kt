/*
 * Builds a favorites list screen in code with the Anko DSL: a vertical layout holding a toolbar,
 * then a pull-to-refresh container wrapping a frame in which a list and an empty-state message
 * overlap. The list, message and refresh container are stored in lateinit fields during init, so
 * they can be read only after construction. The built tree is handed to the base class, and the
 * status bar is set translucent and transparent. When window insets arrive, the toolbar grows by
 * the top inset and is padded by the same amount, so its background runs under the status bar
 * while the title stays below it.
 */
package com.selvalia.timesquare.screens.dashboard

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.selvalia.timesquare.R
import com.selvalia.timesquare.customviews.flexibledivider.HorizontalDividerItemDecoration
import com.selvalia.timesquare.extensions.lparamsMargin
import com.selvalia.timesquare.screens.base.BaseScreenView

import nl.selvalia.selvalia_extensions.attrDimen
import nl.selvalia.selvalia_extensions.dipf
import nl.selvalia.selvalia_extensions.font
import nl.selvalia.selvalia_extensions.color

import org.jetbrains.anko.UI
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko.appcompat.v7.toolbar
import org.jetbrains.anko.recyclerview.v7.recyclerView
import org.jetbrains.anko.support.v4.swipeRefreshLayout

class FavoritesListScreenView(context: Context) : BaseScreenView(context) {

    /**
     * These three fields are assigned inside the init block's UI builder, and reading one earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var recyclerView: RecyclerView
    lateinit var emptyTextView: TextView
    lateinit var swipeRefreshLayout: SwipeRefreshLayout

    init {
        // The root itself stays transparent, and the visible background comes from the vertical
        // layout's colour resource.
        backgroundColor = Color.TRANSPARENT

        val ankoContext = context.UI {
            verticalLayout {

                backgroundColorResource = R.color.background

                toolbar {
                    id = R.id.toolbar
                    backgroundResource = R.color.navigation_bar
                    // Inside this lambda the bare name context would resolve to the constructor
                    // parameter, so this.context picks the toolbar's own context.
                    setTitleTextColor(this.context.getColor(R.color.text))
                    setTitleTextAppearance(this.context, R.style.TextAppearance_AppTheme_Toolbar_Title)
                    elevation = dipf(8f)
                }.lparamsMargin(matchParent, this.context.attrDimen(R.attr.actionBarSize))

                swipeRefreshLayout = swipeRefreshLayout {

                    frameLayout {
                        // festivalRecyclerView already supplies a vertical LinearLayoutManager.
                        // Turning off change animations makes an updated item rebind in place
                        // instead of cross-fading.
                        recyclerView = festivalRecyclerView {
                            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
                            // A fixed id lets the RecyclerView's scroll state be saved and
                            // restored with the view hierarchy.
                            id = R.id.listMode

                            // Draws a 1dp line in the default divider colour between rows.
                            addItemDecoration(HorizontalDividerItemDecoration.Builder(context)
                                .size(dip(1))
                                .color(context.color(R.color.default_divider))
                                .build())
                        }.lparams(matchParent, matchParent)

                        // This text shares the FrameLayout with the list and is drawn over it,
                        // 40dp from the top. Its visibility isn't set here, so it starts visible.
                        emptyTextView = textView {
                            gravity = Gravity.CENTER
                            textSize = 16f
                            text = context.getString(R.string.dashboardscreen_favorites_empty)
                            textColorResource = R.color.text
                            typeface = context.font(R.font.manrope_regular)
                        }.lparams(matchParent, wrapContent) {
                            topMargin = dip(40)
                        }

                    }.lparamsMargin(matchParent, matchParent)
                }.lparams(matchParent, matchParent)
            }.lparamsMargin(matchParent, matchParent)
        }

        // ankoContext.view is the outer vertical layout, the root of the tree built above.
        setupView(ankoContext.view)
        setStatusbarTranslucent(true)
        setStatusbarColor(Color.TRANSPARENT)
    }

    /**
     * The layout manager is set before the caller's init runs, so that block sees a configured
     * list. The lparams applied here are replaced by the caller's own lparams call.
     */
    private fun ViewGroup.festivalRecyclerView(init: RecyclerView.() -> Unit = {}): RecyclerView {
        return recyclerView {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            init()
        }.lparamsMargin(matchParent, matchParent)
    }

    // Stretch the toolbar underneath the translucent status bar
    override fun updateStatusBarView(windowInsets: WindowInsets?) {
        super.updateStatusBarView(windowInsets)
        // The height is the action bar size plus the top inset. For example, 168px plus a 72px
        // inset gives 240px. When insets are null, the inset counts as 0 and the toolbar keeps its
        // plain action bar height.
        toolbar?.lparamsMargin?.height = context.attrDimen(R.attr.actionBarSize) + (windowInsets?.systemWindowInsetTop ?: 0)
        // The top padding equals the added height, so the title sits below the status bar.
        toolbar?.setPadding(0, windowInsets?.systemWindowInsetTop ?: 0, 0, 0)
        // Changing layout params alone doesn't trigger a new layout pass, so one is requested
        // here.
        toolbar?.requestLayout()
    }

}
