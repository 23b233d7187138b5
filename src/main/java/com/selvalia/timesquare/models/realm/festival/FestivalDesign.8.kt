package com.selvalia.timesquare.models.realm.festival

import io.realm.RealmObject
import io.realm.com_selvalia_timesquare_models_realm_festival_FestivalDesignRealmProxyInterface

// This file holds one section of the FestivalDesign realm model: the colour and font
// fields for the festival's screens, with their Realm getters and setters. The fields
// below are declared in other sections of the class and are used by the setters here:
//   private var artistMemberPageBodyFontFamily: String?
//   private var artistMemberPageBodyHyperlinkColor: String?
//   private var artistMemberPageTitleColor: String?
//   private var artistMemberPageTitleFont: String?
//   private var backgroundImageUrl: String?
//   private var bottomBarBackgroundColor: String?
//   private var bottomBarItemFont: String?
//   private var bottomBarItemIconAndTextColor: String?
//   private var bottomBarItemSelectedIconAndTextColor: String?
//   private var bottomBarJson: String?
//   private var bottomBarTopLineColor: String?
//   private var categoryLabelBackgroundColor: String?
//   private var categoryLabelTextColor: String?
//   private var categoryLabelTextFont: String?
//   private var chatReceivedMessageBackgroundColor: String?
//   private var chatSendMessageActiveBackgroundColor: String?
//   private var chatSendMessageActiveIconColor: String?
//   private var chatSentMessageBackgroundColor: String?
open class FestivalDesign: RealmObject(), com_selvalia_timesquare_models_realm_festival_FestivalDesignRealmProxyInterface {

