/*
 * Draws the notice row for a pending chat as a system-message cell. The notice text depends on the
 * screen's showFooter flag, and the row can be skipped when its change flags allow it.
 */
package com.selvalia.timesquare.screens.festival.delegates.chat.detail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.stringResource
import com.selvalia.timesquare.R

internal class PendingMessageItemContent(private val screen: FestivalDelegatesChatDetailScreenView) :
  Function3<LazyItemScope, Composer, Int, Unit> {

  override fun invoke(
    item: LazyItemScope,
    composer: Composer,
    changed: Int
  ) {
    // (changed and 0x51) == 16 needs bit 0b10000 set and bits 0b1 and 0b1000000 clear; for
    // example, changed = 16 with the composer skipping reuses the previous content.
    if (changed and 0x51 == 16 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      if (isTraceInProgress()) {
        traceEventStart(
          -0x2585a014,
          changed,
          -1,
          "com.selvalia.timesquare.screens.festival.delegates.chat.detail.FestivalDelegatesChatDetailScreenView.ChatMessages.<anonymous>.<anonymous> (FestivalDelegatesChatDetailScreenView.kt:188)"
        )
      }
      // When showFooter is true, the notice uses the can-accept text; otherwise it uses the plain
      // pending text. Because the string is looked up here, a change to showFooter only shows up
      // when this block runs again.
      screen.SystemMessageCell(
        stringResource(
          if (screen.showFooter)
            R.string.delegates_chat_pending_can_accept_message
          else R.string.delegates_chat_pending_message,
          composer, 0
        ),
        composer, 64
      )
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    }
  }
}
