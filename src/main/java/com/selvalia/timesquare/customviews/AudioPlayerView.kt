/*
 * Builds a compact player panel in code with Anko and ties it to one AudioPlayerPlaylist through
 * the shared AudioPlayer object. onBind stores the playlist and registers four AudioPlayer
 * listeners, onUnbind removes them, and the didSetAudioPlayerListeners flag keeps each
 * registration from happening twice. Buttons, seek-bar handlers and player callbacks branch on
 * isSamePlaylistAsPlaying: for the loaded playlist they act on and mirror the live player, and for
 * any other they show the playlist's first track or start the playlist at a given track. Track and
 * time data end up in updateViewsWithTrack and updateTimeViews, which fill the labels, the seek
 * bar and the previous/next dimming.
 */
package com.selvalia.timesquare.customviews

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.text.TextUtils
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import com.selvalia.timesquare.R
import com.selvalia.timesquare.models.AudioPlayerTrack
import com.selvalia.timesquare.utils.AudioPlayer
import com.selvalia.timesquare.utils.AudioPlayerPlaylist
import nl.selvalia.selvalia_extensions.color
import nl.selvalia.selvalia_extensions.font
import nl.selvalia.selvalia_extensions.startActivityIfFound
import nl.selvalia.selvalia_extensions.webIntent
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.padding
import org.jetbrains.anko.seekBar
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalMargin
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

/**
 * Extending Anko's _LinearLayout lets the init block nest builders directly; init assigns every
 * lateinit view before the click listeners are attached, so no handler can see an unassigned
 * field.
 */
class AudioPlayerView(context: Context) : _LinearLayout(context) {

    // UI Components
    lateinit var titleTextView: TextView
    lateinit var subtitleTextView: TextView
    lateinit var progressSeekBar: SeekBar
    lateinit var elapsedTimeTextView: TextView
    lateinit var durationTextView: TextView
    lateinit var playlistImageView: ImageView
    lateinit var linkImageView: ImageView
    lateinit var previousImageView: ImageView
    lateinit var playImageView: ImageView
    lateinit var nextImageView: ImageView

    // Data
    private var audioPlayerPlaylist: AudioPlayerPlaylist? = null

    // Internal State
    private var didSetAudioPlayerListeners = false

    /**
     * Pause shows only when this view's playlist is the one loaded and it is playing; another
     * playlist playing still shows play here, because pressing it would start this playlist.
     */
    private fun updatePlayPauseButton() {
        if (isSamePlaylistAsPlaying() && AudioPlayer.isPlaying()) {
            playImageView.setImageResource(R.drawable.ic_audio_player_pause)
        } else {
            playImageView.setImageResource(R.drawable.ic_audio_player_play)
        }
    }

    /**
     * For the loaded playlist this toggles the current track; otherwise it starts this playlist at
     * its first track, and an empty or unbound playlist does nothing.
     */
    private fun playPausePressed() {
        if (isSamePlaylistAsPlaying()) {
            AudioPlayer.playPauseCurrentTrack()
        } else {
            // Play first track in the new playlist.
            val firstTrack = audioPlayerPlaylist?.audioPlayerTracks?.firstOrNull()
            if (firstTrack != null) {
                AudioPlayer.playPauseTrack(firstTrack)
            }
        }
    }

    /**
     * A playlist that is not loaded shows its first track, so there is no earlier track to go back
     * to.
     */
    private fun previousPressed() {
        if (!isSamePlaylistAsPlaying()) return

        if (AudioPlayer.hasPreviousTrack()) {
            AudioPlayer.playPreviousTrack()
        }
    }

    /**
     * The view already shows index 0 for a playlist that is not loaded, so next starts index 1: a
     * 3-track list begins at its second track, a 1-track list does nothing.
     */
    private fun nextPressed() {
        if (isSamePlaylistAsPlaying()) {
            if (AudioPlayer.hasNextTrack()) {
                AudioPlayer.playNextTrack()
            }
        } else {
            // Is new playlist, play second track on the list.
            val tracks = audioPlayerPlaylist?.audioPlayerTracks ?: return
            if (tracks.size > 1) {
                AudioPlayer.playPauseTrack(tracks[1])
            }
        }
    }

    /**
     * Opens the link of the track on screen: the playing track for the loaded playlist, else the
     * first track; nothing opens if neither exists.
     */
    private fun linkPressed() {
        val playingTrack = if (isSamePlaylistAsPlaying()) AudioPlayer.getCurrentTrack() else null
        val track = playingTrack ?: audioPlayerPlaylist?.audioPlayerTracks?.firstOrNull()
        if (track != null) {
            context.startActivityIfFound(webIntent(track.linkUrl))
        }
    }