    /**
     * Every field is a nullable String starting at null, so Realm maps each one to an optional
     * string column. Readers must treat null as "no value supplied" and fall back to their own
     * default, because nothing in this model fills one in. Making a field non-null or giving it
     * another type changes the Realm schema and needs a migration for existing databases.
     */
    private var backgroundColor: String? = null
    /**
     * Fields are private, so outside code reaches them only through the realmGet$ and realmSet$
     * methods. On a managed object those go through the proxy to the stored row.
     */
    private var appliedFilterTitleColor: String? = null
    private var appliedFilterTitleFont: String? = null
    private var mainPageTitleFont: String? = null
    private var mapIconColor: String? = null
    private var mapActiveIconColor: String? = null
    private var mapActiveIconBackgroundColor: String? = null
    private var mapLocationTitleColor: String? = null
    private var mapLocationTitleFont: String? = null
    private var mapLocationPerformanceFavoriteIconColor: String? = null
    private var mapLocationPerformanceTitleColor: String? = null
    private var mapLocationPerformanceTitleFont: String? = null
    private var mapLocationPerformanceSubtitleColor: String? = null
    private var mapLocationPerformanceSubtitleFont: String? = null
    /**
     * Some title fonts here have no matching colour field, such as mainPageTitleFont and
     * mapPageTitleFont. No code shown pairs font and colour fields by name, so they should not be
     * assumed to come in pairs.
     */
    private var mapPageTitleFont: String? = null
    private var topBarIconColor: String? = null
    private var toggleActiveColor: String? = null
    private var tablePageListOrBlockViewIconColor: String? = null
    private var tablePageChooseDayIconColor: String? = null
    private var tablePageTitleColor: String? = null
    private var tablePageTitleFont: String? = null
    private var tableBlockViewCurrentDayDayTitleColor: String? = null
    private var tableBlockViewCurrentDayDayTitleFont: String? = null
    private var tableBlockViewCurrentDayDateTitleColor: String? = null
    private var tableBlockViewCurrentDayDateTitleFont: String? = null
    private var tableBlockViewPerformanceBackgroundColor: String? = null
    private var tableBlockViewPerformanceBackgroundBorderColor: String? = null
    private var tableBlockViewPerformanceTitleColor: String? = null
    private var tableBlockViewPerformanceTitleFont: String? = null
    private var tableBlockViewStageTitleColor: String? = null
    private var tableBlockViewStageTitleFont: String? = null
    private var tableBlockViewStageSubtitleColor: String? = null
    private var tableBlockViewStageSubtitleFont: String? = null
    private var tableBlockViewHoursColor: String? = null
    private var tableBlockViewHoursFont: String? = null
    private var tableBlockViewHoursCurrentTimeLineColor: String? = null
    private var tableBlockViewSummerAndWinterIconColor: String? = null
    private var tableBlockViewPerformanceFavoriteBackgroundColor: String? = null
    private var tableBlockViewPerformanceFavoriteBackgroundBorderColor: String? = null
    private var tableBlockViewPerformanceFavoriteTitleColor: String? = null
    private var tableBlockViewPerformanceFavoriteTitleFont: String? = null
    private var tableListViewChooseDateColor: String? = null
    private var tableListViewChooseDateFont: String? = null
    private var tableListViewSectionHeaderColor: String? = null
    private var tableListViewSectionHeaderFont: String? = null
    private var tableListViewTabTitleColor: String? = null
    private var tableListViewTabTitleFont: String? = null
    private var tableListViewTabSelectedTitleColor: String? = null
    private var tableListViewTabSelectedTitleFont: String? = null
    private var tableListViewTabSelectedLineColor: String? = null
    private var tableListViewListItemFavoriteIconColor: String? = null
    private var tableListViewListItemTitleColor: String? = null
    private var tableListViewListItemTitleFont: String? = null
    private var tableListViewListItemSubtitleColor: String? = null
    private var tableListViewListItemSubtitleFont: String? = null
    private var topTabBarTitleColor: String? = null
    private var topTabBarTitleFont: String? = null
    private var topTabBarSelectedTitleColor: String? = null
    private var topTabBarSelectedTitleFont: String? = null
    private var topTabBarSelectedLineColor: String? = null
    private var mediaPageTitleColor: String? = null
    private var mediaPageTitleFont: String? = null
    private var newsItemTitleColor: String? = null
    private var newsItemTitleFont: String? = null
    private var newsItemDateColor: String? = null
    private var newsItemDateFont: String? = null
    private var newsItemTextColor: String? = null
    private var newsItemTextFont: String? = null
    private var newsDetailPageTitleColor: String? = null
    private var newsDetailPageTitleFont: String? = null
    private var newsDetailPageDateColor: String? = null
    private var newsDetailPageDateFont: String? = null
    private var newsDetailPageBodyColor: String? = null
    /**
     * This field and newsDetailPageBodyHyperlinkColor end in FontFamily and HyperlinkColor instead
     * of Font and Color. The accessor names must keep exactly the same spelling, because Realm
     * derives the accessor name from the field name.
     */
    private var newsDetailPageBodyFontFamily: String? = null
    private var newsDetailPageBodyHyperlinkColor: String? = null
    private var socialMediaIconAndTextColor: String? = null
    private var socialMediaTextFont: String? = null
    private var pushNotificationDateColor: String? = null
    private var pushNotificationDateFont: String? = null
    private var pushNotificationTextColor: String? = null
    private var pushNotificationTextFont: String? = null
    private var pushNotificationBellColor: String? = null
    private var pushNotificationBellAlertColor: String? = null
    private var recommendedAppsTitleColor: String? = null
    private var recommendedAppsTitleFont: String? = null
    private var recommendedAppsCarouselTitleColor: String? = null
    private var recommendedAppsCarouselTitleFont: String? = null
    private var recommendedAppsCarouselDateColor: String? = null
    private var recommendedAppsCarouselDateFont: String? = null
    private var recommendedAppsSeeAllTitleColor: String? = null
    private var recommendedAppsSeeAllTitleFont: String? = null
    private var spotifyPlayerSongFont: String? = null
    private var spotifyPlayerSongColor: String? = null
    private var spotifyPlayerArtistFont: String? = null
    private var spotifyPlayerArtistColor: String? = null
    private var spotifyPlayerProgressBarColor: String? = null
    private var spotifyDetailListItemTitleFont: String? = null
    private var spotifyDetailListItemTitleColor: String? = null
    private var spotifyDetailListItemSubtitleFont: String? = null
    /**
     * Class is open because Realm's annotation processor generates a proxy subclass of every
     * RealmObject. On managed instances that proxy overrides each realmGet$ and realmSet$ method
     * to read and write the database row. The private fields are then left unused, and the bodies
     * here only serve unmanaged instances created with the constructor.
     */
    private var spotifyDetailListItemSubtitleColor: String? = null
    private var spotifyDetailListNowPlayingIconColor: String? = null
    /**
     * The artistMember fields below are part of the same schema as the others, although this
     * section has only setters for them. Renaming any of them renames its Realm column.
     */
    private var artistMemberPageBodyColor: String? = null
    private var artistMemberArtistListSectionColor: String? = null
    private var artistMemberArtistListSectionFont: String? = null
    private var artistMemberArtistListItemTitleColor: String? = null
    private var artistMemberArtistListItemTitleFont: String? = null

