/*
 * Builds a RecyclerView list of festival delegates with a favourites section followed by a section
 * of all delegates, both narrowed by the same text query and category filter. Callers set
 * delegates, query and categoryFilter, then call updateItems, which rebuilds a flat list of (view
 * type, payload) pairs and animates the change with DiffUtil. Rows read the colours and fonts
 * stored by updateDesign, so updateDesign must run before the first bind. Taps on delegate rows go
 * to onItemClickListener with the tapped delegate.
 */
package com.selvalia.timesquare.screens.festival.delegates.delegates

import android.content.Context
import android.graphics.Typeface
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.selvalia.timesquare.R
import com.selvalia.timesquare.adapters.EmptyAdapter
import com.selvalia.timesquare.extensions.defaultRealm
import com.selvalia.timesquare.extensions.shouldAnimateTop
import com.selvalia.timesquare.models.festival.FestivalDelegateCategory
import com.selvalia.timesquare.models.festival.FestivalDelegateUser
import com.selvalia.timesquare.models.realm.Favorite
import com.selvalia.timesquare.models.realm.festival.Festival

import java.util.ArrayList

open class FestivalDelegatesAdapter(val festival: Festival) : EmptyAdapter<RecyclerView.ViewHolder>() {

    /**
     * These styling values are set only by updateDesign, and the lateinit fonts throw if a row is
     * bound before that call.
     */
    private var titleColor: Int = 0; private lateinit var titleFont: Typeface
    private var subtitleColor: Int = 0; private lateinit var subtitleFont: Typeface
    private var favoriteColor: Int = 0
    private var sectionTitleColor: Int = 0; private lateinit var sectionTitleFont: Typeface
    var onItemClickListener: ((FestivalDelegateUser) -> Unit)? = null

    private var favorites: List<FestivalDelegateUser> = emptyList()
    var delegates: List<FestivalDelegateUser> = emptyList()
    var query: String = ""
    var categoryFilter: List<FestivalDelegateCategory> = emptyList()

    private fun isSearchFilterActive() = query.isNotEmpty()
    private fun isCategoryFilterActive() = categoryFilter.isNotEmpty()
    fun isFiltering() = isSearchFilterActive() || isCategoryFilterActive()

    /**
     * Each pair is either VIEWTYPE_SECTION with a String title or VIEWTYPE_ITEM with a
     * FestivalDelegateUser, and the casts in binding, clicking and diffing rely on that pairing.
     */
    private var items: ArrayList<Pair<Int, Any>> = arrayListOf()
    private var faveDelegatesIds: List<Long> = emptyList()

    override val isEmpty get() = items.size == 0

    /**
     * Example: 5 delegates, 2 of them favourites and no filter, give 9 entries: favourites title,
     * 2 rows, delegates title, 5 rows. A favourite appears in both sections, and a section whose
     * filtered list is empty is left out together with its title.
     */
    fun updateItems(context: Context) {
        val oldItems = items; val newItems: ArrayList<Pair<Int, Any>> = arrayListOf()

        // Set fave delegates (7 is the favorite type used for delegates)
        val allFaveDelegates = Favorite.getAllFavoriteIdsForType(defaultRealm(), 7)
        favorites = delegates.filter { allFaveDelegates.contains(it.id) }

        // Apply filters and query to fave delegates
        val faveDelegates = applyFiltersAndSearch(favorites)

        if (faveDelegates.isNotEmpty()) {
            newItems.add(VIEWTYPE_SECTION to context.getString(R.string.delegates_section_favorites))
            faveDelegates.forEach { newItems.add(VIEWTYPE_ITEM to it) }
        }

        // These ids come from the unfiltered favourites, so the ids passed to every row on bind do
        // not depend on the query or category filter.
        faveDelegatesIds = favorites.map { it.id }

        // Apply filters and query to all delegates
        val applied = applyFiltersAndSearch(delegates)
        if (applied.isNotEmpty()) {
            newItems.add(VIEWTYPE_SECTION to context.getString(R.string.delegates_section_delegates))
            applied.forEach { newItems.add(VIEWTYPE_ITEM to it) }
        }

        // This is read before the diff is dispatched, so it reflects the list as it was before
        // this update.
        val shouldScrollToTop = recyclerView.shouldAnimateTop()
        val diffCallback = FestivalDelegatesDiffCallback(oldItems, newItems)
        val diffResult = DiffUtil.calculateDiff(diffCallback)

        // items must be replaced before dispatchUpdatesTo, because the notifications it sends lead
        // RecyclerView to call getItemCount and onBindViewHolder, which read items.
        items = newItems
        diffResult.dispatchUpdatesTo(this)

        if (shouldScrollToTop) recyclerView.scrollToPosition(0)
    }

