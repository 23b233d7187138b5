// Stand-in for the app's REST server (the Timesquare festival API): generated media for the data
// file's image and audio URLs (a PNG per image name, a short WAV tone per track), and the
// multipart/form-data reader for the delegates' uploads.
package com.selvalia.timesquare.server

import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.util.zip.CRC32
import java.util.zip.Deflater
import kotlin.math.PI
import kotlin.math.sin

object Media {

    /**
     * A PNG of width x height whose colours follow from the name: a diagonal two-colour gradient
     * with a band, so different names give visibly different pictures.
     */
    fun png(name: String, width: Int, height: Int): ByteArray {
        val w = width.coerceIn(1, 2048)
        val h = height.coerceIn(1, 2048)
        val hash = name.hashCode()
        val c1 = hsvToRgb(((hash ushr 8) and 0xFFFF) % 360 / 360f, 0.55f, 0.85f)
        val c2 = hsvToRgb((((hash ushr 8) and 0xFFFF) % 360 + 140) % 360 / 360f, 0.65f, 0.45f)
        val raw = ByteArrayOutputStream(h * (w * 3 + 1))
        for (y in 0 until h) {
            raw.write(0) // filter: none
            for (x in 0 until w) {
                val t = (x.toFloat() / w + y.toFloat() / h) / 2f
                val band = ((x + y + (hash and 0x3F)) / 24) % 5 == 0
                val r = mix(c1[0], c2[0], t) + if (band) 20 else 0
                val g = mix(c1[1], c2[1], t) + if (band) 20 else 0
                val b = mix(c1[2], c2[2], t) + if (band) 20 else 0
                raw.write(r.coerceAtMost(255)); raw.write(g.coerceAtMost(255)); raw.write(b.coerceAtMost(255))
            }
        }
        val out = ByteArrayOutputStream()
        out.write(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10))
        val ihdr = ByteArrayOutputStream().also {
            DataOutputStream(it).apply { writeInt(w); writeInt(h); writeByte(8); writeByte(2); writeByte(0); writeByte(0); writeByte(0) }
        }.toByteArray()
        chunk(out, "IHDR", ihdr)
        chunk(out, "IDAT", deflate(raw.toByteArray()))
        chunk(out, "IEND", ByteArray(0))
        return out.toByteArray()
    }

    /** An 8 kHz, 8-bit mono WAV: a soft tone whose pitch follows from the name. */
    fun wav(name: String, seconds: Int): ByteArray {
        val rate = 8000
        val samples = rate * seconds.coerceIn(1, 600)
        val freq = 220.0 + (name.hashCode() and 0xFF)
        val data = ByteArray(samples) { i ->
            val envelope = if (i < rate / 10) i / (rate / 10.0) else 1.0
            (128 + 40 * envelope * sin(2 * PI * freq * i / rate)).toInt().toByte()
        }
        val out = ByteArrayOutputStream(44 + samples)
        fun le32(v: Int) { out.write(v and 0xFF); out.write((v shr 8) and 0xFF); out.write((v shr 16) and 0xFF); out.write((v shr 24) and 0xFF) }
        fun le16(v: Int) { out.write(v and 0xFF); out.write((v shr 8) and 0xFF) }
        out.write("RIFF".toByteArray()); le32(36 + samples); out.write("WAVE".toByteArray())
        out.write("fmt ".toByteArray()); le32(16); le16(1); le16(1); le32(rate); le32(rate); le16(1); le16(8)
        out.write("data".toByteArray()); le32(samples); out.write(data)
        return out.toByteArray()
    }

    private fun mix(a: Int, b: Int, t: Float) = (a + (b - a) * t).toInt()

    private fun hsvToRgb(h: Float, s: Float, v: Float): IntArray {
        val i = (h * 6).toInt() % 6
        val f = h * 6 - (h * 6).toInt()
        val p = v * (1 - s); val q = v * (1 - f * s); val t = v * (1 - (1 - f) * s)
        val (r, g, b) = when (i) {
            0 -> Triple(v, t, p); 1 -> Triple(q, v, p); 2 -> Triple(p, v, t)
            3 -> Triple(p, q, v); 4 -> Triple(t, p, v); else -> Triple(v, p, q)
        }
        return intArrayOf((r * 255).toInt(), (g * 255).toInt(), (b * 255).toInt())
    }

    private fun deflate(bytes: ByteArray): ByteArray {
        val deflater = Deflater(Deflater.BEST_COMPRESSION)
        deflater.setInput(bytes)
        deflater.finish()
        val out = ByteArrayOutputStream()
        val buf = ByteArray(8192)
        while (!deflater.finished()) out.write(buf, 0, deflater.deflate(buf))
        deflater.end()
        return out.toByteArray()
    }

    private fun chunk(out: ByteArrayOutputStream, type: String, data: ByteArray) {
        val d = DataOutputStream(out)
        d.writeInt(data.size)
        val typeBytes = type.toByteArray(Charsets.US_ASCII)
        d.write(typeBytes)
        d.write(data)
        val crc = CRC32()
        crc.update(typeBytes)
        crc.update(data)
        d.writeInt(crc.value.toInt())
    }

    /** Content type from the first bytes of an upload; null when it is no known picture. */
    fun imageType(bytes: ByteArray): String? = when {
        bytes.size > 3 && bytes[0] == 0xFF.toByte() && bytes[1] == 0xD8.toByte() -> "image/jpeg"
        bytes.size > 8 && bytes[0] == 0x89.toByte() && bytes[1] == 'P'.code.toByte() -> "image/png"
        bytes.size > 12 && String(bytes, 0, 4, Charsets.US_ASCII) == "RIFF" && String(bytes, 8, 4, Charsets.US_ASCII) == "WEBP" -> "image/webp"
        bytes.size > 6 && String(bytes, 0, 3, Charsets.US_ASCII) == "GIF" -> "image/gif"
        bytes.size > 12 && String(bytes, 4, 4, Charsets.US_ASCII) == "ftyp" &&
            String(bytes, 8, 4, Charsets.US_ASCII) in setOf("heic", "heix", "mif1", "msf1") -> "image/heic"
        else -> null
    }
}

