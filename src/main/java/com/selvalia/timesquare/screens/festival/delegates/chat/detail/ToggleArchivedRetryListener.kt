/*
 * A dialog click listener that calls the screen's toggleArchived on every click, ignoring which
 * button was pressed.
 */
package com.selvalia.timesquare.screens.festival.delegates.chat.detail

import android.content.DialogInterface

class ToggleArchivedRetryListener(private val screen: FestivalDelegatesChatDetailScreen) : DialogInterface.OnClickListener
{
    override fun onClick(dialog: DialogInterface?, which: Int)
    {
        this.screen.toggleArchived()
    }
}