    /**
     * Returns the input unchanged when no filter is active. The query matches case-insensitively
     * as a substring of name, company or function, so "ann" keeps a delegate whose company is
     * "Annex". The category step then keeps users sharing at least one category with
     * categoryFilter, so the two filters combine as AND.
     */
    private fun applyFiltersAndSearch(users: List<FestivalDelegateUser>): List<FestivalDelegateUser> {
        if (!isFiltering()) return users
        var filtered = users

        if (isSearchFilterActive()) {
            val queryLc = query.lowercase()

            filtered = users
                .filter { listOf(it.name, it.company, it.function).any { s ->
                    s.lowercase().contains(queryLc) } }
        }

        if (isCategoryFilterActive()) {
            filtered = filtered
                .filter { it.categories.any { c -> categoryFilter.contains(c) } }
        }

        return filtered
    }

    companion object {
        const val VIEWTYPE_ITEM      = 1
        const val VIEWTYPE_SECTION   = 2
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].first
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEWTYPE_SECTION) {
            FestivalDelegatesSectionViewHolder(parent.context)
        } else {
            createFestivalDelegatesViewHolder(parent.context).apply {
                itemView.setOnClickListener {
                    // adapterPosition is NO_POSITION while the holder has no current position, for
                    // example after its row was removed, and indexing items with it would throw.
                    if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                    this@FestivalDelegatesAdapter.onItemClickListener?.invoke(items[adapterPosition].second as FestivalDelegateUser)
                }
            }
        }
    }

    protected open fun createFestivalDelegatesViewHolder(context: Context)
            = FestivalDelegatesViewHolder(context, festival)

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FestivalDelegatesSectionViewHolder) {
            holder.onBind(items[position].second as String, sectionTitleColor, sectionTitleFont, position)
        } else if (holder is FestivalDelegatesViewHolder) {
            holder.onBind(items[position].second as FestivalDelegateUser, faveDelegatesIds,
                titleColor, titleFont,
                subtitleColor, subtitleFont,
                favoriteColor) }
    }

    /**
     * Stores every colour and font, then calls notifyDataSetChanged so all visible rows rebind
     * with the new design.
     */
    fun updateDesign(
        titleColor: Int, titleFont: Typeface,
        subtitleColor: Int, subtitleFont: Typeface,
        favoriteColor: Int,
        sectionTitleColor: Int, sectionTitleFont: Typeface
    ) {
        this.titleColor = titleColor; this.titleFont = titleFont
        this.subtitleColor = subtitleColor; this.subtitleFont = subtitleFont
        this.favoriteColor = favoriteColor
        this.sectionTitleColor = sectionTitleColor; this.sectionTitleFont = sectionTitleFont

        notifyDataSetChanged()
    }

    class FestivalDelegatesDiffCallback(private val oldList: List<Pair<Int, Any>>, private val newList: List<Pair<Int, Any>>): DiffUtil.Callback() {

        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        /**
         * Rows match only when their view types are equal and then either their titles are equal
         * or their delegate ids are equal; any other view type never matches.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]

            return oldItem.first == newItem.first && when (oldItem.first) {
                VIEWTYPE_SECTION -> oldItem.second as String == newItem.second as String

                VIEWTYPE_ITEM -> (oldItem.second as FestivalDelegateUser).id == (newItem.second as FestivalDelegateUser).id

                else -> false
            }
        }

        // Contents are always treated as changed
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Because this returns false, DiffUtil reports a change for every matched row, so each
            // kept row is rebound on every update with the current favourite ids.
            return false
        }

    }
}
