/*
 * Builds, in code, the layout of an abstract detail screen and keeps a reference to each view in a
 * lateinit field. The init block creates every view, so subclasses can fill in content only after
 * construction. The layout is stacked in a frame: a full-size background image, then a translucent
 * container, then a progress wheel on top. The container holds a pull-to-refresh scrolling column
 * with a hidden contact button below it, and a gradient and toolbar drawn over it. Because the
 * status bar is made transparent, updateStatusBarView pushes the toolbar below it and stretches
 * the gradient to cover it.
 */
package com.selvalia.timesquare.screens.festival.delegates.delegates.detail

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.WindowInsets
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.selvalia.timesquare.R
import com.selvalia.timesquare.customviews.AspectRatioImageView
import com.selvalia.timesquare.customviews.BorderDrawable
import com.selvalia.timesquare.customviews.ButtonView
import com.selvalia.timesquare.customviews.InfoBanner
import com.selvalia.timesquare.customviews.ProgressWheel
import com.selvalia.timesquare.customviews.TSImageButton
import com.selvalia.timesquare.extensions.festivalBackgroundImageView
import com.selvalia.timesquare.extensions.lparamsMargin
import com.selvalia.timesquare.extensions.progressWheel
import com.selvalia.timesquare.screens.base.BaseScreenView
import com.selvalia.timesquare.screens.festival.general.FestivalBackgroundImageView

import nl.selvalia.selvalia_extensions.attrDimen
import nl.selvalia.selvalia_extensions.drawable
import nl.selvalia.selvalia_extensions.setDrawableLeft
import nl.selvalia.selvalia_extensions.string

import org.jetbrains.anko.UI
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.appcompat.v7.toolbar
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dimen
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.horizontalScrollView
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.linkTextColor
import org.jetbrains.anko.margin
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.scrollView
import org.jetbrains.anko.support.v4.swipeRefreshLayout
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

abstract class FestivalDelegatesBaseDetailScreenView(context: Context) : BaseScreenView(context) {

    var categoryLabels: List<TextView> = emptyList()

    /**
     * Read once, when the favorite button is built during construction, to set its initial
     * visibility. Changing it later does not hide or show the button.
     */
    open val showFavoriteButton: Boolean = true

    /**
     * Moves the toolbar down by the system top inset, using 0 when insets are null. It then sets
     * the gradient height to 60dp plus that inset. At density 2 with a 48px inset, the gradient
     * becomes 120 + 48 = 168px. The layout params are changed in place, so each view needs its own
     * requestLayout for the new sizes to take effect. If toolbar is null, only the gradient is
     * adjusted.
     */
    override fun updateStatusBarView(windowInsets: WindowInsets?) {
        super.updateStatusBarView(windowInsets)
        toolbar?.lparamsMargin?.topMargin = windowInsets?.systemWindowInsetTop ?: 0
        toolbar?.requestLayout()
        gradientView.lparamsMargin.height = context.dip(60) + (windowInsets?.systemWindowInsetTop ?: 0)
        gradientView.requestLayout()
    }

    lateinit var swipeRefreshLayout: SwipeRefreshLayout
    lateinit var relativeLayoutContainer: RelativeLayout

    lateinit var backgroundImageView: FestivalBackgroundImageView
    lateinit var scrollView: ScrollView
    lateinit var scrollContentView: LinearLayout
    lateinit var headerImageView: ImageView
    lateinit var infoBanner: InfoBanner
    lateinit var favoriteButton: TSImageButton
    lateinit var progressWheel: ProgressWheel
    lateinit var titleTextView: TextView
    lateinit var textTextView: TextView
    lateinit var linksLinearLayout: LinearLayout
    lateinit var linksScrollView: HorizontalScrollView
    lateinit var categoriesLinearLayout: LinearLayout
    lateinit var categoriesScrollView: HorizontalScrollView
    lateinit var contactButton: ButtonView
    lateinit var gradientView: View

