/*
 * Failure callback for one font download: records an error naming the target file path and its
 * source, then asks the manager to continue with the next font, passing the accumulated error list
 * along.
 */
package com.selvalia.timesquare.utils

import java.io.File

internal class DownloadNextFontFailure(
    private val downloadErrors: MutableList<String>,
    private val fontDownloadInfo: Pair<String, File>,
    private val manager: FestivalDesignManager,
    private val onSuccess: () -> Unit,
    private val onFailure: (List<String>) -> Unit
) :
    Function0<Unit> {
    override fun invoke() {
        downloadErrors.add("Failed to download ${fontDownloadInfo.second.path} from ${fontDownloadInfo.first}")
        manager.downloadNextFont(
            onSuccess,
            onFailure,
            downloadErrors
        )
    }
}
