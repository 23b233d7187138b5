/*
 * Supplies up to two fixed filter pages, date and category, from holders built once in the
 * constructor rather than on each request. The show flags drive getItemCount and getItemViewType,
 * and onCreateViewHolder maps the type back to a holder; onBindViewHolder binds nothing.
 */
package com.selvalia.timesquare.screens.festival.filter

import android.content.Context
import android.view.ViewGroup

import com.selvalia.timesquare.adapters.EmptyAdapter

class FestivalFilterTabsAdapter(context: Context) : EmptyAdapter<FestivalFilterTabViewHolder>() {

    val dateViewHolder = FestivalFilterTabViewHolder(context)
    var categoryViewHolder = FestivalFilterTabViewHolder(context)

    var showDateFilter = true
    var showCategoryFilter = true

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FestivalFilterTabViewHolder {
        // View type 0 is the date page, shown only when enabled; every other type maps to the
        // category page.
        if (showDateFilter && viewType == 0) {
            return dateViewHolder
        } else if (showCategoryFilter) {
            return categoryViewHolder
        } else {
            throw IllegalStateException("shouldn't be possible")
        }

    }

    override fun getItemCount(): Int = if (showDateFilter && showCategoryFilter) 2
                                        else if (!showDateFilter && !showCategoryFilter) 0
                                        else 1

    override fun onBindViewHolder(holder: FestivalFilterTabViewHolder, position: Int) {

    }

    /**
     * Example: with the date page hidden and the category page shown, there is one item of type 1,
     * which maps to the category page; with both shown, positions 0 and 1 give types 0 and 1.
     */
    override fun getItemViewType(position: Int): Int {
        return if (showDateFilter) position else 1
    }
}
