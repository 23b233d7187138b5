package com.selvalia.timesquare.spannablehtml

import org.htmlcleaner.SpecialEntities

object HtmlTextUtil {

    /**
     * Matches named (&amp;), decimal (&#39;) and hexadecimal (&#x27;) character references; the
     * closing semicolon is required.
     */
    private val entityRegex = Regex("&(#[0-9]{1,7}|#[xX][0-9a-fA-F]{1,6}|[A-Za-z][A-Za-z0-9]{1,31});")

    /**
     * Replaces HTML character references by the characters they stand for, e.g. "Tom &amp;
     * Jerry&#33;" becomes "Tom & Jerry!". Unknown names and invalid code points are left as written.
     */
    fun replaceHtmlEntities(text: String): String {
        // Without '&' there is no reference to replace, and the same string is returned.
        if (text.indexOf('&') < 0) return text

        return entityRegex.replace(text) { match ->
            val reference = match.groupValues[1]
            // Up to 7 decimal or 6 hex digits always fit an Int. Values above U+10FFFF, e.g.
            // &#1114112;, fail the check below and are left as written.
            val codePoint = when {
                reference.startsWith("#x") || reference.startsWith("#X") ->
                    reference.substring(2).toIntOrNull(16)
                reference.startsWith("#") ->
                    reference.substring(1).toIntOrNull()
                else ->
                    SpecialEntities.INSTANCE.getSpecialEntity(reference)?.intValue()
            }
            if (codePoint != null && Character.isValidCodePoint(codePoint)) {
                // Code points above U+FFFF become a surrogate pair, e.g. &#x1F600; gives two
                // chars.
                String(Character.toChars(codePoint))
            } else {
                match.value
            }
        }
    }
}
