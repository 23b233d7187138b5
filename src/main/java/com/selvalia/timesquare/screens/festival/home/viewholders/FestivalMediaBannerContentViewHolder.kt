/*
 * Builds and fills a horizontal banner row: a text column with subtitle, title and button,
 * followed by an image sized from that column's height. onBind applies the content's colors, fonts
 * and texts, using white text and a resource background when the content gives none. It hides the
 * title, button and image when their text is blank, and loads the image with Picasso. A
 * layout-change listener on the column calls updateImageViewSize, which sets the two sizes that
 * ConstrainedSizeImageView reports from onMeasure.
 */
package com.selvalia.timesquare.screens.festival.home.viewholders

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.selvalia.timesquare.R
import com.selvalia.timesquare.customviews.ButtonView
import com.selvalia.timesquare.extensions.fallback
import com.selvalia.timesquare.extensions.fitCenterCrop
import com.selvalia.timesquare.extensions.lparamsMargin
import com.selvalia.timesquare.models.festival.FestivalMediaBannerContent
import nl.selvalia.selvalia_extensions.color
import nl.selvalia.selvalia_extensions.font
import nl.selvalia.selvalia_extensions.requestLayoutIfNeeded
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.padding
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.withAlpha
import org.jetbrains.anko.wrapContent
import kotlin.math.max

class FestivalMediaBannerContentViewHolder(context: Context) : RecyclerView.ViewHolder(ViewHolderView(context)) {
    private val view = itemView as ViewHolderView

    fun onBind(content: FestivalMediaBannerContent, titleFont: Typeface, subtitleFont: Typeface, buttonTextFont: Typeface) {
        // A null backgroundColor falls back to the same resource color that init sets, so a
        // recycled row never keeps the previous content's background.
        view.setBackgroundColor(content.backgroundColor ?: view.context.color(R.color.white_transparent))
        view.titleTextView.setTextColor(content.textColor ?: Color.WHITE)
        view.titleTextView.typeface = titleFont
        view.subtitleTextView.setTextColor(content.textColor ?: Color.WHITE)
        view.subtitleTextView.typeface = subtitleFont
        // The button fill is the text color at alpha 63 of 255, about a quarter opacity, so it
        // reads as a tint of the text.
        view.buttonView.setColor((content.textColor ?: Color.WHITE).withAlpha(63))
        view.buttonView.setTextColor(content.textColor ?: Color.WHITE)
        view.buttonView.setTypeface(buttonTextFont)
        view.titleTextView.text = content.title
        view.subtitleTextView.text = content.subtitle
        view.buttonView.text = content.buttonText
        // Only the title and the button collapse; the subtitle stays visible even when empty.
        // Whitespace-only text counts as blank.
        view.titleTextView.visibility = if (content.title.isNotBlank()) View.VISIBLE else View.GONE
        view.buttonView.visibility = if (content.buttonText.isNotBlank()) View.VISIBLE else View.GONE

        // Visibility is set in both branches because holders are recycled and may still show a
        // previous banner's image.
        if (content.imageUrl.isNotBlank()) {
            view.imageView.visibility = View.VISIBLE
            Picasso.get()
                .load(content.imageUrl.takeIf { it.isNotBlank() })
                .fitCenterCrop()
                .let {
                    it.fallback(R.drawable.placeholder_image)
                }
                .into(view.imageView)
        } else {
            // GONE removes the image from layout, so the weighted text column takes the full
            // width.
            view.imageView.visibility = View.GONE
        }
    }

    class ViewHolderView(context: Context) : _LinearLayout(context) {
        lateinit var containerView: ViewGroup
        lateinit var imageView: ConstrainedSizeImageView
        lateinit var titleTextView: TextView
        lateinit var subtitleTextView: TextView
        lateinit var buttonView: ButtonView

        init {
            orientation = HORIZONTAL
            // This minimum is also the floor that imageViewHeight uses for the image.
            minimumHeight = dip(111)
            backgroundColorResource = R.color.white_transparent
            gravity = Gravity.CENTER_VERTICAL
            lparamsMargin(matchParent)

            containerView = verticalLayout {
                padding = dip(18)
                // This runs whenever the column's bounds change, for example when the title wraps
                // to a second line, so the image height follows the text.
                addOnLayoutChangeListener { view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
                    updateImageViewSize()
                }

                subtitleTextView = textView {
                    textColor = Color.WHITE
                    textSize = 12f
                    maxLines = 1
                    ellipsize = TextUtils.TruncateAt.END
                    text = ""
                }.lparams(matchParent, wrapContent) {
                    bottomMargin = dip(5)
                }

                titleTextView = textView {
                    typeface = context.font(R.font.outfit_bold)
                    textColor = Color.WHITE
                    textSize = 16f
                    maxLines = 2
                    ellipsize = TextUtils.TruncateAt.END
                    text = ""
                }.lparams(matchParent, wrapContent)

                // A theme of 0 makes ankoView apply no theme override to the ButtonView.
                buttonView = ankoView({ ButtonView(it) }, 0) {
                    textSize = 14f
                    typeface = Typeface.DEFAULT
                    horizontalPadding = dip(16)
                    verticalPadding = dip(4)
                }.lparams(wrapContent, wrapContent) {
                    topMargin = dip(15)
                }
            }.lparams(0, wrapContent, 1f)

            imageView = ankoView({ ConstrainedSizeImageView(it) }, 0) {
                imageResource = R.drawable.placeholder_image
                scaleType = ImageView.ScaleType.CENTER_CROP
            }.lparams(0, 0)
            // This runs before any layout, while containerView.height is 0, so the minimum of
            // 111dp is used. At density 1 that gives 111 by 136 px.
            updateImageViewSize()
        }

        /**
         * The max keeps the image at least minimumHeight tall when the column is shorter or not
         * yet measured.
         */
        val imageViewHeight: Int
            get() = max(containerView.height, minimumHeight)

        // The image keeps a 1.23 width/height ratio relative to the text column's height
        fun updateImageViewSize() {
            val imageViewHeight = imageViewHeight
            val oldWidth = imageView.constrainedWidth
            // Example: a column 200 px high gives a width of 246 px. Truncating with toInt drops
            // any fraction.
            imageView.constrainedWidth = (imageViewHeight * 1.23f).toInt()
            imageView.constrainedHeight = imageViewHeight
            // Layout is requested only when the width actually changed, so the listener does not
            // trigger layout passes that change nothing.
            if (oldWidth != imageView.constrainedWidth) {
                // Posting defers the request until the current layout pass ends, because this
                // method is called from inside a layout-change listener.
                imageView.post {
                    imageView.requestLayoutIfNeeded()
                }
            }
        }

        class ConstrainedSizeImageView(context: Context) : AppCompatImageView(context) {
            var constrainedWidth: Int = 0
            var constrainedHeight: Int = 0

            override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
                // Both specs are ignored, so the size comes only from the two fields and is 0 by 0
                // until updateImageViewSize sets them.
                setMeasuredDimension(constrainedWidth, constrainedHeight)
            }
        }
    }
}
