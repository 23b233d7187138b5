/*
 * Deletes a directory's direct entries, does nothing for a missing path or a non-directory, and
 * prints errors rather than throwing them.
 */
package com.selvalia.timesquare.extensions

import java.io.File

fun File.deleteFolderContents() {
    try {
        if (this.exists() && this.isDirectory) {
            for (file in this.listFiles()!!)
                file.delete() // TODO We should delete recursively :)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
