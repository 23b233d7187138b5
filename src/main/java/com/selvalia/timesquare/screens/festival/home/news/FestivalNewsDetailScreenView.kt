/*
 * Builds the news detail screen's view tree in code with Anko and keeps handles to its views in
 * lateinit fields so other code can fill them in. A full-size festival background sits under a
 * translucent scroll view that holds a header image area with a hidden play button, then the
 * title, the date and the body text. A hidden progress wheel, a top gradient and a toolbar are
 * stacked over the scroll view. The status bar is made translucent, and updateStatusBarView then
 * moves the toolbar down and stretches the gradient by the top inset.
 */
package com.selvalia.timesquare.screens.festival.home.news

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.view.WindowInsets
import android.widget.ImageView
import android.widget.TextView

import com.selvalia.timesquare.R
import com.selvalia.timesquare.customviews.AspectRatioFrameLayout
import com.selvalia.timesquare.customviews.BorderDrawable
import com.selvalia.timesquare.customviews.ProgressWheel
import com.selvalia.timesquare.extensions.festivalBackgroundImageView
import com.selvalia.timesquare.extensions.lparamsFrameLayout
import com.selvalia.timesquare.extensions.lparamsLinearLayout
import com.selvalia.timesquare.extensions.lparamsMargin
import com.selvalia.timesquare.extensions.progressWheel
import com.selvalia.timesquare.screens.base.BaseScreenView
import com.selvalia.timesquare.screens.festival.general.FestivalBackgroundImageView

import nl.selvalia.selvalia_extensions.attrDimen
import nl.selvalia.selvalia_extensions.font

import org.jetbrains.anko.AnkoContextImpl
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linkTextColor
import org.jetbrains.anko.margin
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.scrollView
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko.appcompat.v7.toolbar
import org.jetbrains.anko.custom.ankoView

/**
 * View for the news detail screen
 */
class FestivalNewsDetailScreenView(context: Context): BaseScreenView(context) {

    /**
     * Each of these fields is assigned only while the init block builds the tree, and reading one
     * before that throws UninitializedPropertyAccessException.
     */
    lateinit var backgroundImageView: FestivalBackgroundImageView
    lateinit var imageAndVideoFrameLayout: AspectRatioFrameLayout
    lateinit var headerImageView: ImageView
    lateinit var playImageView: ImageView
    lateinit var titleTextView: TextView
    lateinit var displayDateTextView: TextView
    lateinit var textTextView: TextView
    lateinit var gradientView: View
    lateinit var progressWheel: ProgressWheel

