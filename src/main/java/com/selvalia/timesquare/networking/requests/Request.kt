/*
 * Runs HTTP calls through one shared Ktor client and turns each outcome, a parsed value or a
 * caught exception, into an ApiResponse that goes to a success or failure callback on the main
 * thread. Each Request instance keeps the job it last launched: perform cancels it before starting
 * a new one, and cancel stops it. performSuspending wraps perform so a caller can await the parsed
 * value or catch RequestFailureException. isLoading is Compose state, so UI observing it updates
 * while a call runs.
 */
package com.selvalia.timesquare.networking.requests

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.selvalia.timesquare.extensions.isDebug
import com.selvalia.timesquare.networking.RequestManager
import com.selvalia.timesquare.networking.requests.ApiResponse.Failure.HttpError
import com.selvalia.timesquare.networking.requests.ApiResponse.Failure.JSONParseError
import com.selvalia.timesquare.networking.requests.ApiResponse.Failure.NetworkError
import com.selvalia.timesquare.networking.requests.ApiResponse.Failure.SerializationError
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.logging.ANDROID
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.statement.HttpResponse
import java.io.IOException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException
import org.json.JSONException

class Request {
    /**
     * Carries the failed ApiResponse so callers of performSuspending can inspect the failure from
     * a catch block.
     */
    class RequestFailureException internal constructor(val apiResponse: ApiResponse<*>) : Throwable()
    companion object {
        /**
         * Held in the companion, so every Request instance shares this client and its
         * configuration.
         */
        val httpClient = HttpClient(OkHttp) {
            if (isDebug) install(Logging) {
                logger = Logger.ANDROID
                level = LogLevel.ALL
            }
            // With this set, 4xx responses throw ClientRequestException and 5xx throw
            // ServerResponseException, which the catch blocks below turn into HttpError.
            expectSuccess = true
            defaultRequest {
                url(RequestManager.getInstance().baseUrl)
            }
        }
    }

    private var job: Job? = null
    var isLoading by mutableStateOf(false)

    fun <MD> perform(
        coroutineScope: CoroutineScope,
        request: suspend HttpClient.() -> HttpResponse,
        parseResponse: suspend HttpResponse.() -> MD,
        onSuccess: suspend (MD) -> Unit,
        onFailure: suspend (ApiResponse<MD>) -> Unit
    ) {
        // Cancelling first means a reused Request only delivers callbacks for its latest call.
        cancel()

        job = coroutineScope.launch(Dispatchers.IO) {
            isLoading = true

            try {
                val response: ApiResponse<MD> = try {
                    val response = httpClient.request().parseResponse().apply {
                        // Throws CancellationException if the job was cancelled during the request
                        // or parsing; that type is not caught below, so a cancelled call never
                        // reaches a callback.
                        ensureActive()
                    }
                    ApiResponse(response)
                } catch (exception: ClientRequestException) {
                    ApiResponse(HttpError(exception.message, exception.response.status.value, exception))
                } catch (exception: ServerResponseException) {
                    ApiResponse(HttpError(exception.message, exception.response.status.value, exception))
                } catch (exception: IOException) {
                    ApiResponse(NetworkError(exception.message.orEmpty()))
                } catch (exception: SerializationException) {
                    ApiResponse(SerializationError(exception.message.orEmpty()))
                } catch (exception: JSONException) {
                    ApiResponse(JSONParseError(exception.message.orEmpty()))
                }

                // Callbacks run on the main thread
                withContext(Dispatchers.Main) {
                    // A parse that returns null goes to onFailure even though no exception was
                    // thrown.
                    if (response.isSuccess && !response.isFailure && response.value != null) {
                        @Suppress("UNCHECKED_CAST")
                        onSuccess(response.value as MD)
                    } else {
                        onFailure(response)
                    }
                }
            } finally {
                // Runs on cancellation and on uncaught exceptions too, so the flag never stays set
                // after the job ends.
                isLoading = false
            }
        }
    }

    suspend fun <MD> performSuspending(
        coroutineScope: CoroutineScope,
        request: suspend HttpClient.() -> HttpResponse,
        parseResponse: suspend HttpResponse.() -> MD
    ): MD {
        // If the job ends before a callback runs, the suspension resumes with the job's
        // completion cause instead.
        return suspendCoroutine { continuation ->
            val resumed = AtomicBoolean(false)
            // The resumed flag lets only the first of the callbacks or the completion handler
            // resume the continuation; a second resume would throw.
            perform(
                coroutineScope,
                request,
                parseResponse,
                onSuccess = { if (resumed.compareAndSet(false, true)) continuation.resume(it) },
                onFailure = {
                    if (resumed.compareAndSet(false, true)) {
                        continuation.resumeWithException(RequestFailureException(it))
                    }
                }
            )
            // perform has just assigned job, so this handler watches the call launched above; a
            // normal finish passes a null cause and is ignored.
            job?.invokeOnCompletion { cause ->
                if (cause != null && resumed.compareAndSet(false, true)) {
                    continuation.resumeWithException(cause)
                }
            }
        }
    }

    /**
     * Cancelling triggers the finally block in perform, which resets isLoading.
     */
    fun cancel() {
        job?.cancel()
    }
}
