/*
 * Lets a Compose screen take a photo with the system camera and receive it as a File.
 * rememberCameraController registers two activity-result launchers, one for the camera permission
 * and one for the picture, and wires them to local functions. openCameraIfPossible either launches
 * the camera into a cached file or asks for permission first. A refused permission shows a dialog
 * that retries or opens settings, and a taken picture is copied in a coroutine and handed to the
 * caller. CameraController exposes the open action and uses the shared flag in its companion to
 * re-check permission when the screen starts again after a visit to settings.
 */
package com.selvalia.timesquare.widgets.imagepicker.bottomsheet

import android.Manifest
import android.app.Activity
import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import androidx.lifecycle.compose.LifecycleStartEffect
import com.selvalia.timesquare.R
import com.selvalia.timesquare.utils.LocalActivity
import java.io.File
import java.util.UUID
import kotlinx.coroutines.launch
import nl.selvalia.selvalia_extensions.canAskPermissionsAgain
import nl.selvalia.selvalia_extensions.checkGrantedPermission
import nl.selvalia.selvalia_extensions.startSettings
import nl.selvalia.selvalia_extensions.string

/**
 * Holds the action that opens the camera. [OverlayContent] asks for camera permission on the next
 * lifecycle start, once, if [shouldCheckPermissionOnStart] was set.
 */
class CameraController(val open: () -> Unit) {
    @Composable
    fun OverlayContent(askCameraPermission: () -> Unit) {
        // rememberUpdatedState lets the effect, keyed on Unit and never restarted, still call the
        // newest lambda passed in.
        val currentAskCameraPermission by rememberUpdatedState(askCameraPermission)
        LifecycleStartEffect(Unit) {
            if (shouldCheckPermissionOnStart) {
                // The flag is cleared before the call, so the check runs once per trip to settings
                // even if the call itself causes another start.
                shouldCheckPermissionOnStart = false
                currentAskCameraPermission()
            }
            // LifecycleStartEffect requires its block to end with onStopOrDispose, and nothing
            // needs undoing on stop.
            onStopOrDispose {
            }
        }
    }

    companion object {
        /**
         * The flag lives in the companion, so every controller in the process shares it; it is set
         * just before settings is opened.
         */
        var shouldCheckPermissionOnStart = false
    }
}

@Composable
fun rememberCameraController(onPictureTaken: (File) -> Unit): CameraController {
    val currentOnPictureTaken = rememberUpdatedState(onPictureTaken)
    val context = LocalContext.current
    val activity = LocalActivity.current
    val coroutineScope = rememberCoroutineScope()

    /**
     * Create file to write to
     */
    val file = remember {
        // remember keeps one path per composition, and the random UUID keeps separate controllers
        // from sharing a file; the same path is reused for each photo this controller takes.
        val directory = File(context.cacheDir, "imagepicker")
        directory.mkdirs()
        val fileName = "ImagePickerPhoto_${UUID.randomUUID()}.jpg"
        File(directory, fileName)
    }

    // These are lateinit because the local functions below refer to them, while they are only
    // assigned further down.
    lateinit var cameraLauncher: ManagedActivityResultLauncher<Uri, Boolean>
    lateinit var cameraPermissionLauncher: ManagedActivityResultLauncher<String, Boolean>

    fun openCameraIfPossible() {
        // With permission, the camera writes straight into file through a content Uri from
        // FileProvider; without it, a permission request starts and its result arrives in
        // onCameraPermissionGranted.
        if (context.checkGrantedPermission(CAMERA_PERMISSION)) {
            val uri = FileProvider.getUriForFile(
                context,
                "app.tmsqr.festival.jazzinduketown.fileprovider",
                file
            )
            cameraLauncher.launch(uri)
        } else {
            cameraPermissionLauncher.launch(CAMERA_PERMISSION)
        }
    }

    fun onCameraPermissionGranted(isGranted: Boolean) {
        if (isGranted) {
            openCameraIfPossible()
        } else {
            // If the system can still show the prompt, the positive button retries; otherwise it
            // opens the app settings.
            val canAskAgain = activity?.canAskPermissionsAgain(arrayOf(CAMERA_PERMISSION)) == true
            val title = context.string(R.string.camera_permission_denied_title)
            val message = context.string(R.string.camera_permission_denied_message)
            val positiveButton = if (canAskAgain) {
                context.string(R.string.button_permission_allow)
            } else {
                context.string(R.string.button_permission_settings)
            }
            val cancelText = context.string(R.string.cancel)

            // The dialog is skipped when the context is an Activity that is already finishing.
            if (context !is Activity || !context.isFinishing) {
                val builder = AlertDialog.Builder(context)
                builder.setCancelable(false)
                builder.setTitle(title)
                builder.setMessage(message)
                builder.setPositiveButton(positiveButton) { _, _ ->
                    if (canAskAgain) {
                        openCameraIfPossible()
                    } else {
                        // Setting the flag makes OverlayContent re-check permission when the
                        // screen starts again after settings.
                        CameraController.shouldCheckPermissionOnStart = true
                        context.startSettings()
                    }
                }
                builder.setNegativeButton(cancelText) { _, _ ->}
                builder.setCancelable(false)
                builder.show()
            }
        }
    }

    fun onPictureTaken(isTaken: Boolean) {
        // false means no image was saved, for example after a cancel, so nothing is copied.
        if (!isTaken) return

        coroutineScope.launch {
            val uri = file.toUri()
            // The copy runs in the composition's coroutine scope, and the cached file is deleted
            // afterwards so its path is free for the next photo.
            val imageFile = ImagePickerHelper.copyToInternalStorageAsync(context, uri)
            file.delete()

            currentOnPictureTaken.value(imageFile)
        }
    }

    cameraPermissionLauncher = rememberCameraPermissionLauncher(::onCameraPermissionGranted)
    cameraLauncher = rememberCameraLauncher(::onPictureTaken)

    // remember keeps a single controller across recompositions.
    val controller = remember { CameraController { openCameraIfPossible() } }

    // It is composed on every call, so the start-of-lifecycle permission check is active wherever
    // the controller is remembered.
    controller.OverlayContent { openCameraIfPossible() }

    return controller
}

@Composable
private fun rememberCameraPermissionLauncher(
    onPermissionGranted: (Boolean) -> Unit,
): ManagedActivityResultLauncher<String, Boolean> {
    val currentOnPermissionGranted = rememberUpdatedState(onPermissionGranted)
    // The launcher is remembered, so the callback reads the updated state to reach the newest
    // handler.
    return rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) {
        currentOnPermissionGranted.value(it)
    }
}

@Composable
private fun rememberCameraLauncher(
    onPictureTaken: (Boolean) -> Unit,
): ManagedActivityResultLauncher<Uri, Boolean> {
    val currentOnPictureTaken = rememberUpdatedState(onPictureTaken)
    // TakePicture reports true only when the camera saved an image to the given Uri.
    return rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) {
        currentOnPictureTaken.value(it)
    }
}

private const val CAMERA_PERMISSION = Manifest.permission.CAMERA
