/*
 * Stores a dashboard response in Realm by keeping each of its four JSON arrays as raw text, and
 * rebuilds typed lists from that text only when a getter is read. parse must run first to fill the
 * strings. After that, each getter reparses its string on every access and returns a fresh list of
 * unmanaged objects, so callers should keep the result rather than read the property in a loop. An
 * array that cannot be parsed yields an empty list instead of an exception.
 */
package com.selvalia.timesquare.models.realm

import com.selvalia.timesquare.models.realm.artist.DashboardArtist
import com.selvalia.timesquare.models.realm.festival.DashboardFestival
import com.selvalia.timesquare.models.realm.venue.DashboardVenue
import io.realm.RealmObject
import nl.selvalia.selvalia_extensions.arrayNull
import nl.selvalia.selvalia_extensions.boolean as boolean_
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

open class Dashboard: RealmObject()
{
    var showVenues: Boolean = false
    // raw JSON arrays, parsed on demand by the getters below
    var festivals: String = ""
    var venues: String = ""
    var artists: String = ""
    var appInfo: String = ""

    fun parse(jsonObject: JSONObject)
    {
        showVenues = jsonObject.boolean_("showVenues", false)

        // When arrayNull gives anything but a JSONArray, the field keeps its previous value, so a
        // later parse does not clear arrays that are absent from the newer response.
        val jsonFestivals = jsonObject.arrayNull("festivals")
        if (jsonFestivals is JSONArray)
        {
            festivals = jsonFestivals.toString()
        }
        val jsonVenues = jsonObject.arrayNull("venues")
        if (jsonVenues is JSONArray)
        {
            venues = jsonVenues.toString()
        }
        val jsonArtists = jsonObject.arrayNull("artists")
        if (jsonArtists is JSONArray)
        {
            artists = jsonArtists.toString()
        }
        val jsonAppInfo = jsonObject.arrayNull("appInfo")
        if (jsonAppInfo is JSONArray)
        {
            appInfo = jsonAppInfo.toString()
        }
    }

    fun hasData(): Boolean
    {
        // Only string length is tested, so an empty array stored as "[]" (length 2) still counts
        // as data.
        return festivals.length > 0 || venues.length > 0 || artists.length > 0 || appInfo.length > 0
    }

    val dashboardFestivalsArray: ArrayList<DashboardFestival>
        get()
        {
            val array = ArrayList<DashboardFestival>()
            try
            {
                // A field that was never filled is the empty string, which org.json rejects with a
                // JSONException; the outer catch turns that into an empty list.
                val jsonArray = JSONArray(festivals)

                val len = jsonArray.length()
                for (i in 0 until len)
                {
                    // optJSONObject gives null for entries that are not objects, so such entries
                    // are skipped silently.
                    val obj = jsonArray.optJSONObject(i)
                    if (obj is JSONObject)
                    {
                        // Catching per element means one entry whose parse throws JSONException is
                        // dropped while the rest of the array is still returned.
                        try {
                            val festival = DashboardFestival()
                            festival.parse(obj)
                            array.add(festival)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                }
            }
            catch (e: JSONException)
            {
                e.printStackTrace()
            }

            return array
        }

    /**
     * Venues are returned whatever showVenues holds; that flag is only stored here, and acting on
     * it is left to the caller.
     */
    val venuesArray: ArrayList<DashboardVenue>
        get()
        {
            val array = ArrayList<DashboardVenue>()
            try
            {
                val jsonArray = JSONArray(venues)

                val len = jsonArray.length()
                for (i in 0 until len)
                {
                    val obj = jsonArray.optJSONObject(i)
                    if (obj is JSONObject)
                    {
                        try {
                            val venue = DashboardVenue()
                            venue.parse(obj)
                            array.add(venue)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                }
            }
            catch (e: JSONException)
            {
                e.printStackTrace()
            }

            return array
        }

    val artistsArray: ArrayList<DashboardArtist>
        get()
        {
            val array = ArrayList<DashboardArtist>()
            try
            {
                val jsonArray = JSONArray(artists)

                val len = jsonArray.length()
                for (i in 0 until len)
                {
                    val obj = jsonArray.optJSONObject(i)
                    if (obj is JSONObject)
                    {
                        try {
                            val artist = DashboardArtist()
                            artist.parse(obj)
                            array.add(artist)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                }
            }
            catch (e: JSONException)
            {
                e.printStackTrace()
            }

            return array
        }

    /**
     * Follows the same pattern as the other getters to build AppInfoPage objects; for example, the
     * text [{"id":1},5] gives a list of one page, because 5 is not an object.
     */
    val appInfo_2: ArrayList<AppInfoPage>
        get()
        {
            val result = ArrayList<AppInfoPage>()
            try
            {
                val jsonArray = JSONArray(appInfo)

                val len = jsonArray.length()
                for (i in 0 until len)
                {
                    val obj = jsonArray.optJSONObject(i)
                    if (obj is JSONObject)
                    {
                        try {
                            val page = AppInfoPage()
                            page.parse(obj)
                            result.add(page)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                }
            }
            catch (e: JSONException)
            {
                e.printStackTrace()
            }

            return result
        }
}