    init {
        // Passing false means the views are built without being set as the context's content; the
        // root is handed to setupView through .view instead.
        setupView(AnkoContextImpl(context, context, false).apply {

            // A FrameLayout draws its children in order, so the progress wheel, gradient and
            // toolbar added later are drawn over the scroll view.
            frameLayout {

                backgroundImageView = festivalBackgroundImageView {
                }.lparams(matchParent, matchParent)

                scrollView {

                    backgroundColorResource = R.color.black_transparent_light

                    verticalLayout {

                        // With theme 0 the ankoView helper uses the current context without
                        // wrapping it in another theme.
                        imageAndVideoFrameLayout = ankoView({ AspectRatioFrameLayout(it) }, theme = 0) {
                            // Its layout params below ask for a height of 0 dp, so any visible
                            // height has to come from these aspect ratio settings.
                            setAspectRatio(0.7f)
                            isAspectRatioEnabled = true
                            setDominantMeasurement(0)

                            headerImageView = imageView {
                                imageResource = R.drawable.placeholder_image
                                scaleType = ImageView.ScaleType.CENTER_CROP
                            }.lparamsFrameLayout(matchParent, matchParent)

                            //
                            // Play button
                            //
                            playImageView = imageView {
                                imageResource = R.drawable.play_round_btn

                                // The play button stays hidden until other code makes it visible.
                                visibility = View.GONE
                            }.lparamsFrameLayout(dip(65), dip(65)) {
                                gravity = Gravity.CENTER
                            }
                        }.lparamsLinearLayout(matchParent, dip(0))


                        titleTextView = textView {
                            typeface = context.font(R.font.outfit_bold)
                            gravity = Gravity.LEFT
                            textColor = Color.WHITE
                            textSize = 21f
                            // This applies the same font again with the BOLD style; the platform
                            // adds synthetic bold only where the font's own style lacks it.
                            setTypeface(typeface, Typeface.BOLD)
                        }.lparamsMargin(matchParent, wrapContent) {
                            horizontalMargin = dip(16)
                            topMargin = dip(16)
                        }

                        displayDateTextView = textView {
                            typeface = context.font(R.font.outfit_semibold)
                            gravity = Gravity.LEFT
                            textColorResource = R.color.festivalYellow
                            textSize = 13f
                            // Limited to one line, so a long date cannot push the body text down.
                            maxLines = 1
                        }.lparams(matchParent, wrapContent) {
                            horizontalMargin = dip(16)
                            topMargin = dip(8)
                        }

                        // Text
                        textTextView = textView {
                            linkTextColor = context.getColor(R.color.festivalYellow)
                            // The 20 is extra spacing in pixels, not dp, added to each line, with
                            // the multiplier left at 1.
                            setLineSpacing(20f, 1f)
                            textSize = 17f
                            textColor = Color.WHITE
                            // This makes links in spanned text clickable, and linkTextColor above
                            // gives them the festival yellow.
                            movementMethod = LinkMovementMethod.getInstance()
                        }.lparamsMargin(matchParent, wrapContent) {
                            margin = dip(16)
                        }

                    }.lparams(matchParent, matchParent)
                }.lparamsFrameLayout(matchParent, matchParent)

                // Progress wheel
                progressWheel = progressWheel {
                    visibility = View.GONE
                }

                //
                // Top gradient for status bar to be visible
                //
                gradientView = view {
                    // The gradient fades from black at alpha 127 of 255, about half opacity, to
                    // fully transparent. Its height starts as wrapContent and is replaced in
                    // updateStatusBarView.
                    background = GradientDrawable(
                            GradientDrawable.Orientation.TOP_BOTTOM,
                            intArrayOf(Color.argb(127, 0, 0, 0), Color.argb(0, 0, 0, 0)))
                }.lparams(matchParent, wrapContent)

                //
                // Toolbar
                //
                toolbar {
                    // The id lets this toolbar be found by R.id.toolbar.
                    id = R.id.toolbar
                    backgroundResource = R.color.navigation_bar
                    setTitleTextColor(this.context.getColor(R.color.text))
                    setTitleTextAppearance(this.context, R.style.TextAppearance_AppTheme_Toolbar_Title)

                    background = BorderDrawable().apply {
                        borderAlpha = 76
                    }
                }.lparamsMargin(matchParent, this.context.attrDimen(R.attr.actionBarSize))
                        .lparams(matchParent, context.attrDimen(R.attr.actionBarSize))

            }.lparamsMargin(matchParent, matchParent)

        }.view)

        // Content now draws under the status bar, so updateStatusBarView has to push the toolbar
        // below it.
        setStatusbarTranslucent(true)
        setStatusbarColor(Color.TRANSPARENT)
    }

    /**
     * Update the insets for the top
     */
    override fun updateStatusBarView(windowInsets: WindowInsets?) {

        // The base handling runs first, and this override then adjusts the toolbar and the
        // gradient.
        super.updateStatusBarView(windowInsets)

        // Reading the property once into a local keeps the null-safe calls below on the same
        // object.
        val toolbar = toolbar
        // The top margin equals the top system inset, or 0 when no insets are given; with a 24 px
        // inset the toolbar starts 24 px down.
        toolbar?.lparamsMargin?.topMargin = windowInsets?.systemWindowInsetTop ?: 0
        toolbar?.requestLayout()

        // The gradient covers 60 dp plus the top inset; at a density of 2 with a 48 px inset that
        // is 120 + 48 = 168 px.
        gradientView.lparamsMargin.height = context.dip(60) + (windowInsets?.systemWindowInsetTop ?: 0)
        gradientView.requestLayout()

    }
}
