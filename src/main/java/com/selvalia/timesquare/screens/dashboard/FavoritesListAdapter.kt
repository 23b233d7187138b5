/*
 * Shows a live Realm result of favorites in a RecyclerView, one BroadItemViewHolder row each with
 * image, title and subtitle. A click is resolved to the Favorite at the holder's current position
 * and handed to onItemClickListener. Any change in the results redraws the whole list.
 */
package com.selvalia.timesquare.screens.dashboard

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selvalia.timesquare.adapters.BaseRealmAdapter
import com.selvalia.timesquare.adapters.viewholders.BroadItemViewHolder
import com.selvalia.timesquare.models.realm.Favorite
import io.realm.OrderedCollectionChangeSet
import io.realm.RealmResults

class FavoritesListAdapter(adapterData: RealmResults<Favorite>)
    : BaseRealmAdapter<Favorite, RecyclerView.ViewHolder>(adapterData) {

    var onItemClickListener: ((Favorite) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = BroadItemViewHolder(parent.context)

        // The listener is checked when the holder is created, so holders made while it is null
        // stay unclickable.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener {
                // getOrNull returns null when adapterPosition is NO_POSITION (-1) or out of range,
                // so such clicks are ignored.
                adapterData.getOrNull(holder.adapterPosition)?.let { onItemClickListener?.invoke(it) }
            }
        }

        return holder
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BroadItemViewHolder) {
            val favorite = adapterData[position]
            holder.onBind(
                imageUrl = favorite.imageUrl,
                title = favorite.title,
                subtitle = favorite.subtitle
            )
        }
    }


    override fun getItemCount() = adapterData.size


    /**
     * The change set is ignored and every row is rebound.
     */
    override fun onChange(t: RealmResults<Favorite>?, changeSet: OrderedCollectionChangeSet?) {
        notifyDataSetChanged()
    }
}
