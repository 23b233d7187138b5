/*
 * Adapts a no-argument callback to the screen's onAddPhotoClicked, forwarding each call.
 */
package com.selvalia.timesquare.screens.festival.delegates.chat.detail

class AddPhotoHandler(private val screen: FestivalDelegatesChatDetailScreen) : () -> Unit
{
    override fun invoke()
    {
        this.screen.onAddPhotoClicked()
    }
}
