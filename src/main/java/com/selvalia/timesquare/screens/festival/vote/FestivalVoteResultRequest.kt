/*
 * Fetches the vote results of one festival and hands them to a Callback. The API call is built in
 * the constructor from the festival id. handleSuccess parses the body's data array into
 * FestivalVoteResult objects, and handleOnFailure reports failure.
 */
package com.selvalia.timesquare.screens.festival.vote

import com.selvalia.timesquare.models.festival.FestivalVoteResult
import com.selvalia.timesquare.models.realm.festival.Festival
import com.selvalia.timesquare.networking.RequestManager
import com.selvalia.timesquare.networking.requests.BaseRequest
import nl.selvalia.selvalia_extensions.arrayNull
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response

class FestivalVoteResultRequest(
        requestManager: RequestManager,
        val festival: Festival) : BaseRequest<JSONObject>(requestManager) {

    interface Callback {
        fun onSuccess(festivalVoteResults: ArrayList<FestivalVoteResult>)
        fun onFailure()
    }

    /**
     * When this is null, no outcome is reported.
     */
    var callback: Callback? = null

    init {
        createRequest(
                requestManager.api.getVoteResults(festival.id)
        )
    }

    override fun handleSuccess(call: Call<JSONObject>, response: Response<JSONObject>) {
        response.body()?.let { body ->
            ArrayList<FestivalVoteResult>().apply {
                try {
                    body.arrayNull("data")?.let { responseResults ->
                        for (i in 0 until responseResults.length()) {
                            // optJSONObject yields null for entries that are not objects, so those
                            // entries are skipped.
                            responseResults.optJSONObject(i)?.let { json ->
                                try {
                                    add(FestivalVoteResult().apply {
                                        parse(json)
                                    })
                                } catch (e: JSONException) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    }
                    callback?.onSuccess(this)
                } catch (e: JSONException) {
                    e.printStackTrace()
                    callback?.onFailure()
                }
            }
        } ?: ArrayList<FestivalVoteResult>().also { callback?.onSuccess(it) }
    }

    override fun handleOnFailure(call: Call<JSONObject>, t: Throwable) {
        callback?.onFailure()
    }
}
