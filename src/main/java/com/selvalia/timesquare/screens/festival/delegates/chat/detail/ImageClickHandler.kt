/*
 * Adapts a string callback to the screen's onImageClicked, passing the image URL through
 * unchanged.
 */
package com.selvalia.timesquare.screens.festival.delegates.chat.detail

class ImageClickHandler(private val screen: FestivalDelegatesChatDetailScreen) : (String) -> Unit
{
    override fun invoke(imageUrl: String)
    {
        this.screen.onImageClicked(imageUrl)
    }
}
