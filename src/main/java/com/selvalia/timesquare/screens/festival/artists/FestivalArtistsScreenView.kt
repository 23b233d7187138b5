/*
 * Builds the artists screen as a vertical stack with the festival toolbar on top, a tab bar that
 * starts hidden, and a ViewPager2 below them. Once the layout is built, the screen asks for a
 * translucent, transparent status bar. Overscroll glow on the pager is then switched off. When
 * window insets arrive, the inherited toolbar's top margin is matched to the status bar height.
 */
package com.selvalia.timesquare.screens.festival.artists

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.WindowInsets
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.selvalia.timesquare.extensions.lparamsMargin
import com.selvalia.timesquare.extensions.viewPager
import com.selvalia.timesquare.screens.base.BaseScreenView
import com.selvalia.timesquare.screens.festival.general.FestivalAppToolbar
import com.selvalia.timesquare.extensions.festivalAppToolbar
import com.selvalia.timesquare.screens.festival.views.FestivalTopTabBarView
import com.selvalia.timesquare.screens.festival.views.festivalTopTabBarView
import org.jetbrains.anko.UI
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.verticalLayout

class FestivalArtistsScreenView(context: Context) : BaseScreenView(context) {
    lateinit var festivalAppToolbar: FestivalAppToolbar
    lateinit var topTabBar: FestivalTopTabBarView
    lateinit var viewPager: ViewPager2

    init {
        // The root stays transparent so that whatever lies behind the screen shows through where
        // the children do not draw.
        backgroundColor = Color.TRANSPARENT
        val ui = context.UI {
            verticalLayout {
                festivalAppToolbar = festivalAppToolbar {
                }

                topTabBar = festivalTopTabBarView {
                    // GONE rather than INVISIBLE, so the tab bar takes no height and the pager
                    // sits directly under the toolbar until the bar is shown.
                    visibility = View.GONE
                }.lparams(width = matchParent)

                viewPager = viewPager {

                }.lparams(width = matchParent, height = matchParent)

            }.lparamsMargin(width = matchParent, height = matchParent)
        }

        setupView(ui.view)
        statusbarTranslucent = true
        statusbarColor = Color.TRANSPARENT
        // This must run after viewPager is assigned in the UI block above, since reading the
        // lateinit field earlier throws UninitializedPropertyAccessException.
        enableViewPagerOverscroll(false)
    }

    /**
     * ViewPager2 draws its pages through a RecyclerView child, so the overscroll mode is set on
     * any RecyclerView among the pager's direct children.
     */
    fun enableViewPagerOverscroll(enable: Boolean) {
        for (child in viewPager.children)
            if (child is RecyclerView) {
                child.overScrollMode = if (enable) View.OVER_SCROLL_ALWAYS else View.OVER_SCROLL_NEVER
            }
    }

    override fun updateStatusBarView(windowInsets: WindowInsets?) {
        super.updateStatusBarView(windowInsets)
        // The top margin becomes the status bar inset, or 0 when no insets are given. The toolbar
        // itself may be null, in which case nothing changes.
        toolbar?.lparamsMargin?.topMargin = windowInsets?.systemWindowInsetTop ?: 0
        // Changing the margin in place does not trigger a new layout, so one is requested here.
        toolbar?.requestLayout()
    }

}
