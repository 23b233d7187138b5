/*
 * Downloads a font through the API and, on an IO coroutine, writes the response body to the given
 * file, then reports success or failure on the main thread. Cancelling stops both the network call
 * and any copy already running, and a failed or cancelled copy deletes the partly written file.
 */
package com.selvalia.timesquare.networking.requests

import com.selvalia.timesquare.networking.RequestManager
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import nl.selvalia.selvalia_extensions.closeQuietly
import nl.selvalia.selvalia_extensions.copyToSuspended
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response

class DownloadFontRequest(requestManager: RequestManager, val url: String, val file: File, val successCallback: () -> Unit, val failureCallback: () -> Unit) : BaseRequest<ResponseBody>(requestManager) {
    /**
     * Set while the copy runs and cleared on the main thread just before successCallback, so
     * cancelRequest can stop a write in progress.
     */
    internal var copyFileJob: Job? = null

    init {
        // Unlike ItemRequest, init only builds the call and does not enqueue it.
        createRequest(requestManager.api.getFont(url))
    }

    override fun handleSuccess(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        copyFileJob = GlobalScope.launch(Dispatchers.IO) {
            var outputStream: FileOutputStream? = null
            val inputStream: InputStream = response.body()!!.byteStream()
            try {
                // Missing parent directories are created first so FileOutputStream can open the
                // target path.
                File(file.absolutePath).parentFile?.mkdirs()
                outputStream = FileOutputStream(file)
                inputStream.copyToSuspended(outputStream)

                withContext(Dispatchers.Main) {
                    copyFileJob = null
                    successCallback()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                file.delete()
                // isActive is false once the job was cancelled, for example through cancelRequest,
                // so cancellation goes to handleCancelled instead of failureCallback.
                if (isActive) {
                    withContext(Dispatchers.Main) {
                        failureCallback()
                    }
                } else {
                    handleCancelled(call, e)
                }
            } finally {
                // Both streams close on every path; outputStream stays null if opening the file
                // threw.
                inputStream.closeQuietly()
                outputStream?.closeQuietly()
            }
        }
    }

    override fun handleOnFailure(call: Call<ResponseBody>, t: Throwable) {
        failureCallback()
    }

    override fun cancelRequest() {
        super.cancelRequest()
        // This also stops a copy that started after the response arrived, which the network cancel
        // alone would not reach.
        copyFileJob?.cancel()
    }
}
