package com.selvalia.timesquare.widgets

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import com.selvalia.timesquare.extensions.StateChangeEffect
import kotlinx.coroutines.launch

@Composable
fun ScrollToTopOnItemsChange(
    lazyListState: LazyListState,
    items: Any?
) {
    val coroutineScope = rememberCoroutineScope()

    val firstVisibleItemIndex by remember {
        derivedStateOf {
            lazyListState.firstVisibleItemIndex
        }
    }

    // Track if we're currently at the top of the list
    val isScrolledToTop = remember(firstVisibleItemIndex) {
        // This is read when the first visible index changes; if the index moves but stays
        // non-zero, the value stays false.
        lazyListState.firstVisibleItemIndex == 0
    }

    // The effect runs when items changes and only scrolls if the list was already at the top, so a
    // user reading further down is not moved.
    StateChangeEffect(items) {
        // Only scroll to top if we're currently at the top
        if (isScrolledToTop) {
            coroutineScope.launch {
                // Launched in the composition scope, so a pending scroll is cancelled if this
                // leaves composition.
                lazyListState.scrollToItem(0)
            }
        }
    }
}
