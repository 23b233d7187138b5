/*
 * Supplies the ViewPager2 with exactly two fixed pages, each a tab view held in a holder made once
 * in the constructor. Because onCreateViewHolder returns those same instances, the controller can
 * keep references to the pages' views, and binding has nothing to do.
 */
package com.selvalia.timesquare.screens.festival.timetable

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.selvalia.timesquare.adapters.EmptyAdapter

class FestivalTimetableListPagerAdapter(context: Context) : EmptyAdapter<FestivalTimetableListTabViewHolder>() {
    /**
     * Both holders are built at construction and never replaced, so views reached through them
     * stay the ones shown in the pager.
     */
    val timeViewHolder: FestivalTimetableListTabViewHolder = FestivalTimetableListTabViewHolder(context)
    var stageViewHolder: FestivalTimetableListTabViewHolder = FestivalTimetableListTabViewHolder(context)

    override fun getItemCount(): Int {
        return 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FestivalTimetableListTabViewHolder {
        return if (viewType == 0) {
            timeViewHolder
        }
        else {
            stageViewHolder
        }
    }

    /**
     * The view type equals the position, so onCreateViewHolder sends 0 to the time holder and 1 to
     * the stage holder.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onBindViewHolder(holder: FestivalTimetableListTabViewHolder, position: Int) {

    }

    override fun checkIfEmpty() {
        // With itemCount fixed at 2, 2 > 1 holds, so overscroll is always on.
        recyclerView.overScrollMode = if (itemCount > 1) View.OVER_SCROLL_ALWAYS else View.OVER_SCROLL_NEVER
    }
}