    /**
     * Rebinds the last playlist, e.g. after onUnbind, which re-registers the listeners and
     * refreshes every view.
     */
    fun onBind() {
        audioPlayerPlaylist?.let {
            onBind(it)
        }
    }

    /**
     * Unbinding first resets didSetAudioPlayerListeners, otherwise setAudioPlayerListener would
     * return early and never refresh the views for the new playlist.
     */
    fun onBind(audioPlayerPlaylist: AudioPlayerPlaylist) {
        this.onUnbind()
        this.audioPlayerPlaylist = audioPlayerPlaylist
        this.setAudioPlayerListener()
    }

    fun onUnbind() {
        this.removeAudioPlayerListener()
    }

    /**
     * After registering, the views are refreshed in order: icon state, then track and time from
     * either the prepared first track (other playlist) or the live track and elapsed time (loaded
     * playlist), with a zeroed fallback when neither yields a track.
     */
    fun setAudioPlayerListener() {
        if (didSetAudioPlayerListeners) return

        AudioPlayer.addOnStateChangeListener(::onAudioPlayerStateChanged)
        AudioPlayer.addOnTrackChangeListener(::onAudioPlayerTrackChanged)
        AudioPlayer.addOnTimeChangeListener(::onAudioPlayerTimeChanged)
        AudioPlayer.addOnErrorListener(::onAudioPlayerError)
        // Listeners only fire on later changes, so the icon is synced once here.
        this.onAudioPlayerStateChanged()

        var didUpdateTracks = false
        if (!isSamePlaylistAsPlaying()) {
            // Prepare first track.
            val currentTrack = this.audioPlayerPlaylist?.audioPlayerTracks?.firstOrNull()
            if (currentTrack != null) {
                updateViewsWithTrack(currentTrack)
                updateTimeViews(0, currentTrack.duration)
                didUpdateTracks = true
            }
        }

        // The first branch runs only when the playlists differ, so this branch is for the loaded
        // playlist whose current track may still be null.
        if (!didUpdateTracks && isSamePlaylistAsPlaying()) {
            // Is same playlist, show playing track data.
            val currentTrack = AudioPlayer.getCurrentTrack()
            if (currentTrack != null) {
                updateViewsWithTrack(currentTrack)
                updateTimeViews(AudioPlayer.getElapsedTime(), currentTrack.duration)
                didUpdateTracks = true
            }
        }
        // Reached for an unbound or empty playlist, or a loaded playlist with no current track;
        // onAudioPlayerError clears the titles only in that last case, since it returns early
        // otherwise.
        if (!didUpdateTracks) {
            updateTimeViews(0, 0)
            this.onAudioPlayerError()
        }
        didSetAudioPlayerListeners = true
    }

    /**
     * Removal passes the same four method references that setAudioPlayerListener added.
     */
    fun removeAudioPlayerListener() {
        if (!didSetAudioPlayerListeners) return

        AudioPlayer.removeOnStateChangeListener(::onAudioPlayerStateChanged)
        AudioPlayer.removeOnTrackChangeListener(::onAudioPlayerTrackChanged)
        AudioPlayer.removeOnTimeChangeListener(::onAudioPlayerTimeChanged)
        AudioPlayer.removeOnErrorListener(::onAudioPlayerError)
        didSetAudioPlayerListeners = false
    }

    // AudioPlayer callbacks.

    private fun onAudioPlayerStateChanged() {
        this.updatePlayPauseButton()
    }

    /**
     * AudioPlayer is shared, so track and time callbacks arrive for whatever playlist is playing;
     * they are applied only to the loaded playlist, leaving other views on their prepared first
     * track.
     */
    private fun onAudioPlayerTrackChanged(track: AudioPlayerTrack) {
        if (isSamePlaylistAsPlaying()) {
            this.updateViewsWithTrack(track)
        }
    }

    private fun onAudioPlayerTimeChanged(timeElapsed: Int, totalTime: Int) {
        if (isSamePlaylistAsPlaying()) {
            updateTimeViews(timeElapsed, totalTime)
        }
    }

    /**
     * Clears titles and shows zero times, but keeps the seek bar and dimming as they were.
     */
    private fun onAudioPlayerError() {
        if (!isSamePlaylistAsPlaying()) return
        titleTextView.text = ""
        subtitleTextView.text = ""
        elapsedTimeTextView.text = AudioPlayer.timeToString(0)
        durationTextView.text = AudioPlayer.timeToString(0)
    }

    init {
        verticalPadding = dip(16)
        backgroundColorResource = R.color.white_transparent
        layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)

