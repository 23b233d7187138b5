package com.selvalia.timesquare.models.realm.artist

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.selvalia.timesquare.R
import com.selvalia.timesquare.notifications.LocalNotificationReceiver
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import nl.selvalia.selvalia_extensions.string

/**
 * Artist event notification model
 */
@Suppress("PropertyName", "MaxLineLength", "StaticFieldLeak")
open class ArtistEventNotification() : RealmObject() {
    /**
     * Artist Id
     */
    open var artistId: Long = 0

    /**
     * Artist event id
     */
    open var artistEventId: Long = 0

    /**
     * Notification id (also the Request Code)
     */
    @PrimaryKey open var id: Int = 0

    /**
     * Notification's title
     */
    open lateinit var notificationTitle: String

    /**
     * Notification's message
     */
    open lateinit var notificationMessage: String

    /**
     * Notification time in milli seconds
     */
    open var notificationTime: Long = 0

    /**
     * Default constructor
     */
    init {
        // -1 marks an unset notification and its ids; the secondary constructor overwrites all of
        // them.
        id = -1
        artistId = -1
        artistEventId = -1
        notificationTitle = ""
        notificationMessage = ""
        notificationTime = -1
    }

    /**
     * Constructor with artist and artist event
     *
     * @param [context] The context to get the translation
     * @param [id] The id of the notification
     * @param [artistEvent] The artist event to create the notification for
     */
    constructor(context: Context, id: Int, artistEvent: ArtistEvent) : this() {
        this.id = id
        this.artistId = artistEvent.artistId
        this.artistEventId = artistEvent.id
        this.notificationTitle = context.string(R.string.timesquare)
        this.notificationMessage = artistEvent.title + " " + context.string(R.string.notification_artist_event_message)
        // Seconds become milliseconds, then 15 minutes (900000 ms) are taken off; a start of 1000
        // s gives 100000 ms. A missing start of 0 gives a negative time.
        this.notificationTime = (artistEvent.startTimestamp * 1000) - (1000 * 60 * 15)          // 15 minutes before start timestamp
    }

    /**
     * Notification's tag
     */
    val notifcationTag: String get() {
        // The tag joins the artist and event ids; for artist 5, event 9 it is
        // "ArtistEventNotification_5_9".
        return "ArtistEventNotification_" + artistId + "_" + artistEventId
    }

    /**
     * Builds the Pending Intent
     *
     * @param [context] The context to create the intent from
     *
     * @return pendingIntent: PendingIntent
     */
    fun createPendingIntent(context: Context): PendingIntent {
        val notifyIntent = Intent(context, LocalNotificationReceiver::class.java)
        // The receiver gets the id as an extra, which lets it find this notification by its
        // primary key.
        notifyIntent.putExtra("id", id)
        // The notification id is also the request code, so each id has its own PendingIntent;
        // FLAG_CANCEL_CURRENT replaces an earlier one with the same id.
        return PendingIntent.getBroadcast(context, id, notifyIntent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }
}
