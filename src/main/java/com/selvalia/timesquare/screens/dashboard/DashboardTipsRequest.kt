/*
 * Fetches dashboard tips through BaseRequest using the API's getTips call and hands the parsed
 * list, or a failure, to callback. Both JSON parse errors and transport failures end in onFailure,
 * so callers handle a single error path. The callback is nullable, and results are dropped when it
 * is unset.
 */
package com.selvalia.timesquare.screens.dashboard

import com.selvalia.timesquare.extensions.parseToItems
import com.selvalia.timesquare.models.DashboardTip
import com.selvalia.timesquare.networking.RequestManager
import com.selvalia.timesquare.networking.requests.BaseRequest
import nl.selvalia.selvalia_extensions.array
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response

class DashboardTipsRequest(requestManager: RequestManager) : BaseRequest<JSONObject>(requestManager) {

    interface Callback {
        fun onSuccess(items: List<DashboardTip>)
        fun onFailure()
    }

    var callback: Callback? = null

    init {
        createRequest(requestManager.api.getTips())
    }

    override fun handleSuccess(call: Call<JSONObject>, response: Response<JSONObject>) {
        val json = response.body()!!
        try {
            // Reads the "data" array and builds a DashboardTip from each entry. Any JSONException
            // thrown while reading or parsing is reported as onFailure.
            val tips = json.array("data").parseToItems(DashboardTip)
            callback?.onSuccess(tips)
        } catch (e: JSONException) {
            e.printStackTrace()
            callback?.onFailure()
        }
    }

    override fun handleOnFailure(call: Call<JSONObject>, t: Throwable) {
        callback?.onFailure()
    }

}
