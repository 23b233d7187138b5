package com.selvalia.timesquare.screens.festival.delegates.chat.detail

import com.selvalia.timesquare.widgets.AlertHandler

/**
 * Retry load messages
 *
 * @property screen screen
 * @property lastReceivedItem last received item
 * @property pageSize page size
 */
class RetryLoadMessages(
    private val screen: FestivalDelegatesChatDetailScreen,
    private val lastReceivedItem: FestivalDelegatesChatMessage,
    private val pageSize: Int
): (AlertHandler) -> Unit {
    /**
     * Retry loading the messages
     *
     * @param alert alert
     */
    override fun invoke(alert: AlertHandler) {
        // Reuses the same anchor message and page size, so the retry asks for exactly the page
        // that failed before.
        screen.loadMessages(lastReceivedItem, pageSize)
    }
}
