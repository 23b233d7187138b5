/*
 * Shows picked images in a vertical list, each deletable, then an add field while the count is
 * below an optional limit. The single-image variant reuses it with a limit of one, turning null
 * into an empty list and back.
 */
package com.selvalia.timesquare.widgets.imagepicker

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun ZMImagePicker(
    modifier: Modifier = Modifier,
    images: List<ImagePickerImage>,
    setImages: (List<ImagePickerImage>) -> Unit,
    maxNumberOfImages: Int?,
    onAddClicked: () -> Unit,
    enabled: Boolean = true
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.Start
    ) {
        images.forEach { image ->
            ImagePickerImageField(
                image = image,
                onDeleteClicked = { setImages(images.filter { it != image }) },
                enabled = enabled
            )
        }
        // A null limit means no cap; with limit 1 and one image, 1 < 1 fails, hiding the add
        // field.
        if (maxNumberOfImages == null || images.size < maxNumberOfImages) {
            ImagePickerUploadField(onAddClicked = onAddClicked, enabled = enabled)
        }
    }

}

@Composable
fun ZMSingleImagePicker(
    modifier: Modifier = Modifier,
    image: ImagePickerImage?,
    setImage: (ImagePickerImage?) -> Unit,
    onAddClicked: () -> Unit,
    enabled: Boolean = true
) {
    ZMImagePicker(
        modifier = modifier,
        images = listOfNotNull(image),
        setImages = { setImage(it.firstOrNull()) },
        maxNumberOfImages = 1,
        onAddClicked = onAddClicked,
        enabled = enabled
    )
}
