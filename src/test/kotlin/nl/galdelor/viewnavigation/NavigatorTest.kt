/*
 * Tests the view navigator inside the launched MainActivity: navigateTo pushes a screen whose view
 * goes into the container, and the back key or goBack pops it. Each step checks the back stack and
 * the lifecycle state of the screens involved.
 */
package nl.galdelor.viewnavigation

import androidx.lifecycle.Lifecycle
import com.selvalia.timesquare.AppTest
import com.selvalia.timesquare.activities.MainActivity
import com.selvalia.timesquare.screens.appinfo.AppInfoPageScreen
import com.selvalia.timesquare.screens.dashboard.DashboardScreen
import com.selvalia.timesquare.screens.search.SearchScreen
import com.selvalia.timesquare.start.UiDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class NavigatorTest : AppTest() {
    @Test
    fun screensAreStackedShownAndLeftWithTheirLifecycle() {
        val driver = UiDriver.launch()
        val navigator = (driver.activity as MainActivity).navigator
        val dashboard = navigator.currentScreen() as DashboardScreen
        assertTrue(navigator.atRoot())
        assertEquals(Lifecycle.State.RESUMED, dashboard.lifecycle.currentState)

        val search = SearchScreen()
        navigator.navigateTo(search)
        // idle lets the transition finish before the checks.
        UiDriver.idle(1000)
        assertSame(search, navigator.currentScreen())
        assertFalse(navigator.atRoot())
        assertEquals(Lifecycle.State.RESUMED, search.lifecycle.currentState)
        // The covered dashboard drops below STARTED, so only the top screen is running.
        assertFalse(dashboard.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED))
        assertSame(navigator.container, search.view.parent)

        driver.back()
        UiDriver.idle(1000)
        assertSame(dashboard, navigator.currentScreen())
        // A popped screen is destroyed, not just stopped, and the dashboard resumes.
        assertEquals(Lifecycle.State.DESTROYED, search.lifecycle.currentState)
        assertEquals(Lifecycle.State.RESUMED, dashboard.lifecycle.currentState)

        val info = AppInfoPageScreen()
        navigator.navigateTo(info)
        UiDriver.idle(1000)
        // goBack pops as the back key does, leaving only the dashboard on the stack.
        navigator.goBack()
        UiDriver.idle(1000)
        assertEquals(listOf(dashboard), navigator.backStack)
        assertEquals(Lifecycle.State.DESTROYED, info.lifecycle.currentState)
    }
}
