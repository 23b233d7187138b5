/*
 * Builds a rounded-corner news card in code with Anko: a translucent white vertical column holding
 * an optional header image area above a padded block of title, date and body text. The header
 * frame stacks a center-cropped image under a 60 dp play icon, and both the frame and the icon
 * start hidden. Construction only builds the views; afterwards callers fill the exposed text and
 * image views and toggle visibility through the public fields.
 */
package com.selvalia.timesquare.screens.festival.home.viewholders

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.selvalia.timesquare.R
import com.selvalia.timesquare.customviews.AspectRatioFrameLayout
import com.selvalia.timesquare.customviews.ClipRoundedRectFrameLayout
import com.selvalia.timesquare.extensions.lparamsFrameLayout
import com.selvalia.timesquare.extensions.lparamsMargin
import nl.selvalia.selvalia_extensions.dipf
import nl.selvalia.selvalia_extensions.font
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent

/**
 * All six public fields are assigned inside init, so every one of them is set once the constructor
 * returns.
 */
class FestivalMediaNewsContentViewHolderView(context: Context): ClipRoundedRectFrameLayout(context) {
    lateinit var playImageView: ImageView
    lateinit var headerImageView: ImageView
    lateinit var headerContainer: ViewGroup
    lateinit var displayDateTextView: TextView
    lateinit var titleTextView: TextView
    lateinit var textTextView: TextView

    init {
        // Clip radius of 5 dp in pixels, e.g. 10 px on a screen with density 2.0.
        cornerRadius = dipf(5f)

        // Gives this card match-parent width with 16 dp left and right margins in whatever parent
        // it is added to.
        this.lparamsMargin(matchParent) {
            horizontalMargin = dip(16)
        }

        verticalLayout {
            backgroundColorResource = R.color.white_transparent

            ankoView({ AspectRatioFrameLayout(it) }, theme = 0) {
                headerImageView =  imageView {
                    imageResource = R.drawable.placeholder_image
                    this.scaleType = ImageView.ScaleType.CENTER_CROP
                }.lparamsFrameLayout(matchParent, matchParent)

                playImageView = imageView {
                    imageResource = R.drawable.play_round_btn
                    // Starts GONE and nothing here shows it, so whoever holds playImageView
                    // decides when the icon appears.
                    this.visibility = View.GONE
                }.lparamsFrameLayout(dip(60), dip(60)) {
                    this.gravity = Gravity.CENTER
                }

                // The layout params below ask for a height of zero, so the aspect-ratio settings
                // here are the only other sizing shown for the header.
                aspectRatioEnabled = true
                aspectRatio = 0.65f
                dominantMeasurement = 0

                // Hiding the whole frame hides the image and play icon together; headerContainer
                // keeps a reference so a caller can show the header as one unit.
                visibility = View.GONE
                headerContainer = this
            }.lparams(matchParent, dip(0))

            verticalLayout {
                val verticalPadding = dip(18)
                // The same 18 dp value pads all four sides, not only top and bottom.
                this.setPadding(verticalPadding, verticalPadding, verticalPadding, verticalPadding)

                titleTextView = textView {
                    typeface = context.font(R.font.outfit_semibold)
                    textColor = Color.WHITE
                    maxLines = 2
                    ellipsize = TextUtils.TruncateAt.END
                    textSize = 16f
                    // Starts empty so a freshly built card shows no leftover text until a caller
                    // binds data.
                    text = ""
                }.lparams(matchParent, wrapContent)


                displayDateTextView = textView {
                    typeface = context.font(R.font.outfit_semibold)
                    textColorResource = R.color.festivalYellow
                    maxLines = 1
                    textSize = 12f
                    ellipsize = TextUtils.TruncateAt.END
                    text = ""
                }.lparamsMargin(matchParent) {
                    topMargin = dip(8)
                }

                // Body text is cut at three lines with an ellipsis, one more than the title
                // allows.
                textTextView = textView {
                    textColor = Color.WHITE
                    maxLines = 3
                    textSize = 16f
                    ellipsize = TextUtils.TruncateAt.END
                    text = ""
                }.lparamsMargin(matchParent) {
                    topMargin = dip(10)
                }

            }.lparams(matchParent, wrapContent)
        }.lparamsMargin(matchParent, wrapContent)
    }
}
