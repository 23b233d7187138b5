package com.selvalia.timesquare.widgets

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue

/**
 * Derives scroll direction by comparing the live first-visible position against a snapshot taken
 * by setNewPrevValues; the snapshot is plain fields, so changing it does not itself trigger
 * recomposition.
 */
class ZMLazyListLoadMoreValues(lazyListState: LazyListState) {
    val prevValues = ZMLazyListShouldLoadMorePrevValues()

    val listLayoutInfo: LazyListLayoutInfo by derivedStateOf {
        lazyListState.layoutInfo
    }

    val firstVisibleItemIndex by derivedStateOf {
        lazyListState.firstVisibleItemIndex
    }

    val firstVisibleItemScrollOffset by derivedStateOf {
        lazyListState.firstVisibleItemScrollOffset
    }

    // Get the last visible item
    val lastVisibleItem: LazyListItemInfo? by derivedStateOf {
        listLayoutInfo.visibleItemsInfo.lastOrNull()
    }

    val lastVisibleItemIndex by derivedStateOf {
        // With no visible items this reports 0, the same as when the first item is last visible.
        lastVisibleItem?.index ?: 0
    }

    /**
     * Get the change in the index of the top visible item from the last recorded values.
     */
    val firstVisibleItemIndexChange by derivedStateOf {
        firstVisibleItemIndex - prevValues.firstVisibleItemIndex
    }

    /**
     * Get the change in the scroll offset of the top visible item from the last recorded values.
     */
    val firstVisibleItemScrollOffsetChange by derivedStateOf {
        firstVisibleItemScrollOffset - prevValues.firstVisibleItemScrollOffset
    }

    /**
     * Determine the scroll direction.
     *
     * @return 1 if scrolling down, -1 if scrolling up, 0 if neither.
     */
    val scrollDirection by derivedStateOf {
        // Index change wins over offset change: moving from index 3 offset 400 to index 4 offset
        // 10 counts as down (1) even though the offset fell.
        when {
            firstVisibleItemIndexChange > 0 -> 1
            firstVisibleItemIndexChange < 0 -> -1
            else -> {
                when {
                    firstVisibleItemScrollOffsetChange > 0 -> 1
                    firstVisibleItemScrollOffsetChange < 0 -> -1
                    else -> 0
                }
            }
        }
    }

    /**
     * Call after acting on scrollDirection; until then every change is measured against the older
     * snapshot.
     */
    fun setNewPrevValues() {
        prevValues.firstVisibleItemIndex = firstVisibleItemIndex
        prevValues.firstVisibleItemScrollOffset = firstVisibleItemScrollOffset
    }

    /**
     * Determine if the list is scrolling down or is not scrolling and is at the top.
     *
     * @return true if scrolling down or not scrolling and at the top, false otherwise.
     */
    fun isScrollingDownOrNotScrollingOnTop(): Boolean = when {
        scrollDirection >= 1 -> true
        // A list resting at index 0, offset 0 counts like scrolling down, so a list that fits on
        // screen can still ask for more.
        scrollDirection == 0 && (firstVisibleItemIndex == 0 && firstVisibleItemScrollOffset == 0) -> true
        else -> false
    }
}
