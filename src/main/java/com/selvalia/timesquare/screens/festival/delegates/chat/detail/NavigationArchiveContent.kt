/*
 * Draws the archive button shown inside an animated-visibility block. Unlike the list rows, it has
 * no skip check, so the button is drawn on every call. The button's state comes from the screen,
 * and its clicks go back to the screen.
 */
package com.selvalia.timesquare.screens.festival.delegates.chat.detail

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.selvalia.timesquare.widgets.NavigationArchiveButton

internal class NavigationArchiveContent(private val screen: FestivalDelegatesChatDetailScreenView) :
  Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
  override fun invoke(
    context: AnimatedVisibilityScope,
    composer: Composer,
    changed: Int
  ) {
    if (isTraceInProgress())
      traceEventStart(
        -0x49983235,
        changed, -1,
        "com.selvalia.timesquare.screens.festival.delegates.chat.detail.FestivalDelegatesChatDetailScreenView.Content.<anonymous>.<anonymous>.<anonymous> (FestivalDelegatesChatDetailScreenView.kt:158)"
      )
    // screen.isArchived is read each time this runs, so the button follows the screen's current
    // state; a new ArchiveButtonAction routes clicks to onArchiveButtonClicked.
    NavigationArchiveButton(
      null,
      screen.isArchived,
      ArchiveButtonAction(screen),
      composer,
      0,
      1
    )
    if (isTraceInProgress()) {
      traceEventEnd()
    }
  }
}
