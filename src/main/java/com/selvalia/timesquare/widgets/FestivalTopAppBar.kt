/*
 * Builds a transparent Material 3 top app bar themed from LocalDynamicDesign, with an optional
 * faint divider beneath it, plus icon buttons and a title text meant to fill its slots.
 * FestivalTopAppBar wraps the caller's slots: the title gets a provided text style, the navigation
 * icon gets padding and the actions are laid out in a padded row. The public icon buttons all pass
 * through the private NavigationIconButton, which tints from LocalContentColor, so inside the bar
 * they take the colors set in topAppBarColors. FestivalTopAppBarTitle supplies single-line text
 * that inherits the provided style.
 */
package com.selvalia.timesquare.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvalia.timesquare.R
import com.selvalia.timesquare.screens.base.LocalDynamicDesign

/**
 * Top app bar component for Festival app
 *
 * @param modifier The modifier to apply to this layout
 * @param title Title composable
 * @param navigationIcon Navigation icon composable
 * @param actions Action buttons composable
 * @param navigationIconColor Navigation icon color
 * @param contentColor Title content color
 * @param actionIconColor Action icon color
 * @param backgroundAlpha Opacity of the bottom divider line
 * @param showBottomLine Whether to show bottom divider line
 */
@ExperimentalMaterial3Api
@Composable
fun FestivalTopAppBar(
    modifier: Modifier = Modifier,
    title: @Composable () -> Unit = {},
    navigationIcon: @Composable () -> Unit = {},
    actions: @Composable RowScope.() -> Unit = {},
    navigationIconColor: Color = Color.White,
    contentColor: Color = Color.White,
    actionIconColor: Color = navigationIconColor,
    backgroundAlpha: Float = 1f,
    showBottomLine: Boolean = true,
) {
    // Both container colors are transparent, so whatever lies behind the bar shows through,
    // including after scrolling. actionIconColor defaults to navigationIconColor, so setting only
    // navigationIconColor tints both sides.
    val appBarColors = TopAppBarDefaults.topAppBarColors(
        containerColor = Color.Transparent,
        scrolledContainerColor = Color.Transparent,
        navigationIconContentColor = navigationIconColor,
        titleContentColor = contentColor,
        actionIconContentColor = actionIconColor
    )
    
    // The divider is stacked under the bar inside this column, so the caller's modifier applies to
    // the bar and the line together.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start  // 确保标题居左对齐
    ) {
        // Top app bar
        TopAppBar(
            title = {
                val mainPageTitleFont = LocalDynamicDesign.current.mainPageTitleFont
                val mainPageTitleColor = LocalDynamicDesign.current.mainPageTitleColor
                ProvideTextStyle(TextStyle(
                    color = mainPageTitleColor,
                    fontFamily = mainPageTitleFont,
                )) {
                    // The provided style sets only the color and font family, and the title
                    // content merges them with its own settings, such as the font size in
                    // FestivalTopAppBarTitle. Text falls back to LocalContentColor only when the
                    // style color is unspecified, so a specified mainPageTitleColor wins over
                    // contentColor.
                    title()
                }
            },
            modifier = Modifier.fillMaxWidth(),
            navigationIcon = {
                Box(
                    modifier = Modifier.padding(horizontal = 4.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The 4dp of horizontal padding on each side spaces the navigation icon away
                    // from the bar edge and from the title.
                    navigationIcon()
                }
            },
            actions = {
                Row(
                    modifier = Modifier.padding(horizontal = 10.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                    content = actions,
                )
            },
            colors = appBarColors
        )
        
        // Bottom divider line (optional)
        if (showBottomLine) {
            // alpha multiplies with the 0.3 white, so a backgroundAlpha of 0.5 gives an effective
            // opacity of about 0.15. At 0 the line is invisible but still takes up 1dp of height.
            Box(
                modifier = Modifier
                    .alpha(backgroundAlpha)
                    .background(Color.White.copy(alpha = 0.3f))
                    .fillMaxWidth()
                    .height(1.dp)
            )
        }
    }
}

@Composable
fun NavigationBackButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // Uses a 24dp icon, smaller than the 32dp icons of the help and archive buttons.
    NavigationIconButton(
        modifier = modifier,
        iconRes = R.drawable.ic_back,
        size = 24.dp,
        onClick = onClick
    )
}


/**
 * Help icon button
 */
@Composable
fun NavigationHelpButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    NavigationIconButton(
        modifier = modifier,
        iconRes = R.drawable.ic_help,
        size = 32.dp,
        onClick = onClick
    )
}

/**
 * Archive toggle button; shows the unarchive icon when archived
 */
@Composable
fun NavigationArchiveButton(
    modifier: Modifier = Modifier,
    isArchived: Boolean,
    onClick: () -> Unit,
) {
    // The icon is picked on each call from isArchived, and the caller owns that state. onClick has
    // to flip it for the icon to change.
    NavigationIconButton(
        modifier = modifier,
        iconRes = if (isArchived) R.drawable.ic_unarchive else R.drawable.ic_archive,
        size = 32.dp,
        onClick = onClick
    )
}

/**
 * Navigation icon button
 */
@Composable
private fun NavigationIconButton(
    modifier: Modifier = Modifier,
    iconModifier: Modifier = Modifier,
    iconRes: Int,
    size: Dp,
    onClick: () -> Unit
) {
    IconButton(
        onClick = onClick,
        modifier = modifier
    ) {
        // No content description is given, so screen readers get no label for these buttons. The
        // tint reads LocalContentColor, so inside FestivalTopAppBar's slots it resolves to
        // navigationIconColor or actionIconColor.
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = iconModifier
                .size(size),
            tint = LocalContentColor.current
        )
    }
}


/**
 * Title component for Festival top app bar
 */
@Composable
fun FestivalTopAppBarTitle(title: String) {
    // Long titles are cut to one line ending in an ellipsis at 24sp. The color and font family
    // come from the style provided around the title slot.
    Text(
        text = title,
        fontSize = 24.sp,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}
