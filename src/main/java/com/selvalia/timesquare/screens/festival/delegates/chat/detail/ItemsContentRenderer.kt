/*
 * Draws one row of a lazy chat list from a shared list of items. For the given index, it reads the
 * item, treats it as a FestivalDelegatesChatMessage and draws either a system-message cell or a
 * chat-message cell according to the message type. Image clicks inside chat cells reach the screen
 * through a fresh ChatMessageImageClickHandler. The row's body can be skipped when the change
 * flags show that neither the item scope nor the index changed.
 */
package com.selvalia.timesquare.screens.festival.delegates.chat.detail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

class ItemsContentRenderer(
  private val items: List<Any?>,
  private val screen: FestivalDelegatesChatDetailScreenView
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
  override fun invoke(
    item: LazyItemScope,
    index: Int,
    composer: Composer,
    changed: Int
  ) {
    var changed: Int = changed
    sourceInformation(composer, "C152@7074L22:LazyDsl.kt#428nma")
    // Record whether the item scope and index changed, unless the caller already did
    if (changed and 0b0110 == 0)
      changed = changed or if (composer.changed(item)) 0b0100 else 0b0010
    if (changed and 0b00110000 == 0)
      changed = changed or if (composer.changed(index)) 0b00100000 else 0b00010000
    // The masked flags are compared with 0b10010010; for example, item unchanged (0b0010), index
    // unchanged (0b00010000), bit 0b10000000 set and bit 0 clear give exactly that value, so the
    // body is skipped only if the composer is also skipping.
    if ((changed and 0b10010011 xor 0b10010010) != 0 || !composer.skipping) {
      if (isTraceInProgress())
        traceEventStart(
          -0x25b7f321,
          changed, -1,
          "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)"
        )
      // Every item reached here must be a FestivalDelegatesChatMessage, because any other type
      // makes this cast throw.
      val pendingMessage = items[index] as FestivalDelegatesChatMessage
      // Each branch opens its own replace group, so a row whose message type changes has its old
      // content replaced instead of reused; every start must be matched by an end.
      composer.startReplaceGroup(0x30cdcc6d)
      val type = pendingMessage.type
      when(type) {
        FestivalDelegatesChatMessage.Type.SystemMessage -> {
          composer.startReplaceGroup(0x7d720876)
          screen.SystemMessageCell(pendingMessage, composer, 72)
          composer.endReplaceGroup()
        }
        FestivalDelegatesChatMessage.Type.ChatMessage -> {
          composer.startReplaceGroup(0x7d72144e)
          FestivalDelegatesChatMessageCell(
            pendingMessage,
            ChatMessageImageClickHandler(screen),
            composer,
            8
          )
          composer.endReplaceGroup()
        }
        else -> {
          // Any other message type draws nothing but still opens and closes a group, which keeps
          // the group structure balanced.
          composer.startReplaceGroup(0x30d1e3c3)
          composer.endReplaceGroup()
        }
      }
      composer.endReplaceGroup()
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      // When nothing changed, the stored content of this group is reused untouched.
      composer.skipToGroupEnd()
    }
  }
}
