package com.selvalia.timesquare.networking.requests

import io.ktor.client.plugins.ResponseException

/**
 * Holds either the success value or a Failure in one field; a Failure stored here always counts as
 * failure.
 */
@JvmInline
value class ApiResponse<T> @PublishedApi internal constructor(
    @PublishedApi
    internal val value: Any?
) {
    companion object {
        fun <T : Any> success(value: T): ApiResponse<T> =
            ApiResponse(value)

        /**
         * The same untyped value holds a Failure, so no T is stored in this case.
         */
        @Suppress("UNCHECKED_CAST")
        fun <T : Any> failure(failure: Failure): ApiResponse<T> =
            ApiResponse(failure)
    }

    /**
     * Returns `true` if this instance represents a successful outcome.
     * In this case [isFailure] returns `false`.
     */
    val isSuccess: Boolean get() = value !is Failure

    /**
     * Returns `true` if this instance represents a failed outcome.
     * In this case [isSuccess] returns `false`.
     */
    val isFailure: Boolean get() = value is Failure

    /**
     * Null both on success and on failures that are not HTTP errors.
     */
    val errorCode: Int?
        get() = (value as? Failure.HttpError)?.code

    /**
     * Returns the encapsulated value if this instance represents [success][ApiResponse.isSuccess] or `null`
     * if it is [failure][ApiResponse.isFailure].
     */
    @Suppress("UNCHECKED_CAST")
    inline fun getOrNull(): T? = when {
        // A success whose value is null also gives null here, the same as a failure.
        isFailure -> null
        else -> value as T
    }

    /**
     * Returns the encapsulated value if this instance represents [success][ApiResponse.isSuccess] or the
     * result of [onFailure] function for the encapsulated Failure if it is [failure][ApiResponse.isFailure].
     * When there is neither a value nor a Failure, [onFailure] gets a [Failure.FallbackError].
     *
     * Note, that an exception thrown by [onFailure] function is rethrown by this function.
     */
    @Suppress("UNCHECKED_CAST")
    inline fun getOrElse(onFailure: (failure: Failure) -> T): T {
        // A successful null value has no Failure, so onFailure then gets a FallbackError.
        return getOrNull() ?: onFailure(failureOrNull() ?: Failure.FallbackError())
    }

    /**
     * Returns the encapsulated [Failure] if this instance represents [failure][ApiResponse.isFailure] or `null`
     * if it is [success][ApiResponse.isSuccess].
     */
    inline fun failureOrNull(): Failure? = value as? Failure

    /**
     * Failures extend Exception, so they can be thrown as well as returned.
     */
    sealed class Failure(message: String = "") : Exception(message) {
        class NetworkError(message: String = "") : Failure(message)
        class HttpError(
            message: String = "",
            val code: Int,
            val exception: ResponseException?
        ) : Failure(message)
        class FallbackError(message: String = "") : Failure(message)
        class SerializationError(message: String = "") : Failure(message)
        class JSONParseError(message: String = "") : Failure(message)
    }
}
