package com.selvalia.timesquare.screens.festival.artists

import android.content.Context
import android.graphics.Typeface
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.selvalia.timesquare.R
import com.selvalia.timesquare.adapters.EmptyAdapter
import com.selvalia.timesquare.extensions.shouldAnimateTop
import com.selvalia.timesquare.models.realm.festival.FestivalArtist

class FestivalArtistAdapter : EmptyAdapter<RecyclerView.ViewHolder>() {

	/**
	 * List of items to show. The first value is a pair which contains the type of data
	 * These types can be distunguished by a VIEWTYPE_* value
	 */
	private var items = ArrayList<Pair<Int, Any>>()

	/**
	 * Function that can be defined by the creator off the adapter. This adapter will trigger
	 * this function when the user clicks on a single item
	 */
	var onItemClickListener: ((FestivalArtist) -> Unit)? = null

	/**
	 * List with artists that have a favorite, used to know which artists to show
	 * the favorite color
	 */
	private var faveArtistIds: List<Long> = listOf()

	/**
	 * The title to use for the lineup section
	 */
	var lineupSectionTitle: String = ""
		set(value) {
			field = value
			//If we update the value -> Find the section header so we can update the value
			val sectionHeaderIndex = items.indexOfLast { it.first == VIEWTYPE_SECTION }
			// indexOfLast returns -1 when no section exists, so the assignment is skipped before
			// the first updateItems. The last section is the lineup header because it is always
			// added after the favorites section.
			if (sectionHeaderIndex in 0 until items.size) {
				// Only the backing list changes; no notify call is made, so the new title shows on
				// the next bind or updateItems.
				items[sectionHeaderIndex] = VIEWTYPE_SECTION to value
			}
		}

	/**
	 * Updates the list of itiems shown in the adapter
	 */
	fun updateItems(
			context: Context,
			allFestivalArtists: List<FestivalArtist>,
			allArtistsWithFavoriteGig: List<FestivalArtist>,
			showFavoriteSection: Boolean) {

		// Keep the previous list so DiffUtil can compare it with the rebuilt one.
		val oldItems = items
		val newItems = ArrayList<Pair<Int, Any>>()

		/* Should we add a figure for the section header for our favorite gigs?
		   We only show it when the user is interested in these gigs and when
		   there are favorite gig figures that can be shown */
		if (showFavoriteSection && allArtistsWithFavoriteGig.isNotEmpty()) {
			// Add the header
			newItems += VIEWTYPE_SECTION to context.getString(R.string.lineup_section_favorites)

			// Add all the artists with a favorite
			for (artist in allArtistsWithFavoriteGig) {
				newItems += VIEWTYPE_ITEM to artist
			}
		}

		// Update core favorite data
		this.faveArtistIds = allArtistsWithFavoriteGig.map { it.id }.toList()

		// Add all the artists to the collection of items
		if (allFestivalArtists.isNotEmpty()) {
			newItems += VIEWTYPE_SECTION to lineupSectionTitle

			// Add all the artists
			for (artist in allFestivalArtists) {
				newItems += VIEWTYPE_ITEM to artist
			}
		}

		// Update using a diff adapter
		val shouldAnimateTop = recyclerView.shouldAnimateTop()
		val diffResults = DiffUtil.calculateDiff(FestivalArtistDiffCallback(oldItems, newItems))
		// Items must be replaced before dispatching, because the adapter reads items during the
		// resulting binds.
		items = newItems
		diffResults.dispatchUpdatesTo(this)

		if (shouldAnimateTop) {
			recyclerView.scrollToPosition(0)
		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		return when (viewType) {
			VIEWTYPE_SECTION -> {
				FestivalArtistSectionViewHolder(parent.context)
			}
			else -> {
				FestivalArtistViewHolder(parent.context).apply {
					itemView.setOnClickListener {
						// adapterPosition is read at click time so the artist matches the row's
						// current position after diff moves.
						val position = adapterPosition
						if (position != RecyclerView.NO_POSITION) {
							onItemClickListener?.invoke(items[position].second as FestivalArtist)
						}
					}
				}
			}
		}
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

		//Invoke the onBind method that is defined in each view holder with the proper data
		when (holder) {
			is FestivalArtistSectionViewHolder -> holder.onBind(items[position].second as String, sectionTitleColor, sectionTitleFont)
			is FestivalArtistViewHolder -> holder.onBind(items[position].second as FestivalArtist, faveArtistIds, titleColor, titleFont, favoriteColor)
		}
	}

	override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
		super.onViewAttachedToWindow(holder)

		//Trigger custom functions that is defined in the view holder if the view is attached to the recyclerview
		if (holder is FestivalArtistViewHolder) {
			holder.viewAttached()
		}
	}

	override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
		super.onViewDetachedFromWindow(holder)

		//Trigger custom functions that is defined in the view holder if the view is no longer attached to the recyclerview
		if (holder is FestivalArtistViewHolder) {
			holder.viewDetached()
		}
	}

	override fun getItemCount(): Int {
		return items.size
	}

	override val isEmpty: Boolean get() {
		return items.size == 0
	}

	override fun getItemViewType(position: Int): Int {
		return items[position].first
	}

	private var titleColor = 0;
	private var favoriteColor = 0;
	private var sectionTitleColor = 0;
	private lateinit var sectionTitleFont: Typeface
	private lateinit var titleFont: Typeface

	/**
	 * Updates the design for the view collection
	 */
	fun updateDesign(titleColor: Int, titleFont: Typeface, favoriteColor: Int, sectionTitleColor: Int, sectionTitleFont: Typeface) {
		this.titleColor = titleColor
		this.titleFont = titleFont
		this.favoriteColor = favoriteColor
		this.sectionTitleColor = sectionTitleColor
		this.sectionTitleFont = sectionTitleFont
		// Colors and fonts affect every row, so a full rebind is needed instead of a diff.
		notifyDataSetChanged()
	}

	companion object {
		const val VIEWTYPE_ITEM = 1
		const val VIEWTYPE_SECTION = 2
	}

	class FestivalArtistDiffCallback(
			private val oldList: List<Pair<Int, Any>>,
			private val newList: List<Pair<Int, Any>>) : DiffUtil.Callback() {
		override fun getOldListSize(): Int {
			return oldList.size
		}

		override fun getNewListSize(): Int {
			return newList.size
		}

		override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
			val oldItem = oldList[oldItemPosition]
			val newItem = newList[newItemPosition]

			//Different types are not the same
			if (oldItem.first != newItem.first) return false

			return when (oldItem.first) {
				VIEWTYPE_ITEM -> {
					val oldValue = oldItem.second as FestivalArtist
					val newValue = newItem.second as FestivalArtist
					// Artists no longer valid in Realm are never matched, so their rows are
					// removed and re-inserted instead of read after invalidation.
					oldValue.isValid && newValue.isValid && oldValue.id == newValue.id
				}
				VIEWTYPE_SECTION -> {
					val oldValue = oldItem.second as String
					val newValue = newItem.second as String
					// A renamed section counts as a different item, so it is replaced rather than
					// rebound.
					oldValue == newValue
				}
				else -> false
			}
		}

		override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
			return when (oldList[oldItemPosition].first) {
				// Artist rows always rebind, because the favorite state lives outside the item and
				// would not be seen by a comparison.
				VIEWTYPE_ITEM -> false
				VIEWTYPE_SECTION -> true
				else -> false
			}
		}
	}
}
