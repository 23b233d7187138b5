/*
 * Shows artist members as a flat list of (view type, payload) pairs: a header string followed by
 * one entry per member. updateItems rebuilds that list, diffs it against the old one with DiffUtil
 * and dispatches the changes. onCreateViewHolder and onBindViewHolder then pick the holder from
 * the pair's type. updateDesign must run before any row is bound, because the lateinit fonts throw
 * UninitializedPropertyAccessException if they are read first.
 */
package com.selvalia.timesquare.screens.festival.artists

import android.content.Context
import android.graphics.Typeface
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.selvalia.timesquare.adapters.EmptyAdapter
import com.selvalia.timesquare.extensions.shouldAnimateTop
import com.selvalia.timesquare.models.realm.festival.FestivalArtistMember

/**
 * FestivalArtistMembersAdapter
 */
class FestivalArtistMembersAdapter : EmptyAdapter<RecyclerView.ViewHolder>() {

    /**
     * These values are stored as the first element of each item pair and returned by
     * getItemViewType.
     */
    companion object {
        const val VIEWTYPE_ITEM = 1
        const val VIEWTYPE_SECTION = 2
    }

    /**
     * Set this before updateItems so the new header carries it. Setting it later edits the last
     * header in place, for example [SECTION "", ITEM a] becomes [SECTION "Members", ITEM a], but
     * issues no notify, so the row shows the change only on its next bind.
     */
    var artistMembersSectionTitle: String = ""
        set(value) {
            field = value

            // Find artist members section
            val sectionIndex = items.indexOfLast { it.first == VIEWTYPE_SECTION }
            // indexOfLast gives -1 when there is no header, for example when the list is empty,
            // and then nothing changes.
            if (sectionIndex >= 0 && sectionIndex < items.size) {
                items[sectionIndex] = VIEWTYPE_SECTION to value
            }
        }

    var onItemClickListener: ((FestivalArtistMember) -> Unit)? = null

    // Items
    private var items = arrayListOf<Pair<Int, Any>>()
    private var titleColor: Int = 0
    private lateinit var titleFont: Typeface
    private var sectionTitleColor: Int = 0
    private lateinit var sectionTitleFont: Typeface

    /**
     * Update all adapter items
     */
    fun updateItems(
        context: Context,
        allFestivalArtistMembers: List<FestivalArtistMember>
    ) {
        // items gets a new list rather than being changed in place, so DiffUtil compares two
        // separate lists. items must be replaced before dispatchUpdatesTo, because the notify
        // calls lead to binds that read items.
        val oldItems = items
        val newItems = arrayListOf<Pair<Int, Any>>()

        // With no members, even the header is left out, so the list becomes empty and isEmpty is
        // true.
        if (allFestivalArtistMembers.isNotEmpty()) {
            newItems.add(VIEWTYPE_SECTION to artistMembersSectionTitle)

            allFestivalArtistMembers.forEach {
                newItems.add(VIEWTYPE_ITEM to it)
            }
        }

        // This is checked before the update is dispatched, while the old rows are still in place.
        val shouldAnimateTop = recyclerView.shouldAnimateTop()

        // Calculate differences
        val diffResult = DiffUtil.calculateDiff(
            FestivalArtistMemberDiffCallback(
                oldItems,
                newItems
            )
        )

        // Update items
        this.items = newItems

        // Dispatch to this adapter
        diffResult.dispatchUpdatesTo(this)

        if (shouldAnimateTop) {
            recyclerView.scrollToPosition(0)
        }
    }

    /**
     * Create ViewHolder by ViewType
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every type except VIEWTYPE_SECTION builds a member row.
        return when (viewType) {
            VIEWTYPE_SECTION ->
                FestivalArtistMemberSectionViewHolder(parent.context)

            else ->
                FestivalArtistMemberViewHolder(parent.context).apply {
                    // Card click listener
                    itemView.setOnClickListener {
                        val position = adapterPosition
                        // adapterPosition is read at click time and is NO_POSITION while the row
                        // is being removed or updated, so this check keeps the code from indexing
                        // with -1.
                        if (position != RecyclerView.NO_POSITION) {
                            onItemClickListener?.invoke(items[position].second as FestivalArtistMember)
                        }
                    }
                }
        }
    }

    /**
     * Bind correct ViewHolder
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder class follows from the view type, so each cast below matches the payload
        // stored for that position.
        if (holder is FestivalArtistMemberSectionViewHolder) {
            // Bind section data
            holder.onBind(title = items[position].second as String, titleColor = sectionTitleColor, titleFont = sectionTitleFont)
        } else if (holder is FestivalArtistMemberViewHolder) {
            // Bind data
            holder.onBind(item = items[position].second as FestivalArtistMember, titleColor = titleColor, titleFont = titleFont)
        }
    }

    /**
     * Amount of ViewHolders
     */
    override fun getItemCount() = items.size

    /**
     * Check if adapter is empty
     */
    override val isEmpty get() = items.size == 0

    /**
     * Return ViewType
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].first
    }

    /**
     * Update design
     */
    fun updateDesign(titleColor: Int, titleFont: Typeface, sectionTitleColor: Int, sectionTitleFont: Typeface) {
        this.titleColor = titleColor
        this.titleFont = titleFont
        this.sectionTitleColor = sectionTitleColor
        this.sectionTitleFont = sectionTitleFont
        // A full refresh is needed because the diff compares only items, not styling.
        notifyDataSetChanged()
    }

    /**
     * FestivalArtistMemberDiffCallback - Diff util for calculating differences in lists
     */
    class FestivalArtistMemberDiffCallback(
        private val oldList: List<Pair<Int, Any>>,
        private val newList: List<Pair<Int, Any>>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int = newList.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]

            // Rows of different types never count as the same item.
            if (oldItem.first != newItem.first) {
                // Not of same type
                return false
            }

            return when (oldItem.first) {
                VIEWTYPE_ITEM -> {
                    val oldArtistMember = (oldItem.second as FestivalArtistMember)
                    val newArtistMember = (newItem.second as FestivalArtistMember)

                    // A member that is no longer valid never matches, so DiffUtil treats it as
                    // removed and inserts the new row.
                    oldArtistMember.isValid
                            && newArtistMember.isValid
                            && oldArtistMember.id == newArtistMember.id
                }

                // Headers match by text, so a renamed header counts as a removal plus an
                // insertion.
                VIEWTYPE_SECTION -> (oldItem.second as String) == (newItem.second as String)
                else -> false
            }
        }

        /**
         * Members always report changed contents, so each surviving member row is rebound on every
         * update. For example, going from [S"Members", A1, B2] to [S"Members", A1] leaves the
         * header alone, rebinds A1 and removes B2.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // We won't call this method when [areItemsTheSame] returns false. So we can
            // assume that the values for [oldItemPosition] and [newItemPosition] are already
            // the same.

            return when (oldList[oldItemPosition].first) {
                VIEWTYPE_SECTION -> true
                else -> false
            }
        }
    }
}
