/*
 * Stream helpers. doSafe runs a block on a Closeable, swallows IOException and closes in finally,
 * either directly or through a given close action; any other exception still propagates after the
 * close. base64 encodes a whole file into a String through these helpers. copyToSuspended copies a
 * stream while its coroutine stays active.
 */
package nl.selvalia.selvalia_extensions

import android.util.Base64
import android.util.Base64OutputStream
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.isActive

fun <T : Closeable> T.doSafe(action: T.() -> Unit) {
    try {
        action(this)
    } catch (e: IOException) {
        // no-op
    } finally {
        closeQuietly()
    }
}

fun <T : Closeable> T.doSafe(action: T.() -> Unit, closeAction: () -> Unit) {
    try {
        action(this)
    } catch (e: IOException) {
        // no-op
    } finally {
        closeAction()
    }
}

fun <T : Closeable?> T.closeQuietly() {
    try {
        this?.close()
    } catch (e: IOException) {
        // no-op
    }
}

fun File.base64(): String {
    val fileInputStream = FileInputStream(this)
    val baos = ByteArrayOutputStream()
    // NO_WRAP keeps the output on one line. baos is read only after doSafe has closed the Base64
    // stream, so the final encoded bytes are flushed.
    val base64OutputStream = Base64OutputStream(baos, Base64.NO_WRAP)
    base64OutputStream.doSafe {
        val buffer = ByteArray(1024 * 128)
        var read = 0
        while (read >= 0) {
            read = fileInputStream.read(buffer)
            base64OutputStream.write(buffer, 0, read)
        }
        base64OutputStream.flush()
    }
    val result = String(baos.toByteArray())
    baos.closeQuietly()
    fileInputStream.closeQuietly()
    return result
}

suspend fun InputStream.copyToSuspended(out: OutputStream, bufferSize: Int = DEFAULT_BUFFER_SIZE): Long {
    var scope = currentCoroutineScope()
    var bytesCopied: Long = 0
    val buffer = ByteArray(bufferSize)
    var bytes = read(buffer)
    // Stops at the end of the stream or when the scope is cancelled and returns the count copied
    // so far; cancellation does not throw here.
    while (bytes >= 0 && scope.isActive) {
        out.write(buffer, 0, bytes)
        bytesCopied += bytes
        bytes = read(buffer)
    }
    return bytesCopied
}