        // Stacked top to bottom: title, subtitle, elapsed/duration row, seek bar, controls row.
        verticalLayout {
            titleTextView = textView {
                horizontalPadding = dip(8)
                textColor = Color.WHITE
                gravity = Gravity.CENTER
                typeface = context.font(R.font.outfit_semibold)
                maxLines = 1
                ellipsize = TextUtils.TruncateAt.END
                textSize = 16f
                text = ""
                layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)
            }

            subtitleTextView = textView {
                horizontalPadding = dip(8)
                textColor = Color.WHITE
                gravity = Gravity.CENTER
                typeface = context.font(R.font.outfit_medium)
                maxLines = 1
                ellipsize = TextUtils.TruncateAt.END
                textSize = 14f
                text = ""
                layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)
            }

            linearLayout {
                horizontalPadding = dip(16)

                elapsedTimeTextView = textView {
                    textColor = Color.WHITE
                    gravity = Gravity.LEFT
                    textSize = 12f
                    typeface = context.font(R.font.manrope_regular)
                    text = "00:00"
                    // Width 0 with weight 1 on both labels splits the row in half, so elapsed sits
                    // left and duration right.
                    layoutParams = LinearLayout.LayoutParams(0, wrapContent, 1f)
                }

                durationTextView = textView {
                    textColor = Color.WHITE
                    gravity = Gravity.RIGHT
                    textSize = 12f
                    typeface = context.font(R.font.manrope_regular)
                    text = "00:00"
                    layoutParams = LinearLayout.LayoutParams(0, wrapContent, 1f)
                }
            }.lparams(matchParent, wrapContent) {
                bottomMargin = dip(4)
            }

            progressSeekBar = seekBar {
                isFocusable = false
                // MULTIPLY tints the track drawable while SRC_ATOP paints the thumb fully in the
                // colour; updateDesign reuses both modes with a caller-chosen colour.
                progressDrawable.setColorFilter(
                    context.color(R.color.festivalYellow),
                    PorterDuff.Mode.MULTIPLY
                )
                thumb.setColorFilter(
                    context.color(R.color.festivalYellow),
                    PorterDuff.Mode.SRC_ATOP
                )
                layoutParams =
                    LinearLayout.LayoutParams(matchParent, wrapContent)
            }

            linearLayout {
                linkImageView = imageView {
                    setColorFilter(Color.WHITE)
                    scaleType = ImageView.ScaleType.CENTER_INSIDE
                    setImageResource(R.drawable.ic_social_spotify)
                    layoutParams = LinearLayout.LayoutParams(dip(32), dip(32))
                }

                // Flexible spacer.
                view().lparams(width = 0, height = 1, weight = 1f)

                // Sits between two weighted spacers, which keeps the three buttons centred between
                // the link and playlist icons.
                linearLayout {
                    gravity = Gravity.CENTER

                    previousImageView = imageView {
                        setColorFilter(Color.WHITE)
                        scaleType = ImageView.ScaleType.CENTER_CROP
                        padding = dip(8)
                        setImageResource(R.drawable.ic_audio_player_previous)
                        layoutParams = LinearLayout.LayoutParams(dip(32), dip(32))
                    }

                    playImageView = imageView {
                        setColorFilter(Color.WHITE)
                        scaleType = ImageView.ScaleType.CENTER_CROP
                        setImageResource(R.drawable.ic_audio_player_play)
                        // The 24dp side margins set the gap between play and its neighbours.
                        layoutParams = LinearLayout.LayoutParams(dip(32), dip(32)).apply {
                            horizontalMargin = dip(24)
                        }
                    }

                    nextImageView = imageView {
                        setColorFilter(Color.WHITE)
                        scaleType = ImageView.ScaleType.CENTER_CROP
                        padding = dip(8)
                        setImageResource(R.drawable.ic_audio_player_next)
                        layoutParams = LinearLayout.LayoutParams(dip(32), dip(32))
                    }
                }
                    .lparams(height = wrapContent, width = wrapContent)

                // Flexible spacer.
                view().lparams(width = 0, height = 1, weight = 1f)

                playlistImageView = imageView {
                    setColorFilter(Color.WHITE)
                    scaleType = ImageView.ScaleType.CENTER_CROP
                    setImageResource(R.drawable.ic_audio_player_playlist)

                    layoutParams = LinearLayout.LayoutParams(dip(32), dip(32))
                }
            }.lparams(matchParent, wrapContent) {
                verticalMargin = dip(12)
                horizontalMargin = dip(12)
            }

        }.lparams(
            width = matchParent,
            height = wrapContent
        )

        playImageView.setOnClickListener { this@AudioPlayerView.playPausePressed() }
        previousImageView.setOnClickListener { this@AudioPlayerView.previousPressed() }
        nextImageView.setOnClickListener { this@AudioPlayerView.nextPressed() }
        linkImageView.setOnClickListener { this@AudioPlayerView.linkPressed() }

        // While dragging, playback is paused and only the elapsed label follows the thumb; the
        // actual seek happens once on release.
        progressSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

            // Last dragged position, in the units of progressSeekBar.max, which updateTimeViews
            // and updateViewsWithTrack set to the track duration.
            private var seekedToProgress = 0

            // Programmatic progress updates from updateTimeViews arrive with fromUser false and
            // must not overwrite the dragged position.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    seekedToProgress = progress
                    elapsedTimeTextView.text = AudioPlayer.timeToString(progress)
                }
            }

            // For a playlist that is not loaded, its first track is loaded and paused at once, so
            // isSamePlaylistAsPlaying turns true and onStopTrackingTouch can seek; for the loaded
            // playlist, pause(true) is called only if it is playing.
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                if (!isSamePlaylistAsPlaying()) {
                    val track = audioPlayerPlaylist?.audioPlayerTracks?.firstOrNull()
                    if (track != null) {
                        AudioPlayer.playPauseTrack(track)
                        AudioPlayer.pause()
                    }
                } else if (AudioPlayer.isPlaying()) {
                    AudioPlayer.pause(true)
                }
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                if (!isSamePlaylistAsPlaying()) return

                if (AudioPlayer.getCurrentTrack() != null) {
                    AudioPlayer.seekTo(seekedToProgress)
                    // Gated on isSecretivelyPaused, so play() follows only a drag that started on
                    // a playing track via pause(true); a track paused before the drag stays paused
                    // after the seek.
                    if (AudioPlayer.isSecretivelyPaused()) {
                        AudioPlayer.play()
                    }
                }
            }
        })
    }

    /**
     * Compares the player's playlist id with the bound one; no bound playlist gives false.
     */
    private fun isSamePlaylistAsPlaying() = audioPlayerPlaylist?.let {
        AudioPlayer.getPlaylistId() == it.audioPlayerPlaylistId
    } ?: false

    /**
     * A duration of zero or less resets bar and labels to 0 and leaves max alone; e.g. 30 of 180
     * sets max 180, progress 30, and labels timeToString(30) and timeToString(180).
     */
    private fun updateTimeViews(timeElapsed: Int, totalTime: Int) {
        if (totalTime <= 0) {
            progressSeekBar.progress = 0
            elapsedTimeTextView.text = AudioPlayer.timeToString(0)
            durationTextView.text = AudioPlayer.timeToString(0)
            return
        }
        // Time ticks for the same track leave max untouched.
        if (progressSeekBar.max != totalTime) {
            progressSeekBar.max = totalTime
        }
        progressSeekBar.progress = timeElapsed
        elapsedTimeTextView.text = AudioPlayer.timeToString(timeElapsed)
        durationTextView.text = AudioPlayer.timeToString(totalTime)
    }

    /**
     * Sets max from the track and rewinds progress to 0; a following updateTimeViews call supplies
     * the real position.
     */
    private fun updateViewsWithTrack(currentTrack: AudioPlayerTrack) {
        titleTextView.text = currentTrack.title
        subtitleTextView.text = currentTrack.subtitle
        progressSeekBar.max = currentTrack.duration
        progressSeekBar.progress = 0

        // A playlist that is not loaded shows its first track, so previous is dimmed and next
        // lights up only with two or more tracks: 3 tracks give (true, false), 1 track gives
        // (false, false).
        val (hasNext, hasPrevious) = if (isSamePlaylistAsPlaying()) {
            AudioPlayer.hasNextTrack() to AudioPlayer.hasPreviousTrack()
        } else {
            audioPlayerPlaylist?.audioPlayerTracks?.let {
                (it.size > 1) to false
            } ?: (false to false)
        }
        // Half opacity only signals the state; the buttons stay clickable and their handlers
        // repeat the checks.
        previousImageView.alpha = if (hasPrevious) 1f else 0.5f
        nextImageView.alpha = if (hasNext) 1f else 0.5f
    }

    /**
     * Restyles title, subtitle and seek bar after construction, replacing the init defaults;
     * colours are applied as given, and the bar uses the same blend modes as init.
     */
    fun updateDesign(
        titleColor: Int, titleFont: Typeface,
        subtitleColor: Int, subtitleFont: Typeface,
        progressBarColor: Int
    ) {
        titleTextView.apply {
            textColor = titleColor; typeface = titleFont
        }
        subtitleTextView.apply {
            textColor = subtitleColor; typeface = subtitleFont
        }
        progressSeekBar.progressDrawable.setColorFilter(progressBarColor, PorterDuff.Mode.MULTIPLY)
        progressSeekBar.thumb.setColorFilter(
            progressBarColor,
            PorterDuff.Mode.SRC_ATOP
        )
    }
}
