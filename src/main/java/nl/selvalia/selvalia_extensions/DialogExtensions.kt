/*
 * Builds and shows AppCompat alert dialogs through a builder lambda, and adds button helpers that
 * take Kotlin lambdas. Each show function sets cancelability before it runs the caller's block, so
 * the block can override it. When the Context is a finishing Activity, nothing is shown and null
 * is returned.
 */
package nl.selvalia.selvalia_extensions

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog

inline fun Context.showAlertDialog(
    cancelable: Boolean = false,
    action: (AlertDialog.Builder.() -> Unit)
): androidx.appcompat.app.AlertDialog? {
    // A finishing Activity gets no dialog, so callers must handle the null result.
    if (this is Activity && isFinishing) return null

    return AlertDialog.Builder(this)
        .apply {
            setCancelable(cancelable)
            action()
        }
        .show()
}

inline fun Context.showAlertDialog(
    cancelable: Boolean = false,
    theme: Int,
    action: (AlertDialog.Builder.() -> Unit)
): AlertDialog? {
    if (this is Activity && isFinishing) return null

    // theme is passed to the builder as the dialog's style resource.
    return AlertDialog.Builder(this, theme)
        .apply {
            setCancelable(cancelable)
            action()
        }
        .show()
}

fun AlertDialog.Builder.positiveButton(
    buttonText: String,
    onClicked: ((dialog: DialogInterface, which: Int) -> Unit)? = null
) {
    // A null callback becomes a null listener, so the button only dismisses the dialog; otherwise
    // the lambda is wrapped in an OnClickListener.
    setPositiveButton(buttonText, onClicked?.let { listener -> DialogInterface.OnClickListener { dialog, which -> listener(dialog, which) } })
}

fun AlertDialog.Builder.positiveButton(
    @StringRes buttonTextResource: Int,
    onClicked: ((dialog: DialogInterface, which: Int) -> Unit)? = null
) {
    // The resource form behaves the same way, but the text is looked up from the string resource.
    setPositiveButton(buttonTextResource, onClicked?.let { listener -> DialogInterface.OnClickListener { dialog, which -> listener(dialog, which) } })
}

fun AlertDialog.Builder.negativeButton(
    buttonText: String,
    onClicked: ((dialog: DialogInterface, which: Int) -> Unit)? = null
) {
    setNegativeButton(buttonText, onClicked?.let { listener -> DialogInterface.OnClickListener { dialog, which -> listener(dialog, which) } })
}

fun AlertDialog.Builder.negativeButton(
    @StringRes buttonTextResource: Int,
    onClicked: ((dialog: DialogInterface, which: Int) -> Unit)? = null
) {
    setNegativeButton(buttonTextResource, onClicked?.let { listener -> DialogInterface.OnClickListener { dialog, which -> listener(dialog, which) } })
}
