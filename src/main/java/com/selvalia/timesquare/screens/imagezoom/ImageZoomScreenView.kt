/*
 * Shows a festival-themed screen with a full-size horizontal pager of remote images, each zoomable
 * and pannable, under a top bar with a back button and a loader overlay. Callers set imageUrls,
 * isLoading and onBackButtonClicked, and because the first two are Compose state, changing them
 * recomposes View. The pager reads its page count from imageUrls each time, so replacing the list
 * changes the number of pages. Every page shares one ZoomAndPanState, whose scale also decides
 * whether swiping is allowed.
 */
package com.selvalia.timesquare.screens.imagezoom

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.lifecycle.LifecycleOwner
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import com.selvalia.timesquare.models.realm.festival.Festival
import com.selvalia.timesquare.screens.base.BaseComposeScreenView
import com.selvalia.timesquare.widgets.AnimatedLoaderOverlay
import com.selvalia.timesquare.widgets.FestivalBackground
import com.selvalia.timesquare.widgets.FestivalTopAppBar
import com.selvalia.timesquare.widgets.LoaderOverlay
import com.selvalia.timesquare.widgets.NavigationBackButton
import com.selvalia.timesquare.widgets.ZoomAndPanState
import com.selvalia.timesquare.widgets.rememberZoomAndPanState
import com.selvalia.timesquare.widgets.zoomAndPannable

class ImageZoomScreenView(
    context: Context,
    lifecycleOwner: LifecycleOwner,
    val festival: Festival,
    initialPage: Int = 0
) : BaseComposeScreenView(context, lifecycleOwner) {

    var imageUrls by mutableStateOf(emptyList<String>())
    var showPageIndicator by mutableStateOf(false)
    var isLoading by mutableStateOf(false)

    /**
     * A negative initialPage is clamped, so -2 starts at page 0; the pageCount lambda reads the
     * current imageUrls rather than a copy.
     */
    private val pagerState = PagerState(
        currentPage = initialPage.coerceAtLeast(0),
        pageCount = { imageUrls.size }
    )

    /**
     * Called from the top bar's back button; the default does nothing until a caller replaces it.
     */
    var onBackButtonClicked = fun() {}

    @Composable
    @OptIn(ExperimentalMaterial3Api::class)
    override fun View() {
        FestivalBackground(festival = festival)

        Column(modifier = Modifier.fillMaxSize()) {
            FestivalTopAppBar(
                navigationIcon = { NavigationBackButton { onBackButtonClicked() } }
            )

            // All pages read and write this same state, so the zoom level and image size it holds
            // are not kept per page.
            val zoomAndPanState = rememberZoomAndPanState()

            Box(modifier = Modifier.fillMaxSize()) {
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier
                        .fillMaxSize()
                        .clip(RectangleShape),
                    // Swiping between pages is only allowed while the image is not zoomed in
                    userScrollEnabled = zoomAndPanState.scale <= 1f
                ) { page ->
                    ImageZoomView(imageUrls[page], zoomAndPanState)
                }
                AnimatedLoaderOverlay(visible = isLoading)
            }
        }
    }

    /**
     * Read-only view of the pager's current page, for callers outside composition.
     */
    val currentPage: Int
        get() = pagerState.currentPage

    @Composable
    fun ImageZoomView(imageUrl: String, zoomAndPanState: ZoomAndPanState) {
        val painter = rememberAsyncImagePainter(imageUrl)
        // Reading painter.state here makes this page recompose as the image moves from loading to
        // success or error.
        when (painter.state) {
            is AsyncImagePainter.State.Loading -> {
                LoaderOverlay(overlayColor = Color.Transparent)
            }
            is AsyncImagePainter.State.Success -> {
                // Stored only on success, and since the state is shared, the last page to finish
                // loading sets the size used for zoom limits.
                zoomAndPanState.imageIntrinsicSize = painter.intrinsicSize
            }
            else -> {}
        }

        // The image is drawn in every load state, with zoom and pan gestures applied through the
        // shared state.
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .navigationBarsPadding()
                .zoomAndPannable(zoomAndPanState),
        )
    }
}
