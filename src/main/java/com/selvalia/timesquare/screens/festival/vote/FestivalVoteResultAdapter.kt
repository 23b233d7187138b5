/*
 * Shows festival vote results in a RecyclerView and reports taps on a row. updateItems swaps in
 * the new list, diffs it against the old one by artist id and dispatches the changes. Binding and
 * the click handler both read the same items list, so they see the latest results.
 */
package com.selvalia.timesquare.screens.festival.vote

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.selvalia.timesquare.adapters.EmptyAdapter
import com.selvalia.timesquare.extensions.shouldAnimateTop
import com.selvalia.timesquare.models.festival.FestivalVoteResult

class FestivalVoteResultAdapter : EmptyAdapter<FestivalVoteResultViewHolder>() {

    private var items: List<FestivalVoteResult> = emptyList()
    var onItemClickListener: ((FestivalVoteResult) -> Unit)? = null

    class FestivalVoteResultDiffCallback(
        private val oldList: List<FestivalVoteResult>,
        private val newList: List<FestivalVoteResult>) : DiffUtil.Callback() {

        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int = newList.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                oldList[oldItemPosition].artistId == newList[newItemPosition].artistId

        /**
         * Returning false marks every matched row as changed, so each surviving result is rebound
         * on every update even when its data is equal.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                false
    }

    fun updateItems(allVoteResults: List<FestivalVoteResult>) {
        val oldList = this.items
        items = allVoteResults
        // Read before the updates are dispatched, so it reflects where the list was before the
        // change.
        val scrollToTop = recyclerView.shouldAnimateTop()
        val result = DiffUtil.calculateDiff(FestivalVoteResultDiffCallback(oldList, items))
        result.dispatchUpdatesTo(this)
        if (scrollToTop) recyclerView.scrollToPosition(0)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FestivalVoteResultViewHolder {
        return FestivalVoteResultViewHolder(parent.context).apply {
            itemView.setOnClickListener {
                // adapterPosition is NO_POSITION while the row is being removed, so such taps are
                // ignored rather than indexing the list.
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION) onItemClickListener?.invoke(items[position])
            }
        }
    }

    override fun onBindViewHolder(holder: FestivalVoteResultViewHolder, position: Int) {
        holder.onBind(items[position])
    }

    override fun getItemCount(): Int = items.size
}
