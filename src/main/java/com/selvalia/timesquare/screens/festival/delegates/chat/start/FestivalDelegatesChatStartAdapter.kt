/*
 * Reuses the festival delegates adapter for chat-start rows, overriding only its view-holder
 * factory so every row is a FestivalDelegatesChatStartViewHolder bound to the same festival.
 */
package com.selvalia.timesquare.screens.festival.delegates.chat.start

import android.content.Context
import com.selvalia.timesquare.models.realm.festival.Festival
import com.selvalia.timesquare.screens.festival.delegates.delegates.FestivalDelegatesAdapter

class FestivalDelegatesChatStartAdapter(festival: Festival) : FestivalDelegatesAdapter(festival) {
    override fun createFestivalDelegatesViewHolder(context: Context) =
        FestivalDelegatesChatStartViewHolder(context, festival)
}
