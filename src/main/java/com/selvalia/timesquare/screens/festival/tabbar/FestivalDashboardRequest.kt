/*
 * Downloads one festival's dashboard JSON with a conditional (not-modified aware) request and
 * mirrors it into Realm. The init block builds the call, and handleSuccess does all the work
 * inside one Realm transaction. First it stores the festival, then it walks each child collection
 * (green environment, partners, stages, days, artists, members, categories, map items, gigs),
 * collecting the ids it stored and handing them to removeUnused on a query scoped to this
 * festival. During the gig pass, favorites of artists are turned into favorites of their gigs, and
 * stored gig notifications are cancelled and dropped. After commit, notifications are scheduled
 * again for the favorited gigs. Results reach the caller only through the Callback passed to
 * setCallback.
 */
package com.selvalia.timesquare.screens.festival.tabbar

import com.selvalia.timesquare.extensions.cancelIfTransaction
import com.selvalia.timesquare.extensions.defaultRealm
import com.selvalia.timesquare.extensions.isDekmantelPushSettingsUpdated
import com.selvalia.timesquare.extensions.isFestivalDekmantelApp
import com.selvalia.timesquare.extensions.isMainTimeSquareApp
import com.selvalia.timesquare.extensions.obtainFestivalSettings
import com.selvalia.timesquare.extensions.removeUnused
import com.selvalia.timesquare.extensions.setDekmantelPushSettingsUpdated
import com.selvalia.timesquare.extensions.setSeparateAppFestivalId
import com.selvalia.timesquare.models.realm.Favorite
import com.selvalia.timesquare.models.realm.Modified
import com.selvalia.timesquare.models.realm.festival.Festival
import com.selvalia.timesquare.models.realm.festival.FestivalArtist
import com.selvalia.timesquare.models.realm.festival.FestivalArtistCategory
import com.selvalia.timesquare.models.realm.festival.FestivalArtistMember
import com.selvalia.timesquare.models.realm.festival.FestivalDay
import com.selvalia.timesquare.models.realm.festival.FestivalGig
import com.selvalia.timesquare.models.realm.festival.FestivalGigNotification
import com.selvalia.timesquare.models.realm.festival.FestivalGreenEnvironment
import com.selvalia.timesquare.models.realm.festival.FestivalMapItem
import com.selvalia.timesquare.models.realm.festival.FestivalPartner
import com.selvalia.timesquare.models.realm.festival.FestivalStage
import com.selvalia.timesquare.networking.RequestManager
import com.selvalia.timesquare.networking.requests.NotModifiedRequest
import com.selvalia.timesquare.notifications.LocalNotificationManager
import com.selvalia.timesquare.utils.Analytics
import nl.selvalia.selvalia_extensions.array
import nl.selvalia.selvalia_extensions.arrayNull
import nl.selvalia.selvalia_extensions.obj
import nl.selvalia.selvalia_extensions.objNull
import nl.selvalia.selvalia_extensions.sharedPreferences
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response

/**
 * A festivalId of -1 (the default) or any non-positive value means the festival is not known yet.
 * The request then asks for a fixed slug, and the real id is taken from the response; the modified
 * key starts out as FESTIVAL(-1).
 */
class FestivalDashboardRequest(requestManager: RequestManager, festivalId: Long = -1) : NotModifiedRequest<JSONObject>(Modified.FESTIVAL(festivalId), requestManager) {

    /**
     * This is mutable because handleSuccess overwrites it with the id parsed from the response.
     * Every query after that point filters on the server's id, not on the constructor argument.
     */
    private var festivalId: Long = festivalId

    /**
     * This is nullable, and every outcome is reported with a safe call. If setCallback is never
     * called, success and failure are not reported to anyone.
     */
    private var callback: Callback? = null
    fun setCallback(callback: Callback) { this.callback = callback }

    init {
        val api = requestManager.api

        // When festivalId is not positive, a literal slug replaces the numeric id in the path.
        // modifiedSince comes from the base class for the current modifiedKey.
        createRequest(api.getFestivalDashboard(modifiedSince, if (festivalId > 0) festivalId.toString() else "festivalJazzInDuketown"))
    }

