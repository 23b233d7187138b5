/*
 * Supplies the two tabs of the delegates chat list. Each tab pairs a localized title lookup with a
 * predicate over chat summaries: Active keeps chats whose isArchived is false and Archived keeps
 * those where it is true, so each summary falls in exactly one tab.
 */
package com.selvalia.timesquare.screens.festival.delegates.chat.overview

import android.content.Context
import com.selvalia.timesquare.R
import com.selvalia.timesquare.screens.festival.delegates.chat.FestivalDelegatesChatSummary
import nl.selvalia.selvalia_extensions.string

enum class FestivalDelegatesChatOverviewTab(
    val title: (context: Context) -> String,
    val chatFilter: (FestivalDelegatesChatSummary) -> Boolean,
) {
    Active(
        title = { context -> context.string(R.string.delegates_chat_list_tab_active) },
        chatFilter = { chat -> !chat.isArchived },
    ),
    Archived(
        title = { context -> context.string(R.string.delegates_chat_list_tab_archived) },
        chatFilter = { chat -> chat.isArchived },
    )
}
