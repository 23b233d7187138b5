/*
 * Fetches one festival artist member's detail from the API, stores the parsed result in Realm and
 * reports back through a Callback. The constructor creates the network call right away, passing
 * the base class's modifiedSince value and two Modified keys, one for this detail and one for the
 * festival. On success, a not-modified reply skips parsing, while a modified reply has its "data"
 * object parsed and written inside a Realm transaction. The callback field is null until
 * setCallback is called, and any result that arrives before then is dropped.
 */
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
 * FestivalArtistMemberRequest
 * - API request for Festival Artist Member detail
 */
class FestivalArtistMemberRequest(
    requestManager: RequestManager,
    val festivalId: Long,
    festivalArtistMemberId: Long,
    useBackup: Boolean
) : NotModifiedRequestWithFallback<JSONObject>(
    Modified.FESTIVAL_ARTIST_MEMBER_DETAIL(
        festivalId,
        festivalArtistMemberId
    ),
    Modified.FESTIVAL(festivalId),
    useBackup,
    requestManager
) {

    /**
     * isModified is true only when the reply carried a "data" object that was written to Realm; a
     * not-modified reply or a missing "data" object gives false.
     */
    interface Callback {
        fun onSuccess(isModified: Boolean)
        fun onFailure()
    }

    private var callback: Callback? = null
    fun setCallback(callback: Callback) { this.callback = callback }

    init {
        // Create network request
        val call = requestManager.api.getFestivalArtistMemberItem(
            modifiedSince,
            festivalId,
            festivalArtistMemberId
        )
        // The request is built during construction, so the API path and modifiedSince are fixed at
        // that moment.
        createRequest(call)
    }

    /**
     * Api success handler
     * - Parse incoming json and store in Realm
     */
    override fun handleSuccess(call: Call<JSONObject>, response: Response<JSONObject>) {
        super.handleSuccess(call, response)

        // A not-modified reply never opens Realm; it goes straight to onSuccess(false).
        if (!isNotModified(response)) {
            // Parsing
            val json = response.body()!!
            // This Realm instance belongs to this handler only and is closed in the finally block
            // on every path through the try.
            val realm = defaultRealm()

            try {
                // Parse json data
                val item = json.objNull("data")
                if (item != null) {
                    // The transaction opens only when "data" exists, so a body without it writes
                    // nothing yet still reports onSuccess(false).
                    realm.beginTransaction()

                    try {
                        // Create new instance and parse json
                        val festivalArtist = FestivalArtist().apply {
                            parse(item, this@FestivalArtistMemberRequest.festivalId)
                        }

                        // Store object
                        realm.insertOrUpdate(festivalArtist)
                    } catch (e: JSONException) {
                        // A parse error inside the transaction is only logged; the transaction is
                        // still committed so it is not left open, and the callback then gets
                        // onSuccess(true).
                        e.printStackTrace()
                    }

                    realm.commitTransaction()
                }

                // Return
                callback?.onSuccess(item != null)
            } catch (e: JSONException) {
                e.printStackTrace()
                // A JSONException raised outside the inner block reports onFailure instead of
                // success.
                callback?.onFailure()
            } finally {
                realm.close()
            }
        } else {
            callback?.onSuccess(false)
        }
    }

    /**
     * Api call failure handler
     * - Pass failure to callback
     */
    override fun handleOnFailure(call: Call<JSONObject>, t: Throwable) {
        // Network failures pass no error detail to the callback.
        callback?.onFailure()
    }
}
