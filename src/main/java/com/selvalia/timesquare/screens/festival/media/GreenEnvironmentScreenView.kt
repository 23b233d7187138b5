/*
 * Builds, in code with Anko, a full-screen view: a cropped background image with a vertical column
 * layered over it. The column holds a toolbar, two banner lines, a centred pair of number-and-unit
 * columns, and a scrolling title with body text. The background and text views are exposed as
 * lateinit fields for other code to fill, since none of the text views gets any text here. The
 * root frame is handed to setupView, and then the status bar is made translucent and transparent.
 * When window insets arrive, updateStatusBarView pushes the toolbar down by the top inset so it
 * clears the status bar.
 */
package com.selvalia.timesquare.screens.festival.media

import android.content.Context
import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.WindowInsets
import android.widget.ImageView
import android.widget.TextView

import com.selvalia.timesquare.R
import com.selvalia.timesquare.extensions.lparamsMargin
import com.selvalia.timesquare.screens.base.BaseScreenView

import nl.selvalia.selvalia_extensions.attrDimen
import nl.selvalia.selvalia_extensions.font
import nl.selvalia.selvalia_extensions.setLineSpacingMult

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.linkTextColor
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.padding
import org.jetbrains.anko.scrollView
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko.appcompat.v7.toolbar
import org.jetbrains.anko.support.v4.space

class GreenEnvironmentScreenView(context: Context) : BaseScreenView(context) {

    /**
     * Every one of these fields is assigned inside init, so all are set once the constructor
     * returns; reading one before that would throw.
     */
    lateinit var backgroundImageView: ImageView
    lateinit var banner2TextView: TextView
    lateinit var number2TextView: TextView
    lateinit var unit2TextView: TextView
    lateinit var banner1TextView: TextView
    lateinit var number1TextView: TextView
    lateinit var unit1TextView: TextView
    lateinit var textTextView: TextView
    lateinit var titleTextView: TextView

