/*
 * Keeps local reminders for festival gigs, venue events and artist events as Realm records and
 * arms matching AlarmManager alarms, with one parallel set of methods per kind. Scheduling from an
 * event takes the next id from that kind's counter and builds the record. It drops the record if
 * its time is more than 15 minutes past; otherwise it writes the record in a transaction and then
 * arms the alarm through the overload that takes the record. Cancelling from an event finds the
 * stored record by its parent ids, cancels the alarm and deletes the record. The record-taking
 * overloads touch only AlarmManager, so they can re-arm or cancel records that are already stored.
 */
package com.selvalia.timesquare.notifications

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import com.selvalia.timesquare.extensions.cancelIfTransaction
import com.selvalia.timesquare.extensions.defaultRealm
import com.selvalia.timesquare.models.realm.artist.ArtistEvent
import com.selvalia.timesquare.models.realm.artist.ArtistEventNotification
import com.selvalia.timesquare.models.realm.festival.FestivalGig
import com.selvalia.timesquare.models.realm.festival.FestivalGigNotification
import com.selvalia.timesquare.models.realm.venue.VenueEvent
import com.selvalia.timesquare.models.realm.venue.VenueEventNotification
import java.util.concurrent.atomic.AtomicInteger

object LocalNotificationManager {

    /**
     * The id is drawn before the time check, so a skipped notification still uses up a counter
     * value.
     */
    fun scheduleFestivalGigNotification(context: Context, festivalGig: FestivalGig) {
        val notificationId = festivalNotificationIdIncrementer.incrementAndGet()
        val notification = FestivalGigNotification(context, notificationId, festivalGig)
        // Skip notifications whose time passed more than 15 minutes ago
        if (notification.notificationTime - System.currentTimeMillis() > -15 * 60 * 1000) {
            defaultRealm().apply {
                // A failed write is only printed and swallowed, so the alarm below is still armed;
                // cancelIfTransaction runs on both paths before the Realm is closed.
                try {
                    beginTransaction()
                    insertOrUpdate(notification)
                    commitTransaction()
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    cancelIfTransaction()
                }
                close()
            }
            scheduleFestivalGigNotification(context, notification)
        }
    }

