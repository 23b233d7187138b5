/*
 * Performs one-time process startup, offers a server-driven update prompt and tracks whether the
 * process is in the foreground. onCreate runs initApp, which sets up the subsystems in a fixed
 * order and then checks encrypted shared preferences. checkIfUpdateNeeded fetches update info off
 * the main thread and shows a dialog on the given activity, reporting the user's choice through
 * its callback. The process lifecycle events set appFromBackground and notify mainActivity.
 */
package com.selvalia.timesquare

import android.app.Application
import android.content.Context

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.mapbox.mapboxsdk.Mapbox
import com.squareup.picasso.Picasso
import com.selvalia.timesquare.activities.MainActivity
import com.selvalia.timesquare.extensions.deleteEncryptedSharedPreferences
import com.selvalia.timesquare.extensions.encryptedSharedPreferences
import com.selvalia.timesquare.extensions.isDebug
import com.selvalia.timesquare.models.realm.Migration
import com.selvalia.timesquare.networking.RequestManager
import com.selvalia.timesquare.notifications.NotificationUtils
import com.selvalia.timesquare.utils.AudioPlayer
import com.selvalia.timesquare.utils.DesignManager
import com.selvalia.timesquare.utils.GlobalContext
import com.selvalia.timesquare.utils.RealmUtils

import io.realm.Realm
import io.realm.RealmConfiguration

import nl.selvalia.selvalia_extensions.boolean as boolean_
import nl.selvalia.selvalia_extensions.setLogExtensionsShouldLog
import nl.selvalia.selvalia_extensions.string

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import org.json.JSONObject

import retrofit2.Call

class TSApplication : Application(), LifecycleObserver {
    /**
     * Pending update-check request, cancelled before a new one is issued so that only the latest
     * response builds a dialog.
     */
    var call: Call<*>? = null

    /**
     * Counts recovery attempts so that the stored preferences are deleted at most once before the
     * failure is rethrown.
     */
    private var makingEncryptedSharedPrefAttempts = 0

    private var appInitDone: Boolean = false // So we don't run this twice
    /**
     * Current update dialog; while it is showing, checkIfUpdateNeeded starts no new request.
     */
    var dialog: AlertDialog? = null
    var isUpdateAvailable = false
    private var dialogMessage = ""
    private var dialogForceUpdate = false
    /**
     * True from a process ON_STOP until the next ON_START.
     */
    var appFromBackground = false

    var mainActivity: MainActivity? = null

    override fun onCreate() {
        super.onCreate()

        initApp()
    }

    /**
     * Public, so it can be called more than once; the flag makes every call after the first a
     * no-op.
     */
    fun initApp() {
        if (appInitDone) {
            return
        }
        appInitDone = true

        setLogExtensionsShouldLog(isDebug)

        GlobalContext.context = this
        val context: Context = this

        NotificationUtils.createNotificationChannels(context)
        AudioPlayer.initialize(context)

        Firebase.crashlytics.setCrashlyticsCollectionEnabled(!isDebug)

        RealmUtils.initRealm(context)

        // Opening a realm file written with a lower schema version runs Migration, so this number
        // must rise whenever the model schema changes.
        Realm.setDefaultConfiguration(
            RealmConfiguration.Builder()
                .name("default_v2.realm").schemaVersion(20).migration(Migration())
                .build()
        )

        RequestManager.initialize(context)

        Picasso.setSingletonInstance(Picasso.Builder(context).build())

        DesignManager.initialize(context)

        BranchHelper.initApplication(context)

        Mapbox.getInstance(context, "YOUR_MAPBOX_ACCESS_TOKEN")

        // Registers the annotated methods below for process-wide start and stop events.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        recoverEncryptedSharedPreferencesIfNeeded()
    }

    /**
     * The callback gets (false, false) when no update is available or the request fails, (true,
     * true) from the download button, and (false, dialogForceUpdate) from cancel, which is (false,
     * false) because cancel only exists when the update is not forced.
     */
    fun checkIfUpdateNeeded(activity: AppCompatActivity, callback: (cancelled: Boolean, onPositiveButton: Boolean) -> Unit) {
        if (dialog == null || (dialog != null && !dialog!!.isShowing)) {

            doAsync {
                // A request still in flight is dropped so two responses cannot both open dialogs.
                if (call != null) {
                    call!!.cancel()
                }

                if (dialog != null) {
                    dialog!!.dismiss()
                }

                call = RequestManager.getInstance().checkForAppUpdate(
                    { response: JSONObject ->
                        dialogMessage = response.string(
                            "displayMessage", getString(R.string.update_available_download)
                        )
                        dialogForceUpdate = response.boolean_("forceUpdate", false)
                        isUpdateAvailable = response.boolean_("isUpdateAvailable", false)

                        if (isUpdateAvailable) {
                            uiThread {
                                // No dialog is shown on a finishing activity
                                dialog = if (activity.isFinishing) {
                                    null
                                } else {
                                    val builder = AlertDialog.Builder(activity)

                                    builder.setCancelable(false)
                                        .setTitle(R.string.update_available_title)
                                        .setMessage(dialogMessage)
                                    // A forced update gets only the download button, and with
                                    // setCancelable(false) the dialog cannot be dismissed without
                                    // choosing it.
                                    if (dialogForceUpdate) {
                                        builder.setPositiveButton(
                                            getString(R.string.update_available_download)
                                        ) { _, _ -> callback(true, true) }
                                    } else {
                                        builder.setPositiveButton(
                                            getString(R.string.update_available_download)
                                        ) { _, _ -> callback(true, true) }
                                            .setNegativeButton(
                                                getString(R.string.cancel)
                                            ) { _, _ -> callback(false, dialogForceUpdate) }
                                    }
                                    builder.show()
                                }
                            }
                        } else {
                            callback(false, false)
                        }
                    },
                    {
                        // A failed request is reported the same way as no update being available.
                        callback(false, false)
                    }
                )
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onMoveToForeground() {
        // This runs before the flag is reset, so appFromBackground is still true during the call
        // when the app returns from the background.
        if (mainActivity != null) {
            mainActivity!!.onAppDidBecomeActive()
        }

        appFromBackground = false
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onMoveToBackground() {
        appFromBackground = true
    }

    /**
     * On a first failure the counter is 1, so the preferences are deleted and the method calls
     * itself. The counter then becomes 2, and a second failure is rethrown out of initApp.
     */
    private fun recoverEncryptedSharedPreferencesIfNeeded() {
        try {
            makingEncryptedSharedPrefAttempts += 1
            encryptedSharedPreferences() // Just try, we only care about the exception
        } catch (e: Exception) {
            if (makingEncryptedSharedPrefAttempts > 1) {
                throw e
            }

            deleteEncryptedSharedPreferences() // This is the way when things are broken
            recoverEncryptedSharedPreferencesIfNeeded() // Now try it again!
        }
    }
}
