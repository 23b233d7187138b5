// Stand-in for the app's REST server (the Timesquare festival API): a tiny JSON reader and writer,
// so the stand-in needs nothing but the JDK and kotlin-stdlib.
// Objects are LinkedHashMap<String, Any?>, arrays are List<Any?>, numbers are Long or Double.
package com.selvalia.timesquare.server

typealias JObj = Map<String, Any?>
typealias MObj = LinkedHashMap<String, Any?>

class JsonException(message: String) : RuntimeException(message)

object Json {

    fun parse(text: String): Any? {
        val reader = Reader(text)
        reader.skipWs()
        val value = reader.readValue()
        reader.skipWs()
        if (!reader.atEnd()) throw JsonException("Unexpected text at ${reader.pos}")
        return value
    }

    @Suppress("UNCHECKED_CAST")
    fun parseObject(text: String): JObj =
        parse(text) as? JObj ?: throw JsonException("Expected a JSON object")

    fun write(value: Any?): String = StringBuilder().also { write(value, it) }.toString()

    private fun write(value: Any?, out: StringBuilder) {
        when (value) {
            null -> out.append("null")
            is String -> writeString(value, out)
            is Boolean -> out.append(value.toString())
            is Int, is Long, is Short, is Byte -> out.append(value.toString())
            is Double -> if (value.isFinite() && value == Math.rint(value) && Math.abs(value) < 1e15) out.append(value.toLong().toString()) else if (value.isFinite()) out.append(value.toString()) else out.append("null")
            is Float -> write(value.toDouble(), out)
            is Number -> out.append(value.toString())
            is Map<*, *> -> {
                out.append('{')
                var first = true
                for ((k, v) in value) {
                    if (!first) out.append(',')
                    first = false
                    writeString(k.toString(), out)
                    out.append(':')
                    write(v, out)
                }
                out.append('}')
            }
            is Iterable<*> -> {
                out.append('[')
                var first = true
                for (v in value) {
                    if (!first) out.append(',')
                    first = false
                    write(v, out)
                }
                out.append(']')
            }
            is Array<*> -> write(value.toList(), out)
            else -> writeString(value.toString(), out)
        }
    }

    private fun writeString(s: String, out: StringBuilder) {
        out.append('"')
        for (c in s) {
            when (c) {
                '"' -> out.append("\\\"")
                '\\' -> out.append("\\\\")
                '\n' -> out.append("\\n")
                '\r' -> out.append("\\r")
                '\t' -> out.append("\\t")
                '\b' -> out.append("\\b")
                '\u000C' -> out.append("\\f")
                else -> if (c < ' ' || c == '\u2028' || c == '\u2029') out.append(String.format("\\u%04x", c.code)) else out.append(c)
            }
        }
        out.append('"')
    }

    private class Reader(val s: String) {
        var pos = 0

        fun atEnd() = pos >= s.length

        fun skipWs() {
            while (pos < s.length && s[pos].isWhitespace()) pos++
        }

        fun readValue(): Any? {
            if (atEnd()) throw JsonException("Unexpected end of JSON")
            return when (val c = s[pos]) {
                '{' -> readObject()
                '[' -> readArray()
                '"' -> readString()
                't' -> literal("true", true)
                'f' -> literal("false", false)
                'n' -> literal("null", null)
                else -> if (c == '-' || c.isDigit()) readNumber() else throw JsonException("Unexpected '$c' at $pos")
            }
        }

        private fun literal(word: String, value: Any?): Any? {
            if (!s.startsWith(word, pos)) throw JsonException("Bad literal at $pos")
            pos += word.length
            return value
        }

        private fun readObject(): MObj {
            val result = MObj()
            pos++
            skipWs()
            if (peek() == '}') { pos++; return result }
            while (true) {
                skipWs()
                if (peek() != '"') throw JsonException("Expected a key at $pos")
                val key = readString()
                skipWs()
                expect(':')
                skipWs()
                result[key] = readValue()
                skipWs()
                when (peek()) {
                    ',' -> pos++
                    '}' -> { pos++; return result }
                    else -> throw JsonException("Expected ',' or '}' at $pos")
                }
            }
        }

