/*
 * Fetches search results for a query string and turns the response's "data" array into SearchItem
 * objects. The network call is built in init, so callback has to be assigned before the request is
 * enqueued. Results reach the caller only through onSuccess with the parsed list, or through
 * onFailure.
 */
package com.selvalia.timesquare.screens.search

import com.selvalia.timesquare.models.SearchItem
import com.selvalia.timesquare.networking.RequestManager
import com.selvalia.timesquare.networking.requests.BaseRequest
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response

class SearchItemRequest(requestManager: RequestManager, searchString: String) : BaseRequest<JSONObject>(requestManager) {

    init {
        createRequest(requestManager.api.getSearchItems(searchString))
    }

    /**
     * When this is null, both the results and the failures are dropped silently.
     */
    var callback: Callback? = null

    override fun handleSuccess(call: Call<JSONObject>, response: Response<JSONObject>) {
        val result = response.body()
        val allSearchItems = ArrayList<SearchItem>()

        // A response without a body counts as a successful search with zero results, not as a
        // failure.
        if (result == null) {
            callback?.onSuccess(allSearchItems)
            return
        }

        val items = result.getJSONArray("data")

        try {
            for (i in 0.until(items.length())) {
                // Entries in the array that are not JSON objects are skipped without an error.
                val item = items.optJSONObject(i) ?: continue

                // A parse failure drops only that one item. For example, if the second of three
                // items fails, onSuccess still receives the other two.
                try {
                    val searchItem = SearchItem()
                    searchItem.parse(item)
                    allSearchItems.add(searchItem)
                } catch (e: JSONException) {
                    e.printStackTrace()
                    continue
                }
            }

            callback?.onSuccess(allSearchItems)
        } catch (e: JSONException) {
            e.printStackTrace()
            callback?.onFailure()
        }
    }

    override fun handleOnFailure(call: Call<JSONObject>, t: Throwable) {
        callback?.onFailure()
    }

    override fun handleUnsuccessful(call: Call<JSONObject>, response: Response<JSONObject>): Boolean {
        return false
    }

    interface Callback {
        fun onSuccess(allSearchItems: ArrayList<SearchItem>)
        fun onFailure()
    }
}
