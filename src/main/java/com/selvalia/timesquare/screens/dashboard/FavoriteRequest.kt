/*
 * Sends the merged favorite ids to the server's update endpoint and replaces the locally stored
 * festival, venue and artist favorites with the list the server returns. The init block builds and
 * creates the call. handleSuccess reads the "data" array and rewrites Realm in one transaction,
 * then calls callbackSuccess. A missing body or data array ends in handleOnFailure, and a JSON
 * error in the outer block cancels the transaction; both paths call callbackFailure.
 */
package com.selvalia.timesquare.screens.dashboard

import com.selvalia.timesquare.extensions.cancelIfTransaction
import com.selvalia.timesquare.extensions.defaultRealm
import com.selvalia.timesquare.models.realm.Favorite
import com.selvalia.timesquare.networking.RequestManager
import com.selvalia.timesquare.networking.requests.BaseRequest
import nl.selvalia.selvalia_extensions.addJson
import nl.selvalia.selvalia_extensions.arrayNull
import nl.selvalia.selvalia_extensions.long
import nl.selvalia.selvalia_extensions.string
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response
import java.util.Locale

class FavoriteRequest(
    requestManager: RequestManager,
    festivalIds: List<Long>,
    venueIds: List<Long>,
    artistIds: List<Long>,
    private val callbackSuccess: () -> Unit = {},
    private val callbackFailure: () -> Unit = {}
) : BaseRequest<JSONObject>(requestManager) {

    init {
        // Ids are concatenated in the order festival, venue, artist without removing duplicates,
        // and sent as one list under "favoriteIds".
        val ids = ArrayList<Long>()
        ids.addAll(festivalIds)
        ids.addAll(venueIds)
        ids.addAll(artistIds)

        createRequest(requestManager.api.updateFavorites(JSONObject().apply { addJson("favoriteIds" to ids) }))
    }


    override fun handleSuccess(call: Call<JSONObject>, response: Response<JSONObject>) {
        val body = response.body() ?: return handleOnFailure(call, Exception("No response body found"))

        val realm = defaultRealm()
        try {
            // This return happens before beginTransaction, so there is nothing to roll back, and
            // the finally block still closes the Realm.
            val json = body.arrayNull("data") ?: return handleOnFailure(call, Exception("Data object null"))

            realm.beginTransaction()

            // The deletes run in the same transaction as the inserts, so the old rows of all three
            // types are removed only when the commit is reached.
            realm.where(Favorite::class.java).equalTo("objectType", 1).findAll().deleteAllFromRealm() // Festival
            realm.where(Favorite::class.java).equalTo("objectType", 4).findAll().deleteAllFromRealm() // Venue
            realm.where(Favorite::class.java).equalTo("objectType", 6).findAll().deleteAllFromRealm() // Artist

            for (i in 0 until json.length()) {
                val favoriteJson = json.optJSONObject(i) ?: continue

                // Each entry has its own try, so a malformed entry, such as one without
                // objectType, is logged and skipped while the rest are still inserted.
                try {
                    val type = favoriteJson.getString("objectType")
                    // Matching ignores case, so "Venue" gives 4, and an unknown type is skipped by
                    // continue.
                    val typeInt = when (type.lowercase(Locale.ROOT)) {
                        "festival" -> 1
                        "artist" -> 6
                        "venue" -> 4
                        else -> null
                    } ?: continue

                    realm.insert(Favorite(
                        oType = typeInt,
                        oId = favoriteJson.long("objectId"),
                        title = favoriteJson.string("title", ""),
                        subtitle = favoriteJson.string("subtitle", ""),
                        imageUrl = favoriteJson.string("iconUrl", "")
                    ))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // The commit comes before callbackSuccess, so the callback runs after the new rows are
            // stored.
            realm.commitTransaction()
            callbackSuccess()
        } catch (e: JSONException) {
            e.printStackTrace()
            cancelIfTransaction(realm)
            callbackFailure()
        } finally {
            realm.close()
        }
    }


    // Both network failures and the missing body or data paths end here and only call
    // callbackFailure.
    override fun handleOnFailure(call: Call<JSONObject>, t: Throwable) {
        callbackFailure()
    }
}
