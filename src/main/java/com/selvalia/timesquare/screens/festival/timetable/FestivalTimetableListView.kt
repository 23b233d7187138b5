/*
 * Builds a transparent, full-size frame holding a vertical column: a two-tab header titled for
 * time and stage modes, above a pager that fills the rest. Construction assigns both children to
 * public properties, and nothing here links tab selection to pager pages.
 */
package com.selvalia.timesquare.screens.festival.timetable

import android.content.Context
import android.graphics.Color
import androidx.viewpager2.widget.ViewPager2
import com.selvalia.timesquare.R
import com.selvalia.timesquare.screens.festival.views.FestivalTopTabBarView
import nl.selvalia.selvalia_extensions.string
import org.jetbrains.anko._FrameLayout
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent

class FestivalTimetableListView(context: Context) : _FrameLayout(context) {

    init {
        setBackgroundColor(Color.TRANSPARENT)
        verticalLayout {
            ankoView({ FestivalTopTabBarView(it) }, theme = 0) {
                leftTabView.setTitle(context.string(R.string.timetable_list_mode_time).uppercase())
                rightTabView.setTitle(context.string(R.string.timetable_list_mode_stages).uppercase())
            }.lparams(matchParent, wrapContent).also { topTabBar = it }
            viewPager = ankoView({ ViewPager2(it) }, theme = 0) {
            }.lparams(matchParent, matchParent)
        }.lparams(matchParent, matchParent)
    }

    /**
     * These are assigned inside init even though they are declared below it, which works because
     * lateinit properties have no initializer to overwrite them.
     */
    lateinit var viewPager: ViewPager2
    lateinit var topTabBar: FestivalTopTabBarView
}
