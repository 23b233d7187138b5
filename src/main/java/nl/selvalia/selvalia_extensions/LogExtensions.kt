package nl.selvalia.selvalia_extensions

import android.util.Log

/**
 * Off by default, so nothing is logged until setLogExtensionsShouldLog(true) is called.
 */
private var logExtensionsShouldLog = false

/**
 * Turns the log functions below on or off for the whole app; they are off until this is called.
 */
fun setLogExtensionsShouldLog(shouldLog: Boolean) {
    logExtensionsShouldLog = shouldLog
}

/**
 * Logs [message] at debug level, tagged with the simple name of the calling class.
 */
fun logd(message: String) {
    if (!logExtensionsShouldLog) return
    // Index 1 is the caller of logd. A class name like a.b.Foo$inner$1 gives the tag Foo, and
    // "logd" is used when no frame is available.
    val tag = Throwable().stackTrace.getOrNull(1)?.className?.substringAfterLast('.')?.substringBefore('$') ?: "logd"
    Log.d(tag, message)
}
