/*
 * Builds a festival screen with Anko: a full-size background image under a colour overlay, a
 * content container stacked above a 1dp divider and a bottom tab bar, and a hidden progress wheel
 * on top. Once the tree is built, the root goes to setupView and the status bar is made
 * translucent and transparent. For that reason updateStatusBarView pushes the toolbar down by the
 * top inset.
 */
package com.selvalia.timesquare.screens.festival.delegates.tabbar

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.WindowInsets
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.selvalia.timesquare.R
import com.selvalia.timesquare.customviews.ProgressWheel
import com.selvalia.timesquare.extensions.festivalBackgroundImageView
import com.selvalia.timesquare.extensions.lparamsMargin
import com.selvalia.timesquare.extensions.progressWheel
import com.selvalia.timesquare.screens.base.BaseScreenView
import com.selvalia.timesquare.screens.festival.general.FestivalBackgroundImageView
import org.jetbrains.anko.UI
import org.jetbrains.anko.above
import org.jetbrains.anko.alignParentBottom
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.view

class FestivalDelegatesTabBarScreenView(context: Context): BaseScreenView(context) {

    /**
     * Screen content goes here; it fills only the space above the divider, so it never overlaps
     * the tab bar.
     */
    lateinit var containerView: FrameLayout
    lateinit var backgroundImageView: FestivalBackgroundImageView
    lateinit var tabBarTopLineView: View
    lateinit var tabBarView: FestivalDelegatesTabBarView
    lateinit var progressWheel: ProgressWheel

    init {
        context.UI {
            frameLayout {
                backgroundImageView = festivalBackgroundImageView {  }
                    .lparams(width = matchParent, height = matchParent)

                // Added after the background image so FrameLayout draws it on top, tinting the
                // image.
                view {
                    backgroundColorResource = R.color.festival_background_overlay
                }
                    .lparams(width = matchParent, height = matchParent)

                relativeLayout {
                    tabBarView = festivalDelegatesTabBarView {
                        id = R.id.festival_navigation
                    }.lparams(width = matchParent) {
                        alignParentBottom()
                    }


                    // Created after tabBarView because above(tabBarView) needs that view to exist
                    // with its id already set.
                    tabBarTopLineView = view {
                        id = R.id.festival_navigation_divider
                        backgroundColorResource = R.color.festival_tabbar_border
                    }
                        .lparams(width = matchParent, height = dip(1)) {
                            above(tabBarView)
                        }


                    containerView = frameLayout{
                        id = R.id.festival_container
                    }.lparams(width = matchParent, height = matchParent){
                        // This rule refers to the divider by id, so the divider must carry that
                        // id; without it the container would fill the whole layout behind the tab
                        // bar.
                        addRule(RelativeLayout.ABOVE, R.id.festival_navigation_divider)


                    }


                }
                    .lparams(width = matchParent, height = matchParent)

                // Added last so it is drawn over the other children when shown; it starts GONE so
                // it takes no space until made visible.
                progressWheel = progressWheel {
                    visibility = View.GONE
                }

            }
                .lparamsMargin(width = matchParent, height = matchParent)
        }.also {
            // Runs only after the whole tree is built, since the lateinit fields above are
            // assigned inside the UI block.
            setupView(it.view)
            setStatusbarTranslucent(true)
            setStatusbarColor(Color.TRANSPARENT)
        }
    }


    override fun updateStatusBarView(windowInsets: WindowInsets?) {
        super.updateStatusBarView(windowInsets)

        // Keep the toolbar below the status bar
        toolbar?.lparamsMargin?.let { params ->
            params.topMargin = windowInsets?.systemWindowInsetTop ?: 0
        }

        // Needed because changing the margin in the existing params does not by itself start a new
        // layout pass.
        toolbar?.requestLayout()
    }

}
