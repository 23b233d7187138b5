/*
 * Wraps a modifier so the element is tied to a remembered BringIntoViewRequester and its latest
 * focus state is recorded. Whenever IME visibility or that focus state changes, an effect restarts
 * and passes both to imeAnimationEffect.
 */
package com.selvalia.timesquare.extensions

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged

/**
 * Brings the focused element into view through a [BringIntoViewRequester] when the IME
 * visibility or the focus state changes.
 */
internal object BringIntoViewAfterImeAnimationModifier : @Composable (Modifier) -> Modifier {
    @OptIn(ExperimentalLayoutApi::class, ExperimentalFoundationApi::class)
    @Composable
    override fun invoke(modifier: Modifier): Modifier {
        val isImeVisible = WindowInsets.isImeVisible
        // Null until onFocusChanged first reports a state.
        val focusState =
            remember { mutableStateOf<FocusState?>(null) }
        val bringIntoViewRequester = remember { BringIntoViewRequester() }
        // These keys restart the coroutine. Each focus change written below, or each IME show or
        // hide, cancels the running imeAnimationEffect call and starts a new one.
        LaunchedEffect(isImeVisible, focusState.value, bringIntoViewRequester) {
            imeAnimationEffect(isImeVisible, bringIntoViewRequester, focusState)
        }
        return modifier
            .bringIntoViewRequester(bringIntoViewRequester)
            .onFocusChanged { focusState.value = it }
    }
}
