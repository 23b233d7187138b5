/*
 * Wraps a freshly built timetable tab view so the pager adapter can hand it out as a page.
 */
package com.selvalia.timesquare.screens.festival.timetable

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.selvalia.timesquare.extensions.lparamsMargin
import org.jetbrains.anko.matchParent

class FestivalTimetableListTabViewHolder : RecyclerView.ViewHolder {
    val view: FestivalTimetableListTabView

    constructor(context: Context) : super(FestivalTimetableListTabView(context)) {
        // The cast cannot fail, since the view passed to super is always a
        // FestivalTimetableListTabView.
        view = itemView as FestivalTimetableListTabView
        // Match-parent size, because ViewPager2 requires each page to fill the whole pager.
        view.lparamsMargin(matchParent, matchParent)
    }


}
