/*
 * Text page that inherits all behaviour from FestivalTextPageScreen and supplies only the request
 * that loads its content.
 */
package com.selvalia.timesquare.screens.festival.delegates.login.help

import com.selvalia.timesquare.models.realm.festival.Festival
import com.selvalia.timesquare.networking.RequestManager
import com.selvalia.timesquare.screens.festival.textpage.FestivalTextPageScreen
import org.json.JSONObject
import retrofit2.Call

class FestivalDelegatesLoginHelpScreen(
    festival: Festival
) : FestivalTextPageScreen(festival) {

    /**
     * Inside this extension, api is the RequestManager's API; the Retrofit call is returned but
     * not run here.
     */
    override fun RequestManager.call(): Call<JSONObject> =
        api.getDelegatesLoginHelp(festival.id)
}
