/*
 * Builds a festival text page in code with Anko: a background image, a tinted scroll area holding
 * a bold title and a body text with clickable links, a hidden progress wheel, a dark top gradient
 * and a toolbar. These sit in one frame layout in that order, so later children draw over earlier
 * ones. The init block hands the tree to the base screen and makes the status bar translucent and
 * transparent. When window insets arrive, updateStatusBarView moves the toolbar below the status
 * bar and stretches the gradient to match.
 */
package com.selvalia.timesquare.screens.festival.textpage

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.view.WindowInsets
import android.widget.TextView

import com.selvalia.timesquare.R
import com.selvalia.timesquare.customviews.BorderDrawable
import com.selvalia.timesquare.customviews.ProgressWheel
import com.selvalia.timesquare.extensions.getLparamsMargin
import com.selvalia.timesquare.extensions.festivalBackgroundImageView
import com.selvalia.timesquare.extensions.lparamsMargin
import com.selvalia.timesquare.extensions.lparamsFrameLayout
import com.selvalia.timesquare.extensions.progressWheel
import com.selvalia.timesquare.screens.base.BaseScreenView
import com.selvalia.timesquare.screens.festival.general.FestivalBackgroundImageView

import nl.selvalia.selvalia_extensions.attrDimen
import nl.selvalia.selvalia_extensions.font

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.linkTextColor
import org.jetbrains.anko.margin
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.scrollView
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko.appcompat.v7.toolbar

class FestivalTextPageScreenView(context: Context) : BaseScreenView(context) {

    /**
     * Every lateinit field here is assigned inside init's layout block, so reading one before
     * construction finishes would throw.
     */
    lateinit var backgroundImageView: FestivalBackgroundImageView
    lateinit var titleTextView: TextView
    lateinit var textTextView: TextView
    lateinit var progressWheel: ProgressWheel
    lateinit var gradientView: View

    init {
        val ui = AnkoContext.create(context, context)
        ui.frameLayout {
            backgroundImageView = festivalBackgroundImageView { }.lparams(matchParent, matchParent)
            scrollView {
                // This tint covers the scrollable text area and sits above the full-size
                // background image.
                backgroundColorResource = R.color.black_transparent_light
                verticalLayout {
                    titleTextView = textView {
                        typeface = context.font(R.font.outfit_bold)
                        gravity = Gravity.LEFT
                        textColor = Color.WHITE
                        textSize = 21f
                        // Applies the font loaded above again, this time with the bold style flag.
                        setTypeface(typeface, Typeface.BOLD)
                    }.lparamsMargin(matchParent, wrapContent) {
                        horizontalMargin = dip(16)
                        topMargin = dip(16)
                    }
                    textTextView = textView {
                        linkTextColor = context.getColor(R.color.festivalYellow)
                        // Adds 20 extra pixels between lines with a multiplier of 1, so the gap
                        // does not grow with text size.
                        setLineSpacing(20f, 1f)
                        textSize = 17f
                        textColor = Color.WHITE
                        // Without a movement method, links in the body would show in the link
                        // colour but would not respond to taps.
                        movementMethod = LinkMovementMethod.getInstance()
                    }.lparamsMargin(matchParent, wrapContent) {
                        margin = dip(16)
                    }
                }.lparams(matchParent, matchParent)

            }.lparamsFrameLayout(matchParent, matchParent)
            progressWheel = progressWheel {
                // The wheel starts hidden, and nothing in this class shows it.
                visibility = View.GONE
            }
            gradientView = view {
                // Fades from black at alpha 127 of 255 at the top to fully transparent at the
                // bottom.
                background = GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    intArrayOf(Color.argb(127, 0, 0, 0), Color.argb(0, 0, 0, 0))
                )
            }.lparams(matchParent, wrapContent)
            toolbar {
                // The toolbar gets a fixed id so it can be found by id.
                id = R.id.toolbar
                backgroundResource = R.color.navigation_bar
                setTitleTextColor(this.context.getColor(R.color.text))
                setTitleTextAppearance(
                    this.context,
                    R.style.TextAppearance_AppTheme_Toolbar_Title
                )

                // Assigning background replaces the navigation_bar colour set just above with a
                // BorderDrawable whose border alpha is 76 of 255.
                background = BorderDrawable().apply {
                    setBorderAlpha(76)
                }
            }.lparamsMargin(matchParent, this@frameLayout.context.attrDimen(R.attr.actionBarSize))
                .lparams(matchParent, context.attrDimen(R.attr.actionBarSize))
        }.lparamsMargin(matchParent, matchParent)
        setupView(ui.view)
        setStatusbarTranslucent(true)
        setStatusbarColor(Color.TRANSPARENT)
    }

    override fun updateStatusBarView(windowInsets: WindowInsets?) {
        super.updateStatusBarView(windowInsets)

        // Null insets give a margin of 0; a 24 px top inset pushes the toolbar 24 px down, clear
        // of the status bar.
        toolbar?.getLparamsMargin()?.topMargin = windowInsets?.systemWindowInsetTop ?: 0
        toolbar?.requestLayout()

        // With a 24 px inset and a density of 2, the height is 24 + 120 = 144 px.
        gradientView.getLparamsMargin().height =
            (windowInsets?.systemWindowInsetTop ?: 0) + context.dip(60)
        // Changing the layout params in place does not trigger a new layout, so one is requested
        // explicitly.
        gradientView.requestLayout()
    }
}
