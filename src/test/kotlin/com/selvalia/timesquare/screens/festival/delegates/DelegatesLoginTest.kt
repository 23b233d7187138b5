/*
 * Tests the delegates sign-in flows, starting from the activation screen that openDelegates shows
 * first: activating an account, then logging in and how the access token is kept. Assertions read
 * both the shown texts and the server's state, through account and AppServer.server.state.tokens.
 */
package com.selvalia.timesquare.screens.festival.delegates

import com.selvalia.timesquare.extensions.encryptedSharedPreferences
import com.selvalia.timesquare.extensions.getDelegatesAccessToken
import com.selvalia.timesquare.screens.festival.delegates.login.activation.FestivalDelegatesAccountActivationScreen
import com.selvalia.timesquare.screens.festival.delegates.login.login.FestivalDelegatesLoginScreen
import com.selvalia.timesquare.screens.festival.delegates.tabbar.FestivalDelegatesTabBarScreen
import com.selvalia.timesquare.screens.festival.info.FestivalInfoScreen
import com.selvalia.timesquare.start.AppServer
import com.selvalia.timesquare.start.UiDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class DelegatesLoginTest : DelegatesTest() {

    @Test
    fun activatesAnAccountWithAnEmailAndTheAcceptedTerms() {
        openDelegates()
        assertTrue(navigator.currentScreen() is FestivalDelegatesAccountActivationScreen)
        // An empty e-mail, then unaccepted terms, keep Activate disabled
        assertFalse(ui.tap("Activate"))
        ui.type("nobody@example.org")
        assertFalse(ui.tap("Activate"))
        ui.tap("I agree to the terms and conditions")
        // An address the server doesn't know is refused
        assertTrue(ui.tap("Activate"))
        waitFor("No delegate account was found for this email address.")
        ui.tap("OK")

        // typeInto replaces the refused address in the field named Email address.
        ui.typeInto("Email address", "lena@example.org")
        assertTrue(ui.tap("Activate"))
        waitFor("We have sent you an email with a link to set your password.")
        // The server records the activation on Lena's account, read through DelegatesTest.account.
        assertTrue(account("lena@example.org").activated)
        ui.tap("Go to log in")
        assertTrue(navigator.currentScreen() is FestivalDelegatesLoginScreen)
    }

    @Test
    fun logsInAndKeepsTheTokenEncryptedPerFestival() {
        openDelegates()
        ui.tap("Already have an account? Log in")
        // The help icon and the terms link carry no text: their handlers, as a tap runs them
        val view = screen<FestivalDelegatesLoginScreen>().view
        view.onHelpButtonClicked()
        waitFor("The password arrives by e-mail.")
        ui.back()
        view.onTermsClicked()
        waitFor("Your e-mail address is not.")
        ui.back()

        ui.type("sanne@example.org")
        ui.type("wrong")
        ui.tap("I agree to the terms and conditions")
        ui.tap("Log in")
        // A wrong password brings up this dialog; the email stays in its field, so only the
        // password is typed again.
        waitFor("The email address or password is incorrect.")
        ui.tap("OK")
        ui.typeInto("Password", "harbour1")
        ui.tap("Log in")
        assertTrue(UiDriver.waitUntil { navigator.currentScreen() is FestivalDelegatesTabBarScreen })
        waitFor("Tidewater Agency")

        // The token read back through the app's accessor must be one the server issued for Sanne.
        val token = app.encryptedSharedPreferences().getDelegatesAccessToken(festival)!!
        assertEquals("sanne@example.org", AppServer.server.state.tokens[token]?.email)
        // The preferences file is read raw here: no key mentioning delegatesAccessToken and no
        // plain copy of the token may appear in it.
        val stored = app.getSharedPreferences("encryptedSharedPrefs", 0).all
        assertFalse(stored.keys.any { "delegatesAccessToken" in it } || token in stored.values)
        // With the token kept, the delegates entry opens the tab bar straight away
        ui.back()
        // Back leaves the tab bar; reopening the delegates entry then skips the login screen,
        // because a token is kept for this festival.
        assertFalse(navigator.currentScreen() is FestivalDelegatesTabBarScreen)
        FestivalInfoScreen.navigateToDetail(10905, "delegates", navigator, festival)
        assertTrue(UiDriver.waitUntil { navigator.currentScreen() is FestivalDelegatesTabBarScreen })
    }
}