    /**
     * Nothing is stored under the placeholder key while festivalId is not positive. Once
     * handleSuccess has replaced festivalId with the parsed id, calls pass through to the base
     * class.
     */
    override fun updateLastModified(lastModifiedHeader: String) {
        if (festivalId > 0) super.updateLastModified(lastModifiedHeader)
    }

    override fun handleSuccess(call: Call<JSONObject>, response: Response<JSONObject>) {
        super.handleSuccess(call, response)

        // On a not-modified reply, Realm is left untouched, and onSuccess(false) tells the caller
        // nothing changed.
        if (isNotModified(response)) {
            callback?.onSuccess(false)
            return
        }

        val jsonResponse = response.body()!!

        // This instance is closed in the finally block whatever happens below, so no Realm object
        // from it may escape this method.
        val realm = defaultRealm()

        try {
            val isSeparate = festivalId > 0

            val json = jsonResponse.obj("data")

            realm.beginTransaction()

            val festival = Festival().apply {
                parse(json)
                realm.insertOrUpdate(this)
                // From here on, festivalId and festival.id hold the same value. Later queries use
                // them interchangeably.
                festivalId = this.id
            }

            // This applies to a slug-based request outside the main app. The learned id is saved
            // to preferences, and the request is re-keyed to FESTIVAL(id) so its last-modified
            // value is stored under the real festival.
            if (!isMainTimeSquareApp && !isSeparate) {
                requestManager.context.sharedPreferences().setSeparateAppFestivalId(festivalId)

                modifiedKey = Modified.FESTIVAL(festivalId)

                updateLastModified(response)
            }



            //Clear all artist modifieds of this festival.
            realm.where(Modified::class.java).contains("key", Modified.FESTIVAL_ARTIST(festivalId).toString() + "_").findAll().deleteAllFromRealm()

            // There are three outcomes. If the object parses, it is stored and every other
            // environment of this festival is deleted. If parsing throws, all of this festival's
            // environments are deleted. If the key is absent, all are deleted too.
            val jsonGreenEnvironment = json.objNull("greenEnvironment")
            if (jsonGreenEnvironment != null) {
                try {
                    FestivalGreenEnvironment().let { greenEnvironment ->
                        greenEnvironment.parse(festival.id, jsonGreenEnvironment)
                        realm.insertOrUpdate(greenEnvironment)

                        //Delete this festival's old environment objects which don't have the same ID as the new one.
                        realm.where(FestivalGreenEnvironment::class.java).equalTo("festivalId", festival.id).notEqualTo("id", greenEnvironment.id).findAll().deleteAllFromRealm()
                    }
                }
                catch (e: JSONException) {
                    // Parsing failed, so remove all stored environments of this festival.
                    realm.where(FestivalGreenEnvironment::class.java).equalTo("festivalId", festival.id)?.findAll()?.deleteAllFromRealm()
                }
            } else {
                realm.where(FestivalGreenEnvironment::class.java).equalTo("festivalId", festival.id)?.findAll()?.deleteAllFromRealm()
            }

            // The same pattern repeats for every collection. Null array entries are skipped, an
            // item that fails to parse is logged and left out, and a failure on the array itself
            // is caught as Exception. In that last case the id list holds whatever was added
            // before the failure.
            val partnerIds = ArrayList<Long>().apply {
                try {
                    val partnersRealmArray = json.array("partners")
                    val partnersRealmSize = partnersRealmArray.length()

                    for (partnersRealmIndex in 0 until partnersRealmSize) {
                        val partnersRealmJson = partnersRealmArray.optJSONObject(partnersRealmIndex) ?: continue

                        try {
                            FestivalPartner().let {
                                it.parse(partnersRealmJson, festival.id)
                                realm.insertOrUpdate(it)
                                add(it.id)
                            }
                        } catch (itemException: JSONException) {
                            itemException.printStackTrace()
                        }
                    }
                } catch (realmArrayException: Exception) {
                    realmArrayException.printStackTrace()
                }
            }

            // Only partners with festivalId equal to this festival are considered. The id list
            // passed here lists the partners present in this response.
            realm.where(FestivalPartner::class.java).equalTo("festivalId", festivalId).let { it.removeUnused(partnerIds.toTypedArray()) }

            val stageIds = ArrayList<Long>().apply {
                try {
                    // In org.json, getJSONArray throws JSONException when the key is missing
                    // rather than returning null. A missing "stages" key is caught by the outer
                    // catch, leaving stageIds empty.
                    val stageRealmArray = json.getJSONArray("stages") ?: return@apply
                    val realmSize = stageRealmArray.length()

                    for (realmIndex in 0 until realmSize) {
                        val stageJson = stageRealmArray.optJSONObject(realmIndex) ?: continue

                        try {
                            FestivalStage().let {
                                it.parse(stageJson, festival.id)
                                realm.insertOrUpdate(it)
                                add(it.id)
                            }
                        } catch (itemException: JSONException) {
                            itemException.printStackTrace()
                        }
                    }
                } catch (stageException: Exception) {
                    stageException.printStackTrace()
                }
            }

            // Each removeUnused call runs after its own collection has been inserted, so the ids
            // it receives reflect this response.
            realm.where(FestivalStage::class.java).equalTo("festivalId", festivalId).let { it.removeUnused(stageIds.toTypedArray()) }


            // Days follow the stage pattern. An absent "days" key ends up with an empty list
            // through the caught exception.
            val dayIds = ArrayList<Long>().apply {
                try {
                    val realmArray = json.getJSONArray("days") ?: return@apply
                    val realmArrayCount = realmArray.length()

                    for (realmArrayIndex in 0 until realmArrayCount) {

                        val dayJSON = realmArray.optJSONObject(realmArrayIndex) ?: continue
                        try {
                            with(FestivalDay()) {
                                parse(dayJSON, festival.id)
                                realm.insertOrUpdate(this)
                                add(this.id)
                            }
                        } catch (itemException: JSONException) {
                            itemException.printStackTrace()
                        }
                    }
                } catch (dayException: Exception) {
                    dayException.printStackTrace()
                }
            }

            realm.where(FestivalDay::class.java).equalTo("festivalId", festivalId).let { it.removeUnused(dayIds.toTypedArray()) }

            val artistIds = ArrayList<Long>().apply {
                try {
                    val realmArray = json.getJSONArray("artists") ?: return@apply

                    for (realmArrayIndex in 0 until realmArray.length()) {
                        val artistJson = realmArray.optJSONObject(realmArrayIndex) ?: continue

                        try {
                            with(FestivalArtist()) {
                                parse(artistJson, festival.id)
                                realm.insertOrUpdate(this)
                                add(this.id)
                            }
                        } catch (itemException: JSONException) {
                            itemException.printStackTrace()
                        }
                    }
                } catch (artistException: Exception) {
                    artistException.printStackTrace()
                }
            }

            realm.where(FestivalArtist::class.java).equalTo("festivalId", festivalId).let { it.removeUnused(artistIds.toTypedArray()) }

            val artistMemberIds = ArrayList<Long>().apply {
                try {
                    // Unlike getJSONArray, arrayNull can yield null. A missing "artistMembers" key
                    // then returns early from apply with an empty list, instead of going through
                    // the catch.
                    val artistMembersRealmArray = json.arrayNull("artistMembers") ?: return@apply
                    val artistMembersRealmArrayCount = artistMembersRealmArray.length()

                    for (artistMembersRealmArrayIndex in 0 until artistMembersRealmArrayCount) {
                        val artistMemberJson = artistMembersRealmArray.optJSONObject(artistMembersRealmArrayIndex) ?: continue

                        try {
                            with(FestivalArtistMember()) {
                                parse(artistMemberJson, festival.id)
                                realm.insertOrUpdate(this)
                                add(this.id)
                            }

                        } catch (itemException: JSONException) {
                            itemException.printStackTrace()
                        }
                    }
                } catch (artistMemberException: Exception) {
                    artistMemberException.printStackTrace()
                }
            }

            realm.where(FestivalArtistMember::class.java).equalTo("festivalId", festivalId).let { it.removeUnused(artistMemberIds.toTypedArray()) }

            val artistCategoryIds = ArrayList<Long>().apply {
                try {
                    // This uses the same early return as the members block: a null result from
                    // arrayNull leaves artistCategoryIds empty.
                    val artistCategoriesRealmArray = json.arrayNull("artistCategories") ?: return@apply
                    val artistCategoriesCount = artistCategoriesRealmArray.length()

                    for (artistCategoriesRealmIndex in 0 until artistCategoriesCount) {
                        val categoryArtistJson = artistCategoriesRealmArray.optJSONObject(artistCategoriesRealmIndex) ?: continue

                        try {
                            with(FestivalArtistCategory()) {
                                parse(categoryArtistJson, festival.id)
                                realm.insertOrUpdate(this)
                                add(this.id)
                            }
                        } catch (itemException: JSONException) {
                            itemException.printStackTrace()
                        }
                    }
                } catch (artistCategoryException: Exception) {
                    artistCategoryException.printStackTrace()
                }
            }

            realm.where(FestivalArtistCategory::class.java).equalTo("festivalId", festivalId).let { it.removeUnused(artistCategoryIds.toTypedArray()) }

            val mapItemIds = ArrayList<Long>().apply {

                try {
                    val realmArray = json.getJSONArray("mapItems") ?: return@apply
                    val realmArrayCount = realmArray.length()

                    for (realmArrayIndex in 0 until realmArrayCount) {
                        val mapItemJSON = realmArray.optJSONObject(realmArrayIndex) ?: continue

                        try {
                            with(FestivalMapItem()) {
                                // Map items are parsed without the festival id.
                                parse(mapItemJSON)
                                this.festivalId = this@FestivalDashboardRequest.festivalId
                                realm.insertOrUpdate(this)
                                add(this.id)
                            }
                        } catch (itemException: JSONException) {
                            itemException.printStackTrace()
                        }
                    }
                } catch (mapItemException: Exception) {
                    mapItemException.printStackTrace()
                }
            }

            realm.where(FestivalMapItem::class.java).equalTo("festivalId", festivalId).let { it.removeUnused(mapItemIds.toTypedArray()) }

            val favoriteArtistIds = ArrayList<Long>()
            val gigIds = ArrayList<Long>().apply {

                try {
                    val realmArray = json.getJSONArray("gigs") ?: return@apply
                    val realmArraySize = realmArray.length()

                    for (realmArrayIndex in 0 until realmArraySize) {
                        val gigJson = realmArray.optJSONObject(realmArrayIndex) ?: continue
                        try {
                            with(FestivalGig()) {
                                parse(gigJson, festival.id)
                                realm.insertOrUpdate(this)
                                add(this.id)

                                val artistId = this.artistId

                                // A gig of a favorite artist (object type 3) becomes a favorite too
                                val isFavoriteArtist = Favorite.isFavorite(realm, 3, artistId)

                                if (isFavoriteArtist) {
                                    // The favorite is built from the gig itself. It is inserted
                                    // only if no equal favorite exists, and analytics logs a
                                    // favorite added (true) only when a row is actually inserted.
                                    val favorite = Favorite(this)
                                    val isFavorite = Favorite.isFavorite(realm, favorite)

                                    if (!isFavorite) {
                                        realm.insert(favorite)
                                        Analytics.logFestivalGigFavoritePressed(requestManager.context, this, festival, true)
                                    }

                                    // Take an artist favorited as 42 with gigs 7 and 8 in the
                                    // response. Each gig gets its own favorite, but 42 is recorded
                                    // once here.
                                    if (!favoriteArtistIds.contains(artistId)) {
                                        favoriteArtistIds.add(artistId)
                                    }
                                }
                            }
                        } catch (itemException: JSONException) {
                            itemException.printStackTrace()
                        }
                    }
                } catch (gigException: Exception) {
                    gigException.printStackTrace()
                }
            }

            // For each collected artist, analytics logs a favorite removed (false) when the artist
            // row exists. Then the type-3 favorites for those artists are deleted. In the example,
            // artist 42's favorite disappears and gigs 7 and 8 remain favorited.
            with(realm) {
                for (favoriteArtistId in favoriteArtistIds) {
                    val favoriteArtist = where(FestivalArtist::class.java).equalTo("id", favoriteArtistId).findFirst()

                    if (favoriteArtist != null) {
                        Analytics.logFestivalArtistTBAFavoritePressed(requestManager.context, favoriteArtist, festival, false)
                    }
                }

                where(Favorite::class.java).equalTo("objectType", 3).and().`in`("objectId", favoriteArtistIds.toTypedArray()).findAll().deleteAllFromRealm()

            }

            realm.run {
                // Cancel and remove the stored gig notifications of this festival
                where(FestivalGigNotification::class.java).equalTo("festivalId", festivalId).findAll().let { results ->
                    results.forEach { notification ->
                        LocalNotificationManager.cancelFestivalGigNotification(requestManager.context, notification)
                    }

                    // This must follow the forEach above. Cancelling needs each notification
                    // object, and deleting first would invalidate those objects.
                    results.deleteAllFromRealm()
                }
            }


            // Gigs missing from this response are passed to removeUnused before any push settings
            // change.
            with(realm.where(FestivalGig::class.java).equalTo("festivalId", festivalId)) {
                removeUnused(gigIds.toTypedArray())

                // The flag resolves as follows. A slug-based request gives true. An explicit id
                // outside the Dekmantel app gives false. An explicit id in the Dekmantel app gives
                // true only while the stored push-settings flag is still false, and false
                // otherwise.
                if (!isMainTimeSquareApp) {
                    // Enable push for the listed festivals on the first load, or once for the Dekmantel app
                    var isSeparateGreen = false

                    if (!isSeparate) {
                        isSeparateGreen = true
                    } else if (!isFestivalDekmantelApp) {
                        isSeparateGreen = false
                    } else if (!RequestManager.instance.context.sharedPreferences().isDekmantelPushSettingsUpdated()) {
                        isSeparateGreen = true
                    }

                    // In the Dekmantel app, a true decision also sets the preference. Later
                    // explicit-id loads then fall to false, so push is enabled at most once that
                    // way.
                    if (isSeparateGreen && isFestivalDekmantelApp) {
                        RequestManager.instance.context.sharedPreferences().setDekmantelPushSettingsUpdated(true)
                    }

                    if (isSeparateGreen) {
                        // optLong returns 0 for a missing or non-numeric entry, and the id > 0
                        // check skips those entries. Each valid id gets its festival settings
                        // obtained and push switched on.
                        json.arrayNull("appKeyList")?.let { arr ->
                            for (i in 0 until arr.length()) {
                                val id = arr.optLong(i)
                                if (id > 0) {
                                    realm.obtainFestivalSettings(id).pushEnable = true
                                }
                            }
                        }
                    }
                }
            }

            // The commit happens before scheduling, so notifications are built from the saved gigs
            // and favorites. The scheduling loop runs outside the transaction.
            realm.commitTransaction()

            // Scheduling covers only gigs of this festival that are favorites after commit. That
            // includes gigs made favorite through their artist earlier in this method.
            realm.where(FestivalGig::class.java).equalTo("festivalId", festivalId).findAll().filter {
                Favorite.isFavorite(realm, it)
            }.run {
                forEach {
                    LocalNotificationManager.scheduleFestivalGigNotification(requestManager.context, it)
                }
            }

            // onSuccess(true) is called only after commit and scheduling have both finished.
            callback?.onSuccess(true)

        } catch (jsonException: JSONException) {
            jsonException.printStackTrace()
            realm.cancelIfTransaction()
            callback?.onFailure()
        } finally {
            realm.close()
        }
    }

    /**
     * A network-level failure never touches Realm; it only notifies the callback.
     */
    override fun handleOnFailure(call: Call<JSONObject>, t: Throwable) {
        callback?.onFailure()
    }


    /**
     * isModified is false for a not-modified reply and true after the data has been committed and
     * notifications rescheduled.
     */
    interface Callback {
        fun onSuccess(isModified: Boolean)
        fun onFailure()
    }
}
