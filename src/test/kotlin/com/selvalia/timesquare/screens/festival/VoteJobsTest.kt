package com.selvalia.timesquare.screens.festival

import android.view.View
import com.selvalia.timesquare.AppTest
import com.selvalia.timesquare.screens.festival.artists.FestivalArtistDetailScreen
import com.selvalia.timesquare.screens.festival.vote.FestivalVoteArtistsScreen
import com.selvalia.timesquare.screens.festival.vote.FestivalVoteResultViewHolder
import com.selvalia.timesquare.screens.festival.vote.FestivalVoteResultsScreen
import com.selvalia.timesquare.screens.festival.vote.FestivalVoteScreen
import com.selvalia.timesquare.start.AppServer
import com.selvalia.timesquare.start.UiDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** Voting for three artists and seeing the results. */
class VoteJobsTest : AppTest() {

    /**
     * Opening the festival first stores its data; the wait makes sure later taps reach the vote
     * screen and not the festival screen under it.
     */
    private fun openVote(title: String, festivalId: Long): UiDriver {
        val driver = FestivalJobs.open(title)
        // No screen of the app opens the vote (its caller is missing); it is opened as that caller would
        driver.navigator.navigateTo(FestivalVoteScreen(festival(festivalId)))
        assertTrue(UiDriver.waitUntil { driver.navigator.currentScreen() is FestivalVoteScreen })
        return driver
    }

    /** Taps the choice for [place] and picks [artist] from the list of votable artists. */
    private fun UiDriver.pick(place: Int, artist: String) {
        // Each choice row is labelled with its place number, so tapping "1" to "3" opens the
        // artist list for that place.
        tap("$place")
        assertTrue(UiDriver.waitUntil { navigator.currentScreen() is FestivalVoteArtistsScreen && findView(artist) != null })
        tap(artist)
        // The artist's name back on the vote screen shows the pick was kept, not only that the
        // list closed.
        assertTrue(UiDriver.waitUntil { navigator.currentScreen() is FestivalVoteScreen && findView(artist) != null })
    }

    /** Taps Vote and returns the title of the dialog that answers, after closing it. */
    private fun UiDriver.voteRefused(): String? {
        tap("Vote")
        UiDriver.waitUntil { findView("OK") != null }
        // The dialog's window is on top, so its first text is the title.
        val title = texts().firstOrNull()
        tap("OK")
        return title
    }

    /** The results screen's rows, best first: artist to share of the points. */
    private fun UiDriver.results(): List<Pair<String, String>> {
        // With three picks the first place always has 3 of 6 points, so "50%" appearing means the
        // results have loaded.
        assertTrue(UiDriver.waitUntil { navigator.currentScreen() is FestivalVoteResultsScreen && findView("50%") != null })
        // Rows are ordered by their shown rank number, not by their place on screen; hidden rows
        // are left out.
        return top().descendants<FestivalVoteResultViewHolder.FestivalVoteResultViewHolderView>().filter { it.isShown }
            .sortedBy { it.numberTextView.text.toString().toInt() }
            .map { it.titleTextView.text.toString() to it.percentageTextView.text.toString() }
    }

    @Test
    fun voteNeedsAValidCodeAndCountsTheVote() {
        val driver = openVote(HARBOUR, 101)
        driver.pick(1, "Nova Lark")
        driver.pick(2, "The Tidal Echoes")
        driver.pick(3, "Mira Kade")
        assertEquals("Code required", driver.voteRefused())
        driver.type("WRONG1")
        assertEquals("Invalid code", driver.voteRefused())

        driver.type("HARBOR")
        driver.tap("Vote")
        // Three points for the first choice, two for the second, one for the third
        val results = driver.results()
        // The picks give 3 + 2 + 1 = 6 points: 3/6 = 50%, 2/6 ≈ 33%, 1/6 ≈ 17%. An artist without
        // points is still listed, at 0%.
        assertEquals(listOf("Nova Lark" to "50%", "The Tidal Echoes" to "33%", "Mira Kade" to "17%", "Brass Lantern Collective" to "0%"), results)
        // single() proves the refused attempts stored no vote and the accepted one stored exactly
        // one, with its code.
        assertEquals("HARBOR", AppServer.server.state.votes[101L]!!.values.single().code)
    }

    @Test
    fun voteWithoutCodeNeedsThreeArtists() {
        val driver = openVote(WINTER, 103)
        // This festival votes without a code, so the code field is hidden.
        assertEquals(View.GONE, driver.screenOnTop<FestivalVoteScreen>().view.codeEditText.visibility)
        driver.pick(1, "Snowline")
        // An artist already picked is not offered again
        driver.tap("2")
        assertTrue(UiDriver.waitUntil { driver.navigator.currentScreen() is FestivalVoteArtistsScreen && driver.findView("Aurora Fenn") != null })
        assertNull(driver.findView("Snowline"))
        driver.tap("The Frost Choir")
        assertTrue(UiDriver.waitUntil { driver.navigator.currentScreen() is FestivalVoteScreen })
        // With the third place still empty the vote is refused.
        assertEquals("Nothing selected", driver.voteRefused())

        driver.pick(3, "Aurora Fenn")
        driver.tap("Vote")
        // Only the voted artists are compared, because artists without points follow at 0%.
        assertEquals(listOf("Snowline" to "50%", "The Frost Choir" to "33%", "Aurora Fenn" to "17%"), driver.results().take(3))
        driver.tap("Snowline")
        assertTrue(UiDriver.waitUntil { (driver.navigator.currentScreen() as? FestivalArtistDetailScreen) != null })
    }
}
