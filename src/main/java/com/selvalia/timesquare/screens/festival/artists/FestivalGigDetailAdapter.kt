/*
 * Feeds a RecyclerView with one artist's festival gigs, in one of two modes. Collapsed, it shows a
 * single gig plus a toggle row when there are two or more gigs; expanded, it shows every gig with
 * the toggle row at the end. updateData and updateDesign store the lists and styling that
 * onBindViewHolder later reads. Tapping the toggle row flips isExpanded before calling expand or
 * collapse, so getItemCount and getItemViewType already answer for the new mode when DiffUtil
 * dispatches. FestivalGigAdapterDiffUtil matches gigs by id and reports every match as changed.
 */
package com.selvalia.timesquare.screens.festival.artists

import android.graphics.Typeface
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.selvalia.timesquare.adapters.EmptyAdapter
import com.selvalia.timesquare.models.realm.festival.FestivalGig
import com.selvalia.timesquare.models.realm.festival.FestivalMapItem

class FestivalGigDetailAdapter(): EmptyAdapter<RecyclerView.ViewHolder>() {
    /**
     * Each callback receives the gig of the tapped row; while it is null, the tap does nothing
     * because it is invoked with a safe call.
     */
    var onFavoriteClickListener: ((FestivalGig) -> Unit)? = null
    var onTicketClickListener: ((FestivalGig) -> Unit)? = null
    var onStageClickListener: ((FestivalGig) -> Unit)? = null

    /**
     * False shows one gig, plus the toggle row when there are two or more gigs; true shows every
     * gig followed by the toggle row.
     */
    private var isExpanded: Boolean = false
    private var adapterData: List<FestivalGig> = listOf()
    private var favoriteGigIds: List<Long> = listOf()
    private var gigFestivalMapItems: List<FestivalMapItem> = listOf()

    /**
     * Styling is copied in by updateDesign and applied to each row on bind; zero colors and
     * default typefaces apply until then.
     */
    private var dateTimeColor: Int = 0
    private var dateTimeFont: Typeface = Typeface.DEFAULT
    private var locationColor: Int = 0
    private var locationFont: Typeface = Typeface.DEFAULT
    private var ticketBackgroundColor: Int = 0
    private var ticketForegroundColor: Int = 0
    private var ticketFont: Typeface = Typeface.DEFAULT
    private var favoriteBackgroundColor: Int = 0
    private var favoriteForegroundColor: Int = 0
    private var favoriteFont: Typeface = Typeface.DEFAULT
    private var showAllPerformancesColor: Int = 0
    private var showAllPerformancesFont: Typeface = Typeface.DEFAULT

    /**
     * View types returned by getItemViewType; onCreateViewHolder gives a ShowMoreGigsViewHolder
     * for anything other than GIG.
     */
    companion object GigHolderViewType {
        const val GIG: Int = 1
        const val SHOW_MORE: Int = 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == GigHolderViewType.GIG) {
            FestivalGigViewHolder(parent.context)
        } else {
            ShowMoreGigsViewHolder(parent.context)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (this.getItemViewType(position) == GigHolderViewType.GIG) {
            // Collapsed, only position 0 is a gig row, so it shows the first gig that has not yet
            // ended, falling back to adapterData[0] when every gig has ended.
            val item: FestivalGig = if (this.isExpanded) {
                this.adapterData[position]
            } else {
                this.getfirstUpcommingGig() ?: this.adapterData[position]
            }

            // True when any map item is a festival stage whose objectId matches the gig's stageId;
            // with no map items it stays false.
            var isAtCurrentStage = false
            if (this.gigFestivalMapItems.isNotEmpty()) {
                this.gigFestivalMapItems.forEach {
                    if (it.type == "festivalStage" && it.objectId == item.stageId) {
                        isAtCurrentStage = true
                    }
                }
            }

            (holder as FestivalGigViewHolder).onBind(item, this.favoriteGigIds.contains(item.id), isAtCurrentStage)
            // Design is reapplied on every bind because a recycled holder may predate the last
            // updateDesign call, and the listeners below are replaced so they capture this row's
            // gig.
            holder.view.updateDesign(
                this.dateTimeColor,
                this.dateTimeFont,
                this.locationColor,
                this.locationFont,
                this.ticketBackgroundColor,
                this.ticketForegroundColor,
                this.ticketFont,
                this.favoriteBackgroundColor,
                this.favoriteForegroundColor,
                this.favoriteFont,
            )

            (holder.itemView as FestivalGigViewHolder.FestivalGigViewHolderView).favoriteTSImageButton.setOnClickListener {
                onFavoriteClickListener?.invoke(item)
            }

            (holder.itemView as FestivalGigViewHolder.FestivalGigViewHolderView).ticketTSImageButton.setOnClickListener {
                onTicketClickListener?.invoke(item)
            }

            (holder.itemView as FestivalGigViewHolder.FestivalGigViewHolderView).infoBanner.bottomTextView.setOnClickListener {
                onStageClickListener?.invoke(item)
            }
        } else if (this.getItemViewType(position) == GigHolderViewType.SHOW_MORE) {
            (holder as ShowMoreGigsViewHolder).onBind(this.adapterData.size, this.isExpanded)
            holder.onBindDesign(
                this.showAllPerformancesColor, this.showAllPerformancesFont
            )
            // Flips isExpanded first, so the item count and view types already reflect the new
            // mode when collapse or expand dispatches its diff.
            holder.itemView.setOnClickListener { 
                val wasExpanded = this.isExpanded
                this.isExpanded = !wasExpanded

                if (wasExpanded) {
                    this.collapse()
                } else {
                    this.expand()
                }
            }
        }
    }

