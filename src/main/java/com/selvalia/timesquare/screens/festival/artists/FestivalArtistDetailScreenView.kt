/*
 * Builds the festival artist detail screen in code with Anko, as a full-screen background image
 * under a tinted RelativeLayout. That layout holds a scroll view of header media, gig rows, title,
 * body text, links, categories and members, with a bottom link button, progress wheel, top
 * gradient and toolbar drawn over it. Every view reference is a public lateinit property assigned
 * while the hierarchy is built in init, so other code can fill and show them after construction.
 * Many sections start GONE and must be made visible by whoever sets their content. After building,
 * the root is handed to setupView, and updateStatusBarView later pushes the toolbar and gradient
 * down by the top window inset.
 */
package com.selvalia.timesquare.screens.festival.artists

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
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
import com.selvalia.timesquare.screens.festival.general.FestivalPartnersLayout

import nl.selvalia.selvalia_extensions.attrDimen
import nl.selvalia.selvalia_extensions.drawable
import nl.selvalia.selvalia_extensions.font

import org.jetbrains.anko.UI
import org.jetbrains.anko.above
import org.jetbrains.anko.alignParentBottom
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.horizontalScrollView
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.linkTextColor
import org.jetbrains.anko.margin
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.scrollView
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko.appcompat.v7.toolbar
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.recyclerview.v7.recyclerView

/**
 * Owns no data or listeners; it only constructs views and adjusts two of them when window insets
 * change.
 */
class FestivalArtistDetailScreenView(context: Context) : BaseScreenView(context) {

    /**
     * Each lateinit property here is assigned exactly once inside init, so it is safe to read only
     * after the constructor returns.
     */
    lateinit var backgroundImageView: FestivalBackgroundImageView
    lateinit var progressWheel: ProgressWheel
    lateinit var linkButtonTextView: TextView
    lateinit var gradientView: View

    lateinit var headerImageView: ImageView
    lateinit var imageAndVideoFrameLayout: AspectRatioFrameLayout
    lateinit var playImageView: ImageView
    lateinit var partnersLayout: FestivalPartnersLayout
    /**
     * A gig row view created directly rather than through an adapter, placed between the header
     * and the gig list.
     */
    lateinit var gigView: FestivalGigViewHolder.FestivalGigViewHolderView
    lateinit var gigRecyclerView: RecyclerView
    lateinit var titleTextView: TextView
    lateinit var textTextView: TextView
    lateinit var linksScrollView: HorizontalScrollView
    lateinit var linksLinearLayout: LinearLayout
    lateinit var categoriesContainer: ViewGroup
    lateinit var categoriesTextView: TextView
    lateinit var artistMembersRecyclerView: RecyclerView


