/*
 * Builds its call from a function run against the RequestManager and enqueues it as soon as it is
 * constructed, handing a non-null JSON body to success and sending a missing body or a network
 * failure to failure.
 */
package com.selvalia.timesquare.networking.requests

import com.selvalia.timesquare.networking.RequestManager
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response

class ItemRequest(
        requestManager: RequestManager = RequestManager.getInstance(),
        requestFunction: RequestManager.() -> Call<JSONObject>,
        val success: (response: JSONObject) -> Unit,
        val failure: () -> Unit) : BaseRequest<JSONObject>(requestManager) {

    init {
        // requestFunction runs with requestManager as its receiver, so it can use the manager's
        // api directly.
        createRequest(requestFunction.invoke(requestManager))
        enqueue()
    }

    override fun handleSuccess(call: Call<JSONObject>, response: Response<JSONObject>) {
        response.body()?.let { responseBody ->
            success(responseBody)
        } ?: failure() //  Response body null
    }

    override fun handleOnFailure(call: Call<JSONObject>, t: Throwable) {
        failure()
    }
}