    /**
     * Adds the pull-to-refresh area to the receiving vertical layout. As a side effect, it assigns
     * scrollView, scrollContentView and every content view field. It returns the
     * SwipeRefreshLayout so the caller can give it weighted layout params.
     */
    private fun _LinearLayout.createScrollView(): SwipeRefreshLayout {
        return swipeRefreshLayout {
            // The refresh spinner scales in and moves between 64dp and 128dp from the top of the
            // layout.
            setProgressViewOffset(true, dip(64), dip(128))

            scrollView = scrollView {
                scrollContentView = verticalLayout {

                    // Starts with a placeholder drawable, cropped to fill, until a subclass sets a
                    // real image. The layout params give a height of 0, so the view's aspect-ratio
                    // settings are what give it a visible height.
                    headerImageView = ankoView({ AspectRatioImageView(it) }, theme = 0) {
                        imageResource = R.drawable.placeholder_image
                        scaleType = ImageView.ScaleType.CENTER_CROP
                        aspectRatio = 0.65f
                        isAspectRatioEnabled = true
                        dominantMeasurement = 0
                    }.lparams {
                        width = matchParent
                        height = context.dip(0)
                    }

                    linearLayout {
                        // Both lines start with their icons and empty text. Width 0 with weight 1
                        // lets the banner take all the row width left after the fixed-width
                        // favorite button. If the button is GONE, the banner takes the full width.
                        infoBanner = InfoBanner(context).also { infoBanner ->
                            infoBanner.topTextView.setDrawableLeft(context.drawable(R.drawable.ic_person_small))
                            infoBanner.bottomTextView.setDrawableLeft(context.drawable(R.drawable.ic_briefcase_small))
                            infoBanner.topTextView.text = ""
                            infoBanner.bottomTextView.text = ""
                            addView(infoBanner)
                        }.lparams {
                            width = context.dip(0)
                            height = matchParent
                            weight = 1f
                        }

                        // A checkable button that uses the unfilled icon normally and the filled
                        // icon when checked. Its width comes from a dimension resource, and it
                        // fills the info bar's height.
                        favoriteButton = ankoView({
                            TSImageButton(
                                    it,
                                    text = context.getString(R.string.favorite),
                                    normalDrawable = context.getDrawable(R.drawable.ic_favorite_unfilled)!!
                            )
                        }, theme = 0) {
                            backgroundColorResource = R.color.festival_home_settings_background
                            checkedDrawable = context.getDrawable(R.drawable.ic_favorite_filled)
                            checkable = true
                            visibility = if(showFavoriteButton) View.VISIBLE else View.GONE
                        }.lparams {
                            width = context.dimen(R.dimen.info_bar_button_size)
                            height = matchParent
                        }

                    }.lparams {
                        width = matchParent
                        height = context.dimen(R.dimen.info_bar_height)
                    }

                    titleTextView = textView {
                        textColor = Color.WHITE
                        textSize = 24f
                        setTypeface(typeface, Typeface.BOLD)

                    }.lparamsMargin(matchParent, wrapContent) {
                        horizontalMargin = dip(16)
                        topMargin = dip(16)
                    }

                    // LinkMovementMethod makes link spans in the assigned text respond to taps,
                    // and linkTextColor colours them yellow. setLineSpacing adds 20px of extra
                    // space between lines on top of the normal height.
                    textTextView = textView {
                        linkTextColor = context.getColor(R.color.festivalYellow)
                        setLineSpacing(20f, 1f)
                        textSize = 16f
                        textColor = Color.WHITE
                        movementMethod = LinkMovementMethod.getInstance()

                    }.lparamsMargin(matchParent, wrapContent) {
                        horizontalMargin = dip(16)
                        topMargin = dip(16)
                    }

                    // Hidden with GONE, so neither the row nor its 30dp top margin takes any space
                    // until it is made visible. Links go in linksLinearLayout, which scrolls
                    // sideways without a scrollbar.
                    linksScrollView = horizontalScrollView {
                        isHorizontalScrollBarEnabled = false
                        visibility = View.GONE

                        linksLinearLayout = linearLayout {
                            horizontalPadding = context.dip(8)
                        }.lparams {
                            width = matchParent
                            height = wrapContent
                        }
                    }.lparamsMargin(matchParent, wrapContent) {
                        topMargin = dip(30)
                    }

                    // Same hidden-until-shown layout as the links row, but with 11dp of side
                    // padding. Category views are added to categoriesLinearLayout.
                    categoriesScrollView = horizontalScrollView {
                        isHorizontalScrollBarEnabled = false
                        visibility = View.GONE

                        categoriesLinearLayout = linearLayout {
                            horizontalPadding = context.dip(11)
                        }.lparams {
                            width = matchParent
                            height = wrapContent
                        }
                    }.lparamsMargin(matchParent, wrapContent) {
                        topMargin = dip(30)
                    }

                    // Empty 24dp spacer, so the last visible row does not end flush with the
                    // bottom of the scroll content.
                    view().lparams {
                        height = context.dip(24)
                    }

                }.lparams {
                    width = matchParent
                    height = matchParent
                }

            }.lparams {
                width = matchParent
                height = matchParent
            }

        }.lparams {
            width = matchParent
            height = matchParent
        }
    }