    /**
     * Each getter returns the field as stored, null included, with no defaulting or parsing. On a
     * managed object the proxy's override runs instead and reads the column, which requires the
     * owning Realm to be open and accessed on its own thread.
     */
    override fun `realmGet$mainPageTitleFont`(): String? {
        return mainPageTitleFont
    }

    /**
     * Getter name is realmGet$ followed by the exact field name. Realm's generated proxy and
     * interface match accessors to fields by that rule, so a field rename has to be mirrored here.
     */
    override fun `realmGet$mapActiveIconBackgroundColor`(): String? {
        return mapActiveIconBackgroundColor
    }

    override fun `realmGet$mapActiveIconColor`(): String? {
        return mapActiveIconColor
    }

    override fun `realmGet$mapIconColor`(): String? {
        return mapIconColor
    }

    override fun `realmGet$mapLocationPerformanceFavoriteIconColor`(): String? {
        return mapLocationPerformanceFavoriteIconColor
    }

    override fun `realmGet$mapLocationPerformanceSubtitleColor`(): String? {
        return mapLocationPerformanceSubtitleColor
    }

    override fun `realmGet$mapLocationPerformanceSubtitleFont`(): String? {
        return mapLocationPerformanceSubtitleFont
    }

    override fun `realmGet$mapLocationPerformanceTitleColor`(): String? {
        return mapLocationPerformanceTitleColor
    }

    override fun `realmGet$mapLocationPerformanceTitleFont`(): String? {
        return mapLocationPerformanceTitleFont
    }

    override fun `realmGet$mapLocationTitleColor`(): String? {
        return mapLocationTitleColor
    }

    override fun `realmGet$mapLocationTitleFont`(): String? {
        return mapLocationTitleFont
    }

    override fun `realmGet$mapPageTitleFont`(): String? {
        return mapPageTitleFont
    }

    override fun `realmGet$mediaPageTitleColor`(): String? {
        return mediaPageTitleColor
    }

    override fun `realmGet$mediaPageTitleFont`(): String? {
        return mediaPageTitleFont
    }

    override fun `realmGet$newsDetailPageBodyColor`(): String? {
        return newsDetailPageBodyColor
    }

    override fun `realmGet$newsDetailPageBodyFontFamily`(): String? {
        return newsDetailPageBodyFontFamily
    }

    override fun `realmGet$newsDetailPageBodyHyperlinkColor`(): String? {
        return newsDetailPageBodyHyperlinkColor
    }

    override fun `realmGet$newsDetailPageDateColor`(): String? {
        return newsDetailPageDateColor
    }

    override fun `realmGet$newsDetailPageDateFont`(): String? {
        return newsDetailPageDateFont
    }

    override fun `realmGet$newsDetailPageTitleColor`(): String? {
        return newsDetailPageTitleColor
    }

    override fun `realmGet$newsDetailPageTitleFont`(): String? {
        return newsDetailPageTitleFont
    }

    override fun `realmGet$newsItemDateColor`(): String? {
        return newsItemDateColor
    }

    override fun `realmGet$newsItemDateFont`(): String? {
        return newsItemDateFont
    }

