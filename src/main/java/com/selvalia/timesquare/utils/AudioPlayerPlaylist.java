package com.selvalia.timesquare.utils;

import com.selvalia.timesquare.models.AudioPlayerTrack;

import java.util.List;

/**
 * A list of tracks that AudioPlayer can play; the media contents with audio implement it.
 */
public interface AudioPlayerPlaylist {
    String getAudioPlayerPlaylistId();

    /**
     * The tracks of this playlist, in the order of the returned list.
     */
    List<AudioPlayerTrack> getAudioPlayerTracks();
}
