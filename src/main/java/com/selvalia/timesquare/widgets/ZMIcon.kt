/*
 * Draws a drawable resource as a Material icon with no content description, tinted by default with
 * the surrounding content color.
 */
package com.selvalia.timesquare.widgets

import androidx.annotation.DrawableRes
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

/**
 * A decorative drawable icon (no content description), tinted with [color].
 */
@Composable
fun ZMIcon(
    @DrawableRes icon: Int,
    modifier: Modifier = Modifier,
    color: Color = LocalContentColor.current,
) {
    // A null contentDescription makes accessibility services skip the icon, and the tint replaces
    // the drawable's own colors.
    Icon(
        painter = painterResource(id = icon),
        contentDescription = null,
        modifier = modifier,
        tint = color
    )
}
