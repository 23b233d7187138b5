/*
 * Turns a fired alarm into a visible notification: onReceive reads the "id" extra, which is 0 when
 * missing. generateNotification looks for a festival gig record with that id, then for a venue
 * event record. The matching handler builds an intent to SplashActivity, posts the notification,
 * deletes the record and closes the Realm it was handed. When neither table has the id,
 * generateNotification closes the Realm itself.
 */
package com.selvalia.timesquare.notifications

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.selvalia.timesquare.activities.SplashActivity
import com.selvalia.timesquare.extensions.cancelIfTransaction
import com.selvalia.timesquare.extensions.defaultRealm
import com.selvalia.timesquare.models.realm.festival.FestivalGigNotification
import com.selvalia.timesquare.models.realm.venue.VenueEventNotification
import io.realm.Realm
import org.jetbrains.anko.notificationManager

class LocalNotificationReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        generateNotification(context, intent.getIntExtra("id", 0))
    }

    /**
     * The festival table is checked first, so if both tables hold the id, only the festival record
     * produces a notification; artist records are never looked up here.
     */
    private fun generateNotification(context: Context, scheduledNotificationId: Int) {
        defaultRealm().apply {
            val festivalGigNotification = where(FestivalGigNotification::class.java).equalTo("id", scheduledNotificationId).findFirst()
            if (festivalGigNotification != null) {
                handleFestivalGigNotification(context, this, festivalGigNotification)
            } else {
                val venueNotificationId = where(VenueEventNotification::class.java).equalTo("id", scheduledNotificationId).findFirst()
                if (venueNotificationId != null) {
                    handleVenueEventNotification(context, this, venueNotificationId)
                } else {
                    close()
                }
            }
        }
    }

    /**
     * Takes over the open Realm from generateNotification and closes it before returning.
     */
    private fun handleFestivalGigNotification(context: Context, realm: Realm, scheduledNotification: FestivalGigNotification) {
        // The extras tell SplashActivity the target kind and festival id, and NEW_TASK with
        // CLEAR_TASK starts it in a fresh task; below, FLAG_CANCEL_CURRENT replaces an earlier
        // PendingIntent with the same request code so its extras are current, and a mutability
        // flag is required when targeting Android 12 or later.
        val intent = Intent(context, SplashActivity::class.java).apply {
            putExtra("notificationType", "festival")
            putExtra("isLocalNotification", true)
            putExtra("objectId", scheduledNotification.festivalId.toString())
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        // The request code comes from the notification tag, so each notification keeps its own
        // content PendingIntent and taps on older notifications open their own target.
        val contentIntent = PendingIntent.getActivity(context, scheduledNotification.notifcationTag.hashCode(), intent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        val builder: NotificationCompat.Builder = NotificationUtils.getBasicNotificationBuilder(
            context,
            "festival_gig_channel_id",
            scheduledNotification.notificationTitle,
            scheduledNotification.notificationMessage,
            1
        )
        builder.setContentIntent(contentIntent)
        // The system keys notifications by tag plus id, so with the fixed id 999 each distinct tag
        // shows separately and a repeated tag replaces the earlier notification.
        context.notificationManager.notify(scheduledNotification.notifcationTag, 999, builder.build())

        // The record is deleted after posting so it cannot be shown again; a failed delete is only
        // printed, and the notification stays posted.
        try {
            realm.beginTransaction()
            scheduledNotification.deleteFromRealm()
            realm.commitTransaction()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            realm.cancelIfTransaction()
        }
        realm.close()
    }

    /**
     * Mirrors the festival handler, using venue extras, the venue channel and the venue record.
     */
    private fun handleVenueEventNotification(context: Context, realm: Realm, scheduledNotification: VenueEventNotification) {
        val intent = Intent(context, SplashActivity::class.java).apply {
            putExtra("notificationType", "venue")
            putExtra("objectId", scheduledNotification.venueId.toString())
            putExtra("isLocalNotification", true)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        // As for festivals, the request code comes from the notification tag, so each venue
        // notification keeps its own content PendingIntent.
        val contentIntent = PendingIntent.getActivity(context, scheduledNotification.notifcationTag.hashCode(), intent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        val builder: NotificationCompat.Builder = NotificationUtils.getBasicNotificationBuilder(
            context,
            "venu_event_channel_id",
            scheduledNotification.notificationTitle,
            scheduledNotification.notificationMessage,
            1
        )
        builder.setContentIntent(contentIntent)
        // Same tag-plus-999 keying as festivals, so a venue notification and a festival
        // notification with equal tags would replace each other.
        context.notificationManager.notify(scheduledNotification.notifcationTag, 999, builder.build())

        try {
            realm.beginTransaction()
            scheduledNotification.deleteFromRealm()
            realm.commitTransaction()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            realm.cancelIfTransaction()
        }
        realm.close()
    }
}
