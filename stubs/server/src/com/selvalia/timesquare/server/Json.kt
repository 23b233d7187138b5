// Stand-in for the app's REST server (the Timesquare festival API): JSON read and written by Gson.
// Objects are Map<String, Any?>, arrays are List<Any?>, numbers are Long or Double.
package com.selvalia.timesquare.server

import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import com.google.gson.ToNumberPolicy

typealias JObj = Map<String, Any?>
typealias MObj = LinkedHashMap<String, Any?>

object Json {

    private val gson = GsonBuilder().serializeNulls().disableHtmlEscaping()
        .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create()

    /** Throws JsonParseException for text that is no JSON object. */
    @Suppress("UNCHECKED_CAST")
    fun parseObject(text: String): JObj =
        gson.fromJson(text, Any::class.java) as? JObj ?: throw JsonParseException("Expected a JSON object")

    fun write(value: Any?): String = gson.toJson(value)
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
