/*
 * Draws a delegate row for the chat-start list. The base binding runs first, then the row is
 * dimmed to half opacity and disabled when canStartNewChatWith is false.
 */
package com.selvalia.timesquare.screens.festival.delegates.chat.start

import android.content.Context
import android.graphics.Typeface
import com.selvalia.timesquare.models.festival.FestivalDelegateUser
import com.selvalia.timesquare.models.realm.festival.Festival
import com.selvalia.timesquare.screens.festival.delegates.delegates.FestivalDelegatesViewHolder

class FestivalDelegatesChatStartViewHolder(context: Context, festival: Festival) :
    FestivalDelegatesViewHolder(context, festival) {
    override fun onBind(
        item: FestivalDelegateUser,
        faveDelegatesIds: List<Long>,
        titleColor: Int,
        titleFont: Typeface,
        subtitleColor: Int,
        subtitleFont: Typeface,
        favoriteColor: Int,
    ) {
        super.onBind(
            item,
            faveDelegatesIds,
            titleColor,
            titleFont,
            subtitleColor,
            subtitleFont,
            favoriteColor
        )

        // Both values are set on every bind, 1f or 0.5f, so no earlier item's dimming or disabled
        // state lingers.
        view.containerView.alpha = if (item.canStartNewChatWith) 1f else 0.5f
        view.isEnabled = item.canStartNewChatWith
    }
}