    override fun `realmGet$newsItemTextColor`(): String? {
        return newsItemTextColor
    }

    override fun `realmGet$newsItemTextFont`(): String? {
        return newsItemTextFont
    }

    override fun `realmGet$newsItemTitleColor`(): String? {
        return newsItemTitleColor
    }

    override fun `realmGet$newsItemTitleFont`(): String? {
        return newsItemTitleFont
    }

    override fun `realmGet$pushNotificationBellAlertColor`(): String? {
        return pushNotificationBellAlertColor
    }

    override fun `realmGet$pushNotificationBellColor`(): String? {
        return pushNotificationBellColor
    }

    override fun `realmGet$pushNotificationDateColor`(): String? {
        return pushNotificationDateColor
    }

    override fun `realmGet$pushNotificationDateFont`(): String? {
        return pushNotificationDateFont
    }

    override fun `realmGet$pushNotificationTextColor`(): String? {
        return pushNotificationTextColor
    }

    override fun `realmGet$pushNotificationTextFont`(): String? {
        return pushNotificationTextFont
    }

    override fun `realmGet$recommendedAppsCarouselDateColor`(): String? {
        return recommendedAppsCarouselDateColor
    }

    override fun `realmGet$recommendedAppsCarouselDateFont`(): String? {
        return recommendedAppsCarouselDateFont
    }

    override fun `realmGet$recommendedAppsCarouselTitleColor`(): String? {
        return recommendedAppsCarouselTitleColor
    }

    override fun `realmGet$recommendedAppsCarouselTitleFont`(): String? {
        return recommendedAppsCarouselTitleFont
    }

    override fun `realmGet$recommendedAppsSeeAllTitleColor`(): String? {
        return recommendedAppsSeeAllTitleColor
    }

    override fun `realmGet$recommendedAppsSeeAllTitleFont`(): String? {
        return recommendedAppsSeeAllTitleFont
    }

    override fun `realmGet$recommendedAppsTitleColor`(): String? {
        return recommendedAppsTitleColor
    }

    override fun `realmGet$recommendedAppsTitleFont`(): String? {
        return recommendedAppsTitleFont
    }

    override fun `realmGet$socialMediaIconAndTextColor`(): String? {
        return socialMediaIconAndTextColor
    }

    override fun `realmGet$socialMediaTextFont`(): String? {
        return socialMediaTextFont
    }

    override fun `realmGet$spotifyDetailListItemSubtitleColor`(): String? {
        return spotifyDetailListItemSubtitleColor
    }

    override fun `realmGet$spotifyDetailListItemSubtitleFont`(): String? {
        return spotifyDetailListItemSubtitleFont
    }

    override fun `realmGet$spotifyDetailListItemTitleColor`(): String? {
        return spotifyDetailListItemTitleColor
    }

    override fun `realmGet$spotifyDetailListItemTitleFont`(): String? {
        return spotifyDetailListItemTitleFont
    }

    override fun `realmGet$spotifyDetailListNowPlayingIconColor`(): String? {
        return spotifyDetailListNowPlayingIconColor
    }

    override fun `realmGet$spotifyPlayerArtistColor`(): String? {
        return spotifyPlayerArtistColor
    }

    override fun `realmGet$spotifyPlayerArtistFont`(): String? {
        return spotifyPlayerArtistFont
    }

    override fun `realmGet$spotifyPlayerProgressBarColor`(): String? {
        return spotifyPlayerProgressBarColor
    }

    override fun `realmGet$spotifyPlayerSongColor`(): String? {
        return spotifyPlayerSongColor
    }

    override fun `realmGet$spotifyPlayerSongFont`(): String? {
        return spotifyPlayerSongFont
    }

    /**
     * Each table block view field keeps its own name, for example CurrentDayDayTitle versus
     * CurrentDayDateTitle. They are separate columns, and one must not be read in place of the
     * other.
     */
    override fun `realmGet$tableBlockViewCurrentDayDateTitleColor`(): String? {
        return tableBlockViewCurrentDayDateTitleColor
    }

