/*
 * Adds Context extensions that build and show an AlertDialog from a title, a message and button
 * labels, and wire each button to a callback from the caller. All three follow one path: they skip
 * showing when the context is an Activity that is finishing, otherwise build and show the dialog.
 * Each returns the shown dialog, or null when nothing was shown.
 */
package com.selvalia.timesquare.extensions

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.selvalia.timesquare.R
import nl.selvalia.selvalia_extensions.string

/**
 * Default texts come from app resources through string(). Only onRetryClicked must be passed, and
 * the cancel callback defaults to doing nothing.
 */
fun Context.showRetryCancelDialog(title : String = string(R.string.request_error_title), text : String = string(R.string.request_error), retryButtonText: String = string(R.string.retry), cancelButtonText: String = string(R.string.cancel), cancelable: Boolean = false, onCancelClicked: () -> Unit = {}, onRetryClicked: () -> Unit): AlertDialog? {
    var dialog : AlertDialog? = null
    // A non-Activity context always passes this check. An Activity passes only while it is not
    // finishing; otherwise the method returns null without showing anything.
    if (this !is Activity || this.isFinishing.not()) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(this)
        builder.setCancelable(false)
        builder.setTitle(title)
        builder.setMessage(text)
        builder.setNegativeButton(cancelButtonText) { _, _ -> onCancelClicked.invoke() }
        builder.setPositiveButton(retryButtonText) { _, _ -> onRetryClicked.invoke() }
        // This later call is the one that sets cancelability. With the default false, a back press
        // or an outside tap does not close the dialog, so the user must choose a button.
        builder.setCancelable(cancelable)
        dialog = builder.show()
    }

    return dialog
}

fun Context.showOKDialog(title : String, text : String, okButtonText: String = string(R.string.ok), cancelable: Boolean = false, onOKClicked: () -> Unit = {}): AlertDialog? {
    var dialog : AlertDialog? = null
    if (this !is Activity || this.isFinishing.not()) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(this)
        builder.setCancelable(false)
        builder.setTitle(title)
        builder.setMessage(text)
        builder.setPositiveButton(okButtonText) { _, _ -> onOKClicked.invoke() }
        builder.setCancelable(cancelable)
        dialog = builder.show()
    }

    return dialog
}

fun Context.showConfirmationDialog(title : String, text : String, confirmButtonText: String = string(R.string.ok), cancelButtonText: String = string(R.string.cancel), cancelable: Boolean = false, onConfirmClicked: () -> Unit = {}, onCancelClicked: () -> Unit = {}): AlertDialog? {
    var dialog : AlertDialog? = null
    if (this !is Activity || this.isFinishing.not()) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(this)
        builder.setCancelable(false)
        builder.setTitle(title)
        builder.setMessage(text)
        builder.setPositiveButton(confirmButtonText) { _, _ -> onConfirmClicked.invoke() }
        builder.setNegativeButton(cancelButtonText) { _, _ -> onCancelClicked.invoke() }
        builder.setCancelable(cancelable)
        dialog = builder.show()
    }

    return dialog
}
