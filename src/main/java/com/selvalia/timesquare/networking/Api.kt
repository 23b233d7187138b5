/*
 * Declares the backend's HTTP endpoints as Retrofit methods, and Retrofit builds their
 * implementation. Each method only returns a Call, which sends nothing until the caller executes
 * or enqueues it. The paths have no leading slash, so they resolve under the base URL's own path
 * rather than from the host root. Replies and POST bodies are JSONObject, which needs a converter
 * such as JsonConverterFactory on the Retrofit instance; the push-token and font calls use Void
 * and ResponseBody instead. Most reads send If-Modified-Since, which makes them conditional GETs,
 * so a server following HTTP may answer 304 with no body when nothing changed.
 */
package com.selvalia.timesquare.networking

import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Api is an interface that describes all the different networking endpoints. Together with the
 * Retrofit framework it is able to transform simple annotations to fully automatic async methods,
 * that can be called on a regular basis
 */
interface Api {

    /*
     * @POST & @GET
     *
     * Sets the type of request and the location by entering a relative path (the baseUrl is not
     * part of it)
     *
     * @Header
     *
     * Adds specific information to the request to a certain endpoint.
     *
     * @Body
     *
     * The data as a JSONObject, the JsonConverterFactory creates the request body out of it
     */

    @GET("v1/appcontent/version")
    fun getVersionInformation(
            @Header("If-Modified-Since") ifModifiedSince: String?,
            @Query("buildVersionAndroid") versionCode: String,
            @Query("appKey") appKey: String,
    ): Call<JSONObject>

    /**
     * Takes no If-Modified-Since header, so every call is an unconditional request for the tips.
     */
    @GET("v1/tips")
    fun getTips(): Call<JSONObject>

    /**
     * Retrofit skips null header values, so passing null leaves out If-Modified-Since and makes
     * this a full fetch; the same holds for every nullable header below.
     */
    @GET("v1/artistlist")
    fun getArtists(@Header("If-Modified-Since") ifModifiedSince: String?): Call<JSONObject>

    /**
     * The second argument fills the {artistId} segment whatever its parameter name, so passing 42
     * requests v1/artist/42/dashboard.
     */
    @GET("v1/artist/{artistId}/dashboard")
    fun getArtistDashboard(
            @Header("If-Modified-Since") ifModifiedSince: String?,
            @Path("artistId") venueId: Long
    ): Call<JSONObject>

    @GET("v1/artist/{artistId}/info")
    fun getArtistInfo(
            @Header("If-Modified-Since") ifModifiedSince: String?,
            @Path("artistId") artistId: Long
    ): Call<JSONObject>

    /**
     * Both ids become path segments, so artistId 7 and artistInfoId 3 request v1/artist/7/info/3.
     */
    @GET("v1/artist/{artistId}/info/{artistInfoId}")
    fun getArtistInfoItem(
            @Header("If-Modified-Since") ifModifiedSince: String?,
            @Path("artistId") artistId: Long,
            @Path("artistInfoId") artistInfoId: Long
    ): Call<JSONObject>

    @GET("v1/artist/{artistId}/media")
    fun getArtistMedia(
            @Header("If-Modified-Since") ifModifiedSince: String?,
            @Path("artistId") artistId: Long
    ): Call<JSONObject>

    /**
     * Media item ids are Strings, unlike the Long info and shop ids; Retrofit URL-encodes them as
     * path text, so a slash inside the id is encoded rather than splitting the path.
     */
    @GET("v1/artist/{artistId}/media/{artistMediaId}")
    fun getArtistMediaItem(
            @Header("If-Modified-Since") ifModifiedSince: String?,
            @Path("artistId") artistId: Long,
            @Path("artistMediaId") artistMediaId: String
    ): Call<JSONObject>

    @GET("v1/artist/{artistId}/music")
    fun getArtistMusic(
            @Header("If-Modified-Since") ifModifiedSince: String?,
            @Path("artistId") artistId: Long
    ): Call<JSONObject>

    /**
     * Reads one shop item, while orders for the same artist are posted through postArtistShopOrder
     * to v1/artist/{artistId}/shop.
     */
    @GET("v1/artist/{artistId}/shop/{artistShopItemId}")
    fun getArtistShopItem(
            @Header("If-Modified-Since") ifModifiedSince: String?,
            @Path("artistId") artistId: Long,
            @Path("artistShopItemId") artistShopItemId: Long
    ): Call<JSONObject>

