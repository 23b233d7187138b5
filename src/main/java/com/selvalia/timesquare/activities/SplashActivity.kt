/*
 * Runs the launch screen: it keeps the system splash view on screen under a progress wheel while
 * the app is set up, the user is registered with the backend, an update check runs and
 * notification permission is asked for. Control moves through a chain of callbacks. onCreate goes
 * to registerAppUser or checkForUpdate, then to startApp and continueToApp. Unless a notification
 * opened the app, a Branch session lookup follows, and its result or a five second timeout starts
 * MainActivity. startIntent is built in continueToApp and shared with the later Branch steps,
 * which add deep link extras to it before it is started.
 */
package com.selvalia.timesquare.activities

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.splashscreen.SplashScreenViewProvider

import com.google.firebase.messaging.FirebaseMessaging
import com.selvalia.timesquare.BranchHelper
import com.selvalia.timesquare.R
import com.selvalia.timesquare.TSApplication
import com.selvalia.timesquare.extensions.appUserisRegistered
import com.selvalia.timesquare.extensions.isDebug
import com.selvalia.timesquare.extensions.isUpgradedToReboot
import com.selvalia.timesquare.extensions.progressWheel
import com.selvalia.timesquare.extensions.setUpgradedToReboot
import com.selvalia.timesquare.extensions.tsApplication
import com.selvalia.timesquare.models.realm.artist.Artist
import com.selvalia.timesquare.models.realm.festival.Festival
import com.selvalia.timesquare.models.realm.venue.Venue
import com.selvalia.timesquare.networking.RequestManager
import com.selvalia.timesquare.networking.requests.RegisterAppUserRequest

import io.realm.Realm
import io.realm.RealmConfiguration

import nl.selvalia.selvalia_extensions.checkGrantedPermission
import nl.selvalia.selvalia_extensions.color
import nl.selvalia.selvalia_extensions.logd
import nl.selvalia.selvalia_extensions.removeFromSuperView
import nl.selvalia.selvalia_extensions.requestPermissionsCompat
import nl.selvalia.selvalia_extensions.sdk13OrNewer
import nl.selvalia.selvalia_extensions.sharedPreferences
import nl.selvalia.selvalia_extensions.startActivityIfFound
import nl.selvalia.selvalia_extensions.webIntent

import org.jetbrains.anko._FrameLayout
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.verticalLayout
import org.json.JSONException

class SplashActivity : AppCompatActivity() {
    companion object {
        /**
         * Extra keys MainActivity receives when a Branch link named a festival, venue or artist;
         * EXTRA_DEEPLINK is set to true alongside any of them.
         */
        val EXTRA_FESTIVAL_ID = "festival_id"
        val EXTRA_VENUE_ID = "venue_id"
        val EXTRA_ARTIST_ID = "artist_id"
        val EXTRA_DEEPLINK = "deeplink"
    }

    private val app: TSApplication by lazy { tsApplication }
    /**
     * This handler holds only the Branch timeout runnable, so clearing all its callbacks in
     * branchInitDone cancels just that timeout.
     */
    private val branchCancelHandler by lazy { Handler() }
    private val splashLayout by lazy { SplashActivityLayout(this) }

    private val notificationPermission = Manifest.permission.POST_NOTIFICATIONS
    private val notificationPermissions = arrayOf(notificationPermission)
    /**
     * Matched in onRequestPermissionsResult to resume the launch after the notification prompt.
     */
    private val notificationPermissionsRequestCode = 843293

    /**
     * Set by the timeout runnable so that a late Branch callback does nothing and MainActivity is
     * not started twice.
     */
    private var branchTimeoutReached = false
    private val branchTimeoutMillis = 5000L

    private var dialog: AlertDialog? = null
    private var request: RegisterAppUserRequest? = null

    /**
     * Built in continueToApp; the Branch callbacks only add extras to it, so it must exist before
     * resolveBranchInformation runs.
     */
    private var startIntent: Intent? = null

    /**
     * Held from the splash exit animation until the splash view can be removed, in continueToApp
     * or onDestroy.
     */
    private var splashProvider: SplashScreenViewProvider? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // installSplashScreen must be called before super.onCreate for the system splash to be set
        // up.
        val screen = installSplashScreen()
        super.onCreate(savedInstanceState)
        screen.setOnExitAnimationListener { connectProvider ->
            if (isFinishing) {
                // If the activity is already finishing there is nowhere to keep the view, so it is
                // removed at once.
                connectProvider.remove()
                return@setOnExitAnimationListener
            }

            val view = connectProvider.view
            // The splash view is moved into the layout's full size container so it stays visible
            // behind the progress wheel instead of animating away; the bars take the splash colour
            // to blend with it.
            view.removeFromSuperView()
            view.layoutParams = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT)

