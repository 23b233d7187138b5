/*
 * Shows sponsor images as tiles in a RecyclerView: each holder is an aspect-ratio frame holding a
 * rounded image that Picasso fills from the item's URL. Callers fill the public items list
 * directly; nothing in this class notifies the RecyclerView of changes. Binding sets each tile's
 * ratio from fullWidth. Taps are mapped back to the current item and passed to
 * onItemClickListener, which does nothing until it is replaced.
 */
package com.selvalia.timesquare.screens.festival.info

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.selvalia.timesquare.R
import com.selvalia.timesquare.adapters.EmptyAdapter
import com.selvalia.timesquare.customviews.AspectRatioFrameLayout
import com.selvalia.timesquare.customviews.RoundedRectImageView
import com.selvalia.timesquare.extensions.fitCenterInside
import com.selvalia.timesquare.extensions.lparamsMargin
import com.selvalia.timesquare.models.SponsorGridItem
import nl.selvalia.selvalia_extensions.color
import nl.selvalia.selvalia_extensions.dip
import nl.selvalia.selvalia_extensions.dipf
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.matchParent

class FestivalInfoSponsorGridAdapter: EmptyAdapter<FestivalInfoSponsorGridAdapter.ViewHolder>() {

    val items = ArrayList<SponsorGridItem>()

    var onItemClickListener: (SponsorGridItem) -> Unit = { }

    class ViewHolderView(context: Context): AspectRatioFrameLayout(context) {

        val imageView: ImageView

        init {
            // Tiles start square; onBind sets the ratio again for every item.
            setAspectRatio(1f)
            setAspectRatioEnabled(true)

            // 8dp of padding on every side leaves a gap between neighbouring tiles.
            val padding = dip(8)

            setPadding(padding, padding, padding, padding)

            imageView = ankoView({ RoundedRectImageView(it) }, theme = 0) {
                scaleType = ImageView.ScaleType.CENTER_CROP

                // A translucent white rounded rectangle sits behind the image and shows while the
                // image loads or when no image is set.
                background = GradientDrawable().apply {
                    shape = GradientDrawable.RECTANGLE
                    setColor(context.color(R.color.white_transparent))
                    cornerRadius = dipf(5f)
                }

                drawBorder = false
                setCornerRadius(dipf(5f))
            }.lparamsMargin(width = matchParent, height = matchParent)
        }
    }

    class ViewHolder(context: Context): RecyclerView.ViewHolder(ViewHolderView(context)) {

        val view: ViewHolderView = itemView as ViewHolderView

        fun onBind(item: SponsorGridItem) {
            if(item.fullWidth) {
                // The ratio is set in both branches because holders are recycled: a holder that
                // showed a full-width item (24/50 = 0.48) must go back to 1 for a square one.
                view.setAspectRatio(24f / 50f)
            } else {
                view.setAspectRatio(1f)
            }

            Picasso.get()
                    .load(item.imageUrl.ifBlank { null })
                    .fitCenterInside()
                    .into(view.imageView)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val viewHolder = ViewHolder(parent.context)

        viewHolder.view.setOnClickListener {
            // The position is read at click time rather than captured at creation; getOrNull drops
            // the click when the position is NO_POSITION (-1) or past the end of items.
            items.getOrNull(viewHolder.bindingAdapterPosition)?.let { onItemClickListener.invoke(it) }
        }

        return viewHolder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.onBind(items[position])

    override fun getItemCount() = items.size
}
