// Stand-in for Anko (org.jetbrains.anko): small helpers for colors, child views and system
// services.
package org.jetbrains.anko

import android.app.NotificationManager
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

/** This ARGB color with its alpha replaced by [alpha] (0..255). */
fun Int.withAlpha(alpha: Int): Int {
    require(alpha in 0..0xFF) { "alpha must be in 0..255, was $alpha" }
    return (this and 0x00FFFFFF) or (alpha shl 24)
}

/** Runs [action] on each direct child, in order. */
inline fun ViewGroup.forEachChild(action: (View) -> Unit) {
    for (i in 0 until childCount) {
        action(getChildAt(i))
    }
}

val Context.inputMethodManager: InputMethodManager
    get() = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

val Context.notificationManager: NotificationManager
    get() = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
