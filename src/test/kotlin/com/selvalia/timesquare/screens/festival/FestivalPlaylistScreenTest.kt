/*
 * Plays festival 101's playlist through its player view and checks AudioPlayer after each control:
 * play, pause, next, previous, a seek by drag, and a tapped track. The test waits for the stored
 * audioplayer row, scrolls the home feed to the playlist and takes the player view from the screen
 * on top. Buttons are clicked directly on the player's image views. The seek bar is driven through
 * the change listener that Robolectric's shadow exposes, calling its methods in the order a real
 * drag would.
 */
package com.selvalia.timesquare.screens.festival

import android.widget.SeekBar
import com.selvalia.timesquare.AppTest
import com.selvalia.timesquare.extensions.defaultRealm
import com.selvalia.timesquare.models.realm.festival.FestivalMedia
import com.selvalia.timesquare.screens.festival.media.FestivalPlaylistScreen
import com.selvalia.timesquare.start.UiDriver
import com.selvalia.timesquare.utils.AudioPlayer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class FestivalPlaylistScreenTest : AppTest() {

    @Test
    fun thePlaylistPlaysPausesSkipsAndSeeks() {
        val driver = FestivalJobs.open("Harbour Lights Festival 2027")
        assertTrue(UiDriver.waitUntil(15_000) {
            defaultRealm().where(FestivalMedia::class.java).equalTo("festivalId", 101L).equalTo("type", "audioplayer").count() > 0
        })

        // Gives the feed time to lay out its rows before scrolling for the playlist.
        UiDriver.idle(500)
        assertTrue(driver.scrollToAndTap("Departures"))
        val screen = driver.screenOnTop<FestivalPlaylistScreen>()
        assertTrue(driver.texts().containsAll(listOf("Departures", "Low Tide", "Sunrise Dub")))
        val player = screen.view.audioPlayerView

        // One view both plays and pauses: the first click starts the first track, Departures, and
        // the second click pauses it.
        player.playImageView.performClick()
        assertTrue(UiDriver.waitUntil { AudioPlayer.isPlaying() })
        assertEquals("Departures", AudioPlayer.getCurrentTrack()?.title)
        assertEquals("Departures", player.titleTextView.text.toString())

        player.playImageView.performClick()
        assertFalse(AudioPlayer.isPlaying())

        // Next moves to Low Tide and starts playing it, even though the player was paused.
        player.nextImageView.performClick()
        assertTrue(UiDriver.waitUntil { AudioPlayer.isPlaying() })
        assertEquals("Low Tide", player.titleTextView.text.toString())
        assertEquals("The Tidal Echoes", player.subtitleTextView.text.toString())

        player.previousImageView.performClick()
        assertTrue(UiDriver.waitUntil { AudioPlayer.isPlaying() })
        assertEquals("Departures", AudioPlayer.getCurrentTrack()?.title)
        // Departures lasts 30 seconds, which the duration label shows as m:ss.
        assertEquals("0:30", player.durationTextView.text.toString())

        // Dragging the seek bar pauses, seeks on release and plays on
        val bar = player.progressSeekBar
        val drag = shadowOf(bar).onSeekBarChangeListener
        // Starting the drag pauses playback at once. The progress and release calls then follow in
        // a drag's order.
        drag.onStartTrackingTouch(bar)
        assertFalse(AudioPlayer.isPlaying())
        // Progress is in seconds: 12 becomes an elapsed time of 12 and the label 0:12.
        drag.onProgressChanged(bar, 12, true)
        drag.onStopTrackingTouch(bar)
        // The player's seek completes on its looper
        UiDriver.idle()
        assertEquals(12, AudioPlayer.getElapsedTime())
        assertTrue(AudioPlayer.isPlaying())
        assertEquals("0:12", player.elapsedTimeTextView.text.toString())

        // A tapped track plays at once
        driver.tap("Sunrise Dub")
        // Tapping a row switches track and plays it without pressing play.
        assertTrue(UiDriver.waitUntil { AudioPlayer.isPlaying() && AudioPlayer.getCurrentTrack()?.title == "Sunrise Dub" })
        // The final click pauses the player that was left playing.
        player.playImageView.performClick()
    }
}
