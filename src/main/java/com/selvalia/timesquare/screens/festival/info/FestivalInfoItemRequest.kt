/*
 * Fetches one festival info entry with a modified-since check and stores it in Realm under the
 * festival's id. Its result goes to an optional Callback. The superclass is given this entry's
 * detail key, the festival's list key and useBackup. The call is built in init from
 * getModifiedSince(), so that timestamp is read at construction. setCallback can only be called
 * afterwards.
 */
package com.selvalia.timesquare.screens.festival.info

import com.selvalia.timesquare.extensions.defaultRealm
import com.selvalia.timesquare.models.realm.Modified
import com.selvalia.timesquare.models.realm.festival.Festival
import com.selvalia.timesquare.models.realm.festival.FestivalInfo
import com.selvalia.timesquare.networking.RequestManager
import com.selvalia.timesquare.networking.requests.NotModifiedRequestWithFallback

import nl.selvalia.selvalia_extensions.objNull

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Response

/**
 * Request to sync a single FestivalInfo item
 */
class FestivalInfoItemRequest(
  requestManager: RequestManager,
  val festival: Festival,
  festivalInfoId: Long,
  useBackup: Boolean
): NotModifiedRequestWithFallback<JSONObject>(
  Modified.FESTIVAL_INFO_DETAIL(festival.id, festivalInfoId),
  Modified.FESTIVAL_INFO(festival.id),
  useBackup,
  requestManager
) {

  interface Callback {
    fun onSuccess(isModified: Boolean)
    fun onFailure()
  }

  /**
   * Results are silently dropped while no callback is set.
   */
  private var callback: Callback? = null
  fun setCallback(callback: Callback) { this.callback = callback }

  init {
    createRequest(
      requestManager.api.getFestivalInfoItem(
        getModifiedSince(),
        festival.id,
        festivalInfoId
      )
    )
  }

  override fun handleSuccess(call: Call<JSONObject>, response: Response<JSONObject>) {
    super.handleSuccess(call, response)

    // A not-modified response writes nothing and reports onSuccess(false).
    if (isNotModified(response)) {
      callback?.onSuccess(false)
      return
    }

    val data = response.body()!!
    val realm = defaultRealm()
    try {
      // When there is no "data" object, no transaction is opened and onSuccess(false) is reported.
      val currentData = data.objNull("data")
      if (currentData != null) {
        realm.beginTransaction()
        // A parse error here is only logged. The transaction is still committed with nothing
        // written, and onSuccess(true) still follows.
        try {
          val item = FestivalInfo()
          item.parse(currentData)
          // An entry with an invalid screen type is not stored, but the call still counts as
          // modified.
          if (item.hasValidScreenType()) {
            // additional info
            item.festivalId = festival.id

            realm.insertOrUpdate(item)
          }
        } catch (e: JSONException) {
          e.printStackTrace()
        }
        realm.commitTransaction()
      }
      callback?.onSuccess(currentData != null)
    } catch (e: JSONException) {
      e.printStackTrace()
      callback?.onFailure()
    } finally {
      // The Realm instance is closed on every path, including the JSONException path.
      realm.close()
    }
  }

  override fun handleOnFailure(call: Call<JSONObject>, t: Throwable) {
    // A transport failure reports onFailure without touching Realm.
    callback?.onFailure()
  }
}