    /**
     * Child order in the frame sets the drawing order: background image first, then the overlay
     * container, then the progress wheel above everything.
     */
    init {
        val ui = context.UI {
            frameLayout {
                backgroundImageView = festivalBackgroundImageView().lparams {
                    width = matchParent
                    height = matchParent
                }

                relativeLayoutContainer = relativeLayout {
                    // The translucent overlay colour sits between the background image and the
                    // text, so the white text lies over a darkened image.
                    backgroundColorResource = R.color.black_transparent_light

                    verticalLayout {
                        // Height 0 with weight 1 makes the refresh area fill the column except for
                        // the space used by the contact button and its margins.
                        swipeRefreshLayout = createScrollView().lparams {
                            width = matchParent
                            height = 0
                            weight = 1f
                        }

                        // Hidden by default. When shown, it sits below the scrolling area with a
                        // 20dp margin on every side, so it stays in place while the content
                        // scrolls.
                        contactButton = ankoView({ ButtonView(it) }, theme = 0) {
                            text = context.string(R.string.delegates_detail_contact_button)
                            visibility = View.GONE
                        }.lparams {
                            width = matchParent
                            height = wrapContent
                            margin = dip(20)
                        }
                    }.lparamsMargin(matchParent, matchParent)

                    // Runs top to bottom from half-transparent black (alpha 127) to fully
                    // transparent, darkening the area behind the status bar and toolbar. It is
                    // added after the column in the RelativeLayout, so it draws over the scrolling
                    // content. Its real height is set in updateStatusBarView.
                    gradientView = view {
                        background = GradientDrawable(
                                GradientDrawable.Orientation.TOP_BOTTOM,
                                intArrayOf(
                                        Color.argb(127, 0, 0, 0),
                                        Color.argb(0, 0, 0, 0)
                                )
                        )
                    }.lparams {
                        width = matchParent
                        height = wrapContent
                    }

                    // Added last in the container, so it draws above both the content and the
                    // gradient. Its height is the theme's action bar size, and its top margin is
                    // later set from the status bar inset.
                    toolbar {
                        id = R.id.toolbar
                        backgroundResource = R.color.navigation_bar
                        setTitleTextColor(context.getColor(R.color.text))
                        setTitleTextAppearance(context, R.style.TextAppearance_AppTheme_Toolbar_Title)

                        // This BorderDrawable replaces the colour background set just above, with
                        // its border alpha set to 76 out of 255.
                        background = BorderDrawable().apply {
                            borderAlpha = 76
                        }
                    }.lparamsMargin(matchParent, context.attrDimen(R.attr.actionBarSize)).lparams {
                        width = matchParent
                        height = context.attrDimen(R.attr.actionBarSize)
                    }
                }.lparamsMargin(matchParent, matchParent)

                // Starts hidden, with a white bar. As the frame's last child, it covers the whole
                // screen when made visible.
                progressWheel = progressWheel {
                    visibility = View.GONE
                    barColor = Color.WHITE
                }

            }.lparamsMargin(matchParent, matchParent)
        }

        // Hands the built root view to the base class. The status bar is then made translucent
        // with colour 0, which is fully transparent, so the layout draws behind it. This is why
        // the insets are applied in updateStatusBarView.
        setupView(ui.view)
        setStatusbarTranslucent(true)
        setStatusbarColor(0)
    }
}