        private fun readArray(): MutableList<Any?> {
            val result = ArrayList<Any?>()
            pos++
            skipWs()
            if (peek() == ']') { pos++; return result }
            while (true) {
                skipWs()
                result.add(readValue())
                skipWs()
                when (peek()) {
                    ',' -> pos++
                    ']' -> { pos++; return result }
                    else -> throw JsonException("Expected ',' or ']' at $pos")
                }
            }
        }

        private fun readString(): String {
            expect('"')
            val sb = StringBuilder()
            while (true) {
                if (atEnd()) throw JsonException("Unterminated string")
                val c = s[pos++]
                when (c) {
                    '"' -> return sb.toString()
                    '\\' -> {
                        if (atEnd()) throw JsonException("Bad escape")
                        when (val e = s[pos++]) {
                            '"' -> sb.append('"')
                            '\\' -> sb.append('\\')
                            '/' -> sb.append('/')
                            'b' -> sb.append('\b')
                            'f' -> sb.append('\u000C')
                            'n' -> sb.append('\n')
                            'r' -> sb.append('\r')
                            't' -> sb.append('\t')
                            'u' -> {
                                if (pos + 4 > s.length) throw JsonException("Bad unicode escape")
                                sb.append(s.substring(pos, pos + 4).toInt(16).toChar())
                                pos += 4
                            }
                            else -> throw JsonException("Bad escape '\\$e'")
                        }
                    }
                    else -> sb.append(c)
                }
            }
        }

        private fun readNumber(): Any {
            val start = pos
            if (peek() == '-') pos++
            while (pos < s.length && s[pos].isDigit()) pos++
            var integral = true
            if (pos < s.length && s[pos] == '.') {
                integral = false
                pos++
                while (pos < s.length && s[pos].isDigit()) pos++
            }
            if (pos < s.length && (s[pos] == 'e' || s[pos] == 'E')) {
                integral = false
                pos++
                if (pos < s.length && (s[pos] == '+' || s[pos] == '-')) pos++
                while (pos < s.length && s[pos].isDigit()) pos++
            }
            val text = s.substring(start, pos)
            if (text == "-" || text.isEmpty()) throw JsonException("Bad number at $start")
            return if (integral) text.toLongOrNull() ?: text.toDouble() else text.toDouble()
        }

        private fun peek(): Char = if (atEnd()) '\u0000' else s[pos]

        private fun expect(c: Char) {
            if (peek() != c) throw JsonException("Expected '$c' at $pos")
            pos++
        }
    }
}

// Small typed readers for the data file and request bodies.

fun JObj.str(key: String, default: String = ""): String = when (val v = this[key]) {
    null -> default
    is String -> v
    is Double -> if (v == Math.rint(v)) v.toLong().toString() else v.toString()
    else -> v.toString()
}

fun JObj.strOrNull(key: String): String? = this[key]?.let { str(key) }

fun JObj.long(key: String, default: Long = 0L): Long = when (val v = this[key]) {
    is Number -> v.toLong()
    is String -> v.trim().toLongOrNull() ?: default
    is Boolean -> if (v) 1L else 0L
    else -> default
}

fun JObj.longOrNull(key: String): Long? = when (val v = this[key]) {
    is Number -> v.toLong()
    is String -> v.trim().toLongOrNull()
    else -> null
}

fun JObj.double(key: String, default: Double = 0.0): Double = when (val v = this[key]) {
    is Number -> v.toDouble()
    is String -> v.trim().toDoubleOrNull() ?: default
    else -> default
}

fun JObj.bool(key: String, default: Boolean = false): Boolean = when (val v = this[key]) {
    is Boolean -> v
    is Number -> v.toLong() != 0L
    is String -> v.equals("true", true) || v == "1"
    else -> default
}

@Suppress("UNCHECKED_CAST")
fun JObj.obj(key: String): JObj? = this[key] as? JObj

@Suppress("UNCHECKED_CAST")
fun JObj.objs(key: String): List<JObj> = (this[key] as? List<Any?>)?.filterIsInstance<Map<String, Any?>>() ?: emptyList()

@Suppress("UNCHECKED_CAST")
fun JObj.list(key: String): List<Any?> = this[key] as? List<Any?> ?: emptyList()

fun JObj.longs(key: String): List<Long> = list(key).mapNotNull {
    when (it) {
        is Number -> it.toLong()
        is String -> it.trim().toLongOrNull()
        else -> null
    }
}

fun jobj(vararg pairs: Pair<String, Any?>): MObj = MObj().apply { pairs.forEach { put(it.first, it.second) } }