    /**
     * Festival artists and members are addressed inside a festival, so both the festival id and
     * the festival-scoped id are required.
     */
    @GET("v1/festival/{festivalId}/artist/{festivalArtistId}")
    fun getFestivalArtistItem(
            @Header("If-Modified-Since") ifModifiedSince: String?,
            @Path("festivalId") festivalId: Long,
            @Path("festivalArtistId") festivalArtistId: Long
    ): Call<JSONObject>

    @GET("v1/festival/{festivalId}/artistmember/{festivalArtistMemberId}")
    fun getFestivalArtistMemberItem(
            @Header("If-Modified-Since") ifModifiedSince: String?,
            @Path("festivalId") festivalId: Long,
            @Path("festivalArtistMemberId") festivalArtistMemberId: Long
    ): Call<JSONObject>

    @GET("v1/festivallist")
    fun getFestivals(@Header("If-Modified-Since") ifModifiedSince: String?): Call<JSONObject>

    /**
     * Unlike the other festival calls, festivalId here is a String, so callers pass the id as text
     * and Retrofit URL-encodes it into the path.
     */
    @GET("v1/festival/{festivalId}/dashboard")
    fun getFestivalDashboard(
            @Header("If-Modified-Since") ifModifiedSince: String?,
            @Path("festivalId") festivalId: String
    ): Call<JSONObject>

    /**
     * Design, home and info below share one shape: a conditional GET keyed by a Long festival id.
     */
    @GET("v1/festival/{festivalId}/design")
    fun getFestivalDesign(
            @Header("If-Modified-Since") ifModifiedSince: String?,
            @Path("festivalId") festivalId: Long
    ): Call<JSONObject>

    @GET("v1/festival/{festivalId}/home")
    fun getFestivalHome(
            @Header("If-Modified-Since") ifModifiedSince: String?,
            @Path("festivalId") festivalId: Long
    ): Call<JSONObject>

    @GET("v1/festival/{festivalId}/info")
    fun getFestivalInfo(
            @Header("If-Modified-Since") ifModifiedSince: String?,
            @Path("festivalId") festivalId: Long
    ): Call<JSONObject>

    @GET("v1/festival/{festivalId}/info/{festivalInfoId}")
    fun getFestivalInfoItem(
            @Header("If-Modified-Since") ifModifiedSince: String?,
            @Path("festivalId") festivalId: Long,
            @Path("festivalInfoId") festivalInfoId: Long
    ): Call<JSONObject>

    @GET("v1/festival/{festivalId}/media")
    fun getFestivalMedia(
            @Header("If-Modified-Since") ifModifiedSince: String?,
            @Path("festivalId") festivalId: Long
    ): Call<JSONObject>

    /**
     * Same String media id handling as getArtistMediaItem, scoped to a festival instead of an
     * artist.
     */
    @GET("v1/festival/{festivalId}/media/{festivalMediaId}")
    fun getFestivalMediaItem(
            @Header("If-Modified-Since") ifModifiedSince: String?,
            @Path("festivalId") festivalId: Long,
            @Path("festivalMediaId") festivalMediaId: String
    ): Call<JSONObject>

    @GET("v1/venuelist")
    fun getVenues(@Header("If-Modified-Since") ifModifiedSince: String?): Call<JSONObject>

    /**
     * Venue reads follow the festival pattern: a conditional GET with the venue id as a Long path
     * segment.
     */
    @GET("v1/venue/{venueId}/dashboard")
    fun getVenueDashboard(
            @Header("If-Modified-Since") ifModifiedSince: String?,
            @Path("venueId") venueId: Long
    ): Call<JSONObject>

    @GET("v1/venue/{venueId}/event/{venueEventId}")
    fun getVenueEventItem(
            @Header("If-Modified-Since") ifModifiedSince: String?,
            @Path("venueId") venueId: Long,
            @Path("venueEventId") venueEventId: Long
    ): Call<JSONObject>

    @GET("v1/venue/{venueId}/info")
    fun getVenueInfo(
            @Header("If-Modified-Since") ifModifiedSince: String?,
            @Path("venueId") venueId: Long
    ): Call<JSONObject>

    @GET("v1/venue/{venueId}/info/{venueInfoId}")
    fun getVenueInfoItem(
            @Header("If-Modified-Since") ifModifiedSince: String?,
            @Path("venueId") venueId: Long,
            @Path("venueInfoId") venueInfoId: Long
    ): Call<JSONObject>

    @GET("v1/venue/{venueId}/media")
    fun getVenueMedia(
            @Header("If-Modified-Since") ifModifiedSince: String?,
            @Path("venueId") venueId: Long
    ): Call<JSONObject>

