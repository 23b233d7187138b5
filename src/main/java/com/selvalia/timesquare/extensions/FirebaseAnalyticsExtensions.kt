/*
 * Logs a FirebaseAnalytics event whose parameters come as key-value pairs, copying each pair into
 * a Bundle by its runtime type.
 */
package com.selvalia.timesquare.extensions

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

fun FirebaseAnalytics.log(eventKey : String, vararg keyValues : Pair<String, Any> = arrayOf()) {
    val bundle = Bundle()
    keyValues.forEach {
        // Values of other types, such as Double, print an exception and are left out of the
        // Bundle; the event is still logged.
        when (val value = it.second) {
            is String -> bundle.putString(it.first, value)
            is Int -> bundle.putInt(it.first, value)
            is Float -> bundle.putFloat(it.first, value)
            is Char -> bundle.putChar(it.first, value)
            is Boolean -> bundle.putBoolean(it.first, value)
            is Long -> bundle.putLong(it.first, value)
            else -> Exception("Firebase Analytics exception: Can't log of type" + value::class.java.simpleName).printStackTrace()
        }
    }

    logEvent(eventKey, bundle)
}
