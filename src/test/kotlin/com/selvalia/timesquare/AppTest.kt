package com.selvalia.timesquare

import com.selvalia.timesquare.start.AppServer
import com.selvalia.timesquare.start.FakeAndroidKeyStore
import com.squareup.picasso.Picasso
import org.junit.After
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Base of the app's tests: the server stand-in runs on localhost and the app's server setting points
 * at it, and the keystore stand-in is in place, before Robolectric creates TSApplication for a test.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp")
abstract class AppTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            FakeAndroidKeyStore.install()
            AppServer.start()
        }
    }

    /** Robolectric runs each test in a new application but the same process: Picasso's singleton goes. */
    @After
    fun forgetPicasso() {
        // Clearing the private static field makes the next Picasso call build a new instance on
        // the current test's application.
        Picasso::class.java.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
    }
}
