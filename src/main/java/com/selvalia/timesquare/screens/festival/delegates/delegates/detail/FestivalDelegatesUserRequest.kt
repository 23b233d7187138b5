/*
 * Fetches one delegate user of a festival from the API and reports the result through an optional
 * Callback. The request is built in init from the festival and user id. A parsed user goes to
 * onSuccess. A response that cannot be parsed, a non-success response, or a transport failure goes
 * to onFailure.
 */
package com.selvalia.timesquare.screens.festival.delegates.delegates.detail

import com.selvalia.timesquare.models.festival.FestivalDelegateUser
import com.selvalia.timesquare.models.realm.festival.Festival
import com.selvalia.timesquare.networking.RequestManager
import com.selvalia.timesquare.networking.requests.BaseRequest
import com.selvalia.timesquare.screens.festival.delegates.helper.DelegatesHelper

import nl.selvalia.selvalia_extensions.obj

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Response

class FestivalDelegatesUserRequest(requestManager: RequestManager, val festival: Festival, val userId: String) :
        BaseRequest<JSONObject>(requestManager)
{
    var callback: Callback? = null

    init {
        // The authorization header is derived from the festival, and the festival id and user id
        // select the user.
        createRequest(requestManager.api.getDelegatesUser(DelegatesHelper.getAuthorizationHeader(requestManager.context, festival), festival.id, userId))
    }

    interface Callback {
        fun onSuccess(user: FestivalDelegateUser)
        fun onFailure(statusCode: Int?)
    }

    // --------------------------------------------
    // Request
    // --------------------------------------------

    override fun handleSuccess(call: Call<JSONObject>, response: Response<JSONObject>) {
        val json = response.body()!!
        try {
            // A body without a data object, or data that fromJSON rejects with a JSONException, is
            // reported as a failure carrying the HTTP status code.
            val data = json.obj("data")
            callback?.onSuccess(FestivalDelegateUser.fromJSON(data))
        }
        catch (exception: JSONException) {
            exception.printStackTrace()
            callback?.onFailure(response.code())
        }
    }

    override fun handleUnsuccessful(call: Call<JSONObject>, response: Response<JSONObject>): Boolean {
        // The HTTP status code is passed on, so callers can tell it apart from the null sent when
        // no response arrived.
        callback?.onFailure(response.code())
        return true
    }

    override fun handleOnFailure(call: Call<JSONObject>, t: Throwable) {
        // A transport failure has no response, so null is passed in place of a status code.
        callback?.onFailure(null)
    }
}
