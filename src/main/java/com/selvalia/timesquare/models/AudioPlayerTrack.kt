/*
 * Holds one audio track parsed from JSON and linked back to the playlist it belongs to. The
 * playlist id and the sibling tracks are read through that link, so parse must run before either
 * of them is used.
 */
package com.selvalia.timesquare.models

import com.selvalia.timesquare.utils.AudioPlayerPlaylist

import nl.selvalia.selvalia_extensions.int
import nl.selvalia.selvalia_extensions.long
import nl.selvalia.selvalia_extensions.string

import org.json.JSONObject

class AudioPlayerTrack {
    var id: String = ""
    var title: String = ""
    var subtitle: String = ""
    var imageUrl: String = ""
    var streamUrl: String = ""
    var linkUrl: String = ""
    var sortOrder: Long = 0
    var duration: Int = 0

    /**
     * Reading this before parse throws UninitializedPropertyAccessException, and so do playlistId
     * and playlistTracks.
     */
    lateinit var playlist: AudioPlayerPlaylist

    val playlistId: String
        get() = playlist.audioPlayerPlaylistId

    val playlistTracks: List<AudioPlayerTrack>
        get() = playlist.audioPlayerTracks

    fun parse(playlist: AudioPlayerPlaylist, jsonObject: JSONObject) {
        this.playlist = playlist
        this.id = jsonObject.string("id")
        this.title = jsonObject.string("title", "")
        this.subtitle = jsonObject.string("subtitle", "")
        this.imageUrl = jsonObject.string("imageUrl", "")
        this.streamUrl = jsonObject.string("streamUrl")
        this.linkUrl = jsonObject.string("linkUrl", "")
        // The sort order falls back to 0, while the duration and stream URL are read with no
        // fallback.
        this.sortOrder = jsonObject.long("sortOrder", 0)
        this.duration = jsonObject.int("duration")
    }

    override fun equals(other: Any?): Boolean {
        // Two tracks are equal when all their parsed fields match; the playlist link is not
        // compared.
        return other is AudioPlayerTrack && this.id == other.id &&
                title == other.title &&
                subtitle == other.subtitle &&
                imageUrl == other.imageUrl &&
                streamUrl == other.streamUrl &&
                linkUrl == other.linkUrl &&
                title == other.title &&
                sortOrder == other.sortOrder &&
                duration == other.duration
    }
}
