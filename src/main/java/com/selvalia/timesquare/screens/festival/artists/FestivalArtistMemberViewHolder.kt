/*
 * Builds and binds one artist member row in the list. The nested view class lays out a square
 * image next to a title entirely in code. onBind loads the member image with Picasso and applies
 * the caller's font and colour to the title. A blank imageUrl is passed as null because Picasso
 * rejects an empty path.
 */
package com.selvalia.timesquare.screens.festival.artists

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.selvalia.timesquare.R
import com.selvalia.timesquare.extensions.fallback
import com.selvalia.timesquare.extensions.fitCenterCrop
import com.selvalia.timesquare.models.realm.festival.FestivalArtistMember
import nl.selvalia.selvalia_extensions.drawable
import nl.selvalia.selvalia_extensions.font
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.rightPadding
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView

/**
 * FestivalArtistMemberViewHolder
 * - ViewHolder for Festival Artist Member
 */
class FestivalArtistMemberViewHolder(
    context: Context
) : RecyclerView.ViewHolder(FestivalArtistMemberViewHolderView(context)) {

    /**
     * This cast works because the constructor always passes a FestivalArtistMemberViewHolderView
     * as itemView.
     */
    private val view: FestivalArtistMemberViewHolderView = itemView as FestivalArtistMemberViewHolderView

    /**
     * Bind - Set correct data in views
     */
    fun onBind(item: FestivalArtistMember, titleColor: Int, titleFont: Typeface) {
        // Load icon
        Picasso.get()
            .load(item.imageUrl.ifBlank { null })
            .fitCenterCrop()
            .fallback(R.drawable.placeholder_image)
            .into(view.iconImageView)

        // Set name
        view.titleTextView.text = item.title
        // Font and colour are set on every bind because recycled rows keep the style from their
        // previous bind.
        view.titleTextView.typeface = titleFont
        view.titleTextView.textColor = titleColor
    }

    /**
     * RecyclerView - ViewHolder view (anko)
     * - Add programmatically in code
     */
    class FestivalArtistMemberViewHolderView(
        context: Context
    ) : _LinearLayout(context) {

        /**
         * 70dp converted to pixels is both the row height and the image's width and height, which
         * makes the image square. It is declared above init so that it already has a value when
         * init runs.
         */
        val ITEM_HEIGHT = dip(70)

        val iconImageView: ImageView
        val titleTextView: TextView

        init {
            background = context.drawable(R.drawable.artist_list_selector)

            // There is only right padding, so the image sits flush on the left and the title gets
            // its own left padding.
            rightPadding = dip(16)

            // Sets this row's own layout params: full width and ITEM_HEIGHT tall.
            lparams(width = matchParent, height = ITEM_HEIGHT)

            // Icon
            iconImageView = imageView {
                scaleType = ImageView.ScaleType.CENTER_CROP
                // The placeholder shows until Picasso replaces it.
                imageResource = R.drawable.placeholder_image
            }.lparams(width = ITEM_HEIGHT, height = ITEM_HEIGHT)

            // Name text
            titleTextView = textView {
                id = R.id.text
                textColor = Color.WHITE
                // The title wraps to at most two lines, ends in an ellipsis and is centred
                // vertically in the row.
                maxLines = 2
                gravity = Gravity.CENTER_VERTICAL
                ellipsize = TextUtils.TruncateAt.END
                // These are defaults that onBind overrides with the adapter's font and colour.
                typeface = context.font(R.font.outfit_semibold)
                textSize = 18f
                leftPadding = dip(16)
            }.lparams(width = matchParent, height = matchParent)
        }
    }
}
