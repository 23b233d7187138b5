/*
 * Covers the delegates list, the user's own profile and its edit screen, each reached after
 * DelegatesTest.logIn. The checks combine shown texts with the server's account data, read through
 * account after a save. They also check the access token the app keeps per festival, which both a
 * manual log-out and a 401 answer remove.
 */
package com.selvalia.timesquare.screens.festival.delegates

import com.selvalia.timesquare.extensions.encryptedSharedPreferences
import com.selvalia.timesquare.extensions.getDelegatesAccessToken
import com.selvalia.timesquare.screens.festival.delegates.login.login.FestivalDelegatesLoginScreen
import com.selvalia.timesquare.screens.festival.delegates.profile.FestivalDelegatesProfileScreenView
import com.selvalia.timesquare.screens.festival.delegates.profile.edit.FestivalDelegatesProfileEditScreen
import com.selvalia.timesquare.start.AppServer
import com.selvalia.timesquare.start.UiDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class DelegatesProfileTest : DelegatesTest() {

    @Test
    fun browsesFiltersByCategoryAndOpensADelegate() {
        logIn("sanne@example.org", "harbour1")
        ui.tap("Delegates")
        waitFor("Tom Okafor")
        waitFor("Ravi Mehta")
        // Filter must take the tap; applying Artist & management then hides delegates outside that
        // category.
        assertTrue(ui.tap("Filter"))
        waitFor("Artist & management")
        ui.tap("Artist & management")
        ui.tap("Apply")
        // A wait is needed because the list refreshes after Apply: Ravi is in the category, Tom is
        // not.
        assertTrue(UiDriver.waitUntil { "Tom Okafor" !in ui.texts() })
        assertTrue("Ravi Mehta" in ui.texts())

        ui.tap("Ravi Mehta")
        waitFor("Manages Nova Lark.")
        // Ravi's detail screen shows his company, his category and a Contact action.
        assertTrue(ui.texts().containsAll(listOf("Lark Management", "Artist & management", "Contact")))
    }

    @Test
    fun showsTheOwnProfileAndLogsOutByHandAndOnA401() {
        logIn("ravi@example.org", "harbour4")
        // Ravi's own profile is what the tab bar shows first after login.
        waitFor("Manages Nova Lark.")
        // The first Log out opens a confirmation whose button has the same text; the second tap
        // confirms.
        ui.tap("Log out")
        waitFor("Are you sure you want to log out?")
        ui.tap("Log out")
        assertTrue(UiDriver.waitUntil { navigator.currentScreen() is FestivalDelegatesLoginScreen })
        // A log-out removes the token stored for festival 101.
        assertNull(app.encryptedSharedPreferences().getDelegatesAccessToken(festival))

        // A token the server no longer takes (a 401) logs out as well
        fillInLogin("ravi@example.org", "harbour4")
        // Waits for the token to be stored before dropping it on the server.
        assertTrue(UiDriver.waitUntil { app.encryptedSharedPreferences().getDelegatesAccessToken(festival) != null })
        AppServer.server.state.tokens.remove(app.encryptedSharedPreferences().getDelegatesAccessToken(festival))
        // The Chat tab makes an authorised request, which the server now refuses.
        ui.tap("Chat")
        assertTrue(UiDriver.waitUntil { navigator.currentScreen() is FestivalDelegatesLoginScreen })
        assertNull(app.encryptedSharedPreferences().getDelegatesAccessToken(festival))
    }

    @Test
    fun editsTheProfileWithAPhotoFromTheGallery() {
        logIn("tom@example.org", "harbour2")
        waitFor("Writes about new music from the harbour cities.")
        // The edit button has no text, so find locates the shown profile view and its button is
        // clicked directly.
        find<FestivalDelegatesProfileScreenView>().editButton.performClick()
        assertTrue(UiDriver.waitUntil { navigator.currentScreen() is FestivalDelegatesProfileEditScreen })
        ui.typeInto("Job title", "Chief editor")
        ui.typeInto("LinkedIn", "https://linkedin.com/in/tomokafor")
        // Tapping the current category opens the picker; adding Promoter gives the two category
        // ids checked below.
        ui.tap("Press")
        waitFor("Promoter")
        ui.tap("Promoter")
        ui.tap("Done")

        ui.tap("Choose image")
        // The device's gallery answers with its picture
        ui.tap("Gallery")
        // profilePicture is set once the gallery's picture arrives, so Save waits for it.
        assertTrue(UiDriver.waitUntil { screen<FestivalDelegatesProfileEditScreen>().view.profilePicture != null })
        ui.tap("Save")
        // The edit field shows the new title at once: the profile screen, back after the save, shows it too
        assertTrue(UiDriver.waitUntil { navigator.currentScreen() !is FestivalDelegatesProfileEditScreen })
        waitFor("Chief editor")

        val tom = account("tom@example.org")
        // The server keeps the job title under the key function and the link under linkedinUrl.
        assertEquals("Chief editor", tom.profile["function"])
        assertEquals("https://linkedin.com/in/tomokafor", tom.profile["linkedinUrl"])
        // Sorted, so the order in which categories are saved does not matter.
        assertEquals(listOf(10963L, 10964L), tom.categoryIds.sorted())
        // The uploaded photo is saved as a path under /files/ on the server.
        assertTrue(tom.imageUrl.startsWith("/files/"))
        assertFalse(navigator.currentScreen() is FestivalDelegatesProfileEditScreen)
    }
}
