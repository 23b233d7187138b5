/*
 * Walks the app info pages: the list opened from the side menu's footer, a page detail, and the
 * trial code form. Helpers launch the app, wait for the dashboard to load and open the drawer
 * before the menu can be tapped. sendTrialCode sends a code, waits for the refusal dialog and
 * returns every text then shown. The refusal tests then check that the code field is cleared after
 * OK and that no festival screen was opened.
 */
package com.selvalia.timesquare.screens.appinfo

import android.widget.EditText
import com.selvalia.timesquare.AppTest
import com.selvalia.timesquare.activities.MainActivity
import com.selvalia.timesquare.screens.dashboard.DashboardScreen
import com.selvalia.timesquare.screens.festival.tabbar.FestivalAppScreen
import com.selvalia.timesquare.start.UiDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class AppInfoJobsTest : AppTest() {
    /**
     * Set by appInfo, which every test calls before using navigator.
     */
    private lateinit var driver: UiDriver
    /**
     * Reads driver each time, so it follows the activity of the latest launch.
     */
    private val navigator get() = (driver.activity as MainActivity).navigator

    /** The app info list, opened from the side menu's footer. */
    private fun appInfo() {
        driver = UiDriver.launch()
        val view = (navigator.currentScreen() as DashboardScreen).view
        // Waits for the upcoming festivals so the dashboard has loaded before the drawer is
        // opened.
        assertTrue(UiDriver.waitUntil { driver.texts(view.upcomingFestivalsRecyclerView).isNotEmpty() })
        // Tapping the "Dashboard" text opens the side menu, as the next wait checks.
        driver.tap("Dashboard")
        assertTrue(UiDriver.waitUntil { view.drawerLayout.isDrawerOpen(view.drawerView) })
        driver.tap("App info")
        assertTrue(UiDriver.waitUntil { navigator.currentScreen() is AppInfoPageScreen })
    }

    /** Sends [code] from the trial page and returns the message of the dialog that answers. */
    private fun sendTrialCode(code: String): List<String> {
        appInfo()
        driver.tap("Trial code")
        assertTrue(UiDriver.waitUntil { navigator.currentScreen() is AppTrialInfoPageDetailScreen })
        // With an empty code nothing is typed, and the empty field is sent as it is.
        if (code.isNotEmpty()) assertTrue(driver.type(code))
        driver.tap("Verify code")
        // "Code not accepted" marks the refusal dialog; its other texts, the message included, are
        // returned.
        assertTrue(UiDriver.waitUntil { driver.texts().contains("Code not accepted") })
        return driver.texts()
    }

    @Test
    fun appInfoListsTheSubMenuPagesAndOpensOne() {
        appInfo()
        val titles = driver.texts()
        assertTrue(titles.containsAll(listOf("Privacy", "Trial code")))
        // "Our story" belongs to the side menu itself, not to this sub-list.
        assertFalse(titles.contains("Our story"))

        driver.tap("Privacy")
        assertTrue(UiDriver.waitUntil { navigator.currentScreen() is AppInfoPageDetailScreen })
        assertTrue(driver.texts().any { it.startsWith("We keep an anonymous app id") })
    }

    @Test
    fun theServerRefusesATrialCodeAndTheAppShowsIt() {
        assertTrue(sendTrialCode("123456").contains("This code is not valid. Check the code and try again."))
        // The code input's first child is the EditText that holds the typed code.
        val codeField = (navigator.currentScreen() as AppTrialInfoPageDetailScreen).view.codeInput.getChildAt(0) as EditText
        driver.tap("OK")
        // Dismissing the refusal empties the field, and the trial page stays on top.
        assertTrue(UiDriver.waitUntil { codeField.text.isEmpty() })
        assertTrue(navigator.currentScreen() is AppTrialInfoPageDetailScreen)
        // A refused code opens no festival.
        assertFalse(navigator.backStack.any { it is FestivalAppScreen })
    }

    @Test
    fun anEmptyTrialCodeIsSentAndRefusedToo() {
        assertTrue(sendTrialCode("").contains("This code is not valid. Check the code and try again."))
        assertEquals(0, navigator.backStack.count { it is FestivalAppScreen })
    }
}