    /**
     * The venue media id is text as well, so it is URL-encoded into the path like the other media
     * item ids.
     */
    @GET("v1/venue/{venueId}/media/{venueMediaId}")
    fun getVenueMediaItem(
            @Header("If-Modified-Since") ifModifiedSince: String?,
            @Path("venueId") venueId: Long,
            @Path("venueMediaId") venueMediaId: String
    ): Call<JSONObject>

    /**
     * The search text is sent as the query parameter q and URL-encoded by Retrofit; no
     * If-Modified-Since is sent, so results are always fetched in full.
     */
    @GET("v1/search")
    fun getSearchItems(
            @Query("q") query: String
    ): Call<JSONObject>

    /**
     * POST calls take their body as a JSONObject, which the converter serialises to compact JSON
     * text with an application/json content type; none of them sends If-Modified-Since.
     */
    @POST("v1/artist/{artistId}/push")
    fun postArtistPush(
            @Path("artistId") artistId: Long,
            @Body body: JSONObject
    ): Call<JSONObject>

    @POST("v1/artist/{artistId}/shop")
    fun postArtistShopOrder(
            @Path("artistId") artistId: Long,
            @Body body: JSONObject
    ): Call<JSONObject>

    @POST("v1/festival/{festivalId}/push")
    fun postFestivalPush(
            @Path("festivalId") festivalId: Long,
            @Body body: JSONObject
    ): Call<JSONObject>

    /**
     * A GET on the same path that postFestivalPush posts to, so one route both sends and lists
     * festival pushes.
     */
    @GET("v1/festival/{festivalId}/push")
    fun getPushNotifications(
            @Path("festivalId") festivalId: Long
    ): Call<JSONObject>

    @POST("v1/festival/{festivalId}/vote")
    fun postFestivalVote(@Path("festivalId") festivalId: Long, @Body body: JSONObject): Call<JSONObject>

    /**
     * A GET on the same path postFestivalVote posts to, returning the results instead of recording
     * a vote.
     */
    @GET("v1/festival/{festivalId}/vote")
    fun getVoteResults(@Path("festivalId") festivalId: Long): Call<JSONObject>

    @POST("v1/venue/{venueId}/push")
    fun postVenuePush(
            @Path("venueId") venueId: Long,
            @Body body: JSONObject
    ): Call<JSONObject>

    @POST("v1/favorite")
    fun updateFavorites(
            @Body body: JSONObject
    ): Call<JSONObject>

    @POST("v1/appuser/add")
    fun registerAppUser(
            @Body body: JSONObject
    ): Call<JSONObject>

    /**
     * Declared as Call<Void>, so Retrofit discards the reply body and the JSON converter is never
     * used for it; only the status code tells the caller the outcome.
     */
    @POST("v1/appuser/pushtoken")
    fun registerPushToken(
            @Body body: JSONObject
    ): Call<Void>

    @POST("v1/appuser/addtrial")
    fun addTrial(
            @Body body: JSONObject
    ): Call<JSONObject>

    /**
     * A conditional GET without a path id, so the same null rule for If-Modified-Since applies.
     */
    @GET("v1/dashboard")
    fun getDashboard(@Header("If-Modified-Since") ifModifiedSince: String?): Call<JSONObject>

    /**
     * Login help and terms are fetched without an Authorization header, unlike the delegates calls
     * that follow.
     */
    @GET("v1/festival/{festivalId}/delegatesauth/loginhelp")
    fun getDelegatesLoginHelp(
            @Path("festivalId") festivalId: Long
    ): Call<JSONObject>

    @GET("v1/festival/{festivalId}/delegatesauth/terms")
    fun getDelegatesLoginTerms(
            @Path("festivalId") festivalId: Long
    ): Call<JSONObject>

    /**
     * Sends the given value verbatim as the Authorization header, and the caller decides its
     * format; null omits the header, leaving the request without credentials.
     */
    @GET("v1/festival/{festivalId}/delegates/categories")
    fun getDelegatesCategories(@Header("Authorization") authenticationHeader: String?, @Path("festivalId") festivalId: Long): Call<JSONObject>

    /**
     * userId is text and is URL-encoded into the path, next to the numeric festival id.
     */
    @GET("v1/festival/{festivalId}/delegates/{userId}")
    fun getDelegatesUser(@Header("Authorization") authenticationHeader: String?, @Path("festivalId") festivalId: Long, @Path("userId") userId: String): Call<JSONObject>

    @GET("v1/festival/{festivalId}/delegates")
    fun getDelegates(@Header("Authorization") authenticationHeader: String?, @Path("festivalId") festivalId: Long): Call<JSONObject>

    @GET
    fun getFont(@Url url: String): Call<ResponseBody>
}
