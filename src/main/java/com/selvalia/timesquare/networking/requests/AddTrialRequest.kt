package com.selvalia.timesquare.networking.requests

import com.selvalia.timesquare.networking.RequestManager
import nl.selvalia.selvalia_extensions.jsonObject
import nl.selvalia.selvalia_extensions.obj
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response

/**
 * The AddTrialRequest posts a trial code for the app user and reports the outcome through the
 * given callbacks.
 */

class AddTrialRequest(
    requestManager: RequestManager,
    trialCode: String,
    private val onSuccess : (JSONObject) -> Unit = {},
    private val onNetworkFailure : () -> Unit = {},
    private val onHttpFailure: (Int) -> Unit = {}) : BaseRequest<JSONObject>(requestManager) {

    // The request is built as soon as the object is constructed, so creating an AddTrialRequest is
    // enough to start it.
    init {
        createRequest(
                requestManager.api.addTrial(
                        jsonObject(
                            "trialCode" to trialCode,
                        )
                )
        )
    }

    /**
     * This method is called when the request is successful. It passes the "data" object of the
     * response to the success callback, or calls the failure callback when it can't be read.
     *
     * @param call The call is the current call that helped to fire the event
     * @param response It has the same info as the call, but is life-cycle safe for android
     */

    override fun handleSuccess(call: Call<JSONObject>, response: Response<JSONObject>) {
        // A success with no body, for example after the converter returned null for invalid JSON,
        // is handled as a failure.
        val result = response.body() ?: return handleOnFailure(call, Exception("No response body found"))
        try {
            // Throws JSONException when "data" is missing or is not an object, which goes to the
            // failure callback.
            val data = result.obj("data")

            onSuccess(data)
        } catch (e: JSONException) {
            e.printStackTrace()
            onNetworkFailure()
        }
    }

    /**
     * When the request fails for any reason, the failure callback is called.
     *
     * @param call The call is the current call that helped to fire the event
     * @param t The throwable is the exception that initiated the failure method
     */

    override fun handleOnFailure(call: Call<JSONObject>, t: Throwable) {
        // The throwable is dropped; callers only learn that the request failed, not why.
        onNetworkFailure()
    }

    /**
     * When the request is unsuccessful, the response code is passed to the unsuccessful callback.
     *
     * @param call The original request that responded with an unsuccessful message
     * @param response The response that holds the response message and response code
     * @return Always true
     */
    override fun handleUnsuccessful(
            call: Call<JSONObject>,
            response: Response<JSONObject>
    ): Boolean {
        // Non-2xx responses only pass on their status code; the error body is not read.
        onHttpFailure(response.code())
        // Returning true reports that the unsuccessful response has been handled here.
        return true
    }
}
