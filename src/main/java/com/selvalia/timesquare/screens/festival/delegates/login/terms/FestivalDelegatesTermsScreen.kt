/*
 * Shows the delegates login terms as a text page by pointing the shared text-page screen's request
 * at this festival's login-terms endpoint.
 */
package com.selvalia.timesquare.screens.festival.delegates.login.terms

import com.selvalia.timesquare.models.realm.festival.Festival
import com.selvalia.timesquare.networking.RequestManager
import com.selvalia.timesquare.screens.festival.textpage.FestivalTextPageScreen
import org.json.JSONObject
import retrofit2.Call

class FestivalDelegatesTermsScreen(festival: Festival) : FestivalTextPageScreen(festival) {
    override fun RequestManager.call(): Call<JSONObject> = api.getDelegatesLoginTerms(festival.id)
}
