/*
 * Posts a festival vote of three ranked artist IDs, plus an optional vote code, and reports the
 * outcome to an attached callback. Success becomes onSuccess, and any HTTP error or thrown failure
 * becomes a pair of title and text string resources.
 */
package com.selvalia.timesquare.screens.festival.vote

import com.selvalia.timesquare.R
import com.selvalia.timesquare.models.realm.festival.Festival
import com.selvalia.timesquare.networking.RequestManager
import com.selvalia.timesquare.networking.requests.BaseRequest

import nl.selvalia.selvalia_extensions.addJson

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Response

class FestivalVoteNowRequest(requestManager: RequestManager,
                             val festival: Festival,
                             val code: String?,
                             val firstArtistId: Long,
                             val secondArtistId: Long,
                             val thirdArtistId: Long
) : BaseRequest<JSONObject>(requestManager) {

    /**
     * The caller sets this, and while it is null every outcome is dropped without notice.
     */
    var callback: Callback? = null

    init {
        createRequest(requestManager.api.postFestivalVote(festival.id, JSONObject().apply {
            addJson("first" to firstArtistId)
            addJson("second" to secondArtistId)
            addJson("third" to thirdArtistId)
            // The voteCode key is added only when a code is given, so with a null code the body
            // carries just first, second and third.
            code?.let { addJson("voteCode" to it) }
        }))
    }

    override fun handleSuccess(call: Call<JSONObject>, response: Response<JSONObject>) {
        callback?.onSuccess()
    }

    override fun handleUnsuccessful(call: Call<JSONObject>, response: Response<JSONObject>): Boolean {
        // 403 gets the closed-vote messages and 422 the invalid-vote ones, and any other status
        // falls back to the generic request error.
        when(response.code()) {
            403 -> callback?.onFailure(R.string.votenow_error_closed_title, R.string.votenow_error_closed_text)
            422 -> callback?.onFailure(R.string.votenow_error_invalid_title, R.string.votenow_error_invalid_text)
            else -> callback?.onFailure(R.string.request_error_title, R.string.request_error)
        }
        return true
    }

    /**
     * This path gets a Throwable instead of a response and reports the same generic messages as an
     * unexpected status code.
     */
    override fun handleOnFailure(call: Call<JSONObject>, t: Throwable) {
        callback?.onFailure(R.string.request_error_title, R.string.request_error)
    }

    interface Callback {
        fun onSuccess()
        fun onFailure(titleId: Int, textId: Int)
    }
}
