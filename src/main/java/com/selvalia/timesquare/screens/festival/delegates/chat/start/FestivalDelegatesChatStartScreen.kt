/*
 * Turns the festival delegates list screen into a picker for starting a chat. It swaps in the
 * chat-start adapter, retitles the toolbar, and shows the festival background. A tap on an
 * eligible delegate opens a new chat detail screen in place of this one.
 */
package com.selvalia.timesquare.screens.festival.delegates.chat.start

import androidx.core.view.isVisible
import com.selvalia.timesquare.R
import com.selvalia.timesquare.models.festival.FestivalDelegateUser
import com.selvalia.timesquare.models.realm.festival.Festival
import com.selvalia.timesquare.screens.festival.delegates.chat.detail.FestivalDelegatesChatDetailScreen
import com.selvalia.timesquare.screens.festival.delegates.delegates.FestivalDelegatesScreen
import com.selvalia.timesquare.screens.festival.general.FestivalAppToolbar
import nl.selvalia.selvalia_extensions.string

class FestivalDelegatesChatStartScreen(festival: Festival) : FestivalDelegatesScreen(festival) {
    override val listAdapter: FestivalDelegatesChatStartAdapter by lazy {
        FestivalDelegatesChatStartAdapter(festival)
    }

    override fun viewCreated() {
        super.viewCreated()

        (view.toolbar as? FestivalAppToolbar)?.statusBarTitleTextView?.let {
            it.text = context.string(R.string.delegates_chat_start_chat_title)
        }

        view.backgroundImageView.isVisible = true
        view.backgroundImageOverlay.isVisible = true
    }

    override fun updateDesign() {
        super.updateDesign()

        // The festival is reassigned to the background image on every updateDesign call, after the
        // base design update.
        view.backgroundImageView.festival = festival
    }

    override fun onItemClick(delegateUser: FestivalDelegateUser) {
        // Taps on delegates who cannot start a chat are ignored. Otherwise, a null chatId and
        // initialIsArchived false open a new, non-archived conversation that replaces this screen.
        if (delegateUser.canStartNewChatWith) {
            navigator.replaceCurrentScreen(FestivalDelegatesChatDetailScreen(festival = festival, chatId = null, recipient = delegateUser, initialIsArchived = false))
        }
    }
}
