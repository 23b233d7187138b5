/*
 * Shows a list of DashboardTip images as full-size tiles, each with a translucent black layer over
 * the picture, and reports taps through onItemClickListener. The adapter owns the public items
 * list, and nothing in this class tells RecyclerView when that list changes. Click handling is
 * attached once, when a holder is created. At tap time it looks up the item by the holder's
 * current position, so a recycled holder reports the tip it now shows.
 */
package com.selvalia.timesquare.screens.dashboard

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.selvalia.timesquare.adapters.EmptyAdapter
import com.selvalia.timesquare.extensions.fitCenterCrop
import com.selvalia.timesquare.extensions.lparamsMargin
import com.selvalia.timesquare.models.DashboardTip
import org.jetbrains.anko._FrameLayout
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.view
import org.jetbrains.anko.withAlpha

class DashboardTipsAdapter : EmptyAdapter<DashboardTipsAdapter.ViewHolder>() {

    class ViewHolder(context: Context) : RecyclerView.ViewHolder(ViewHolderView(context)) {
        val view = itemView as ViewHolderView
    }

    val items = arrayListOf<DashboardTip>()

    var onItemClickListener: (DashboardTip) -> Unit = {}

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val holder = ViewHolder(parent.context)
        holder.view.setOnClickListener {
            // bindingAdapterPosition is NO_POSITION while the holder is detached or an update is
            // pending, so a tap at that moment is ignored instead of indexing items with -1.
            val position = holder.bindingAdapterPosition
            if (position == RecyclerView.NO_POSITION) return@setOnClickListener
            val item = items[position]
            onItemClickListener(item)
        }
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        // Picasso throws on an empty path but accepts null, so a null or blank imageUrl becomes
        // null and the tile keeps only its black background.
        Picasso.get()
                .load(item.imageUrl?.takeIf { it.isNotBlank() })
                .fitCenterCrop()
                .into(holder.view.imageView)
    }

    class ViewHolderView(context: Context) : _FrameLayout(context) {

        init {
            lparamsMargin(matchParent, matchParent)
        }

        /**
         * The black background fills the tile until an image is loaded, or when none is.
         */
        val imageView = imageView {
            scaleType = ImageView.ScaleType.CENTER_CROP
            backgroundColor = Color.BLACK
        }.lparams(width = matchParent, height = matchParent)

        init {
            // translucent dark overlay on top of the image
            view {
                // Alpha 76 of 255 is about 30% black. The view is added after imageView, and
                // FrameLayout draws children in that order, so it sits on top of the picture.
                backgroundColor = Color.BLACK.withAlpha(76)
            }.lparams(width = matchParent, height = matchParent)
        }

    }

}
