/*
 * Adapts a nullable-file callback to the screen's sendMessage, and a null file is forwarded as
 * null.
 */
package com.selvalia.timesquare.screens.festival.delegates.chat.detail

import java.io.File

class SendMessageFunction(private val screen: FestivalDelegatesChatDetailScreen) : (File?) -> Unit {
    override fun invoke(imageFile: File?) {
        this.screen.sendMessage(imageFile)
    }
}
