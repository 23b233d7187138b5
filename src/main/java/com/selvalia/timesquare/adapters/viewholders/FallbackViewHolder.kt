/*
 * Provides a row holder whose view is a LinearLayout holding only a zero-height Space, so the row
 * takes up no visible height in the list.
 */
package com.selvalia.timesquare.adapters.viewholders

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.space

class FallbackViewHolder(context: Context) : RecyclerView.ViewHolder(FallbackViewHolderView(context)) {

    class FallbackViewHolderView(context: Context): _LinearLayout(context) {
        init {
            space {
            }.lparams(matchParent, 0)
        }
    }

}
