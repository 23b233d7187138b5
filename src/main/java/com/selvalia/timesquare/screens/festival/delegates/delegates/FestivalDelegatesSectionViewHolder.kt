/*
 * Holds one list section header and fills in its title text, font and colour when bound, with
 * spacing that depends on whether it is the first row.
 */
package com.selvalia.timesquare.screens.festival.delegates.delegates

import android.content.Context
import android.graphics.Typeface

import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView

import com.selvalia.timesquare.customviews.ListSectionHeaderView

import nl.selvalia.selvalia_extensions.dip

import org.jetbrains.anko.textColor
import org.jetbrains.anko.topPadding

/**
 * Every holder creates its own header view, and the cast below relies on the item view being that
 * type.
 */
class FestivalDelegatesSectionViewHolder(context: Context) : RecyclerView.ViewHolder(ListSectionHeaderView(context)) {
    private val view: ListSectionHeaderView = itemView as ListSectionHeaderView

    fun onBind(title: String, @ColorInt titleColor: Int, titleFont: Typeface, position: Int) {
        view.titleTextView?.text = title
        view.titleTextView?.typeface = titleFont
        view.titleTextView?.textColor = titleColor
        // The first row gets no top padding, so the list begins flush; any later header, such as
        // position 3, gets 32dp to set it apart from the rows above.
        view.titleTextView?.topPadding = dip(if (position == 0) 0 else 32)
    }
}
