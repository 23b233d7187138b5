/*
 * Shows search results, dashboard venues, festivals and artists in one shared row layout: an image
 * on the left, with a title and a subtitle stacked beside it. Each typed onBind picks the image
 * field (iconUrl for SearchItem and DashboardFestival, imageUrl for venue and artist) and hands it
 * to the string overload. That overload loads the image with Picasso and sets both texts. The row
 * view is built in code once, when the holder is constructed, and the holder reaches its child
 * views through that view's fields.
 */
package com.selvalia.timesquare.adapters.viewholders

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.selvalia.timesquare.R
import com.selvalia.timesquare.customviews.RoundedRectImageView
import com.selvalia.timesquare.extensions.fallback
import com.selvalia.timesquare.extensions.fitCenterCrop
import com.selvalia.timesquare.extensions.lparamsMargin
import com.selvalia.timesquare.models.SearchItem
import com.selvalia.timesquare.models.realm.artist.DashboardArtist
import com.selvalia.timesquare.models.realm.festival.DashboardFestival
import com.selvalia.timesquare.models.realm.venue.DashboardVenue
import nl.selvalia.selvalia_extensions.font
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.dip
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent

class BroadItemViewHolder(context: Context) : RecyclerView.ViewHolder(BroadItemViewHolderView(context)) {

    /**
     * The cast cannot fail because the constructor always passes a BroadItemViewHolderView as
     * itemView.
     */
    private val view: BroadItemViewHolderView = itemView as BroadItemViewHolderView

    fun onBind(item: SearchItem) {
        onBind(
            item.iconUrl,
            item.title,
            item.subtitle
        )
    }
    fun onBind(item: DashboardVenue) {
        onBind(
            item.imageUrl,
            item.title,
            item.subtitle
        )
    }
    fun onBind(item: DashboardFestival) {
        onBind(
            item.iconUrl,
            item.title,
            item.subtitle
        )
    }
    fun onBind(item: DashboardArtist) {
        onBind(
            item.imageUrl,
            item.title,
            item.subtitle
        )
    }
    fun onBind(imageUrl: String, title: String, subtitle: String) {
        // Picasso's load throws on an empty path, so a blank URL, including a whitespace-only one,
        // is passed as null instead.
        Picasso.get()
            .load(imageUrl.takeIf { !it.isBlank() })
            .fitCenterCrop()
            .fallback(R.drawable.placeholder_image)
            .into(view.imageView)
        // Safe calls are needed because the view fields are nullable vars, although init assigns
        // all three before any bind.
        view.titleTextView?.text = title
        view.dateTextView?.text = subtitle
    }

    class BroadItemViewHolderView(context: Context): _LinearLayout(context) {

        /**
         * Each field is assigned inside init while the layout is being built, so each points at a
         * view that already sits in the hierarchy.
         */
        var imageView: RoundedRectImageView? = null
        var titleTextView: TextView? = null
        var dateTextView: TextView? = null

        init {
            // The row takes the full parent width and only as much height as its content needs.
            lparams(matchParent, wrapContent)
            linearLayout {
                setPadding(dip(16), dip(16), dip(16), dip(16))
                backgroundColorResource = R.color.background
                gravity = Gravity.CENTER_VERTICAL
                // The image view is created directly and added with addView as a fixed 80 by 80 dp
                // square, rather than through a DSL builder.
                imageView = RoundedRectImageView(context).apply {
                }.also {
                    addView(it, LinearLayout.LayoutParams(dip(80), dip(80)))
                }
                verticalLayout {
                    titleTextView = textView {
                        textColorResource = R.color.text
                        // Long titles wrap to a second line and are then cut off with an ellipsis
                        // at the end.
                        maxLines = 2
                        ellipsize = TextUtils.TruncateAt.END
                        typeface = context.font(R.font.outfit_bold)
                        textSize = 16f
                        // This sample text only shows until onBind replaces it.
                        text = "FestivalArtist or Festival Title"
                    }.lparamsMargin(matchParent) {
                        topMargin = dip(8)
                    }
                    dateTextView = textView {
                        textColorResource = R.color.subtitle
                        maxLines = 1
                        ellipsize = TextUtils.TruncateAt.END
                        textSize = 11f
                        text = "34 September"
                        typeface = context.font(R.font.manrope_semibold)
                    }.lparamsMargin(matchParent) {
                        topMargin = dip(2)
                    }
                }.lparamsMargin(matchParent) {
                    // This keeps a 16 dp gap between the image and the text column.
                    leftMargin = dip(16)
                }
            }.lparams(matchParent, wrapContent)
        }
    }

}
