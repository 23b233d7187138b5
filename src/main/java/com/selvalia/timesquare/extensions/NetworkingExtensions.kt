package com.selvalia.timesquare.extensions

import android.content.Context
import com.selvalia.timesquare.models.realm.festival.Festival
import com.selvalia.timesquare.networking.RequestManager
import com.selvalia.timesquare.networking.requests.ApiResponse
import com.selvalia.timesquare.screens.festival.delegates.helper.DelegatesHelper
import com.selvalia.timesquare.utils.json.JSONParsable
import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nl.selvalia.selvalia_extensions.array
import nl.selvalia.selvalia_extensions.intNull
import nl.selvalia.selvalia_extensions.jsonObject
import nl.selvalia.selvalia_extensions.stringNull
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

suspend fun HttpResponse.bodyAsJSONArray(): JSONArray {
    return JSONArray(bodyAsText())
}

suspend fun HttpResponse.bodyAsJSONObject(): JSONObject {
    return JSONObject(bodyAsText())
}

/**
 * Ktor implementation of listRequest
 */
suspend fun <MD> HttpClient.listRequest(
    urlString: String,
    pageNumber: Int,
    pageSize: Int = 0,
    parseItemFunction: (JSONObject) -> MD
): ListResponse<MD> {
    // Create the request using Ktor's HttpRequestBuilder
    val requestBuilder = HttpRequestBuilder().apply {
        url(urlString)

        // Add query parameters if needed
        if (pageNumber > 0 && pageSize > 0) {
            url {
                // Values are appended as already-encoded parameters, which is fine here because
                // they are plain decimal integers.
                encodedParameters.append("page", pageNumber.toString())
                encodedParameters.append("pageSize", pageSize.toString())
            }
        }

        method = HttpMethod.Get
    }

    // Execute the request using HttpStatement
    val statement = HttpStatement(requestBuilder, this)
    // The response is read only after execute returns; parsing it below suspends on the body text.
    val response: HttpResponse = statement.execute()

    // Parse the response
    return response.parseListResponse(parseItemFunction)
}

/**
 * Ktor version of HttpResponse.parseListResponse
 */
suspend fun <MD> HttpResponse.parseListResponse(jsonParsable: JSONParsable<MD>): ListResponse<MD> {
    return parseListResponse(jsonParsable::fromJSON)
}

suspend fun <MD> HttpResponse.parseListResponse(parseItemFunction: (JSONObject) -> MD): ListResponse<MD> {
    // The body must be a JSON object holding an "items" array; a non-object body throws
    // JSONException to the caller.
    val responseJSON = this.bodyAsJSONObject()

    val modelDataList: MutableList<MD> = mutableListOf()
    val itemArray = responseJSON.array("items")

    for (i in 0 until itemArray.length()) {
        // Entries that are not JSON objects are skipped; an item whose parser throws JSONException
        // is logged and dropped, so one bad item never fails the whole page and the list may be
        // shorter than the array.
        itemArray.optJSONObject(i)?.let {
            try {
                val modelData = parseItemFunction(it)
                modelDataList.add(modelData)

            } catch (exe: JSONException) {
                exe.printStackTrace()
            }
        }
    }

    // Total number of items, -1 when the response doesn't provide it
    val hasMoreText = responseJSON.intNull("totalCount")

    // Create ListResponse
    return ListResponse(
        items = modelDataList,
        totalCount = hasMoreText ?: -1
    )
}

suspend fun <MD> HttpResponse.parseItemResponse(jsonParsable: JSONParsable<MD>): MD {
    val responseJSON = this.bodyAsJSONObject()
    return jsonParsable.fromJSON(responseJSON)
}

/**
 * Like runCatching, but a coroutine's cancellation is thrown on instead of being caught.
 */
inline fun <T, R> runCatchingSafely(block: () -> R): Result<R> = try {
    Result.success(block())
} catch (e: CancellationException) {
    throw e
} catch (e: Throwable) {
    Result.failure(e)
}

/**
 * Extension function to safely extract error body from a failure response.
 * Returns null if there's no error body or if the body cannot be read.
 */
suspend fun ApiResponse.Failure.getErrorBodySafely(): String? = runCatchingSafely<Unit, String?> {
    // Only HTTP errors carry a response whose body can be read; every other failure kind yields
    // null.
    when (this@getErrorBodySafely) {
        is ApiResponse.Failure.HttpError -> {
            exception?.response?.bodyAsText()
        }
        else -> null
    }
}.getOrNull()

suspend fun ApiResponse.Failure.getErrorJSONObjectSafely(): JSONObject? {
    return try {
        // With no error body an empty string is parsed, which throws JSONException and so yields
        // null like any other non-JSON body.
        JSONObject(getErrorBodySafely() ?: "")
    } catch (e: JSONException) {
        null // If parsing fails, return null
    }
}

/**
 * Extension function to conveniently extract the error message from a failure response.
 * Returns the "errorMessage" value of the error body if available, null otherwise.
 */
suspend fun ApiResponse<*>.getErrorMessageOrNull(): String? {
    // Null when the response is not a failure, has no JSON error body, or that body lacks
    // "errorMessage".
    return this.failureOrNull()?.getErrorJSONObjectSafely()?.stringNull("errorMessage")
}

fun HttpRequestBuilder.setJsonBody(vararg values: Pair<String, *>) {
    setJsonBody(jsonObject(*values))
}

fun HttpRequestBuilder.setJsonBody(jsonObject: JSONObject) {
    // Set Content-Type
    this.contentType(ContentType.Application.Json)

    // Attach the JSON body
    this.setBody(jsonObject.toString())
}

fun HttpRequestBuilder.addAppUserHeader() {
    header("App-User", RequestManager.instance.appGUID())
}

suspend fun HttpRequestBuilder.addAuthorizationHeaders(context: Context, festival: Festival) {
    // Headers are added on the main thread, so the app GUID and authorization header lookups run
    // there; the caller suspends until both are set.
    withContext(Dispatchers.Main) {
        addAppUserHeader()
        // Add new authorization header
        header(
            HttpHeaders.Authorization,
            DelegatesHelper.getAuthorizationHeader(context, festival = festival) ?: ""
        )
    }
}
