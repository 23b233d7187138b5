package com.selvalia.timesquare.screens.festival.delegates.chat.overview

/**
 * Published on the EventBus to make the chat overview switch to [tab].
 */
class FestivalDelegatesChatOverviewScreenGoToTabEvent(val tab: FestivalDelegatesChatOverviewTab)
