/*
 * Helpers that add spans to text and check whether a string looks like an email address.
 */
package nl.selvalia.selvalia_extensions

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.UnderlineSpan
import android.util.Patterns

fun SpannableStringBuilder.appendCompat(
    text: CharSequence,
    what: Any,
    flags: Int
): SpannableStringBuilder {
    // The span starts at the old length and ends at the new one, so appending "abc" to "xy" covers
    // 2 to 5 only.
    val start = length
    append(text)
    setSpan(what, start, length, flags)
    return this
}

fun String.underlined(): SpannableString {
    val underlinedText = SpannableString(this)
    underlinedText.setSpan(UnderlineSpan(), 0, underlinedText.length, 0)

    return underlinedText
}

fun String.isValidEmail() = isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(this).matches()
