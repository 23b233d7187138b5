package com.selvalia.timesquare.models.realm.festival

import io.realm.RealmObject
import nl.selvalia.selvalia_extensions.arrayNotEmpty
import nl.selvalia.selvalia_extensions.objNull
import nl.selvalia.selvalia_extensions.string
import org.json.JSONException
import org.json.JSONObject

/**
 * Realm persists this object, and its generated proxy subclasses it, so the class stays open.
 * Every style value is kept as a plain string, so an unset value is an empty string rather than
 * null.
 */
open class FestivalDesign : RealmObject() {

    /**
     * The JSONException declared here can escape partway through, after earlier fields are already
     * overwritten. Callers should not assume the object is unchanged when the call fails. If this
     * instance is managed by Realm, the call must run inside a write transaction, because Realm
     * rejects field changes on managed objects outside one.
     */
    @Throws(JSONException::class)
    fun parse(jsonObject: JSONObject, festivalId: Long) {
        // The festival id comes from the caller, not from the JSON, so the same design payload can
        // be stored under whichever festival requested it.
        this.festivalId = festivalId

        // region Background

        backgroundImageUrl = jsonObject.string("backgroundUrl", "")
        // Each string lookup passes "" as its fallback, which keeps these fields non-null.
        // Consumers should treat "" as "no value supplied".
        backgroundColor = jsonObject.string("backgroundColor", "")

        // endregion

        // region MainPage titles

        mainPageTitleColor = jsonObject.string("mainPageTitleColor", "")
        mainPageTitleFont = jsonObject.string("mainPageTitleFont", "")

        // endregion

        // region List titles

        listItemTitleColor = jsonObject.string("listItemTitleColor", "")
        listItemTitleFont = jsonObject.string("listItemTitleFont", "")

        listItemSubtitleColor = jsonObject.string("listItemSubtitleColor", "")
        listItemSubtitleFont = jsonObject.string("listItemSubtitleFont", "")

        listSectionHeaderTitleColor = jsonObject.string("listSectionHeaderTitleColor", "")
        listSectionHeaderTitleFont = jsonObject.string("listSectionHeaderTitleFont", "")

        listItemFavoriteColor = jsonObject.string("listItemFavoriteColor", "")

        // endregion

        // region Detail page colors

        detailPageTitleColor = jsonObject.string("detailPageTitleColor", "")
        detailPageTitleFont = jsonObject.string("detailPageTitleFont", "")

        detailPageSubtitleColor = jsonObject.string("detailPageSubtitleColor", "")
        detailPageSubtitleFont = jsonObject.string("detailPageSubtitleFont", "")

        detailPageBodyColor = jsonObject.string("detailPageBodyColor", "")
        detailPageBodyFontFamily = jsonObject.string("detailPageBodyFontFamily", "")
        detailPageBodyHyperlinkColor = jsonObject.string("detailPageBodyHyperlinkColor", "")

        // endregion

        // region Top tab bar

        topTabBarTitleColor = jsonObject.string("topTabBarTitleColor", "")
        topTabBarTitleFont = jsonObject.string("topTabBarTitleFont", "")

        topTabBarSelectedTitleColor = jsonObject.string("topTabBarSelectedTitleColor", "")
        topTabBarSelectedTitleFont = jsonObject.string("topTabBarSelectedTitleFont", "")

        topTabBarSelectedLineColor = jsonObject.string("topTabBarSelectedLineColor", "")

        // endregion

        // region Filter

        filterIconOffColor = jsonObject.string("filterIconOffColor", "")
        filterIconOnColor = jsonObject.string("filterIconOnColor", "")

        appliedFilterTitleColor = jsonObject.string("appliedFilterTitleColor", "")
        appliedFilterTitleFont = jsonObject.string("appliedFilterTitleFont", "")

        toggleActiveColor = jsonObject.string("toggleActiveColor", "")

        // endregion

        // region Bottombar

        bottomBarBackgroundColor = jsonObject.string("bottomBarBackgroundColor", "")

        bottomBarTopLineColor = jsonObject.string("bottomBarTopLineColor", "")

        bottomBarItemFont = jsonObject.string("bottomBarItemFont", "")
        bottomBarItemIconAndTextColor = jsonObject.string("bottomBarItemIconAndTextColor", "")
        bottomBarItemSelectedIconAndTextColor =
            jsonObject.string("bottomBarItemSelectedIconAndTextColor", "")

        // endregion

        // region Top Bar

        topBarIconColor = jsonObject.string("topBarIconColor", "")

        // endregion

        // region Form

        formInputFieldLabelTextColor = jsonObject.string("formInputFieldLabelTextColor", "")
        formInputFieldLabelTextFont = jsonObject.string("formInputFieldLabelTextFont", "")
        formInputFieldBackgroundColor = jsonObject.string("formInputFieldBackgroundColor", "")
        formInputFieldPlaceholderColor = jsonObject.string("formInputFieldPlaceholderColor", "")
        formInputFieldIconColor = jsonObject.string("formInputFieldIconColor", "")
        formInputFieldTextColor = jsonObject.string("formInputFieldTextColor", "")
        formInputFieldTextFont = jsonObject.string("formInputFieldTextFont", "")
        formInputImageTextFont = jsonObject.string("formInputImageTextFont", "")
        formInputRequiredStarColor = jsonObject.string("formInputRequiredStarColor", "")

        // endregion

        // region Home

        homePageTitleColor = jsonObject.string("homePageTitleColor", "")
        homePageTitleFont = jsonObject.string("homePageTitleFont", "")

        homeSloganColor = jsonObject.string("homeSloganColor", "")
        homeSloganFont = jsonObject.string("homeSloganFont", "")

        homeShareIconColor = jsonObject.string("homeShareIconColor", "")
        homePlayVideoIconColor = jsonObject.string("homePlayVideoIconColor", "")

        homeDateIconAndTextColor = jsonObject.string("homeDateIconAndTextColor", "")
        homeDateFont = jsonObject.string("homeDateFont", "")
        homeLocationIconAndTextColor = jsonObject.string("homeLocationIconAndTextColor", "")
        homeLocationFont = jsonObject.string("homeLocationFont", "")

        homeTicketIconAndTextColor = jsonObject.string("homeTicketIconAndTextColor", "")
        homeTicketBackgroundColor = jsonObject.string("homeTicketBackgroundColor", "")
        homeTicketFont = jsonObject.string("homeTicketFont", "")

        homeSettingsIconAndTextColor = jsonObject.string("homeSettingsIconAndTextColor", "")
        homeSettingsBackgroundColor = jsonObject.string("homeSettingsBackgroundColor", "")
        homeSettingsFont = jsonObject.string("homeSettingsFont", "")

        homeSwitchButtonColor = jsonObject.string("homeSwitchButtonColor", "")
        homeSwitchButtonIconAndTextColor = jsonObject.string("homeSwitchButtonIconAndTextColor", "")
        homeSwitchButtonTextFont = jsonObject.string("homeSwitchButtonTextFont", "")

        // The three banner fonts read keys without the "home" prefix ("bannerTitleFont" and so
        // on), unlike the fields they fill. Keep the key names as they are when touching this
        // region.
        homeBannerTitleFont = jsonObject.string("bannerTitleFont", "")
        homeBannerSubtitleFont = jsonObject.string("bannerSubtitleFont", "")
        homeBannerButtonTextFont = jsonObject.string("bannerButtonTextFont", "")

        // endregion

        // region Recommended apps

        recommendedAppsTitleColor = jsonObject.string("recommendedAppsTitleColor", "")
        recommendedAppsTitleFont = jsonObject.string("recommendedAppsTitleFont", "")
        recommendedAppsSeeAllTitleColor = jsonObject.string("recommendedAppsSeeAllTitleColor", "")
        recommendedAppsSeeAllTitleFont = jsonObject.string("recommendedAppsSeeAllTitleFont", "")
        recommendedAppsCarouselTitleColor = jsonObject.string("recommendedAppsCarouselTitleColor", "")
        recommendedAppsCarouselTitleFont = jsonObject.string("recommendedAppsCarouselTitleFont", "")
        recommendedAppsCarouselDateColor = jsonObject.string("recommendedAppsCarouselDateColor", "")
        recommendedAppsCarouselDateFont = jsonObject.string("recommendedAppsCarouselDateFont", "")

        // endregion

        // region Push notification

        pushNotificationBellColor = jsonObject.string("pushNotificationBellColor", "")
        pushNotificationBellAlertColor = jsonObject.string("pushNotificationBellAlertColor", "")
        pushNotificationDateColor = jsonObject.string("pushNotificationDateColor", "")
        pushNotificationDateFont = jsonObject.string("pushNotificationDateFont", "")
        pushNotificationTextColor = jsonObject.string("pushNotificationTextColor", "")
        pushNotificationTextFont = jsonObject.string("pushNotificationTextFont", "")

        // endregion

        // region Media

        mediaPageTitleColor = jsonObject.string("mediaPageTitleColor", "")
        mediaPageTitleFont = jsonObject.string("mediaPageTitleFont", "")

        // endregion

        // region Spotify player

        spotifyPlayerProgressBarColor = jsonObject.string("spotifyPlayerProgressBarColor", "")
        spotifyPlayerSongColor = jsonObject.string("spotifyPlayerSongColor", "")
        spotifyPlayerSongFont = jsonObject.string("spotifyPlayerSongFont", "")
        spotifyPlayerArtistColor = jsonObject.string("spotifyPlayerArtistColor", "")
        spotifyPlayerArtistFont = jsonObject.string("spotifyPlayerArtistFont", "")

        // endregion

        // region Spotify detail page

        spotifyDetailListItemTitleColor = jsonObject.string("spotifyDetailListItemTitleColor", "")
        spotifyDetailListItemTitleFont = jsonObject.string("spotifyDetailListItemTitleFont", "")
        spotifyDetailListItemSubtitleColor = jsonObject.string("spotifyDetailListItemSubtitleColor", "")
        spotifyDetailListItemSubtitleFont = jsonObject.string("spotifyDetailListItemSubtitleFont", "")
        spotifyDetailListNowPlayingIconColor = jsonObject.string("spotifyDetailListNowPlayingIconColor", "")

        // endregion

        // region News

        newsItemTitleColor = jsonObject.string("newsItemTitleColor", "")
        newsItemTitleFont = jsonObject.string("newsItemTitleFont", "")
        newsItemDateColor = jsonObject.string("newsItemDateColor", "")
        newsItemDateFont = jsonObject.string("newsItemDateFont", "")
        newsItemTextColor = jsonObject.string("newsItemTextColor", "")
        newsItemTextFont = jsonObject.string("newsItemTextFont", "")

        // endregion

        // region News detail page

        newsDetailPageTitleColor = jsonObject.string("newsDetailPageTitleColor", "")
        newsDetailPageTitleFont = jsonObject.string("newsDetailPageTitleFont", "")
        newsDetailPageDateColor = jsonObject.string("newsDetailPageDateColor", "")
        newsDetailPageDateFont = jsonObject.string("newsDetailPageDateFont", "")
        newsDetailPageBodyColor = jsonObject.string("newsDetailPageBodyColor", "")
        // The font family is read with the same lookup style as the other body fonts, so any
        // change to how it is stored should be made to all of them together.
        newsDetailPageBodyHyperlinkColor = jsonObject.string("newsDetailPageBodyHyperlinkColor", "")
        // Body font families arrive as JSON objects and are kept in their string form
        newsDetailPageBodyFontFamily = jsonObject.objNull("newsDetailPageBodyFontFamily")
            ?.toString() ?: ""

        // endregion

        // region Social media

        socialMediaIconAndTextColor = jsonObject.string("socialMediaIconAndTextColor", "")
        socialMediaTextFont = jsonObject.string("socialMediaTextFont", "")

        // endregion

        // region Countdown

        countdownNumbersColor = jsonObject.string("countdownNumbersColor", "")
        countdownNumbersFont = jsonObject.string("countdownNumbersFont", "")
        countdownTitleColor = jsonObject.string("countdownTitleColor", "")
        countdownTitleFont = jsonObject.string("countdownTitleFont", "")

        // endregion

        // region Table

        tablePageTitleColor = jsonObject.string("tablePageTitleColor", "")
        tablePageTitleFont = jsonObject.string("tablePageTitleFont", "")
        tablePageListOrBlockViewIconColor = jsonObject.string("tablePageListOrBlockViewIconColor", "")
        tablePageChooseDayIconColor = jsonObject.string("tablePageChooseDayIconColor", "")

        // region Table block view

        tableBlockViewCurrentDayDayTitleColor =
            jsonObject.string("tableBlockViewCurrentDayDayTitleColor", "")
        tableBlockViewCurrentDayDayTitleFont =
            jsonObject.string("tableBlockViewCurrentDayDayTitleFont", "")
        tableBlockViewCurrentDayDateTitleColor =
            jsonObject.string("tableBlockViewCurrentDayDateTitleColor", "")
        tableBlockViewCurrentDayDateTitleFont =
            jsonObject.string("tableBlockViewCurrentDayDateTitleFont", "")
        tableBlockViewStageTitleColor = jsonObject.string("tableBlockViewStageTitleColor", "")
        tableBlockViewStageTitleFont = jsonObject.string("tableBlockViewStageTitleFont", "")
        tableBlockViewStageSubtitleColor = jsonObject.string("tableBlockViewStageSubtitleColor", "")
        tableBlockViewStageSubtitleFont = jsonObject.string("tableBlockViewStageSubtitleFont", "")
        tableBlockViewHoursColor = jsonObject.string("tableBlockViewHoursColor", "")
        tableBlockViewHoursFont = jsonObject.string("tableBlockViewHoursFont", "")
        tableBlockViewHoursCurrentTimeLineColor = jsonObject.string("tableBlockViewHoursCurrentTimeLineColor", "")
        tableBlockViewSummerAndWinterIconColor = jsonObject.string("tableBlockViewSummerAndWinterIconColor", "")
        tableBlockViewPerformanceTitleColor = jsonObject.string("tableBlockViewPerformanceTitleColor", "")
        tableBlockViewPerformanceTitleFont = jsonObject.string("tableBlockViewPerformanceTitleFont", "")
        tableBlockViewPerformanceBackgroundColor = jsonObject.string("tableBlockViewPerformanceBackgroundColor", "")
        tableBlockViewPerformanceBackgroundBorderColor = jsonObject.string("tableBlockViewPerformanceBackgroundBorderColor", "")
        tableBlockViewPerformanceFavoriteTitleColor = jsonObject.string("tableBlockViewPerformanceFavoriteTitleColor", "")
        tableBlockViewPerformanceFavoriteTitleFont = jsonObject.string("tableBlockViewPerformanceFavoriteTitleFont", "")
        tableBlockViewPerformanceFavoriteBackgroundColor = jsonObject.string("tableBlockViewPerformanceFavoriteBackgroundColor", "")
        tableBlockViewPerformanceFavoriteBackgroundBorderColor = jsonObject.string("tableBlockViewPerformanceFavoriteBackgroundBorderColor", "")

        // endregion

        // region List view

        tableListViewTabTitleColor = jsonObject.string("tableListViewTabTitleColor", "")
        tableListViewTabTitleFont = jsonObject.string("tableListViewTabTitleFont", "")
        tableListViewTabSelectedTitleColor = jsonObject.string("tableListViewTabSelectedTitleColor", "")
        tableListViewTabSelectedTitleFont = jsonObject.string("tableListViewTabSelectedTitleFont", "")
        tableListViewTabSelectedLineColor = jsonObject.string("tableListViewTabSelectedLineColor", "")
        tableListViewChooseDateColor = jsonObject.string("tableListViewChooseDateColor", "")
        tableListViewChooseDateFont = jsonObject.string("tableListViewChooseDateFont", "")
        tableListViewSectionHeaderColor = jsonObject.string("tableListViewSectionHeaderColor", "")
        tableListViewSectionHeaderFont = jsonObject.string("tableListViewSectionHeaderFont", "")
        tableListViewListItemTitleColor = jsonObject.string("tableListViewListItemTitleColor", "")
        tableListViewListItemTitleFont = jsonObject.string("tableListViewListItemTitleFont", "")
        tableListViewListItemSubtitleColor = jsonObject.string("tableListViewListItemSubtitleColor", "")
        tableListViewListItemSubtitleFont = jsonObject.string("tableListViewListItemSubtitleFont", "")
        tableListViewListItemFavoriteIconColor = jsonObject.string("tableListViewListItemFavoriteIconColor", "")

        // endregion

        // endregion

        // region Lineup

        lineupPageTitleColor = jsonObject.string("lineupPageTitleColor", "")
        lineupPageTitleFont = jsonObject.string("lineupPageTitleFont", "")

        lineupFilterIconOffColor = jsonObject.string("lineupFilterIconOffColor", "")
        lineupFilterIconOnColor = jsonObject.string("lineupFilterIconOnColor", "")

        lineupTabSelectedTitleColor = jsonObject.string("lineupTabSelectedTitleColor", "")
        lineupTabSelectedTitleFont = jsonObject.string("lineupTabSelectedTitleFont", "")
        lineupTabSelectedLineColor = jsonObject.string("lineupTabSelectedLineColor", "")
        lineupTabTitleColor = jsonObject.string("lineupTabTitleColor", "")
        lineupTabTitleFont = jsonObject.string("lineupTabTitleFont", "")
        lineupSearchBackgroundColor = jsonObject.string("lineupSearchBackgroundColor", "")
        lineupSearchTextColor = jsonObject.string("lineupSearchTextColor", "")
        lineupSearchTextFont = jsonObject.string("lineupSearchTextFont", "")
        lineupSearchPlaceholderColor = jsonObject.string("lineupSearchPlaceholderColor", "")
        lineupAllDaysTitleColor = jsonObject.string("lineupAllDaysTitleColor", "")
        lineupAllDaysTitleFont = jsonObject.string("lineupAllDaysTitleFont", "")
        lineupSectionTitleColor = jsonObject.string("lineupSectionTitleColor", "")
        lineupSectionTitleFont = jsonObject.string("lineupSectionTitleFont", "")
        lineupArtistTitleColor = jsonObject.string("lineupArtistTitleColor", "")
        lineupArtistTitleFont = jsonObject.string("lineupArtistTitleFont", "")
        lineupArtistFavoriteIconColor = jsonObject.string("lineupArtistFavoriteIconColor", "")

        // endregion

        // region Lineup detail page

        lineupDetailPageDateTimeColor = jsonObject.string("lineupDetailPageDateTimeColor", "")
        lineupDetailPageDateTimeFont = jsonObject.string("lineupDetailPageDateTimeFont", "")
        lineupDetailPageLocationColor = jsonObject.string("lineupDetailPageLocationColor", "")
        lineupDetailPageLocationFont = jsonObject.string("lineupDetailPageLocationFont", "")
        lineupDetailPageTicketIconAndTextColor = jsonObject.string("lineupDetailPageTicketIconAndTextColor", "")
        lineupDetailPageTicketBackgroundColor = jsonObject.string("lineupDetailPageTicketBackgroundColor", "")
        lineupDetailPageTicketFont = jsonObject.string("lineupDetailPageTicketFont", "")
        lineupDetailPageFavoriteIconAndTextColor = jsonObject.string("lineupDetailPageFavoriteIconAndTextColor", "")
        lineupDetailPageFavoriteIconBackgroundColor = jsonObject.string("lineupDetailPageFavoriteIconBackgroundColor", "")
        lineupDetailPageFavoriteFont = jsonObject.string("lineupDetailPageFavoriteFont", "")
        lineupDetailPageShowAllPerformancesColor = jsonObject.string("lineupDetailPageShowAllPerformancesColor", "")
        lineupDetailPageShowAllPerformancesFont = jsonObject.string("lineupDetailPageShowAllPerformancesFont", "")
        lineupDetailPageTitleColor = jsonObject.string("lineupDetailPageTitleColor", "")
        lineupDetailPageTitleFont = jsonObject.string("lineupDetailPageTitleFont", "")
        lineupDetailPageBodyColor = jsonObject.string("lineupDetailPageBodyColor", "")
        lineupDetailPageBodyHyperlinkColor = jsonObject.string("lineupDetailPageBodyHyperlinkColor", "")
        // This follows the same rule as the news body font family: it stores the JSON text of the
        // object, or "" when it is absent.
        lineupDetailPageBodyFontFamily = jsonObject.objNull("lineupDetailPageBodyFontFamily")
            ?.toString() ?: ""
        lineupDetailPageArtistMemberListSectionColor =
            jsonObject.string("lineupDetailPageArtistMemberListSectionColor", "")
        lineupDetailPageArtistMemberListSectionFont =
            jsonObject.string("lineupDetailPageArtistMemberListSectionFont", "")
        lineupDetailPageArtistMemberListItemTitleColor =
            jsonObject.string("lineupDetailPageArtistMemberListItemTitleColor", "")
        lineupDetailPageArtistMemberListItemTitleFont =
            jsonObject.string("lineupDetailPageArtistMemberListItemTitleFont", "")

        // endregion

        // region Filter page

        filterPageCheckmarkColor = jsonObject.string("filterPageCheckmarkColor", "")
        filterPageApplyButtonBackgroundColor = jsonObject.string("filterPageApplyButtonBackgroundColor", "")
        filterPageApplyButtonTextColor = jsonObject.string("filterPageApplyButtonTextColor", "")
        filterPageApplyButtonFont = jsonObject.string("filterPageApplyButtonFont", "")
        filterPageCloseIconColor = jsonObject.string("filterPageCloseIconColor", "")

        // endregion

        // region ArtistMemberPage

        artistMemberPageTitleColor = jsonObject.string("artistMemberPageTitleColor", "")
        artistMemberPageTitleFont = jsonObject.string("artistMemberPageTitleFont", "")
        artistMemberPageBodyColor = jsonObject.string("artistMemberPageBodyColor", "")
        // This follows the same rule as the other body font families: it stores the JSON text of
        // the object, or "" when it is absent.
        artistMemberPageBodyFontFamily = jsonObject.objNull("artistMemberPageBodyFontFamily")
            ?.toString() ?: ""
        artistMemberPageBodyHyperlinkColor =
            jsonObject.string("artistMemberPageBodyHyperlinkColor", "")
        artistMemberArtistListSectionColor =
            jsonObject.string("artistMemberArtistListSectionColor", "")
        artistMemberArtistListSectionFont =
            jsonObject.string("artistMemberArtistListSectionFont", "")
        artistMemberArtistListItemTitleColor =
            jsonObject.string("artistMemberArtistListItemTitleColor", "")
        artistMemberArtistListItemTitleFont =
            jsonObject.string("artistMemberArtistListItemTitleFont", "")

        // endregion

        // region InfoPage

        infoPageTitleFont = jsonObject.string("infoPageTitleFont", "")
        infoPageTitleColor = jsonObject.string("infoPageTitleColor", "")
        infoPageListItemTitleFont = jsonObject.string("infoPageListItemTitleFont", "")
        infoPageListItemTitleColor = jsonObject.string("infoPageListItemTitleColor", "")
        infoDetailPageTitleFont = jsonObject.string("infoDetailPageTitleFont", "")
        infoDetailPageTitleColor = jsonObject.string("infoDetailPageTitleColor", "")
        infoDetailPageLocationTitleColor =
            jsonObject.string("infoDetailPageLocationTitleColor", "")
        infoDetailPageLocationTitleFont =
            jsonObject.string("infoDetailPageLocationTitleFont", "")
        infoDetailPageLocationSubtitleColor =
            jsonObject.string("infoDetailPageLocationSubtitleColor", "")
        infoDetailPageLocationSubtitleFont =
            jsonObject.string("infoDetailPageLocationSubtitleFont", "")
        infoDetailPageLocationButtonIconAndTextColor =
            jsonObject.string("infoDetailPageLocationButtonIconAndTextColor", "")
        infoDetailPageLocationButtonBackgroundColor =
            jsonObject.string("infoDetailPageLocationButtonBackgroundColor", "")
        infoDetailPageLocationButtonFont =
            jsonObject.string("infoDetailPageLocationButtonFont", "")
        // This follows the same rule as the other body font families: it stores the JSON text of
        // the object, or "" when it is absent.
        infoDetailPageBodyFontFamily = jsonObject.objNull("infoDetailPageBodyFontFamily")
            ?.toString() ?: ""
        infoDetailPageBodyColor = jsonObject.string("infoDetailPageBodyColor", "")
        infoDetailPageBodyHyperlinkColor =
            jsonObject.string("infoDetailPageBodyHyperlinkColor", "")

        // endregion

        // region MapPage

        mapPageTitleFont = jsonObject.string("mapPageTitleFont", "")
        mapIconColor = jsonObject.string("mapIconColor", "")
        mapActiveIconColor = jsonObject.string("mapActiveIconColor", "")
        mapActiveIconBackgroundColor = jsonObject.string("mapActiveIconBackgroundColor", "")
        mapLocationTitleFont = jsonObject.string("mapLocationTitleFont", "")
        mapLocationTitleColor = jsonObject.string("mapLocationTitleColor", "")
        mapLocationPerformanceTitleColor = jsonObject.string("mapLocationPerformanceTitleColor", "")
        mapLocationPerformanceTitleFont = jsonObject.string("mapLocationPerformanceTitleFont", "")
        mapLocationPerformanceSubtitleColor =
            jsonObject.string("mapLocationPerformanceSubtitleColor", "")
        mapLocationPerformanceSubtitleFont =
            jsonObject.string("mapLocationPerformanceSubtitleFont", "")
        mapLocationPerformanceFavoriteIconColor =
            jsonObject.string("mapLocationPerformanceFavoriteIconColor", "")

        // endregion

        // region Chat

        categoryLabelTextColor = jsonObject.string("categoryLabelTextColor", "")
        categoryLabelTextFont = jsonObject.string("categoryLabelTextFont", "")
        categoryLabelBackgroundColor = jsonObject.string("categoryLabelBackgroundColor", "")

        chatSentMessageBackgroundColor = jsonObject.string("chatSentMessageBackgroundColor", "")
        chatReceivedMessageBackgroundColor = jsonObject.string("chatReceivedMessageBackgroundColor", "")
        chatTimeColor = jsonObject.string("chatTimeColor", "")
        chatTimeFont = jsonObject.string("chatTimeFont", "")

        chatStatusMessagesTextColor = jsonObject.string("chatStatusMessagesTextColor", "")
        chatStatusMessagesTextFont = jsonObject.string("chatStatusMessagesTextFont", "")
        chatStatusMessagesBackgroundColor = jsonObject.string("chatStatusMessagesBackgroundColor", "")

        chatSendMessageActiveIconColor = jsonObject.string("chatSendMessageActiveIconColor", "")
        chatSendMessageActiveBackgroundColor = jsonObject.string("chatSendMessageActiveBackgroundColor", "")

        chatUnreadIconColor = jsonObject.string("chatUnreadIconColor", "")

        // endregion

        val bottomBarJsonArray = jsonObject.arrayNotEmpty("bottomBar").toString()
        // This overwrites any earlier bottom bar JSON on every parse. Nothing from a previous
        // payload is merged in.
        bottomBarJson = bottomBarJsonArray
    }
}
