/*
 * Sets up the notification channels and builds the notifications posted on them.
 * createNotificationChannels has to run before anything is posted on Android O and later.
 * getBasicNotificationBuilder then returns a builder that the caller can still change before
 * posting.
 */
package com.selvalia.timesquare.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import org.jetbrains.anko.notificationManager

object NotificationUtils {
    /**
     * The channels that LocalNotificationReceiver posts on.
     */
    fun createNotificationChannels(context: Context) {
        // Channels and this NotificationManager call exist only from API 26 (O) on. On older
        // devices there is nothing to create, and the builder's channel id is ignored.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        context.notificationManager.createNotificationChannels(listOf(
            NotificationChannel("festival_gig_channel_id", "Festival gigs", NotificationManager.IMPORTANCE_HIGH),
            NotificationChannel("venu_event_channel_id", "Venue events", NotificationManager.IMPORTANCE_HIGH)
        ))
    }

    /**
     * The priority only takes effect below Android O; from O on, the channel's importance decides.
     * BigTextStyle shows the full message when the notification is expanded, and auto-cancel
     * removes it once it is tapped.
     */
    fun getBasicNotificationBuilder(context: Context, channelId: String, title: String, message: String, priority: Int): NotificationCompat.Builder {
        return NotificationCompat.Builder(context, channelId)
            .setSmallIcon(android.R.drawable.ic_popup_reminder)
            .setContentTitle(title)
            .setContentText(message)
            .setStyle(NotificationCompat.BigTextStyle().bigText(message))
            .setPriority(priority)
            .setAutoCancel(true)
    }
}
