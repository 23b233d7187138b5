/*
 * Builds a festival info detail screen in code with Anko. Behind a translucent scroll view sits a
 * background image. The scroll view holds a header image with an optional play button, a hidden
 * location bar with a route button, and a title and link-enabled body text. Above it, in drawing
 * order, come a full-size photo view, a hidden progress wheel, a top gradient and a toolbar. The
 * gradient follows the scroll position, and when window insets arrive through updateStatusBarView,
 * the toolbar and gradient are moved below the status bar.
 */
package com.selvalia.timesquare.screens.festival.info

import android.content.Context
import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import com.github.chrisbanes.photoview.PhotoView
import com.selvalia.timesquare.R
import com.selvalia.timesquare.customviews.AspectRatioFrameLayout
import com.selvalia.timesquare.customviews.AspectRatioImageView
import com.selvalia.timesquare.customviews.BorderDrawable
import com.selvalia.timesquare.customviews.ProgressWheel
import com.selvalia.timesquare.customviews.TSImageButton
import com.selvalia.timesquare.customviews.TopGradientView
import com.selvalia.timesquare.extensions.festivalBackgroundImageView
import com.selvalia.timesquare.extensions.lparamsFrameLayout
import com.selvalia.timesquare.extensions.lparamsLinearLayout
import com.selvalia.timesquare.extensions.lparamsMargin
import com.selvalia.timesquare.extensions.progressWheel
import com.selvalia.timesquare.extensions.tsImageButton
import com.selvalia.timesquare.screens.base.BaseScreenView
import com.selvalia.timesquare.screens.festival.general.FestivalBackgroundImageView

import nl.selvalia.selvalia_extensions.attrDimen
import nl.selvalia.selvalia_extensions.font
import nl.selvalia.selvalia_extensions.string

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.AnkoContextImpl
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.dimen
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.linkTextColor
import org.jetbrains.anko.margin
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.scrollView
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko.appcompat.v7.toolbar
import org.jetbrains.anko.custom.ankoView

/**
 * Every lateinit field below is assigned inside the layout block in init, so all of them are set
 * once construction finishes.
 */
class FestivalInfoDetailScreenView(context: Context) : BaseScreenView(context) {

    lateinit var backgroundImageView: FestivalBackgroundImageView
    lateinit var headerImageView: ImageView
    lateinit var imageAndVideoFrameLayout: AspectRatioFrameLayout
    lateinit var playImageView: ImageView
    lateinit var locationFestivalTitleTextView: TextView
    lateinit var locationTitleTextView: TextView
    lateinit var routeTSImageButton: TSImageButton
    lateinit var locationInformationLinearLayout: LinearLayout
    lateinit var titleTextView: TextView
    lateinit var textTextView: TextView
    lateinit var scrollView: ScrollView
    lateinit var fullscreenPhotoView: PhotoView
    lateinit var progressWheel: ProgressWheel
    lateinit var gradientView: TopGradientView