    override fun `realmGet$tableBlockViewCurrentDayDateTitleFont`(): String? {
        return tableBlockViewCurrentDayDateTitleFont
    }

    override fun `realmGet$tableBlockViewCurrentDayDayTitleColor`(): String? {
        return tableBlockViewCurrentDayDayTitleColor
    }

    override fun `realmGet$tableBlockViewCurrentDayDayTitleFont`(): String? {
        return tableBlockViewCurrentDayDayTitleFont
    }

    override fun `realmGet$tableBlockViewHoursColor`(): String? {
        return tableBlockViewHoursColor
    }

    /**
     * Returns the stored value unchanged. Whether it is a valid colour string is not checked here,
     * so any parsing of it has to deal with null and malformed input.
     */
    override fun `realmGet$tableBlockViewHoursCurrentTimeLineColor`(): String? {
        return tableBlockViewHoursCurrentTimeLineColor
    }

    override fun `realmGet$tableBlockViewHoursFont`(): String? {
        return tableBlockViewHoursFont
    }

    override fun `realmGet$tableBlockViewPerformanceBackgroundBorderColor`(): String? {
        return tableBlockViewPerformanceBackgroundBorderColor
    }

    override fun `realmGet$tableBlockViewPerformanceBackgroundColor`(): String? {
        return tableBlockViewPerformanceBackgroundColor
    }

    override fun `realmGet$tableBlockViewPerformanceFavoriteBackgroundBorderColor`(): String? {
        return tableBlockViewPerformanceFavoriteBackgroundBorderColor
    }

    override fun `realmGet$tableBlockViewPerformanceFavoriteBackgroundColor`(): String? {
        return tableBlockViewPerformanceFavoriteBackgroundColor
    }

    override fun `realmGet$tableBlockViewPerformanceFavoriteTitleColor`(): String? {
        return tableBlockViewPerformanceFavoriteTitleColor
    }

    override fun `realmGet$tableBlockViewPerformanceFavoriteTitleFont`(): String? {
        return tableBlockViewPerformanceFavoriteTitleFont
    }

    override fun `realmGet$tableBlockViewPerformanceTitleColor`(): String? {
        return tableBlockViewPerformanceTitleColor
    }

    override fun `realmGet$tableBlockViewPerformanceTitleFont`(): String? {
        return tableBlockViewPerformanceTitleFont
    }

    override fun `realmGet$tableBlockViewStageSubtitleColor`(): String? {
        return tableBlockViewStageSubtitleColor
    }

    override fun `realmGet$tableBlockViewStageSubtitleFont`(): String? {
        return tableBlockViewStageSubtitleFont
    }

    override fun `realmGet$tableBlockViewStageTitleColor`(): String? {
        return tableBlockViewStageTitleColor
    }

    override fun `realmGet$tableBlockViewStageTitleFont`(): String? {
        return tableBlockViewStageTitleFont
    }

    override fun `realmGet$tableBlockViewSummerAndWinterIconColor`(): String? {
        return tableBlockViewSummerAndWinterIconColor
    }

    override fun `realmGet$tableListViewChooseDateColor`(): String? {
        return tableListViewChooseDateColor
    }

    override fun `realmGet$tableListViewChooseDateFont`(): String? {
        return tableListViewChooseDateFont
    }

    override fun `realmGet$tableListViewListItemFavoriteIconColor`(): String? {
        return tableListViewListItemFavoriteIconColor
    }

    override fun `realmGet$tableListViewListItemSubtitleColor`(): String? {
        return tableListViewListItemSubtitleColor
    }

    override fun `realmGet$tableListViewListItemSubtitleFont`(): String? {
        return tableListViewListItemSubtitleFont
    }

    override fun `realmGet$tableListViewListItemTitleColor`(): String? {
        return tableListViewListItemTitleColor
    }

    override fun `realmGet$tableListViewListItemTitleFont`(): String? {
        return tableListViewListItemTitleFont
    }

    override fun `realmGet$tableListViewSectionHeaderColor`(): String? {
        return tableListViewSectionHeaderColor
    }

