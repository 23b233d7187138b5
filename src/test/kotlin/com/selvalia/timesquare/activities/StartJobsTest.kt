package com.selvalia.timesquare.activities

import android.Manifest
import android.app.NotificationManager
import android.content.Intent
import androidx.core.content.pm.PackageInfoCompat
import androidx.test.core.app.ApplicationProvider
import com.selvalia.timesquare.AppTest
import com.selvalia.timesquare.TSApplication
import com.selvalia.timesquare.extensions.defaultRealm
import com.selvalia.timesquare.extensions.setFestivalAsHome
import com.selvalia.timesquare.networking.RequestManager
import com.selvalia.timesquare.screens.dashboard.DashboardScreen
import com.selvalia.timesquare.screens.festival.tabbar.FestivalAppScreen
import com.selvalia.timesquare.server.Json
import com.selvalia.timesquare.server.ServerStandIn
import com.selvalia.timesquare.server.jobj
import com.selvalia.timesquare.start.AppServer
import com.selvalia.timesquare.start.UiDriver
import java.io.File
import java.net.URI
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class StartJobsTest : AppTest() {
    /**
     * The Robolectric application, typed as TSApplication so tests can read its mainActivity.
     */
    private val app = ApplicationProvider.getApplicationContext<TSApplication>()
    /**
     * Set only by restartServer; tells restoreServer whether the default data must be served
     * again.
     */
    private var serverChanged = false
    /**
     * Read from the package manager on each use; for example, with 42 installed, serveAppVersion
     * below offers build 43 or 44.
     */
    private val versionCode get() = PackageInfoCompat.getLongVersionCode(app.packageManager.getPackageInfo(app.packageName, 0))

    /** The server stand-in again on its port, with [dataFile] (it keeps its state). */
    private fun restartServer(dataFile: File? = ServerStandIn.defaultDataFile()) {
        // A null dataFile also differs from the default, so a stopped server is restarted after
        // the test too.
        serverChanged = dataFile != ServerStandIn.defaultDataFile()
        // Restarts on the same port as AppServer.url, so the base URL the app already holds stays
        // valid.
        val port = URI(AppServer.url).port
        AppServer.server.stop()
        dataFile?.let { AppServer.server.start(port, it) }
    }

    private fun serveAppVersion(latestBuild: Long, minimumBuild: Long) {
        val data = LinkedHashMap(Json.parseObject(ServerStandIn.defaultDataFile().readText()))
        // The message carries the build number, so tests can find the update dialog by its text.
        data["appVersion"] = jobj("latestBuild" to latestBuild, "minimumBuild" to minimumBuild, "message" to "Build $latestBuild is out")
        // The temp file's path is never the default file, so serverChanged becomes true and the
        // default returns after the test.
        restartServer(File.createTempFile("appversion", ".json").apply { deleteOnExit(); writeText(Json.write(data)) })
    }

    /** SplashActivity as the launcher starts it, the notification permission granted or not. */
    private fun splash(grantNotifications: Boolean = true): SplashActivity {
        // When false, nothing grants POST_NOTIFICATIONS, so the splash has to request it.
        if (grantNotifications) shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // setup() takes the activity through create, start and resume, as a launcher start would.
        return Robolectric.buildActivity(SplashActivity::class.java).setup().get()
    }

    /**
     * True once [text] is among the driver's visible texts, false if the wait times out.
     */
    private fun dialogShown(driver: UiDriver, text: String) = UiDriver.waitUntil { driver.texts().contains(text) }

    @After
    fun restoreServer() {
        if (serverChanged) restartServer()
    }

    @Test
    fun startSetsUpTheAppRegistersTheUserAndOpensTheDashboard() {
        val driver = UiDriver.launch()

        assertTrue(app.getSystemService(NotificationManager::class.java)!!.notificationChannels.isNotEmpty())
        assertEquals(AppServer.url, RequestManager.getInstance().baseUrl)
        assertTrue(AppServer.server.state.users.getValue(RequestManager.getInstance().appGUID()).registered)
        // The activity the launch ended on is the one TSApplication records as mainActivity, and
        // its root screen is the dashboard.
        assertSame(driver.activity, app.mainActivity)
        assertTrue((driver.activity as MainActivity).navigator.currentScreen() is DashboardScreen)
    }

    @Test
    fun theHomeFestivalIsTheRootOnceOneIsSet() {
        val realm = defaultRealm()
        // Marks festival 101 as home before launch, so start-up chooses the festival screen as
        // root.
        realm.setFestivalAsHome(101)
        try {
            val root = (UiDriver.launch().activity as MainActivity).navigator.currentScreen()
            assertEquals(101L, (root as FestivalAppScreen).festivalId)
        } finally {
            // Undone in finally, so the home flag does not outlive this test even when the
            // assertion fails.
            realm.setFestivalAsHome(101, false)
            realm.close()
        }
    }

    @Test
    fun aFailedRegistrationOffersRetry() {
        // With no server, registration fails and the splash shows its error dialog instead of
        // moving on.
        restartServer(null)
        val splash = splash()
        val driver = UiDriver(splash)
        assertTrue(dialogShown(driver, "Could not connect"))
        // While the dialog is up, nothing has been started.
        assertNull(shadowOf(splash).peekNextStartedActivity())

        // The server returns with default data before Retry, so the second registration attempt
        // succeeds.
        restartServer()
        assertTrue(driver.tap("Retry"))
        assertTrue(UiDriver.waitUntil { shadowOf(splash).peekNextStartedActivity() != null })
        // nextStartedActivity also consumes the intent that peek only looked at.
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(AppServer.server.state.users.getValue(RequestManager.getInstance().appGUID()).registered)
    }

    @Test
    fun anOptionalUpdateOffersDownloadOrCancel() {
        // Latest is one above the installed build and the minimum is 0; with 42 installed, 42 ≥ 0,
        // so the update is optional and the dialog has Cancel.
        serveAppVersion(latestBuild = versionCode + 1, minimumBuild = 0)
        val splash = splash()
        val driver = UiDriver(splash)
        assertTrue(dialogShown(driver, "Build ${versionCode + 1} is out"))
        assertNotNull(driver.findView("Cancel"))
        assertNotNull(driver.findView(app.getString(com.selvalia.timesquare.R.string.update_available_download)))

        // Cancelling the optional update lets start-up go on to MainActivity.
        driver.tap("Cancel")
        assertTrue(UiDriver.waitUntil { shadowOf(splash).peekNextStartedActivity() != null })
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    @Test
    fun aForcedUpdateOffersOnlyTheDownload() {
        // The minimum is above the installed build (43 > 42 with 42 installed), so the dialog
        // offers no Cancel.
        serveAppVersion(latestBuild = versionCode + 2, minimumBuild = versionCode + 1)
        val splash = splash()
        val driver = UiDriver(splash)
        assertTrue(dialogShown(driver, "Build ${versionCode + 2} is out"))
        assertNull(driver.findView("Cancel"))

        driver.tap(app.getString(com.selvalia.timesquare.R.string.update_available_download))
        // Download starts an ACTION_VIEW intent for the store's details page and finishes the
        // splash.
        val store = shadowOf(splash).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertTrue(store.dataString!!.startsWith("https://play.google.com/store/apps/details"))
        assertTrue(splash.isFinishing)
    }

    @Test
    fun theNotificationPermissionIsAskedBeforeTheAppOpens() {
        // Denied at start, so the splash requests the permission before opening the app.
        val splash = splash(grantNotifications = false)
        assertTrue(UiDriver.waitUntil { shadowOf(splash).lastRequestedPermission != null })
        val request = shadowOf(splash).lastRequestedPermission
        assertTrue(request.requestedPermissions.contains(Manifest.permission.POST_NOTIFICATIONS))
        // The ?. chain gives null when nothing was started, which also counts as not MainActivity.
        assertFalse(shadowOf(splash).peekNextStartedActivity()?.component?.className == MainActivity::class.java.name)

        // -1 is PackageManager.PERMISSION_DENIED: even a refusal lets start-up continue to
        // MainActivity.
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(-1))
        assertTrue(UiDriver.waitUntil { shadowOf(splash).peekNextStartedActivity() != null })
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }
}
