/*
 * Builds, in code, one row of an audio track list and fills it from a track. The row view holds a
 * square cover image, a title and subtitle stacked vertically, and a playing indicator pinned at
 * the right. The holder keeps a typed reference to that view. onBind loads the cover with Picasso,
 * sets the texts, shows the indicator only for the playing track, and applies the caller's colors
 * and fonts on every bind, so a reused row takes the new styling.
 */
package com.selvalia.timesquare.adapters.viewholders

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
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
import com.selvalia.timesquare.models.AudioPlayerTrack

import nl.selvalia.selvalia_extensions.drawable
import nl.selvalia.selvalia_extensions.font

import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.alignParentLeft
import org.jetbrains.anko.alignParentRight
import org.jetbrains.anko.centerVertically
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.leftOf
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.rightPadding
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent

/**
 * ViewHolder for a single AudioPlayerTrack.
 */
class AudioPlayerTrackViewHolder(context: Context)
    : RecyclerView.ViewHolder(AudioPlayerTrackViewHolderView(context)) {
    private val view: AudioPlayerTrackViewHolderView

    init {
        // The cast holds because the constructor always passes an AudioPlayerTrackViewHolderView
        // as itemView.
        view = itemView as AudioPlayerTrackViewHolderView
    }

    /**
     * Bind AudioPlayerTrack to this view-holder.
     */
    fun onBind(item: AudioPlayerTrack, isPlaying: Boolean, artistColor: Int, artistFont: Typeface,
               titleColor: Int, titleFont: Typeface, isPlayingColor: Int) {
        // A blank imageUrl becomes null, so the request has no path to load and falls back to the
        // placeholder image.
        Picasso.get()
            .load(item.imageUrl.takeIf { !it.isBlank() })
            .fitCenterCrop()
            .fallback(R.drawable.placeholder_image)
            .into(view.iconImageView)

        view.titleTextView?.text = item.title
        view.subtitleTextView?.text = item.subtitle
        // Visibility is set in both directions on every bind because holders are reused. GONE also
        // removes the indicator from layout.
        view.isPlayingImageView?.visibility = if (isPlaying) View.VISIBLE else View.GONE

        view.titleTextView?.textColor = titleColor
        view.titleTextView?.typeface = titleFont
        view.subtitleTextView?.textColor = artistColor
        view.subtitleTextView?.typeface = artistFont
        // valueOf gives one tint color for every view state.
        view.isPlayingImageView?.imageTintList = ColorStateList.valueOf(isPlayingColor)
    }

    class AudioPlayerTrackViewHolderView(context: Context) :  _LinearLayout(context) {
        /**
         * The row height is 70dp converted to pixels. It is also used as both sides of the cover
         * image, which keeps the image square.
         */
        val ITEM_HEIGHT = dip(70)
        var iconImageView: ImageView? = null
        var titleTextView: TextView? = null
        var subtitleTextView: TextView? = null
        var isPlayingImageView: ImageView? = null

        init {
            // Each child is stored through also after lparams, so the field points at the same
            // view that was added to this layout.
            imageView {
                scaleType = ImageView.ScaleType.CENTER_CROP
                imageResource = R.drawable.placeholder_image
            }.lparams(ITEM_HEIGHT, ITEM_HEIGHT).also { iconImageView = it }

            relativeLayout {
                verticalLayout {
                    textView {
                        // The ids text and image let the relative-layout rules below refer to
                        // sibling views.
                        id = R.id.text
                        textColor = Color.WHITE
                        maxLines = 2
                        gravity = Gravity.CENTER_VERTICAL
                        ellipsize = TextUtils.TruncateAt.END
                        typeface = context.font(R.font.outfit_semibold)
                        textSize = 18f
                        // Sample text that stays only until onBind sets the real title.
                        text = "Description"
                        leftPadding = dip(16)
                    }.lparams(width = wrapContent, height = matchParent).also { titleTextView = it }

                    textView {
                        id = R.id.text2
                        textColor = Color.WHITE
                        maxLines = 1
                        gravity = Gravity.CENTER_VERTICAL
                        ellipsize = TextUtils.TruncateAt.END
                        textSize = 12f
                        text = ""
                        leftPadding = dip(16)
                    }.lparams(width = wrapContent, height = matchParent).also { subtitleTextView = it }
                }.lparams(width = wrapContent, height = wrapContent) {
                    alignParentLeft()
                    // Keeps the text column between the left edge and the playing indicator, so
                    // long titles are ellipsized before they reach it.
                    leftOf(R.id.image)
                    centerVertically()
                }

                imageView {
                    id = R.id.image
                    scaleType = ImageView.ScaleType.CENTER_CROP
                    setImageResource(R.drawable.ic_isplaying)
                }.lparams(width = wrapContent, height = wrapContent) {
                    alignParentRight()
                    centerVertically()
                }.also { isPlayingImageView = it }

            }.lparams(width = matchParent, height = matchParent)

            background = context.drawable(R.drawable.artist_list_selector)
            rightPadding = dip(16)
            // Fixes the row at full width and ITEM_HEIGHT tall. The horizontal default of
            // LinearLayout places the cover image to the left of the relative layout.
            layoutParams = LinearLayout.LayoutParams(matchParent, ITEM_HEIGHT)
        }
    }
}
