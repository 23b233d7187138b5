/*
 * Fetches the delegate categories of one festival and passes them to the caller's callbacks. The
 * call is built in init from an authorization header and the festival id. BaseRequest then routes
 * the outcome to the handlers below. On success the "data" array is parsed into categories for
 * onSuccess, while a JSONException during parsing or a transport failure ends in onFailure.
 */
package com.selvalia.timesquare.screens.festival.delegates.delegates.filter

import com.selvalia.timesquare.models.festival.FestivalDelegateCategory
import com.selvalia.timesquare.models.realm.festival.Festival
import com.selvalia.timesquare.networking.RequestManager
import com.selvalia.timesquare.networking.requests.BaseRequest
import com.selvalia.timesquare.screens.festival.delegates.helper.DelegatesHelper

import nl.selvalia.selvalia_extensions.array

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Response

class FestivalDelegatesCategoriesRequest(
	requestManager: RequestManager = RequestManager.getInstance(),
	val festival: Festival,
	private val onSuccess: (categories: List<FestivalDelegateCategory>) -> Unit,
	private val onFailure: () -> Unit
) : BaseRequest<JSONObject>(requestManager) {

	init {
		createRequest(requestManager.api.getDelegatesCategories(DelegatesHelper.getAuthorizationHeader(requestManager.context, festival), festival.id))
	}

	override fun handleSuccess(call: Call<JSONObject>, response: Response<JSONObject>) {
		val jsonResponse = response.body()!!

		try {
			val categories = ArrayList<FestivalDelegateCategory>()

			val dataArray = jsonResponse.array("data")
			for (i in 0 until dataArray.length()) {
				// Non-object entries are skipped, and an entry whose fromJSON throws is logged and
				// left out, so onSuccess can receive a partial or empty list.
				dataArray.optJSONObject(i)?.let {
					try {
						categories.add(FestivalDelegateCategory.fromJSON(it))
					} catch (e: JSONException) {
						e.printStackTrace()
					}
				}
			}
			onSuccess(categories)
		} catch (e: JSONException) {
			e.printStackTrace()
			onFailure()
		}

	}

	/**
	 * Left to the base class; onFailure is not called from here.
	 */
	override fun handleUnsuccessful(call: Call<JSONObject>, response: Response<JSONObject>): Boolean {
		return super.handleUnsuccessful(call, response)
	}

	override fun handleOnFailure(call: Call<JSONObject>, t: Throwable) {
		this.onFailure()
	}
}
