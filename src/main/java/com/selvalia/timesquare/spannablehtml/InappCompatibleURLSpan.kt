/*
 * Handles taps on links in rendered text. Links whose scheme starts with "tmsqr" open festival
 * screens through the navigator, and any other link falls back to the default URLSpan behaviour.
 * The festival is looked up in the default Realm by its "festival" query id. The first parameter
 * found, checked as artist, then info, then media, picks the target screen. One Realm instance is
 * opened for each click and closed after navigating.
 */
package com.selvalia.timesquare.spannablehtml

import android.net.Uri
import android.text.style.URLSpan
import android.view.View

import com.selvalia.timesquare.models.realm.festival.Festival
import com.selvalia.timesquare.models.realm.festival.FestivalMedia
import com.selvalia.timesquare.screens.festival.artists.FestivalArtistDetailScreen
import com.selvalia.timesquare.screens.festival.home.news.FestivalNewsDetailScreen
import com.selvalia.timesquare.screens.festival.info.FestivalInfoScreen

import io.realm.Realm

import nl.galdelor.viewnavigation.Navigator

class InappCompatibleURLSpan(link: String, val navigator: Navigator): URLSpan(link) {
    override fun onClick(widget: View) {
        val uri = Uri.parse(url)
        val scheme = uri.scheme
        // A matching link without a "festival" parameter is consumed and does nothing; it never
        // reaches the default handler.
        if(scheme != null && scheme.startsWith("tmsqr")) { //Only take TimeSquare urls into our own activity, other ones to default
            //Value of the festival where it's linked to
            if(uri.queryParameterNames.contains("festival")) {
                // A missing or non-numeric festival id returns before the Realm is opened, so
                // nothing is left to close.
                val festivalId = uri.getQueryParameter("festival")?.toIntOrNull() ?: return

                val realm = Realm.getDefaultInstance()!!
                val festival = realm.where(Festival::class.java)
                        .equalTo("id", festivalId).findFirst()

                // An unknown festival id skips navigation, but the Realm is still closed below.
                if(festival != null) {
                    //Only artist, info and news links are supported
                    if (uri.queryParameterNames.contains("festivalArtist")) {
                        // tmsqr://festival?festival=1&festivalArtist=10&screenType=artists
                        val artistId = uri.getQueryParameter("festivalArtist")!!.toLongOrNull()

                        // A non-numeric artist id makes this null, so the tap does nothing.
                        if (artistId != null) {
                            navigator.navigateTo(FestivalArtistDetailScreen(artistId, festival.id, false))
                        }
                    } else if (uri.queryParameterNames.contains("festivalInfo")) {
                        // tmsqr://festival?festival=1&festivalInfo=14&screenType=description
                        val screenType = uri.getQueryParameter("screenType")
                        // A missing or non-numeric info id becomes 0, and only the screen type
                        // decides whether navigation happens.
                        val festivalInfoId = uri.getQueryParameter("festivalInfo")?.toLongOrNull() ?: 0L

                        if (screenType != null && screenType.isNotBlank()) {
                            FestivalInfoScreen.navigateToDetail(festivalInfoId, screenType, navigator, festival)
                        }
                    } else if (uri.queryParameterNames.contains("festivalMedia")) {
                        val screenType = uri.getQueryParameter("screenType")

                        // Only news-type media links navigate. The "festivalMedia" value is passed
                        // on as the title.
                        if (screenType != null && screenType.isNotBlank() && FestivalMedia.isTypeNews(screenType)) {
                            val festivalTitle = uri.getQueryParameter("festivalMedia")!!

                            navigator.navigateTo(FestivalNewsDetailScreen(festivalTitle, festival, false))
                        }
                    }
                }

                // The close runs after the navigation calls that receive the festival read from
                // this instance.
                realm.close()
            }
        } else {
            super.onClick(widget)
        }
    }

}
