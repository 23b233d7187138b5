package com.selvalia.timesquare.widgets

import android.content.Context
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.selvalia.timesquare.extensions.animateScrollToItemIfNeeded
import com.selvalia.timesquare.networking.RequestManager
import com.selvalia.timesquare.networking.requests.BaseRequest

open class ZMLazyListViewModel<MD> {
    var forceNeedsRefresh = false
    var lastReloadMillis: Long = 0

    open var request: BaseRequest<*>? = null
    var apiPageNumber = 1
    open val items = mutableStateListOf<MD>()

    var swipeRefreshEnabled by mutableStateOf(false)

    var isRefreshing by mutableStateOf(false)
    var showLoadMore by mutableStateOf(false)

    var alertHandler: AlertHandler? by mutableStateOf(null)

    var scrollToIndex = mutableStateOf(-1)

    var onRefreshPulled: () -> Unit = {}
    var onShouldLoadMore: () -> Unit = {}

    // Checks if the data needs to be refreshed based on forceNeedsRefresh flag and lastReloadMillis.
    // Calls the provided callback if a refresh is needed.
    open fun checkNeedsRefresh(needsRefresh: () -> Unit) {
        if (this.needsRefresh()) {
            needsRefresh()
        }
    }

    // Returns true if a refresh is needed based on forceNeedsRefresh flag and lastReloadMillis.
    open fun needsRefresh(): Boolean =
        forceNeedsRefresh || System.currentTimeMillis() - lastReloadMillis > (30 * 60 * 1000L)

    // Determines if more data should be loaded based on various conditions:
    // - No ongoing request
    // - showLoadMore is true
    // - No alert handler or alert handler is not currently visible
    open fun shouldLoadMore(): Boolean =
        request?.state != BaseRequest.State.ONGOING && showLoadMore == true && (alertHandler == null || !alertHandler!!.isVisible)

    // Called before a new request is made.
    // Resets the API page number, sets the refreshing state, and hides the load more button.
    open fun onBeforeNewRequest(loadMore: Boolean) {
        // A load-more keeps the current page number and list; only a fresh load restarts at page 1
        // and shows the refreshing state.
        if (!loadMore) {
            apiPageNumber = 1
            isRefreshing = true
            showLoadMore = false
        }
    }

    // Called after a successful request.
    // Updates the last reload time, increments the API page number, updates the refreshing state, and merges new data.
    open fun onAfterRequestSuccess(loadMore: Boolean, serverCount: Int, newItems: List<MD>) {
        // Update the last reload time
        lastReloadMillis = System.currentTimeMillis()

        // Increment the API page number for the next request
        apiPageNumber++

        // Indicate that refreshing is done
        isRefreshing = false

        // If not loading more data, clear the existing items
        if (!loadMore) {
            // Cleared only once new data has arrived, so a failed refresh keeps the old items on
            // screen.
            items.clear()
        }

        // Add new items to the list
        items.addAll(newItems)

        // Determine if more data can be loaded
        showLoadMore = RequestManager.canLoadMore(
            newListCount = newItems.size,
            totalItemsCount = items.size,
            serverCount = serverCount
        )
    }

    // Called after a failed request.
    // Updates the refreshing state, hides the load more button, and configures the alert handler to give the user the option to retry the request.
    open fun onAfterRequestFailure(
        loadMore: Boolean,
        context: Context,
        scrollToIndexWhenRetry: Int = loadMoreIndex(),
        onAlertRetryClicked: () -> Unit
    ) {
        // Indicate that refreshing is done
        isRefreshing = false

        // Hide the load more button
        showLoadMore = false

        // Configure the alert handler with a retry dialog
        alertHandler = AlertHandler.retryCancelDialog(onCancelClicked = {
            // If load more button should be shown, reset it
            if (loadMore) {
                showLoadMore = true
            }
        }, onRetryClicked = {
            // If load more button should be shown, reset it
            if (loadMore) {
                showLoadMore = true

                // Scroll to the specified index when retrying
                scrollToIndex.value = scrollToIndexWhenRetry
            }

            // Call the provided callback for additional actions if needed
            onAlertRetryClicked()
        })
    }

    // Calculates the index at which new items should be loaded.
    // By default, this returns the current size of the items list.
    open fun loadMoreIndex() = items.count()

    // Checks if the items list is empty.
    open fun isItemsEmpty() = items.isEmpty()

    open fun onViewExit() {
        // Dropping the alert also lifts the visible-alert block in shouldLoadMore.
        alertHandler = null
    }

    // Called when the view model is destroyed.
    // Cancels any ongoing request to free up resources.
    open fun onDestroy() {
        request?.cancelRequest()
    }

    // Main composable function that remembers the state of the LazyColumn and handles scrolling.
    // It also calls other composables for managing scroll behavior and load more functionality.
    @Composable
    fun rememberLazyListState(): LazyListState {
        // Remember the state of the LazyColumn
        val state = androidx.compose.foundation.lazy.rememberLazyListState()

        // Scroll to the specified item if needed
        state.animateScrollToItemIfNeeded(scrollToIndex = scrollToIndex)

        // Scroll to the top when the items list changes
        ScrollToTopOnItemsChange(lazyListState = state, items = items.toList())

        // Load more items when scrolling if needed
        ZMLazyListShouldLoadMore(this, state)

        // Also wires the load-more trigger for this view model, so calling it more than once for
        // the same list would attach duplicate triggers.
        return state
    }
}
