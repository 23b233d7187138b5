package com.selvalia.timesquare.models.realm.festival

import io.realm.RealmObject
import io.realm.com_selvalia_timesquare_models_realm_festival_FestivalDesignRealmProxyInterface

// Typed wrappers for the countdown, table and lineup colour and font settings.
// Each property forwards to the Realm proxy accessors.
open class FestivalDesign : RealmObject(), com_selvalia_timesquare_models_realm_festival_FestivalDesignRealmProxyInterface {

    /**
     * On a managed object this setter writes straight to the database, so it must run inside a
     * Realm write transaction. On an unmanaged object it only changes the in-memory copy.
     */
    var socialMediaTextFont: String
        get() = `realmGet$socialMediaTextFont`()
        set(value) = `realmSet$socialMediaTextFont`(value)

    /**
     * Colours and fonts are kept as plain strings. Nothing here checks their format, so any
     * parsing or fallback for a bad value happens wherever these values are read.
     */
    var countdownNumbersColor: String
        get() = `realmGet$countdownNumbersColor`()
        set(value) = `realmSet$countdownNumbersColor`(value)

    /**
     * The properties are declared as non-null String, but the value comes from the proxy accessor
     * unchanged. Whether an absent value can surface here depends on how the generated schema
     * treats the field.
     */
    var countdownNumbersFont: String
        get() = `realmGet$countdownNumbersFont`()
        set(value) = `realmSet$countdownNumbersFont`(value)

    var countdownTitleColor: String
        get() = `realmGet$countdownTitleColor`()
        set(value) = `realmSet$countdownTitleColor`(value)

    var countdownTitleFont: String
        get() = `realmGet$countdownTitleFont`()
        set(value) = `realmSet$countdownTitleFont`(value)

    /**
     * From here on the properties cover the table page: first the page-level title and icons, then
     * the block view, then the list view. The prefixes keep that grouping, so new fields should
     * follow them.
     */
    var tablePageTitleColor: String
        get() = `realmGet$tablePageTitleColor`()
        set(value) = `realmSet$tablePageTitleColor`(value)

    var tablePageTitleFont: String
        get() = `realmGet$tablePageTitleFont`()
        set(value) = `realmSet$tablePageTitleFont`(value)

    var tablePageListOrBlockViewIconColor: String
        get() = `realmGet$tablePageListOrBlockViewIconColor`()
        set(value) = `realmSet$tablePageListOrBlockViewIconColor`(value)

    var tablePageChooseDayIconColor: String
        get() = `realmGet$tablePageChooseDayIconColor`()
        set(value) = `realmSet$tablePageChooseDayIconColor`(value)

    /**
     * The current-day fields are separate from the general stage and hour styles. The day title
     * and the date title can each have their own colour and font.
     */
    var tableBlockViewCurrentDayDayTitleColor: String
        get() = `realmGet$tableBlockViewCurrentDayDayTitleColor`()
        set(value) = `realmSet$tableBlockViewCurrentDayDayTitleColor`(value)

    var tableBlockViewCurrentDayDayTitleFont: String
        get() = `realmGet$tableBlockViewCurrentDayDayTitleFont`()
        set(value) = `realmSet$tableBlockViewCurrentDayDayTitleFont`(value)

    var tableBlockViewCurrentDayDateTitleColor: String
        get() = `realmGet$tableBlockViewCurrentDayDateTitleColor`()
        set(value) = `realmSet$tableBlockViewCurrentDayDateTitleColor`(value)

    var tableBlockViewCurrentDayDateTitleFont: String
        get() = `realmGet$tableBlockViewCurrentDayDateTitleFont`()
        set(value) = `realmSet$tableBlockViewCurrentDayDateTitleFont`(value)

    var tableBlockViewStageTitleColor: String
        get() = `realmGet$tableBlockViewStageTitleColor`()
        set(value) = `realmSet$tableBlockViewStageTitleColor`(value)

