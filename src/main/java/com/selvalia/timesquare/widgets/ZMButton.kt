package com.selvalia.timesquare.widgets

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selvalia.timesquare.extensions.clickableDefaults
import com.selvalia.timesquare.extensions.toDpSize
import com.selvalia.timesquare.screens.base.localDynamicDesign

/**
 * Default corner radius for the shape of ZMButton.
 */
val ButtonRadius = 3.dp

/**
 * Colors of [ZMButton], taken from the dynamic design's filter page apply button. The disabled
 * colors are the same, since a disabled ZMButton is shown at half opacity instead.
 */
object ZMButtonDefaults {
  @Composable
  fun buttonColors(): ButtonColors {
    val containerColor = localDynamicDesign.current.filterPageApplyButtonBackgroundColor
    val contentColor = localDynamicDesign.current.filterPageApplyButtonTextColor
    return ButtonDefaults.buttonColors(
      containerColor = containerColor,
      contentColor = contentColor,
      disabledContainerColor = containerColor,
      disabledContentColor = contentColor,
    )
  }
}

/**
 * A simple button that wraps the M3 button. When not enabled, it is drawn at
 * half opacity.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ZMButton(
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
  enabled: Boolean = true,
  interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
  shape: Shape = RoundedCornerShape(ButtonRadius),
  border: BorderStroke? = null,
  colors: ButtonColors = ZMButtonDefaults.buttonColors(),
  contentPadding: PaddingValues = PaddingValues(12.dp),
  content: @Composable RowScope.() -> Unit,
) {
  // m3 has this and we don't want it
  CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
    // Elevation is passed as null, so the button draws no shadow. The alpha modifier dims the
    // whole button, content included, on top of whatever disabled colors the colors argument
    // supplies.
    Button(
      onClick = onClick,
      modifier = modifier.alpha(if (enabled) 1f else 0.5f),
      enabled = enabled,
      shape = shape,
      colors = colors,
      elevation = null,
      border = border,
      contentPadding = contentPadding,
      interactionSource = interactionSource,
    ) {
      // Text color, size, weight and font come from the dynamic design's filter page apply button
      // values, so every use of this button takes on that style unless content sets its own.
      CompositionLocalProvider(
        LocalContentColor provides localDynamicDesign.current.filterPageApplyButtonTextColor,
        LocalTextStyle provides TextStyle(
          color = localDynamicDesign.current.filterPageApplyButtonTextColor,
          fontSize = 20.sp, fontWeight = FontWeight.Bold,
          fontFamily = localDynamicDesign.current.filterPageApplyButtonFont,
        ),
      ) {
        content()
      }
    }
  }
}

/**
 * Wraps a button that may only appear disabled. When not visually enabled, an overlay
 * of the button's size catches the clicks and reports them through [onDisabledClicked].
 */
@Composable
fun ZMButtonWrapperWithDisabledClickCallback(
  modifier: Modifier = Modifier,
  visuallyEnabled: Boolean,
  onDisabledClicked: () -> Unit,
  content: @Composable () -> Unit,
) =
  Box(modifier) {
    // Starts at zero, so the overlay has no size until the first layout pass reports the wrapped
    // content's size.
    var buttonSize by remember { mutableStateOf(IntSize.Zero) }

    // Reports the content's size to buttonSize on every size change, so the overlay follows when
    // the content grows or shrinks.
    Box(
      Modifier
        .onSizeChanged { buttonSize = it },
    ) {
      content()
    }

    if (!visuallyEnabled) {
      // Declared after the content inside the same Box, so it is drawn above the content and
      // receives taps at the top-left of the wrapper first, covering exactly the measured content
      // size.
      Box(
        Modifier
          .size(buttonSize.toDpSize())
          // when visually disabled, this overlay catches the taps and reports them
          .clickableDefaults(null, null, false, null, null) { onDisabledClicked() },
      )
    }
  }
