/*
 * Builds a vote-result row in code with Anko and fills it from a FestivalVoteResult. The inner
 * view class lays out the row. A 70dp square image sits at the left, with a tinted overlay and the
 * rank number on top. The percentage is pinned to the right edge and the title fills the space
 * between. The holder keeps a typed reference to that view, so onBind can set the image, rank,
 * title and percentage directly.
 */
package com.selvalia.timesquare.screens.festival.vote

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.selvalia.timesquare.R
import com.selvalia.timesquare.extensions.fallback
import com.selvalia.timesquare.extensions.fitCenterCrop
import com.selvalia.timesquare.models.festival.FestivalVoteResult
import com.selvalia.timesquare.models.realm.festival.FestivalArtist
import nl.selvalia.selvalia_extensions.font
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.alignParentLeft
import org.jetbrains.anko.alignParentRight
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageView
import org.jetbrains.anko.leftOf
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.rightOf
import org.jetbrains.anko.rightPadding
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

class FestivalVoteResultViewHolder(context: Context): RecyclerView.ViewHolder(FestivalVoteResultViewHolderView(context)) {

    class FestivalVoteResultViewHolderView(context: Context): _LinearLayout(context) {

        /**
         * Each field is assigned in init as its child is built, and reading one before that
         * throws.
         */
        lateinit var artistImageView: ImageView
        lateinit var titleTextView: TextView
        lateinit var percentageTextView: TextView
        lateinit var numberTextView: TextView

        init {
            // Row height matches the 70dp image so the square fills it. Only the right side is
            // padded, so the image sits flush with the left edge.
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dip(70))
            rightPadding = dip(17)
            relativeLayout {
                frameLayout {
                    id = R.id.image
                    artistImageView = imageView {
                        backgroundColor = Color.BLACK
                        scaleType = ImageView.ScaleType.CENTER_CROP
                    }.lparams(width = matchParent, height = matchParent)
                    // Stacked between the image and the number by frame order, tinting the image
                    // with black_transparent_light.
                    view {
                        backgroundColorResource = R.color.black_transparent_light
                    }.lparams(matchParent, matchParent)
                    numberTextView = textView {
                        // Initial text only; onBind overwrites it with the result's sortOrder.
                        text = "1"
                        gravity = Gravity.CENTER
                        textColor = Color.WHITE
                        textSize = 37.0f
                    }.lparams(matchParent, matchParent)
                }.lparams {
                    width = dip(70)
                    height = dip(70)
                    alignParentLeft()
                }
                // Built before the title because the title's leftOf rule takes this view, which
                // must already be assigned and carry its id.
                percentageTextView = textView {
                    id = R.id.text
                    typeface = context.font(R.font.outfit_semibold)
                    gravity = Gravity.CENTER_VERTICAL
                    textColor = Color.WHITE
                    textSize = 12.0f
                    horizontalPadding = dip(8)
                    maxLines = 2
                    text = context.getString(R.string.votenow_select)
                }.lparams(wrapContent, matchParent) {
                    alignParentRight()
                }
                titleTextView = textView {
                    id = R.id.title
                    typeface = context.font(R.font.outfit_semibold)
                    gravity = Gravity.CENTER_VERTICAL
                    textColor = Color.WHITE
                    textSize = 18.0f
                    leftPadding = dip(16)
                    maxLines = 2
                    text = context.getString(R.string.votenow_select)
                }.lparams(width = matchParent, height = matchParent) {
                    rightOf(R.id.image)
                    // Resolved through the percentage view's id, so the title gets whatever width
                    // the wrap-content percentage leaves.
                    leftOf(percentageTextView)
                }
            }
        }

        /**
         * Loads an artist's icon and title into the row, leaving the number and percentage as they
         * are.
         */
        fun setArtist(artist: FestivalArtist) {
            // A blank URL becomes null, so Picasso gets no path instead of an empty string, with
            // placeholder_image passed to the fallback extension.
            Picasso.get().load(artist.iconUrl.takeUnless { it.isBlank() })
                    .fitCenterCrop()
                    .fallback(R.drawable.placeholder_image)
                    .into(artistImageView)
            titleTextView.text = artist.title
        }
    }

    private val view: FestivalVoteResultViewHolderView

    init {
        // The cast succeeds because the constructor passes a FestivalVoteResultViewHolderView as
        // itemView.
        view = itemView as FestivalVoteResultViewHolderView
    }

    /**
     * Sets every shown field on each bind, so a recycled row keeps nothing from its previous
     * result.
     */
    fun onBind(item: FestivalVoteResult) {
        Picasso.get().load(item.imageUrl.takeUnless { it.isBlank() })
                .fitCenterCrop()
                .fallback(R.drawable.placeholder_image)
                .into(view.artistImageView)
        // The rank is shown over the image; a sortOrder of 3 displays as "3".
        view.numberTextView.text = item.sortOrder.toString()
        view.titleTextView.text = item.title
        view.percentageTextView.text = item.percentage
    }
}
