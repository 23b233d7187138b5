/*
 * Builds a modifier that lets a node glide to a new position instead of jumping there. A placement
 * callback records the node's position in its parent in one state. An offset lambda compares that
 * target with a lazily created Animatable kept in a second state. It shifts the node by the gap
 * between them while launched springs close that gap. The small read and write helpers are the
 * only places the shared state values are touched.
 */
package com.selvalia.timesquare.extensions

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.unit.IntOffset

/**
 * Spring-animates position changes when a content node gets placed.
 *
 * @see androidx.compose.ui.layout.onPlaced
 */
internal object AnimatePlacementModifier {
  /**
   * Each call site remembers its own state without keys, so both states last across
   * recompositions. onPlaced sits before offset, so the position it reports does not include the
   * animated shift.
   */
  val factory: @Composable Modifier.() -> Modifier = {
    val scope = rememberCoroutineScope()
    val targetOffsetState = remember { mutableStateOf(androidx.compose.ui.unit.IntOffset.Zero) }
    val animatableState = remember { mutableStateOf<Animatable<androidx.compose.ui.unit.IntOffset, androidx.compose.animation.core.AnimationVector2D>?>(null) }
    val onPlacedCallback = remember { AnimatePlacementOnPlaced(targetOffsetState) }

    this
      .onPlaced(onPlacedCallback)
      .offset(AnimatePlacementOffset(scope, animatableState, targetOffsetState))
  }

  // Accessors for the remembered placement state
  fun readTargetOffset(state: MutableState<IntOffset>): IntOffset = state.value

  /**
   * Called from the placement callback each time the node is placed.
   */
  fun writeTargetOffset(state: MutableState<IntOffset>, value: IntOffset) {
    state.value = value
  }

  /**
   * Returns null until the offset lambda has created the Animatable on its first run.
   */
  fun readAnimatable(
    state: MutableState<Animatable<IntOffset, AnimationVector2D>?>,
  ): Animatable<IntOffset, AnimationVector2D>? = state.value

  /**
   * Written once, from the offset lambda, when the Animatable is first created.
   */
  fun writeAnimatable(
    state: MutableState<Animatable<IntOffset, AnimationVector2D>?>,
    animatable: Animatable<IntOffset, AnimationVector2D>?,
  ) {
    state.value = animatable
  }
}
