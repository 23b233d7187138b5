/*
 * Coroutine body that scrolls the focused element into view once the keyboard is showing.
 */
package com.selvalia.timesquare.extensions

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import kotlinx.coroutines.CoroutineScope

/**
 * Brings the focused element into view when the IME is visible.
 */
@OptIn(ExperimentalFoundationApi::class)
internal class BringIntoViewAfterImeAnimation(
    private val isImeVisible: Boolean,
    private val bringIntoViewRequester: BringIntoViewRequester,
    private val focusState: MutableState<FocusState?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // isImeVisible is fixed when the object is built, but focus is read when the coroutine
        // runs. The element is not brought into view if focus is lost before then.
        if (isImeVisible && focusState.value?.isFocused == true) {
            bringIntoViewRequester.bringIntoView()
        }
    }
}
