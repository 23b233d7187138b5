/*
 * Serves one or two pager pages from ready-made view holders instead of creating them on demand.
 * Page 0 is always the artists list, and page 1 is an optional members list. Because the view type
 * equals the position, onCreateViewHolder can pick the holder. enableArtistMembers adds or drops
 * the second holder and reports an insert or removal at index 1. checkIfEmpty allows overscroll
 * only when both pages exist.
 */
package com.selvalia.timesquare.screens.festival.artists

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.selvalia.timesquare.adapters.EmptyAdapter

class FestivalArtistsPagerAdapter(context: Context) : EmptyAdapter<FestivalArtistsPagerViewHolder>() {
	val artistsListViewHolder = FestivalArtistsPagerViewHolder(context)
	var artistMembersListViewHolder: FestivalArtistsPagerViewHolder? = null

	override fun getItemViewType(position: Int): Int = position

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FestivalArtistsPagerViewHolder {
		// If type 1 is asked for while no members holder exists, it falls back to the artists
		// holder.
		return if (viewType == 1 && artistMembersListViewHolder != null) artistMembersListViewHolder!!
		else artistsListViewHolder
	}

	/**
	 * Nothing to bind, because each holder already owns its fully built view.
	 */
	override fun onBindViewHolder(holder: FestivalArtistsPagerViewHolder, position: Int) {}
	override fun getItemCount(): Int {
		return if (artistMembersListViewHolder != null) 2 else 1
	}

	override fun checkIfEmpty() {
		recyclerView.overScrollMode = if (itemCount > 1) View.OVER_SCROLL_ALWAYS else View.OVER_SCROLL_NEVER
	}

	fun enableArtistMembers(enable: Boolean, context: Context) {
		if (enable) {
			if (artistMembersListViewHolder == null) {
				artistMembersListViewHolder = FestivalArtistsPagerViewHolder(context)
				notifyItemInserted(1)
			}
		} else if (artistMembersListViewHolder != null) {
			artistMembersListViewHolder = null
			notifyItemRemoved(1)
		}
	}
}
