/*
 * Shows a festival's icon, which Coil loads asynchronously from iconUrl, as a 100dp square with
 * rounded corners, centred in a row spanning the available width.
 */
package com.selvalia.timesquare.widgets

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.size.Scale
import com.selvalia.timesquare.extensions.defaultOptions
import com.selvalia.timesquare.models.realm.festival.Festival

@Composable
fun FestivalLogoBlock(
    modifier: Modifier = Modifier,
    festival: Festival
) {
    val context = LocalContext.current

    // The caller's modifier applies to this outer Box. fillMaxWidth is added after it, so the box
    // widens while the image keeps its fixed size in the centre.
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        // A null contentDescription makes accessibility services treat the icon as decorative.
        AsyncImage(
            model = ImageRequest.Builder(context)
                .data(festival.iconUrl)
                .defaultOptions(scale = Scale.FILL)
                .build(),
            contentDescription = null,
            modifier = Modifier
                .size(100.dp)
                .clip(RoundedCornerShape(15.dp))
        )
    }
}
