/*
 * Shows a Realm query of dashboard artists as broad list items and reports a tapped artist to an
 * optional listener. Rows are built in onCreateViewHolder, filled in onBindViewHolder and counted
 * from the adapterData that the base adapter holds.
 */
package com.selvalia.timesquare.screens.dashboard

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selvalia.timesquare.adapters.BaseRealmAdapter
import com.selvalia.timesquare.adapters.viewholders.BroadItemViewHolder
import com.selvalia.timesquare.models.realm.artist.DashboardArtist
import io.realm.RealmResults

class DashboardArtistAdapter(adapterData: RealmResults<DashboardArtist>) : BaseRealmAdapter<DashboardArtist, RecyclerView.ViewHolder>(adapterData) {

    var onItemClickListener: ((DashboardArtist) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = BroadItemViewHolder(parent.context)

        // The listener must be set before rows are created, because a row made while it is null
        // never gets a click handler.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener {
                adapterData.getOrNull(holder.adapterPosition)?.let {
                    onItemClickListener?.invoke(it)
                }
            }
        }

        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BroadItemViewHolder)
            holder.onBind(adapterData[position]!!)
    }

    override fun getItemCount() = adapterData.size
}
