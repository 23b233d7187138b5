/*
 * Keeps one MediaPlayer for the current track, along with the list of tracks it was chosen from.
 * load releases the old player and prepares the new one asynchronously. A play request made while
 * preparing is remembered in playWhenPrepared and carried out once preparation finishes. While
 * playing, a main-thread runnable reports the elapsed time once a second. State, track, time and
 * error listeners are called from copies of their lists, so a listener may remove itself while
 * being called. initialize must be called before the first track is loaded.
 */
package com.selvalia.timesquare.utils

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import com.selvalia.timesquare.models.AudioPlayerTrack

/**
 * Plays the tracks of one AudioPlayerPlaylist at a time on a MediaPlayer. Times are in seconds, as
 * the tracks' durations are. Listeners are matched by equality, so a bound function reference can be
 * passed again to remove it.
 */
object AudioPlayer {
    var appBoundToAudioPlayer = false

    /**
     * The application context, so the singleton never holds on to an Activity.
     */
    private lateinit var context: Context
    private val handler = Handler(Looper.getMainLooper())
    private var mediaPlayer: MediaPlayer? = null
    /**
     * MediaPlayer's position, seek and start are only valid after preparation, so each of them
     * checks this flag first.
     */
    private var prepared = false
    /**
     * Set by load and by a play that arrives before preparation finishes. Cleared by pause and
     * release.
     */
    private var playWhenPrepared = false
    private var secretivelyPaused = false
    private var tracks: List<AudioPlayerTrack> = emptyList()
    /**
     * -1 means no current track, and then getCurrentTrack returns null.
     */
    private var currentIndex = -1

    private val stateListeners = mutableListOf<() -> Unit>()
    private val trackListeners = mutableListOf<(AudioPlayerTrack) -> Unit>()
    private val timeListeners = mutableListOf<(Int, Int) -> Unit>()
    private val errorListeners = mutableListOf<() -> Unit>()

    /**
     * Reschedules itself every 1000 ms only while playing. After a pause it runs out once the
     * current run ends.
     */
    private val timeUpdater = object : Runnable {
        override fun run() {
            notifyTime()
            if (isPlaying()) handler.postDelayed(this, 1000)
        }
    }

    fun initialize(context: Context) {
        this.context = context.applicationContext
    }

    /**
     * The JVM name keeps this getter apart from getPlaylistId().
     */
    val playlistId: String?
        @JvmName("playlistIdValue") get() = getCurrentTrack()?.playlistId

    fun getPlaylistId(): String? = playlistId

    fun getCurrentTrack(): AudioPlayerTrack? = tracks.getOrNull(currentIndex)

    fun isPlaying(): Boolean = prepared && mediaPlayer?.isPlaying == true

    /**
     * True while paused by pause(true), a pause that the user didn't choose (as while dragging the seek bar).
     */
    fun isSecretivelyPaused() = secretivelyPaused

    /**
     * Example: with 3 tracks, index 1 has a next track and index 2 has none.
     */
    fun hasNextTrack() = currentIndex >= 0 && currentIndex < tracks.size - 1

    fun hasPreviousTrack() = currentIndex > 0

    fun playNextTrack() {
        if (hasNextTrack()) load(currentIndex + 1)
    }

    fun playPreviousTrack() {
        if (hasPreviousTrack()) load(currentIndex - 1)
    }

    /**
     * Toggles the track when it is the current one, else loads its playlist and starts it.
     */
    fun playPauseTrack(track: AudioPlayerTrack) {
        val current = getCurrentTrack()
        // The same track id in another playlist counts as a different track and is loaded fresh.
        if (current != null && current.id == track.id && current.playlistId == track.playlistId) {
            playPauseCurrentTrack()
            return
        }
        tracks = track.playlistTracks
        // indexOfFirst gives -1 if the track is missing from its own playlist. load then only
        // releases the current player.
        load(tracks.indexOfFirst { it.id == track.id })
    }

    fun playPauseCurrentTrack() {
        // A start that is still waiting for preparation counts as playing here, so toggling during
        // preparation cancels it.
        if (isPlaying() || playWhenPrepared) pause() else play()
    }

    fun play() {
        secretivelyPaused = false
        val player = mediaPlayer ?: return
        if (prepared) {
            player.start()
            // Removing the runnable before posting it keeps a second play from starting a second
            // once-a-second loop.
            handler.removeCallbacks(timeUpdater)
            handler.post(timeUpdater)
        } else {
            playWhenPrepared = true
        }
        notifyState()
    }