    var tableBlockViewStageTitleFont: String
        get() = `realmGet$tableBlockViewStageTitleFont`()
        set(value) = `realmSet$tableBlockViewStageTitleFont`(value)

    var tableBlockViewStageSubtitleColor: String
        get() = `realmGet$tableBlockViewStageSubtitleColor`()
        set(value) = `realmSet$tableBlockViewStageSubtitleColor`(value)

    var tableBlockViewStageSubtitleFont: String
        get() = `realmGet$tableBlockViewStageSubtitleFont`()
        set(value) = `realmSet$tableBlockViewStageSubtitleFont`(value)

    var tableBlockViewHoursColor: String
        get() = `realmGet$tableBlockViewHoursColor`()
        set(value) = `realmSet$tableBlockViewHoursColor`(value)

    var tableBlockViewHoursFont: String
        get() = `realmGet$tableBlockViewHoursFont`()
        set(value) = `realmSet$tableBlockViewHoursFont`(value)

    /**
     * This colour is for the current-time line drawn across the hours. It is kept apart from the
     * hours text colour, so the two can differ.
     */
    var tableBlockViewHoursCurrentTimeLineColor: String
        get() = `realmGet$tableBlockViewHoursCurrentTimeLineColor`()
        set(value) = `realmSet$tableBlockViewHoursCurrentTimeLineColor`(value)

    var tableBlockViewSummerAndWinterIconColor: String
        get() = `realmGet$tableBlockViewSummerAndWinterIconColor`()
        set(value) = `realmSet$tableBlockViewSummerAndWinterIconColor`(value)

    var tableBlockViewPerformanceTitleColor: String
        get() = `realmGet$tableBlockViewPerformanceTitleColor`()
        set(value) = `realmSet$tableBlockViewPerformanceTitleColor`(value)

    var tableBlockViewPerformanceTitleFont: String
        get() = `realmGet$tableBlockViewPerformanceTitleFont`()
        set(value) = `realmSet$tableBlockViewPerformanceTitleFont`(value)

    /**
     * Regular and favourite performance blocks each have their own title, background and border
     * settings. Changing one set leaves the other unchanged.
     */
    var tableBlockViewPerformanceBackgroundColor: String
        get() = `realmGet$tableBlockViewPerformanceBackgroundColor`()
        set(value) = `realmSet$tableBlockViewPerformanceBackgroundColor`(value)

    var tableBlockViewPerformanceBackgroundBorderColor: String
        get() = `realmGet$tableBlockViewPerformanceBackgroundBorderColor`()
        set(value) = `realmSet$tableBlockViewPerformanceBackgroundBorderColor`(value)

    var tableBlockViewPerformanceFavoriteTitleColor: String
        get() = `realmGet$tableBlockViewPerformanceFavoriteTitleColor`()
        set(value) = `realmSet$tableBlockViewPerformanceFavoriteTitleColor`(value)

    var tableBlockViewPerformanceFavoriteTitleFont: String
        get() = `realmGet$tableBlockViewPerformanceFavoriteTitleFont`()
        set(value) = `realmSet$tableBlockViewPerformanceFavoriteTitleFont`(value)

    var tableBlockViewPerformanceFavoriteBackgroundColor: String
        get() = `realmGet$tableBlockViewPerformanceFavoriteBackgroundColor`()
        set(value) = `realmSet$tableBlockViewPerformanceFavoriteBackgroundColor`(value)

    var tableBlockViewPerformanceFavoriteBackgroundBorderColor: String
        get() = `realmGet$tableBlockViewPerformanceFavoriteBackgroundBorderColor`()
        set(value) = `realmSet$tableBlockViewPerformanceFavoriteBackgroundBorderColor`(value)

    /**
     * The list-view tabs keep unselected and selected styles separately, plus a colour for the
     * selected underline. All three are needed to draw one tab bar.
     */
    var tableListViewTabTitleColor: String
        get() = `realmGet$tableListViewTabTitleColor`()
        set(value) = `realmSet$tableListViewTabTitleColor`(value)

