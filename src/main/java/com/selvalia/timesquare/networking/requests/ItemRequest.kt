package com.selvalia.timesquare.networking.requests

import com.selvalia.timesquare.networking.RequestManager
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response

/**
 * Unlike DownloadFontRequest, this enqueues itself on construction, so building one starts the
 * call.
 */
class ItemRequest(
        requestManager: RequestManager = RequestManager.getInstance(),
        call: (RequestManager) -> Call<JSONObject>,
        val onSuccess: (response: JSONObject) -> Unit,
        val onFailure: () -> Unit) : BaseRequest<JSONObject>(requestManager) {

    init {
        createRequest(call.invoke(requestManager))
        enqueue()
    }

    override fun handleSuccess(call: Call<JSONObject>, response: Response<JSONObject>) {
        // A successful response with no body is reported through onFailure.
        response.body()?.let { responseBody ->
            onSuccess(responseBody)
        } ?: onFailure() //  Response body null
    }

    override fun handleOnFailure(call: Call<JSONObject>, t: Throwable) {
        onFailure()
    }
}
