/*
 * Shows a festival's delegate chats as a swipeable, tabbed list with pull-to-refresh and an add
 * button. The host supplies the data by assigning `chats` and the click and refresh callbacks; the
 * view only renders and forwards user actions. Taps on the tab row and
 * `FestivalDelegatesChatOverviewScreenGoToTabEvent` events from the event bus both move the same
 * pager state. Each page filters the shared `chats` list with its tab's `chatFilter`.
 */
package com.selvalia.timesquare.screens.festival.delegates.chat.overview

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Add
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LifecycleOwner
import com.selvalia.timesquare.models.realm.festival.Festival
import com.selvalia.timesquare.networking.requests.Request
import com.selvalia.timesquare.screens.base.BaseFestivalComposeScreenView
import com.selvalia.timesquare.screens.base.LocalDynamicDesign
import com.selvalia.timesquare.screens.festival.delegates.chat.FestivalDelegatesChatSummary
import com.selvalia.timesquare.utils.EventBus
import com.selvalia.timesquare.widgets.FestivalBackground
import com.selvalia.timesquare.widgets.FestivalTopAppBar
import com.selvalia.timesquare.widgets.NavigationBackButton
import com.selvalia.timesquare.widgets.ZMTabRow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

class FestivalDelegatesChatOverviewScreenView(
    context: Context,
    lifecycleOwner: LifecycleOwner,
    private val festival: Festival,
) : BaseFestivalComposeScreenView(context, lifecycleOwner, festival) {

    /**
     * Page index `n` maps to `tabs[n]`, and the event handler looks tabs up in the same `entries`
     * list, so tab order is the enum's declaration order in both places.
     */
    private val tabs = FestivalDelegatesChatOverviewTab.entries

    /**
     * Created once per view instance, outside composition, so the selected page is kept across
     * recompositions.
     */
    private val pagerState: PagerState = PagerState { tabs.size }

    /**
     * Only `isLoading` is read here, to drive the refresh indicator; the view itself never starts
     * or finishes a load.
     */
    val request = Request()

    /**
     * Backed by Compose state, so assigning a new list recomposes every page and refilters it.
     */
    var chats: List<FestivalDelegatesChatSummary> by mutableStateOf(listOf())

    /**
     * All callbacks default to no-ops, so clicks and refreshes do nothing until the host assigns
     * them.
     */
    var onBackButtonClicked: () -> Unit = {}
    var onAddButtonClicked: () -> Unit = {}
    var onItemClicked: (FestivalDelegatesChatSummary) -> Unit = {}
    /**
     * Invoked when the user pulls to refresh on any page.
     */
    var loadChats: () -> Unit = {}

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun Content() {
        val context = LocalContext.current
        val scope = rememberCoroutineScope()

        // Switches to the tab requested through the event bus
        LaunchedEffect(Unit) {
            EventBus.events
                .filter { it is FestivalDelegatesChatOverviewScreenGoToTabEvent }
                .collectLatest {
                    // Stops early if this block was cancelled, which `collectLatest` does when a
                    // newer event arrives.
                    currentCoroutineContext().ensureActive()
                    val index = FestivalDelegatesChatOverviewTab.entries.indexOf((it as FestivalDelegatesChatOverviewScreenGoToTabEvent).tab)
                    // `indexOf` returns -1 for a tab missing from `entries`, and such events are
                    // ignored.
                    if (index >= 0) {
                        // The animation runs in the remembered composition scope rather than in
                        // the collecting block, so it is not cancelled by `collectLatest` when the
                        // next event arrives.
                        scope.launch(Dispatchers.Main) {
                            pagerState.animateScrollToPage(index)
                        }
                    }
                }
        }

        FestivalBackground(festival)
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            FestivalTopAppBar(
                title = {
                    Text(
                        text = "Chat"
                    )
                },
                navigationIcon = { NavigationBackButton { onBackButtonClicked() } },
            )
            // Each tab's title is resolved with the composition's `Context`.
            ZMTabRow(pagerState = pagerState, tabs = tabs) { it.title(context) }
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                contentAlignment = Alignment.TopStart
            ) {
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier.fillMaxWidth()
                ) { page ->
                    val tab = tabs[page]
                    // Keyed on `chats` and `tab`, so a page refilters only when either changes.
                    // For example, assigning a new `chats` list recomputes the list on every page.
                    val tabChats by remember(chats, tab) { mutableStateOf(chats.filter { tab.chatFilter(it) }) }
                    PullToRefreshBox(
                        isRefreshing = request.isLoading,
                        onRefresh = { loadChats() }
                    ) {
                        LazyColumn(modifier = Modifier.fillMaxSize()) {
                            items(tabChats) {
                                FestivalDelegatesChatOverviewItemCell(festival = festival, chat = it) {
                                    onItemClicked(it)
                                }
                            }
                            // The placeholder sits inside the `LazyColumn`, so an empty page still
                            // has scrollable content and pull-to-refresh keeps working.
                            if (tabChats.isEmpty()) {
                                item(content = delegatesChatEmptyList)
                            }
                        }
                    }
                }
                val dynamicDesign = LocalDynamicDesign.current
                // Drawn after the pager in the same `Box`, so it overlays the bottom-end corner of
                // the list. It borrows the dynamic design's filter-page apply-button colours.
                FloatingActionButton(
                    onClick = { onAddButtonClicked() },
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(horizontal = 16.dp, vertical = 16.dp),
                    shape = CircleShape,
                    containerColor = dynamicDesign.filterPageApplyButtonBackgroundColor,
                    contentColor = dynamicDesign.filterPageApplyButtonTextColor,
                    content = { Icon(Icons.Rounded.Add, contentDescription = "Add", modifier = Modifier.size(24.dp)) },
                )
            }
        }
    }
}
