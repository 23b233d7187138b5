/*
 * Decodes an image from a Uri through Coil into a bitmap bounded by a target size, then saves it
 * as JPEG in a uniquely named file under an "imagepicker" folder in the app's files directory.
 * copyToInternalStorageAsync does the decoding on the IO dispatcher, creates the empty file and
 * passes both to writeToFileAsync. writeToFileAsync compresses on a child coroutine while the
 * caller waits on a cancellable continuation. deleteAllImages works on that same folder.
 */
package com.selvalia.timesquare.widgets.imagepicker.bottomsheet

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.graphics.drawable.toBitmap
import coil.ImageLoader
import coil.request.CachePolicy
import coil.request.ImageRequest
import coil.size.Precision
import coil.size.Scale
import coil.size.Size
import com.selvalia.timesquare.extensions.deleteFolderContents
import java.io.File
import java.io.FileOutputStream
import java.util.UUID
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import nl.selvalia.selvalia_extensions.closeQuietly

object ImagePickerHelper {

    suspend fun copyToInternalStorageAsync(
        context: Context,
        uri: Uri,
        imageSize: Size = Size(1500, 1500),
        imageScale: Scale = Scale.FIT,
    ): File {
        return withContext(Dispatchers.IO) {
            val request = ImageRequest.Builder(context)
                .data(uri)
                .size(imageSize)
                .scale(imageScale)
                .allowHardware(false)
                .precision(Precision.EXACT)
                // Disable coil caching
                .memoryCachePolicy(CachePolicy.DISABLED)
                .diskCachePolicy(CachePolicy.DISABLED)
                .networkCachePolicy(CachePolicy.DISABLED)
                .build()

            val imageLoader = ImageLoader(context)
            val response = imageLoader.execute(request)
            // A null drawable, or a null current drawable, throws IllegalStateException, so no
            // file is created for an image that could not be decoded.
            val drawable = response.drawable ?: error("Drawable should not be null")
            val bitmap = drawable.current?.toBitmap() ?: error("Drawable should not be null")

            val file = createImagePickerFile(context)
            writeToFileAsync(bitmap = bitmap, file = file)
            file
        }
    }

    suspend fun writeToFileAsync(
        bitmap: Bitmap,
        file: File,
    ): Unit = coroutineScope {
        // Cleared once closed, so the writer can tell it was cancelled
        var stream: FileOutputStream? = FileOutputStream(file)
        try {
            // Cancelling the caller runs the handler below, which closes the stream that compress
            // is writing to, so the child stops with an error instead of finishing the file.
            suspendCancellableCoroutine<Unit> { continuation ->
                continuation.invokeOnCancellation {
                    stream?.closeQuietly()
                    stream = null
                }

                // The child belongs to this coroutineScope, so writeToFileAsync returns only after
                // it completes.
                launch(Dispatchers.IO) {
                    try {
                        val outputStream = stream ?: error("FileOutputStream should not be null right now")
                        bitmap.compress(
                            /* format = */ Bitmap.CompressFormat.JPEG,
                            /* quality = */ 80,
                            /* stream = */ outputStream,
                        )
                        continuation.resume(Unit)
                    } catch (e: Exception) {
                        continuation.resumeWithException(e)
                    }
                }
            }
        } finally {
            // Closes the stream after a normal write as well; it is null here after cancellation,
            // so it is never closed twice.
            stream?.closeQuietly()
            stream = null
        }
    }

    private fun getImagePickerDir(context: Context): File = File(
        context.filesDir,
        "imagepicker",
    ).apply {
        mkdirs()
    }

    fun createImagePickerFile(context: Context): File = File(
        getImagePickerDir(context),
        "ImagePickerPhoto_${UUID.randomUUID()}.jpg",
    ).apply {
        createNewFile()
    }

    //region Deletes

    fun deleteAllImages(context: Context) {
        val dir = getImagePickerDir(context)
        // Targets the same folder that createImagePickerFile writes into.
        dir.deleteFolderContents()
    }

    //endregion

}
