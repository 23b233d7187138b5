@file:JvmName("FestivalTimetableViewKt")

package com.selvalia.timesquare.screens.festival.timetable

import android.view.ViewGroup
import org.jetbrains.anko.custom.ankoView

/**
 * Anko builder that adds the stage-by-time grid of the timetable and applies init.
 */
inline fun ViewGroup.festivalTimetableView(init: FestivalTimetableView.() -> Unit = {}): FestivalTimetableView =
    ankoView({ FestivalTimetableView(it) }, 0, init)

/**
 * Anko builder that adds the list mode of the timetable (tab bar and pager) and applies init.
 */
inline fun ViewGroup.festivalTimetableListView(init: FestivalTimetableListView.() -> Unit = {}): FestivalTimetableListView =
    ankoView({ FestivalTimetableListView(it) }, 0, init)
