/*
 * Adapts a no-argument callback to the screen's onShouldLoadMore, forwarding each call.
 */
package com.selvalia.timesquare.screens.festival.delegates.chat.detail

class LoadMoreHandler(private val screen: FestivalDelegatesChatDetailScreen) : () -> Unit
{
    override fun invoke()
    {
        this.screen.onShouldLoadMore()
    }
}
