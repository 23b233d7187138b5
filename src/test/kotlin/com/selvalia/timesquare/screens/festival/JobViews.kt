package com.selvalia.timesquare.screens.festival

import android.view.View
import android.view.ViewGroup
import com.selvalia.timesquare.models.realm.festival.Festival
import com.selvalia.timesquare.start.UiDriver
import io.realm.Realm
import org.junit.Assert.assertTrue

/** What the timetable, map, info and vote job tests share. */
const val HARBOUR = "Harbour Lights Festival 2027"
/**
 * Winter Glow has a gig playing at the current time, which the now-line and map tests rely on.
 */
const val WINTER = "Winter Glow"

/** The festival open in the app, as its screens hold it. */
fun festival(id: Long): Festival = Realm.getDefaultInstance().where(Festival::class.java).equalTo("id", id).findFirst()!!

/** Opens [title] from the dashboard and then its tab [tab]; returns once [shown] is on screen. */
fun openTab(title: String, tab: String, shown: String): UiDriver {
    val driver = FestivalJobs.open(title)
    assertTrue("$title has a $tab tab", driver.tap(tab))
    // Up to 15 s, since a tab's content may load after the tap.
    assertTrue("$tab shows $shown", UiDriver.waitUntil(15_000) { driver.findView(shown) != null })
    return driver
}

/**
 * Breadth first and including this view: results come level by level, nearest first.
 */
inline fun <reified T : View> View.descendants(): List<T> {
    val out = mutableListOf<T>()
    val pending = ArrayDeque(listOf(this))
    while (pending.isNotEmpty()) {
        val view = pending.removeFirst()
        if (view is T) out.add(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) pending.add(view.getChildAt(i))
    }
    return out
}

/**
 * Starts at the parent, not the view itself, and ends at the first parent that is not a View.
 */
fun View.ancestors(): Sequence<View> = generateSequence(parent as? View) { it.parent as? View }
