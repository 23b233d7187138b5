/*
 * Wraps an AudioPlayerView as a RecyclerView row. onBind hands the content to the view and routes
 * taps on the playlist image, title and subtitle to one callback, passing the content as an
 * AudioPlayerPlaylist. It then applies the song, artist and progress bar colors and fonts.
 * viewAttached and viewDetached forward the row's attach and detach to the view's onBind() and
 * onUnbind().
 */
package com.selvalia.timesquare.screens.festival.home.viewholders

import android.content.Context
import android.graphics.Typeface
import androidx.recyclerview.widget.RecyclerView
import com.selvalia.timesquare.customviews.AudioPlayerView
import com.selvalia.timesquare.models.festival.FestivalMediaAudioPlayerContent
import com.selvalia.timesquare.utils.AudioPlayerPlaylist

class FestivalMediaAudioPlayerContentViewHolder(context: Context) :
    RecyclerView.ViewHolder(AudioPlayerView(context)) {
    private val view = itemView as AudioPlayerView

    fun onBind(
        content: FestivalMediaAudioPlayerContent,
        playlistInfoCallback: (AudioPlayerPlaylist) -> Unit,
        audioPlayerSongColor: Int,
        audioPlayerSongFont: Typeface,
        audioPlayerArtistColor: Int,
        audioPlayerArtistFont: Typeface,
        audioPlayerProgressBarColor: Int,
    ) {
        view.onBind(content)
        // The listeners are set again on every bind, so a recycled holder's taps report the
        // content it now shows, not the one it showed before.
        view.playlistImageView.setOnClickListener {
            playlistInfoCallback.invoke(content)
        }
        view.titleTextView.setOnClickListener {
            playlistInfoCallback.invoke(content)
        }
        view.subtitleTextView.setOnClickListener {
            playlistInfoCallback.invoke(content)
        }
        view.updateDesign(audioPlayerSongColor, audioPlayerSongFont, audioPlayerArtistColor, audioPlayerArtistFont, audioPlayerProgressBarColor)
    }

    fun viewAttached() {
        view.onBind()
    }

    fun viewDetached() {
        view.onUnbind()
    }
}
