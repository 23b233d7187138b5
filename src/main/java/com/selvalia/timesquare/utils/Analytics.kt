/*
 * Builds Firebase Analytics events for festivals, venues and artists and for their items, all
 * through one companion helper. Each public logger picks an event key, often adding "_on" or
 * "_off" from a Boolean toggle, and gathers id and title pairs. It then calls tmsqrLog, which puts
 * "tmsqr_" in front of the key and appends the app user's GUID read from shared preferences.
 * tmsqrLog hands all of this to the log extension on the FirebaseAnalytics instance for the given
 * context. Screen tracking goes separately through setCurrentScreen. No state is kept between
 * calls, so the methods can be called in any order.
 */
package com.selvalia.timesquare.utils

import android.app.Activity
import android.content.Context

import com.google.firebase.analytics.FirebaseAnalytics
import com.selvalia.timesquare.extensions.getAppUser
import com.selvalia.timesquare.extensions.log
import com.selvalia.timesquare.models.realm.artist.Artist
import com.selvalia.timesquare.models.realm.artist.ArtistInfo
import com.selvalia.timesquare.models.realm.artist.ArtistMedia
import com.selvalia.timesquare.models.realm.artist.ArtistShopItem
import com.selvalia.timesquare.models.realm.festival.Festival
import com.selvalia.timesquare.models.realm.festival.FestivalArtist
import com.selvalia.timesquare.models.realm.festival.FestivalArtistMember
import com.selvalia.timesquare.models.realm.festival.FestivalGig
import com.selvalia.timesquare.models.realm.festival.FestivalGreenEnvironment
import com.selvalia.timesquare.models.realm.festival.FestivalInfo
import com.selvalia.timesquare.models.realm.festival.FestivalMedia
import com.selvalia.timesquare.models.realm.venue.Venue
import com.selvalia.timesquare.models.realm.venue.VenueEvent
import com.selvalia.timesquare.models.realm.venue.VenueInfo
import com.selvalia.timesquare.models.realm.venue.VenueMedia
import com.selvalia.timesquare.screens.base.BaseScreen

import nl.selvalia.selvalia_extensions.sharedPreferences

/**
 * Has no instance members, so callers use the companion functions directly, as in
 * Analytics.logFestivalVisited(context, id).
 */
class Analytics {