    init {
        // UI returns an AnkoContext whose view is the outer frameLayout; the apply block below
        // uses it as the screen's root.
        context.UI {
            frameLayout {
                // Added first, so in the FrameLayout's drawing order it sits beneath the tinted
                // content layer.
                backgroundImageView = festivalBackgroundImageView()
                        .lparams(width = matchParent, height = matchParent)

                // Later children draw on top, so the progress wheel, gradient, toolbar and link
                // button overlay the scrolling content.
                relativeLayout {
                    backgroundColorResource = R.color.black_transparent_light

                    scrollView {
                        verticalLayout {
                            // The height is given as 0dp in the layout params below, so the
                            // aspect-ratio settings are what give this header its height.
                            imageAndVideoFrameLayout = ankoView({ AspectRatioFrameLayout(it) }, theme = 0) {
                                aspectRatio = 0.65f
                                aspectRatioEnabled = true
                                dominantMeasurement = 0

                                // Uses the same ratio settings as its parent frame, so image and
                                // frame get matching sizes; CENTER_CROP fills that box and crops
                                // the overflow.
                                headerImageView = ankoView({ AspectRatioImageView(it) }, theme = 0) {
                                    imageResource = R.drawable.placeholder_image
                                    scaleType = ImageView.ScaleType.CENTER_CROP
                                    aspectRatio = 0.65f
                                    aspectRatioEnabled = true
                                    dominantMeasurement = 0
                                }.lparamsFrameLayout(matchParent, dip(0))

                                // Hidden until there is a video to play; a fixed 65dp button
                                // centred over the header image.
                                playImageView = imageView {
                                    imageResource = R.drawable.play_round_btn
                                    visibility = View.GONE
                                }.lparamsFrameLayout(dip(65), dip(65)) {
                                    gravity = Gravity.CENTER
                                }

                                // Bottom gravity overlays the partner logos on the lower edge of
                                // the header image rather than below it.
                                partnersLayout = ankoView({ FestivalPartnersLayout(it, true, 3) }, theme = 0) {
                                    horizontalPadding = dip(20)
                                    verticalPadding = dip(10)
                                }.lparamsFrameLayout(matchParent, wrapContent) {
                                    gravity = Gravity.BOTTOM
                                }
                            }.lparamsLinearLayout(matchParent, dip(0))

                            // Added without layout params, so it gets the vertical LinearLayout's
                            // defaults of match_parent width and wrap_content height.
                            gigView = ankoView({ FestivalGigViewHolder.FestivalGigViewHolderView(it) }, theme = 0) {}

                            // With clipChildren off on both wrapper and list, child views can draw
                            // outside their parent's bounds instead of being cut off.
                            ankoView({ AnimateChildHeightFrameLayout(it) }, theme = 0) {
                                clipChildren = false
                                // The call with a lambda resolves to the private ViewGroup
                                // extension defined below, not to the property of the same name
                                // that receives its result.
                                gigRecyclerView = gigRecyclerView {
                                    clipChildren = false
                                }
                            }

                            titleTextView = textView {
                                textColor = Color.WHITE
                                // A plain float textSize is in sp, so titles scale with the user's
                                // font size setting.
                                textSize = 24.toFloat()
                                setTypeface(typeface, Typeface.BOLD)
                            }.lparamsMargin(matchParent, wrapContent) {
                                horizontalMargin = dip(16)
                                topMargin = dip(16)
                            }

                            textTextView = textView {
                                // Links in the body text use the festival yellow;
                                // LinkMovementMethod below is what makes those link spans respond
                                // to taps.
                                linkTextColor = context.getColor(R.color.festivalYellow)
                                textSize = 16.toFloat()

                                textColor = Color.WHITE

                                movementMethod = LinkMovementMethod.getInstance()
                                // Adds 20px of extra space between lines, with a multiplier of 1
                                // so it adds nothing further.
                                setLineSpacing(20f, 1f)
                            }.lparamsMargin(matchParent, wrapContent) {
                                horizontalMargin = dip(16)
                                topMargin = dip(16)
                            }

                            // Hidden with no scrollbar until link items are added to
                            // linksLinearLayout, which is horizontal by default so items line up
                            // in a row.
                            linksScrollView = horizontalScrollView {
                                isHorizontalScrollBarEnabled = false
                                visibility = View.GONE
                                linksLinearLayout = linearLayout {
                                    horizontalPadding = dip(8)
                                }.lparams(width = matchParent, height = wrapContent)
                            }.lparamsMargin(matchParent, wrapContent) {
                                topMargin = dip(16)
                            }

                            // Starts GONE so neither the divider nor the heading takes space until
                            // categories are shown.
                            categoriesContainer = verticalLayout {
                                visibility = View.GONE
                                horizontalPadding = dip(16)

                                view {
                                    backgroundColor = Color.WHITE
                                    // A white 1dp line at 15% opacity acts as a faint separator
                                    // above the categories text.
                                    alpha = .15f
                                }.lparams(width = matchParent, height = dip(1)) {
                                    topMargin = dip(20)
                                }

                                categoriesTextView = textView {
                                    textColor = Color.WHITE
                                    textSize = 16.toFloat()
                                    setTypeface(typeface, Typeface.BOLD)
                                }.lparams(width = matchParent, height = wrapContent) {
                                    topMargin = dip(20)
                                }


                            }.lparams(width = matchParent, height = wrapContent)

                            ankoView({ AnimateChildHeightFrameLayout(it) }, theme = 0) {
                                clipChildren = false
                                artistMembersRecyclerView = recyclerView {
                                    clipChildren = false
                                    // Unlike the gig list, this divider keeps the builder's
                                    // default colour instead of being made transparent.
                                    layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                                    addItemDecoration(HorizontalDividerItemDecoration.Builder(context)
                                            .size(dip(1))
                                            .build())
                                    // With nested scrolling off, drags and flings go to the
                                    // enclosing ScrollView, so the list scrolls with the page.
                                    isNestedScrollingEnabled = false
                                    visibility = View.GONE
                                }.lparamsMargin(matchParent)
                            }

                            // Empty 24dp spacer so the last section does not sit flush against the
                            // bottom of the scroll area.
                            view().lparams(height = dip(24))
                        }.lparams(width = matchParent, height = matchParent)
                    }.lparams(width = matchParent, height = matchParent) {
                        // Keeps the scrolling content above the link button, which is found
                        // through the id it is given further down.
                        above(R.id.link_button)
                    }

                    // Hidden by default and added without layout params, so it sits in the
                    // RelativeLayout's top-left corner unless styled otherwise.
                    progressWheel = progressWheel {
                        visibility = View.GONE
                    }

                    gradientView = view {
                        // Fades from about 50% black (alpha 127 of 255) at the top to fully
                        // transparent, darkening the area behind the status bar and toolbar.
                        background = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                                intArrayOf(Color.argb(127, 0, 0, 0), Color.argb(0, 0, 0, 0)))
                    }.lparams(width = matchParent, height = wrapContent)

                    toolbar {
                        // The id lets other views and code find this toolbar; updateStatusBarView
                        // below moves it through the inherited toolbar property.
                        id = R.id.toolbar
                        backgroundResource = R.color.navigation_bar
                        setTitleTextColor(this.context.getColor(R.color.text))
                        setTitleTextAppearance(this.context, R.style.TextAppearance_AppTheme_Toolbar_Title)


                        // This assignment replaces the background set from the colour resource
                        // above, so the BorderDrawable is what gets drawn.
                        background = BorderDrawable().apply {
                            setBorderAlpha(76)
                        }
                    }.lparamsMargin(matchParent, this.context.attrDimen(R.attr.actionBarSize))
                            .lparams(width = matchParent, height = context.attrDimen(R.attr.actionBarSize))

                    // Bottom call-to-action bar; hidden until shown elsewhere, with uppercase
                    // black text in the bold Outfit font on a drawable background.
                    linkButtonTextView = textView {
                        id = R.id.link_button
                        text = context.getString(R.string.search_link_festival)
                        gravity = Gravity.CENTER

                        isAllCaps = true
                        textColor = Color.BLACK

                        visibility = View.GONE

                        textSize = 22.toFloat()

                        verticalPadding = dip(10)

                        backgroundDrawable = context.drawable(R.drawable.search_link_button_background)

                        typeface = context.font(R.font.outfit_bold)
                    }.lparams(width = matchParent, height = wrapContent) {
                        alignParentBottom()
                        // The 16dp margin is set on all sides, and the following line reduces only
                        // the top to 8dp, leaving less space toward the scroll view.
                        margin = dip(16)
                        topMargin = dip(8)
                    }
                }.lparamsMargin(matchParent, matchParent)
            }.lparamsMargin(matchParent, matchParent)
        }.apply {
            // Hands the built root to the base class before any status bar changes are applied.
            setupView(view)

            // Transparent status bar over the header image
            setStatusbarTranslucent(true)
            setStatusbarColor(Color.TRANSPARENT)
        }
    }

    // Vertical list of gigs with transparent 1dp dividers, laid out in a non-scrolling RecyclerView
    private fun ViewGroup.gigRecyclerView(init: RecyclerView.() -> Unit = {}): RecyclerView =
            recyclerView {
                // Rows stack vertically top to bottom; the transparent 1dp divider acts only as a
                // gap between gigs.
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                addItemDecoration(HorizontalDividerItemDecoration.Builder(context)
                        .color(Color.TRANSPARENT)
                        .size(dip(1))
                        .build())
                isNestedScrollingEnabled = false
                // Runs after the defaults so a caller's block can override any of them, as the
                // call site does with clipChildren.
                init()
            }.lparamsMargin(matchParent)

    /**
     * Moves the toolbar below the status bar and extends the gradient under the status bar.
     */
    override fun updateStatusBarView(windowInsets: WindowInsets?) {
        // The base handling runs first; this override only adds the toolbar and gradient
        // adjustments.
        super.updateStatusBarView(windowInsets)
        // Without insets the margin falls back to 0, leaving the toolbar at the top of the layout.
        toolbar?.lparamsMargin?.topMargin = windowInsets?.systemWindowInsetTop ?: 0
        toolbar?.requestLayout()

        // Height is 60dp plus the top inset; for example, at density 3 with a 72px inset, 180 + 72
        // = 252px, so the gradient also covers the status bar.
        gradientView.lparamsMargin.height = context.dip(60) + (windowInsets?.systemWindowInsetTop ?: 0)
        gradientView.requestLayout()
    }
}
