package com.selvalia.timesquare.screens.festival.delegates.chat.detail

import kotlinx.coroutines.delay

/**
 * Delay then listen. Waits three seconds before listening for new messages again.
 *
 * @param this: festival delegates chat detail screen
 * @return Unit
 */
suspend fun FestivalDelegatesChatDetailScreen.delayThenListen() {
    // The three-second pause keeps a failing or empty listen from turning into a tight request
    // loop.
    delay(3000)
    listenForNewMessages()
}
