package com.selvalia.timesquare.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.graphics.Color
import com.selvalia.timesquare.extensions.disableClickThrough

/**
 * Reusable full-screen loader overlay with click-through prevention
 * 
 * Features:
 * - Click-through prevention with proper z-index layering
 * - Semi-transparent background overlay
 * - Centered ZMLoader
 * 
 * @param modifier Modifier for customizing the overlay appearance
 * @param overlayColor Color of the background overlay (default: semi-transparent black)
 * @param progressColor Color of the ZMLoader progress indicator
 */
@Composable
fun LoaderOverlay(
    modifier: Modifier = Modifier,
    overlayColor: Color = Color.Black.copy(alpha = 0.7f),
    progressColor: Color = Color.White
) {
    // Modifier order matters: click blocking is applied before background so the whole filled area
    // swallows input, including the transparent parts of the overlay color.
    Box(
        modifier = modifier
            .zIndex(1000f) // Ensures overlay is above all other content
            .fillMaxSize()
            .disableClickThrough() // Prevents clicks from passing through to content below
            .background(overlayColor),
        contentAlignment = Alignment.Center
    ) {
        // Centered ZMLoader
        ZMLoader(
            progressColor = progressColor
        )
    }
}

/**
 * Animated version of LoaderOverlay with fade in/out transition
 * 
 * @param modifier Modifier for customizing the overlay appearance
 * @param visible Whether the loader overlay should be visible
 * @param overlayColor Color of the background overlay
 * @param progressColor Color of the ZMLoader progress indicator
 */
@Composable
fun AnimatedLoaderOverlay(
    modifier: Modifier = Modifier,
    visible: Boolean,
    overlayColor: Color = Color.Black.copy(alpha = 0.7f),
    progressColor: Color = Color.White
) {
    // The zIndex goes on the AnimatedVisibility wrapper as well, since the inner overlay's zIndex
    // only orders it within this wrapper, not against its siblings; without it a fading overlay
    // could draw under later content.
    androidx.compose.animation.AnimatedVisibility(
        visible = visible,
        modifier = modifier.zIndex(1000f),
        enter = androidx.compose.animation.fadeIn(),
        exit = androidx.compose.animation.fadeOut()
    ) {
        // The outer modifier is not passed down here, because it is already applied to the
        // animated wrapper above.
        LoaderOverlay(
            overlayColor = overlayColor,
            progressColor = progressColor
        )
    }
}
