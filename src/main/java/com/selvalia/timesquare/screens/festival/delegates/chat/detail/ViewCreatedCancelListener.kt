/*
 * A dialog click listener with an empty handler, and the clicked button index is ignored.
 */
package com.selvalia.timesquare.screens.festival.delegates.chat.detail

import android.content.DialogInterface

class ViewCreatedCancelListener : DialogInterface.OnClickListener
{
    override fun onClick(dialog: DialogInterface?, which: Int)
    {
    }
}
