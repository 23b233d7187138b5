/*
 * Builds the festival push-notification screen in code with Anko. A full-screen background image
 * sits under a translucent column holding a toolbar and a pull-to-refresh area. Inside that area
 * an empty-list message and a vertical list share one frame, and the list is added last so it
 * draws over the message. The built tree is handed to setupView. The status bar is made
 * translucent, and updateStatusBarView later moves the toolbar down by the top window inset.
 */
package com.selvalia.timesquare.screens.festival.home.pushnotifications

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.WindowInsets
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.selvalia.timesquare.R
import com.selvalia.timesquare.customviews.BorderDrawable
import com.selvalia.timesquare.extensions.festivalBackgroundImageView
import com.selvalia.timesquare.extensions.lparamsMargin
import com.selvalia.timesquare.screens.base.BaseScreenView
import com.selvalia.timesquare.screens.festival.general.FestivalBackgroundImageView

import nl.selvalia.selvalia_extensions.attrDimen
import nl.selvalia.selvalia_extensions.dip
import nl.selvalia.selvalia_extensions.font

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.appcompat.v7.toolbar
import org.jetbrains.anko.recyclerview.v7.recyclerView
import org.jetbrains.anko.support.v4.swipeRefreshLayout

class FestivalPushNotificationsScreenView(context: Context) : BaseScreenView(context) {

    /**
     * All four views are assigned inside the init builder, so after construction they are always
     * set and reading them does not throw.
     */
    lateinit var emptyListTextView: TextView
    lateinit var recyclerView: RecyclerView
    lateinit var swipeRefreshLayout: SwipeRefreshLayout
    lateinit var backgroundImageView: FestivalBackgroundImageView

    init {
        setBackgroundColor(Color.TRANSPARENT)
        AnkoContext.create(context).apply {
            frameLayout {
                backgroundImageView = festivalBackgroundImageView {}.lparams(matchParent, matchParent)

                verticalLayout {
                    backgroundColorResource = R.color.black_transparent_light

                    toolbar {
                        id = R.id.toolbar
                        setBackgroundResource(R.color.navigation_bar)
                        setTitleTextColor(this.context.getColor(R.color.text))
                        setTitleTextAppearance(
                            this.context,
                            R.style.TextAppearance_AppTheme_Toolbar_Title
                        )
                        background = BorderDrawable().also {
                            it.setBorderAlpha(76)
                        }
                        setTitleTextColor(Color.WHITE)
                    }.lparamsMargin(matchParent, this.context.attrDimen(R.attr.actionBarSize))
                        .lparams(matchParent, context.attrDimen(R.attr.actionBarSize))

                    // Height 0 with weight 1 makes the refresh area fill whatever height the
                    // toolbar leaves in the vertical column.
                    swipeRefreshLayout = swipeRefreshLayout {
                        frameLayout {
                            emptyListTextView = textView {
                                gravity = Gravity.CENTER
                                text = context.getString(R.string.notifications_empty)
                                setTextColor(Color.WHITE)
                                typeface = context.font(R.font.manrope_regular)
                            }.lparamsMargin(matchParent, matchParent)

                            // Turning off change animations means a notified item change is
                            // redrawn in place instead of running the animator's change animation.
                            recyclerView = recyclerView {
                                (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
                                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                                // With clipping off, the 18dp vertical padding shows only as a gap
                                // at the very top and bottom of the content, and rows scroll
                                // through the padded strip.
                                clipToPadding = false
                                verticalPadding = dip(18)
                            }.lparamsMargin(matchParent, matchParent)
                        }.lparamsMargin(matchParent, matchParent)
                    }.lparams(width = matchParent, height = 0, weight = 1f)
                }.lparams(matchParent, matchParent)
            }.lparamsMargin(matchParent, matchParent)
        }.view.also(::setupView)

        setStatusbarTranslucent(true)
        setStatusbarColor(Color.TRANSPARENT)
    }

    /**
     * The toolbar's top margin becomes the system window's top inset, for example 24px of inset
     * gives a 24px margin. Null insets give 0, and requestLayout makes the changed margin take
     * effect.
     */
    override fun updateStatusBarView(windowInsets: WindowInsets?) {
        super.updateStatusBarView(windowInsets)

        (toolbar?.lparamsMargin)?.topMargin = windowInsets?.systemWindowInsetTop ?: 0
        toolbar?.requestLayout()
    }
}