    var tableListViewTabTitleFont: String
        get() = `realmGet$tableListViewTabTitleFont`()
        set(value) = `realmSet$tableListViewTabTitleFont`(value)

    var tableListViewTabSelectedTitleColor: String
        get() = `realmGet$tableListViewTabSelectedTitleColor`()
        set(value) = `realmSet$tableListViewTabSelectedTitleColor`(value)

    var tableListViewTabSelectedTitleFont: String
        get() = `realmGet$tableListViewTabSelectedTitleFont`()
        set(value) = `realmSet$tableListViewTabSelectedTitleFont`(value)

    var tableListViewTabSelectedLineColor: String
        get() = `realmGet$tableListViewTabSelectedLineColor`()
        set(value) = `realmSet$tableListViewTabSelectedLineColor`(value)

    var tableListViewChooseDateColor: String
        get() = `realmGet$tableListViewChooseDateColor`()
        set(value) = `realmSet$tableListViewChooseDateColor`(value)

    var tableListViewChooseDateFont: String
        get() = `realmGet$tableListViewChooseDateFont`()
        set(value) = `realmSet$tableListViewChooseDateFont`(value)

    var tableListViewSectionHeaderColor: String
        get() = `realmGet$tableListViewSectionHeaderColor`()
        set(value) = `realmSet$tableListViewSectionHeaderColor`(value)

    var tableListViewSectionHeaderFont: String
        get() = `realmGet$tableListViewSectionHeaderFont`()
        set(value) = `realmSet$tableListViewSectionHeaderFont`(value)

    var tableListViewListItemTitleColor: String
        get() = `realmGet$tableListViewListItemTitleColor`()
        set(value) = `realmSet$tableListViewListItemTitleColor`(value)

    var tableListViewListItemTitleFont: String
        get() = `realmGet$tableListViewListItemTitleFont`()
        set(value) = `realmSet$tableListViewListItemTitleFont`(value)

    var tableListViewListItemSubtitleColor: String
        get() = `realmGet$tableListViewListItemSubtitleColor`()
        set(value) = `realmSet$tableListViewListItemSubtitleColor`(value)

    var tableListViewListItemSubtitleFont: String
        get() = `realmGet$tableListViewListItemSubtitleFont`()
        set(value) = `realmSet$tableListViewListItemSubtitleFont`(value)

    var tableListViewListItemFavoriteIconColor: String
        get() = `realmGet$tableListViewListItemFavoriteIconColor`()
        set(value) = `realmSet$tableListViewListItemFavoriteIconColor`(value)

    /**
     * The remaining properties cover the lineup page and its detail page, with the same paired
     * colour and font naming used for the table.
     */
    var lineupPageTitleColor: String
        get() = `realmGet$lineupPageTitleColor`()
        set(value) = `realmSet$lineupPageTitleColor`(value)

    var lineupPageTitleFont: String
        get() = `realmGet$lineupPageTitleFont`()
        set(value) = `realmSet$lineupPageTitleFont`(value)

    /**
     * The filter icon has separate off and on colours, so the icon can show whether a filter is
     * active.
     */
    var lineupFilterIconOffColor: String
        get() = `realmGet$lineupFilterIconOffColor`()
        set(value) = `realmSet$lineupFilterIconOffColor`(value)

    var lineupFilterIconOnColor: String
        get() = `realmGet$lineupFilterIconOnColor`()
        set(value) = `realmSet$lineupFilterIconOnColor`(value)

    var lineupTabSelectedTitleColor: String
        get() = `realmGet$lineupTabSelectedTitleColor`()
        set(value) = `realmSet$lineupTabSelectedTitleColor`(value)

    var lineupTabSelectedTitleFont: String
        get() = `realmGet$lineupTabSelectedTitleFont`()
        set(value) = `realmSet$lineupTabSelectedTitleFont`(value)

    var lineupTabSelectedLineColor: String
        get() = `realmGet$lineupTabSelectedLineColor`()
        set(value) = `realmSet$lineupTabSelectedLineColor`(value)

