package com.selvalia.timesquare.screens.festival.delegates

import android.app.Application
import android.view.View
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import com.selvalia.timesquare.AppTest
import com.selvalia.timesquare.activities.MainActivity
import com.selvalia.timesquare.extensions.defaultRealm
import com.selvalia.timesquare.models.realm.festival.Festival
import com.selvalia.timesquare.screens.festival.delegates.tabbar.FestivalDelegatesTabBarScreen
import com.selvalia.timesquare.screens.festival.info.FestivalInfoScreen
import com.selvalia.timesquare.server.DelegateAccount
import com.selvalia.timesquare.start.AppServer
import com.selvalia.timesquare.start.UiDriver
import org.junit.Assert.assertTrue

/** The delegates area of festival 101 "Harbour Lights Festival 2027", opened from the launched app. */
abstract class DelegatesTest : AppTest() {
    /**
     * The application context, used for preferences and storage.
     */
    val app: Application get() = ApplicationProvider.getApplicationContext()
    /**
     * Set by openDelegates. Reading it before that throws.
     */
    lateinit var ui: UiDriver
    /**
     * Read through ui, so it can only be used after launch.
     */
    val navigator get() = (ui.activity as MainActivity).navigator
    /**
     * Reads the database on every access, so it fails with !! until the festival has been stored.
     */
    val festival: Festival get() = defaultRealm().where(Festival::class.java).equalTo("id", 101L).findFirst()!!

    /** Opens the festival from the dashboard, then its "Delegates network" info item as the More list does. */
    fun openDelegates() {
        ui = UiDriver.launch()
        // The tap is retried until the dashboard lists the festival.
        assertTrue(UiDriver.waitUntil { ui.tap("Harbour Lights Festival 2027") })
        // The festival must be stored before the festival getter below can read it.
        assertTrue(UiDriver.waitUntil { defaultRealm().where(Festival::class.java).equalTo("id", 101L).count() > 0 })
        FestivalInfoScreen.navigateToDetail(10905, "delegates", navigator, festival)
        // Lets the screen settle before the caller taps on it.
        UiDriver.idle(500)
    }

    /** Logs in on the login screen (reached from the activation screen) and waits for the tab bar. */
    fun logIn(email: String, password: String) {
        openDelegates()
        assertTrue(ui.tap("Already have an account? Log in"))
        fillInLogin(email, password)
        assertTrue(UiDriver.waitUntil { navigator.currentScreen() is FestivalDelegatesTabBarScreen })
        UiDriver.idle(500)
    }

    fun fillInLogin(email: String, password: String) {
        ui.typeInto("Email address", email)
        ui.typeInto("Password", password)
        ui.tap("I agree to the terms and conditions")
        assertTrue(ui.tap("Log in"))
    }

    fun waitFor(text: String) =
        assertTrue("'$text' not in ${ui.texts()}", UiDriver.waitUntil { ui.texts().any { it.contains(text) } })

    /**
     * Throws a ClassCastException when a different screen is on top.
     */
    inline fun <reified S> screen(): S = navigator.currentScreen() as S

    /** The first shown view of type [V] on the window on top. */
    inline fun <reified V : View> find(): V {
        // Depth-first from the top window's root. Children are pushed last to first, so removeLast
        // takes them in layout order.
        val pending = ArrayDeque(listOf(ui.top()))
        while (pending.isNotEmpty()) {
            val view = pending.removeLast()
            // A hidden view's whole subtree is skipped.
            if (!view.isShown) continue
            if (view is V) return view
            if (view is ViewGroup) for (i in view.childCount - 1 downTo 0) pending.add(view.getChildAt(i))
        }
        throw AssertionError("no shown ${V::class.java.simpleName}")
    }

    fun account(email: String): DelegateAccount =
        AppServer.server.state.accounts.getValue(101L).values.first { it.email == email }
}
