/*
 * Draws a festival's background by hosting the view-based FestivalBackgroundImageView inside
 * Compose and, by default, a translucent black layer sized to fill the same space.
 */
package com.selvalia.timesquare.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.viewinterop.AndroidView
import com.selvalia.timesquare.R
import com.selvalia.timesquare.models.realm.festival.Festival
import com.selvalia.timesquare.screens.festival.general.FestivalBackgroundImageView

@Composable
fun FestivalBackground(festival: Festival, withOverlay: Boolean = true) {
    val context = LocalContext.current
    // The factory runs only when the view is first created, while update runs again on each
    // recomposition, so a changed festival is pushed into the existing view.
    AndroidView(
        factory = {
            FestivalBackgroundImageView(context)
        },
        modifier = Modifier.fillMaxSize(),
        update = { view -> view.festival = festival }
    )

    // Both children go straight into the caller's layout, so the overlay only covers the image
    // when that parent stacks its children, as a Box does.
    if (withOverlay) {
        Box(
            Modifier
                .fillMaxSize()
                .background(colorResource(id = R.color.black_transparent_light))
        )
    }
}
