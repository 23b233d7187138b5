/*
 * Exposes a venue media entry's tracks as an audio player playlist. The raw tracks JSON is stored
 * as a string, and tracksDelegate builds the parsed list lazily from it. Assigning tracksJson
 * resets that delegate.
 */
package com.selvalia.timesquare.models.venue

import com.selvalia.timesquare.models.AudioPlayerTrack
import com.selvalia.timesquare.utils.AudioPlayerPlaylist
import com.selvalia.timesquare.utils.ResettableLazy
import com.selvalia.timesquare.utils.resettableLazy
import nl.selvalia.selvalia_extensions.string
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

open class VenueMediaAudioPlayerContent(
        private val venueMediaId: String,
        contentJson: JSONObject
    ) : VenueMediaContent(), AudioPlayerPlaylist {

    /**
     * This is declared before tracksJson and init, so it already exists when the init block's
     * assignment runs the setter and calls reset.
     */
    val tracksDelegate: ResettableLazy<List<AudioPlayerTrack>> = resettableLazy { getTracksFromJson() }
    val tracks by tracksDelegate

    // Changing the raw JSON invalidates the cached track list
    var tracksJson = "[]"
    set(value) {
        field = value
        tracksDelegate.reset()
    }

    init {
        tracksJson = contentJson.string("tracks", "[]")
    }

    /**
     * Malformed JSON yields an empty list. Entries that are not objects or that fail to parse are
     * skipped, so [{valid}, 5, {bad}] gives one track.
     */
    private fun getTracksFromJson(): List<AudioPlayerTrack> {
        val tracks = arrayListOf<AudioPlayerTrack>()
        try {
            val tracksRaw = JSONArray(tracksJson)
            for (i in 0 until tracksRaw.length()) {
                tracksRaw.optJSONObject(i)?.let {
                    try {
                        val item = AudioPlayerTrack().apply { parse(this@VenueMediaAudioPlayerContent, it) }
                        tracks.add(item)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return tracks
    }

    /**
     * The id is prefixed, so a venueMediaId of 42 gives venue_42.
     */
    override fun getAudioPlayerPlaylistId(): String {
        return "venue_$venueMediaId"
    }

    override fun getAudioPlayerTracks(): List<AudioPlayerTrack> {
        return tracks
    }
}
