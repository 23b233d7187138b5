package com.selvalia.timesquare.screens.festival

import com.selvalia.timesquare.activities.MainActivity
import com.selvalia.timesquare.screens.festival.tabbar.FestivalAppScreen
import com.selvalia.timesquare.start.UiDriver
import nl.galdelor.viewnavigation.Navigator
import nl.galdelor.viewnavigation.Screen
import org.junit.Assert.assertTrue

/** What the festival job tests share: opening a festival as a user does, and the screen on top. */
object FestivalJobs {
    /** The app's start, then the festival's tile on the dashboard; returns once its tab bar shows. */
    fun open(title: String): UiDriver {
        val driver = UiDriver.launch()
        // Up to 20 s, since the dashboard is filled from the app server after launch.
        assertTrue("the dashboard lists $title", UiDriver.waitUntil(20_000) { driver.findView(title) != null })
        driver.tap(title)
        // The wait is on the tab bar's items, not just the screen type: taps on tabs need the
        // items to exist.
        assertTrue("$title opens with its tab bar", UiDriver.waitUntil(20_000) {
            (driver.navigator.currentScreen() as? FestivalAppScreen)?.view?.tabBarView?.items?.isNotEmpty() == true
        })
        UiDriver.idle(500)
        return driver
    }
}

/**
 * Valid only while the driver's activity is a MainActivity; the cast fails otherwise.
 */
val UiDriver.navigator: Navigator get() = (activity as MainActivity).navigator

/**
 * Unchecked: a wrong T is not caught here but at the caller's first use of the result.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Screen<*>> UiDriver.screenOnTop(): T = navigator.currentScreen() as T

/** The texts of the window on top, gathered while scrolling its list from top to bottom. */
fun UiDriver.allTexts(): Set<String> {
    val seen = LinkedHashSet(texts())
    // At most 15 scrolls, ending early once the list cannot scroll further.
    repeat(15) {
        if (!scroll()) return seen
        UiDriver.idle(200)
        seen.addAll(texts())
    }
    return seen
}

/** Scrolls down until [label] shows, then taps it. */
fun UiDriver.scrollToAndTap(label: String): Boolean {
    repeat(15) {
        if (findView(label) != null) return tap(label)
        // At the end of the list the tap is still tried, so the result tells whether the label
        // exists at all.
        if (!scroll()) return tap(label)
        UiDriver.idle(200)
    }
    return tap(label)
}