    fun pause(secretively: Boolean = false) {
        secretivelyPaused = secretively
        playWhenPrepared = false
        // Pausing a MediaPlayer that is not playing or not prepared is invalid, so the call is
        // guarded.
        if (isPlaying()) mediaPlayer?.pause()
        handler.removeCallbacks(timeUpdater)
        notifyState()
    }

    fun seekTo(seconds: Int) {
        // Seconds become milliseconds, e.g. 90 becomes 90000. Listeners hear the time at once,
        // even before preparation.
        if (prepared) mediaPlayer?.seekTo(seconds * 1000)
        notifyTime()
    }

    /**
     * Integer division drops the remainder, e.g. 90999 ms reads as 90.
     */
    fun getElapsedTime(): Int = if (prepared) (mediaPlayer?.currentPosition ?: 0) / 1000 else 0

    /**
     * Example: 125 seconds becomes "2:05".
     */
    fun timeToString(seconds: Int): String = "%d:%02d".format(seconds / 60, seconds % 60)

    /**
     * Takes the refreshed tracks of the playing playlist; the current track stays when it is still
     * in them, else playback stops.
     */
    fun updateExistingPlaylistIfNeeded(newTracks: List<AudioPlayerTrack>) {
        if (newTracks == tracks) return
        val currentId = getCurrentTrack()?.id
        tracks = newTracks
        // Looks up the current track by id in the new list. With no current track, or with a
        // current track that is no longer there, the index becomes -1 and playback stops.
        currentIndex = newTracks.indexOfFirst { it.id == currentId }
        if (currentIndex < 0) {
            release()
            notifyState()
            errorListeners.toList().forEach { it() }
        }
    }

    fun addOnStateChangeListener(listener: () -> Unit) { stateListeners.add(listener) }
    fun removeOnStateChangeListener(listener: () -> Unit) { stateListeners.remove(listener) }
    fun addOnTrackChangeListener(listener: (AudioPlayerTrack) -> Unit) { trackListeners.add(listener) }
    fun removeOnTrackChangeListener(listener: (AudioPlayerTrack) -> Unit) { trackListeners.remove(listener) }
    fun addOnTimeChangeListener(listener: (Int, Int) -> Unit) { timeListeners.add(listener) }
    fun removeOnTimeChangeListener(listener: (Int, Int) -> Unit) { timeListeners.remove(listener) }
    fun addOnErrorListener(listener: () -> Unit) { errorListeners.add(listener) }
    fun removeOnErrorListener(listener: () -> Unit) { errorListeners.remove(listener) }

    /**
     * Releasing first ensures at most one MediaPlayer exists at any time.
     */
    private fun load(index: Int) {
        release()
        val track = tracks.getOrNull(index) ?: return
        currentIndex = index
        playWhenPrepared = true
        secretivelyPaused = false
        val player = MediaPlayer()
        mediaPlayer = player
        player.setAudioAttributes(AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build())
        player.setOnPreparedListener {
            prepared = true
            // A play or pause made during preparation has already set playWhenPrepared, so it
            // decides whether playback starts now.
            if (playWhenPrepared) play() else notifyState()
        }
        player.setOnCompletionListener {
            // At the end of a track the next one starts. After the last track the player pauses.
            if (hasNextTrack()) playNextTrack() else pause()
        }
        player.setOnErrorListener { _, _, _ ->
            release()
            notifyState()
            errorListeners.toList().forEach { it() }
            // Returning true marks the error as handled, so MediaPlayer does not call the
            // completion listener as well.
            true
        }
        // Track listeners hear about the new track before it is prepared, so the UI can show it
        // while it loads.
        trackListeners.toList().forEach { it(track) }
        notifyState()
        try {
            player.setDataSource(context, android.net.Uri.parse(track.streamUrl))
            player.prepareAsync()
        } catch (e: Exception) {
            e.printStackTrace()
            // Setting the source can throw, e.g. for a URL that cannot be parsed or opened. The
            // player is released and the error listeners are told.
            release()
            errorListeners.toList().forEach { it() }
        }
    }

    /**
     * currentIndex and tracks are kept, so after an error getCurrentTrack still returns the failed
     * track.
     */
    private fun release() {
        handler.removeCallbacks(timeUpdater)
        mediaPlayer?.release()
        mediaPlayer = null
        prepared = false
        playWhenPrepared = false
    }

    private fun notifyState() {
        stateListeners.toList().forEach { it() }
    }

    private fun notifyTime() {
        // The total comes from the track's stored duration, not from the player, so it is known
        // even before preparation.
        val total = getCurrentTrack()?.duration ?: 0
        timeListeners.toList().forEach { it(getElapsedTime(), total) }
    }
}
