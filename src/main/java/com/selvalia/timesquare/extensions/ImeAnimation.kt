package com.selvalia.timesquare.extensions

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.imeAnimationTarget
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalDensity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/**
 * The body of the effect that [BringIntoViewAfterImeAnimationModifier] launches: brings the
 * element into view when the IME is visible and the element still has focus.
 */
@OptIn(ExperimentalFoundationApi::class)
suspend fun CoroutineScope.imeAnimationEffect(
    isImeVisible: Boolean,
    bringIntoViewRequester: BringIntoViewRequester,
    focusState: MutableState<FocusState?>,
) = BringIntoViewAfterImeAnimation(isImeVisible, bringIntoViewRequester, focusState).invoke(this)

/**
 * Runs [onTarget] on this element's [BringIntoViewRequester] once the keyboard has finished
 * animating into view while the element has focus. It runs again after each new keyboard
 * appearance or focus change.
 */
@OptIn(ExperimentalLayoutApi::class, ExperimentalFoundationApi::class)
@Composable
fun Modifier.imeAnimationTarget(onTarget: suspend BringIntoViewRequester.() -> Unit): Modifier {
    // Needed to read the insets in pixels.
    val density = LocalDensity.current
    val isImeVisible = WindowInsets.isImeVisible
    val ime = WindowInsets.ime
    val imeTarget = WindowInsets.imeAnimationTarget
    // Null until the first focus event arrives.
    val focusState = remember { mutableStateOf<FocusState?>(null) }
    val bringIntoViewRequester = remember { BringIntoViewRequester() }

    // A change of a key cancels a pending wait. For example, losing focus mid-animation stops it
    // before onTarget runs.
    LaunchedEffect(isImeVisible, focusState.value, bringIntoViewRequester) {
        if (isImeVisible && focusState.value?.isFocused == true) {
            // Waits until the keyboard's current inset has reached the inset it animates to.
            snapshotFlow { ime.getBottom(density) == imeTarget.getBottom(density) }.first { it }
            // Runs only after the inset has settled, so the element is measured against the final
            // keyboard height.
            bringIntoViewRequester.onTarget()
        }
    }

    // onFocusChanged sees the focus of the focus target that follows in the chain. This modifier
    // therefore has to come before the element's own focus modifier.
    return this
        .bringIntoViewRequester(bringIntoViewRequester)
        .onFocusChanged { focusState.value = it }
}
