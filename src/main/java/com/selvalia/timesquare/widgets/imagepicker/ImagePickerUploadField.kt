/*
 * Draws a full-width, tappable upload box with a dashed rounded outline, a camera icon and a
 * "choose image" label. When enabled, a tap first clears the current focus and then calls
 * onAddClicked. All colours and the font come from the LocalDynamicDesign composition local, so
 * the box follows the active design.
 */
package com.selvalia.timesquare.widgets.imagepicker

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selvalia.timesquare.R
import com.selvalia.timesquare.extensions.dashedBorder
import com.selvalia.timesquare.screens.base.LocalDynamicDesign
import com.selvalia.timesquare.widgets.HorizontalSpacer
import com.selvalia.timesquare.widgets.ZMIcon

@Composable
fun ImagePickerUploadField(
  modifier: Modifier = Modifier,
  onAddClicked: () -> Unit,
  enabled: Boolean,
) {
  val focusManager = LocalFocusManager.current
  // Both the dashed border and the clip use this one shape, so the outline and the background's
  // corners line up.
  val shape = RoundedCornerShape(3.dp)
  // This local `dp` holds the design object; expressions like `2.dp` still resolve to the Int
  // extension for density-independent units.
  val dp = LocalDynamicDesign.current

  // Modifier order matters here: clip comes before background so the fill gets rounded corners,
  // and clickable comes before padding so the whole box, including its 30.dp vertical padding,
  // responds to touch.
  Row(
    modifier = modifier
      .fillMaxWidth()
      .dashedBorder(
        width = 2.dp,
        color = Color.White.copy(alpha = 0.07f),
        shape = shape,
        on = 4.dp,
        off = 4.dp
      )
      .clip(shape)
      .background(dp.formInputFieldBackgroundColor)
      .clickable(enabled = enabled) {
        // Focus is cleared before the callback, so any focused input loses focus before the picker
        // flow starts.
        focusManager.clearFocus()
        onAddClicked()
      }
      .padding(vertical = 30.dp),
    horizontalArrangement = Arrangement.Center,
    verticalAlignment = Alignment.CenterVertically
  ) {
    ZMIcon(R.drawable.ic_camera, Modifier.size(24.dp), color = dp.formInputFieldLabelTextColor)
    HorizontalSpacer(10.dp)
    Text(
      text = stringResource(R.string.image_picker_choose_image),
      fontFamily = dp.filterPageApplyButtonFont,
      color = dp.formInputFieldLabelTextColor
    )
  }
}
