/*
 * Tells whether two track lists hold the same track ids, ignoring their order.
 */
package com.selvalia.timesquare.models

fun List<AudioPlayerTrack>.isSamePlaylistAs(playlist: List<AudioPlayerTrack>): Boolean {
    // An empty list on either side never counts as the same playlist.
    if (this.isEmpty() || playlist.isEmpty())
        return false

    val playlistIds = playlist.map { it.id }
    val thisIds = this.map { it.id }

    if (thisIds.size != playlistIds.size)
        return false

    playlistIds.forEach {
        if (!thisIds.contains(it))
            return false
    }

    return true
}
