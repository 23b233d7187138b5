/*
 * Syncs the full info list for a festival into Realm. Every successful response first deletes the
 * Modified rows whose key contains this request's key plus "_". After that, a not-modified
 * response stops with onSuccess(false). Otherwise each valid entry in the "data" array is upserted
 * inside one transaction. The festival's entries missing from that set are then passed to
 * removeUnused. The call is built in init, so setCallback is only possible after construction.
 */
package com.selvalia.timesquare.screens.festival.info

import com.selvalia.timesquare.extensions.defaultRealm
import com.selvalia.timesquare.extensions.removeUnused
import com.selvalia.timesquare.models.realm.Modified
import com.selvalia.timesquare.models.realm.festival.Festival
import com.selvalia.timesquare.models.realm.festival.FestivalInfo
import com.selvalia.timesquare.networking.RequestManager
import com.selvalia.timesquare.networking.requests.NotModifiedRequest

import nl.selvalia.selvalia_extensions.arrayNull

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Response

class FestivalInfoRequest(
  requestManager: RequestManager,
  val festival: Festival
): NotModifiedRequest<JSONObject>(
  Modified.FESTIVAL_INFO(festival.id),
  requestManager
) {

  interface Callback {
    fun onSuccess(isModified: Boolean)
    fun onFailure()
  }

  private var callback: Callback? = null
  fun setCallback(callback: Callback) { this.callback = callback }

  init {
    createRequest(requestManager.api.getFestivalInfo(getModifiedSince(), festival.id))
  }

  override fun handleSuccess(call: Call<JSONObject>, response: Response<JSONObject>) {
    super.handleSuccess(call, response)

    val realm = defaultRealm()
    // This cleanup runs even for not-modified responses. It uses contains, so the key plus "_" may
    // match anywhere in a stored key, not only at the start.
    realm.beginTransaction()
    realm
      .where(Modified::class.java)
      .contains("key", "${modifiedKey}_")
      .findAll().deleteAllFromRealm()
    realm.commitTransaction()
    realm.close()

    if (isNotModified(response)) {
      callback?.onSuccess(false)
      return
    }

    val data = response.body()!!
    val dataRealm = defaultRealm()
    try {
      // A missing "data" array writes no entries and reports onSuccess(false).
      val currentData = data.arrayNull("data")
      if (currentData != null) {
        // remove unused ones
        val toBeUpdated = ArrayList<Long>()

        // All upserts and the cleanup share one transaction, so other Realm readers see the whole
        // list change at once.
        dataRealm.beginTransaction()
        for (i in 0 until currentData.length()) {
          // entries that are not objects are skipped
          val entry = currentData.optJSONObject(i) ?: continue
          try {
            val item = FestivalInfo()
            item.parse(entry)
            // additional info
            item.festivalId = festival.id

            // Only entries that parse and have a valid screen type reach toBeUpdated. For entries
            // 1, 2 and 3 where 3 is invalid, toBeUpdated is [1, 2].
            if (item.hasValidScreenType()) {
              dataRealm.insertOrUpdate(item)

              toBeUpdated.add(item.id)
            }
          } catch (e: JSONException) {
            // An unparsable entry is logged and skipped, so its id is left out of toBeUpdated.
            e.printStackTrace()
          }
        }

        // delete the unused ones
        dataRealm.where(FestivalInfo::class.java)
          .equalTo("festivalId", festival.id)
          .removeUnused(toBeUpdated.toTypedArray())

        dataRealm.commitTransaction()
      }
      // An empty array still counts as modified and reports onSuccess(true).
      callback?.onSuccess(currentData != null)
    } catch (e: JSONException) {
      e.printStackTrace()
      callback?.onFailure()
    } finally {
      dataRealm.close()
    }
  }

  override fun handleOnFailure(call: Call<JSONObject>, t: Throwable) {
    // A transport failure reports onFailure. The Modified cleanup above does not run in this case.
    callback?.onFailure()
  }
}
