/*
 * Fetches the festival list with a request conditioned on a modified-since value and mirrors the
 * result into Realm. A not-modified response is reported as success with no change. Otherwise each
 * entry of the "data" array is parsed into a DashboardFestival and upserted, and the collected ids
 * go to removeUnused, all within one transaction. The request is created at construction, and
 * outcomes reach the callback only if one has been set.
 */
package com.selvalia.timesquare.screens.dashboard

import com.selvalia.timesquare.extensions.defaultRealm
import com.selvalia.timesquare.extensions.removeUnused
import com.selvalia.timesquare.models.realm.festival.DashboardFestival
import com.selvalia.timesquare.networking.RequestManager
import com.selvalia.timesquare.networking.requests.NotModifiedRequest

import nl.selvalia.selvalia_extensions.arrayNull

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Response

class FestivalListRequest(requestManager: RequestManager) : NotModifiedRequest<JSONObject>("festivals", requestManager) {

    /**
     * Left null until setCallback is called; any outcome that arrives while it is null is dropped.
     */
    private var callback: Callback? = null
    fun setCallback(callback: Callback) { this.callback = callback }

    init {
        createRequest(requestManager.api.getFestivals(modifiedSince))
    }

    override fun handleSuccess(call: Call<JSONObject>, response: Response<JSONObject>) {
        super.handleSuccess(call, response)

        if (isNotModified(response)) {
            callback?.onSuccess(false)
            return
        }

        // A modified response is expected to carry a body; the !! throws when it is null.
        val data = response.body()!!

        // One Realm instance is opened for each response and closed in the finally block.
        val realm = defaultRealm()

        try {
            // When "data" is missing, festivals is null: no transaction runs and onSuccess
            // receives false.
            val festivals = data.arrayNull("data")
            festivals?.let {
                val usedFestivalIds = arrayListOf<Long>()

                // A single transaction covers every insert and the removeUnused call, so they
                // commit together.
                realm.beginTransaction()

                var festivalJson: JSONObject?
                var festival: DashboardFestival
                for (i in 0..festivals.length() - 1) {
                    festivalJson = festivals.optJSONObject(i)
                    // A malformed entry is logged and skipped, and its id is not recorded.
                    try {
                        festivalJson?.let {
                            festival = DashboardFestival()
                            festival.parse(it)
                            realm.insertOrUpdate(festival)
                            usedFestivalIds.add(festival.id)
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

                // Only ids that parsed here are passed. For example, if the response holds 1, 2
                // and 3 and 2 fails to parse, this receives [1, 3].
                realm.where(DashboardFestival::class.java).removeUnused(*usedFestivalIds.toTypedArray())

                realm.commitTransaction()
            }

            // The value is true whenever the "data" array was present, even when it is empty.
            callback?.onSuccess(festivals != null)
        } catch (e: JSONException) {
            e.printStackTrace()
            callback?.onFailure()
        } finally {
            realm.close()
        }
    }

    /**
     * Transport failures reach the callback as onFailure, without calling the base handler.
     */
    override fun handleOnFailure(call: Call<JSONObject>, t: Throwable) {
        callback?.onFailure()
    }

    /**
     * isModified is false for a not-modified response or a body without "data".
     */
    interface Callback {
        fun onSuccess(isModified: Boolean)
        fun onFailure()
    }

}