    var lineupTabTitleColor: String
        get() = `realmGet$lineupTabTitleColor`()
        set(value) = `realmSet$lineupTabTitleColor`(value)

    var lineupTabTitleFont: String
        get() = `realmGet$lineupTabTitleFont`()
        set(value) = `realmSet$lineupTabTitleFont`(value)

    var lineupSearchBackgroundColor: String
        get() = `realmGet$lineupSearchBackgroundColor`()
        set(value) = `realmSet$lineupSearchBackgroundColor`(value)

    var lineupSearchTextFont: String
        get() = `realmGet$lineupSearchTextFont`()
        set(value) = `realmSet$lineupSearchTextFont`(value)

    var lineupSearchTextColor: String
        get() = `realmGet$lineupSearchTextColor`()
        set(value) = `realmSet$lineupSearchTextColor`(value)

    /**
     * The placeholder colour is separate from the search text colour, so empty and typed input can
     * look different.
     */
    var lineupSearchPlaceholderColor: String
        get() = `realmGet$lineupSearchPlaceholderColor`()
        set(value) = `realmSet$lineupSearchPlaceholderColor`(value)

    var lineupAllDaysTitleColor: String
        get() = `realmGet$lineupAllDaysTitleColor`()
        set(value) = `realmSet$lineupAllDaysTitleColor`(value)

    var lineupAllDaysTitleFont: String
        get() = `realmGet$lineupAllDaysTitleFont`()
        set(value) = `realmSet$lineupAllDaysTitleFont`(value)

    var lineupSectionTitleColor: String
        get() = `realmGet$lineupSectionTitleColor`()
        set(value) = `realmSet$lineupSectionTitleColor`(value)

    var lineupSectionTitleFont: String
        get() = `realmGet$lineupSectionTitleFont`()
        set(value) = `realmSet$lineupSectionTitleFont`(value)

    var lineupArtistTitleColor: String
        get() = `realmGet$lineupArtistTitleColor`()
        set(value) = `realmSet$lineupArtistTitleColor`(value)

    var lineupArtistTitleFont: String
        get() = `realmGet$lineupArtistTitleFont`()
        set(value) = `realmSet$lineupArtistTitleFont`(value)

    var lineupArtistFavoriteIconColor: String
        get() = `realmGet$lineupArtistFavoriteIconColor`()
        set(value) = `realmSet$lineupArtistFavoriteIconColor`(value)

    var lineupDetailPageDateTimeColor: String
        get() = `realmGet$lineupDetailPageDateTimeColor`()
        set(value) = `realmSet$lineupDetailPageDateTimeColor`(value)

    var lineupDetailPageDateTimeFont: String
        get() = `realmGet$lineupDetailPageDateTimeFont`()
        set(value) = `realmSet$lineupDetailPageDateTimeFont`(value)

    var lineupDetailPageLocationColor: String
        get() = `realmGet$lineupDetailPageLocationColor`()
        set(value) = `realmSet$lineupDetailPageLocationColor`(value)

    var lineupDetailPageLocationFont: String
        get() = `realmGet$lineupDetailPageLocationFont`()
        set(value) = `realmSet$lineupDetailPageLocationFont`(value)

    /**
     * The ticket icon and its text share one colour, while the ticket background and font have
     * their own fields.
     */
    var lineupDetailPageTicketIconAndTextColor: String
        get() = `realmGet$lineupDetailPageTicketIconAndTextColor`()
        set(value) = `realmSet$lineupDetailPageTicketIconAndTextColor`(value)

    var lineupDetailPageTicketBackgroundColor: String
        get() = `realmGet$lineupDetailPageTicketBackgroundColor`()
        set(value) = `realmSet$lineupDetailPageTicketBackgroundColor`(value)

    var lineupDetailPageTicketFont: String
        get() = `realmGet$lineupDetailPageTicketFont`()
        set(value) = `realmSet$lineupDetailPageTicketFont`(value)
}
