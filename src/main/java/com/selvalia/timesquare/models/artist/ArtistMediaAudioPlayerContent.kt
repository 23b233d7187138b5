/*
 * Exposes an artist's tracks to the audio player as a playlist. The raw tracks JSON is stored in
 * tracksJson and parsed into the track list lazily. Assigning tracksJson resets the delegate, so
 * the next read of tracks reparses.
 */
package com.selvalia.timesquare.models.artist

import com.selvalia.timesquare.models.AudioPlayerTrack
import com.selvalia.timesquare.utils.AudioPlayerPlaylist
import com.selvalia.timesquare.utils.resettableLazy
import nl.selvalia.selvalia_extensions.string
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

open class ArtistMediaAudioPlayerContent(private val artistMusicId: String, contentJson: JSONObject): ArtistMediaContent(), AudioPlayerPlaylist {

    /**
     * Must be initialized before the init block, because the assignment to tracksJson there runs
     * the setter, which resets this delegate.
     */
    val tracksDelegate = resettableLazy {
        this.getTracksFromJson()
    }

    // Changing the raw JSON invalidates the cached track list
    var tracksJson = "[]"
    set(value) {
        field = value
        tracksDelegate.reset()
    }

    val tracks by tracksDelegate
    init {
        tracksJson = contentJson.string("tracks", "[]")

    }

    /**
     * Never throws. A malformed array gives an empty list, non-object entries are skipped, and a
     * track whose parse throws JSONException is dropped, so [{valid}, 5, {bad}] gives one track.
     */
    private fun getTracksFromJson(): List<AudioPlayerTrack> {
        val tracksList = mutableListOf<AudioPlayerTrack>()
        try {
            val trackJSONArray = JSONArray(tracksJson)
            for (i in 0 until trackJSONArray.length()) {
                val trackJson = trackJSONArray.optJSONObject(i) ?: continue
                try {
                    val track = AudioPlayerTrack()
                    track.parse(this, trackJson)
                    tracksList.add(track)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return tracksList
    }

    override fun getAudioPlayerPlaylistId() = "artist_$artistMusicId"

    override fun getAudioPlayerTracks() = tracks
}