    /**
     * Arms the alarm for an existing record without reading or writing Realm.
     */
    fun scheduleFestivalGigNotification(context: Context, festivalGigNotification: FestivalGigNotification) {
        val pendingIntent = festivalGigNotification.createPendingIntent(context.applicationContext)
        val alarmManager = context.applicationContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // Cancelling first drops any alarm armed earlier with an equal PendingIntent, so
        // rescheduling the same record leaves a single alarm at the new time.
        alarmManager.cancel(pendingIntent)
        // RTC_WAKEUP uses wall-clock milliseconds and wakes the device, and setAndAllowWhileIdle
        // lets the alarm fire during Doze; a time already past fires right away.
        alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, festivalGigNotification.notificationTime, pendingIntent)
    }

    /**
     * Matches on both festivalId and festivalGigId; when nothing matches, the Realm is closed and
     * the method returns with nothing cancelled.
     */
    fun cancelFestivalGigNotification(context: Context, festivalGig: FestivalGig) {
        defaultRealm().apply {
            val notification = where(FestivalGigNotification::class.java).equalTo("festivalId", festivalGig.festivalId).and().equalTo("festivalGigId", festivalGig.id).findFirst() ?: run {
                close()
                // Because apply and run are inline, this return leaves
                // cancelFestivalGigNotification itself.
                return
            }
            cancelFestivalGigNotification(context, notification)
            notification.deleteFromRealm()
            close()
        }
    }

    /**
     * This works only if createPendingIntent rebuilds a PendingIntent equal to the one used when
     * scheduling; the stored record is left as it is.
     */
    fun cancelFestivalGigNotification(context: Context, scheduledNotification: FestivalGigNotification) {
        val pendingIntent = scheduledNotification.createPendingIntent(context.applicationContext)
        val alarmManager = context.applicationContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.cancel(pendingIntent)
    }

    /**
     * Seeded once per process from the highest stored festival notification id, or 1 for an empty
     * table, so the first id handed out is 2 there and is 8 when the max is 7; lazy synchronizes
     * seeding and AtomicInteger keeps concurrent callers from getting equal ids.
     */
    private val festivalNotificationIdIncrementer: AtomicInteger by lazy {
        val realm = defaultRealm()
        val latestId = realm.where(FestivalGigNotification::class.java).max("id")?.toInt() ?: 1
        realm.close()
        AtomicInteger(latestId)
    }

    /**
     * Same seeding over venue records; the three counters are independent, so the same id can
     * occur in more than one kind.
     */
    private val venueNotificationIdIncrementer: AtomicInteger by lazy {
        val realm = defaultRealm()
        val latestId = realm.where(VenueEventNotification::class.java).max("id")?.toInt() ?: 1
        realm.close()
        AtomicInteger(latestId)
    }

    private val artistNotificationIdIncrementer: AtomicInteger by lazy {
        val realm = defaultRealm()
        val latestId = realm.where(ArtistEventNotification::class.java).max("id")?.toInt() ?: 1
        realm.close()
        AtomicInteger(latestId)
    }

    /**
     * Same flow as scheduleFestivalGigNotification, using the venue counter and
     * VenueEventNotification.
     */
    fun scheduleVenueEventNotification(context: Context, venueEvent: VenueEvent) {
        val notificationId = venueNotificationIdIncrementer.incrementAndGet()
        val notification = VenueEventNotification(context, notificationId, venueEvent)
        // Skip notifications whose time passed more than 15 minutes ago
        if (notification.notificationTime - System.currentTimeMillis() > -15 * 60 * 1000) {
            defaultRealm().apply {
                try {
                    beginTransaction()
                    insertOrUpdate(notification)
                    commitTransaction()
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    cancelIfTransaction()
                }
                close()
            }
            scheduleVenueEventNotification(context, notification)
        }
    }

    fun scheduleVenueEventNotification(context: Context, venueEventNotification: VenueEventNotification) {
        val pendingIntent = venueEventNotification.createPendingIntent(context.applicationContext)
        val alarmManager = context.applicationContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.cancel(pendingIntent)
        alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, venueEventNotification.notificationTime, pendingIntent)
    }

    /**
     * Matches on venueId and venueEventId; a miss closes the Realm and returns.
     */
    fun cancelVenueEventNotification(context: Context, venueEvent: VenueEvent) {
        defaultRealm().apply {
            val notification = where(VenueEventNotification::class.java).equalTo("venueId", venueEvent.venueId).and().equalTo("venueEventId", venueEvent.id).findFirst() ?: run {
                close()
                return
            }
            cancelVenueEventNotification(context, notification)
            notification.deleteFromRealm()
            close()
        }
    }

    fun cancelVenueEventNotification(context: Context, venueEventNotification: VenueEventNotification) {
        val pendingIntent = venueEventNotification.createPendingIntent(context.applicationContext)
        val alarmManager = context.applicationContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.cancel(pendingIntent)
    }

    /**
     * Same flow as the festival and venue versions, using the artist counter.
     */
    fun scheduleArtistEventNotification(context: Context, artistEvent: ArtistEvent) {
        val notificationId = artistNotificationIdIncrementer.incrementAndGet()
        val notification = ArtistEventNotification(context, notificationId, artistEvent)
        // Skip notifications whose time passed more than 15 minutes ago
        if (notification.notificationTime - System.currentTimeMillis() > -15 * 60 * 1000) {
            defaultRealm().apply {
                try {
                    beginTransaction()
                    insertOrUpdate(notification)
                    commitTransaction()
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    cancelIfTransaction()
                }
                close()
            }
            scheduleArtistEventNotification(context, notification)
        }
    }

    fun scheduleArtistEventNotification(context: Context, artistEventNotification: ArtistEventNotification) {
        val pendingIntent = artistEventNotification.createPendingIntent(context.applicationContext)
        val alarmManager = context.applicationContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.cancel(pendingIntent)
        alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, artistEventNotification.notificationTime, pendingIntent)
    }

    /**
     * Matches on artistId and artistEventId; a miss closes the Realm and returns.
     */
    fun cancelArtistEventNotification(context: Context, artistEvent: ArtistEvent) {
        defaultRealm().apply {
            val notification = where(ArtistEventNotification::class.java).equalTo("artistId", artistEvent.artistId).and().equalTo("artistEventId", artistEvent.id).findFirst() ?: run {
                close()
                return
            }
            cancelArtistEventNotification(context, notification)
            notification.deleteFromRealm()
            close()
        }
    }

    fun cancelArtistEventNotification(context: Context, artistEventNotification: ArtistEventNotification) {
        val pendingIntent = artistEventNotification.createPendingIntent(context.applicationContext)
        val alarmManager = context.applicationContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.cancel(pendingIntent)
    }
}
