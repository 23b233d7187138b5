/*
 * Robolectric UI tests for the festival line-up: each test opens the festival through
 * FestivalJobs, switches bottom-bar tabs, then drives screens with UiDriver taps, typing and text
 * reads. Assertions cover artist and member lists, day and category filters, search, artist detail
 * content, favourite toggling with its alarm, the tickets intent, member navigation and back, and
 * favourites after a gig list collapses and expands. Favourite state is checked directly in Realm
 * via defaultRealm, and alarms through the shadowed AlarmManager.
 */
package com.selvalia.timesquare.screens.festival

import android.app.AlarmManager
import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import com.selvalia.timesquare.AppTest
import com.selvalia.timesquare.extensions.defaultRealm
import com.selvalia.timesquare.models.BottomBarItem
import com.selvalia.timesquare.models.realm.Favorite
import com.selvalia.timesquare.models.realm.festival.FestivalGig
import com.selvalia.timesquare.screens.festival.artists.FestivalArtistDetailScreen
import com.selvalia.timesquare.screens.festival.artists.FestivalArtistMemberDetailScreen
import com.selvalia.timesquare.screens.festival.artists.FestivalArtistsScreenView
import com.selvalia.timesquare.screens.festival.artists.FestivalArtistsTabListView
import com.selvalia.timesquare.screens.festival.tabbar.FestivalAppScreen
import com.selvalia.timesquare.start.UiDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class FestivalArtistsScreenTest : AppTest() {
    /**
     * The five names expected on the unfiltered list; artistsShown intersects screen texts with
     * this set so unrelated labels are ignored.
     */
    private val harbourArtists = setOf("Nova Lark", "The Tidal Echoes", "Mira Kade", "Brass Lantern Collective", "DJ Quayside")

    /**
     * The cast holds only if, after the last tab click, the line-up view is the container's first
     * child.
     */
    private fun openLineUp(): Pair<UiDriver, FestivalArtistsScreenView> {
        val driver = FestivalJobs.open("Harbour Lights Festival 2027")
        val app = driver.screenOnTop<FestivalAppScreen>()
        // The line-up is opened, left for home and opened again, so its view is made a second time
        listOf(BottomBarItem.Type.LineUp, BottomBarItem.Type.Home, BottomBarItem.Type.LineUp).forEach { type ->
            app.view.tabBarView.items.first { it.bottomBarItem.type == type }.performClick()
            // Lets each tab switch settle before the next click.
            UiDriver.idle(500)
        }
        return driver to app.view.containerView.getChildAt(0) as FestivalArtistsScreenView
    }

    /**
     * Depth-first search that stops descending at a found list, so first() gives the artists list
     * and last() the members list.
     */
    private fun View.lists(): List<FestivalArtistsTabListView> =
        if (this is FestivalArtistsTabListView) listOf(this)
        else (this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).lists() } } ?: emptyList()

    @Test
    fun theLineUpListsArtistsAndMembersAndFiltersByDayAndCategoryAndSearches() {
        val (driver, lineUp) = openLineUp()
        // Re-reads the screen on every call, so each assertion sees the current filter state.
        fun artistsShown() = driver.texts(lineUp.lists().first()).filter { it in harbourArtists }.toSet()
        assertEquals(harbourArtists, artistsShown())

        // Members are enabled for this festival: their tab lists them
        assertEquals(View.VISIBLE, lineUp.topTabBar.visibility)
        lineUp.topTabBar.rightTabView.performClick()
        // Polls because the members list fills asynchronously after the tab click.
        assertTrue(UiDriver.waitUntil { driver.texts(lineUp.lists().last()).containsAll(listOf("Ilse de Wit", "Jonas Vermeer")) })
        lineUp.topTabBar.leftTabView.performClick()
        UiDriver.idle(500)

        // Opens the filter sheet, taps each choice in order (waiting until it is offered), then
        // applies.
        fun filter(vararg choices: String) {
            assertTrue(driver.tap("Filter"))
            assertTrue(UiDriver.waitUntil { "Apply" in driver.texts() })
            choices.forEach { choice ->
                assertTrue("filter offers $choice", UiDriver.waitUntil { driver.tap(choice) })
                UiDriver.idle(500)
            }
            driver.tap("Apply")
            UiDriver.idle(500)
        }
        filter("Saturday")
        assertEquals(setOf("Brass Lantern Collective", "DJ Quayside", "Nova Lark"), artistsShown())
        // Saturday is still selected here, so the expected set is artists matching both day and
        // category.
        filter("Category", "Electronic")
        assertEquals(setOf("DJ Quayside"), artistsShown())
        // Both filters must be reset for the full set to return.
        filter("All days", "Category", "All categories")
        assertEquals(harbourArtists, artistsShown())

        // Expects the match to ignore case, since the only listed name containing these letters
        // has them capitalised.
        driver.type("tid")
        assertEquals(setOf("The Tidal Echoes"), artistsShown())
    }

    @Test
    fun anArtistShowsItsGigsAFavouriteGigGetsAReminderAndMembersOpen() {
        val (driver, _) = openLineUp()
        driver.tap("The Tidal Echoes")
        val detail = driver.screenOnTop<FestivalArtistDetailScreen>()
        assertTrue(UiDriver.waitUntil { driver.texts().containsAll(listOf("The Tidal Echoes", "Main Stage", "Ilse de Wit", "Jonas Vermeer")) })
        assertTrue(driver.texts().any { it.startsWith("Fri 18 Jun 19:30") })

        val realm = defaultRealm()
        // Loaded to check favourite state directly rather than through the UI.
        val gig = realm.where(FestivalGig::class.java).equalTo("id", 10502L).findFirst()!!
        val alarms = shadowOf(ApplicationProvider.getApplicationContext<Application>().getSystemService(AlarmManager::class.java))

        driver.tap("Favorite")
        assertTrue(Favorite.isFavorite(realm, gig))
        // startTimestamp is in seconds: subtracting 900 gives 15 minutes earlier, then ×1000
        // converts to milliseconds; a start of 1,000,000 yields 999,100,000.
        assertEquals(listOf((gig.startTimestamp - 15 * 60) * 1000), alarms.scheduledAlarms.map { it.triggerAtMs })
        driver.tap("Favorite")
        assertFalse(Favorite.isFavorite(realm, gig))
        // Unfavouriting must cancel the reminder, not just clear the flag.
        assertTrue(alarms.scheduledAlarms.isEmpty())

        driver.tap("Tickets")
        // Takes the intent started by the Tickets tap.
        val ticket = shadowOf(driver.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, ticket.action)
        assertEquals("https://tickets.example.org/harbour-lights-2027", ticket.dataString)

        driver.tap("Ilse de Wit")
        assertTrue(driver.navigator.currentScreen() is FestivalArtistMemberDetailScreen)
        assertTrue(UiDriver.waitUntil {
            driver.texts().containsAll(listOf("Ilse de Wit", "Vocals and trumpet.", "The Tidal Echoes", "Brass Lantern Collective"))
        })
        driver.back()
        // Identity check: back must return to the same detail screen instance, not a rebuilt one.
        assertTrue(driver.navigator.currentScreen() === detail)
    }

    @Test
    fun eachGigsFavouriteTogglesItsOwnGigAfterTheListExpandsAgain() {
        val (driver, _) = openLineUp()
        driver.tap("Nova Lark")
        // Waits for the collapsed list to offer its expand control with the count of two gigs.
        assertTrue(UiDriver.waitUntil { driver.tap("Show all 2 performances") })
        driver.tap("Show less")
        driver.tap("Show all 2 performances")
        val realm = defaultRealm()
        val gigs = listOf(10501L, 10506L).map { realm.where(FestivalGig::class.java).equalTo("id", it).findFirst()!! }
        // Fixed coordinates aimed at the second gig's favourite control; a layout change would
        // move this point and break the expected result below.
        assertTrue(driver.tapAt(371f, 345f))
        assertEquals(listOf(false, true), gigs.map { Favorite.isFavorite(realm, it) })
    }
}
