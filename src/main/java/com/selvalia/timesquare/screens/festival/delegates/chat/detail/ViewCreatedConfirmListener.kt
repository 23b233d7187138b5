/*
 * A dialog click listener that calls the screen's toggleArchived on each click, regardless of the
 * dialog or button index.
 */
package com.selvalia.timesquare.screens.festival.delegates.chat.detail

import android.content.DialogInterface

class ViewCreatedConfirmListener(private val screen: FestivalDelegatesChatDetailScreen) : DialogInterface.OnClickListener
{
    override fun onClick(dialog: DialogInterface?, which: Int)
    {
        this.screen.toggleArchived()
    }
}
