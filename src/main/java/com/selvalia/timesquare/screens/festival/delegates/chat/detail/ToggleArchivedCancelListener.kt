/*
 * A dialog click listener whose handler does nothing, whichever button index it receives.
 */
package com.selvalia.timesquare.screens.festival.delegates.chat.detail

import android.content.DialogInterface

class ToggleArchivedCancelListener : DialogInterface.OnClickListener
{
    override fun onClick(dialog: DialogInterface?, which: Int)
    {
    }
}
