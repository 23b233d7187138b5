/*
 * Tests the search screen against the server's data: each test launches the app, opens Search
 * through search() and types queries. The first test follows results into artist and festival
 * screens. The second records every request the server logs, to show that short queries send
 * nothing.
 */
package com.selvalia.timesquare.screens.search

import com.selvalia.timesquare.AppTest
import com.selvalia.timesquare.activities.MainActivity
import com.selvalia.timesquare.screens.festival.artists.FestivalArtistDetailScreen
import com.selvalia.timesquare.screens.festival.tabbar.FestivalAppScreen
import com.selvalia.timesquare.start.AppServer
import com.selvalia.timesquare.start.UiDriver
import java.util.Collections
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class SearchJobsTest : AppTest() {
    private lateinit var driver: UiDriver
    /**
     * Evaluated anew on each read, so it always gives the navigator's current screen.
     */
    private val screen get() = (driver.activity as MainActivity).navigator.currentScreen()

    private fun search(): SearchScreenView {
        driver = UiDriver.launch()
        driver.tap("Search")
        assertTrue(UiDriver.waitUntil { screen is SearchScreen })
        return (screen as SearchScreen).view
    }

    @Test
    fun searchFindsArtistsAndFestivalsAndOpensThem() {
        val view = search()
        driver.type("Nova")
        assertTrue(UiDriver.waitUntil { driver.texts().contains("2 results found") })
        // Two rows carry the name Nova Lark, matching the two results found.
        assertEquals(2, driver.texts().count { it == "Nova Lark" })
        driver.tap("Nova Lark")
        assertTrue(UiDriver.waitUntil { screen is FestivalArtistDetailScreen })

        driver.back()
        // Focus goes back to the search bar after returning, so the next query is typed there.
        view.searchbarEditText.requestFocus()
        driver.type("Winter")
        assertTrue(UiDriver.waitUntil { driver.texts().contains("1 results found") })
        driver.tap("Winter Glow")
        // Winter Glow opens a festival screen; the check is on festival id 103, not on any title.
        assertTrue(UiDriver.waitUntil { (screen as? FestivalAppScreen)?.festivalId == 103L })
    }

    @Test
    fun aQueryShorterThanThreeCharactersIsNotSentAndClearsTheResults() {
        val view = search()
        driver.type("Nova")
        assertTrue(UiDriver.waitUntil { driver.texts().contains("2 results found") })

        // Synchronized, since the server may call log from another thread than the test's.
        val requests = Collections.synchronizedList(mutableListOf<String>())
        AppServer.server.log = { requests.add(it) }
        try {
            driver.type("")
            // The 1.5 s idle gives any request time to be sent, so an empty log below means none
            // was made.
            UiDriver.idle(1500)
            assertFalse(view.searchResultRecyclerView.isShown)
            assertTrue(driver.texts().contains("Type at least 3 characters to search."))
            driver.type("No")
            UiDriver.idle(1500)
            assertTrue(requests.none { it.contains("/v1/search") })
        } finally {
            // Clearing log in finally keeps the recorder out of later tests even when an assertion
            // fails.
            AppServer.server.log = null
        }
    }
}
