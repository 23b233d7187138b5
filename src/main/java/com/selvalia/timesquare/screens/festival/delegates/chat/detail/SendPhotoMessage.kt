package com.selvalia.timesquare.screens.festival.delegates.chat.detail

import java.io.File

/**
 * Sends the picked photo as a message
 *
 * @property screen screen to send the message
 * @property file file to send
 */
class SendPhotoMessage(
    private val screen: FestivalDelegatesChatDetailScreen,
    private val file: File
): () -> Unit {
    /**
     * Function to send an image
     *
     * @return Unit
     */
    override fun invoke() {
        // Captures the file at pick time, so a later pick does not change what this callback
        // sends.
        screen.sendMessage(file)
    }
}
