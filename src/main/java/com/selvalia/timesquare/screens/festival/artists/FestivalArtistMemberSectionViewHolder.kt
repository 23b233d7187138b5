/*
 * Section header row for the artist member list: it wraps a ListSectionHeaderView, and onBind
 * applies the title, typeface and colour to its title view, skipping them whenever titleTextView
 * is null.
 */
package com.selvalia.timesquare.screens.festival.artists

import android.content.Context
import android.graphics.Typeface
import androidx.recyclerview.widget.RecyclerView
import com.selvalia.timesquare.customviews.ListSectionHeaderView
import org.jetbrains.anko.textColor

class FestivalArtistMemberSectionViewHolder(
    context: Context
) : RecyclerView.ViewHolder(ListSectionHeaderView(context)) {

    private val view: ListSectionHeaderView = itemView as ListSectionHeaderView

    fun onBind(title: String, titleColor: Int, titleFont: Typeface) {
        view.titleTextView?.text = title
        view.titleTextView?.typeface = titleFont
        view.titleTextView?.textColor = titleColor
    }
}
