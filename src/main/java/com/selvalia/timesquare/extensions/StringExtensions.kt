/*
 * String helpers that title-case a leading lowercase character and put a fallback in place of null
 * or empty text.
 */
package com.selvalia.timesquare.extensions

import java.util.Locale

fun String.uppercaseFirstChar(): String {
    var textCopy = this
    if (this.isNotEmpty()) {
        textCopy = StringBuilder()
            .append(if (this[0].isLowerCase()) this[0].titlecase(Locale.getDefault()) else this[0])
            .append(this.substring(1))
            .toString()
    }
    return textCopy
}

fun String?.orIfEmpty(fallback: String): String {
    return this.takeIf { it.isNullOrEmpty() != true } ?: fallback
}
