package com.selvalia.timesquare.widgets

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * Fixed horizontal gap, e.g. between items of a Row.
 */
@Composable
fun HorizontalSpacer(width: Dp) {
    Spacer(modifier = Modifier.width(width))
}

/**
 * Fixed vertical gap, e.g. between items of a Column.
 */
@Composable
fun VerticalSpacer(height: Dp) {
    Spacer(modifier = Modifier.height(height))
}

/**
 * Takes up the height the Column has left, but never less than [minSpaceBetween]. In a Column
 * without a height bound (e.g. a scrolling one) there is nothing left to fill, so only
 * [minSpaceBetween] remains.
 */
@Composable
fun ColumnScope.VerticalFillingSpacer(minSpaceBetween: Dp) {
    // The fixed part always stays; the weighted part only gets height when the Column has a bound.
    VerticalSpacer(minSpaceBetween)
    // Weight only works in a ColumnScope; it gets the height the Column has left after its other
    // children.
    Spacer(modifier = Modifier.weight(1f))
}
