/*
 * Draws a checkbox image chosen from four drawables by its checked and enabled state, and pairs it
 * with a label in a row. The labeled variant reads design values from LocalDynamicDesign for the
 * tick tint and the label text style, and passes its own checked and enabled values down to the
 * plain box. Neither function holds state: the caller owns checked, receives the toggled value
 * through onCheckedChange, and must recompose with the new value for the box to change.
 */
package com.selvalia.timesquare.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selvalia.timesquare.R
import com.selvalia.timesquare.extensions.conditional
import com.selvalia.timesquare.screens.base.LocalDynamicDesign

/**
 * Fixed square size applied to every checkbox image.
 */
val CheckBoxSize = 18.dp

@Composable
fun ZMLabeledCheckBox(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    verticalAlignment: Alignment.Vertical = Alignment.Top,
    checkboxOffset: Dp = 3.dp,
    checkedInSecondaryColor: Boolean = true,
    enabled: Boolean = true,
    minHeight: Dp = 30.dp,
    checkBoxPadding: PaddingValues = PaddingValues(4.dp),
    labelContent: @Composable () -> Unit,
) {
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(5.dp))
            // Only clickable when a change handler is given and the box is enabled
            .conditional(onCheckedChange != null && enabled) {
                clickable {
                    // Reports the inverse of the current value; nothing changes on screen unless
                    // the caller feeds the new value back as checked.
                    onCheckedChange?.invoke(!checked)
                }
            }
            .heightIn(min = minHeight)
            .padding(checkBoxPadding),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = verticalAlignment,
    ) {

        // A null tint leaves the drawable's own colors, because ZMCheckBox only applies a filter
        // when tint is non-null.
        val secondaryColor = if (checkedInSecondaryColor) LocalDynamicDesign.current.filterPageCheckmarkColor else null
        ZMCheckBox(
            modifier = Modifier
                .offset(y=checkboxOffset),
            checked = checked,
            enabled = enabled,
            tint = secondaryColor
        )

        Spacer(modifier = Modifier.size(10.dp))

        Box(
            modifier = Modifier.padding(top=1.dp)
        ) {
            val formInputFieldTextFont = LocalDynamicDesign.current.formInputFieldTextFont
            val formInputFieldTextColor = LocalDynamicDesign.current.formInputFieldTextColor
            // Label content inherits this style unless it sets its own, so a plain Text gets the
            // design font, the design color and 16sp.
            ProvideTextStyle(value = TextStyle(color = formInputFieldTextColor, fontSize = 16.sp, fontFamily = formInputFieldTextFont)) {
                labelContent()
            }
        }
    }
}

@Composable
fun ZMCheckBox(modifier: Modifier = Modifier, checked: Boolean, enabled: Boolean = true, tint: Color? = LocalDynamicDesign.current.filterPageCheckmarkColor) {
    Image(
        painter = painterResource(
            id = when (checked) {
                true -> {
                    when (enabled) {
                        true -> R.drawable.ic_checkbox_checked
                        false -> R.drawable.ic_checkbox_checked_disabled
                    }
                }
                else -> {
                    when (enabled) {
                        true -> R.drawable.ic_checkbox_unchecked
                        false -> R.drawable.ic_checkbox_unchecked_disabled
                    }
                }
            }
        ),
        contentDescription = null,
        modifier = modifier.size(CheckBoxSize),
        colorFilter = if (checked && enabled && tint != null) {
            ColorFilter.tint(tint)
        } else {
            null
        }
    )
}
