/*
 * Holds a dialog's title, text, button labels and callbacks, plus a Compose state flag that tracks
 * whether the dialog is shown. Button taps go through the handle methods, which may hide the
 * dialog first and then run the stored callback. The companion builders fill in a handler and pass
 * that same handler to each callback, so a callback can change or hide the dialog that invoked it.
 */
package com.selvalia.timesquare.widgets

import androidx.compose.runtime.mutableStateOf
import com.selvalia.timesquare.R
import com.selvalia.timesquare.utils.GlobalContext
import nl.selvalia.selvalia_extensions.string

class AlertHandler {

    var title: String = ""
    var text: String = ""

    var positiveButton: String = ""
    var positiveButtonClicked: () -> Unit = {}

    /**
     * Stays null unless setNegativeButton is called; okDialog leaves it null.
     */
    var negativeButton: String? = null

    var negativeButtonClicked: () -> Unit = {}

    /**
     * Empty by default, so a dismiss request does nothing until dismissable() replaces it.
     */
    var onDismissRequest: () -> Unit = {}

    /** If true, the dialog is hidden before the positive or negative button listener is invoked.
     */
    var autoDismissAfterButtonClick: Boolean = true

    /** Mutable state not exposed */
    private val isVisibleState = mutableStateOf(true)

    /** Get current visibility status */
    val isVisible: Boolean
        get() = isVisibleState.value

    /** Update visibility status */
    fun setVisible(isVisible: Boolean) {
        // Writing the Compose state lets any composable that reads isVisible recompose.
        isVisibleState.value = isVisible
    }

    fun setPositiveButton(
        title: String,
        buttonClicked: () -> Unit = {}
    ) {
        positiveButton = title
        positiveButtonClicked = buttonClicked
    }

    fun setNegativeButton(
        title: String,
        buttonClicked: () -> Unit = {}
    ) {
        negativeButton = title
        negativeButtonClicked = buttonClicked
    }

    fun handlePositiveButtonClicked() {
        // Hiding comes before the callback, so a callback that calls setVisible(true) keeps the
        // dialog shown.
        if (autoDismissAfterButtonClick) {
            setVisible(false)
        }
        positiveButtonClicked()
    }

    fun handleNegativeButtonClicked() {
        // Same order as the positive path.
        if (autoDismissAfterButtonClick) {
            setVisible(false)
        }
        negativeButtonClicked()
    }

    fun dismissable() {
        // Replaces any earlier onDismissRequest, so a dismiss request only hides the dialog and
        // runs neither button callback.
        onDismissRequest = {
            setVisible(false)
        }
    }

    companion object {

        /** Small helper function to create a retry / cancel dialog in one line.  */
        fun retryCancelDialog(
            title: String = GlobalContext.context.string(R.string.request_error_title),
            text: String = GlobalContext.context.string(R.string.request_error),
            retryButtonText: String = GlobalContext.context.string(R.string.retry),
            cancelButtonText: String = GlobalContext.context.string(R.string.cancel),
            onCancelClicked: (AlertHandler) -> Unit = {},
            onRetryClicked: (AlertHandler) -> Unit
        ): AlertHandler {
            // Default texts come from string resources through GlobalContext and are read at call
            // time when the caller omits them.
            val handler = AlertHandler()
            handler.title = title
            handler.text = text
            // The lambdas capture handler, so callbacks receive the very instance they can hide or
            // edit.
            handler.setPositiveButton(retryButtonText) { onRetryClicked(handler) }
            handler.setNegativeButton(cancelButtonText) { onCancelClicked(handler) }
            return handler
        }

        /** Small helper function to create a confirmation dialog in one line.  */
        fun confirmationDialog(
            title: String,
            text: String,
            confirmButtonText: String = GlobalContext.context.string(R.string.ok),
            cancelButtonText: String = GlobalContext.context.string(R.string.cancel),
            onConfirmClicked: (AlertHandler) -> Unit = {},
            onCancelClicked: (AlertHandler) -> Unit = {}
        ): AlertHandler {
            val handler = AlertHandler()
            handler.title = title
            handler.text = text
            // Both callbacks default to no-ops, so a caller may pass neither.
            handler.setPositiveButton(confirmButtonText) { onConfirmClicked(handler) }
            handler.setNegativeButton(cancelButtonText) { onCancelClicked(handler) }
            return handler
        }

        /**
         * Builds a single-button dialog with only a positive action.
         */
        fun okDialog(
            title: String,
            text: String,
            okButtonText: String = GlobalContext.context.string(R.string.ok),
            onOKClicked: (AlertHandler) -> Unit = {},
        ): AlertHandler {
            val handler = AlertHandler()
            handler.title = title
            handler.text = text
            handler.setPositiveButton(okButtonText) { onOKClicked(handler) }
            return handler
        }
    }

}
