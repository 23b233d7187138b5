/*
 * Asks for more data once a lazy list scrolls near its end, and shows an animated progress row at
 * the bottom of the list. The view-model overload runs the check only while showLoadMore is true,
 * and takes its trigger index from the view model. The core check keeps scroll values per list
 * state and compares them with the previous pass.
 */
package com.selvalia.timesquare.widgets

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun ZMLazyListShouldLoadMore(
    lazyListState: LazyListState,
    loadMoreIndex: Int,
    onShouldLoadMore: () -> Unit,
    onValuesChange: ( ZMLazyListShouldLoadMorePrevValues ) -> Unit = {}
) {
    // Keyed on lazyListState, so a new state starts with fresh values and the same state keeps its
    // previous values across recompositions.
    val values = remember(lazyListState) { ZMLazyListLoadMoreValues(lazyListState) }
    // This runs during composition, so onShouldLoadMore fires on every recomposition while the
    // condition holds.
    if (values.lastVisibleItemIndex >= loadMoreIndex && values.isScrollingDownOrNotScrollingOnTop()) onShouldLoadMore()
    // The previous values are updated only after the check, so the next pass compares against this
    // one.
    values.setNewPrevValues()
    onValuesChange(values.prevValues)
}

@Composable
fun <MD> ZMLazyListShouldLoadMore(
    listViewModel: ZMLazyListViewModel<MD>,
    lazyListState: LazyListState,
    loadMoreIndex: Int = remember(listViewModel.items.toList()) { listViewModel.loadMoreIndex() },
    onValuesChange: ( ZMLazyListShouldLoadMorePrevValues ) -> Unit = {}
) {
    // When showLoadMore is false, neither callback runs.
    if(listViewModel.showLoadMore)
        ZMLazyListShouldLoadMore(
            lazyListState = lazyListState,
            loadMoreIndex = loadMoreIndex,
            onShouldLoadMore = { listViewModel.onShouldLoadMore() },
            onValuesChange = onValuesChange
        )
}

fun LazyListScope.ZMLazyListAnimatedLoadMoreView(showLoadMore: Boolean) {
    // The fixed key keeps this row's identity stable, and the row stays in the list even when
    // hidden so that AnimatedVisibility can collapse it.
    item("loadMoreView") {
        AnimatedVisibility(
            showLoadMore,
            enter = fadeIn(),
            exit = shrinkVertically() + fadeOut()
        ) {
            ZMLazyListLoadMoreView()
        }
    }
}

@Composable
fun ZMLazyListLoadMoreView() {
    // LoadMore UI
    Box(
        Modifier
            .fillMaxWidth()
            .padding(15.dp),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(color = Color.White)
    }
}