    init {
        with(AnkoContext.create(context)) {
            frameLayout {
                backgroundImageView = imageView {
                    // CENTER_CROP scales the image to cover the whole frame while keeping its
                    // aspect ratio, cropping whatever overflows.
                    scaleType = ImageView.ScaleType.CENTER_CROP
                    setImageResource(R.drawable.green_background)
                }.lparams(
                    width = matchParent,
                    height = matchParent
                )
                // Added after the image inside the same frame, so this column is drawn on top of
                // the background.
                verticalLayout {
                    // the base screen picks the toolbar up by its id
                    toolbar {
                        id = R.id.toolbar
                        backgroundResource = R.color.navigation_bar
                        setTitleTextColor(context.getColor(R.color.text))
                        setTitleTextAppearance(context, R.style.TextAppearance_AppTheme_Toolbar_Title)
                        // This later assignment replaces the navigation bar colour set above,
                        // leaving the toolbar see-through over the background image.
                        backgroundResource = R.color.transparent
                    }.lparamsMargin(
                        width = matchParent,
                        height = context.attrDimen(R.attr.actionBarSize)
                    )

                    banner1TextView = textView {
                        gravity = Gravity.CENTER_HORIZONTAL
                        typeface = context.font(R.font.outfit_bold)
                        textSize = 17f
                        textColor = Color.WHITE
                    }.lparams(
                        width = matchParent,
                        height = wrapContent
                    ) {
                        // dip converts density-independent units to pixels, so 30 becomes 60 px on
                        // a screen with density 2.
                        topMargin = dip(30)
                    }

                    // With no orientation set, this layout places its two columns side by side;
                    // its wrapContent width plus horizontal gravity centres the pair as a block.
                    linearLayout {
                        verticalLayout {
                            number1TextView = textView {
                                gravity = Gravity.CENTER_HORIZONTAL
                                typeface = context.font(R.font.outfit_bold)
                                textSize = 30f
                                textColor = Color.WHITE
                            }.lparams(
                                width = matchParent,
                                height = wrapContent
                            )

                            unit1TextView = textView {
                                gravity = Gravity.CENTER_HORIZONTAL
                                textSize = 14f
                                textColor = Color.WHITE
                            }.lparams(
                                width = matchParent,
                                height = wrapContent
                            )  {
                                topMargin = dip(4)
                            }
                        }.lparams(
                            width = wrapContent,
                            height = wrapContent
                        )
                        // An empty 50 dp gap with zero height that separates the first number
                        // column from the second without adding height.
                        space().lparams(
                            width = dip(50),
                            height = 0
                        )

                        // Mirrors the first column exactly, so both numbers and units line up at
                        // the same sizes and spacing.
                        verticalLayout {
                            number2TextView = textView {
                                gravity = Gravity.CENTER_HORIZONTAL
                                typeface = context.font(R.font.outfit_bold)
                                textSize = 30f
                                textColor = Color.WHITE
                            }.lparams(
                                width = matchParent,
                                height = wrapContent
                            )

                            unit2TextView = textView {
                                gravity = Gravity.CENTER_HORIZONTAL
                                textSize = 14f
                                textColor = Color.WHITE
                            }.lparams(
                                width = matchParent,
                                height = wrapContent
                            )  {
                                topMargin = dip(4)
                            }
                        }.lparams(
                            width = wrapContent,
                            height = wrapContent
                        )
                    }.lparams(
                        width = wrapContent,
                        height = wrapContent,
                        gravity = Gravity.CENTER_HORIZONTAL
                    ) {
                        topMargin = dip(15)
                    }

                    banner2TextView = textView {
                        gravity = Gravity.CENTER_HORIZONTAL
                        typeface = context.font(R.font.outfit_bold)
                        textSize = 17f
                        textColor = Color.WHITE
                    }.lparams(
                        width = matchParent,
                        height = wrapContent
                    )  {
                        topMargin = dip(15)
                    }

                    // Only the title and body scroll; the toolbar, banners and numbers above stay
                    // fixed. The scroll view is given matchParent height, and its 60 dp top margin
                    // sets it apart from the second banner.
                    scrollView {
                        verticalLayout {
                            // Padding of 20 dp applies on all four sides, insetting the title and
                            // body from the screen edges and from the scroll bounds.
                            padding = dip(20)
                            titleTextView = textView {
                                typeface = context.font(R.font.outfit_bold)
                                textSize = 20f
                                textColor = Color.WHITE
                            }.lparams(
                                width = matchParent,
                                height = wrapContent
                            )

                            textTextView = textView {
                                textSize = 17f
                                textColor = Color.WHITE
                                // Links inside the body text are drawn in the festival yellow
                                // instead of the default link colour.
                                linkTextColor = context.getColor(R.color.festivalYellow)
                                setLineSpacingMult(1.2f)
                                // LinkMovementMethod makes clickable spans in the text respond to
                                // taps; plain text with no spans is not affected.
                                movementMethod = LinkMovementMethod.getInstance()
                            }.lparams(
                                width = matchParent,
                                height = wrapContent
                            ) {
                                topMargin = dip(10)
                            }
                        }.lparams(
                            width = matchParent,
                            height = wrapContent
                        )
                    }.lparams(
                        width = matchParent,
                        height = matchParent
                    ) {
                        topMargin = dip(60)
                    }
                }.lparams(
                    width = matchParent,
                    height = matchParent
                )
            }.lparamsMargin(
                width = matchParent,
                height = matchParent
            )

            // view is the root frame built above, passed to the base class; the status bar calls
            // below run only after this.
            setupView(view)
        }

        // The status bar is made translucent and then transparent, so the background image can
        // show behind it; this is why the toolbar needs the inset offset below.
        setStatusbarTranslucent(true)
        setStatusbarColor(Color.TRANSPARENT)
    }

    /**
     * Runs the base handling first, then sets the toolbar's top margin to the top system inset so
     * the toolbar starts below the status bar. For an inset of 72 px the margin becomes 72 px, and
     * the whole column below shifts down with it. Null insets give a margin of 0, and a null
     * toolbar or margin params leave everything unchanged.
     */
    override fun updateStatusBarView(windowInsets: WindowInsets?) {
        super.updateStatusBarView(windowInsets)
        toolbar?.lparamsMargin?.topMargin = windowInsets?.systemWindowInsetTop ?: 0
        // Changing the margin in place does not trigger a new layout pass by itself, so the layout
        // is requested explicitly.
        toolbar?.requestLayout()
    }


}
