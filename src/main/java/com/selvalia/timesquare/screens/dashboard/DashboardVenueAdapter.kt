/*
 * Lists DashboardVenue records from Realm results in BroadItemViewHolder rows and forwards taps to
 * onItemClickListener. The listener is checked when each holder is created, so rows created before
 * it is set get no click handler.
 */
package com.selvalia.timesquare.screens.dashboard

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selvalia.timesquare.adapters.BaseRealmAdapter
import com.selvalia.timesquare.adapters.viewholders.BroadItemViewHolder
import com.selvalia.timesquare.models.realm.venue.DashboardVenue
import io.realm.RealmResults

class DashboardVenueAdapter(adapterData: RealmResults<DashboardVenue>)
    : BaseRealmAdapter<DashboardVenue, RecyclerView.ViewHolder>(adapterData) {

    var onItemClickListener: ((DashboardVenue) -> Unit)? = null

    override fun getItemCount() = adapterData.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BroadItemViewHolder(parent.context).also { holder ->
            if (onItemClickListener != null) {
                holder.itemView.setOnClickListener {
                    // getOrNull returns null for NO_POSITION (-1) or an index past the end, so a
                    // tap during a pending change is ignored.
                    adapterData.getOrNull(holder.adapterPosition)?.let { onItemClickListener?.invoke(it) }
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BroadItemViewHolder) {
            // The !! asserts that every bound position holds a record; a null entry throws here.
            holder.onBind(adapterData[position]!!)
        }
    }

}
