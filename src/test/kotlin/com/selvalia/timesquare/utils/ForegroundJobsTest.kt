package com.selvalia.timesquare.utils

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.analytics.FirebaseAnalytics
import com.selvalia.timesquare.AppTest
import com.selvalia.timesquare.TSApplication
import com.selvalia.timesquare.screens.festival.FestivalJobs
import com.selvalia.timesquare.screens.festival.WINTER
import com.selvalia.timesquare.start.UiDriver
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class ForegroundJobsTest : AppTest() {
    private val app = ApplicationProvider.getApplicationContext<TSApplication>()

    @Test
    fun comingBackToTheForegroundLogsTheOpenFestivalsVisit() {
        val driver = FestivalJobs.open(WINTER)
        val analytics = FirebaseAnalytics.getInstance(app)
        fun visits() = analytics.events.filter { it.name == "tmsqr_festival_visited" }.map { it.params.getLong("festivalId") }

        // The app goes to the background (the process lifecycle stops a while after its last activity)
        driver.controller!!.pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(app.appFromBackground)
        analytics.clearEvents()

        driver.controller!!.start().resume()
        UiDriver.idle()
        assertEquals(listOf(103L), visits())
    }
}
