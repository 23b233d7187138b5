/*
 * Exposes the system photo picker to composables through a controller whose open starts an
 * image-only pick. A chosen image is copied into app storage on a coroutine before the caller's
 * callback gets the file, and a cancelled pick, which gives a null uri, reports nothing.
 */
package com.selvalia.timesquare.widgets.imagepicker.bottomsheet

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.launch
import java.io.File

class GalleryController(
    val open: () -> Unit,
)

/**
 * Returns a controller whose open action opens the system picker limited to images.
 */
@Composable
fun rememberGalleryController(
    onPictureTaken: (File) -> Unit
): GalleryController {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()

    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.PickVisualMedia()
    ) { uri: Uri? ->
        // Copy the picked image into app storage before handing it over
        uri?.let {
            // Runs in the composition's scope, so the copy and callback are cancelled if this
            // composable leaves composition first.
            coroutineScope.launch {
                val file = ImagePickerHelper.copyToInternalStorageAsync(context, it)
                onPictureTaken(file)
            }
        }
    }

    /**
     * Remembered so every recomposition hands back the same controller instance.
     */
    return remember {
        GalleryController {
            launcher.launch(
                PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
            )
        }
    }
}
