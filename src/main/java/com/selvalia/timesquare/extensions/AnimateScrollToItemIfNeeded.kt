package com.selvalia.timesquare.extensions

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Clears the pending scroll index, waits briefly and then animates the list to the saved index.
 */
internal class AnimateScrollToItemIfNeeded(
    private val scrollToIndex: MutableState<Int>,
    private val listState: LazyListState,
    private val tempScrollToIndex: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The pending index is reset to -1 first, so the trigger does not fire again while this
        // scroll runs.
        scrollToIndex.value = -1
        // A 10 ms pause before scrolling; the saved index is used because the state was just
        // cleared.
        delay(10)
        listState.animateScrollToItem(
            tempScrollToIndex
        )
    }
}
