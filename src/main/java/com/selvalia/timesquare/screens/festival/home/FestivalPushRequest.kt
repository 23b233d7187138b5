/*
 * Sends whether the user wants push messages for one festival. The call is created in the
 * constructor, and the outcome is reported through one of two lambdas that do nothing by default.
 */
package com.selvalia.timesquare.screens.festival.home

import com.selvalia.timesquare.models.realm.festival.Festival
import com.selvalia.timesquare.networking.RequestManager
import com.selvalia.timesquare.networking.requests.BaseRequest
import nl.selvalia.selvalia_extensions.addJson
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response

class FestivalPushRequest(requestManager: RequestManager,
                          festival: Festival,
                          subscribeForPush: Boolean,
                          private val callbackSucces: () -> Unit = {},
                          private val callbackFailure: () -> Unit = {})
    : BaseRequest<JSONObject>(requestManager) {

    init {

        // The body is a JSON object whose single "push" key holds the boolean.
        createRequest(requestManager.api.postFestivalPush(festival.id, JSONObject().apply { addJson("push" to subscribeForPush) }))
    }

    override fun handleSuccess(call: Call<JSONObject>, response: Response<JSONObject>) {
        // The response content is ignored; success only triggers the lambda.
        callbackSucces.invoke()
    }

    override fun handleOnFailure(call: Call<JSONObject>, t: Throwable) {
        callbackFailure.invoke()
    }
}
