package com.selvalia.timesquare.screens.appinfo

import android.view.ViewGroup
import com.selvalia.timesquare.adapters.EmptyAdapter
import com.selvalia.timesquare.models.realm.AppInfoPage

/**
 * Adapter which handles the display of the app info pages.
 */
class AppInfoPageAdapter(private val items: List<AppInfoPage>) : EmptyAdapter<AppInfoPageViewHolder>() {
    /**
     * Callback for handling click events on an app info page.
     */
    var onItemClickListener: ((appItemPage: AppInfoPage) -> Unit)? = null


    /**
     * Init block to set a stable ids.
     */
    init {
        // Stable ids come from getItemId, which returns each page's id, so two pages sharing an id
        // would confuse item animations and view reuse.
        setHasStableIds(true)
    }

    /**
     * Creates a new view holder when necesarry.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppInfoPageViewHolder {
        // Retrieve context.
        val context = parent.context

        // Create view holder.
        val viewHolder = AppInfoPageViewHolder(context)

        // Check if an on item click listener is attached.
        if (onItemClickListener != null) {
            // Setup on item click listener.
            viewHolder.itemView.setOnClickListener {
                // The position is read at click time rather than captured at creation, because a
                // holder is reused for many rows; getOrNull skips clicks while the position is
                // NO_POSITION (-1).
                items.getOrNull(viewHolder.adapterPosition)?.let { appInfoPage ->
                    onItemClickListener?.invoke(appInfoPage)
                }
            }
        }

        // The listener is checked only when holders are created, so setting onItemClickListener
        // after the first holders exist leaves those holders without click handling.
        return viewHolder
    }

    /**
     * Returns the size of the list with app info pages.
     */
    override fun getItemCount() = items.size

    /**
     * Binds the view holder..
     */
    override fun onBindViewHolder(holder: AppInfoPageViewHolder, position: Int) {
        // Index access throws if items is out of sync with getItemCount; the list is read-only
        // here, so both stay consistent.
        holder.onBind(items[position])
    }

    /**
     * Returns a stable id for the particular app info page.
     */
    override fun getItemId(position: Int)= this.items[position].id
}
