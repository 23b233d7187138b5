/*
 * Turns org.json arrays and objects into model items and lists, using either converter lambdas or
 * JSONParsable instances, whose overloads pass fromJSON as the converter. How a failure is handled
 * depends on the function and its flags: it can be wrapped in a Result, mapped to null, logged and
 * skipped, or rethrown.
 */
package com.selvalia.timesquare.extensions

import com.selvalia.timesquare.utils.json.JSONParsable
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Unlike runCatching, only a JSONException becomes a failure, and any other exception thrown by
 * block propagates.
 */
inline fun <R> runCatchingJSONException(block: () -> R): Result<R> {
    return try {
        Result.success(block())
    } catch (e: JSONException) {
        Result.failure(e)
    }
}

fun <MD> JSONObject.parseToItem(convert: (JSONObject) -> MD): MD = convert(this)

fun <MD> JSONObject.parseToItem(parsable: JSONParsable<MD>): MD = parseToItem(parsable::fromJSON)

/**
 * A JSONException from convert yields null, while other exceptions still escape.
 */
fun <MD> JSONObject.parseToOptionalItem(convert: (JSONObject) -> MD): MD? {
    return try {
        parseToItem(convert)
    } catch (e: JSONException) {
        null
    }
}

fun <MD> JSONObject.parseToOptionalItem(parsable: JSONParsable<MD>): MD? = parseToOptionalItem(parsable::fromJSON)

fun <MD> JSONArray.parseToItems(
    throwOnEachItem: Boolean = false,
    throwIfEmptyList: Boolean = false,
    convert: (JSONObject) -> MD,
): List<MD> {
    val mutableList = mutableListOf<MD>()
    // Entries that are null or not objects are dropped silently by optJSONObject. Conversion
    // failures are logged and skipped unless throwOnEachItem is set. Example: [obj, 5, badObj]
    // yields one item.
    repeat(length()) { index ->
        optJSONObject(index)?.let { jsonObject ->
            try {
                val item = convert(jsonObject)
                mutableList.add(item)
            } catch (e: JSONException) {
                e.printStackTrace()
                if (throwOnEachItem) { throw e }
            }
        }
    }

    // This throws both for an empty source array and when every entry was skipped.
    if (throwIfEmptyList && mutableList.isEmpty()) {
        throw JSONException("Empty list cannot happen while parsing json array")
    }

    return mutableList
}

fun <MD> JSONArray.parseToItems(
    parsable: JSONParsable<MD>,
    throwOnEachItem: Boolean = false,
    throwIfEmptyList: Boolean = false,
): List<MD> = parseToItems(
    throwOnEachItem = throwOnEachItem,
    throwIfEmptyList = throwIfEmptyList,
    convert = parsable::fromJSON,
)

@Throws(JSONException::class)
fun JSONArray.parseToStringList(throwIfWrongType: Boolean = false): ArrayList<String> {
    val list = arrayListOf<String>()
    // Entries for which getString throws are left out unless throwIfWrongType is set, so the
    // result can be shorter than the array.
    repeat(this.length()) { index ->
        try {
            list.add(getString(index))
        } catch (e: JSONException) {
            if (throwIfWrongType) { throw e }
        }
    }
    return list
}
