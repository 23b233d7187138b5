package com.selvalia.timesquare.spannablehtml

import org.htmlcleaner.TagNode

class Tag(val node: TagNode, val start: Int) {

    // Parse the class attribute string separated by spaces
    val classes by lazy {
        // Absent class attribute yields an empty list; consecutive spaces produce empty-string
        // entries.
        node.getAttributeByName("class")?.split(" ") ?: emptyList()
    }

    fun hasClassAttribute(): Boolean {
        return node.hasAttribute("class")
    }
}