            splashLayout.splashContainer.addView(view)
            splashProvider = connectProvider

            with(window) {
                statusBarColor = color(R.color.splash_background)
                navigationBarColor = color(R.color.splash_background)
            }
        }

        setContentView(splashLayout)
        app.initApp()
        // Runs before the registration check below, so after a wipe that check reads the emptied
        // preferences.
        tryToUpgradeToReboot()

        if (isDebug) {
            FirebaseMessaging.getInstance().token.addOnSuccessListener { token ->
                logd("Firebase token: $token")
            }
        }

        // A registered user goes straight to the update check; otherwise registration comes first
        // and calls checkForUpdate on success.
        if (sharedPreferences().appUserisRegistered()) {
            checkForUpdate()
        } else {
            registerAppUser()
        }
    }

    private fun tryToUpgradeToReboot() {
        // One-time migration: the first launch without the flag wipes all shared preferences and
        // deletes the Realm file named default.realm. The flag is set after the clear, so it
        // survives and the wipe never runs again.
        if (!sharedPreferences().isUpgradedToReboot()) {
            with (sharedPreferences()) {
                edit().clear().apply()
                Realm.deleteRealm(
                    RealmConfiguration.Builder().name("default.realm").build()
                )
                setUpgradedToReboot(true)
            }
        }
    }

    private fun registerAppUser() {
        // Checked again because the Retry button in the error dialog calls back into this method.
        if (sharedPreferences().appUserisRegistered()) {
            // already registered
            checkForUpdate()

        } else {
            // A retry cancels any earlier request and closes the old dialog, so only one request
            // and one dialog exist at a time.
            request?.cancelRequest()
            dialog?.dismiss()

            request = RegisterAppUserRequest(
                this,
                RequestManager.getInstance(),
                this::checkForUpdate,
                {
                    // Error callback: the dialog is shown on the UI thread and only if the
                    // activity is not finishing. It cannot be cancelled, so Retry is the only way
                    // on.
                    runOnUiThread {
                        dialog =
                        if (this@SplashActivity.isFinishing)
                            null
                        else
                            AlertDialog.Builder(this@SplashActivity).apply {
                                setCancelable(false)
                                setTitle(R.string.appuser_error_dialog_title)
                                setMessage(R.string.appuser_error_dialog_text)
                                setPositiveButton(getString(R.string.retry)) { _, _ -> registerAppUser() }
                            }.show()
                    }
                }
            )

            request?.enqueue()
        }
    }

    private fun checkForUpdate() {
        // Only a required update stops the launch: (true, true) opens the store page and closes
        // the whole task, while (true, false) and (false, any) both go on to startApp.
        app.checkIfUpdateNeeded(this) { updateAvailable, updateRequired ->
            if (updateAvailable) {
                if (updateRequired) {
                    startActivityIfFound(webIntent("https://play.google.com/store/apps/details?id=YOUR_APPLICATION_ID"))
                    finishAffinity()
                } else if (!updateRequired) {
                    startApp()
                }
            } else {
                startApp()
            }
        }
    }

    private fun startApp() {
        // On Android 13 and newer, a missing notification permission triggers the prompt and the
        // flow pauses until onRequestPermissionsResult; older versions continue at once.
        if (sdk13OrNewer()) {
            if (!checkGrantedPermission(notificationPermission)) {
                requestPermissionsCompat(notificationPermissions, notificationPermissionsRequestCode)
                return
            }
        }
        continueToApp()
    }

    private fun continueToApp() {
        startIntent = Intent(this, MainActivity::class.java)

        // A notification launch copies whichever of its extras are present and opens MainActivity
        // directly, skipping Branch and removing the held splash view.
        if (intent.hasExtra("notificationType")) {
            startIntent!!.putExtra("notificationType", intent.getStringExtra("notificationType"))
            if (intent.hasExtra("objectId"))
                startIntent!!.putExtra("objectId", intent.getStringExtra("objectId"))
            if (intent.hasExtra("secondaryType"))
                startIntent!!.putExtra("secondaryType", intent.getStringExtra("secondaryType"))
            if (intent.hasExtra("secondaryId"))
                startIntent!!.putExtra("secondaryId", intent.getStringExtra("secondaryId"))
            if (intent.hasExtra("secondaryScreenType"))
                startIntent!!.putExtra("secondaryScreenType", intent.getStringExtra("secondaryScreenType"))
            if (intent.hasExtra("isLocalNotification"))
                startIntent!!.putExtra("isLocalNotification", intent.getBooleanExtra("isLocalNotification", false))

            startActivity(startIntent!!)
            finishAffinity()
            splashProvider?.remove()
            splashProvider = null

        } else {
            // Without notification extras the launch waits for Branch deep link data.
            resolveBranchInformation()
        }
    }

    private fun resolveBranchInformation() {
        // Timeout: if Branch has not answered within branchTimeoutMillis (5000 ms), MainActivity
        // starts with whatever startIntent holds.
        branchCancelHandler.postDelayed(Runnable {
            branchTimeoutReached = true
            branchInfoHandled()
        }, branchTimeoutMillis)

        BranchHelper.initSession(this, intent, this::branchInitDone)
    }

    private fun branchInitDone(referringParams: BranchHelper.ReferringParams?, error: BranchHelper.BranchError?) {
        // Cancels the pending timeout; if the timeout already fired, MainActivity was started and
        // this result is dropped.
        branchCancelHandler.removeCallbacksAndMessages(null)
        if (branchTimeoutReached) return

        if (referringParams != null) {
            try {
                // Only a clicked link adds extras. Each type calls setupDeeplinkSettings on a new
                // model holding just the id, then passes the id under its own key.
                if (referringParams.clickedBranchLink) {

                    if (referringParams.isTypeFestival()) {
                        val id = referringParams.id
                        val festival = Festival()
                        festival.id = id
                        festival.setupDeeplinkSettings()

                        startIntent?.putExtra(EXTRA_DEEPLINK, true)
                        startIntent?.putExtra(EXTRA_FESTIVAL_ID, id)
                    }

                    else if (referringParams.isTypeVenue()) {
                        val id = referringParams.id
                        val venue = Venue()
                        venue.id = id
                        venue.setupDeeplinkSettings()

                        startIntent?.putExtra(EXTRA_DEEPLINK, true)
                        startIntent?.putExtra(EXTRA_VENUE_ID, id)
                    }

                    else if (referringParams.isTypeArtist()) {
                        val id = referringParams.id
                        val artist = Artist()
                        artist.id = id
                        artist.setupDeeplinkSettings()

                        startIntent?.putExtra(EXTRA_DEEPLINK, true)
                        startIntent?.putExtra(EXTRA_ARTIST_ID, id)
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        } else {
            logd("Branch error: ${error?.message}")
        }
        branchInfoHandled()
    }

    private fun branchInfoHandled() {
        // Falls back to a plain MainActivity intent if startIntent was never built; finishAffinity
        // closes the splash along with the rest of its task.
        startActivity(startIntent ?: Intent(this, MainActivity::class.java))
        finishAffinity()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            // Continues whether or not the permission was granted; grantResults is not read.
            notificationPermissionsRequestCode -> continueToApp()
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onDestroy() {
        // Releases what the activity still holds: the error dialog, any pending registration
        // request and the splash view.
        dialog?.cancel()
        request?.cancelRequest()

        splashProvider?.remove()
        splashProvider = null

        super.onDestroy()
    }

    /**
     * Two full size layers: splashContainer at the back receives the system splash view. On top
     * sits a vertical layout with weightSum 2 and bottom gravity, whose single weight 1 child
     * fills the lower half and holds the progress wheel.
     */
    class SplashActivityLayout(context: Context): _FrameLayout(context) {

        val splashContainer: FrameLayout

        init {
            layoutParams = FrameLayout.LayoutParams(
                matchParent,
                matchParent
            )

            splashContainer = frameLayout {
                layoutParams = FrameLayout.LayoutParams(
                    matchParent,
                    matchParent
                )
            }

            verticalLayout {
                layoutParams = FrameLayout.LayoutParams(
                    matchParent,
                    matchParent
                )

                weightSum = 2f
                gravity = Gravity.BOTTOM

                frameLayout {
                    layoutParams = LinearLayout.LayoutParams(
                        matchParent,
                        0,
                        1f
                    )

                    progressWheel {
                        setBarColor(context.color(R.color.splash_loader))
                    }
                }
            }
        }
    }
}
