/*
 * Joins the download errors one per line after a fixed prefix and passes that single string to
 * onFailure.
 */
package com.selvalia.timesquare.utils

internal class FontDownloadFailureMessage(private val onFailure: (String) -> Unit) :
    Function1<List<String>, Unit> {
    override fun invoke(errors: List<String>) {
        onFailure("Download fonts failed! " + errors.joinToString("\n"))
    }
}
