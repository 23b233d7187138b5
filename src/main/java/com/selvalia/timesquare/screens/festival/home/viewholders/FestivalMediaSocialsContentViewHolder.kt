/*
 * Shows a festival's social links as a vertical stack of row views inside one recycler item. Each
 * bind clears the container and adds one row per social, setting its title, a type-specific image,
 * and the color and typeface passed in by the caller. Row taps go through onItemClickListener,
 * which is read at tap time.
 */
package com.selvalia.timesquare.screens.festival.home.viewholders

import android.content.Context
import android.graphics.Typeface

import androidx.recyclerview.widget.RecyclerView

import com.selvalia.timesquare.models.festival.FestivalMediaSocialsContent

import org.jetbrains.anko.textColor

class FestivalMediaSocialsContentViewHolder(val context: Context)
    : RecyclerView.ViewHolder(FestivalMediaSocialsContentViewHolderView(context)) {

    private val view = itemView as FestivalMediaSocialsContentViewHolderView

    var onItemClickListener: ((FestivalMediaSocialsContent.FestivalMediaSocialContent) -> Unit)? = null

    fun onBind(content: FestivalMediaSocialsContent, iconAndTextColor: Int, textFont: Typeface) {
        // Recycled holders still hold rows from an earlier bind, so without this clear the rows
        // would pile up.
        view.removeAllViews()

        for (social in content.socials) {
            view.addView(FestivalMediaSocialContentViewHolderView(context).apply {
                titleTextView.text = social.title
                imageView.setImageDrawable(social.getImageForType(this@FestivalMediaSocialsContentViewHolder.context))
                titleTextView.textColor = iconAndTextColor
                titleTextView.typeface = textFont
                imageView.setColorFilter(iconAndTextColor)
                // The listener is looked up on each tap, so a listener assigned after binding
                // still works; while it is null, taps do nothing.
                setOnClickListener { onItemClickListener?.invoke(social) }
            })
        }
    }

}
