/*
 * Binds one Instagram-style media item to a recycled tile view. It fills the likes label, caption,
 * date and background image from the content model, then applies the caller's colors and fonts.
 * Because RecyclerView reuses the same view for different items, every bind overwrites all of
 * these values rather than relying on what the view held before.
 */
package com.selvalia.timesquare.screens.festival.home.viewholders

import android.content.Context
import android.graphics.Typeface
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.selvalia.timesquare.R
import com.selvalia.timesquare.extensions.fallback
import com.selvalia.timesquare.extensions.fitCenterCrop
import com.selvalia.timesquare.models.festival.FestivalMediaInstagramContent
import org.jetbrains.anko.textColor

class FestivalMediaInstagramContentViewHolder(context: Context) : RecyclerView.ViewHolder(FestivalMediaInstagramContentViewHolderView(context)) {

    /**
     * The cast holds because the constructor always passes a
     * FestivalMediaInstagramContentViewHolderView as itemView.
     */
    private val view = itemView as FestivalMediaInstagramContentViewHolderView


    fun onBind(
        title: String,
        content: FestivalMediaInstagramContent,
        titleColor: Int,
        titleFont: Typeface,
        dateColor: Int,
        dateFont: Typeface,
        likeColor: Int,
        likeFont: Typeface
    ) {
        // likeCount is handed to the string resource as its format argument, so the label's
        // wording comes from R.string.festival_media_instagram_likes.
        view.likeTextView.text = view.context.getString(R.string.festival_media_instagram_likes, content.likeCount)
        view.titleTextView.text = content.text
        view.displayDateTextView.text = content.displayDate
        // Picasso rejects an empty path string, so a blank URL is passed as null instead of being
        // loaded.
        Picasso.get().load(content.imageUrl.ifBlank { null })
            .fitCenterCrop()
            .fallback(R.drawable.placeholder_image)
            .into(view.backgroundImageView)

        // The titleFont and titleColor go to titleTextView, which shows content.text rather than
        // the title parameter.
        view.titleTextView.textColor = titleColor
        view.titleTextView.typeface = titleFont
        view.displayDateTextView.textColor = dateColor
        view.displayDateTextView.typeface = dateFont
        view.likeTextView.textColor = likeColor
        view.likeTextView.typeface = likeFont
    }
}
