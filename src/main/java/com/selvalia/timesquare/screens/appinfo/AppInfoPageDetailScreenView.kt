/*
 * Builds the layout for an app-info detail page in code: a scrolling column holding a header
 * image, a title and a body text with tappable links, with a dark gradient and a toolbar stacked
 * on top. The view tree is built once in init and passed to setupView, and then the status bar is
 * made translucent and transparent so content can draw beneath it. When window insets arrive,
 * updateStatusBarView moves the toolbar down by the top inset and adds the same amount to the
 * header's minimum height and to the gradient's height.
 */
package com.selvalia.timesquare.screens.appinfo

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.ImageView
import android.widget.TextView

import com.selvalia.timesquare.R
import com.selvalia.timesquare.customviews.AspectRatioFrameLayout
import com.selvalia.timesquare.customviews.AspectRatioImageView
import com.selvalia.timesquare.customviews.BorderDrawable
import com.selvalia.timesquare.extensions.lparamsFrameLayout
import com.selvalia.timesquare.extensions.lparamsLinearLayout
import com.selvalia.timesquare.extensions.lparamsMargin
import com.selvalia.timesquare.screens.base.BaseScreenView

import nl.selvalia.selvalia_extensions.attrDimen
import nl.selvalia.selvalia_extensions.font
import nl.selvalia.selvalia_extensions.requestLayoutIfNeeded

import org.jetbrains.anko.AnkoContextImpl
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.linkTextColor
import org.jetbrains.anko.margin
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.scrollView
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko.appcompat.v7.toolbar
import org.jetbrains.anko.custom.ankoView

class AppInfoPageDetailScreenView(context: Context) : BaseScreenView(context) {
    /**
     * The views below are assigned while init builds the layout, and updateStatusBarView reads
     * headerViewContainer and gradientView, so they must be set before insets are applied.
     */
    lateinit var titleTextView: TextView
    lateinit var textTextView: TextView
    lateinit var headerImageView: ImageView
    lateinit var headerView: AspectRatioFrameLayout
    lateinit var headerViewContainer: ViewGroup
    lateinit var gradientView: View

    init {
        // The last argument is false, so the built tree is not attached to anything here; it is
        // taken from ui.view and passed to setupView afterwards.
        val ui = AnkoContextImpl(context, context, false)

        with(ui) {
            // The scroll view, gradient and toolbar are children of this frame in that order, so
            // each one draws over the ones before it.
            frameLayout {
                backgroundColorResource = R.color.background
                scrollView {

                    verticalLayout {

                        headerViewContainer = frameLayout {
                            // Keeps the header at least one toolbar high, so the overlaid toolbar
                            // never covers the title; updateStatusBarView later raises this by the
                            // status bar inset.
                            minimumHeight = context.attrDimen(R.attr.actionBarSize)

                            headerView = ankoView({ AspectRatioFrameLayout(it) }, theme = 0) {
                                setAspectRatio(0.65f)
                                setAspectRatioEnabled(true)
                                dominantMeasurement = 0

                                headerImageView = ankoView({ AspectRatioImageView(it) }, theme = 0) {
                                    imageResource = R.drawable.placeholder_image
                                    scaleType = ImageView.ScaleType.CENTER_CROP
                                    setAspectRatio(0.65f)
                                    setAspectRatioEnabled(true)
                                    dominantMeasurement = 0
                                }.lparamsFrameLayout(matchParent, dip(0))
                            }.lparamsLinearLayout(matchParent, dip(0))

                        }.lparams(width = matchParent)

                        titleTextView = textView {
                            textColorResource = R.color.text
                            textSize = 24f
                            typeface = context.font(R.font.outfit_bold)
                        }.lparamsMargin(matchParent, wrapContent) {
                            horizontalMargin = dip(16)
                            topMargin = dip(16)
                        }


                        textTextView = textView {
                            linkTextColor = context.getColor(R.color.link)
                            textSize = 17f //17sp
                            // The extra spacing is in pixels, not sp, and the multiplier of 1
                            // keeps the font's normal line height.
                            setLineSpacing(20f, 1f)
                            textColorResource = R.color.text
                            // Needed for links in the text to respond to taps; without it, the
                            // autoLink spans below would be shown but could not be clicked.
                            movementMethod = LinkMovementMethod.getInstance()
                            // Linkification runs when text is set, so text assigned after
                            // construction gets links for web addresses, email addresses, phone
                            // numbers and map addresses.
                            autoLinkMask = ( Linkify.WEB_URLS
                                    or Linkify.EMAIL_ADDRESSES
                                    or Linkify.PHONE_NUMBERS
                                    or Linkify.MAP_ADDRESSES )
                            typeface = context.font(R.font.manrope_regular)
                        }.lparamsMargin(matchParent, wrapContent) {
                            margin = dip(16)
                        }
                    }.lparams(width = matchParent, height = matchParent)
                }.lparams(width = matchParent, height = matchParent)

                // Fades from half-opaque black to transparent, top to bottom, to darken the area
                // behind the status bar and toolbar; its height is set in updateStatusBarView.
                gradientView = view {
                    background = GradientDrawable(
                        GradientDrawable.Orientation.TOP_BOTTOM,
                        intArrayOf(Color.argb(127, 0, 0, 0), Color.argb(0, 0, 0, 0))
                    )
                }.lparams(width = matchParent, height = wrapContent)

                // Declared last, so it sits above the gradient and the scrolling content.
                toolbar {
                    id = R.id.toolbar
                    backgroundResource = R.color.navigation_bar
                    setTitleTextColor(this.context.getColor(R.color.text))
                    setTitleTextAppearance(this.context, R.style.TextAppearance_AppTheme_Toolbar_Title)
                    background = BorderDrawable().apply { borderAlpha = 76 }
                }.lparamsMargin(matchParent, this.context.attrDimen(R.attr.actionBarSize))
                    .lparams(width = matchParent, height = context.attrDimen(R.attr.actionBarSize))

            }.lparamsMargin(matchParent, matchParent)
        }

        setupView(ui.view)
        // Together with the transparent colour, this lets the header image show through the status
        // bar area.
        statusbarTranslucent = true
        statusbarColor = Color.TRANSPARENT
    }


    // Keeps the toolbar, header and top gradient clear of the status bar inset
    override fun updateStatusBarView(windowInsets: WindowInsets?){
        super.updateStatusBarView(windowInsets)
        val layoutParams = toolbar?.lparamsMargin
        // With no insets this falls back to 0, and the toolbar stays at the top edge.
        layoutParams?.topMargin = windowInsets?.systemWindowInsetTop ?: 0
        toolbar?.requestLayout()

        // For example, a 168 px action bar size plus a 72 px inset gives a minimum height of 240
        // px; with null insets the minimum height is just the action bar size.
        headerViewContainer.minimumHeight = context.attrDimen(R.attr.actionBarSize) + (windowInsets?.systemWindowInsetTop ?: 0)
        headerViewContainer.requestLayoutIfNeeded()

        with(gradientView.lparamsMargin) {
            // At density 2 with a 48 px inset, this gives 120 + 48 = 168 px, so the gradient
            // always reaches 60 dip below the status bar.
            height = dip(60) + (windowInsets?.systemWindowInsetTop ?: 0)
        }

        gradientView.requestLayout()

    }
}
