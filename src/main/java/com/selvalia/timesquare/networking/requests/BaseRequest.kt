package com.selvalia.timesquare.networking.requests

import com.selvalia.timesquare.networking.RequestManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * One Retrofit call: a subclass builds it with [createRequest], [enqueue] starts it and the
 * outcome comes back in exactly one of the handle methods, on the main thread.
 */
abstract class BaseRequest<T>(protected val requestManager: RequestManager) {

    /**
     * A request is only ever moved forward: IDLE, then ONGOING on enqueue, then DONE on answer,
     * failure or cancel.
     */
    enum class State {
        /** Created, not started yet. */
        IDLE,
        /**
         * Enqueued, with no answer yet.
         */
        ONGOING,
        /** Answered, failed or cancelled. */
        DONE
    }

    var state: State = State.IDLE
        private set

    private var call: Call<T>? = null

    protected fun createRequest(call: Call<T>) {
        this.call = call
    }

    open fun enqueue() {
        // A Retrofit call runs once; enqueueing again runs a copy of it.
        val call = this.call?.let { if (it.isExecuted) it.clone() else it } ?: return
        this.call = call
        // The state is set before the call starts, so a caller that checks it right after enqueue
        // already sees ONGOING.
        state = State.ONGOING
        call.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                state = State.DONE
                when {
                    // A cancelled call can still bring a response; it goes only to
                    // handleCancelled, never to the success or failure handlers.
                    call.isCanceled -> handleCancelled(call, IllegalStateException("Cancelled"))
                    response.isSuccessful -> handleSuccess(call, response)
                    // When handleUnsuccessful returns false, the non-2xx response is wrapped in an
                    // HttpException for handleOnFailure.
                    !handleUnsuccessful(call, response) -> handleOnFailure(call, retrofit2.HttpException(response))
                }
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                state = State.DONE
                if (call.isCanceled) handleCancelled(call, t) else handleOnFailure(call, t)
            }
        })
    }

    open fun cancelRequest() {
        call?.cancel()
        // The state is DONE even when no call was created or the call had already finished, so a
        // caller that waits for DONE can enqueue again.
        state = State.DONE
    }

    /** A 2xx response. */
    protected open fun handleSuccess(call: Call<T>, response: Response<T>) {}

    /** No response (network error, unreadable body) or an unhandled unsuccessful one. */
    protected open fun handleOnFailure(call: Call<T>, t: Throwable) {}

    /**
     * A non-2xx response.
     *
     * @return true when handled here; false passes it on to [handleOnFailure]
     */
    protected open fun handleUnsuccessful(call: Call<T>, response: Response<T>): Boolean = false

    /** The request was cancelled with [cancelRequest]; no other handler runs. */
    protected open fun handleCancelled(call: Call<T>, e: Throwable) {}
}
