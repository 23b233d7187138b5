/*
 * Checks festival timetables as a stage-by-time grid and as a list: where each gig is drawn, the
 * day filter, the line marking the current time, and the colour of a favourite. Each test opens
 * the Timetable tab through openTimetable, which waits for that festival's first stage name.
 * Positions are compared in pixels with TimetableUtils' hourHeight, stageWidth and halfHourHeight,
 * allowing 1 or 2 pixels of difference. Colours are compared with fixed design values.
 */
package com.selvalia.timesquare.screens.festival

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import com.selvalia.timesquare.AppTest
import com.selvalia.timesquare.customviews.BiDirectionScrollView
import com.selvalia.timesquare.models.realm.Favorite
import com.selvalia.timesquare.screens.festival.artists.FestivalArtistDetailScreen
import com.selvalia.timesquare.screens.festival.timetable.FestivalTimetableListView
import com.selvalia.timesquare.screens.festival.timetable.FestivalTimetableView
import com.selvalia.timesquare.start.UiDriver
import com.selvalia.timesquare.utils.TimetableUtils
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The timetable of a festival, as a stage-by-time grid and as a list. */
class TimetableJobsTest : AppTest() {

    /**
     * Waits for Main Stage on HARBOUR and for Ice Hall on any other festival.
     */
    private fun openTimetable(title: String) = openTab(title, "Timetable", "Main Stage".takeIf { title == HARBOUR } ?: "Ice Hall")

    @Test
    fun gridPlacesEachGigUnderItsStageAtItsTime() {
        val driver = openTimetable(HARBOUR)
        // An hour of time is hourHeight pixels in the grid, so each vertical position below is a
        // multiple of it.
        val hour = TimetableUtils.hourHeight.toFloat()
        val nova = driver.findView("Nova Lark")!!
        val mira = driver.findView("Mira Kade")!!
        // Gig views sit inside the two-way scroll view, which confirms grid mode.
        assertTrue(nova.ancestors().any { it is BiDirectionScrollView })

        // The first day opens at 14:00, so its grid starts at 13:30. Nova Lark plays the Main Stage
        // (first column) 16:00-17:00, Mira Kade the Dock Tent (second column) 22:00-01:00.
        assertEquals(0f, nova.x, 1f)
        // 16:00 is 2.5 hours after the grid's 13:30 start, so Nova Lark's top is 2.5 hours down.
        // Its one-hour set is one hour tall.
        assertEquals(2.5f * hour, nova.y, 1f)
        assertEquals(hour, nova.layoutParams.height.toFloat(), 1f)
        // The second column starts one stageWidth from the left.
        assertEquals(TimetableUtils.stageWidth.toFloat(), mira.x, 1f)
        // 22:00 is 8.5 hours after 13:30. The set from 22:00 to 01:00 crosses midnight and is 3
        // hours tall.
        assertEquals(8.5f * hour, mira.y, 1f)
        assertEquals(3 * hour, mira.layoutParams.height.toFloat(), 1f)
        // The Dock Tent header's parent lies in the same column as that stage's gigs.
        assertEquals(TimetableUtils.stageWidth.toFloat(), (driver.findView("Dock Tent")!!.parent as View).x, 1f)
        // The second day's gigs wait for their own day
        assertNull(driver.findView("Brass Lantern Collective"))
    }

    @Test
    fun listModeShowsTheDayChosenInTheFilter() {
        val driver = openTimetable(HARBOUR)
        // Mode switches to the list. The wait then requires a gig to sit inside the list view
        // rather than the grid.
        assertTrue("the list/grid switch", driver.tap("Mode"))
        assertTrue(UiDriver.waitUntil { driver.findView("The Tidal Echoes")?.ancestors()?.any { it is FestivalTimetableListView } == true })
        // The list also starts on the first day only.
        assertNull(driver.findView("Brass Lantern Collective"))

        assertTrue("the day filter", driver.tap("Filter"))
        assertTrue(UiDriver.waitUntil { driver.findView("Saturday") != null })
        // The chosen day only takes effect after Apply. After that, the second day's act appears
        // and the first day's act is gone.
        driver.tap("Saturday")
        driver.tap("Apply")
        assertTrue(UiDriver.waitUntil { driver.findView("Brass Lantern Collective") != null })
        assertNull(driver.findView("The Tidal Echoes"))
    }

    @Test
    fun nowLineCrossesTheGigsPlayingNow() {
        val driver = openTimetable(WINTER)
        // Snowline starts on the current hour and plays for an hour and a half
        val snowline = driver.findView("Snowline")!!
        // The grid is the nearest FestivalTimetableView above Snowline's block.
        val grid = snowline.ancestors().first { it is FestivalTimetableView }
        val lineColor = Color.parseColor("#F472B6") // the design's tableBlockViewHoursCurrentTimeLineColor
        // The now line is the only view with a solid background of this colour. single fails if
        // none or several match.
        val line = grid.descendants<View>().single { (it.background as? ColorDrawable)?.color == lineColor }
        val lineMiddle = line.y + line.layoutParams.height / 2f
        // Snowline starts this hour and lasts 90 minutes, so the middle of the line must fall
        // within its block.
        assertTrue("now line at $lineMiddle, Snowline from ${snowline.y}", lineMiddle >= snowline.y && lineMiddle <= snowline.y + snowline.layoutParams.height)
        // The grid scrolls to half an hour above now
        val scroll = grid.descendants<BiDirectionScrollView>().single()
        // The grid scrolls so that now sits half an hour below the top. The value is clamped at 0
        // when now is within the grid's first half hour.
        assertEquals(maxOf(0f, lineMiddle - TimetableUtils.halfHourHeight), scroll.scrollY.toFloat(), 2f)
    }

    @Test
    fun favouritingAGigMarksItInTheGrid() {
        val driver = openTimetable(HARBOUR)
        driver.tap("Mira Kade")
        assertTrue(UiDriver.waitUntil { driver.navigator.currentScreen() is FestivalArtistDetailScreen && driver.findView("Favorite") != null })
        driver.tap("Favorite")
        val realm = Realm.getDefaultInstance()
        // One tap stores exactly one Favorite row for the gig, checked without waiting.
        assertEquals(1L, realm.where(Favorite::class.java).equalTo("objectType", 2).equalTo("objectId", 10503L).count())

        driver.back()
        val favouriteColour = Color.parseColor("#F2C14E") // tableBlockViewPerformanceFavoriteBackgroundColor
        // Back on the grid, the block is redrawn. The wait lasts until its GradientDrawable
        // carries the favourite colour.
        assertTrue(UiDriver.waitUntil {
            (driver.findView("Mira Kade")?.background as? GradientDrawable)?.color?.defaultColor == favouriteColour
        })
        // Another gig keeps a different colour, so only the favourite changed.
        assertTrue((driver.findView("Nova Lark")!!.background as GradientDrawable).color?.defaultColor != favouriteColour)
    }
}