    companion object {
        /**
         * Put in front of every event key, so "festival_visited" is sent as
         * "tmsqr_festival_visited". Keys plus this prefix stay within Firebase's 40-character
         * event-name limit; the longest here, "tmsqr_festival_timetable_screen_visited", is 39, so
         * a new key needs the same check.
         */
        private const val PREFIX = "tmsqr_"
        /**
         * A function rather than a stored instance: FirebaseAnalytics.getInstance runs again on
         * every event with whatever context the caller passes, so the companion object never holds
         * on to a context.
         */
        private val firebase = fun (context: Context) = FirebaseAnalytics.getInstance(context)

        // Every event gets the app user's GUID appended
        fun tmsqrLog(context: Context, key: String, vararg keyValues: Pair<String, Any>) =
            firebase.invoke(context).log("$PREFIX$key", *keyValues, "AppGUID" to context.sharedPreferences().getAppUser())

        /**
         * Both the screen name and the screen class override are the simple name of the runtime
         * BaseScreen subclass, so renaming a screen class changes what the reports show for that
         * screen.
         */
        fun setCurrentScreen(context: Context, activity: Activity, screen: BaseScreen<*>)
                = firebase.invoke(context).setCurrentScreen(activity, screen::class.java.simpleName, screen::class.java.simpleName)

        // Festival
        fun logFestivalVisited(context: Context, festivalId: Long) = tmsqrLog(context, "festival_visited", Pair("festivalId", festivalId))
        /**
         * The deeplink and plain visit loggers take a bare Long id instead of a Festival model.
         * They still send it under "festivalId", like the model-based loggers below, so both kinds
         * of event share one parameter name.
         */
        fun logFestivalDeeplinkVisited(context: Context, festivalId: Long) = tmsqrLog(context, "festival_deeplink_visited", Pair("festivalId", festivalId))
        /**
         * The screen-visit loggers read festival.id at call time and send only that one pair, plus
         * the GUID added by tmsqrLog.
         */
        fun logFestivalHomeScreenVisited(context: Context, festival: Festival) = tmsqrLog(context, "festival_home_screen_visited", Pair("festivalId", festival.id))
        fun logFestivalMediaScreenVisited(context: Context, festival: Festival) = tmsqrLog(context, "festival_media_screen_visited", Pair("festivalId", festival.id))
        fun logFestivalTimetableScreenVisited(context: Context, festival: Festival) = tmsqrLog(context, "festival_timetable_screen_visited", Pair("festivalId", festival.id))
        fun logFestivalLineupScreenVisited(context: Context, festival: Festival) = tmsqrLog(context, "festival_lineup_screen_visited", Pair("festivalId", festival.id))
        fun logFestivalInfoScreenVisited(context: Context, festival: Festival) = tmsqrLog(context, "festival_info_screen_visited", Pair("festivalId", festival.id))
        /**
         * The Boolean picks the suffix: isOn true sends "tmsqr_festival_settings_push_on" and
         * false sends "tmsqr_festival_settings_push_off". Each direction is therefore a separate
         * event name, not a parameter value.
         */
        fun logFestivalPushPressed(context: Context, festival: Festival, isOn: Boolean) = tmsqrLog(context, "festival_settings_push_${if(isOn) "on" else "off" }", Pair("festivalId", festival.id))
        fun logFestivalHomescreenPressed(context: Context, festival: Festival, isOn: Boolean) = tmsqrLog(context, "festival_settings_homescreen_${if(isOn) "on" else "off" }", Pair("festivalId", festival.id))
        fun logFestivalFavoritePressed(context: Context, festival: Festival, isOn: Boolean) = tmsqrLog(context, "festival_settings_favorite_${if(isOn) "on" else "off" }", Pair("festivalId", festival.id))
        fun logFestivalTicketLinkPressed(context: Context, festival: Festival) = tmsqrLog(context, "festival_ticket_link_pressed", Pair("festivalId", festival.id))
        fun logFestivalTrailerPressed(context: Context, festival: Festival) = tmsqrLog(context, "festival_trailer_pressed", Pair("festivalId", festival.id))
        /**
         * Item-level events send the item's own "id" and "title", plus the parent festival's id
         * under "festivalId". With the GUID appended, each of these events carries four pairs.
         */
        fun logFestivalArtistVisited(context: Context, festivalArtist: FestivalArtist, festival: Festival) = tmsqrLog(context, "festival_artist_visited", Pair("id", festivalArtist.id), Pair("title", festivalArtist.title), Pair("festivalId", festival.id))
        fun logFestivalArtistMemberVisited(context: Context, festivalArtistMember: FestivalArtistMember, festival: Festival) = tmsqrLog(context, "festival_artist_member_visited", Pair("id", festivalArtistMember.id), Pair("title", festivalArtistMember.title), Pair("festivalId", festival.id))
        /**
         * Combines both patterns: a toggle suffix and item pairs. For example, isOn false sends
         * "tmsqr_festival_gig_favorite_off" with the gig's id, its title and "festivalId".
         */
        fun logFestivalGigFavoritePressed(context: Context, festivalGig: FestivalGig, festival: Festival, isOn: Boolean) = tmsqrLog(context, "festival_gig_favorite_${if(isOn) "on" else "off" }", Pair("id", festivalGig.id), Pair("title", festivalGig.title), Pair("festivalId", festival.id))
        fun logFestivalGigTicketLinkPressed(context: Context, festivalGig: FestivalGig, festival: Festival) = tmsqrLog(context, "festival_gig_ticket_link_pressed", Pair("id", festivalGig.id), Pair("title", festivalGig.title), Pair("festivalId", festival.id))
        /**
         * Uses a FestivalArtist rather than a FestivalGig, so favouriting an artist without a gig
         * gets its own "festival_artist_tba_favorite_" event name.
         */
        fun logFestivalArtistTBAFavoritePressed(context: Context, festivalArtist: FestivalArtist, festival: Festival, isOn: Boolean) = tmsqrLog(context, "festival_artist_tba_favorite_${if(isOn) "on" else "off" }", Pair("id", festivalArtist.id), Pair("title", festivalArtist.title), Pair("festivalId", festival.id))
        fun logFestivalInfoItemVisited(context: Context, festivalInfo: FestivalInfo, festival: Festival) = tmsqrLog(context, "festival_info_item_visited", Pair("id", festivalInfo.id), Pair("title", festivalInfo.title), Pair("festivalId", festival.id))
        fun logFestivalMediaItemVisited(context: Context, festivalMedia: FestivalMedia, festival: Festival) = tmsqrLog(context, "festival_media_item_visited", Pair("id", festivalMedia.id), Pair("title", festivalMedia.title), Pair("festivalId", festival.id))

        // Venue
        fun logVenueVisited(context: Context, venueId: Long) = tmsqrLog(context, "venue_visited", Pair("venueId", venueId))
        /**
         * The venue loggers follow the festival pattern but use "venueId" as the parent key; this
         * set has no timetable logger, and venue events take the place of gigs.
         */
        fun logVenueDeeplinkVisited(context: Context, venueId: Long) = tmsqrLog(context, "venue_deeplink_visited", Pair("venueId", venueId))
        fun logVenueHomeScreenVisited(context: Context, venue: Venue) = tmsqrLog(context, "venue_home_screen_visited", Pair("venueId", venue.id))
        fun logVenueMediaScreenVisited(context: Context, venue: Venue) = tmsqrLog(context, "venue_media_screen_visited", Pair("venueId", venue.id))
        fun logVenueLineupScreenVisited(context: Context, venue: Venue) = tmsqrLog(context, "venue_lineup_screen_visited", Pair("venueId", venue.id))
        fun logVenueInfoScreenVisited(context: Context, venue: Venue) = tmsqrLog(context, "venue_info_screen_visited", Pair("venueId", venue.id))
        fun logVenuePushPressed(context: Context, venue: Venue, isOn: Boolean) = tmsqrLog(context, "venue_settings_push_${if(isOn) "on" else "off" }", Pair("venueId", venue.id))
        fun logVenueHomescreenPressed(context: Context, venue: Venue, isOn: Boolean) = tmsqrLog(context, "venue_settings_homescreen_${if(isOn) "on" else "off" }", Pair("venueId", venue.id))
        fun logVenueFavoritePressed(context: Context, venue: Venue, isOn: Boolean) = tmsqrLog(context, "venue_settings_favorite_${if(isOn) "on" else "off" }", Pair("venueId", venue.id))
        /**
         * For example, isOn true sends "tmsqr_venue_event_favorite_on" with the event's id, its
         * title and "venueId".
         */
        fun logVenueEventFavoritePressed(context: Context, venueEvent: VenueEvent, venue: Venue, isOn: Boolean) = tmsqrLog(context, "venue_event_favorite_${if(isOn) "on" else "off" }", Pair("id", venueEvent.id), Pair("title", venueEvent.title), Pair("venueId", venue.id))
        fun logVenueTrailerPressed(context: Context, venue: Venue) = tmsqrLog(context, "venue_trailer_pressed", Pair("venueId", venue.id))
        fun logVenueEventVisited(context: Context, venueEvent: VenueEvent, venue: Venue) = tmsqrLog(context, "venue_event_visited", Pair("id", venueEvent.id), Pair("title", venueEvent.title), Pair("venueId", venue.id))
        fun logVenueInfoItemVisited(context: Context, venueInfo: VenueInfo, venue: Venue) = tmsqrLog(context, "venue_info_item_visited", Pair("id", venueInfo.id), Pair("title", venueInfo.title), Pair("venueId", venue.id))
        fun logVenueMediaItemVisited(context: Context, venueMedia: VenueMedia, venue: Venue) = tmsqrLog(context, "venue_media_item_visited", Pair("id", venueMedia.id), Pair("title", venueMedia.title), Pair("venueId", venue.id))
        /**
         * The key sent is "venue_event_ticket_link_pressed", which matches the festival gig ticket
         * key pattern even though the method name drops "link".
         */
        fun logVenueEventTicketPressed(context: Context, venueEvent: VenueEvent, venue: Venue) = tmsqrLog(context, "venue_event_ticket_link_pressed", Pair("id", venueEvent.id), Pair("title", venueEvent.title), Pair("venueId", venue.id))

        // Green environment
        fun logGreenEnvironmentButtonPressed(context: Context, greenEnvironment: FestivalGreenEnvironment) = tmsqrLog(context, "green_environment_button_pressed", Pair("id", greenEnvironment.id), Pair("festivalId", greenEnvironment.festivalId))

        // Artist
        fun logArtistVisited(context: Context, artistId: Long) = tmsqrLog(context, "artist_visited", Pair("artistId", artistId))
        /**
         * The artist loggers use "artistId" as the parent key, and this set also covers a shop
         * screen and shop items.
         */
        fun logArtistDeeplinkVisited(context: Context, artistId: Long) = tmsqrLog(context, "artist_deeplink_visited", Pair("artistId", artistId))
        fun logArtistHomeScreenVisited(context: Context, artist: Artist) = tmsqrLog(context, "artist_home_screen_visited", Pair("artistId", artist.id))
        fun logArtistMediaScreenVisited(context: Context, artist: Artist) = tmsqrLog(context, "artist_media_screen_visited", Pair("artistId", artist.id))
        fun logArtistLineupScreenVisited(context: Context, artist: Artist) = tmsqrLog(context, "artist_lineup_screen_visited", Pair("artistId", artist.id))
        fun logArtistShopScreenVisited(context: Context, artist: Artist) = tmsqrLog(context, "artist_shop_screen_visited", Pair("artistId", artist.id))
        fun logArtistInfoScreenVisited(context: Context, artist: Artist) = tmsqrLog(context, "artist_info_screen_visited", Pair("artistId", artist.id))
        fun logArtistTrailerPressed(context: Context, artist: Artist) = tmsqrLog(context, "artist_trailer_pressed", Pair("artistId", artist.id))
        /**
         * A true isOn sends "tmsqr_artist_settings_push_on"; the homescreen and favorite toggles
         * below follow the same suffix rule.
         */
        fun logArtistPushPressed(context: Context, artist: Artist, isOn: Boolean) = tmsqrLog(context, "artist_settings_push_${if(isOn) "on" else "off" }", Pair("artistId", artist.id))
        fun logArtistHomescreenPressed(context: Context, artist: Artist, isOn: Boolean) = tmsqrLog(context, "artist_settings_homescreen_${if(isOn) "on" else "off" }", Pair("artistId", artist.id))
        fun logArtistFavoritePressed(context: Context, artist: Artist, isOn: Boolean) = tmsqrLog(context, "artist_settings_favorite_${if(isOn) "on" else "off" }", Pair("artistId", artist.id))
        /**
         * As with festivals and venues, item events send the item's "id" and "title" together with
         * the parent "artistId".
         */
        fun logArtistMediaItemVisited(context: Context, artistMedia: ArtistMedia, artist: Artist) = tmsqrLog(context, "artist_media_item_visited", Pair("id", artistMedia.id), Pair("title", artistMedia.title), Pair("artistId", artist.id))
        fun logArtistInfoItemVisited(context: Context, artistInfo: ArtistInfo, artist: Artist) = tmsqrLog(context, "artist_info_item_visited", Pair("id", artistInfo.id), Pair("title", artistInfo.title), Pair("artistId", artist.id))
        /**
         * The key sent is "tmsqr_artist_shop_visited". Reports separate it from the shop screen
         * event ("tmsqr_artist_shop_screen_visited") by that name and by its extra "id" and
         * "title" pairs.
         */
        fun logArtistShopItemVisited(context: Context, artistShopItem: ArtistShopItem, artist: Artist) = tmsqrLog(context, "artist_shop_visited", Pair("id", artistShopItem.id), Pair("title", artistShopItem.title), Pair("artistId", artist.id))

    }
}
