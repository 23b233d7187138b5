/*
 * Renders one picked image as a rounded, dash-bordered row with a thumbnail, its title, an
 * optional human-readable file size and, while enabled, a delete icon. Data flows one way from the
 * ImagePickerImage into Coil and Text. Deleting is left to the caller through onDeleteClicked.
 * Colors and fonts come from localDynamicDesign.current, so the row follows the active design.
 */
package com.selvalia.timesquare.widgets.imagepicker

import android.text.format.Formatter
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.selvalia.timesquare.R
import com.selvalia.timesquare.extensions.dashedBorder
import com.selvalia.timesquare.extensions.defaultOptions
import com.selvalia.timesquare.screens.base.localDynamicDesign

@Composable
fun ImagePickerImageField(
    modifier: Modifier = Modifier,
    image: ImagePickerImage,
    onDeleteClicked: () -> Unit,
    enabled: Boolean
) {
    // One shape is shared by the border and the clip, so the clipped background and the border use
    // the same corners.
    val shape = RoundedCornerShape(3.dp)
    // The clip comes before background, so the fill is cut to the rounded shape.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .dashedBorder(2.dp, Color.White.copy(alpha = 0.07f), shape, 4.dp, 4.dp)
            .clip(shape)
            .background(localDynamicDesign.current.formInputFieldBackgroundColor),
        horizontalArrangement = Arrangement.Center
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The context is read once and used both for the Coil request and for formatting the
            // size.
            val context = LocalContext.current
            // The thumbnail has no content description because the title beside it is shown as
            // text; Crop fills the 60dp square without distortion.
            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data(image.asyncImageSource)
                    .defaultOptions()
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .size(60.dp)
                    .clip(RoundedCornerShape(3.dp)),
                contentScale = ContentScale.Crop
            )
            Spacer(modifier = Modifier.width(15.dp))
            // weight(1F) gives the text column all width left between the thumbnail and the delete
            // icon, pushing the icon to the end.
            Column(modifier = Modifier.weight(1F), verticalArrangement = Arrangement.spacedBy(5.dp), horizontalAlignment = Alignment.Start) {
                // A null title falls back to a localized placeholder, so the row never shows an
                // empty label.
                val title: String = image.title ?: stringResource(R.string.image_picker_empty_file_name)
                Text(text = title, color = localDynamicDesign.current.formInputFieldTextColor, fontFamily = localDynamicDesign.current.formInputFieldTextFont)
                // With a null fileSize the second line is skipped entirely. Otherwise the bytes
                // are formatted, for example 1500000 becomes about 1.5 MB.
                image.fileSize?.let { size ->
                    val fileSize = Formatter.formatFileSize(context, size)
                    Text(text = fileSize, color = localDynamicDesign.current.formInputFieldTextColor, fontFamily = localDynamicDesign.current.formInputFieldTextFont)
                }
            }
            // When disabled the icon is not composed at all, so the text column takes its space.
            if (enabled) {
                // A 48dp box with 12dp padding leaves a 24dp icon inside a 48dp touch target, and
                // the unbounded 24dp ripple matches that target's radius.
                Image(
                    painter = painterResource(R.drawable.ic_delete),
                    contentDescription = null,
                    modifier = Modifier
                        .size(48.dp)
                        .padding(12.dp)
                        .clickable(
                            onClick = { onDeleteClicked() },
                            indication = ripple(bounded = false, radius = 24.dp),
                            interactionSource = null
                        ),
                    colorFilter = ColorFilter.tint(LocalContentColor.current)
                )
            }
        }
    }
}
