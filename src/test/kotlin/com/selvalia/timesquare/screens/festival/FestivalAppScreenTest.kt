/*
 * Opens festivals through FestivalJobs and checks what that stores in Realm and what the
 * festival's bottom bar does. The first test counts the stored days, artists, members, gigs and
 * partners for festival 101, reads its design colour, then taps through each tab with switchTo.
 * switchTo clicks the item with the given label and returns the container's last child, the view
 * of the tab now shown. The other tests cover a design with a Map item and the festival visit
 * logged when the app returns to the foreground.
 */
package com.selvalia.timesquare.screens.festival

import com.google.firebase.analytics.FirebaseAnalytics
import com.selvalia.timesquare.AppTest
import com.selvalia.timesquare.extensions.defaultRealm
import com.selvalia.timesquare.models.BottomBarItem
import com.selvalia.timesquare.models.realm.festival.Festival
import com.selvalia.timesquare.models.realm.festival.FestivalArtist
import com.selvalia.timesquare.models.realm.festival.FestivalArtistMember
import com.selvalia.timesquare.models.realm.festival.FestivalDay
import com.selvalia.timesquare.models.realm.festival.FestivalDesign
import com.selvalia.timesquare.models.realm.festival.FestivalGig
import com.selvalia.timesquare.models.realm.festival.FestivalPartner
import com.selvalia.timesquare.screens.festival.artists.FestivalArtistsScreenView
import com.selvalia.timesquare.screens.festival.home.FestivalHomeScreenView
import com.selvalia.timesquare.screens.festival.info.FestivalInfoScreenView
import com.selvalia.timesquare.screens.festival.info.FestivalInfoSponsorGridScreenView
import com.selvalia.timesquare.screens.festival.map.FestivalMapScreenView
import com.selvalia.timesquare.screens.festival.tabbar.FestivalAppScreen
import com.selvalia.timesquare.screens.festival.timetable.FestivalTimetableScreenView
import com.selvalia.timesquare.start.UiDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test

class FestivalAppScreenTest : AppTest() {

    /** Taps the bottom bar item labelled [text]; returns the view of the tab screen then shown. */
    private fun FestivalAppScreen.switchTo(text: String): Any {
        // Finds the item by its label; first throws if no item has that text.
        view.tabBarView.items.first { it.bottomBarItem.text == text }.performClick()
        UiDriver.idle(500)
        // The newest tab view is the last child of the container, whichever tabs came before.
        return view.containerView.getChildAt(view.containerView.childCount - 1)
    }

    @Test
    fun openingAFestivalStoresItsDashboardAndDesignAndTheBottomBarSwitchesTabs() {
        val driver = FestivalJobs.open("Harbour Lights Festival 2027")
        val realm = defaultRealm()
        // Opening the festival stored its dashboard: title, two days in sortOrder, and the counts
        // of each model for festival 101.
        assertEquals("Harbour Lights Festival 2027", realm.where(Festival::class.java).equalTo("id", 101L).findFirst()?.title)
        assertEquals(listOf(10001L, 10002L), realm.where(FestivalDay::class.java).equalTo("festivalId", 101L).sort("sortOrder").findAll().map { it.id })
        assertEquals(5L, realm.where(FestivalArtist::class.java).equalTo("festivalId", 101L).count())
        assertEquals(2L, realm.where(FestivalArtistMember::class.java).equalTo("festivalId", 101L).count())
        assertEquals(6L, realm.where(FestivalGig::class.java).equalTo("festivalId", 101L).count())
        assertEquals(2L, realm.where(FestivalPartner::class.java).equalTo("festivalId", 101L).count())
        // The design is stored per festival too; this reads its bar background colour.
        assertEquals("#081521", realm.where(FestivalDesign::class.java).equalTo("festivalId", 101L).findFirst()?.bottomBarBackgroundColor)

        // The design's bar: a home item without text gets the default label, the info item opens its page
        val app = driver.screenOnTop<FestivalAppScreen>()
        // Labels in bar order, with "Partners" as the info item's title.
        assertEquals(listOf("Home", "Line-up", "Timetable", "Partners", "More"), app.view.tabBarView.items.map { it.bottomBarItem.text })
        assertEquals(BottomBarItem.Type.Home, app.view.tabBarView.selectedItem?.type)
        // The Home tab is selected on opening, and its view is the container's first child.
        assertTrue(app.view.containerView.getChildAt(0) is FestivalHomeScreenView)

        assertTrue(app.switchTo("Line-up") is FestivalArtistsScreenView)
        assertTrue("Nova Lark" in driver.texts())
        assertTrue(app.switchTo("Timetable") is FestivalTimetableScreenView)
        val grid = app.switchTo("Partners") as FestivalInfoSponsorGridScreenView
        // The partners tab fills its grid asynchronously; three children means the info's sponsors
        // all showed.
        assertTrue("the tab shows the info's sponsors", UiDriver.waitUntil { grid.recyclerView.childCount == 3 })
        assertTrue(app.switchTo("More") is FestivalInfoScreenView)
        assertTrue("About the festival" in driver.texts())
        assertTrue(app.switchTo("Home") is FestivalHomeScreenView)
        assertEquals(BottomBarItem.Type.Home, app.view.tabBarView.selectedItem?.type)
        // Back on Home the container holds one view again, so the views of earlier tabs do not
        // pile up.
        assertEquals(1, app.view.containerView.childCount)
    }

    @Test
    fun aDesignWithAMapItemGivesAMapTab() {
        val driver = FestivalJobs.open("Winter Glow")
        val app = driver.screenOnTop<FestivalAppScreen>()
        // Winter Glow's design has a Map item where Harbour has Partners.
        assertEquals(listOf("Home", "Line-up", "Timetable", "Map", "More"), app.view.tabBarView.items.map { it.bottomBarItem.text })
        assertNotNull(app.switchTo("Map") as? FestivalMapScreenView)
        assertEquals(BottomBarItem.Type.Map, app.view.tabBarView.selectedItem?.type)
    }

    @Test
    fun comingBackToTheForegroundLogsTheFestivalVisit() {
        val driver = FestivalJobs.open("Winter Glow")
        val analytics = FirebaseAnalytics.getInstance(driver.activity)
        // Counts logged events whose name ends with festival_visited.
        fun visits() = analytics.events.count { it.name.endsWith("festival_visited") }
        // ProcessLifecycleOwner tells TSApplication of the background 700 ms after the last activity stops
        driver.controller!!.pause().stop()
        // One second is more than the 700 ms delay, so TSApplication has been told of the
        // background before the count is taken.
        UiDriver.idle(1000)
        val before = visits()
        driver.controller!!.start().resume()
        // Exactly one more visit is logged once the activity is started and resumed again.
        assertTrue(UiDriver.waitUntil { visits() == before + 1 })
    }
}
