/*
 * Draws a tab row whose selected label and sliding underline follow a shared PagerState, and whose
 * tabs scroll that pager when tapped. The indicator reads the current page plus its fractional
 * swipe offset, rounds that to a tab index, and animates a 2dp bar's left edge and width to that
 * tab's position over 250 ms. Each label takes the selected or unselected color and font from
 * LocalDynamicDesign by comparing its index with the current page. The pager state is read to draw
 * the row and written by tab clicks, so tab index and page index are treated as the same number.
 */
package com.selvalia.timesquare.widgets

import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.selvalia.timesquare.screens.base.LocalDynamicDesign
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

/**
 * The title lambda is applied to each item to get its label, and items are placed in list order.
 */
@Composable
fun <T> ZMTabRow(
    modifier: Modifier = Modifier,
    pagerState: PagerState,
    tabs: List<T>,
    title: (T) -> String
) {
    // Clicks need this scope because animateScrollToPage is a suspend call, and the scope is tied
    // to this composition.
    val coroutineScope = rememberCoroutineScope()

    // The container is transparent, so only the custom indicator and the labels are drawn over
    // what lies behind the row.
    TabRow(
        modifier = modifier,
        selectedTabIndex = pagerState.currentPage,
        containerColor = Color.Transparent,
        contentColor = Color.White,
        indicator = { tabPositions: List<TabPosition> ->
            // Animates between tabs while the pager is being swiped
            val transition =
                updateTransition(pagerState.currentPage + pagerState.currentPageOffsetFraction)
            val indicatorOffset by transition.animateDp(
                transitionSpec = { tween(durationMillis = 250) }
            ) {
                // For example, page 1 with an offset of 0.6 gives 1.6, which rounds to 2, so the
                // bar heads for tab 2's left edge. A page with no matching tab position falls back
                // to 0.dp.
                tabPositions.getOrNull(it.roundToInt())?.left ?: 0.dp
            }
            val indicatorWidth by transition.animateDp(
                transitionSpec = { tween(durationMillis = 250) }
            ) {
                // This uses the same rounding as the offset, so width and position always target
                // one tab, and an out-of-range index shrinks the bar to zero width.
                tabPositions.getOrNull(it.roundToInt())?.width ?: 0.dp
            }
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentSize(Alignment.BottomStart)
                    .offset(x = indicatorOffset)
                    .width(indicatorWidth)
                    .height(2.dp)
                    .background(
                        LocalDynamicDesign.current.topTabBarSelectedLineColor,
                        RoundedCornerShape(100)
                    )
            )
        },
        tabs = {
            tabs.forEachIndexed { index, item ->
                val isSelected by derivedStateOf { index == pagerState.currentPage }
                // The selected label switches both color and font family, while alignment,
                // single-line ellipsis and padding stay the same for every tab.
                Text(
                    text = title(item),
                    color = if (isSelected) LocalDynamicDesign.current.topTabBarSelectedTitleColor else LocalDynamicDesign.current.topTabBarTitleColor,
                    fontFamily = if (isSelected) LocalDynamicDesign.current.topTabBarSelectedTitleFont else LocalDynamicDesign.current.topTabBarTitleFont,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            // Each tap starts its own coroutine, so a later tap can start
                            // scrolling while an earlier one is still running.
                            coroutineScope.launch {
                                // This passes the tab's list index as the page number.
                                pagerState.animateScrollToPage(index)
                            }
                        }
                        .padding(vertical = 13.dp)
                )
            }
        }
    )
}
