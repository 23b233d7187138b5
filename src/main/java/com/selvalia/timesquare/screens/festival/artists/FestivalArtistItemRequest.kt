package com.selvalia.timesquare.screens.festival.artists

import com.selvalia.timesquare.extensions.defaultRealm
import com.selvalia.timesquare.models.realm.Modified
import com.selvalia.timesquare.models.realm.festival.FestivalArtist
import com.selvalia.timesquare.networking.RequestManager
import com.selvalia.timesquare.networking.requests.NotModifiedRequestWithFallback

import nl.selvalia.selvalia_extensions.objNull

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Response

/**
 * This request will load a single festival artist and stores it into realm
 * @param requestManager a referrence to the request manager
 * @param festivalId what festival the artist is in
 * @param festivalArtistId what festival artist id we need from the API
 */
class FestivalArtistItemRequest(requestManager: RequestManager, val festivalId: Long, festivalArtistId: Long, useBackup: Boolean) : NotModifiedRequestWithFallback<JSONObject>(
		modifiedKey = Modified.FESTIVAL_ARTIST_DETAIL(festivalId, festivalArtistId),
		fallbackModifiedKey = Modified.FESTIVAL(festivalId),
		useBackup = useBackup,
		requestManager = requestManager) {

	private var callback: Callback? = null
	fun setCallback(callback: Callback) { this.callback = callback }

	/**
	 * Creates the request with everything that is needed
	 */
	init {
		// modifiedSince comes from the base class, so the API can answer not-modified for
		// unchanged data.
		createRequest(requestManager.api.getFestivalArtistItem(modifiedSince, festivalId, festivalArtistId))
	}

	override fun handleSuccess(call: Call<JSONObject>, response: Response<JSONObject>) {
		super.handleSuccess(call, response)

		// If no new data -> do nothing
		if (isNotModified(response)) {
			callback?.onSuccess(false)
			return
		}

		// A successful modified response is expected to have a body; a null body throws here.
		val responseData = response.body()!!
		val realm = defaultRealm()

		try {
			val data = responseData.objNull("data")
			if (data != null) {
				realm.beginTransaction()
				try {
					FestivalArtist().apply {
						parse(data, this@FestivalArtistItemRequest.festivalId)
					}.let {
						realm.insertOrUpdate(it)
					}
				} catch (exception: JSONException) {
					exception.printStackTrace()
				}
				realm.commitTransaction()
			}
			// Reports modified only when a data object was present in the response.
			callback?.onSuccess(data != null)

		} catch (exception: JSONException) {
			exception.printStackTrace()
			callback?.onFailure()
		} finally {
			// The Realm instance is closed on every path, including a failure outside the inner
			// transaction block.
			realm.close()
		}
	}

	override fun handleOnFailure(call: Call<JSONObject>, t: Throwable) {
		callback?.onFailure()
	}

	interface Callback {
		fun onSuccess(isModified: Boolean)
		fun onFailure()
	}
}
