package com.selvalia.timesquare.models.realm.festival

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.com_selvalia_timesquare_models_realm_festival_FestivalDesignRealmProxyInterface

// This file is part 7 of 11 of the FestivalDesign class. It holds the color and
// font fields from appliedFilterTitleColor through lineupDetailPageLocationColor,
// along with the Realm getter overrides up to mainPageTitleColor. The remaining
// lineup detail page, lineup page, list item, list section header and main page
// fields read by these getters are declared in other parts.
open class FestivalDesign : RealmObject(),
    com_selvalia_timesquare_models_realm_festival_FestivalDesignRealmProxyInterface {

    /**
     * One design row per festival, keyed by festivalId. Saving a second design with the same id
     * through Realm's copyOrUpdate/insertOrUpdate replaces the first. The default 0 is only a
     * placeholder until an id is assigned.
     */
    @PrimaryKey
    private var festivalId: Long = 0

    // Common app colors
    private var backgroundColor: String? = null
    /**
     * This holds a URL string, not a color, despite sitting among the color fields.
     */
    private var backgroundImageUrl: String? = null
    private var categoryLabelBackgroundColor: String? = null
    private var categoryLabelTextColor: String? = null
    private var formInputFieldBackgroundColor: String? = null
    private var formInputFieldTextColor: String? = null
    private var formInputFieldLabelTextColor: String? = null
    private var formInputFieldIconColor: String? = null
    private var formInputRequiredStarColor: String? = null
    private var formInputFieldPlaceholderColor: String? = null
    private var bottomBarBackgroundColor: String? = null
    private var bottomBarTopLineColor: String? = null
    private var bottomBarItemIconAndTextColor: String? = null
    private var bottomBarItemSelectedIconAndTextColor: String? = null
    /**
     * The bottom bar configuration is kept as raw JSON text. Realm stores the string as-is, so
     * parsing and validation happen wherever it is read.
     */
    private var bottomBarJson: String? = null
    // Common app fonts
    private var categoryLabelTextFont: String? = null
    private var formInputFieldTextFont: String? = null
    private var formInputFieldLabelTextFont: String? = null
    private var formInputImageTextFont: String? = null
    private var bottomBarItemFont: String? = null

    // Common screen colors
    private var detailPageTitleColor: String? = null
    private var detailPageSubtitleColor: String? = null
    private var detailPageBodyColor: String? = null
    private var detailPageBodyHyperlinkColor: String? = null
    /**
     * Body text uses a FontFamily field, while titles and subtitles use Font fields. Keep the two
     * kinds of name distinct when mapping them to the UI.
     */
    private var detailPageBodyFontFamily: String? = null
    private var detailPageTitleFont: String? = null
    private var detailPageSubtitleFont: String? = null


    // Filter page
    private var filterIconOffColor: String? = null
    private var filterIconOnColor: String? = null
    private var filterPageCloseIconColor: String? = null
    private var filterPageCheckmarkColor: String? = null
    private var appliedFilterTitleColor: String? = null
    private var filterPageApplyButtonBackgroundColor: String? = null
    private var filterPageApplyButtonTextColor: String? = null
    private var filterPageApplyButtonFont: String? = null
    private var appliedFilterTitleFont: String? = null


    // Lineup page
    private var lineupArtistTitleColor: String? = null
    private var lineupAllDaysTitleColor: String? = null
    private var lineupArtistTitleFont: String? = null
    private var lineupAllDaysTitleFont: String? = null
    private var lineupArtistFavoriteIconColor: String? = null

    // Lineup detail page
    private var lineupDetailPageBodyColor: String? = null
    private var lineupDetailPageBodyHyperlinkColor: String? = null
    private var lineupDetailPageLocationColor: String? = null
    private var lineupDetailPageDateTimeColor: String? = null
    private var lineupDetailPageBodyFontFamily: String? = null
    private var lineupDetailPageFavoriteFont: String? = null
    private var lineupDetailPageDateTimeFont: String? = null
    private var lineupDetailPageArtistMemberListSectionColor: String? = null
    private var lineupDetailPageArtistMemberListItemTitleColor: String? = null
    private var lineupDetailPageArtistMemberListSectionFont: String? = null
    private var lineupDetailPageArtistMemberListItemTitleFont: String? = null


    // Artist member page
    private var artistMemberPageTitleColor: String? = null
    private var artistMemberPageBodyColor: String? = null
    private var artistMemberPageBodyHyperlinkColor: String? = null
    private var artistMemberArtistListSectionColor: String? = null
    private var artistMemberArtistListItemTitleColor: String? = null
    private var artistMemberPageBodyFontFamily: String? = null
    private var artistMemberPageTitleFont: String? = null
    private var artistMemberArtistListSectionFont: String? = null
    private var artistMemberArtistListItemTitleFont: String? = null


    // Info page
    private var infoPageTitleColor: String? = null
    private var infoPageListItemTitleColor: String? = null
    private var infoPageTitleFont: String? = null
    private var infoPageListItemTitleFont: String? = null


    // Info detail page
    private var infoDetailPageTitleColor: String? = null
    private var infoDetailPageBodyColor: String? = null
    private var infoDetailPageBodyHyperlinkColor: String? = null
    private var infoDetailPageLocationTitleColor: String? = null
    private var infoDetailPageLocationSubtitleColor: String? = null
    private var infoDetailPageLocationButtonBackgroundColor: String? = null
    private var infoDetailPageLocationButtonIconAndTextColor: String? = null
    private var infoDetailPageBodyFontFamily: String? = null
    private var infoDetailPageTitleFont: String? = null
    private var infoDetailPageLocationTitleFont: String? = null
    private var infoDetailPageLocationSubtitleFont: String? = null
    private var infoDetailPageLocationButtonFont: String? = null


    // Countdown screen
    private var countdownNumbersColor: String? = null
    private var countdownNumbersFont: String? = null
    private var countdownTitleColor: String? = null
    private var countdownTitleFont: String? = null


    // Home screen
    private var homePageTitleColor: String? = null
    private var homePageTitleFont: String? = null
    private var homeShareIconColor: String? = null
    private var homeSettingsIconAndTextColor: String? = null
    private var homeSettingsBackgroundColor: String? = null
    private var homeTicketIconAndTextColor: String? = null
    private var homeTicketBackgroundColor: String? = null
    private var homeDateIconAndTextColor: String? = null
    private var homeLocationIconAndTextColor: String? = null
    private var homePlayVideoIconColor: String? = null
    private var homeSloganColor: String? = null
    private var homeSloganFont: String? = null
    private var homeSettingsFont: String? = null
    private var homeSwitchButtonIconAndTextColor: String? = null
    private var homeSwitchButtonColor: String? = null
    private var homeBannerSubtitleFont: String? = null
    private var homeBannerButtonTextFont: String? = null
    private var homeBannerTitleFont: String? = null
    private var homeDateFont: String? = null
    private var homeLocationFont: String? = null
    private var homeTicketFont: String? = null
    private var homeSwitchButtonTextFont: String? = null


    // Chat screen
    private var chatTimeColor: String? = null
    private var chatUnreadIconColor: String? = null
    private var chatStatusMessagesBackgroundColor: String? = null
    private var chatStatusMessagesTextColor: String? = null
    private var chatSentMessageBackgroundColor: String? = null
    private var chatReceivedMessageBackgroundColor: String? = null
    private var chatSendMessageActiveBackgroundColor: String? = null
    private var chatSendMessageActiveIconColor: String? = null
    private var chatTimeFont: String? = null
    private var chatStatusMessagesTextFont: String? = null


    /**
     * Each accessor overrides the generated proxy interface and returns the field unchanged.
     * Renaming a field means renaming its realmGet$ accessor to match, because the proxy pairs
     * them by name. The accessors are listed alphabetically by field name, except this first one.
     */
    override fun `realmGet$lineupTabSelectedTitleColor`(): String? {
        return lineupTabSelectedTitleColor
    }

    override fun `realmGet$appliedFilterTitleColor`(): String? {
        return appliedFilterTitleColor
    }

    override fun `realmGet$appliedFilterTitleFont`(): String? {
        return appliedFilterTitleFont
    }

    override fun `realmGet$artistMemberArtistListItemTitleColor`(): String? {
        return artistMemberArtistListItemTitleColor
    }

    override fun `realmGet$artistMemberArtistListItemTitleFont`(): String? {
        return artistMemberArtistListItemTitleFont
    }

    override fun `realmGet$artistMemberArtistListSectionColor`(): String? {
        return artistMemberArtistListSectionColor
    }

    override fun `realmGet$artistMemberArtistListSectionFont`(): String? {
        return artistMemberArtistListSectionFont
    }

    override fun `realmGet$artistMemberPageBodyColor`(): String? {
        return artistMemberPageBodyColor
    }

    override fun `realmGet$artistMemberPageBodyFontFamily`(): String? {
        return artistMemberPageBodyFontFamily
    }

    override fun `realmGet$artistMemberPageBodyHyperlinkColor`(): String? {
        return artistMemberPageBodyHyperlinkColor
    }

    override fun `realmGet$artistMemberPageTitleColor`(): String? {
        return artistMemberPageTitleColor
    }

    override fun `realmGet$artistMemberPageTitleFont`(): String? {
        return artistMemberPageTitleFont
    }

    override fun `realmGet$backgroundColor`(): String? {
        return backgroundColor
    }

    override fun `realmGet$backgroundImageUrl`(): String? {
        return backgroundImageUrl
    }

    override fun `realmGet$bottomBarBackgroundColor`(): String? {
        return bottomBarBackgroundColor
    }

    override fun `realmGet$bottomBarItemFont`(): String? {
        return bottomBarItemFont
    }

    override fun `realmGet$bottomBarItemIconAndTextColor`(): String? {
        return bottomBarItemIconAndTextColor
    }

    override fun `realmGet$bottomBarItemSelectedIconAndTextColor`(): String? {
        return bottomBarItemSelectedIconAndTextColor
    }

    override fun `realmGet$bottomBarJson`(): String? {
        return bottomBarJson
    }

    override fun `realmGet$bottomBarTopLineColor`(): String? {
        return bottomBarTopLineColor
    }

    override fun `realmGet$categoryLabelBackgroundColor`(): String? {
        return categoryLabelBackgroundColor
    }

    override fun `realmGet$categoryLabelTextColor`(): String? {
        return categoryLabelTextColor
    }

    override fun `realmGet$categoryLabelTextFont`(): String? {
        return categoryLabelTextFont
    }

    override fun `realmGet$chatReceivedMessageBackgroundColor`(): String? {
        return chatReceivedMessageBackgroundColor
    }

    override fun `realmGet$chatSendMessageActiveBackgroundColor`(): String? {
        return chatSendMessageActiveBackgroundColor
    }

    override fun `realmGet$chatSendMessageActiveIconColor`(): String? {
        return chatSendMessageActiveIconColor
    }

    override fun `realmGet$chatSentMessageBackgroundColor`(): String? {
        return chatSentMessageBackgroundColor
    }

    override fun `realmGet$chatStatusMessagesBackgroundColor`(): String? {
        return chatStatusMessagesBackgroundColor
    }

    override fun `realmGet$chatStatusMessagesTextColor`(): String? {
        return chatStatusMessagesTextColor
    }

    override fun `realmGet$chatStatusMessagesTextFont`(): String? {
        return chatStatusMessagesTextFont
    }

    override fun `realmGet$chatTimeColor`(): String? {
        return chatTimeColor
    }

    override fun `realmGet$chatTimeFont`(): String? {
        return chatTimeFont
    }

    override fun `realmGet$chatUnreadIconColor`(): String? {
        return chatUnreadIconColor
    }

    override fun `realmGet$countdownNumbersColor`(): String? {
        return countdownNumbersColor
    }

    override fun `realmGet$countdownNumbersFont`(): String? {
        return countdownNumbersFont
    }

    override fun `realmGet$countdownTitleColor`(): String? {
        return countdownTitleColor
    }

    override fun `realmGet$countdownTitleFont`(): String? {
        return countdownTitleFont
    }

    override fun `realmGet$detailPageBodyColor`(): String? {
        return detailPageBodyColor
    }

    override fun `realmGet$detailPageBodyFontFamily`(): String? {
        return detailPageBodyFontFamily
    }

    override fun `realmGet$detailPageBodyHyperlinkColor`(): String? {
        return detailPageBodyHyperlinkColor
    }

    override fun `realmGet$detailPageSubtitleColor`(): String? {
        return detailPageSubtitleColor
    }

    override fun `realmGet$detailPageSubtitleFont`(): String? {
        return detailPageSubtitleFont
    }

    override fun `realmGet$detailPageTitleColor`(): String? {
        return detailPageTitleColor
    }

    override fun `realmGet$detailPageTitleFont`(): String? {
        return detailPageTitleFont
    }

    /**
     * This is the only accessor with a non-null return, matching the primitive primary key. An
     * unsaved object reports 0 here.
     */
    override fun `realmGet$festivalId`(): Long {
        return festivalId
    }

    override fun `realmGet$filterIconOffColor`(): String? {
        return filterIconOffColor
    }

    override fun `realmGet$filterIconOnColor`(): String? {
        return filterIconOnColor
    }

    override fun `realmGet$filterPageApplyButtonBackgroundColor`(): String? {
        return filterPageApplyButtonBackgroundColor
    }

    override fun `realmGet$filterPageApplyButtonFont`(): String? {
        return filterPageApplyButtonFont
    }

    override fun `realmGet$filterPageApplyButtonTextColor`(): String? {
        return filterPageApplyButtonTextColor
    }

    override fun `realmGet$filterPageCheckmarkColor`(): String? {
        return filterPageCheckmarkColor
    }

    override fun `realmGet$filterPageCloseIconColor`(): String? {
        return filterPageCloseIconColor
    }

    override fun `realmGet$formInputFieldBackgroundColor`(): String? {
        return formInputFieldBackgroundColor
    }

    override fun `realmGet$formInputFieldIconColor`(): String? {
        return formInputFieldIconColor
    }

    override fun `realmGet$formInputFieldLabelTextColor`(): String? {
        return formInputFieldLabelTextColor
    }

    override fun `realmGet$formInputFieldLabelTextFont`(): String? {
        return formInputFieldLabelTextFont
    }

    override fun `realmGet$formInputFieldPlaceholderColor`(): String? {
        return formInputFieldPlaceholderColor
    }

    override fun `realmGet$formInputFieldTextColor`(): String? {
        return formInputFieldTextColor
    }

    override fun `realmGet$formInputFieldTextFont`(): String? {
        return formInputFieldTextFont
    }

    override fun `realmGet$formInputImageTextFont`(): String? {
        return formInputImageTextFont
    }

    override fun `realmGet$formInputRequiredStarColor`(): String? {
        return formInputRequiredStarColor
    }

    override fun `realmGet$homeBannerButtonTextFont`(): String? {
        return homeBannerButtonTextFont
    }

    override fun `realmGet$homeBannerSubtitleFont`(): String? {
        return homeBannerSubtitleFont
    }

    override fun `realmGet$homeBannerTitleFont`(): String? {
        return homeBannerTitleFont
    }

    override fun `realmGet$homeDateFont`(): String? {
        return homeDateFont
    }

    override fun `realmGet$homeDateIconAndTextColor`(): String? {
        return homeDateIconAndTextColor
    }

    override fun `realmGet$homeLocationFont`(): String? {
        return homeLocationFont
    }

    override fun `realmGet$homeLocationIconAndTextColor`(): String? {
        return homeLocationIconAndTextColor
    }

    override fun `realmGet$homePageTitleColor`(): String? {
        return homePageTitleColor
    }

    override fun `realmGet$homePageTitleFont`(): String? {
        return homePageTitleFont
    }

    override fun `realmGet$homePlayVideoIconColor`(): String? {
        return homePlayVideoIconColor
    }

    override fun `realmGet$homeSettingsBackgroundColor`(): String? {
        return homeSettingsBackgroundColor
    }

    override fun `realmGet$homeSettingsFont`(): String? {
        return homeSettingsFont
    }

    override fun `realmGet$homeSettingsIconAndTextColor`(): String? {
        return homeSettingsIconAndTextColor
    }

    override fun `realmGet$homeShareIconColor`(): String? {
        return homeShareIconColor
    }

    override fun `realmGet$homeSloganColor`(): String? {
        return homeSloganColor
    }

    override fun `realmGet$homeSloganFont`(): String? {
        return homeSloganFont
    }

    override fun `realmGet$homeSwitchButtonColor`(): String? {
        return homeSwitchButtonColor
    }

    override fun `realmGet$homeSwitchButtonIconAndTextColor`(): String? {
        return homeSwitchButtonIconAndTextColor
    }

    override fun `realmGet$homeSwitchButtonTextFont`(): String? {
        return homeSwitchButtonTextFont
    }

    override fun `realmGet$homeTicketBackgroundColor`(): String? {
        return homeTicketBackgroundColor
    }

    override fun `realmGet$homeTicketFont`(): String? {
        return homeTicketFont
    }

    override fun `realmGet$homeTicketIconAndTextColor`(): String? {
        return homeTicketIconAndTextColor
    }

    override fun `realmGet$infoDetailPageBodyColor`(): String? {
        return infoDetailPageBodyColor
    }

    override fun `realmGet$infoDetailPageBodyFontFamily`(): String? {
        return infoDetailPageBodyFontFamily
    }

    override fun `realmGet$infoDetailPageBodyHyperlinkColor`(): String? {
        return infoDetailPageBodyHyperlinkColor
    }

    override fun `realmGet$infoDetailPageLocationButtonBackgroundColor`(): String? {
        return infoDetailPageLocationButtonBackgroundColor
    }

    override fun `realmGet$infoDetailPageLocationButtonFont`(): String? {
        return infoDetailPageLocationButtonFont
    }

    override fun `realmGet$infoDetailPageLocationButtonIconAndTextColor`(): String? {
        return infoDetailPageLocationButtonIconAndTextColor
    }

    override fun `realmGet$infoDetailPageLocationSubtitleColor`(): String? {
        return infoDetailPageLocationSubtitleColor
    }

    override fun `realmGet$infoDetailPageLocationSubtitleFont`(): String? {
        return infoDetailPageLocationSubtitleFont
    }

    override fun `realmGet$infoDetailPageLocationTitleColor`(): String? {
        return infoDetailPageLocationTitleColor
    }

    override fun `realmGet$infoDetailPageLocationTitleFont`(): String? {
        return infoDetailPageLocationTitleFont
    }

    override fun `realmGet$infoDetailPageTitleColor`(): String? {
        return infoDetailPageTitleColor
    }

    override fun `realmGet$infoDetailPageTitleFont`(): String? {
        return infoDetailPageTitleFont
    }

    override fun `realmGet$infoPageListItemTitleColor`(): String? {
        return infoPageListItemTitleColor
    }

    override fun `realmGet$infoPageListItemTitleFont`(): String? {
        return infoPageListItemTitleFont
    }

    override fun `realmGet$infoPageTitleColor`(): String? {
        return infoPageTitleColor
    }

    override fun `realmGet$infoPageTitleFont`(): String? {
        return infoPageTitleFont
    }

    override fun `realmGet$lineupAllDaysTitleColor`(): String? {
        return lineupAllDaysTitleColor
    }

    override fun `realmGet$lineupAllDaysTitleFont`(): String? {
        return lineupAllDaysTitleFont
    }

    override fun `realmGet$lineupArtistFavoriteIconColor`(): String? {
        return lineupArtistFavoriteIconColor
    }

    override fun `realmGet$lineupArtistTitleColor`(): String? {
        return lineupArtistTitleColor
    }

    override fun `realmGet$lineupArtistTitleFont`(): String? {
        return lineupArtistTitleFont
    }

    override fun `realmGet$lineupDetailPageArtistMemberListItemTitleColor`(): String? {
        return lineupDetailPageArtistMemberListItemTitleColor
    }

    override fun `realmGet$lineupDetailPageArtistMemberListItemTitleFont`(): String? {
        return lineupDetailPageArtistMemberListItemTitleFont
    }

    override fun `realmGet$lineupDetailPageArtistMemberListSectionColor`(): String? {
        return lineupDetailPageArtistMemberListSectionColor
    }

    override fun `realmGet$lineupDetailPageArtistMemberListSectionFont`(): String? {
        return lineupDetailPageArtistMemberListSectionFont
    }

    override fun `realmGet$lineupDetailPageBodyColor`(): String? {
        return lineupDetailPageBodyColor
    }

    override fun `realmGet$lineupDetailPageBodyFontFamily`(): String? {
        return lineupDetailPageBodyFontFamily
    }

    override fun `realmGet$lineupDetailPageBodyHyperlinkColor`(): String? {
        return lineupDetailPageBodyHyperlinkColor
    }

    override fun `realmGet$lineupDetailPageDateTimeColor`(): String? {
        return lineupDetailPageDateTimeColor
    }

    override fun `realmGet$lineupDetailPageDateTimeFont`(): String? {
        return lineupDetailPageDateTimeFont
    }

    override fun `realmGet$lineupDetailPageFavoriteFont`(): String? {
        return lineupDetailPageFavoriteFont
    }

    override fun `realmGet$lineupDetailPageFavoriteIconAndTextColor`(): String? {
        return lineupDetailPageFavoriteIconAndTextColor
    }

    override fun `realmGet$lineupDetailPageFavoriteIconBackgroundColor`(): String? {
        return lineupDetailPageFavoriteIconBackgroundColor
    }

    override fun `realmGet$lineupDetailPageLocationColor`(): String? {
        return lineupDetailPageLocationColor
    }

    override fun `realmGet$lineupDetailPageLocationFont`(): String? {
        return lineupDetailPageLocationFont
    }

    override fun `realmGet$lineupDetailPageShowAllPerformancesColor`(): String? {
        return lineupDetailPageShowAllPerformancesColor
    }

    override fun `realmGet$lineupDetailPageShowAllPerformancesFont`(): String? {
        return lineupDetailPageShowAllPerformancesFont
    }

    override fun `realmGet$lineupDetailPageTicketBackgroundColor`(): String? {
        return lineupDetailPageTicketBackgroundColor
    }

    override fun `realmGet$lineupDetailPageTicketFont`(): String? {
        return lineupDetailPageTicketFont
    }

    override fun `realmGet$lineupDetailPageTicketIconAndTextColor`(): String? {
        return lineupDetailPageTicketIconAndTextColor
    }

    override fun `realmGet$lineupDetailPageTitleColor`(): String? {
        return lineupDetailPageTitleColor
    }

    override fun `realmGet$lineupDetailPageTitleFont`(): String? {
        return lineupDetailPageTitleFont
    }

    override fun `realmGet$lineupFilterIconOffColor`(): String? {
        return lineupFilterIconOffColor
    }

    override fun `realmGet$lineupFilterIconOnColor`(): String? {
        return lineupFilterIconOnColor
    }

    override fun `realmGet$lineupPageTitleColor`(): String? {
        return lineupPageTitleColor
    }

    override fun `realmGet$lineupPageTitleFont`(): String? {
        return lineupPageTitleFont
    }

    override fun `realmGet$lineupSearchBackgroundColor`(): String? {
        return lineupSearchBackgroundColor
    }

    override fun `realmGet$lineupSearchPlaceholderColor`(): String? {
        return lineupSearchPlaceholderColor
    }

    override fun `realmGet$lineupSearchTextColor`(): String? {
        return lineupSearchTextColor
    }

    override fun `realmGet$lineupSearchTextFont`(): String? {
        return lineupSearchTextFont
    }

    override fun `realmGet$lineupSectionTitleColor`(): String? {
        return lineupSectionTitleColor
    }

    override fun `realmGet$lineupSectionTitleFont`(): String? {
        return lineupSectionTitleFont
    }

    override fun `realmGet$lineupTabSelectedLineColor`(): String? {
        return lineupTabSelectedLineColor
    }

    override fun `realmGet$lineupTabSelectedTitleFont`(): String? {
        return lineupTabSelectedTitleFont
    }

    override fun `realmGet$lineupTabTitleColor`(): String? {
        return lineupTabTitleColor
    }

    override fun `realmGet$lineupTabTitleFont`(): String? {
        return lineupTabTitleFont
    }

    override fun `realmGet$listItemFavoriteColor`(): String? {
        return listItemFavoriteColor
    }

    override fun `realmGet$listItemSubtitleColor`(): String? {
        return listItemSubtitleColor
    }

    override fun `realmGet$listItemSubtitleFont`(): String? {
        return listItemSubtitleFont
    }

    override fun `realmGet$listItemTitleColor`(): String? {
        return listItemTitleColor
    }

    override fun `realmGet$listItemTitleFont`(): String? {
        return listItemTitleFont
    }

    override fun `realmGet$listSectionHeaderTitleColor`(): String? {
        return listSectionHeaderTitleColor
    }

    override fun `realmGet$listSectionHeaderTitleFont`(): String? {
        return listSectionHeaderTitleFont
    }


    /**
     * This is the last accessor in alphabetical order and is read like the rest. A null return
     * means no title color was stored for the main page.
     */
    override fun `realmGet$mainPageTitleColor`(): String? {
        return mainPageTitleColor
    }

}
