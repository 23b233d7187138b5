/*
 * Keeps a list of search results and binds each one to a broad-item view holder in a RecyclerView.
 * Taps are forwarded to an optional listener. The listener is checked only when a holder is
 * created, so it must be set before the first views are built, or those holders never react to
 * taps.
 */
package com.selvalia.timesquare.screens.search

import android.view.ViewGroup
import com.selvalia.timesquare.adapters.EmptyAdapter
import com.selvalia.timesquare.adapters.viewholders.BroadItemViewHolder
import com.selvalia.timesquare.models.SearchItem

typealias OnItemClickListener = (data: SearchItem) -> Unit

class SearchItemAdapter(var adapterData: ArrayList<SearchItem>) : EmptyAdapter<BroadItemViewHolder>() {

    var onItemClickListener: OnItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BroadItemViewHolder {
        val broadItem = BroadItemViewHolder(parent.context)
        if (onItemClickListener != null) {
            broadItem.itemView.setOnClickListener {
                // The holder's current position is looked up at tap time; getOrNull returns null
                // for NO_POSITION (-1) or a position past a list that has since shrunk, and such
                // taps are ignored.
                val item = adapterData.getOrNull(broadItem.adapterPosition)
                if (item != null) {
                    onItemClickListener?.invoke(item)
                }
            }
        }
        return broadItem
    }

    override fun onBindViewHolder(holder: BroadItemViewHolder, position: Int) {
        val item = adapterData[position]
        holder.onBind(item)
    }

    override fun getItemCount(): Int {
        return adapterData.size
    }
}
