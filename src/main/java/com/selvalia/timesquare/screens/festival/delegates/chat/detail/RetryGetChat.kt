package com.selvalia.timesquare.screens.festival.delegates.chat.detail

import com.selvalia.timesquare.widgets.AlertHandler

/**
 * Retry get chat
 *
 * @property screen screen
 * @property loadMessagesAfter load messages after
 */
class RetryGetChat(
    private val screen: FestivalDelegatesChatDetailScreen,
    private val loadMessagesAfter: Boolean
): (AlertHandler) -> Unit {
    /**
     * Retry loading chat data
     *
     * @param alert alert
     */
    override fun invoke(alert: AlertHandler) {
        // Ignores the alert and repeats the same request, keeping the original loadMessagesAfter
        // flag so a retry behaves like the first attempt.
        screen.getChat(loadMessagesAfter)
    }
}
