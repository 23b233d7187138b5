/*
 * Hosts the app's screen navigation. createView builds a full-screen, inset-aware container, and
 * createNavigator picks the root screen from the launch intent's extras, falling back to home ids
 * stored in Realm. In the main app the root is a festival screen when a festival id is known, and
 * the dashboard otherwise; other builds always open their configured festival. On the first
 * resume, a festival push notification carried by the intent replaces the roots. While alive, the
 * activity registers itself on the application object and marks the audio player as bound, and
 * onDestroy undoes both.
 */
package com.selvalia.timesquare.activities

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import com.selvalia.timesquare.customviews.InsetsScreenContainer
import com.selvalia.timesquare.extensions.defaultRealm
import com.selvalia.timesquare.extensions.getHomeArtistId
import com.selvalia.timesquare.extensions.getHomeFestivalId
import com.selvalia.timesquare.extensions.getHomeVenueId
import com.selvalia.timesquare.extensions.getSeparateAppFestivalId
import com.selvalia.timesquare.extensions.isMainTimeSquareApp
import com.selvalia.timesquare.extensions.lparamsMargin
import com.selvalia.timesquare.extensions.tsApplication
import com.selvalia.timesquare.networking.RequestManager
import com.selvalia.timesquare.screens.base.BaseScreen
import com.selvalia.timesquare.screens.dashboard.DashboardScreen
import com.selvalia.timesquare.screens.festival.tabbar.FestivalAppScreen
import com.selvalia.timesquare.utils.AudioPlayer
import java.util.Locale
import nl.galdelor.viewnavigation.Navigator
import nl.galdelor.viewnavigation.ScreenContainer
import nl.selvalia.selvalia_extensions.sharedPreferences
import nl.selvalia.selvalia_extensions.statusbarTransparent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.matchParent

class MainActivity : TSViewNavigationActivity() {
    // Private fields
    private var resolvedNotificationRoute = false

    // This property gets initialized in the `createView()` function
    private lateinit var screenContainer: ScreenContainer

    // Public methods
    override fun createView(): View {
        return AnkoContext.create(this, this).apply {
            // createNavigator passes screenContainer to the Navigator, so this assignment must
            // happen first, because reading the lateinit field before it is set throws.
            screenContainer = ankoView({ InsetsScreenContainer(it) }, theme = 0) {}.lparamsMargin(matchParent, matchParent)
        }.view
    }

    override fun createNavigator(): Navigator {
        // -1 marks an extra that was not supplied, and the checks below compare against it.
        var navSelectedFestivalId = intent.getLongExtra(SplashActivity.EXTRA_FESTIVAL_ID, -1)
        val navSelectedVenueId = intent.getLongExtra(SplashActivity.EXTRA_VENUE_ID, -1)
        val navSelectedArtistId = intent.getLongExtra(SplashActivity.EXTRA_ARTIST_ID, -1)
        val deeplink = intent.getBooleanExtra(SplashActivity.EXTRA_DEEPLINK, false)

        // The stored home ids are used only when none of the three ids came with the intent; if
        // any extra is present, a missing festival id stays -1.
        if (navSelectedFestivalId == -1L && navSelectedVenueId == -1L && navSelectedArtistId == -1L) {
            val realm = defaultRealm()
            navSelectedFestivalId = realm.getHomeFestivalId()

            // TODO: Implement
            val navSelectedVenueId = realm.getHomeVenueId()
            val navSelectedArtistId = realm.getHomeArtistId()

            // The Realm instance is closed right after the reads, so only the plain ids outlive
            // it.
            realm.close()
        }

        val onlyShowDashboard = !isMainTimeSquareApp

        // For example, in the main app a festival id of 7 gives a festival screen for 7, while -1
        // gives the dashboard. Other builds ignore the intent and use the id from shared
        // preferences.
        val root: BaseScreen<*> = if (onlyShowDashboard) {
            FestivalAppScreen(festivalId = sharedPreferences().getSeparateAppFestivalId())
        } else {
            if (navSelectedFestivalId >= 0L)
                FestivalAppScreen(festivalId = navSelectedFestivalId, cameFromDeeplink = deeplink)
            else {
                DashboardScreen()
            }
        }

        return Navigator.with(this, screenContainer, root).build()
    }

    // Events
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.statusbarTransparent()
        // Stored on the application object, and cleared again in onDestroy together with the audio
        // player flag.
        tsApplication.mainActivity = this
        AudioPlayer.appBoundToAudioPlayer = true
    }

    override fun onStart() {
        super.onStart()

        // Sent on every start, not just on creation.
        RequestManager.instance.sendFirebasePushToken(false)
    }

    /**
     * It is possible that we navigated to the main activity when a push notification is tapped (or when the pushnotification activity invoked the MainActivity, both work).
     *      This is easy to check, because we have the `intent` property.
     */
    override fun onResume() {
        super.onResume()

        // This runs once per activity instance. The flag is set even when no notification extras
        // are present, so later resumes never read the intent again.
        if (!resolvedNotificationRoute) {
            // Check for a navigation request based on push notification data.
            if (intent.hasExtra("notificationType") && intent.hasExtra("objectId")) {
                val notificationType = intent.getStringExtra("notificationType")?.lowercase(Locale.ROOT)
                if (notificationType == "festival") {
                    val realm = defaultRealm()

                    val navSelectedFestivalId = realm.getHomeFestivalId()

                    realm.close()

                    // We have a new ID to navigate to. Let's do it.
                    val updatedFestivalId = intent.getStringExtra("objectId")?.toLong() ?: -1L
                    // A null objectId string yields -1 here.
                    val screen = FestivalAppScreen(festivalId = updatedFestivalId, cameFromPushMessage = true)

                    if (isMainTimeSquareApp) {
                        navigator.navigateToNewRoot(screen)
                    } else {
                        // We are not in the main Times Square app, so this must be a "branded" app.
                        val separateAppFestivalId = sharedPreferences().getSeparateAppFestivalId()
                        // A stored id of zero or less means no branded festival is set. For
                        // example, a stored id of 12 and a push for 40 give the two roots 12 then
                        // 40; a stored id of 40 or 0 gives 40 alone.
                        if (separateAppFestivalId <= 0 || separateAppFestivalId == updatedFestivalId) {
                            navigator.navigateToNewRoot(screen)
                        } else {
                            val rootScreens = listOf(
                                    FestivalAppScreen(festivalId = separateAppFestivalId),
                                    screen
                            )

                            navigator.navigateToNewRoots(rootScreens)
                        }
                    }
                }
            }

            resolvedNotificationRoute = true
        }
    }

    fun onAppDidBecomeActive() {
        // Only the first FestivalAppScreen in back stack order is notified, because the loop stops
        // there.
        val screens = navigator.backStack
        for (screen in screens) {
            if (screen is FestivalAppScreen) {
                screen.appDidBecomeActive()
                break
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun onDestroy() {
        AudioPlayer.appBoundToAudioPlayer = false
        tsApplication.mainActivity = null

        super.onDestroy()
    }
}
