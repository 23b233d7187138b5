/*
 * Builds the screen that shows one festival artist member: a full-bleed background image, a dimmed
 * scrolling column with a header image and optional play button, a title, linked body text and a
 * hidden artist list, plus a progress wheel, a top gradient and a toolbar. The whole tree is
 * created once in init with the Anko DSL, and the lateinit fields keep references to the parts
 * that other code fills in or shows later. The status bar is made transparent, so
 * updateStatusBarView pushes the toolbar and gradient down by the reported top inset.
 */
package com.selvalia.timesquare.screens.festival.artists

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.view.WindowInsets
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.selvalia.timesquare.R
import com.selvalia.timesquare.customviews.AnimateChildHeightFrameLayout
import com.selvalia.timesquare.customviews.AspectRatioFrameLayout
import com.selvalia.timesquare.customviews.AspectRatioImageView
import com.selvalia.timesquare.customviews.BorderDrawable
import com.selvalia.timesquare.customviews.ProgressWheel
import com.selvalia.timesquare.customviews.flexibledivider.HorizontalDividerItemDecoration
import com.selvalia.timesquare.extensions.festivalBackgroundImageView
import com.selvalia.timesquare.extensions.lparamsFrameLayout
import com.selvalia.timesquare.extensions.lparamsLinearLayout
import com.selvalia.timesquare.extensions.lparamsMargin
import com.selvalia.timesquare.extensions.progressWheel
import com.selvalia.timesquare.screens.base.BaseScreenView
import com.selvalia.timesquare.screens.festival.general.FestivalBackgroundImageView

import nl.selvalia.selvalia_extensions.attrDimen

import org.jetbrains.anko.UI
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linkTextColor
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.scrollView
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.appcompat.v7.toolbar
import org.jetbrains.anko.recyclerview.v7.recyclerView

class FestivalArtistMemberDetailScreenView(context: Context) : BaseScreenView(context) {

    /**
     * All these references are assigned only inside the init block; reading one before init has
     * run throws UninitializedPropertyAccessException.
     */
    lateinit var backgroundImageView: FestivalBackgroundImageView
    lateinit var imageAndVideoFrameLayout: AspectRatioFrameLayout
    lateinit var headerImageView: ImageView
    lateinit var playImageView: ImageView
    lateinit var titleTextView: TextView
    lateinit var textTextView: TextView
    lateinit var artistsRecyclerView: RecyclerView
    lateinit var progressWheel: ProgressWheel

    /**
     * Its height is set only in updateStatusBarView; until then it uses the wrapContent height
     * from layout.
     */
    lateinit var gradientView: View

    /**
     * Reads gradientView, so init must have assigned it before this runs. When windowInsets is
     * null the inset counts as 0, leaving the toolbar unshifted and the gradient at 60dp.
     */
    override fun updateStatusBarView(windowInsets: WindowInsets?) {
        super.updateStatusBarView(windowInsets)

        // Moves the toolbar below the translucent status bar; for example, a 63px inset gives a
        // 63px top margin. If toolbar is null, both safe calls skip it.
        toolbar?.lparamsMargin?.topMargin = windowInsets?.systemWindowInsetTop ?: 0
        toolbar?.requestLayout()

        // The gradient covers the status bar plus 60dp below it; at density 2 with a 63px inset
        // that is 120 + 63 = 183px.
        gradientView.lparamsMargin.apply { height = context.dip(60) + (windowInsets?.systemWindowInsetTop ?: 0) }
        gradientView.requestLayout()
    }

