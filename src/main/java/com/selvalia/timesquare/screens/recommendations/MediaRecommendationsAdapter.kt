/*
 * Shows a list of app recommendations as RecyclerView rows, each with an image, a title and a
 * subtitle. updateItems swaps in the list and the title and date styling in one step, then redraws
 * every row. On each bind, onBindViewHolder applies the current colors and fonts before
 * RecommendationViewHolder.onBind fills in the image and text. A click looks up the row's current
 * position in items and passes that recommendation to onItemClickListener. Only the first 10 items
 * are ever shown.
 */
package com.selvalia.timesquare.screens.recommendations

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.selvalia.timesquare.R
import com.selvalia.timesquare.adapters.EmptyAdapter
import com.selvalia.timesquare.customviews.RoundedRectImageView
import com.selvalia.timesquare.extensions.fallback
import com.selvalia.timesquare.extensions.fitCenterCrop
import com.selvalia.timesquare.extensions.lparamsMargin
import com.selvalia.timesquare.models.AppRecommendation
import nl.selvalia.selvalia_extensions.font
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textView
import org.jetbrains.anko.withAlpha

class MediaRecommendationsAdapter : EmptyAdapter<RecyclerView.ViewHolder>() {
    /**
     * While this is null, clicks on rows do nothing.
     */
    var onItemClickListener: ((AppRecommendation) -> Unit)? = null
    private var items = listOf<AppRecommendation>()

    /**
     * These styling defaults apply until the first updateItems call.
     */
    var recommendedAppsCarouselTitleColor: Int = Color.WHITE
    var recommendedAppsCarouselTitleFont: Typeface = Typeface.DEFAULT
    var recommendedAppsCarouselDateColor: Int = Color.WHITE
    var recommendedAppsCarouselDateFont: Typeface = Typeface.DEFAULT

    fun updateItems(
        newItems: List<AppRecommendation>,
        recommendedAppsCarouselTitleColor: Int,
        recommendedAppsCarouselTitleFont: Typeface,
        recommendedAppsCarouselDateColor: Int,
        recommendedAppsCarouselDateFont: Typeface
    ) {
        // The list and the style values are replaced together, and notifyDataSetChanged then
        // rebinds every visible row, so both the new items and the new styling show up at once.
        items = newItems
        this.recommendedAppsCarouselTitleColor = recommendedAppsCarouselTitleColor
        this.recommendedAppsCarouselTitleFont = recommendedAppsCarouselTitleFont
        this.recommendedAppsCarouselDateColor = recommendedAppsCarouselDateColor
        this.recommendedAppsCarouselDateFont = recommendedAppsCarouselDateFont

        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return RecommendationViewHolder(parent.context).apply {
            itemView.setOnClickListener {
                // The position is read at click time rather than captured at creation, because
                // holders are reused across positions. A holder not attached to a position reports
                // NO_POSITION (-1), for which getOrNull gives null and the click is ignored.
                items.getOrNull(bindingAdapterPosition)?.let { onItemClickListener?.invoke(it) }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A holder of any other type is left unbound.
        val recommendationViewHolder = holder as? RecommendationViewHolder ?: return

        // Colors and fonts are set again on every bind, replacing those set when the view was
        // built, so a reused holder always shows the current styling.
        recommendationViewHolder.view.titleTextView.textColor = recommendedAppsCarouselTitleColor
        recommendationViewHolder.view.titleTextView.typeface = recommendedAppsCarouselTitleFont

        recommendationViewHolder.view.subtitleTextView.textColor = recommendedAppsCarouselDateColor
        recommendationViewHolder.view.subtitleTextView.typeface = recommendedAppsCarouselDateFont

        // Indexing is safe because position stays below getItemCount, which is never more than
        // items.size.
        recommendationViewHolder.onBind(items[position])
    }

    // The carousel shows at most 10 recommendations
    override fun getItemCount(): Int {
        // With 3 items this returns 3. With 15 items it returns 10, so items past index 9 never
        // get a row.
        return items.size.coerceAtMost(10)
    }

    class RecommendationViewHolder(context: Context) : RecyclerView.ViewHolder(
        RecommendationViewHolderView(context)
    ) {
        /**
         * This cast holds because the constructor always passes a RecommendationViewHolderView.
         */
        val view = itemView as RecommendationViewHolderView

        fun onBind(item: AppRecommendation) {
            // An empty or whitespace-only icon URL is passed to Picasso as null rather than as a
            // blank path.
            Picasso.get().load(item.iconUrl.ifBlank { null })
                .fitCenterCrop()
                .fallback(R.drawable.placeholder_image)
                .into(view.imageView)

            view.titleTextView.text = item.title
            view.subtitleTextView.text = item.subtitle
        }
    }

    class RecommendationViewHolderView(context: Context) : _LinearLayout(context) {
        var imageView: RoundedRectImageView
        var titleTextView: TextView
        var subtitleTextView: TextView

        init {
            lparamsMargin(context.dip(100))
            orientation = LinearLayout.VERTICAL
            // The image is a 100dp square.
            imageView = ankoView({ RoundedRectImageView(it) }, theme = 0) {}.lparams(
                context.dip(100),
                context.dip(100)
            )
            titleTextView = textView {
                // The title wraps to at most two lines and is cut off with an ellipsis. Its color
                // and font here are only initial values that onBindViewHolder replaces.
                textColorResource = R.color.white
                ellipsize = TextUtils.TruncateAt.END
                gravity = Gravity.CENTER
                maxLines = 2
                textSize = 11f
                typeface = context.font(R.font.outfit_semibold)
            }.lparamsMargin(matchParent) {
                topMargin = context.dip(8)
            }
            subtitleTextView = textView {
                textSize = 10f
                // An alpha of 178 out of 255 makes this about 70% opaque white until the date
                // color is applied at bind.
                textColor = Color.WHITE.withAlpha(178)
                ellipsize = TextUtils.TruncateAt.END
                gravity = Gravity.CENTER
                maxLines = 1
                typeface = context.font(R.font.outfit_semibold)
            }.lparamsMargin(matchParent) {
                topMargin = context.dip(2)
            }
        }
    }
}
