/*
 * Fetches the delegate list of one festival and turns the data array in the response into
 * FestivalDelegateUser objects for the caller. The call is created in init from the festival's
 * authorization header and id. Results go only to callback, which is nullable, so nothing is
 * reported while it is unset.
 */
package com.selvalia.timesquare.screens.festival.delegates.delegates

import com.selvalia.timesquare.models.festival.FestivalDelegateUser
import com.selvalia.timesquare.models.realm.festival.Festival
import com.selvalia.timesquare.networking.RequestManager
import com.selvalia.timesquare.networking.requests.BaseRequest
import com.selvalia.timesquare.screens.festival.delegates.helper.DelegatesHelper

import nl.selvalia.selvalia_extensions.array

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Response

class FestivalDelegatesRequest(requestManager: RequestManager, val festival: Festival) : BaseRequest<JSONObject>(requestManager) {

    interface Callback {

        fun onSuccess(delegates: List<FestivalDelegateUser>)

        fun onFailure(statusCode: Int?)
    }

    var callback: Callback? = null

    init {
        createRequest(requestManager.api.getDelegates(DelegatesHelper.getAuthorizationHeader(requestManager.context, festival), festival.id))
    }

    /**
     * Entries that are not JSON objects, or whose fromJSON throws, are skipped one at a time. Only
     * a JSONException while reading the data array itself turns the whole response into onFailure
     * with its status code.
     */
    override fun handleSuccess(call: Call<JSONObject>, response: Response<JSONObject>) {
        val obj = response.body()!!

        try {
            val delegates = arrayListOf<FestivalDelegateUser>()
            val delegatesJsonArray = obj.array("data")

            for (i in 0 until delegatesJsonArray.length()) {
                val delegateJson = delegatesJsonArray.optJSONObject(i)

                if (delegateJson != null)
                    try {
                        val delegate = FestivalDelegateUser.fromJSON(delegateJson)
                        delegates.add(delegate)
                    } catch (e: JSONException) { e.printStackTrace() }
            }

            callback?.onSuccess(delegates)
        } catch (e: JSONException) {
            e.printStackTrace()

            callback?.onFailure(response.code())
        }
    }

    override fun handleUnsuccessful(call: Call<JSONObject>, response: Response<JSONObject>): Boolean {
        callback?.onFailure(response.code())
        return true
    }

    /**
     * No HTTP response exists in this case, so no status code is passed.
     */
    override fun handleOnFailure(call: Call<JSONObject>, t: Throwable) {
        callback?.onFailure(null)
    }
}
