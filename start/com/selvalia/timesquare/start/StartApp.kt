package com.selvalia.timesquare.start

import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The app's start: the server stand-in on a free localhost port, then the app as Android would boot
 * it (TSApplication, SplashActivity, MainActivity) under Robolectric, then the steps of -Dsteps in
 * order. After the start and after each step it prints the texts of the screen on top and writes
 * its PNG into -Dshots (target/start by default).
 *
 * Steps, separated by ';': tap:TEXT (a text or content description), type:TEXT (into the focused
 * or first empty field), back, scroll, scroll:up, wait:MILLIS.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp")
class StartApp {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            FakeAndroidKeyStore.install()
            AppServer.start(System.getProperty("data"))
        }
    }

    @Test
    fun start() {
        val shots = File(System.getProperty("shots") ?: "target/start")
        val steps = (System.getProperty("steps") ?: "").split(';').map { it.trim() }.filter { it.isNotEmpty() }
        val driver = UiDriver.launch()
        println("server stand-in: ${AppServer.url}")
        report(driver, shots, 0, "start")

        steps.forEachIndexed { index, step ->
            val (verb, argument) = step.split(':', limit = 2).let { it[0] to it.getOrElse(1) { "" } }
            val done = when (verb) {
                "tap" -> driver.tap(argument)
                "type" -> driver.type(argument)
                "back" -> { driver.back(); true }
                "scroll" -> driver.scroll(argument != "up")
                "wait" -> { UiDriver.idle(argument.toLongOrNull() ?: 1000); true }
                else -> false
            }
            UiDriver.idle(1500)
            report(driver, shots, index + 1, if (done) step else "$step (not found)")
        }
    }

    private fun report(driver: UiDriver, shots: File, number: Int, name: String) {
        val file = File(shots, "%02d.png".format(number))
        driver.screenshot(file)
        println("== $number. $name  [${file.path}]")
        driver.texts().forEach { println("   $it") }
    }
}
