/*
 * A RecyclerView adapter that lists festival artists, binds each row with the ids of the favourite
 * artists, and sends row clicks to an optional callback. updateItems swaps in the new list, diffs
 * it against the old one by artist id, dispatches the changes, refreshes the favourite ids, and
 * may scroll back to the first row.
 */
package com.selvalia.timesquare.screens.festival.vote

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.selvalia.timesquare.adapters.EmptyAdapter
import com.selvalia.timesquare.extensions.shouldAnimateTop
import com.selvalia.timesquare.models.realm.festival.FestivalArtist

class FestivalArtistVoteAdapter(private val context: Context) :
    EmptyAdapter<FestivalArtistVoteViewHolder>() {
    private var items: List<FestivalArtist> = ArrayList()
    private var faveArtistIds: List<Long> = ArrayList()

    var onItemClickListener: ((FestivalArtist) -> Unit)? = null

    override val isEmpty: Boolean get() {
        return items.isEmpty()
    }

    fun updateItems(allFestivalArtists: List<FestivalArtist>, allFavoriteArtist: List<FestivalArtist>) {
        val oldItems = this.items
        this.items = allFestivalArtists
        // Sampled before the diff is dispatched, so it reflects the scroll state from before any
        // rows are inserted or removed.
        val shouldAnimateTop = recyclerView.shouldAnimateTop()

        val diffResult = DiffUtil.calculateDiff(FestivalArtistVoteDiffCallback(oldItems, items))
        diffResult.dispatchUpdatesTo(this)

        // Set after dispatching; rows that are rebound on the next layout pass read this list.
        faveArtistIds = allFavoriteArtist.map { it.id }

        if (shouldAnimateTop) {
            recyclerView.scrollToPosition(0)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FestivalArtistVoteViewHolder {
        val holder = FestivalArtistVoteViewHolder(parent.context)
        holder.itemView.setOnClickListener {
            // The position is read at click time, not captured when the holder is created, because
            // holders are recycled; it is NO_POSITION if the row was removed or is waiting for
            // layout.
            val position = holder.adapterPosition
            if (position != RecyclerView.NO_POSITION) {
                onItemClickListener?.let { it(items[position]) }
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: FestivalArtistVoteViewHolder, position: Int) {
        holder.onBind(items[position], faveArtistIds)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class FestivalArtistVoteDiffCallback(
        private val oldList: List<FestivalArtist>,
        private val newList: List<FestivalArtist>
    ) :
        DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]
            // Identity is by id only. For example, old [A(1), B(2)] against new [B(2), C(3)] gives
            // A removed and C inserted, while B is kept and, since contents never compare equal,
            // also gets a change notification.
            return oldItem.id == newItem.id
        }

        // Matching items are always rebound
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return false
        }
    }
}
