/*
 * Draws an overlay image picker: a dimmed backdrop and a black bottom sheet with camera and
 * gallery rows, both shown and hidden by state.isVisible. Tapping the backdrop calls state.close,
 * and tapping a row opens that row's controller. When a controller delivers a file, the file goes
 * to state.onPictureTaken, if set, and then the sheet closes. ImagePickerBottomSheetState is the
 * one state object that every part reads, so the sheet is shown or hidden only by changing that
 * state.
 */
package com.selvalia.timesquare.widgets.imagepicker.bottomsheet

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import com.selvalia.timesquare.R
import com.selvalia.timesquare.extensions.clickableDefaults
import com.selvalia.timesquare.screens.base.LocalDynamicDesign
import com.selvalia.timesquare.widgets.ClearFocusOnOpen
import com.selvalia.timesquare.widgets.HorizontalSpacer
import com.selvalia.timesquare.widgets.ZMIcon

@Composable
fun ImagePickerBottomSheet(
    modifier: Modifier = Modifier,
    state: ImagePickerBottomSheetState,
    clearFocusOnOpen: Boolean = true
) {
    ClearFocusOnOpen(state.isVisible, clearFocusOnOpen)

    // Fills the parent and uses zIndex 1000, so the overlay is drawn above sibling content with
    // lower zIndex values in the same parent.
    Box(
        modifier = modifier
            .fillMaxSize()
            .navigationBarsPadding()
            .zIndex(1000f)
    ) {
        // The backdrop comes first in the Box, so the sheet is drawn on top of it. Taps on the
        // sheet reach its rows, and taps anywhere else land on the backdrop and close the picker.
        Backdrop(state.isVisible, state::close)

        AnimatedVisibility(
            modifier = Modifier.align(Alignment.BottomCenter),
            visible = state.isVisible,
            enter = slideInVertically { it },
            exit = slideOutVertically { it }
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.Black)
                    .navigationBarsPadding()
            ) {
                // White is set as the content color so the row icons show white on the black
                // sheet. The row text does not use it and takes its color from LocalDynamicDesign
                // instead.
                CompositionLocalProvider(
                    LocalContentColor provides Color.White
                ) {
                    CameraItem(state)
                    GalleryItem(state)
                }
            }
        }
    }
}

@Composable
private fun CameraItem(state: ImagePickerBottomSheetState) {
    // Runs when the camera controller delivers a file. The optional onPictureTaken handler gets
    // the file first and then the sheet closes, so the sheet is dismissed even when no handler is
    // set.
    val cameraController = rememberCameraController(onPictureTaken = { file ->
        state.onPictureTaken?.invoke(file)
        state.close()
    })

    BottomSheetRow(
        imageRes = R.drawable.ic_imagepicker_camera,
        stringRes = R.string.image_picker_camera,
        onClick = { cameraController.open() }
    )
}

@Composable
private fun GalleryItem(state: ImagePickerBottomSheetState) {
    // Same flow as the camera row: the chosen file goes to the optional handler, then the sheet
    // closes.
    val galleryController = rememberGalleryController(onPictureTaken = { file ->
        state.onPictureTaken?.invoke(file)
        state.close()
    })

    BottomSheetRow(
        imageRes = R.drawable.ic_imagepicker_gallery,
        stringRes = R.string.image_picker_gallery,
        onClick = { galleryController.open() }
    )
}

@Composable
private fun Backdrop(isVisible: Boolean, onOutsidePressed: () -> Unit) {
    AnimatedVisibility(
        visible = isVisible,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        // Covers the whole overlay with black at 70% opacity, and any tap on it counts as a press
        // outside the sheet.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clickableDefaults(onClick = { onOutsidePressed() })
                .background(Color.Black.copy(alpha = 0.7f))
        )
    }
}

@Composable
private fun BottomSheetRow(
    @DrawableRes imageRes: Int,
    @StringRes stringRes: Int,
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 20.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        ZMIcon(
            icon = imageRes,
            color = LocalContentColor.current
        )

        HorizontalSpacer(20.dp)

        // The label's color and font come from LocalDynamicDesign, not from the white content
        // color set above.
        Text(
            text = stringResource(stringRes),
            color = LocalDynamicDesign.current.formInputFieldTextColor,
            fontSize = 14.sp,
            fontFamily = LocalDynamicDesign.current.formInputFieldTextFont
        )
    }
}
