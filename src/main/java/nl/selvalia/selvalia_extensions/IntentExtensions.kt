/*
 * Builds intents for email, dialing, web links and a given class, and opens system settings
 * screens. The app-specific settings screens carry this package name. startActivityIfFound returns
 * false instead of throwing when no activity handles the intent.
 */
package nl.selvalia.selvalia_extensions

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

inline fun <reified T> Context.IntentFor(): Intent = Intent(this, T::class.java)

fun emailIntent(email: String, subject: String = "", text: String = ""): Intent {
    // A mailto URI with ACTION_SENDTO limits the choice to email apps; subject and text are added
    // as extras even when empty.
    return Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", email, null)).apply {
        putExtra(Intent.EXTRA_SUBJECT, subject)
        putExtra(Intent.EXTRA_TEXT, text)
    }
}

fun phoneIntent(phone: String): Intent {
    // ACTION_DIAL opens the dialer with the number filled in and needs no call permission.
    return Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone, null))
}

fun webIntent(url: String): Intent {
    return Intent(Intent.ACTION_VIEW, Uri.parse(url))
}

fun Context.startSettings() {
    val intent = Intent()
    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
    val uri = Uri.parse("package:" + packageName)
    intent.data = uri
    // NEW_TASK lets this start from a Context that is not an Activity.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}

fun Context.startLocationSettings() {
    val intent = Intent()
    intent.action = Settings.ACTION_LOCATION_SOURCE_SETTINGS
    startActivity(intent)
}

fun Context.startSecuritySettings() {
    val intent = Intent()
    intent.action = Settings.ACTION_SECURITY_SETTINGS
    startActivity(intent)
}

fun Context.startNotificationSettings() {
    val intent = Intent()
    intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
    intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}

/**
 * Only ActivityNotFoundException is caught; other failures still throw.
 */
fun Context.startActivityIfFound(intent: Intent): Boolean {
    try {
        startActivity(intent)
        return true

    } catch (activityNotFound: ActivityNotFoundException) {
    }
    return false
}
