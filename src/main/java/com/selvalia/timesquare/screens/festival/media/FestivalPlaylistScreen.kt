/*
 * Shows one festival's playlist as a track list above a mini player, and marks the current track
 * while the shared AudioPlayer is on this same playlist. viewCreated wires the adapter, the
 * toolbar title, a Realm change listener and a design listener. onStart and onStop attach and
 * detach the player's track listener and bind or unbind the player view. onDestroy releases the
 * Realm and design listeners. Colors and fonts come from the festival's design manager and are
 * reapplied in updateDesign.
 */
package com.selvalia.timesquare.screens.festival.media

import android.view.View

import com.selvalia.timesquare.R
import com.selvalia.timesquare.adapters.AudioPlayerTrackAdapter
import com.selvalia.timesquare.models.AudioPlayerTrack
import com.selvalia.timesquare.models.realm.festival.Festival
import com.selvalia.timesquare.screens.base.BaseScreen
import com.selvalia.timesquare.screens.festival.general.FestivalAppToolbar
import com.selvalia.timesquare.utils.AudioPlayer
import com.selvalia.timesquare.utils.AudioPlayerPlaylist
import com.selvalia.timesquare.utils.DesignManager
import com.selvalia.timesquare.utils.FestivalDesignManager

import io.realm.ObjectChangeSet
import io.realm.RealmObjectChangeListener

import nl.selvalia.selvalia_extensions.drawable

import org.jetbrains.anko.setTextColor

class FestivalPlaylistScreen(private val festival: Festival, private val audioPlayerPlaylist: AudioPlayerPlaylist) :
    BaseScreen<FestivalPlaylistScreenView>(), FestivalDesignManager.IDesignable {

    /**
     * True only between setAudioPlayerListener and removeAudioPlayerListener, so repeated start or
     * stop calls neither register twice nor remove an absent listener.
     */
    private var didSetAudioPlayerListeners = false

    private val designManager: FestivalDesignManager by lazy {
        DesignManager.shared.getFestivalDesignManager(festival.id)
    }

    /**
     * Row taps are passed straight to the shared AudioPlayer as a play/pause toggle for that
     * track.
     */
    private val trackClickedCallback: (AudioPlayerTrack) -> Unit = {
        AudioPlayer.playPauseTrack(it)
    }

    private val trackAdapter: AudioPlayerTrackAdapter by lazy {
        AudioPlayerTrackAdapter(trackClickedCallback)
    }

    override fun createView(): FestivalPlaylistScreenView {
        return FestivalPlaylistScreenView(context)
    }

    override fun viewCreated() {
        super.viewCreated()

        designManager.addUpdateListener(this)

        setupToolbar(true, "")
        // The title starts empty here; updateTitle then fills it from the festival.
        view.toolbar?.navigationIcon = context.drawable(R.drawable.ic_back)
        updateTitle()

        festival.addChangeListener(festivalChangeListener)

        view.backgroundImageView.festival = festival

        // On this screen the mini player's playlist image is hidden.
        view.audioPlayerView.playlistImageView.visibility = View.INVISIBLE

        view.trackRecyclerView.adapter = trackAdapter
        trackAdapter.updateItems(audioPlayerPlaylist.audioPlayerTracks)

        // Applies the current design once; later design changes come in through the listener
        // registered above.
        updateDesign()
    }

    override fun updateDesign() {
        view.festivalAppToolbar.statusBarTitleTextView.setTextColor(designManager.mediaPageTitleColor)
        view.festivalAppToolbar.statusBarTitleTextView.typeface = designManager.mediaPageTitleFont
        trackAdapter.updateDesign(artistColor = designManager.spotifyDetailListItemSubtitleColor,
            artistFont = designManager.spotifyDetailListItemSubtitleFont,
            songColor = designManager.spotifyDetailListItemTitleColor,
            songFont = designManager.spotifyDetailListItemTitleFont,
            isPlayingColor = designManager.spotifyDetailListNowPlayingIconColor)
        view.audioPlayerView.updateDesign(titleColor = designManager.spotifyPlayerSongColor,
            titleFont = designManager.spotifyPlayerSongFont,
            subtitleColor = designManager.spotifyPlayerArtistColor,
            subtitleFont = designManager.spotifyPlayerArtistFont,
            progressBarColor = designManager.spotifyPlayerProgressBarColor)
    }

    /**
     * Initialized at construction, before viewCreated registers it. The second lambda argument is
     * the change set and may be null.
     */
    private val festivalChangeListener = RealmObjectChangeListener<Festival> { _, p1 ->
        festivalChanged(p1)
    }

    /**
     * Only a change to the "title" field refreshes the toolbar; a null change set does nothing.
     */
    private fun festivalChanged(changeSet: ObjectChangeSet?) {
        if(changeSet != null) {
            if(changeSet.isFieldChanged("title")) {
                updateTitle()
            }
        }
    }

    /**
     * Does nothing if the toolbar is not a FestivalAppToolbar.
     */
    private fun updateTitle() {
        (view.toolbar as? FestivalAppToolbar)?.let {
            it.statusBarTitleTextView.text = festival.title
        }
    }

    override fun onStart() {
        super.onStart()
        setAudioPlayerListener()
        view.audioPlayerView.onBind(audioPlayerPlaylist)
    }

    /**
     * Teardown runs before super.onStop, the reverse of onStart's order.
     */
    override fun onStop() {
        removeAudioPlayerListener()
        view.audioPlayerView.onUnbind()
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        festival.removeChangeListener(festivalChangeListener)
        view.backgroundImageView.festival = null

        designManager.removeUpdateListener(this)
    }

    private val isSamePlaylistAsPlaying: Boolean
        get() {
            // Compares the player's playlist id with this screen's. For example, if another
            // playlist is playing, this is false and no row is marked.
            return AudioPlayer.getPlaylistId() == audioPlayerPlaylist.audioPlayerPlaylistId
        }

    private fun setAudioPlayerListener() {
        if (didSetAudioPlayerListeners) {
            return
        }

        AudioPlayer.addOnTrackChangeListener(this::onAudioPlayerTrackChanged)

        // Marks the track that is already playing when the screen starts, but only if the player
        // is on this playlist.
        if (isSamePlaylistAsPlaying) {
            AudioPlayer.getCurrentTrack()?.let {
                updateViewsWithTrack(it)
            }
        }

        didSetAudioPlayerListeners = true
    }

    private fun removeAudioPlayerListener() {
        if (!didSetAudioPlayerListeners) {
            return
        }

        AudioPlayer.removeOnTrackChangeListener(this::onAudioPlayerTrackChanged)

        didSetAudioPlayerListeners = false
    }

    private fun onAudioPlayerTrackChanged(track: AudioPlayerTrack) {
        // Track changes from other playlists are ignored, so this list keeps its current mark.
        if (!isSamePlaylistAsPlaying) {
            return
        }

        updateViewsWithTrack(track)
    }

    private fun updateViewsWithTrack(track: AudioPlayerTrack) {
        trackAdapter.currentlyPlayingTrack = track
        // A full refresh, so both the previously marked row and the newly marked row redraw.
        trackAdapter.notifyDataSetChanged()
    }
}
