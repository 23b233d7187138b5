/*
 * Wraps a new FestivalArtistsTabListView as a pager page and makes it fill its parent through
 * match-parent layout params when the holder is created.
 */
package com.selvalia.timesquare.screens.festival.artists

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.selvalia.timesquare.extensions.lparamsMargin

import org.jetbrains.anko.matchParent

class FestivalArtistsPagerViewHolder(context: Context) : RecyclerView.ViewHolder(FestivalArtistsTabListView(context)) {
	/**
	 * The cast always holds, because the constructor passes exactly this view type.
	 */
	val view: FestivalArtistsTabListView = itemView as FestivalArtistsTabListView

	init {
		view.lparamsMargin(width = matchParent, height = matchParent)
	}

}
