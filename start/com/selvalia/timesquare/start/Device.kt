package com.selvalia.timesquare.start

import android.app.Activity
import android.app.AlarmManager
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.provider.MediaStore
import android.service.notification.StatusBarNotification
import androidx.core.content.IntentCompat
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.AppInitializer
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ContentProviderController
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.net.URL
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Stand-in for the device's parts that Robolectric, the app's host, leaves out: the start of the
 * manifest's content providers, the camera and gallery apps, what the media player learns from a
 * stream, the alarm clock and the notification tray. The start command and the tests use it.
 */
object Device {
    private var startedApp: Application? = null

    /**
     * Does for [app]'s process what Android does when it starts it: creates the manifest's content
     * providers. The media player reads the lengths of the streams that it is given.
     */
    fun start(app: Application) {
        // Set on every call, also for an application that was already started.
        ShadowMediaPlayer.setMediaInfoProvider(::mediaInfo)
        // A second start for the same application creates no provider twice.
        if (startedApp === app) return
        startedApp = app
        // androidx.startup keeps what it started in a static, which a new process starts without
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        // and ProcessLifecycleOwner its count of started activities and its observers, which in a new
        // process are none and this application
        val owner = ProcessLifecycleOwner.get()
        // These are the values of a fresh process: nothing started or resumed, and pause and stop
        // already sent.
        mapOf("startedCounter" to 0, "resumedCounter" to 0, "pauseSent" to true, "stopSent" to true).forEach { (name, value) ->
            owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.set(owner, value)
        }
        val registry = owner.lifecycle
        @Suppress("UNCHECKED_CAST")
        val observers = registry.javaClass.getDeclaredField("observerMap").apply { isAccessible = true }.get(registry) as Iterable<Map.Entry<LifecycleObserver, *>>
        // Only observers that are some other Application go. This app's own observer stays.
        observers.map { it.key }.filter { it is Application && it !== app }.forEach(registry::removeObserver)
        val providers = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS or PackageManager.GET_META_DATA).providers
        // Higher initOrder first, so a provider that others depend on exists before them.
        providers.orEmpty().sortedByDescending { it.initOrder }.forEach { info ->
            ContentProviderController.of(Class.forName(info.name).getDeclaredConstructor().newInstance() as ContentProvider).create(info)
        }
    }

    /**
     * Answers the photo request that [activity] started, as the camera app (a picture written to
     * EXTRA_OUTPUT) or the gallery (a picture's Uri) does; returns whether there was one.
     */
    fun answerPhotoRequest(activity: Activity): Boolean {
        val shadow = shadowOf(activity)
        // Peeking leaves the request queued, so a request with no answer stays as it was.
        val intent = shadow.peekNextStartedActivityForResult()?.intent ?: return false
        val answer = when (intent.action) {
            MediaStore.ACTION_IMAGE_CAPTURE -> {
                // A camera request without an EXTRA_OUTPUT Uri has nowhere to take the picture: no
                // answer.
                val output = IntentCompat.getParcelableExtra(intent, MediaStore.EXTRA_OUTPUT, Uri::class.java) ?: return false
                // A null stream from the resolver throws here rather than answering with no
                // picture.
                activity.contentResolver.openOutputStream(output)!!.use { picture(Color.rgb(0x2E, 0x7D, 0x32)).compress(Bitmap.CompressFormat.JPEG, 90, it) }
                Intent()
            }
            MediaStore.ACTION_PICK_IMAGES, Intent.ACTION_GET_CONTENT, Intent.ACTION_OPEN_DOCUMENT, Intent.ACTION_PICK -> {
                // A new temporary file on each answer, so an earlier picked picture is never
                // overwritten.
                val file = File.createTempFile("gallery", ".png")
                file.outputStream().use { picture(Color.rgb(0x15, 0x65, 0xC0)).compress(Bitmap.CompressFormat.PNG, 100, it) }
                Intent().setData(Uri.fromFile(file))
            }
            else -> return false
        }
        // Only now is the peeked request taken off the queue and answered.
        shadow.receiveResult(shadow.nextStartedActivityForResult.intent, Activity.RESULT_OK, answer)
        return true
    }

    /** A plain picture: a light disc on [color]. */
    private fun picture(color: Int): Bitmap = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).also {
        it.eraseColor(color)
        Canvas(it).drawCircle(320f, 240f, 160f, Paint().apply { this.color = Color.rgb(0xFF, 0xE0, 0x82) })
    }

    /** A stream's length, read from its WAV header as the player would (byte rate at 28, data size at 40). */
    private fun mediaInfo(source: DataSource): ShadowMediaPlayer.MediaInfo? {
        // The url is kept in a private field of DataSource, so reflection reads it.
        val url = DataSource::class.java.getDeclaredField("dataSource").apply { isAccessible = true }.get(source) as String
        // Only http streams are read. Anything else gets no media info from here.
        if (!url.startsWith("http")) return null
        // readNBytes may return fewer than 44 bytes for a short stream, and then the check below
        // gives null.
        val header = ByteBuffer.wrap(URL(url).openStream().use { it.readNBytes(44) }).order(ByteOrder.LITTLE_ENDIAN)
        if (header.limit() < 44 || header.getInt(0) != 0x46464952) return null
        // The length in ms is the data size times 1000 over the byte rate, e.g. 176400 bytes at
        // 88200 bytes/s gives 2000 ms. The Long product keeps a large data size from overflowing.
        return ShadowMediaPlayer.MediaInfo((header.getInt(40) * 1000L / header.getInt(28)).toInt(), 0)
    }

    /** Delivers the next scheduled alarm's broadcast, as the system does when its time comes; returns whether there was one. */
    fun alarm(app: Application): Boolean {
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        // With nothing scheduled, nothing is fired and the result is false.
        alarms.fireAlarm(alarms.peekNextScheduledAlarm() ?: return false)
        return true
    }

    /**
     * Oldest first, so the last one is the newest.
     */
    fun notifications(app: Application): List<StatusBarNotification> = tray(app).activeNotifications.sortedBy { it.postTime }

    private fun tray(app: Application) = app.getSystemService(NotificationManager::class.java)!!

    /** Taps the newest notification as the tray does: sends its content intent; returns the activity intent that it started. */
    fun tapNotification(app: Application): Intent? {
        val newest = notifications(app).lastOrNull() ?: return null
        // An auto-cancel notification leaves the tray before its intent is sent, as a real tap
        // does.
        if (newest.notification.flags and Notification.FLAG_AUTO_CANCEL != 0) {
            tray(app).cancel(newest.tag, newest.id)
        }
        // A notification without a content intent starts nothing: null.
        newest.notification.contentIntent?.send() ?: return null
        return shadowOf(app).nextStartedActivity
    }
}
