/*
 * Fetches one festival media item and reports the outcome through its Callback. When useBackup is
 * set, the call carries the stored modified-since value, a not-modified reply is passed on as a
 * null result, and a newly parsed news item also overwrites the content of the matching stored
 * copy in Realm. Content that is not news, or JSON that fails to parse, ends in onFailure.
 */
package com.selvalia.timesquare.screens.festival.home.news

import com.selvalia.timesquare.extensions.defaultRealm
import com.selvalia.timesquare.extensions.transaction
import com.selvalia.timesquare.models.festival.FestivalMediaNewsContent
import com.selvalia.timesquare.models.realm.Modified
import com.selvalia.timesquare.models.realm.festival.Festival
import com.selvalia.timesquare.models.realm.festival.FestivalMedia
import com.selvalia.timesquare.networking.RequestManager
import com.selvalia.timesquare.networking.requests.NotModifiedRequest
import nl.selvalia.selvalia_extensions.objNull
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response

class FestivalNewsItemRequest(requestManager: RequestManager, val festival: Festival, val festivalMediaId: String, val useBackup: Boolean)
    : NotModifiedRequest<JSONObject>(Modified.FESTIVAL_HOME(festival.id), requestManager) {
    /**
     * Results are dropped while this is null; every path below calls it with a safe call.
     */
    var callback: FestivalNewsItemRequest.Callback? = null

    override fun handleSuccess(call: Call<JSONObject>, response: Response<JSONObject>) {
        super.handleSuccess(call, response)
        // A null result tells the caller to keep its stored copy. Without useBackup, a
        // not-modified reply falls through to reading the body.
        if (isNotModified(response) && useBackup) {
            callback?.onSuccess(null)
        } else {
            val body = response.body()!!
            try {
                body.objNull("data")?.let {
                    val newFestivalMedia = FestivalMedia()
                    newFestivalMedia.parse(it)
                    if (newFestivalMedia.content is FestivalMediaNewsContent) {
                        // The id check stops another item's data from overwriting this stored
                        // item; only an item already in Realm is updated, and nothing is inserted.
                        if (useBackup && festivalMediaId == newFestivalMedia.id) {
                            defaultRealm().use { realm ->
                                val festivalMedia = realm.where(FestivalMedia::class.java)
                                        .equalTo("festivalId", festival.id)
                                        .equalTo("id", festivalMediaId)
                                        .findFirst()

                                if (festivalMedia != null) {
                                    realm.transaction {
                                        festivalMedia.contentJson = newFestivalMedia.contentJson
                                    }
                                }
                            }
                        }

                        callback?.onSuccess(newFestivalMedia)
                    } else {
                        // Caught below, so an item that is not news is reported as a failure.
                        throw JSONException("Wrong type: ${newFestivalMedia.type}")
                    }
                } ?: run {
                    // No data object: with a backup the caller keeps its stored copy, otherwise
                    // the request fails.
                    if (useBackup) {
                        callback?.onSuccess(null)
                    } else {
                        callback?.onFailure()
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
                callback?.onFailure()
            }
        }
    }

    override fun handleOnFailure(call: Call<JSONObject>, t: Throwable) {
        callback?.onFailure()
    }

    /**
     * Left empty, so this request does not record the response's Last-Modified value.
     */
    override fun updateLastModified(lastModifiedHeader: String) {

    }

    init {
        // The modified-since value is sent only when a stored copy may be used; without useBackup,
        // null is sent in its place.
        createRequest(requestManager.api.getFestivalMediaItem(if (useBackup) {
            modifiedSince
        } else {
            null
        }, festival.id, festivalMediaId))
    }

    /**
     * onSuccess(null) means keep whatever copy is held; a non-null item is newly parsed and is not
     * attached to Realm.
     */
    interface Callback {
        fun onSuccess(newFestivalMedia: FestivalMedia?)
        fun onFailure()
    }
}
