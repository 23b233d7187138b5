/*
 * Lists dashboard festivals from a Realm query as broad items and forwards a tapped festival to an
 * optional callback. Creating, binding and counting rows all read the adapterData held by the base
 * adapter.
 */
package com.selvalia.timesquare.screens.dashboard

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selvalia.timesquare.adapters.BaseRealmAdapter
import com.selvalia.timesquare.adapters.viewholders.BroadItemViewHolder
import com.selvalia.timesquare.models.realm.festival.DashboardFestival
import io.realm.RealmResults

class DashboardFestivalAdapter(adapterData: RealmResults<DashboardFestival>) : BaseRealmAdapter<DashboardFestival, RecyclerView.ViewHolder>(adapterData) {

    var onItemClickListener: ((DashboardFestival) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = BroadItemViewHolder(parent.context)

        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener {
                // A click on a row with no position gives -1, and getOrNull turns that into null,
                // so the tap is dropped instead of indexing out of range.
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
