/*
 * A generic adapter for dashboard tiles: the caller passes a function that fills a
 * DashboardItemViewHolder from one item of type MD, and supplies the list through updateItems.
 */
package com.selvalia.timesquare.screens.dashboard

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selvalia.timesquare.adapters.EmptyAdapter

class DashboardItemsAdapter<MD>(private val onBind: (DashboardItemViewHolder, MD) -> Unit) : EmptyAdapter<RecyclerView.ViewHolder>() {

    var onItemClickListener: ((MD) -> Unit)? = null

    private var items: List<MD> = ArrayList<MD>()

    /**
     * This keeps the given list itself and redraws every row. There is no diff, so all visible
     * tiles rebind.
     */
    fun updateItems(newItems: List<MD>) {
        this.items = newItems
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = DashboardItemViewHolder(parent.context)

        // The handler is attached to every row and reads the listener on each tap, so the listener
        // may be set or changed at any time.
        holder.itemView.setOnClickListener {
            // The item is looked up at click time, and a click during an update with no
            // position is ignored.
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) {
                onItemClickListener?.invoke(items[position])
            }
        }

        return holder
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is DashboardItemViewHolder) {
            onBind.invoke(holder, items[position])
        }
    }

    override fun getItemCount() =  items.size
}