    override fun `realmGet$tableListViewSectionHeaderFont`(): String? {
        return tableListViewSectionHeaderFont
    }

    override fun `realmGet$tableListViewTabSelectedLineColor`(): String? {
        return tableListViewTabSelectedLineColor
    }

    override fun `realmGet$tableListViewTabSelectedTitleColor`(): String? {
        return tableListViewTabSelectedTitleColor
    }

    override fun `realmGet$tableListViewTabSelectedTitleFont`(): String? {
        return tableListViewTabSelectedTitleFont
    }

    override fun `realmGet$tableListViewTabTitleColor`(): String? {
        return tableListViewTabTitleColor
    }

    override fun `realmGet$tableListViewTabTitleFont`(): String? {
        return tableListViewTabTitleFont
    }

    override fun `realmGet$tablePageChooseDayIconColor`(): String? {
        return tablePageChooseDayIconColor
    }

    override fun `realmGet$tablePageListOrBlockViewIconColor`(): String? {
        return tablePageListOrBlockViewIconColor
    }

    override fun `realmGet$tablePageTitleColor`(): String? {
        return tablePageTitleColor
    }

    override fun `realmGet$tablePageTitleFont`(): String? {
        return tablePageTitleFont
    }

    override fun `realmGet$toggleActiveColor`(): String? {
        return toggleActiveColor
    }

    override fun `realmGet$topBarIconColor`(): String? {
        return topBarIconColor
    }

    override fun `realmGet$topTabBarSelectedLineColor`(): String? {
        return topTabBarSelectedLineColor
    }

    override fun `realmGet$topTabBarSelectedTitleColor`(): String? {
        return topTabBarSelectedTitleColor
    }

    override fun `realmGet$topTabBarSelectedTitleFont`(): String? {
        return topTabBarSelectedTitleFont
    }

    override fun `realmGet$topTabBarTitleColor`(): String? {
        return topTabBarTitleColor
    }

    override fun `realmGet$topTabBarTitleFont`(): String? {
        return topTabBarTitleFont
    }

    /**
     * Each setter stores the given value directly, null included. It does no trimming, validation
     * or change detection. On a managed object the proxy's override writes the column instead,
     * which requires an active write transaction on that Realm.
     */
    override fun `realmSet$appliedFilterTitleColor`(appliedFilterTitleColor: String?) {
        // The parameter has the same name as the field, so the assignment needs "this." to reach
        // the field. Without it the parameter would be assigned to itself and the field would keep
        // its old value.
        this.appliedFilterTitleColor = appliedFilterTitleColor
    }

    override fun `realmSet$appliedFilterTitleFont`(appliedFilterTitleFont: String?) {
        this.appliedFilterTitleFont = appliedFilterTitleFont
    }

    override fun `realmSet$artistMemberArtistListItemTitleColor`(artistMemberArtistListItemTitleColor: String?) {
        this.artistMemberArtistListItemTitleColor = artistMemberArtistListItemTitleColor
    }

    override fun `realmSet$artistMemberArtistListItemTitleFont`(artistMemberArtistListItemTitleFont: String?) {
        this.artistMemberArtistListItemTitleFont = artistMemberArtistListItemTitleFont
    }

    override fun `realmSet$artistMemberArtistListSectionColor`(artistMemberArtistListSectionColor: String?) {
        this.artistMemberArtistListSectionColor = artistMemberArtistListSectionColor
    }

    override fun `realmSet$artistMemberArtistListSectionFont`(artistMemberArtistListSectionFont: String?) {
        this.artistMemberArtistListSectionFont = artistMemberArtistListSectionFont
    }

    override fun `realmSet$artistMemberPageBodyColor`(artistMemberPageBodyColor: String?) {
        this.artistMemberPageBodyColor = artistMemberPageBodyColor
    }

    override fun `realmSet$artistMemberPageBodyFontFamily`(artistMemberPageBodyFontFamily: String?) {
        this.artistMemberPageBodyFontFamily = artistMemberPageBodyFontFamily
    }

