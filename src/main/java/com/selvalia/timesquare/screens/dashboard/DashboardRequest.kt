/*
 * Fetches the dashboard with a modified-since value and, when the server sends new content, parses
 * its data object into the default Realm inside one transaction. Results reach an optional
 * Callback: onSuccess(true) only when data was written, onSuccess(false) for a not-modified
 * response or a body without data, and onFailure for a network error or bad JSON.
 */
package com.selvalia.timesquare.screens.dashboard

import com.selvalia.timesquare.extensions.cancelIfTransaction
import com.selvalia.timesquare.extensions.defaultRealm
import com.selvalia.timesquare.extensions.obtainDashboard
import com.selvalia.timesquare.networking.RequestManager
import com.selvalia.timesquare.networking.requests.NotModifiedRequest
import nl.selvalia.selvalia_extensions.objNull
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response

class DashboardRequest(requestManager: RequestManager) : NotModifiedRequest<JSONObject>("dashboard", requestManager) {

    init {
        createRequest(requestManager.api.getDashboard(modifiedSince))
    }

    interface Callback {

        fun onSuccess(isModified: Boolean)
        fun onFailure()
    }

    var callback: Callback? = null

    override fun handleSuccess(call: Call<JSONObject>, response: Response<JSONObject>) {
        super.handleSuccess(call, response)

        if (isNotModified(response)) {
            callback?.onSuccess(false)
            return
        }

        val body = response.body()!!

        // The Realm instance is opened for this response alone and is closed in finally on every
        // path, including the JSON error path.
        defaultRealm().let { realm ->
            try {
                val data = body.objNull("data")

                if (data != null) {
                    realm.beginTransaction()

                    realm.obtainDashboard().parse(data)

                    realm.commitTransaction()
                }

                callback?.onSuccess(data != null)
            } catch (e: JSONException) {
                e.printStackTrace()

                // A parse error can leave the transaction open, so it is cancelled to roll back
                // partial writes before failure is reported.
                realm.cancelIfTransaction()

                callback?.onFailure()
            } finally {
                realm.close()
            }
        }
    }

    override fun handleOnFailure(call: Call<JSONObject>, t: Throwable) {
        callback?.onFailure()
    }
}
