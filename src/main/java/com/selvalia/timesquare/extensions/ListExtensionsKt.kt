/*
 * Replaces the whole contents of a Compose snapshot list with the given elements.
 */
package com.selvalia.timesquare.extensions

import androidx.compose.runtime.snapshots.SnapshotStateList

fun <T> SnapshotStateList<T>.clearAndAddAll(elements: Collection<T>) {
    clear()
    addAll(elements)
}
