/*
 * Drives festival 101's home feed, its settings sheet and Winter Glow's push inbox through
 * UiDriver, checking what the screens show and what they store. Each test opens a festival from
 * the dashboard with FestivalJobs.open. It then taps or scrolls and judges the result by the
 * navigator's current screen and the texts on it. Work that finishes later is awaited by polling
 * Realm rows, the stored settings or the test server's state. homeLoaded keeps the feed checks
 * from running before festival 101's FestivalMedia rows are stored.
 */
package com.selvalia.timesquare.screens.festival

import com.selvalia.timesquare.AppTest
import com.selvalia.timesquare.extensions.defaultRealm
import com.selvalia.timesquare.extensions.getHomeFestivalId
import com.selvalia.timesquare.extensions.obtainFestivalSettings
import com.selvalia.timesquare.models.festival.FestivalMediaPushContent
import com.selvalia.timesquare.models.realm.Favorite
import com.selvalia.timesquare.models.realm.festival.Festival
import com.selvalia.timesquare.models.realm.festival.FestivalMedia
import com.selvalia.timesquare.networking.RequestManager
import com.selvalia.timesquare.screens.festival.artists.FestivalArtistDetailScreen
import com.selvalia.timesquare.screens.festival.home.news.FestivalNewsDetailScreen
import com.selvalia.timesquare.screens.festival.home.pushnotifications.FestivalPushNotificationsScreen
import com.selvalia.timesquare.screens.festival.tabbar.FestivalAppScreen
import com.selvalia.timesquare.start.AppServer
import com.selvalia.timesquare.start.UiDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class FestivalHomeScreenTest : AppTest() {

    /**
     * Polls up to 15 seconds for at least one FestivalMedia row of the festival and returns that
     * result so callers can assert it. The 500 ms idle runs whether the wait succeeded or not, and
     * gives the views time to lay out before texts are read.
     */
    private fun homeLoaded(festivalId: Long) = UiDriver.waitUntil(15_000) {
        defaultRealm().where(FestivalMedia::class.java).equalTo("festivalId", festivalId).count() > 0
    }.also { UiDriver.idle(500) }

    @Test
    fun homeFeedShowsEachContentTypeAndTheSwitchOpensTheLinkedFestival() {
        val driver = FestivalJobs.open("Harbour Lights Festival 2027")
        assertTrue(homeLoaded(101))
        // The expected push message comes from the stored push item, not from a fixed string. If
        // no push item is stored, the cast of null throws and the test fails here.
        val push = defaultRealm().where(FestivalMedia::class.java).equalTo("festivalId", 101L).equalTo("type", "push")
            .findFirst()?.content as FestivalMediaPushContent

        // allTexts scrolls the feed up to 15 times and gathers every text seen, so items below the
        // first screen count too. The set keeps first-seen order, which makes the failure message
        // readable.
        val shown = driver.allTexts()
        listOf(
            "Harbour Lights Festival 2027", "Follow",              // header
            "until the gates open",                                // countdown
            "First names announced", "Vote for your favourite act", // news, text with image
            "Weekend tickets", "Buy now", "Delegates network",     // banners
            "18 & 19 June 2027 · Maassilo Rotterdam",              // line of text
            "Instagram", "Facebook", "Spotify",                    // socials
            "Relive 2026",                                         // switch to the linked festival
            "Winter Glow",                                         // recommendations
            "Departures",                                          // playlist
            push.pushNotification.message,                         // latest push message
        ).forEach { assertTrue("home shows '$it' in $shown", it in shown) }

        // The switch row may sit low in the feed, so it is scrolled to before the tap.
        assertTrue(driver.scrollToAndTap("Relive 2026"))
        // The tap replaces the top screen with the tab bar of the linked festival, id 102.
        assertTrue(UiDriver.waitUntil { (driver.navigator.currentScreen() as? FestivalAppScreen)?.festivalId == 102L })
        // Seeing the 2026 title shows that the linked festival's data loaded, not only that the
        // screen changed.
        assertTrue(UiDriver.waitUntil(15_000) { "Harbour Lights Festival 2026" in driver.texts() })
    }

    @Test
    fun aNewsItemOpensItsDetail() {
        val driver = FestivalJobs.open("Harbour Lights Festival 2027")
        assertTrue(homeLoaded(101))
        assertTrue(driver.scrollToAndTap("First names announced"))
        // This is checked straight after the tap with no wait, so the tap itself must push the
        // detail screen.
        assertTrue(driver.navigator.currentScreen() is FestivalNewsDetailScreen)
        // The body is matched with contains because it may sit inside a longer text view.
        assertTrue(UiDriver.waitUntil {
            driver.texts().any { it.contains("Nova Lark, The Tidal Echoes and Mira Kade open the 2027 edition.") }
        })
        assertTrue("First names announced" in driver.texts())
    }

    @Test
    fun theSettingsSheetSendsThePushChoiceAndSetsHomeFavouriteAndPartners() {
        val driver = FestivalJobs.open("Harbour Lights Festival 2027")
        // Follow opens the settings sheet, whose header is the word Follow followed by the
        // festival title.
        assertTrue(driver.tap("Follow"))
        assertTrue(UiDriver.waitUntil { "Follow Harbour Lights Festival 2027" in driver.texts() })
        assertTrue(listOf("Push notifications", "Start screen", "Favorite", "Partners", "Harbour Bank", "Lantern Beer").all { it in driver.texts() })

        // The app's GUID is the key under which the test server keeps this user's settings.
        val guid = RequestManager.getInstance().appGUID()
        // This is null until the app has sent a push choice for festival 101, so the equality
        // checks below fail if no request arrived.
        fun serverPush() = AppServer.server.state.users[guid]?.pushSettings?.get(101L)
        val realm = defaultRealm()
        val settings = realm.obtainFestivalSettings(101)

        // Tapping twice tests both directions: true, then false, first in the stored flag and then
        // on the server. The server is read without waiting, once the local flag has changed.
        driver.tap("Push notifications")
        assertTrue(UiDriver.waitUntil { settings.pushEnable })
        assertEquals(true, serverPush())
        driver.tap("Push notifications")
        assertTrue(UiDriver.waitUntil { !settings.pushEnable })
        assertEquals(false, serverPush())

        // Start screen, Favorite and a partner row are each checked right after the tap, with no
        // wait.
        driver.tap("Start screen")
        assertEquals(101L, realm.getHomeFestivalId())
        driver.tap("Favorite")
        assertTrue(Favorite.isFavorite(realm, realm.where(Festival::class.java).equalTo("id", 101L).findFirst()!!))
        driver.tap("Harbour Bank")
        // Tapping a partner's row disables it, so 10701 becomes the only disabled partner id.
        assertEquals(listOf(10701L), settings.disabledPartnersIds.toList())

        driver.back()
        // After leaving the sheet, the header's button reads Following.
        assertTrue(UiDriver.waitUntil { "Following" in driver.texts() })

        // The home festival is where the app opens next time
        val again = UiDriver.launch()
        // A new launch opens straight onto festival 101's tab bar. The cast throws if any other
        // screen is on top.
        assertEquals(101L, (again.navigator.currentScreen() as FestivalAppScreen).festivalId)
    }

    @Test
    fun thePushInboxListsTheSentMessagesAndOpensAMessagesTarget() {
        val driver = FestivalJobs.open("Winter Glow")
        assertTrue(driver.tap("Notifications"))
        assertTrue(driver.navigator.currentScreen() is FestivalPushNotificationsScreen)
        // Both sent messages must be listed before any of them is tapped.
        assertTrue(UiDriver.waitUntil {
            driver.texts().containsAll(listOf("Snowline is on in the Ice Hall.", "Free tea at the Lantern Garden until 21:00."))
        })

        // A message without a target stays in the inbox; one about an artist opens the artist
        driver.tap("Free tea at the Lantern Garden until 21:00.")
        // The inbox stays on top after tapping the message that has no target.
        assertTrue(driver.navigator.currentScreen() is FestivalPushNotificationsScreen)
        driver.tap("Snowline is on in the Ice Hall.")
        assertTrue(driver.navigator.currentScreen() is FestivalArtistDetailScreen)
        assertTrue(UiDriver.waitUntil { "Snowline" in driver.texts() })
        // The artist screen has replaced the inbox, so the untargeted message is no longer among
        // the texts.
        assertFalse(driver.texts().contains("Free tea at the Lantern Garden until 21:00."))
    }
}
