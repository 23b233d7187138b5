/*
 * Builds the festival screen's view tree in code with Anko and wraps it in a FrameLayout. A
 * full-screen background image sits under a colored overlay. A RelativeLayout stacks a content
 * container above a one-pixel divider above a tab bar. A toolbar, a deep-link info panel and a
 * progress wheel are layered on top. The constructor passes the finished root to the base class's
 * setupView and requests a translucent, transparent status bar. When window insets arrive, the
 * base class's toolbar gets a top margin equal to the status bar inset.
 */
package com.selvalia.timesquare.screens.festival.tabbar

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.selvalia.timesquare.R
import com.selvalia.timesquare.customviews.ProgressWheel
import com.selvalia.timesquare.customviews.TSTabBarView
import com.selvalia.timesquare.extensions.festivalBackgroundImageView
import com.selvalia.timesquare.extensions.lparamsMargin
import com.selvalia.timesquare.extensions.progressWheel
import com.selvalia.timesquare.screens.base.BaseScreenView
import com.selvalia.timesquare.screens.festival.general.FestivalAppToolbar
import com.selvalia.timesquare.screens.festival.general.FestivalBackgroundImageView

import nl.selvalia.selvalia_extensions.font

import org.jetbrains.anko.UI
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.above
import org.jetbrains.anko.alignParentBottom
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

class FestivalAppScreenView(context : Context) : BaseScreenView(context) {

    /**
     * All six lateinit fields are assigned inside the init block's layout builder, so any access
     * after construction finds them set.
     */
    lateinit var progressWheel : ProgressWheel
    lateinit var backgroundImageView : FestivalBackgroundImageView
    lateinit var containerView : FrameLayout
    lateinit var tabBarView : TSTabBarView
    lateinit var tabBarTopLineView : View
    lateinit var deeplinkInfoLinearLayout : DeepLinkInfoLinearLayout

    init {
        // Children of this FrameLayout are drawn in the order they are added. The progress wheel
        // is therefore topmost, then the deep-link panel, toolbar, relative layout, overlay and
        // background image.
        val ui = context.UI {
            frameLayout {
                backgroundImageView = festivalBackgroundImageView {}.lparams(width = matchParent, height = matchParent)

                // Tints the background image beneath it with a color resource, covering the whole
                // frame.
                view {
                    backgroundColorResource = R.color.festival_background_overlay
                }.lparams(width = matchParent, height = matchParent)

                relativeLayout {
                    // The id matters because RelativeLayout rules refer to siblings by id: the
                    // divider's above(tabBarView) rule resolves through this id.
                    tabBarView = ankoView({ TSTabBarView(it) }, theme = 0) {
                        id = R.id.festival_navigation
                    }.lparams(width = matchParent)
                     {
                         // Pins the tab bar to the bottom; it has no explicit height, so it takes
                         // Anko's default wrap-content height.
                         alignParentBottom()
                     }

                    tabBarTopLineView = view {
                        id = R.id.festival_navigation_divider
                        backgroundColorResource = R.color.festival_tabbar_border
                    }.lparams(width = matchParent, height = dip(1))
                     {
                         // Sits directly on top of the tab bar as a 1dp border line.
                         above(tabBarView)
                     }

                    containerView = frameLayout {
                        id = R.id.festival_container
                    }.lparams(width = matchParent, height = matchParent)
                     {
                         // Although its height is matchParent, the above rule limits the container
                         // to the space above the divider, so content never overlaps the tab bar.
                         above(R.id.festival_navigation_divider)
                     }
                }.lparams(width = matchParent, height = matchParent)

                // The toolbar is not stored in a field and gets default layout params.
                ankoView({ FestivalAppToolbar(this.context) }, theme = 0) { }
                // The panel covers the whole screen but starts hidden through its own init.
                deeplinkInfoLinearLayout = deeplinkInfoLinearLayout().lparams(width = matchParent, height = matchParent)

                // Starts GONE; it stays invisible until something sets its visibility.
                progressWheel = progressWheel {
                    visibility = View.GONE
                }
            }.lparamsMargin(matchParent, matchParent)
        }

        setupView(ui.view)
        setStatusbarTranslucent(true)
        setStatusbarColor(Color.TRANSPARENT)
    }

    /**
     * A null insets value gives a top margin of 0. For example, a 24px top inset gives topMargin
     * 24.
     */
    override fun updateStatusBarView(windowInsets: WindowInsets?) {
        super.updateStatusBarView(windowInsets)
        // Safe calls skip the assignment when the toolbar or its margin params are null.
        toolbar?.lparamsMargin?.topMargin = windowInsets?.systemWindowInsetTop ?: 0
        // requestLayout is needed so the changed margin is applied on the next layout pass.
        toolbar?.requestLayout()
    }

    // Creates a DeepLinkInfoLinearLayout and adds it to this view group
    private fun ViewGroup.deeplinkInfoLinearLayout(init : DeepLinkInfoLinearLayout.() -> Unit = {}) : DeepLinkInfoLinearLayout =
        ankoView({ DeepLinkInfoLinearLayout(it) }, theme = 0, init = init)

    // DeepLinkInfoLinearLayout
    class DeepLinkInfoLinearLayout(context: Context) : _LinearLayout(context) {
        // Assigned in init, so these are non-null without lateinit.
        var logoImageView : ImageView
        var titleTextView : TextView
        var textTextView : TextView
        var buttonTextView : TextView

        init {
            // Hidden by default; a caller must change visibility to show the panel.
            visibility = View.GONE
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            // Children are stacked vertically and centered on an accent-colored background.
            backgroundColorResource = R.color.colorAccent

            logoImageView = imageView {
                imageResource = R.drawable.ts_logo_white
            }.lparams(width = dip(100), height = dip(100))

            titleTextView = textView(context.getString(R.string.splash_deeplink_title)) {
                typeface = Typeface.DEFAULT_BOLD
                textColorResource = R.color.splash_screen_info
                // textSize set through this property is in sp, so 26f means 26sp.
                textSize = 26f
            }.lparamsMargin(wrapContent, wrapContent) { topMargin = dip(20) }

            textTextView = textView(context.getString(R.string.splash_deeplink_text)) {
                textColorResource = R.color.splash_screen_info
                gravity = Gravity.CENTER
                textSize = 20f
            }.lparamsMargin(wrapContent, wrapContent) { horizontalMargin = dip(40); bottomMargin = dip(30); topMargin = dip(10) }

            // A styled TextView acts as the button; no click listener is set here.
            buttonTextView = textView(context.getString(R.string.tooltip_ok)) {
                backgroundColor = Color.WHITE
                isAllCaps = true
                typeface = context.font(R.font.outfit_bold)
                textSize = 26f
                verticalPadding = dip(10)
                horizontalPadding = dip(40)
                textColorResource = R.color.splash_screen_info
            }.lparams(width = wrapContent, height = wrapContent)
        }
    }
}
