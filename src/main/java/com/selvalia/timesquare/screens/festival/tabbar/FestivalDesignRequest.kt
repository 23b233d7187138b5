/*
 * Downloads the visual design of one festival (fonts plus a design object) and stores it in Realm,
 * reporting the result through an optional callback. The request is created during construction
 * with the superclass's modified-since value, so the server can answer "not modified". On success,
 * stored Modified entries under this request's key are cleared first; only then is the response
 * checked, and a fresh body is parsed inside a single Realm transaction. Fonts are written before
 * the design, and a font error fails the whole response.
 */
package com.selvalia.timesquare.screens.festival.tabbar

import com.selvalia.timesquare.extensions.cancelIfTransaction
import com.selvalia.timesquare.extensions.defaultRealm
import com.selvalia.timesquare.models.realm.Modified
import com.selvalia.timesquare.models.realm.festival.FestivalDesign
import com.selvalia.timesquare.models.realm.festival.FestivalDesignFont
import com.selvalia.timesquare.networking.RequestManager
import com.selvalia.timesquare.networking.requests.NotModifiedRequest

import nl.selvalia.selvalia_extensions.arrayNull
import nl.selvalia.selvalia_extensions.objNull

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Response

class FestivalDesignRequest(
        requestManager: RequestManager,
        val festivalId: Long,
) : NotModifiedRequest<JSONObject>(Modified.FESTIVAL_DESIGN(festivalId), requestManager) {

    interface Callback {
        fun onSuccess(isModified: Boolean)
        fun onFailure()
    }

    /**
     * Must be set before the response arrives; while null, success and failure are silently
     * dropped.
     */
    private var callback: Callback? = null
    fun setCallback(callback: Callback) { this.callback = callback }

    init {
        createRequest(requestManager.api.getFestivalDesign(modifiedSince, festivalId))
    }

    override fun handleSuccess(call: Call<JSONObject>, response: Response<JSONObject>) {
        super.handleSuccess(call, response)

        // Reset the modified entries stored below this request's key
        defaultRealm().apply {
            beginTransaction()
            where(Modified::class.java).contains("key", modifiedKey + "_").findAll().deleteAllFromRealm()
            commitTransaction()
            close()
        }

        if (isNotModified(response)) {
            callback?.onSuccess(false)
            return
        }

        // A null body throws here, which the JSONException handlers below do not catch.
        val body = response.body()!!

        val realm = defaultRealm()
        try {
            realm.beginTransaction()

            // Each font is upserted as it is parsed. A failing font cancels the transaction and
            // rethrows, so the outer catch reports onFailure and no font from this response is
            // kept.
            body.arrayNull("fonts")?.let { fonts ->
                (0 until fonts.length()).forEach { i ->
                    fonts.optJSONObject(i)?.let { font ->
                        try {
                            FestivalDesignFont().apply {
                                parse(font)
                                realm.insertOrUpdate(this)
                            }
                        } catch (e: JSONException) {
                            realm.cancelIfTransaction()
                            e.printStackTrace()
                            throw e
                        }
                    }
                }
            }

            val design = body.objNull("design")
            design?.let {
                try {
                    FestivalDesign().apply {
                        parse(it, this@FestivalDesignRequest.festivalId)
                        realm.insertOrUpdate(this)
                    }
                } catch (e: JSONException) {
                    realm.cancelIfTransaction()
                    e.printStackTrace()
                }
            }

            // Needed because the design handler above may already have cancelled the transaction.
            if (realm.isInTransaction) {
                realm.commitTransaction()
            }
            realm.refresh()
            // isModified is true only when the body held a "design" object; a body with fonts
            // alone reports false.
            callback?.onSuccess(design != null)
        } catch (e: JSONException) {
            realm.cancelIfTransaction()
            e.printStackTrace()
            callback?.onFailure()
        } finally {
            realm.close()
        }
    }

    override fun handleOnFailure(call: Call<JSONObject>, t: Throwable) {
        // Transport-level failures skip all Realm work.
        callback?.onFailure()
    }

}
