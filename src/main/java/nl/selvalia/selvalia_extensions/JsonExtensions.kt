/*
 * Typed getters for org.json objects, iteration helpers for JSON arrays and small builders. Each
 * strict getter goes through checkNullDefault, which turns a missing, JSON-null or mistyped value
 * into the default. It then goes through checkNullDefaultOrThrow, which throws JSONException when
 * no default was given. The Null variants stop after the first step and return null instead.
 */
package nl.selvalia.selvalia_extensions

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Only the index is passed, so the caller reads the element with whichever typed getter it needs.
 */
fun JSONArray.forIndexed(action: (index: Int) -> Unit) {
    for (x in 0 until length()) action(x)
}

fun JSONArray.forEachIndexed(action: (array: JSONArray, index: Int) -> Unit) {
    for (x in 0 until length()) action(this, x)
}

fun JSONArray.forEachJsonObj(action: (obj: JSONObject) -> Unit) {
    // optJSONObject yields null for elements that are not objects, so those elements are skipped
    // without failing.
    for (x in 0 until length()) optJSONObject(x)?.let { action(it) }
}

/**
 * Returns false for an empty array and ignores non-object elements; it stops at the first object
 * the predicate accepts.
 */
fun JSONArray.any(predicate: (obj: JSONObject) -> Boolean): Boolean {
    if (length() == 0) return false
    for (x in 0 until length()) optJSONObject(x)?.let { if (predicate(it)) return true }
    return false
}

/**
 * isNull is true both for an absent key and for JSONObject.NULL, so both give the default without
 * calling getValue. A JSONException from getValue, such as getInt on "abc", also yields the
 * default.
 */
private fun <T> JSONObject.checkNullDefault(name: String, getValue: () -> T, default: T? = null): T? {
    return if (isNull(name)) default
    else try {
        getValue()
    } catch (exception: JSONException) {
        default
    }
}

/**
 * A null from the first step means the key was missing, null or mistyped and no default was
 * supplied, so the call fails with the message from throwJson.
 */
private fun <T> JSONObject.checkNullDefaultOrThrow(name: String, getValue: () -> T, default: T? = null): T {
    return checkNullDefault(name, getValue, default) ?: throw throwJson(name)
}

private fun throwJson(name: String): Exception {
    return JSONException("$name must exist, be the right type and cannot be null")
}

fun JSONObject.string(name: String, default: String? = null): String {
    return checkNullDefaultOrThrow(name, { getString(name) }, default)
}

/**
 * getInt coerces values, so "12" returns 12 and 3.9 returns 3, while "x" returns the default, or
 * throws when there is none.
 */
fun JSONObject.int(name: String, default: Int? = null): Int {
    return checkNullDefaultOrThrow(name, { getInt(name) }, default)
}

fun JSONObject.long(name: String, default: Long? = null): Long {
    return checkNullDefaultOrThrow(name, { getLong(name) }, default)
}

fun JSONObject.double(name: String, default: Double? = null): Double {
    return checkNullDefaultOrThrow(name, { getDouble(name) }, default)
}

fun JSONObject.boolean(name: String, default: Boolean? = null): Boolean {
    return checkNullDefaultOrThrow(name, { valueToBoolean(name) }, default)
}

fun JSONObject.array(name: String): JSONArray {
    return checkNullDefaultOrThrow(name, { getJSONArray(name) })
}

@Throws(JSONException::class)
fun JSONObject.arrayNotEmpty(name: String): JSONArray {
    // An array that exists but has no elements throws its own message, separate from the missing
    // or null case.
    return checkNullDefaultOrThrow(name, { getJSONArray(name) })?.takeIf { it.length() > 0 } ?: throw JSONException("$name cannot be empty")
}

fun JSONObject.obj(name: String): JSONObject {
    return checkNullDefaultOrThrow(name, { getJSONObject(name) })
}

fun JSONObject.stringNull(name: String): String? {
    return checkNullDefault(name, { getString(name) })
}

fun JSONObject.intNull(name: String): Int? {
    return checkNullDefault(name, { getInt(name) })
}

fun JSONObject.longNull(name: String): Long? {
    return checkNullDefault(name, { getLong(name) })
}

fun JSONObject.doubleNull(name: String): Double? {
    return checkNullDefault(name, { getDouble(name) })
}

fun JSONObject.booleanNull(name: String): Boolean? {
    return checkNullDefault(name, { valueToBoolean(name) })
}

fun JSONObject.arrayNull(name: String): JSONArray? {
    return checkNullDefault(name, { getJSONArray(name) })
}

fun JSONObject.arrayNotEmptyNull(name: String): JSONArray? {
    // Unlike arrayNotEmpty, an empty array gives null here instead of throwing.
    return checkNullDefault(name, { getJSONArray(name) })?.takeIf { it.length() > 0 }
}

fun JSONObject.objNull(name: String): JSONObject? {
    return checkNullDefault(name, { getJSONObject(name) })
}

// Accepts a JSON boolean or a number, where any non-zero number counts as true.
private fun JSONObject.valueToBoolean(name: String): Boolean {
    return try {
        getBoolean(name)
    } catch (e: JSONException) {
        // Reached when getBoolean rejects the value; getInt then accepts numbers and numeric
        // strings, so 0.5 truncates to 0 and gives false.
        try {
            getInt(name) != 0
        } catch (e2: JSONException) {
            // The exception thrown here is caught by checkNullDefault, so it ends up as the
            // default or as the strict getter's own exception.
            throw throwJson(name)
        }
    }
}

fun jsonObject(vararg values: Pair<String, Any?>): JSONObject {
    return JSONObject().apply { addJson(*values) }
}

fun JSONObject.addJson(vararg values: Pair<String, Any?>) {
    // A later pair overwrites an earlier one with the same key; in org.json a null second value
    // removes the key rather than storing JSON null.
    values.forEach { this.put(it.first, it.second) }
}

fun jsonArray(vararg values: JSONObject): JSONArray {
    return JSONArray().apply { values.forEach { put(it) } }
}

fun jsonArray(vararg values: Int): JSONArray {
    return JSONArray().apply { values.forEach { put(it) } }
}

/**
 * Only exactly 1 is true, so 2 gives false here, although valueToBoolean treats it as true.
 */
fun Int.toBoolean() = this == 1
