/*
 * Builds and fills one row of the festival artist vote list. FestivalArtistVoteViewHolder hands
 * RecyclerView a FestivalArtistVoteViewHolderView that is laid out entirely in code with Anko.
 * onBind then pushes one FestivalArtist into that view: the icon through Picasso, the title into
 * the text view, and a star shown or hidden from the list of favourite artist ids. The row is a
 * horizontal strip with a square icon followed by a relative layout that holds the title, the star
 * and a fixed vote caption pinned to the right.
 */
package com.selvalia.timesquare.screens.festival.vote

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso
import com.selvalia.timesquare.R
import com.selvalia.timesquare.extensions.fallback
import com.selvalia.timesquare.extensions.fitCenterCrop
import com.selvalia.timesquare.models.realm.festival.FestivalArtist

import nl.selvalia.selvalia_extensions.drawable
import nl.selvalia.selvalia_extensions.font

import org.jetbrains.anko.centerVertically
import org.jetbrains.anko.alignParentRight
import org.jetbrains.anko.alignParentLeft
import org.jetbrains.anko.leftOf
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageView
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.rightPadding
import org.jetbrains.anko.textView
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.textColor

class FestivalArtistVoteViewHolder(context: Context) : RecyclerView.ViewHolder(FestivalArtistVoteViewHolderView(context)) {
    /**
     * The cast cannot fail, because the constructor always passes a
     * FestivalArtistVoteViewHolderView as itemView.
     */
    private val view = itemView as FestivalArtistVoteViewHolderView

    fun onBind(item: FestivalArtist, faveArtistsIds: List<Long>) {
        val picasso = Picasso.get()
        // Blank URLs, including whitespace-only ones, become null, so Picasso receives no path
        // instead of an empty one; the fallback extension is given the placeholder image for that
        // case.
        val iconUrl = if (item.iconUrl.isBlank()) null else item.iconUrl
        picasso.load(iconUrl)
                .fitCenterCrop()
                .fallback(R.drawable.placeholder_image)
                .into(view.iconImageView)

        view.titleTextView?.setText(item.title)

        // Membership is a linear scan of faveArtistsIds on every bind; GONE, unlike INVISIBLE,
        // makes RelativeLayout skip the star so the title anchors directly left of the vote
        // caption.
        if (faveArtistsIds.contains(item.id)) {
            view.favoriteImageView?.visibility = View.VISIBLE
        } else {
            view.favoriteImageView?.visibility = View.GONE
        }
    }

    class FestivalArtistVoteViewHolderView(context: Context) : _LinearLayout(context) {
        /**
         * Pixel value of 70dp, used for both sides of the square icon and for the row's own
         * height, so the icon always fills the row vertically.
         */
        val ITEM_HEIGHT = context.dip(70)
        var iconImageView: ImageView? = null
        var favoriteImageView: ImageView? = null
        var titleTextView: TextView? = null

        init {
            // Children are appended in order to this horizontal LinearLayout, so the icon sits at
            // the far left and the relative layout takes the rest.
            iconImageView = imageView {
                scaleType = ImageView.ScaleType.CENTER_CROP
                // Visible only until onBind's Picasso request replaces it.
                setImageResource(R.drawable.placeholder_image)
            }.lparams(width = ITEM_HEIGHT, height = ITEM_HEIGHT)

            relativeLayout {
                textView {
                    // The star anchors to this id with leftOf, so the caption must be declared
                    // before the star.
                    id = R.id.vote
                    text = context.getString(R.string.vote_caption)
                    typeface = context.font(R.font.outfit_semibold)
                    horizontalPadding = context.dip(6)
                    verticalPadding = context.dip(5)
                    textSize = 11f
                    gravity = Gravity.CENTER
                    textColorResource = R.color.vote_now_caption_textcolor
                    backgroundDrawable = context.drawable(R.drawable.vote_label_background)
                }.lparams {
                    // Pinned right and centred vertically; the left margin keeps 4dp between the
                    // caption and the star.
                    alignParentRight()
                    centerVertically()
                    leftMargin = context.dip(4)
                }

                favoriteImageView = imageView {
                    id = R.id.image
                    scaleType = ImageView.ScaleType.CENTER_INSIDE
                    setImageResource(R.drawable.ic_favorite_star_small)
                }.lparams(height = matchParent) {
                    // Full row height, placed just left of the vote caption; onBind switches its
                    // visibility for each item.
                    leftOf(R.id.vote)
                }

                titleTextView = textView {
                    id = R.id.text
                    textColor = Color.WHITE
                    maxLines = 2
                    gravity = Gravity.CENTER_VERTICAL
                    ellipsize = TextUtils.TruncateAt.END
                    typeface = context.font(R.font.outfit_semibold)
                    textSize = 18f
                    // Overwritten by onBind for every bound item.
                    text = "Description"
                    leftPadding = context.dip(16)
                }.lparams(height = matchParent) {
                    alignParentLeft()
                    // leftOf needs the star's id, so the star must already exist; the !! holds
                    // because favoriteImageView is assigned just above.
                    leftOf(favoriteImageView!!)
                }
            }.lparams(width = matchParent, height = matchParent)

            background = context.drawable(R.drawable.artist_list_selector)
            rightPadding = context.dip(16)
            // Fixes the row at ITEM_HEIGHT tall and as wide as the list.
            layoutParams = LinearLayout.LayoutParams(matchParent, ITEM_HEIGHT)
        }
    }
}