    init {
        // Passing false means the tree is not set as an activity's content view; the root is
        // handed to setupView further down instead.
        val ankoContext: AnkoContext<Context> = AnkoContextImpl(context, context, false)
        ankoContext.apply {
            frameLayout {
                // Added first, so the frame draws it beneath every later child.
                backgroundImageView = festivalBackgroundImageView {}.lparams(matchParent, matchParent)
                scrollView = scrollView {
                    backgroundColorResource = R.color.black_transparent_light
                    verticalLayout {
                        // The frame's layout height is given as 0, so its real height comes from
                        // the aspect ratio settings here rather than from the layout params.
                        imageAndVideoFrameLayout = ankoView({ AspectRatioFrameLayout(it) }, theme = 0) {
                            aspectRatio = 0.65F
                            setAspectRatioEnabled(true)
                            setDominantMeasurement(0)
                            // Uses the same ratio and dominant measurement as its parent frame so
                            // image and frame resolve to matching sizes; the placeholder shows
                            // until another image is set.
                            headerImageView = ankoView({ AspectRatioImageView(it) }, theme = 0) {
                                setAspectRatio(0.65F)
                                setAspectRatioEnabled(true)
                                setDominantMeasurement(0)
                                imageResource = R.drawable.placeholder_image
                                scaleType = ImageView.ScaleType.CENTER_CROP
                            }.lparamsFrameLayout(matchParent, dip(0))

                            // Starts GONE and is centred as a 65 dip square over the header image.
                            playImageView = imageView {
                                imageResource = R.drawable.play_round_btn
                                visibility = View.GONE
                            }.lparamsFrameLayout(dip(65), dip(65)) {
                                gravity = Gravity.CENTER
                            }
                        }.lparamsLinearLayout(matchParent, dip(0))

                        // Starts GONE, so the bar takes no space until shown; its height comes
                        // from the info_bar_height dimension.
                        locationInformationLinearLayout = linearLayout {
                            visibility = View.GONE
                            gravity = Gravity.CENTER_VERTICAL
                            backgroundColorResource = R.color.white_transparent
                            // Zero width with weight 1 lets this text column take all width left
                            // after the route button.
                            verticalLayout {
                                horizontalPadding = dip(16)
                                verticalPadding = dip(4)
                                gravity = Gravity.CENTER_VERTICAL

                                locationFestivalTitleTextView = textView {
                                    textColor = Color.WHITE
                                    // Limits the festival title to one line so it fits the fixed
                                    // bar height.
                                    maxLines = 1
                                    compoundDrawablePadding = dip(4)
                                    gravity = Gravity.CENTER_VERTICAL
                                    textSize = 16F
                                }.lparamsMargin(matchParent, wrapContent) {
                                    bottomMargin = dip(4)
                                }

                                locationTitleTextView = textView {
                                    compoundDrawablePadding = dip(4)
                                }.lparams(matchParent, wrapContent)
                            }.lparamsLinearLayout(dip(0), wrapContent, 1f)

                            routeTSImageButton = tsImageButton(context.string(R.string.festival_location_route_btn), R.drawable.ic_location_big) {
                                backgroundColorResource = R.color.route_background
                            }.lparamsMargin(wrapContent, matchParent) {
                                // The one dip gap lets the bar's white transparent background show
                                // through as a divider between the text column and the button.
                                leftMargin = dip(1)
                            }
                        }.lparams(matchParent, dimen(R.dimen.info_bar_height))

                        titleTextView = textView {
                            textColor = Color.WHITE
                            textSize = 21f
                            typeface = context.font(R.font.outfit_bold)
                        }.lparamsMargin(matchParent, wrapContent) {
                            horizontalMargin = dip(16)
                            topMargin = dip(16)
                        }

                        textTextView = textView {
                            // Together with LinkMovementMethod below, link spans in the body get
                            // the festival yellow colour and respond to taps; without the movement
                            // method, links would not react.
                            linkTextColor = context.getColor(R.color.festivalYellow)
                            textSize = 16f
                            // Adds 20 pixels of extra spacing per line while keeping the
                            // multiplier at 1.
                            setLineSpacing(20F, 1F)
                            textColor = Color.WHITE
                            movementMethod = LinkMovementMethod.getInstance()
                        }.lparamsMargin(matchParent, wrapContent) {
                            margin = dip(16)
                        }
                    }.lparams(matchParent, matchParent)
                }.lparamsFrameLayout(matchParent, matchParent)

                // Added after the scroll view, so it is drawn above it and fills the whole frame.
                fullscreenPhotoView = photoView {}.lparams(matchParent, matchParent)
                // Hidden until a caller makes it visible.
                progressWheel = progressWheel {
                    visibility = View.GONE
                }

                // Drawn above the scroll content and below the toolbar, which is added after it.
                gradientView = ankoView({ TopGradientView(it) }, theme = 0) {}.lparams(matchParent, wrapContent)

                // Added last, so it sits on top of every other child; its height matches the
                // theme's action bar size.
                toolbar {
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
        }

        // Passes the built root view to the base class.
        setupView(ankoContext.view)
        // With a translucent, transparent status bar, content draws beneath it, which is why
        // updateStatusBarView pushes the toolbar down by the inset.
        isStatusbarTranslucent = true
        statusbarColor = Color.TRANSPARENT

        // The gradient view itself is the scroll listener, so it reacts to each scroll change of
        // the content.
        scrollView.setOnScrollChangeListener(gradientView)
    }

    /**
     * Local builder so a PhotoView can be added inside the Anko tree in the same way as the
     * library's own view builders.
     */
    fun ViewGroup.photoView(init: PhotoView.() -> Unit = {}): PhotoView {
        return ankoView({ PhotoView(it) }, theme = 0, init = init)
    }

    /**
     * Called with the current window insets; insets may be null.
     */
    override fun updateStatusBarView(windowInsets: WindowInsets?) {
        super.updateStatusBarView(windowInsets)

        // Sets the toolbar's top margin to the top system inset, for example 63 pixels pushes it
        // 63 pixels down; null insets give a margin of 0.
        toolbar?.lparamsMargin?.topMargin = windowInsets?.systemWindowInsetTop ?: 0
        // Changing the margin on the layout params alone does not re-lay out the view, so a layout
        // pass is requested.
        toolbar?.requestLayout()

        // The gradient gets the same insets so it lines up with the status bar area.
        gradientView.updateInsets(windowInsets)
    }
}
