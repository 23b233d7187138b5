package com.selvalia.timesquare.widgets.imagepicker.bottomsheet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.compose.LifecycleStartEffect

/**
 * Holds the action that opens the camera. [OverlayContent] asks for camera permission on the next
 * lifecycle start, once, if [shouldCheckPermissionOnStart] was set.
 */
class CameraController(val open: () -> Unit) {
    @Composable
    fun OverlayContent(askCameraPermission: () -> Unit) {
        // Keeps the latest lambda so the effect, keyed on Unit and never restarted, calls the
        // current callback rather than the one from first composition.
        val currentAskCameraPermission by rememberUpdatedState(askCameraPermission)
        LifecycleStartEffect(Unit) {
            if (shouldCheckPermissionOnStart) {
                // Cleared before the call so a later start, or another instance, never asks again.
                shouldCheckPermissionOnStart = false
                currentAskCameraPermission()
            }
            onStopOrDispose {
            }
        }
    }

    companion object {
        /**
         * Shared by every controller, since it lives in the companion object.
         */
        var shouldCheckPermissionOnStart = false
    }
}
