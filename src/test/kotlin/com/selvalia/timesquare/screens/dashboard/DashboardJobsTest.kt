/*
 * Exercises the dashboard: the upcoming and past festival tiles, the tips carousel and its page
 * indicator, the side menu, the festival list and favourites. dashboard() launches the app and
 * waits for the upcoming tiles before a test taps anything. opened() waits until a festival screen
 * with the given id is on top. After each test every Favorite is deleted from Realm, so the
 * empty-favourites view and the favourites lists start from nothing.
 */
package com.selvalia.timesquare.screens.dashboard

import android.view.KeyEvent
import androidx.recyclerview.widget.RecyclerView
import com.selvalia.timesquare.AppTest
import com.selvalia.timesquare.activities.MainActivity
import com.selvalia.timesquare.extensions.defaultRealm
import com.selvalia.timesquare.models.realm.Favorite
import com.selvalia.timesquare.networking.RequestManager
import com.selvalia.timesquare.screens.appinfo.AppInfoPageDetailScreen
import com.selvalia.timesquare.screens.festival.tabbar.FestivalAppScreen
import com.selvalia.timesquare.start.AppServer
import com.selvalia.timesquare.start.UiDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class DashboardJobsTest : AppTest() {
    /**
     * Set by dashboard(), which every test calls first.
     */
    private lateinit var driver: UiDriver
    /**
     * Re-evaluated on each use, so waits see the screen currently on top.
     */
    private val screen get() = (driver.activity as MainActivity).navigator.currentScreen()

    /** The app started on the dashboard, its festival tiles loaded. */
    private fun dashboard(): DashboardScreenView {
        driver = UiDriver.launch()
        val view = (screen as DashboardScreen).view
        // The tiles load asynchronously; this wait makes the later text checks see them.
        assertTrue(UiDriver.waitUntil { driver.texts(view.upcomingFestivalsRecyclerView).isNotEmpty() })
        return view
    }

    /**
     * True once a festival screen for [festivalId] is on top; the safe cast gives false while
     * another screen shows.
     */
    private fun opened(festivalId: Long) = UiDriver.waitUntil { (screen as? FestivalAppScreen)?.festivalId == festivalId }

    @After
    fun forgetFavorites() {
        // Favourites are stored in Realm and would otherwise carry into the next test.
        defaultRealm().apply {
            executeTransaction { it.where(Favorite::class.java).findAll().deleteAllFromRealm() }
            close()
        }
    }

    @Test
    fun dashboardShowsTheUpcomingAndPastFestivalsAndOpensOne() {
        val view = dashboard()
        val upcoming = driver.texts(view.upcomingFestivalsRecyclerView)
        assertTrue(upcoming.containsAll(listOf("Harbour Lights Festival 2027", "Winter Glow")))
        // The 2026 edition is listed under past festivals, not upcoming ones.
        assertFalse(upcoming.contains("Harbour Lights Festival 2026"))
        assertTrue(driver.texts(view.pastFestivalsRecyclerView).contains("Harbour Lights Festival 2026"))
        // The favourites area shows its empty text, since no favourite exists at the start.
        assertTrue(view.emptyFavoritesTextView.isShown)

        driver.tap("Winter Glow")
        assertTrue(opened(103))
    }

    @Test
    fun tipsCarouselMovesItsIndicatorAndOpensTheTippedFestival() {
        val view = dashboard()
        // The tips view shows once its two tips have loaded; the indicator has one child per page.
        assertTrue(UiDriver.waitUntil { view.tipsView.isShown })
        assertEquals(2, view.tipsViewPager.adapter!!.itemCount)
        assertEquals(2, view.tipsPageIndicatorView.childCount)
        // The first page starts selected, so child 0 carries the selected drawable.
        assertSame(view.tipsPageIndicatorView.selectedItemDrawable, view.tipsPageIndicatorView.getChildAt(0).background)

        view.tipsViewPager.currentItem = 1
        // The indicator updates after the page change has been handled; a second of idle lets it
        // run.
        UiDriver.idle(1000)
        assertSame(view.tipsPageIndicatorView.selectedItemDrawable, view.tipsPageIndicatorView.getChildAt(1).background)
        assertSame(view.tipsPageIndicatorView.unselectedItemDrawable, view.tipsPageIndicatorView.getChildAt(0).background)

        (view.tipsViewPager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // The second tip's click opens festival 103.
        assertTrue(opened(103))
    }

    @Test
    fun sideMenuOpensTheMainInfoPages() {
        val view = dashboard()
        driver.tap("Dashboard")
        assertTrue(UiDriver.waitUntil { view.drawerLayout.isDrawerOpen(view.drawerView) })

        driver.tap("Our story")
        assertTrue(UiDriver.waitUntil { screen is AppInfoPageDetailScreen })
        assertTrue(driver.texts().any { it.startsWith("Timesquare started as a pocket timetable") })

        // The menu was asked to close as the page opened: back on the dashboard, it is closed
        driver.back()
        // The drawer is closed after back, though it was open when Our story was tapped.
        assertTrue(UiDriver.waitUntil { !view.drawerLayout.isDrawerOpen(view.drawerView) })
        driver.tap("Dashboard")
        // No assert here: the Contact wait below fails if the menu did not open.
        UiDriver.waitUntil { view.drawerLayout.isDrawerOpen(view.drawerView) }
        driver.tap("Contact")
        // Matched by the page title, because Our story opens the same screen type.
        assertTrue(UiDriver.waitUntil { (screen as? AppInfoPageDetailScreen)?.appInfoPage?.title == "Contact" })
    }

    @Test
    fun festivalListShowsUpcomingAndPastAndOpensAFestival() {
        dashboard()
        // Tapping the "Upcoming festivals" text opens the festival list.
        driver.tap("Upcoming festivals")
        assertTrue(UiDriver.waitUntil { screen is FestivalListScreen })
        val list = (screen as FestivalListScreen).view.festivalRecyclerView
        assertTrue(UiDriver.waitUntil { driver.texts(list).containsAll(listOf("Harbour Lights Festival 2027", "Winter Glow")) })
        assertFalse(driver.texts(list).contains("Harbour Lights Festival 2026"))

        driver.tap("Past")
        // Only the festival titles are compared: of Harbour editions and Winter Glow, the Past tab
        // shows just the 2026 edition.
        assertEquals(listOf("Harbour Lights Festival 2026"), driver.texts(list).filter { it.startsWith("Harbour") || it == "Winter Glow" })
        driver.tap("Harbour Lights Festival 2026")
        assertTrue(opened(102))
    }

    @Test
    fun aFestivalFavouritedInItsSettingsIsSyncedAndListed() {
        dashboard()
        driver.tap("Harbour Lights Festival 2027")
        assertTrue(opened(101))
        // Retries the Follow tap until it lands and the settings show a Favorite button.
        assertTrue(UiDriver.waitUntil { driver.tap("Follow") && driver.findView("Favorite") != null })
        driver.tap("Favorite")
        // The settings sheet closes with the back key
        driver.top().dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        driver.top().dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        // Lets the sheet finish closing before back leaves the festival.
        UiDriver.idle(500)
        driver.back()
        assertTrue(UiDriver.waitUntil { screen is DashboardScreen })
        assertTrue(driver.texts((screen as DashboardScreen).view.favoriteRecyclerView).contains("Harbour Lights Festival 2027"))

        driver.tap("Favorites")
        assertTrue(UiDriver.waitUntil { screen is FavoritesListScreen })
        val user = AppServer.server.state.users.getValue(RequestManager.getInstance().appGUID())
        // The favourite reaches the server too: its user's favoriteIds becomes [101].
        assertTrue(UiDriver.waitUntil { user.favoriteIds == listOf(101L) })
        assertTrue(driver.texts((screen as FavoritesListScreen).view.recyclerView).contains("Harbour Lights Festival 2027"))
    }
}
