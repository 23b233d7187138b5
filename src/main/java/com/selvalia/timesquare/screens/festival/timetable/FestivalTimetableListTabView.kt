/*
 * Builds one timetable page as a vertical stack. The applied-filter label sits at the top, then a
 * thin line, then a frame that fills the rest. Inside the frame, the list and a centred
 * empty-state label share the same area.
 */
package com.selvalia.timesquare.screens.festival.timetable

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selvalia.timesquare.customviews.flexibledivider.HorizontalDividerItemDecoration
import com.selvalia.timesquare.screens.festival.filter.FestivalAppliedFilterView
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.recyclerview.v7.recyclerView
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

class FestivalTimetableListTabView(context: Context) : _LinearLayout(context) {
    val currentFilterTextView: FestivalAppliedFilterView
    /**
     * lateinit because both are assigned inside the frameLayout builder lambda, not in the
     * constructor directly; they are set once init finishes.
     */
    lateinit var recyclerView: RecyclerView
    lateinit var emptyListTextView: TextView

    init {
        orientation = VERTICAL
        currentFilterTextView =
            ankoView({ FestivalAppliedFilterView(it) }, theme = 0) {}.lparams(matchParent, wrapContent)
        // Divider is a 1dp white line at 30% opacity across the full width.
        view {
            backgroundColor = Color.WHITE
            alpha = 0.3f
        }.lparams(matchParent, dip(1))
        // A frame so that the empty-list text covers the same full area as the recycler, one on
        // top of the other.
        frameLayout {
            recyclerView = recyclerView {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                // Adds a 1dp horizontal divider between list rows.
                addItemDecoration(
                    HorizontalDividerItemDecoration.Builder(context)
                        .size(dip(1))
                        .build()
                )
            }.lparams(matchParent, matchParent)
            emptyListTextView = textView {
                gravity = Gravity.CENTER
                textColor = Color.WHITE
            }.lparams(matchParent, matchParent)
        }.lparams(matchParent, matchParent)

    }
}
