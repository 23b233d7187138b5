/*
 * Builds the Instagram tile layout in code with Anko instead of XML. A frame holds a background
 * image sized through AspectRatioImageView, with a text panel drawn over its bottom edge. The
 * panel has a row with a white Instagram icon, the likes label, a flexible spacer and the date,
 * and below that row sits the title. The four lateinit fields are assigned while init runs, so
 * FestivalMediaInstagramContentViewHolder can use them as soon as the view is constructed. The
 * colors and sample texts set here are defaults that onBind overwrites.
 */
package com.selvalia.timesquare.screens.festival.home.viewholders

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import com.selvalia.timesquare.R
import com.selvalia.timesquare.customviews.AspectRatioFrameLayout
import com.selvalia.timesquare.customviews.AspectRatioImageView
import com.selvalia.timesquare.extensions.lparamsFrameLayout
import com.selvalia.timesquare.extensions.lparamsMargin
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.padding
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

class FestivalMediaInstagramContentViewHolderView(context: Context) : _LinearLayout(context) {

    /**
     * Assigned inside init, so it is always set once the constructor returns.
     */
    lateinit var backgroundImageView: AspectRatioImageView

    lateinit var titleTextView: TextView
    lateinit var displayDateTextView: TextView
    lateinit var likeTextView: TextView

    init {
        lparamsMargin(matchParent)

        // A theme of 0 leaves the context unwrapped. Children added later are drawn on top of
        // earlier ones inside this frame.
        ankoView({ AspectRatioFrameLayout(it) }, theme = 0) {

            // The layout params give this image zero height, so any height it shows comes from
            // AspectRatioImageView's own measuring, configured here with ratio 1.
            backgroundImageView = ankoView({ AspectRatioImageView(it) }, theme = 0) {
                // This image stays visible until Picasso delivers the loaded one.
                imageResource = R.drawable.placeholder_image
                scaleType = ImageView.ScaleType.CENTER_CROP
                setAspectRatio(1f)
                setAspectRatioEnabled(true)
                setDominantMeasurement(0)
            }.lparamsFrameLayout(matchParent, dip(0))

            // This panel is added after the image, so it draws over the image, and Gravity.BOTTOM
            // pins it to the frame's lower edge.
            verticalLayout {
                backgroundColorResource = R.color.mediaitem_text_background
                padding = dip(16)

                // Only the spacer has weight 1, so it takes all leftover width. In a 300 px row
                // with the icon at 24+2 px, likes at 60 px and the date at 80 px, the spacer gets
                // 134 px.
                linearLayout {
                    gravity = Gravity.CENTER_VERTICAL

                    imageView {
                        setColorFilter(Color.WHITE)
                        scaleType = ImageView.ScaleType.CENTER_INSIDE
                        setImageResource(R.drawable.ic_social_instagram)
                    }.lparams(dip(24), dip(24), 0f) {
                        rightMargin = dip(2)
                    }

                    // Its text and color are defaults that onBind replaces.
                    likeTextView = textView {
                        textColorResource = R.color.festivalYellow
                        gravity = Gravity.LEFT
                        maxLines = 2
                        ellipsize = TextUtils.TruncateAt.END
                        textSize = 14f
                        text = "Small Info 1"
                    }.lparams(wrapContent, wrapContent, 0f)

                    // Spacer that pushes the date to the right edge
                    view {
                    }.lparams(0, 1, 1f)

                    // With the spacer before it, the date sits against the right edge of the row.
                    displayDateTextView = textView() {
                        textColorResource = R.color.festivalYellow
                        gravity = Gravity.RIGHT
                        maxLines = 2
                        ellipsize = TextUtils.TruncateAt.END
                        textSize = 14f
                        text = "Small Info 2"
                    }.lparams(wrapContent, wrapContent, 0f)

                }

                // The title spans the panel's full width and is cut with an ellipsis after three
                // lines.
                titleTextView = textView {
                    textColor = Color.WHITE
                    maxLines = 3
                    ellipsize = TextUtils.TruncateAt.END
                    textSize = 17f
                    text = "FestivalMedia title"
                }.lparams(width = matchParent)

            }.lparamsFrameLayout(matchParent, wrapContent, Gravity.BOTTOM)

        }.lparamsMargin(matchParent)


    }

}
