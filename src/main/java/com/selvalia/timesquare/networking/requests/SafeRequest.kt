/*
 * Wraps a suspending call in an ApiResponse, turning a returned value into a success and mapping
 * Ktor 4xx and 5xx errors, IO failures and JSON or serialization errors into typed Failure values.
 * safeRequest runs the block with the HttpClient as receiver, while safeResponse runs a plain
 * suspending block. Any other exception, including cancellation, propagates to the caller.
 */
package com.selvalia.timesquare.networking.requests

import io.ktor.client.HttpClient
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.ServerResponseException
import kotlinx.coroutines.ensureActive
import kotlinx.serialization.SerializationException
import org.json.JSONException
import java.io.IOException
import kotlin.coroutines.coroutineContext

suspend inline fun <MD> HttpClient.safeRequest(
        block: suspend HttpClient.() -> MD): ApiResponse<MD> {
    return try {
        val httpResponse = run {
            block()
        }
        // Throws CancellationException if the coroutine was cancelled while the block ran, so a
        // cancelled call yields no success value.
        coroutineContext.ensureActive()
        ApiResponse(httpResponse)
    } catch (e: ClientRequestException) { // 4xx - responses:
        // Keeps the HTTP status code, for example 404, together with the message and the original
        // exception.
        val exception = ApiResponse.Failure.HttpError(e.message, e.response.status.value, e)
        ApiResponse(exception)
    } catch (e: ServerResponseException) { // 5xx - responses:
        val exception = ApiResponse.Failure.HttpError(e.message, e.response.status.value, e)
        ApiResponse(exception)
    } catch (e: IOException) { // network failures:
        // A null message becomes an empty string.
        val exception = ApiResponse.Failure.NetworkError(e.message ?: "")
        ApiResponse(exception)
    } catch (e: SerializationException) { // parsing Json
        val exception = ApiResponse.Failure.SerializationError(e.message ?: "")
        ApiResponse(exception)
    } catch (e: JSONException) { // parsing Json
        val exception = ApiResponse.Failure.JSONParseError(e.message ?: "")
        ApiResponse(exception)
    }
}

suspend inline fun <MD> safeResponse(
    block: suspend () -> MD): ApiResponse<MD> {
    return try {
        val httpResponse = block()
        // Same cancellation check as in safeRequest.
        coroutineContext.ensureActive()
        ApiResponse(httpResponse)
    } catch (e: ClientRequestException) { // 4xx - responses:
        val exception = ApiResponse.Failure.HttpError(e.message, e.response.status.value, e)
        ApiResponse(exception)
    } catch (e: ServerResponseException) { // 5xx - responses:
        val exception = ApiResponse.Failure.HttpError(e.message, e.response.status.value, e)
        ApiResponse(exception)
    } catch (e: IOException) { // network failures:
        val exception = ApiResponse.Failure.NetworkError(e.message ?: "")
        ApiResponse(exception)
    } catch (e: SerializationException) { // parsing Json
        val exception = ApiResponse.Failure.SerializationError(e.message ?: "")
        ApiResponse(exception)
    } catch (e: JSONException) { // parsing Json
        val exception = ApiResponse.Failure.JSONParseError(e.message ?: "")
        ApiResponse(exception)
    }
}
