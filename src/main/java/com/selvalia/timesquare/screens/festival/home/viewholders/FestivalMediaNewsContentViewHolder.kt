/*
 * Binds a news item to a recycled view. It sets the title, date and HTML-free body text. A header
 * image area is shown only when the item has a non-blank image URL, and inside it a play icon
 * appears only when a video URL is present. Colors and fonts from the caller are reapplied at the
 * end of every bind so that a reused view does not keep another item's style.
 */
package com.selvalia.timesquare.screens.festival.home.viewholders

import android.content.Context
import android.graphics.Typeface
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.selvalia.timesquare.R
import com.selvalia.timesquare.extensions.fallback
import com.selvalia.timesquare.extensions.fitCenterCrop
import com.selvalia.timesquare.models.festival.FestivalMediaNewsContent
import org.jetbrains.anko.textColor

class FestivalMediaNewsContentViewHolder(context: Context) : RecyclerView.ViewHolder(
    FestivalMediaNewsContentViewHolderView(context)) {

    private val view = itemView as FestivalMediaNewsContentViewHolderView


    fun onBind(
        content: FestivalMediaNewsContent,
        titleColor: Int,
        titleFont: Typeface,
        dateColor: Int,
        dateFont: Typeface,
        textColor: Int,
        textFont: Typeface
    ) {
        view.titleTextView.text = content.title
        view.displayDateTextView.text = content.displayDate
        // The body shows noHtmlText, not a raw HTML field.
        view.textTextView.text = content.noHtmlText

        // Both branches set the header visibility, because a recycled view may still show the
        // header from a previous item.
        if(content.imageUrl.isNotBlank()) {
            view.headerContainer.visibility = View.VISIBLE

                Picasso.get().load(content.imageUrl.ifBlank { null })
                    .fitCenterCrop()
                    .fallback(R.drawable.placeholder_image)
                    .into(view.headerImageView)

            // For example, an item with an image but videoUrl "" gets the play icon hidden, while
            // any non-blank videoUrl shows it.
            view.playImageView.visibility = if(content.videoUrl.isBlank()) View.GONE else View.VISIBLE
        }else {
            // No image load is started for items without an image URL.
            view.headerContainer.visibility = View.GONE
        }

        view.titleTextView.textColor = titleColor
        view.titleTextView.typeface = titleFont
        view.displayDateTextView.textColor = dateColor
        view.displayDateTextView.typeface = dateFont
        view.textTextView.textColor = textColor
        view.textTextView.typeface = textFont
    }
}