/** One part of a multipart/form-data body. */
class FormPart(val name: String, val fileName: String?, val contentType: String?, val bytes: ByteArray) {
    val text: String get() = String(bytes, Charsets.UTF_8)
}

object Multipart {

    /** Splits a multipart/form-data body by the boundary named in the Content-Type header. */
    fun parse(contentType: String?, body: ByteArray): List<FormPart> {
        val boundary = contentType?.split(';')?.map { it.trim() }
            ?.firstOrNull { it.startsWith("boundary=", ignoreCase = true) }
            ?.substringAfter('=')?.trim('"')
            ?: throw IllegalArgumentException("multipart/form-data body without a boundary")
        val first = ("--$boundary").toByteArray(Charsets.ISO_8859_1)
        // Every later delimiter starts a new line
        val delimiter = ("\r\n--$boundary").toByteArray(Charsets.ISO_8859_1)
        val parts = ArrayList<FormPart>()
        var index = indexOf(body, first, 0)
        if (index > 0) index = indexOf(body, delimiter, index - 2).let { if (it >= 0) it + 2 else -1 }
        var length = first.size
        while (index >= 0) {
            var start = index + length
            // "--" after the delimiter closes the body
            if (start + 1 < body.size && body[start] == '-'.code.toByte() && body[start + 1] == '-'.code.toByte()) break
            while (start < body.size && (body[start] == ' '.code.toByte() || body[start] == '\t'.code.toByte())) start++
            if (start + 1 < body.size && body[start] == '\r'.code.toByte() && body[start + 1] == '\n'.code.toByte()) start += 2
            val next = indexOf(body, delimiter, start)
            if (next < 0) break
            parsePart(body.copyOfRange(start, next))?.let { parts.add(it) }
            index = next
            length = delimiter.size
        }
        return parts
    }

    private fun parsePart(part: ByteArray): FormPart? {
        var headerEnd = indexOf(part, "\r\n\r\n".toByteArray(), 0)
        var sepLength = 4
        if (headerEnd < 0) { headerEnd = indexOf(part, "\n\n".toByteArray(), 0); sepLength = 2 }
        if (headerEnd < 0) return null
        val headers = String(part, 0, headerEnd, Charsets.UTF_8).split("\n").map { it.trim() }
        // Ktor adds its own "form-data; name=…" line and the caller's "filename=…" line as two
        // Content-Disposition headers, so all of them are read together.
        val disposition = headers.filter { it.startsWith("Content-Disposition", ignoreCase = true) }
            .joinToString(";") { it.substringAfter(':') }.takeIf { it.isNotBlank() } ?: return null
        val name = param(disposition, "name") ?: return null
        val fileName = param(disposition, "filename")
        val type = headers.firstOrNull { it.startsWith("Content-Type", ignoreCase = true) }?.substringAfter(':')?.trim()
        return FormPart(name, fileName, type, part.copyOfRange(headerEnd + sepLength, part.size))
    }

    private fun param(header: String, key: String): String? =
        header.split(';').map { it.trim() }.firstOrNull { it.startsWith("$key=", ignoreCase = true) }
            ?.substringAfter('=')?.trim()?.trim('"')

    private fun indexOf(haystack: ByteArray, needle: ByteArray, from: Int): Int {
        outer@ for (i in from.coerceAtLeast(0)..haystack.size - needle.size) {
            for (j in needle.indices) if (haystack[i + j] != needle[j]) continue@outer
            return i
        }
        return -1
    }
}
