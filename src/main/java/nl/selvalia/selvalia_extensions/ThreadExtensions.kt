/*
 * Runs an action after a delay on the calling thread's looper, or on the main looper if it has
 * none.
 */
package nl.selvalia.selvalia_extensions

import android.os.Handler
import android.os.Looper

fun runDelayed(delayMillis: Long, action: () -> Unit) {
    val looper: Looper = Looper.myLooper() ?: Looper.getMainLooper()
    Handler(looper).postDelayed({ action() }, delayMillis)
}
