/*
 * Pairs a list of parsed items with a total count that defaults to -1.
 */
package com.selvalia.timesquare.extensions

data class ListResponse<out MD>(
    val items: List<MD> = emptyList(),
    val totalCount: Int = -1,
)
