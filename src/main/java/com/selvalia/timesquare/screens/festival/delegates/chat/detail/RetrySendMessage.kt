package com.selvalia.timesquare.screens.festival.delegates.chat.detail

import com.selvalia.timesquare.widgets.AlertHandler
import java.io.File

/**
 * Retry send message
 *
 * @property screen screen
 * @property imageFile file to send
 */
class RetrySendMessage(
    private val screen: FestivalDelegatesChatDetailScreen,
    private val imageFile: File?
): (AlertHandler) -> Unit {
    /**
     * Retry sending the message
     *
     * @param alert alert
     */
    override fun invoke(alert: AlertHandler) {
        // A null file retries a text send and a non-null one retries the photo, matching the
        // failed attempt.
        screen.sendMessage(imageFile)
    }
}
