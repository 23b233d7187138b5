/*
 * A Realm record for one local notification of a festival gig, built from the gig and turned into
 * a broadcast PendingIntent for LocalNotificationReceiver.
 */
package com.selvalia.timesquare.models.realm.festival

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.selvalia.timesquare.R
import com.selvalia.timesquare.notifications.LocalNotificationReceiver
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import nl.selvalia.selvalia_extensions.string

open class FestivalGigNotification : RealmObject {

    @PrimaryKey open var id: Int = -1
    open var festivalId: Long = -1
    open var festivalGigId: Long = -1
    open var notificationTitle: String = ""
    open var notificationMessage: String = ""
    open var notificationTime: Long = -1

    constructor()

    constructor(context: Context, id: Int, festivalGig: FestivalGig) {
        this.id = id
        this.festivalId = festivalGig.festivalId
        this.festivalGigId = festivalGig.id
        this.notificationTitle = context.string(R.string.timesquare)
        this.notificationMessage = festivalGig.title + " " + context.string(R.string.notification_festival_gig_message)
        // Treats startTimestamp as seconds, scales it to milliseconds and moves it 15 minutes
        // earlier: a start of 1000 s gives 1,000,000 - 900,000 = 100,000 ms.
        this.notificationTime = (festivalGig.startTimestamp * 1000) - (1000 * 60 * 15) // - 15 min
    }

    val notifcationTag: String get() {
        return "FestivalGigNotification_" + festivalId + "_" + festivalGigId
    }

    fun createPendingIntent(context: Context) : PendingIntent {
        val intent = Intent(context, LocalNotificationReceiver::class.java)
        intent.putExtra("id", id)

        // The id is both the request code and the extra, so records with distinct ids get distinct
        // PendingIntents.
        return PendingIntent.getBroadcast(context, id, intent, PendingIntent.FLAG_IMMUTABLE)
    }
}
