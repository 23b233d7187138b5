/*
 * Resolves the modified-since value from the stored modifiedKey entry, falling back to
 * fallbackModifiedKey only when none is stored and useBackup is true.
 */
package com.selvalia.timesquare.networking.requests

import com.selvalia.timesquare.extensions.defaultRealm
import com.selvalia.timesquare.extensions.getModifiedClose
import com.selvalia.timesquare.networking.RequestManager

abstract class NotModifiedRequestWithFallback<T>(
        modifiedKey: String,
        val fallbackModifiedKey: String,
        val useBackup: Boolean,
        requestManager: RequestManager,
) : NotModifiedRequest<T>(modifiedKey, requestManager) {

    override fun getModifiedSince(): String? {
        val defaultDate = defaultRealm().getModifiedClose(modifiedKey)

        // A non-null date, or useBackup being false, ends here; with useBackup false the result
        // may be null.
        if (defaultDate != null || !useBackup) return defaultDate

        return defaultRealm().getModifiedClose(fallbackModifiedKey)
    }

}
