/*
 * Fetches a festival's home content and stores it in Realm. The constructor builds the call from
 * modifiedSince and the festival id. On a response, handleSuccess first clears matching Modified
 * rows. Unless the response counts as not modified, it then writes the header URLs onto the
 * festival and upserts each valid block as FestivalMedia. The outcome goes to the optional
 * Callback.
 */
package com.selvalia.timesquare.screens.festival.home

import com.selvalia.timesquare.extensions.defaultRealm
import com.selvalia.timesquare.extensions.removeUnused
import com.selvalia.timesquare.models.realm.Modified
import com.selvalia.timesquare.models.realm.festival.Festival
import com.selvalia.timesquare.models.realm.festival.FestivalMedia
import com.selvalia.timesquare.networking.RequestManager
import com.selvalia.timesquare.networking.requests.NotModifiedRequest
import io.realm.kotlin.where
import nl.selvalia.selvalia_extensions.arrayNull
import nl.selvalia.selvalia_extensions.objNull
import nl.selvalia.selvalia_extensions.string
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response

class FestivalHomeRequest(requestManager: RequestManager,
                          val festival: Festival)
    : NotModifiedRequest<JSONObject>(Modified.FESTIVAL_HOME(festival.id), requestManager) {

    /**
     * Nullable, so results are dropped until setCallback is called; the call is created in init,
     * so the callback should be set before the response arrives.
     */
    private var callback: Callback? = null
    fun setCallback(callback: Callback) { this.callback = callback }

    init {
        createRequest(requestManager.api.getFestivalHome(modifiedSince, festival.id))
    }

    override fun handleSuccess(call: Call<JSONObject>, response: Response<JSONObject>) {
        super.handleSuccess(call, response)

        val realm = defaultRealm()
        realm.beginTransaction()
        // Matching is by substring, so any Modified key containing modifiedKey followed by an
        // underscore is deleted, in its own short transaction on a separate Realm instance.
        realm.where<Modified>().contains("key", modifiedKey + "_").findAll().deleteAllFromRealm()
        realm.commitTransaction()
        realm.close()

        // The callback gets false here, so the caller knows nothing was rewritten.
        if (isNotModified(response)) {
            callback?.onSuccess(false)
            return
        }
        val json = response.body()!!
        val festivalRealm = defaultRealm()
        try {
            val data = json.objNull("data")

            if (data != null) {
                festivalRealm.beginTransaction()
                festival.homeHeaderImageUrl = data.string("imageUrl", "")
                festival.homeHeaderIconImageUrl = data.string("logoUrl", "")
                festivalRealm.commitTransaction()
            }
            // This is null when data is missing or has no blocks array; in that case no
            // FestivalMedia is touched.
            val items = data?.arrayNull("blocks")
            if (items != null) {
                val ids = ArrayList<String>()
                festivalRealm.beginTransaction()
                (0..items.length() - 1).forEach {
                    items.optJSONObject(it)?.let {
                        // A JSONException in one block is logged and skipped so the remaining
                        // blocks still load; that block's id never reaches ids.
                        try {
                            val festivalMedia = FestivalMedia()
                            festivalMedia.parse(it)
                            // Blocks failing isLegitType are neither stored nor added to ids.
                            if (festivalMedia.isLegitType) {
                                festivalMedia.festivalId = festival.id
                                festivalRealm.insertOrUpdate(festivalMedia)
                                ids.add(festivalMedia.id)
                            }
                        } catch (exception: JSONException) {
                            exception.printStackTrace()
                        }
                    }
                }
                val query = festivalRealm.where<FestivalMedia>().equalTo("festivalId", festival.id)
                // ids holds only the blocks stored from this response, and the query is limited to
                // this festival, all inside the same transaction as the inserts.
                query.removeUnused(ids.toTypedArray())
                festivalRealm.commitTransaction()
            }
            // True whenever a blocks array was present, even an empty one.
            callback?.onSuccess(items != null)
        } catch (exception: JSONException) {
            exception.printStackTrace()
            callback?.onFailure()
        } finally {
            festivalRealm.close()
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
