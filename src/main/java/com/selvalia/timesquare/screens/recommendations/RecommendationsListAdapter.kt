/*
 * Shows app recommendations as a RecyclerView list whose rows are built in code with Anko layouts.
 * updateItems keeps only the festival-type recommendations and stores each as a (view type,
 * payload) pair. getItemViewType reads the pair's view type, onCreateViewHolder picks the holder
 * class from it, and onBindViewHolder casts the payload to match. The public colour and typeface
 * fields are applied to item rows on every bind, so changing them affects rows bound after the
 * change.
 */
package com.selvalia.timesquare.screens.recommendations

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.view.Gravity
import android.view.View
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
import com.selvalia.timesquare.screens.festival.artists.FestivalArtistViewHolder

import nl.selvalia.selvalia_extensions.font
import nl.selvalia.selvalia_extensions.getSelectableItemBackgroundDrawable

import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.padding
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textView
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent

class RecommendationsListAdapter : EmptyAdapter<RecyclerView.ViewHolder>() {

    companion object {
        const val VIEWTYPE_SECTION = 2
        const val VIEWTYPE_ITEM = 1
    }

    /**
     * Each entry pairs a view type with its payload: an AppRecommendation for VIEWTYPE_ITEM or a
     * String title for VIEWTYPE_SECTION. onBindViewHolder casts the payload by holder type, so a
     * pair whose payload does not match its view type throws ClassCastException.
     */
    private var items = ArrayList<Pair<Int, Any>>()

    /**
     * Styling for item rows, pushed onto the text views in onBindViewHolder. Rows already on
     * screen keep their old look until they are bound again.
     */
    var listItemTitleColor = Color.WHITE
    var listItemTitleFont: Typeface = Typeface.DEFAULT
    var listItemSubtitleColor = Color.WHITE
    var listItemSubtitleFont: Typeface = Typeface.DEFAULT

    var onItemClickListener : ((AppRecommendation) -> Unit)? = null

    override val isEmpty: Boolean get() {
        return items.size == 0
    }

    /**
     * Replaces the whole list instead of editing it in place, and keeps the input order. For
     * example, five recommendations of which two are festivals give two item rows. If no
     * recommendation is a festival, the list is empty and isEmpty reports true.
     */
    fun updateItems(context: Context, recommendations: List<AppRecommendation>) {
        items = ArrayList()

        val festivals = recommendations.filter { it.isTypeFestival() }
        if (festivals.isNotEmpty()) {
            for (festival in festivals) {
                items.add(Pair(VIEWTYPE_ITEM, festival))
            }
        }

        // Full refresh with no diffing, so every visible row is rebound.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEWTYPE_SECTION) {
            SectionViewHolder(parent.context)
        } else {
            // The click listener is attached once, when the holder is created. The clicked item is
            // looked up only when the click happens, so a recycled holder reports its current row.
            ItemViewHolder(parent.context).also { holder ->
                holder.itemView.setOnClickListener {
                    // bindingAdapterPosition is NO_POSITION (-1) while the holder is being removed
                    // or is not bound. getOrNull then returns null and the click is dropped
                    // instead of throwing.
                    items.getOrNull(holder.bindingAdapterPosition)?.let { onItemClickListener?.invoke(it.second as AppRecommendation) }
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SectionViewHolder) {
            holder.onBind(items[position].second as String)
        } else if (holder is ItemViewHolder) {
            // Styling goes on before onBind fills in the text, so every rebind restores the
            // adapter-wide colours and fonts.
            holder.view.titleTextView.setTextColor(listItemTitleColor)
            holder.view.titleTextView.typeface = listItemTitleFont
            holder.view.subtitleTextView.setTextColor(listItemSubtitleColor)
            holder.view.subtitleTextView.typeface = listItemSubtitleFont
            holder.onBind(items[position].second as AppRecommendation)
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Only holders of this type receive attach and detach notifications; other holders get
        // just the default handling.
        if (holder is FestivalArtistViewHolder) {
            holder.viewAttached()
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is FestivalArtistViewHolder) {
            holder.viewDetached()
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The view type chosen here is what onCreateViewHolder receives. Any value other than
     * VIEWTYPE_SECTION produces an ItemViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].first
    }

    class SectionViewHolder(context: Context) : RecyclerView.ViewHolder(SectionViewHolderView(context)) {

        private val view: SectionViewHolderView

        init {
            view = itemView as SectionViewHolderView
        }

        fun onBind(title: String) {
            view.titleTextView.text = title
        }

        class SectionViewHolderView(context: Context) : _LinearLayout(context) {
            val titleTextView: TextView

            init {
                layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)
                // An alpha of 38 out of 255 on black gives a translucent dark band, about 15%
                // opacity, behind section titles.
                backgroundColor = Color.argb(38, 0, 0, 0)
                titleTextView = textView {
                    textColor = Color.WHITE
                    maxLines = 1
                    horizontalPadding = dip(16)
                    bottomPadding = dip(10)
                    topPadding = dip(16)
                    isAllCaps = true
                    textSize = 12f
                    typeface = context.font(R.font.outfit_semibold)
                }
            }
        }
    }

    class ItemViewHolder(context: Context) : RecyclerView.ViewHolder(ViewHolderView(context)) {

        val view: ViewHolderView

        init {
            view = itemView as ViewHolderView
        }

        fun onBind(item: AppRecommendation) {
            // A blank icon URL is passed as null rather than as a path, so no network request is
            // made and the placeholder drawable set through fallback is shown.
            Picasso.get()
                .load(if (item.iconUrl.isBlank()) null else item.iconUrl)
                .fitCenterCrop()
                .fallback(R.drawable.placeholder_image)
                .into(view.imageView)
            view.titleTextView.text = item.title
            view.subtitleTextView.text = item.subtitle
            // GONE removes the subtitle's space so the title sits alone in the vertically centred
            // column. The check is isEmpty, so a subtitle of only spaces stays visible.
            view.subtitleTextView.visibility = if (item.subtitle.isEmpty()) View.GONE else View.VISIBLE
        }

        class ViewHolderView(context: Context) : _LinearLayout(context) {

            val imageView: RoundedRectImageView
            /**
             * These are lateinit because they are assigned inside the nested verticalLayout
             * lambda, not directly in init.
             */
            lateinit var titleTextView: TextView
            lateinit var subtitleTextView: TextView

            init {
                padding = dip(16)
                background = context.getSelectableItemBackgroundDrawable()
                gravity = Gravity.CENTER_VERTICAL
                orientation = LinearLayout.HORIZONTAL
                layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)

                // Fixed 80dp square icon; the text column next to it takes the rest of the row's
                // width.
                imageView = ankoView({ RoundedRectImageView(it) }, theme = 0) {
                }.lparams(dip(80), dip(80))

                verticalLayout {
                    gravity = Gravity.CENTER_VERTICAL

                    titleTextView = textView {
                        textColorResource = R.color.text
                        maxLines = 2
                        ellipsize = TextUtils.TruncateAt.END
                        typeface = context.font(R.font.outfit_bold)
                        textSize = 18f
                    }.lparamsMargin(matchParent)

                    subtitleTextView = textView {
                        textColorResource = R.color.white
                        alpha = 0.7f
                        maxLines = 1
                        ellipsize = TextUtils.TruncateAt.END
                        typeface = context.font(R.font.outfit_semibold)
                        textSize = 12f
                    }.lparamsMargin(matchParent) {
                        topMargin = dip(2)
                    }
                }.lparamsMargin(matchParent) {
                    // Gap of 24dp between the icon and the text column.
                    leftMargin = dip(24)
                }
            }
        }
    }
}
