/*
 * Supplies a festival media item's tracks to the audio player as a playlist. The constructor
 * stores the raw tracks JSON string, and tracks is parsed lazily on first read and cached until
 * tracksJson is assigned again, which resets the delegate.
 */
package com.selvalia.timesquare.models.festival

import com.selvalia.timesquare.models.AudioPlayerTrack
import com.selvalia.timesquare.utils.AudioPlayerPlaylist
import com.selvalia.timesquare.utils.resettableLazy
import nl.selvalia.selvalia_extensions.string
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Will contain audio content for an audio player.
 */
open class FestivalMediaAudioPlayerContent(
    private val festivalMediaId: String,
    contentJson: JSONObject
) : FestivalMediaContent(), AudioPlayerPlaylist {

    val tracksDelegate = resettableLazy { getTracksFromJson() }

    var tracksJson: String = "[]"
        set(value) {
            field = value
            // Without this reset, reads of tracks would keep returning the list parsed from the
            // previous string.
            tracksDelegate.reset()
        }

    val tracks: List<AudioPlayerTrack> by tracksDelegate

    override fun getAudioPlayerPlaylistId(): String {
        return "festival_$festivalMediaId"
    }

    override fun getAudioPlayerTracks(): List<AudioPlayerTrack> {
        return tracks
    }

    /**
     * Runs after the property initializers above it, so tracksDelegate already exists when this
     * assignment's setter calls reset.
     */
    init {
        tracksJson = contentJson.string("tracks", "[]")
    }

    /**
     * An unparsable array yields an empty list; entries that are not objects, or that fail to
     * parse, are skipped one by one, so the other tracks still load.
     */
    private fun getTracksFromJson(): List<AudioPlayerTrack> {
        val result = mutableListOf<AudioPlayerTrack>()

        try {
            val tracksArray = JSONArray(tracksJson)

            for (i in 0 until tracksArray.length()) {
                val trackJson: JSONObject = tracksArray.optJSONObject(i) ?: continue

                try {
                    val track = AudioPlayerTrack()
                    track.parse(this, trackJson)
                    result.add(track)
                } catch (ex: JSONException) {
                    ex.printStackTrace()
                }
            }
        } catch (ex: JSONException) {
            ex.printStackTrace()
        }

        return result
    }

}
