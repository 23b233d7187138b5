/*
 * Holds the last recorded first visible item index and scroll offset, which are subtracted from
 * current values to find the scroll direction.
 */
package com.selvalia.timesquare.widgets

class ZMLazyListShouldLoadMorePrevValues {
    /**
     * Both fields start at 0, so the first comparison measures from the top of the list.
     */
    var firstVisibleItemIndex = 0
    var firstVisibleItemScrollOffset = 0
}
