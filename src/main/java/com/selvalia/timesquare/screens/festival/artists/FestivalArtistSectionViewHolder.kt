/*
 * Section header row for the artist list, built around a ListSectionHeaderView created from the
 * given context.
 */
package com.selvalia.timesquare.screens.festival.artists

import android.content.Context
import android.graphics.Typeface
import androidx.recyclerview.widget.RecyclerView
import com.selvalia.timesquare.customviews.ListSectionHeaderView
import org.jetbrains.anko.textColor

class FestivalArtistSectionViewHolder(
    context: Context
) : RecyclerView.ViewHolder(ListSectionHeaderView(context)) {
    private val view = itemView as ListSectionHeaderView

    /**
     * Applies the title text, font and color; titleTextView is nullable, so each assignment is
     * skipped when it is null.
     */
    fun onBind(
        title: String,
        titleColor: Int,
        titleFont: Typeface
    ) {
        view.titleTextView?.setText(title)
        view.titleTextView?.typeface = titleFont
        view.titleTextView?.textColor = titleColor
    }
}
