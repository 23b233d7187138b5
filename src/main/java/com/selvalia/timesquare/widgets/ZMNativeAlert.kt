/*
 * Shows a native AlertDialog while the handler exists and is visible, and dismisses it when the
 * composable leaves the composition or the handler changes.
 */
package com.selvalia.timesquare.widgets

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalContext

@Composable
fun ZMNativeAlert(
    handler: AlertHandler?
) {
    if(handler != null && handler.isVisible) {

        val context = LocalContext.current
        // Keyed on the handler, so the title, text and buttons are read once per handler instance.
        DisposableEffect(handler) {
            var alert: AlertDialog? = null
            val activity = context as? Activity
            // The dialog is skipped for a finishing activity; a context that is not an activity
            // still shows it.
            if (activity == null || !activity.isFinishing) {
                val builder = AlertDialog.Builder(context)
                builder.setCancelable(false)
                builder.setTitle(handler.title)
                builder.setMessage(handler.text)
                builder.setPositiveButton(handler.positiveButton) { _, _ ->
                    handler.handlePositiveButtonClicked()
                }
                handler.negativeButton?.let {
                    // A null or empty label adds no negative button.
                    if (it.isNotEmpty())
                        builder.setNegativeButton(handler.negativeButton) { _, _ ->
                            handler.handleNegativeButtonClicked()
                        }
                }
                alert = builder.show()

            }
            onDispose {
                alert?.dismiss()
            }
        }
    }
}