    init {
        setupView(context.UI {
            frameLayout {
                // Added first, so it draws beneath the tinted RelativeLayout that holds everything
                // else.
                backgroundImageView = festivalBackgroundImageView().lparams(matchParent, matchParent)

                relativeLayout {
                    backgroundColorResource = R.color.black_transparent_light

                    scrollView {
                        verticalLayout {

                            // The frame and the header image get the same aspectRatio and
                            // dominantMeasurement values, so both are configured with matching
                            // proportions.
                            imageAndVideoFrameLayout = ankoView({ AspectRatioFrameLayout(it) }, theme = 0) {

                                aspectRatio = 0.65f
                                aspectRatioEnabled = true
                                dominantMeasurement = 0

                                headerImageView = ankoView({ AspectRatioImageView(it) }, theme = 0) {
                                    imageResource = R.drawable.placeholder_image
                                    scaleType = ImageView.ScaleType.CENTER_CROP
                                    aspectRatio = 0.65f
                                    aspectRatioEnabled = true
                                    dominantMeasurement = 0
                                }.lparamsFrameLayout(matchParent, dip(0))

                                // Stays GONE until other code sets it visible, and is centred over
                                // the header image at 65dp square.
                                playImageView = imageView {
                                    imageResource = R.drawable.play_round_btn
                                    visibility = GONE
                                }.lparamsFrameLayout(dip(65), dip(65)) {
                                    gravity = Gravity.CENTER
                                }

                            }.lparamsLinearLayout(matchParent,  dip(0))

                            titleTextView = textView {
                                textColor = Color.WHITE
                                textSize = 24f
                                setTypeface(typeface, Typeface.BOLD)
                            }.lparamsMargin(matchParent, wrapContent) {
                                horizontalMargin = dip(16)
                                topMargin = dip(16)
                            }

                            textTextView = textView {
                                // Links in the text are drawn in the festival yellow, and
                                // LinkMovementMethod below makes them respond to taps.
                                linkTextColor = context.getColor(R.color.festivalYellow)
                                // Adds 20 pixels of extra line spacing with a multiplier of 1.
                                setLineSpacing(20f, 1f)
                                textSize = 16f
                                textColor = Color.WHITE
                                movementMethod = LinkMovementMethod.getInstance()
                            }.lparamsMargin(matchParent, wrapContent) {
                                horizontalMargin = dip(16)
                                topMargin = dip(16)

                            }

                            // clipChildren is false on this container and on the list, so list
                            // content is not clipped to their bounds.
                            ankoView({ AnimateChildHeightFrameLayout(it) }, theme = 0) {
                                clipChildren = false
                                artistsRecyclerView = recyclerView {
                                    clipChildren = false
                                    layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                                    addItemDecoration(
                                        HorizontalDividerItemDecoration.Builder(context)
                                            .size(dip(1)).build()
                                    )

                                    // With nested scrolling off, the list is scrolled only by the
                                    // outer scrollView, not by itself.
                                    isNestedScrollingEnabled = false

                                    // Hidden at first; other code must make it visible for the
                                    // artist list to show.
                                    visibility = GONE
                                }.lparamsMargin(matchParent)
                            }

                            // Empty 24dp spacer that leaves space below the last item in the
                            // scrolling column.
                            view {
                            }.lparams(height = dip(24))

                        }.lparams(matchParent, matchParent)
                    }.lparams(matchParent, matchParent) {
                        // Keeps the scroll view positioned above the view whose id is link_button.
                        addRule(RelativeLayout.ABOVE, R.id.link_button)
                    }

                    // Starts GONE; other code is expected to show and hide it.
                    progressWheel = progressWheel {
                        visibility = GONE
                    }

                    // Black at alpha 127 fading to fully transparent from top to bottom. Added
                    // after the scroll view, so it draws over the scrolling content.
                    gradientView = view {
                        background = GradientDrawable(
                            GradientDrawable.Orientation.TOP_BOTTOM,
                            intArrayOf(Color.argb(127, 0, 0, 0), Color.argb(0, 0, 0, 0))
                        )
                    }.lparams(matchParent, wrapContent)

                    // Added last in the RelativeLayout, so it draws above the gradient and the
                    // content. Its id R.id.toolbar is set here.
                    toolbar {
                        id = R.id.toolbar
                        backgroundResource = R.color.navigation_bar
                        setTitleTextColor(this.context.getColor(R.color.text))
                        setTitleTextAppearance(this.context, R.style.TextAppearance_AppTheme_Toolbar_Title)
                        setBackground(BorderDrawable().apply { borderAlpha = 76 })
                    }.lparamsMargin(matchParent, this.context.attrDimen(R.attr.actionBarSize))
                        .lparams(matchParent, context.attrDimen(R.attr.actionBarSize))

                }.lparamsMargin(matchParent, matchParent)
            }.lparamsMargin(matchParent, matchParent)
        }.view)

        // The window draws behind the status bar, which is why the top inset is applied to the
        // toolbar and gradient in updateStatusBarView.
        setStatusbarTranslucent(true)
        setStatusbarColor(Color.TRANSPARENT)

    }
}
