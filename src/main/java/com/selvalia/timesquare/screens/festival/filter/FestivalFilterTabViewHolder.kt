/*
 * Adapter holder whose item view is a new FestivalFilterTabView; view returns it already cast, and
 * init passes matchParent for both dimensions to lparamsMargin.
 */
package com.selvalia.timesquare.screens.festival.filter

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.selvalia.timesquare.extensions.lparamsMargin

import org.jetbrains.anko.matchParent

class FestivalFilterTabViewHolder(context: Context) : RecyclerView.ViewHolder(FestivalFilterTabView(context)) {
    val view = itemView as FestivalFilterTabView

    init {
        view.lparamsMargin(matchParent, matchParent)
    }
}