    /**
     * With exactly one gig, that gig is returned regardless of time. Otherwise it returns the
     * first gig, in list order, whose endTimestamp times 1000 is later than
     * System.currentTimeMillis. It returns null when the list is empty or every gig has ended.
     */
    private fun getfirstUpcommingGig(): FestivalGig? {
        if (this.adapterData.size == 1) {
            return this.adapterData[0]
        }

        this.adapterData.forEach {
            if ((it.endTimestamp * 1000) > System.currentTimeMillis()) {
                return it
            }
        }
        return null
    }

    /**
     * Example: 4 gigs give 2 rows collapsed (gig, toggle) and 5 rows expanded, with the toggle at
     * index 4; collapsed, one gig gives a single row with no toggle, and zero gigs give no rows.
     */
    override fun getItemCount(): Int {
        return if (this.isExpanded) {
            1 + this.adapterData.size
        } else {
            if (this.adapterData.size == 1) 1 else if (this.adapterData.size == 0) 0 else 2
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Collapsed with several gigs: one gig row followed by the "show more" row
        if (!this.isExpanded && this.adapterData.size != 1) {
            return if (position == 0) GigHolderViewType.GIG else GigHolderViewType.SHOW_MORE
        }
        // Covers expanded mode and also one collapsed gig, where position 0 never equals size 1,
        // so the lone row is a gig.
        return if (position == this.adapterData.size) GigHolderViewType.SHOW_MORE else GigHolderViewType.GIG
    }

    fun updateData(gigs: List<FestivalGig>, faveGigIds: List<Long>, festivalMapItems: List<FestivalMapItem>) {
        this.favoriteGigIds = faveGigIds
        val oldAdapterData = this.adapterData
        this.adapterData = gigs
        this.gigFestivalMapItems = festivalMapItems

        // The old list is captured before being replaced, so the diff compares previous and new
        // rows. Favorites and map items are swapped in first, so rows rebound by the dispatch see
        // the new values. Collapsed rows don't follow the list one to one, so they are all rebound.
        if (!this.isExpanded) {
            this.notifyDataSetChanged()
            return
        }
        DiffUtil.calculateDiff(FestivalGigAdapterDiffUtil(
            oldAdapterData, this.adapterData
        )).dispatchUpdatesTo(this);
    }

    /**
     * Diffs the full list down to the one gig shown when collapsed, then rebinds the toggle row,
     * now at position 1, so its label reflects the collapsed state.
     */
    fun collapse() {
        DiffUtil.calculateDiff(FestivalGigAdapterDiffUtil(
            this.adapterData, listOf(this.getfirstUpcommingGig() ?: this.adapterData[0])
        )).dispatchUpdatesTo(this);

        this.notifyItemChanged(1)
    }

    /**
     * Mirrors collapse: grows the single shown gig into the full list, then rebinds the toggle row
     * at its new last position, index adapterData.size.
     */
    fun expand() {
        DiffUtil.calculateDiff(FestivalGigAdapterDiffUtil(
            listOf(this.getfirstUpcommingGig() ?: this.adapterData[0]), this.adapterData
        )).dispatchUpdatesTo(this);

        this.notifyItemChanged(this.adapterData.size)
    }

    /**
     * Stores styling for both row types and rebinds every row, so visible holders pick it up at
     * once.
     */
    fun updateDesign(
        dateTimeColor: Int,
        dateTimeFont: Typeface,
        locationColor: Int,
        locationFont: Typeface,
        ticketBackgroundColor: Int,
        ticketForegroundColor: Int,
        ticketFont: Typeface,
        favoriteBackgroundColor: Int,
        favoriteForegroundColor: Int,
        favoriteFont: Typeface,
        showAllPerformancesColor: Int,
        showAllPerformancesFont: Typeface
    ) {
        this.dateTimeColor = dateTimeColor
        this.dateTimeFont = dateTimeFont
        this.locationColor = locationColor
        this.locationFont = locationFont
        this.ticketBackgroundColor = ticketBackgroundColor
        this.ticketForegroundColor = ticketForegroundColor
        this.ticketFont = ticketFont
        this.favoriteBackgroundColor = favoriteBackgroundColor
        this.favoriteForegroundColor = favoriteForegroundColor
        this.favoriteFont = favoriteFont
        this.showAllPerformancesColor = showAllPerformancesColor
        this.showAllPerformancesFont = showAllPerformancesFont
        this.notifyDataSetChanged()
    }

    /**
     * Rows count as the same item when their gig ids are equal; getOrNull returns null instead of
     * throwing for a position past either list.
     */
    class FestivalGigAdapterDiffUtil(
        private val oldList: List<FestivalGig>,
        private val newList: List<FestivalGig>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int {
            return this.oldList.size
        }

        override fun getNewListSize(): Int {
            return this.newList.size
        }

        override fun areItemsTheSame(pOld: Int, pNew: Int): Boolean {
            val oldItem = this.oldList.getOrNull(pOld)
            val newItem = this.newList.getOrNull(pNew)
            return oldItem?.id == newItem?.id
        }

        /**
         * Always false, so every matched gig is dispatched as changed and rebound, picking up new
         * favorites and map items.
         */
        override fun areContentsTheSame(pOld: Int, pNew: Int): Boolean {
            return false
        }
    }
}
