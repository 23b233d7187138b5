package com.selvalia.timesquare.notifications

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.FirebaseMessaging
import com.selvalia.timesquare.AppTest
import com.selvalia.timesquare.TSApplication
import com.selvalia.timesquare.activities.SplashActivity
import com.selvalia.timesquare.models.BottomBarItem
import com.selvalia.timesquare.networking.RequestManager
import com.selvalia.timesquare.screens.festival.FestivalJobs
import com.selvalia.timesquare.screens.festival.HARBOUR
import com.selvalia.timesquare.screens.festival.artists.FestivalArtistDetailScreen
import com.selvalia.timesquare.screens.festival.delegates.login.login.FestivalDelegatesLoginScreen
import com.selvalia.timesquare.screens.festival.home.news.FestivalNewsDetailScreen
import com.selvalia.timesquare.screens.festival.info.FestivalInfoDetailScreen
import com.selvalia.timesquare.screens.festival.info.FestivalInfoSponsorGridScreen
import com.selvalia.timesquare.screens.festival.map.FestivalMapScreen
import com.selvalia.timesquare.screens.festival.navigator
import com.selvalia.timesquare.screens.festival.screenOnTop
import com.selvalia.timesquare.screens.festival.tabbar.FestivalAppScreen
import com.selvalia.timesquare.start.AppServer
import com.selvalia.timesquare.start.Device
import com.selvalia.timesquare.start.UiDriver
import java.util.Collections
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class NotificationJobsTest : AppTest() {
    /**
     * The Robolectric application, whose alarm and notification services the shadows below wrap.
     */
    private val app = ApplicationProvider.getApplicationContext<TSApplication>()

    /** The app opened as a tap on a notification with [extras] opens it. */
    private fun openFromNotification(vararg extras: Pair<String, String>): UiDriver =
        UiDriver.launch(Intent(app, SplashActivity::class.java).apply { extras.forEach { (k, v) -> putExtra(k, v) } })

    @Test
    fun aFavouriteGigGetsAReminderWhoseTapOpensItsFestival() {
        // Opens the Harbour festival and then its Line-up tab through the bottom bar.
        val driver = FestivalJobs.open(HARBOUR)
        driver.screenOnTop<FestivalAppScreen>().view.tabBarView.items.first { it.bottomBarItem.type == BottomBarItem.Type.LineUp }.performClick()
        // Retried until the artist row exists and the tap lands.
        assertTrue(UiDriver.waitUntil { driver.tap("The Tidal Echoes") })
        assertTrue(UiDriver.waitUntil { driver.navigator.currentScreen() is FestivalArtistDetailScreen && driver.findView("Favorite") != null })
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))

        // Favouriting schedules exactly one alarm and unfavouriting removes it; the third tap
        // leaves one alarm to fire.
        driver.tap("Favorite")
        assertEquals(1, alarms.scheduledAlarms.size)
        driver.tap("Favorite")
        assertTrue(alarms.scheduledAlarms.isEmpty())
        driver.tap("Favorite")

        // The alarm goes off: its broadcast reaches LocalNotificationReceiver, which posts the reminder
        alarms.scheduledAlarms.single().operation!!.send()
        // Sending the alarm's PendingIntent makes a broadcast; the reminder then shows up in the
        // shadow NotificationManager.
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        assertTrue(UiDriver.waitUntil { notifications.allNotifications.isNotEmpty() })
        val reminder = notifications.allNotifications.single()
        // Gig reminders are posted on this channel, with text that starts with the artist's name.
        assertEquals("festival_gig_channel_id", reminder.channelId)
        assertTrue(reminder.extras.getString(Notification.EXTRA_TEXT)!!.startsWith("The Tidal Echoes"))
        // Unfavourites the first artist again after its reminder was posted.
        driver.tap("Favorite")

        // A second artist's reminder leaves the first one's tap working
        driver.back()
        assertTrue(UiDriver.waitUntil { driver.tap("Mira Kade") })
        assertTrue(UiDriver.waitUntil { driver.navigator.currentScreen() is FestivalArtistDetailScreen && driver.findView("Favorite") != null })
        // Snapshot of the current alarms, so the set difference isolates the one alarm added by
        // the next favourite.
        val firstAlarms = alarms.scheduledAlarms.toList()
        driver.tap("Favorite")
        (alarms.scheduledAlarms - firstAlarms.toSet()).single().operation!!.send()
        assertTrue(UiDriver.waitUntil { notifications.allNotifications.size == 2 })
        // Neither posted reminder's content intent may be cancelled, including the first one,
        // whose favourite was removed.
        assertTrue(notifications.allNotifications.none { shadowOf(it.contentIntent).isCanceled })

        // Its tap opens the festival on its timetable
        val opened = UiDriver.launch(Device.tapNotification(app))
        // Start-up plus loading the festival can be slow, hence 20 s: the tap must land on
        // festival 101 with its Timetable tab selected.
        assertTrue(UiDriver.waitUntil(20_000) {
            (opened.navigator.currentScreen() as? FestivalAppScreen)?.takeIf { it.festivalId == 101L }?.view?.tabBarView?.selectedItem?.type == BottomBarItem.Type.Table
        })
    }

    @Test
    fun aPushOpensItsFestivalAndTheScreenItNames() {
        // Each entry pairs (secondaryType, secondaryId, secondaryScreenType) with the screen
        // expected on top; id "0" leaves the festival screen itself on top.
        val targets = listOf(
            Triple("artist", "10202", "") to FestivalArtistDetailScreen::class,
            Triple("media", "m101-news-1", "news") to FestivalNewsDetailScreen::class,
            Triple("info", "10902", "location") to FestivalInfoDetailScreen::class,
            Triple("info", "10906", "map") to FestivalMapScreen::class,
            Triple("info", "10903", "sponsorGrid") to FestivalInfoSponsorGridScreen::class,
            // Not logged in, the delegates chat asks for the login first
            Triple("delegatesChat", "1", "") to FestivalDelegatesLoginScreen::class,
            Triple("artist", "0", "") to FestivalAppScreen::class,
        )
        // Each target gets its own launch with objectId 101 as the festival.
        for ((secondary, screen) in targets) {
            val driver = openFromNotification("notificationType" to "Festival", "objectId" to "101",
                "secondaryType" to secondary.first, "secondaryId" to secondary.second, "secondaryScreenType" to secondary.third)
            // Waits both for the root festival's tab bar to fill and for the target screen, so a
            // screen pushed before the festival loads still counts.
            assertTrue("$secondary opens ${screen.simpleName}", UiDriver.waitUntil(20_000) {
                (driver.navigator.backStack.first() as FestivalAppScreen).view.tabBarView.items.isNotEmpty() &&
                    screen.isInstance(driver.navigator.currentScreen())
            })
            // The festival screen is always the root of the back stack, under the target screen.
            assertEquals(101L, (driver.navigator.backStack.first() as FestivalAppScreen).festivalId)
        }
    }

    @Test
    fun thePushTokenIsSentAtStartAndAgainOnlyOnceItChanged() {
        val sent = Collections.synchronizedList(mutableListOf<String>())
        // Keeps only log lines for /pushtoken requests, one per token sent.
        AppServer.server.log = { line -> if ("/pushtoken" in line) sent.add(line) }
        try {
            val driver = UiDriver.launch()
            val user = AppServer.server.state.users.getValue(RequestManager.getInstance().appGUID())
            // Start-up sends the token, and the server user's pushToken must equal Firebase's
            // current token.
            assertTrue(UiDriver.waitUntil { user.pushToken != null })
            assertEquals(FirebaseMessaging.getInstance().token.result, user.pushToken)

            // Back to the foreground with the same token: nothing is sent
            driver.controller!!.pause().stop().start().resume()
            // One second of idle gives a resend the time to happen, so the count of 1 shows that
            // none was made.
            UiDriver.idle(1000)
            assertEquals(1, sent.size)

            // Deleting the token makes Firebase hand out a new one; the next foreground return
            // must send it, exactly once more.
            FirebaseMessaging.getInstance().deleteToken()
            driver.controller!!.pause().stop().start().resume()
            assertTrue(UiDriver.waitUntil { sent.size == 2 && user.pushToken == FirebaseMessaging.getInstance().token.result })
        } finally {
            // Removed in finally, so later tests never log into this list.
            AppServer.server.log = null
        }
    }
}
