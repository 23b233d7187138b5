/*
 * Describes one scheduled reminder for a VenueEvent, stored in Realm, and builds the broadcast
 * PendingIntent that fires it. The constructor copies the ids and title from the event and sets
 * the fire time. The tag and the request code are both derived from the stored ids.
 */
package com.selvalia.timesquare.models.realm.venue

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.selvalia.timesquare.R
import com.selvalia.timesquare.notifications.LocalNotificationReceiver
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import nl.selvalia.selvalia_extensions.string

open class VenueEventNotification() : RealmObject() {
    @PrimaryKey
    var id: Int = -1
    var venueId: Long = -1
    var venueEventId: Long = -1
    var notificationTitle: String = ""
    var notificationMessage: String = ""
    var notificationTime: Long = -1

    constructor(context: Context, id: Int, venueGig: VenueEvent) : this() {
        this@VenueEventNotification.id = id
        venueId = venueGig.venueId
        venueEventId = venueGig.id
        notificationTitle = context.string(R.string.timesquare)
        notificationMessage = venueGig.title + " " + context.string(R.string.notification_venue_event_message)
        // startTimestamp is in seconds. For example, 1000 gives 1,000,000 - 900,000 = 100,000 ms.
        notificationTime = venueGig.startTimestamp * 1000 - 15 * 60 * 1000 // Reminder 15 minuten voor aanvang
    }

    val notifcationTag: String get() {
        return "VenueEventNotification_" + venueId + "_" + venueEventId
    }

    /**
     * Create a pending intent to be triggered to trigger the local notification
     */
    fun createPendingIntent(context: Context) : PendingIntent {
        val notificationIntent = Intent(context, LocalNotificationReceiver::class.java)
        notificationIntent.putExtra("id", id)

        // The id serves as both request code and extra, so each notification id gets its own
        // PendingIntent.
        return PendingIntent.getBroadcast(context, id, notificationIntent, PendingIntent.FLAG_IMMUTABLE)
    }
}