    override fun `realmSet$artistMemberPageBodyHyperlinkColor`(artistMemberPageBodyHyperlinkColor: String?) {
        this.artistMemberPageBodyHyperlinkColor = artistMemberPageBodyHyperlinkColor
    }

    override fun `realmSet$artistMemberPageTitleColor`(artistMemberPageTitleColor: String?) {
        this.artistMemberPageTitleColor = artistMemberPageTitleColor
    }

    override fun `realmSet$artistMemberPageTitleFont`(artistMemberPageTitleFont: String?) {
        this.artistMemberPageTitleFont = artistMemberPageTitleFont
    }

    override fun `realmSet$backgroundColor`(backgroundColor: String?) {
        this.backgroundColor = backgroundColor
    }

    /**
     * This URL is stored as plain text like the colour fields, and nothing in this setter checks
     * its format.
     */
    override fun `realmSet$backgroundImageUrl`(backgroundImageUrl: String?) {
        this.backgroundImageUrl = backgroundImageUrl
    }

    override fun `realmSet$bottomBarBackgroundColor`(bottomBarBackgroundColor: String?) {
        this.bottomBarBackgroundColor = bottomBarBackgroundColor
    }

    override fun `realmSet$bottomBarItemFont`(bottomBarItemFont: String?) {
        this.bottomBarItemFont = bottomBarItemFont
    }

    override fun `realmSet$bottomBarItemIconAndTextColor`(bottomBarItemIconAndTextColor: String?) {
        this.bottomBarItemIconAndTextColor = bottomBarItemIconAndTextColor
    }

    override fun `realmSet$bottomBarItemSelectedIconAndTextColor`(bottomBarItemSelectedIconAndTextColor: String?) {
        this.bottomBarItemSelectedIconAndTextColor = bottomBarItemSelectedIconAndTextColor
    }

    /**
     * This value is stored as one opaque string and not parsed here. Any JSON structure in it is
     * interpreted by whoever reads it, and a malformed value is saved without complaint.
     */
    override fun `realmSet$bottomBarJson`(bottomBarJson: String?) {
        this.bottomBarJson = bottomBarJson
    }

    override fun `realmSet$bottomBarTopLineColor`(bottomBarTopLineColor: String?) {
        this.bottomBarTopLineColor = bottomBarTopLineColor
    }

    override fun `realmSet$categoryLabelBackgroundColor`(categoryLabelBackgroundColor: String?) {
        this.categoryLabelBackgroundColor = categoryLabelBackgroundColor
    }

    override fun `realmSet$categoryLabelTextColor`(categoryLabelTextColor: String?) {
        this.categoryLabelTextColor = categoryLabelTextColor
    }

    override fun `realmSet$categoryLabelTextFont`(categoryLabelTextFont: String?) {
        this.categoryLabelTextFont = categoryLabelTextFont
    }

    /**
     * The chat fields use both Send and Sent in their names: chatSendMessageActive and
     * chatSentMessage. They are distinct columns, and the accessor names must match each field's
     * spelling exactly.
     */
    override fun `realmSet$chatReceivedMessageBackgroundColor`(chatReceivedMessageBackgroundColor: String?) {
        this.chatReceivedMessageBackgroundColor = chatReceivedMessageBackgroundColor
    }

    override fun `realmSet$chatSendMessageActiveBackgroundColor`(chatSendMessageActiveBackgroundColor: String?) {
        this.chatSendMessageActiveBackgroundColor = chatSendMessageActiveBackgroundColor
    }

    override fun `realmSet$chatSendMessageActiveIconColor`(chatSendMessageActiveIconColor: String?) {
        this.chatSendMessageActiveIconColor = chatSendMessageActiveIconColor
    }

    /**
     * Passing null clears the column on a managed object and the field on an unmanaged one. Either
     * way the next realmGet$ call for this field returns null.
     */
    override fun `realmSet$chatSentMessageBackgroundColor`(chatSentMessageBackgroundColor: String?) {
        this.chatSentMessageBackgroundColor = chatSentMessageBackgroundColor
    }
}
