package com.selvalia.timesquare.start

import android.app.Application
import android.app.Notification
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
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
 * Steps, separated by ';': tap:TEXT (a text or content description), tapat:X,Y (a point of the
 * screenshot), type:TEXT (into the focused or first empty field), back, scroll, scroll:up,
 * wait:MILLIS, alarm (the next scheduled alarm goes off), notification (a tap on the newest one).
 * The device's camera and gallery answer a photo request at once (see [Device]).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp")
class StartApp {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Installed before the app boots, so its first key request reaches this provider.
            FakeAndroidKeyStore.install()
            // Started before the app reads its server setting, which this call sets.
            AppServer.start(System.getProperty("data"))
        }
    }

    private val app: Application get() = ApplicationProvider.getApplicationContext()

    @Test
    fun start() {
        val shots = File(System.getProperty("shots") ?: "target/start")
        // An unset -Dsteps, blank steps and empty pieces such as "a;;b" give no step.
        val steps = (System.getProperty("steps") ?: "").split(';').map { it.trim() }.filter { it.isNotEmpty() }
        var driver = UiDriver.launch()
        println("server stand-in: ${AppServer.url}")
        report(driver, shots, 0, "start")

        steps.forEachIndexed { index, step ->
            val (verb, argument) = step.split(':', limit = 2).let { it[0] to it.getOrElse(1) { "" } }
            val done = when (verb) {
                "tap" -> driver.tap(argument)
                "tapat" -> argument.split(',').mapNotNull { it.trim().toFloatOrNull() }.let { it.size == 2 && driver.tapAt(it[0], it[1]) }
                "type" -> driver.type(argument)
                "back" -> { driver.back(); true }
                "scroll" -> driver.scroll(argument != "up")
                "wait" -> { UiDriver.idle(argument.toLongOrNull() ?: 1000); true }
                "alarm" -> Device.alarm(app)
                "notification" -> Device.tapNotification(app)?.let { intent ->
                    // A new task in place of the old one, as the intent's flags ask
                    if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) driver.controller?.pause()?.stop()?.destroy()
                    // Later steps drive the newly launched activity.
                    driver = UiDriver.launch(intent)
                } != null
                else -> false
            }
            // Each step gets 1.5 s to settle before the report.
            UiDriver.idle(1500)
            report(driver, shots, index + 1, if (done) step else "$step (not found)")
        }
    }

    private fun report(driver: UiDriver, shots: File, number: Int, name: String) {
        // Files are numbered from 00 for the start, so a step's shot is its position in -Dsteps.
        val file = File(shots, "%02d.png".format(number))
        driver.screenshot(file)
        println("== $number. $name  [${file.path}]")
        driver.texts().forEach { println("   $it") }
        Device.notifications(app).forEach {
            val extras = it.notification.extras
            println("   notification: ${extras.getCharSequence(Notification.EXTRA_TITLE)}: ${extras.getCharSequence(Notification.EXTRA_TEXT)}")
        }
    }
}
