package com.selvalia.timesquare.models.realm.festival

import io.realm.RealmObject
import io.realm.com_selvalia_timesquare_models_realm_festival_FestivalDesignRealmProxyInterface

// The property accessors for the color, font and style settings of the lineup, filter,
// artist member, info, map, category label, chat and bottom bar screens. Each property
// forwards to the Realm proxy accessors.
open class FestivalDesign : RealmObject(), com_selvalia_timesquare_models_realm_festival_FestivalDesignRealmProxyInterface {

    /**
     * Reads and writes go through the Realm proxy, so on a managed object each get reads the
     * stored column and each set writes it. A write outside a Realm write transaction fails. The
     * remaining properties follow the same pattern, so these rules apply to all of them.
     */
    var lineupDetailPageFavoriteIconAndTextColor: String
        get() = `realmGet$lineupDetailPageFavoriteIconAndTextColor`()
        set(lineupDetailPageFavoriteIconAndTextColor) {
            // The setter keeps no field of its own. The value exists only in the proxy, so any
            // check or transform added here must happen before this call.
            `realmSet$lineupDetailPageFavoriteIconAndTextColor`(lineupDetailPageFavoriteIconAndTextColor)
        }

    /**
     * This background colour is kept separate from the icon and text colour above, so the two can
     * be themed independently.
     */
    var lineupDetailPageFavoriteIconBackgroundColor: String
        get() = `realmGet$lineupDetailPageFavoriteIconBackgroundColor`()
        set(lineupDetailPageFavoriteIconBackgroundColor) {
            `realmSet$lineupDetailPageFavoriteIconBackgroundColor`(lineupDetailPageFavoriteIconBackgroundColor)
        }

    /**
     * Font settings are stored as plain strings like the colours. Nothing here checks that the
     * font exists, so the reader has to handle unknown names.
     */
    var lineupDetailPageFavoriteFont: String
        get() = `realmGet$lineupDetailPageFavoriteFont`()
        set(lineupDetailPageFavoriteFont) {
            `realmSet$lineupDetailPageFavoriteFont`(lineupDetailPageFavoriteFont)
        }

    var lineupDetailPageShowAllPerformancesColor: String
        get() = `realmGet$lineupDetailPageShowAllPerformancesColor`()
        set(lineupDetailPageShowAllPerformancesColor) {
            `realmSet$lineupDetailPageShowAllPerformancesColor`(lineupDetailPageShowAllPerformancesColor)
        }

    var lineupDetailPageShowAllPerformancesFont: String
        get() = `realmGet$lineupDetailPageShowAllPerformancesFont`()
        set(lineupDetailPageShowAllPerformancesFont) {
            `realmSet$lineupDetailPageShowAllPerformancesFont`(lineupDetailPageShowAllPerformancesFont)
        }

    /**
     * Title, body and hyperlink settings come in colour and font pairs per screen. Adding a new
     * screen means adding a pair to the Realm schema, not only a Kotlin property.
     */
    var lineupDetailPageTitleColor: String
        get() = `realmGet$lineupDetailPageTitleColor`()
        set(lineupDetailPageTitleColor) {
            `realmSet$lineupDetailPageTitleColor`(lineupDetailPageTitleColor)
        }

    var lineupDetailPageTitleFont: String
        get() = `realmGet$lineupDetailPageTitleFont`()
        set(lineupDetailPageTitleFont) {
            `realmSet$lineupDetailPageTitleFont`(lineupDetailPageTitleFont)
        }

    var lineupDetailPageBodyColor: String
        get() = `realmGet$lineupDetailPageBodyColor`()
        set(lineupDetailPageBodyColor) {
            `realmSet$lineupDetailPageBodyColor`(lineupDetailPageBodyColor)
        }

    var lineupDetailPageBodyHyperlinkColor: String
        get() = `realmGet$lineupDetailPageBodyHyperlinkColor`()
        set(lineupDetailPageBodyHyperlinkColor) {
            `realmSet$lineupDetailPageBodyHyperlinkColor`(lineupDetailPageBodyHyperlinkColor)
        }

    /**
     * This one is a font family rather than a single font. Body text can mix weights, while titles
     * use one font.
     */
    var lineupDetailPageBodyFontFamily: String
        get() = `realmGet$lineupDetailPageBodyFontFamily`()
        set(lineupDetailPageBodyFontFamily) {
            `realmSet$lineupDetailPageBodyFontFamily`(lineupDetailPageBodyFontFamily)
        }

    var lineupDetailPageArtistMemberListSectionColor: String
        get() = `realmGet$lineupDetailPageArtistMemberListSectionColor`()
        set(lineupDetailPageArtistMemberListSectionColor) {
            `realmSet$lineupDetailPageArtistMemberListSectionColor`(lineupDetailPageArtistMemberListSectionColor)
        }

    var lineupDetailPageArtistMemberListSectionFont: String
        get() = `realmGet$lineupDetailPageArtistMemberListSectionFont`()
        set(lineupDetailPageArtistMemberListSectionFont) {
            `realmSet$lineupDetailPageArtistMemberListSectionFont`(lineupDetailPageArtistMemberListSectionFont)
        }

    var lineupDetailPageArtistMemberListItemTitleColor: String
        get() = `realmGet$lineupDetailPageArtistMemberListItemTitleColor`()
        set(lineupDetailPageArtistMemberListItemTitleColor) {
            `realmSet$lineupDetailPageArtistMemberListItemTitleColor`(lineupDetailPageArtistMemberListItemTitleColor)
        }

    var lineupDetailPageArtistMemberListItemTitleFont: String
        get() = `realmGet$lineupDetailPageArtistMemberListItemTitleFont`()
        set(lineupDetailPageArtistMemberListItemTitleFont) {
            `realmSet$lineupDetailPageArtistMemberListItemTitleFont`(lineupDetailPageArtistMemberListItemTitleFont)
        }

    /**
     * Filter screen settings begin here. Each is an independent string with no default, so an
     * unset column is returned as stored.
     */
    var filterPageCheckmarkColor: String
        get() = `realmGet$filterPageCheckmarkColor`()
        set(filterPageCheckmarkColor) {
            `realmSet$filterPageCheckmarkColor`(filterPageCheckmarkColor)
        }

    var filterPageApplyButtonBackgroundColor: String
        get() = `realmGet$filterPageApplyButtonBackgroundColor`()
        set(filterPageApplyButtonBackgroundColor) {
            `realmSet$filterPageApplyButtonBackgroundColor`(filterPageApplyButtonBackgroundColor)
        }

    var filterPageApplyButtonTextColor: String
        get() = `realmGet$filterPageApplyButtonTextColor`()
        set(filterPageApplyButtonTextColor) {
            `realmSet$filterPageApplyButtonTextColor`(filterPageApplyButtonTextColor)
        }

    var filterPageApplyButtonFont: String
        get() = `realmGet$filterPageApplyButtonFont`()
        set(filterPageApplyButtonFont) {
            `realmSet$filterPageApplyButtonFont`(filterPageApplyButtonFont)
        }

    var filterPageCloseIconColor: String
        get() = `realmGet$filterPageCloseIconColor`()
        set(filterPageCloseIconColor) {
            `realmSet$filterPageCloseIconColor`(filterPageCloseIconColor)
        }

    /**
     * The artist member screen mirrors the lineup detail fields, but the names have no
     * "lineupDetailPage" prefix. Keep the names as they are, since each one maps to a stored
     * column.
     */
    var artistMemberPageTitleColor: String
        get() = `realmGet$artistMemberPageTitleColor`()
        set(artistMemberPageTitleColor) {
            `realmSet$artistMemberPageTitleColor`(artistMemberPageTitleColor)
        }

    var artistMemberPageTitleFont: String
        get() = `realmGet$artistMemberPageTitleFont`()
        set(artistMemberPageTitleFont) {
            `realmSet$artistMemberPageTitleFont`(artistMemberPageTitleFont)
        }

    var artistMemberPageBodyColor: String
        get() = `realmGet$artistMemberPageBodyColor`()
        set(artistMemberPageBodyColor) {
            `realmSet$artistMemberPageBodyColor`(artistMemberPageBodyColor)
        }

    var artistMemberPageBodyFontFamily: String
        get() = `realmGet$artistMemberPageBodyFontFamily`()
        set(artistMemberPageBodyFontFamily) {
            `realmSet$artistMemberPageBodyFontFamily`(artistMemberPageBodyFontFamily)
        }

    var artistMemberPageBodyHyperlinkColor: String
        get() = `realmGet$artistMemberPageBodyHyperlinkColor`()
        set(artistMemberPageBodyHyperlinkColor) {
            `realmSet$artistMemberPageBodyHyperlinkColor`(artistMemberPageBodyHyperlinkColor)
        }

    /**
     * Unlike the page fields above, these names have no "Page" segment. Renaming them changes the
     * Realm column and needs a migration.
     */
    var artistMemberArtistListSectionColor: String
        get() = `realmGet$artistMemberArtistListSectionColor`()
        set(artistMemberArtistListSectionColor) {
            `realmSet$artistMemberArtistListSectionColor`(artistMemberArtistListSectionColor)
        }

    var artistMemberArtistListSectionFont: String
        get() = `realmGet$artistMemberArtistListSectionFont`()
        set(artistMemberArtistListSectionFont) {
            `realmSet$artistMemberArtistListSectionFont`(artistMemberArtistListSectionFont)
        }

    var artistMemberArtistListItemTitleColor: String
        get() = `realmGet$artistMemberArtistListItemTitleColor`()
        set(artistMemberArtistListItemTitleColor) {
            `realmSet$artistMemberArtistListItemTitleColor`(artistMemberArtistListItemTitleColor)
        }

    var artistMemberArtistListItemTitleFont: String
        get() = `realmGet$artistMemberArtistListItemTitleFont`()
        set(artistMemberArtistListItemTitleFont) {
            `realmSet$artistMemberArtistListItemTitleFont`(artistMemberArtistListItemTitleFont)
        }

    /**
     * On the info screen the font comes before the colour, unlike the other screens. The order of
     * declarations does not matter to Realm, which stores columns by name.
     */
    var infoPageTitleFont: String
        get() = `realmGet$infoPageTitleFont`()
        set(infoPageTitleFont) {
            `realmSet$infoPageTitleFont`(infoPageTitleFont)
        }

    var infoPageTitleColor: String
        get() = `realmGet$infoPageTitleColor`()
        set(infoPageTitleColor) {
            `realmSet$infoPageTitleColor`(infoPageTitleColor)
        }

    var infoPageListItemTitleFont: String
        get() = `realmGet$infoPageListItemTitleFont`()
        set(infoPageListItemTitleFont) {
            `realmSet$infoPageListItemTitleFont`(infoPageListItemTitleFont)
        }

    var infoPageListItemTitleColor: String
        get() = `realmGet$infoPageListItemTitleColor`()
        set(infoPageListItemTitleColor) {
            `realmSet$infoPageListItemTitleColor`(infoPageListItemTitleColor)
        }

    var infoDetailPageTitleFont: String
        get() = `realmGet$infoDetailPageTitleFont`()
        set(infoDetailPageTitleFont) {
            `realmSet$infoDetailPageTitleFont`(infoDetailPageTitleFont)
        }

    var infoDetailPageTitleColor: String
        get() = `realmGet$infoDetailPageTitleColor`()
        set(infoDetailPageTitleColor) {
            `realmSet$infoDetailPageTitleColor`(infoDetailPageTitleColor)
        }

    var infoDetailPageLocationTitleColor: String
        get() = `realmGet$infoDetailPageLocationTitleColor`()
        set(infoDetailPageLocationTitleColor) {
            `realmSet$infoDetailPageLocationTitleColor`(infoDetailPageLocationTitleColor)
        }

    var infoDetailPageLocationTitleFont: String
        get() = `realmGet$infoDetailPageLocationTitleFont`()
        set(infoDetailPageLocationTitleFont) {
            `realmSet$infoDetailPageLocationTitleFont`(infoDetailPageLocationTitleFont)
        }

    var infoDetailPageLocationSubtitleColor: String
        get() = `realmGet$infoDetailPageLocationSubtitleColor`()
        set(infoDetailPageLocationSubtitleColor) {
            `realmSet$infoDetailPageLocationSubtitleColor`(infoDetailPageLocationSubtitleColor)
        }

    var infoDetailPageLocationSubtitleFont: String
        get() = `realmGet$infoDetailPageLocationSubtitleFont`()
        set(infoDetailPageLocationSubtitleFont) {
            `realmSet$infoDetailPageLocationSubtitleFont`(infoDetailPageLocationSubtitleFont)
        }

    /**
     * One value is shared by the button icon and its text, so they cannot be coloured separately.
     */
    var infoDetailPageLocationButtonIconAndTextColor: String
        get() = `realmGet$infoDetailPageLocationButtonIconAndTextColor`()
        set(infoDetailPageLocationButtonIconAndTextColor) {
            `realmSet$infoDetailPageLocationButtonIconAndTextColor`(infoDetailPageLocationButtonIconAndTextColor)
        }

    var infoDetailPageLocationButtonBackgroundColor: String
        get() = `realmGet$infoDetailPageLocationButtonBackgroundColor`()
        set(infoDetailPageLocationButtonBackgroundColor) {
            `realmSet$infoDetailPageLocationButtonBackgroundColor`(infoDetailPageLocationButtonBackgroundColor)
        }

    var infoDetailPageLocationButtonFont: String
        get() = `realmGet$infoDetailPageLocationButtonFont`()
        set(infoDetailPageLocationButtonFont) {
            `realmSet$infoDetailPageLocationButtonFont`(infoDetailPageLocationButtonFont)
        }

    var infoDetailPageBodyFontFamily: String
        get() = `realmGet$infoDetailPageBodyFontFamily`()
        set(infoDetailPageBodyFontFamily) {
            `realmSet$infoDetailPageBodyFontFamily`(infoDetailPageBodyFontFamily)
        }

    var infoDetailPageBodyColor: String
        get() = `realmGet$infoDetailPageBodyColor`()
        set(infoDetailPageBodyColor) {
            `realmSet$infoDetailPageBodyColor`(infoDetailPageBodyColor)
        }

    var infoDetailPageBodyHyperlinkColor: String
        get() = `realmGet$infoDetailPageBodyHyperlinkColor`()
        set(infoDetailPageBodyHyperlinkColor) {
            `realmSet$infoDetailPageBodyHyperlinkColor`(infoDetailPageBodyHyperlinkColor)
        }

    /**
     * From here on, the setters name their parameter `value`. They behave the same as the setters
     * that repeat the property name.
     */
    var mapPageTitleFont: String
        get() = `realmGet$mapPageTitleFont`()
        set(value) {
            `realmSet$mapPageTitleFont`(value)
        }

    var mapIconColor: String
        get() = `realmGet$mapIconColor`()
        set(value) {
            `realmSet$mapIconColor`(value)
        }

    /**
     * Active and inactive icon colours are stored separately. The active state also has its own
     * background colour.
     */
    var mapActiveIconColor: String
        get() = `realmGet$mapActiveIconColor`()
        set(value) {
            `realmSet$mapActiveIconColor`(value)
        }

    var mapActiveIconBackgroundColor: String
        get() = `realmGet$mapActiveIconBackgroundColor`()
        set(value) {
            `realmSet$mapActiveIconBackgroundColor`(value)
        }

    var mapLocationTitleFont: String
        get() = `realmGet$mapLocationTitleFont`()
        set(value) {
            `realmSet$mapLocationTitleFont`(value)
        }

    var mapLocationTitleColor: String
        get() = `realmGet$mapLocationTitleColor`()
        set(value) {
            `realmSet$mapLocationTitleColor`(value)
        }

    var mapLocationPerformanceTitleColor: String
        get() = `realmGet$mapLocationPerformanceTitleColor`()
        set(value) {
            `realmSet$mapLocationPerformanceTitleColor`(value)
        }

    var mapLocationPerformanceTitleFont: String
        get() = `realmGet$mapLocationPerformanceTitleFont`()
        set(value) {
            `realmSet$mapLocationPerformanceTitleFont`(value)
        }

    var mapLocationPerformanceSubtitleColor: String
        get() = `realmGet$mapLocationPerformanceSubtitleColor`()
        set(value) {
            `realmSet$mapLocationPerformanceSubtitleColor`(value)
        }

    var mapLocationPerformanceSubtitleFont: String
        get() = `realmGet$mapLocationPerformanceSubtitleFont`()
        set(value) {
            `realmSet$mapLocationPerformanceSubtitleFont`(value)
        }

    var mapLocationPerformanceFavoriteIconColor: String
        get() = `realmGet$mapLocationPerformanceFavoriteIconColor`()
        set(value) {
            `realmSet$mapLocationPerformanceFavoriteIconColor`(value)
        }

    /**
     * Category label settings have no screen prefix, so one set of values applies wherever a
     * category label is shown.
     */
    var categoryLabelTextColor: String
        get() = `realmGet$categoryLabelTextColor`()
        set(value) {
            `realmSet$categoryLabelTextColor`(value)
        }

    var categoryLabelTextFont: String
        get() = `realmGet$categoryLabelTextFont`()
        set(value) {
            `realmSet$categoryLabelTextFont`(value)
        }

    var categoryLabelBackgroundColor: String
        get() = `realmGet$categoryLabelBackgroundColor`()
        set(value) {
            `realmSet$categoryLabelBackgroundColor`(value)
        }

    /**
     * Sent and received message backgrounds are separate, so the two sides of a chat can be told
     * apart.
     */
    var chatSentMessageBackgroundColor: String
        get() = `realmGet$chatSentMessageBackgroundColor`()
        set(value) {
            `realmSet$chatSentMessageBackgroundColor`(value)
        }

    var chatReceivedMessageBackgroundColor: String
        get() = `realmGet$chatReceivedMessageBackgroundColor`()
        set(value) {
            `realmSet$chatReceivedMessageBackgroundColor`(value)
        }

    var chatTimeColor: String
        get() = `realmGet$chatTimeColor`()
        set(value) {
            `realmSet$chatTimeColor`(value)
        }

    var chatTimeFont: String
        get() = `realmGet$chatTimeFont`()
        set(value) {
            `realmSet$chatTimeFont`(value)
        }

    var chatStatusMessagesTextColor: String
        get() = `realmGet$chatStatusMessagesTextColor`()
        set(value) {
            `realmSet$chatStatusMessagesTextColor`(value)
        }

    var chatStatusMessagesTextFont: String
        get() = `realmGet$chatStatusMessagesTextFont`()
        set(value) {
            `realmSet$chatStatusMessagesTextFont`(value)
        }

    var chatStatusMessagesBackgroundColor: String
        get() = `realmGet$chatStatusMessagesBackgroundColor`()
        set(value) {
            `realmSet$chatStatusMessagesBackgroundColor`(value)
        }

    /**
     * Only the active state of the send control has a colour here. Any other state is not covered
     * by these fields.
     */
    var chatSendMessageActiveIconColor: String
        get() = `realmGet$chatSendMessageActiveIconColor`()
        set(value) {
            `realmSet$chatSendMessageActiveIconColor`(value)
        }

    var chatSendMessageActiveBackgroundColor: String
        get() = `realmGet$chatSendMessageActiveBackgroundColor`()
        set(value) {
            `realmSet$chatSendMessageActiveBackgroundColor`(value)
        }

    var chatUnreadIconColor: String
        get() = `realmGet$chatUnreadIconColor`()
        set(value) {
            `realmSet$chatUnreadIconColor`(value)
        }

    /**
     * The bottom bar is stored as one raw JSON string, not as typed columns. Parsing and
     * validation happen wherever it is read. A change to its shape needs no schema migration, but
     * every reader has to cope with both the old and new shapes.
     */
    var bottomBarJson: String
        get() = `realmGet$bottomBarJson`()
        set(bottomBarJson) {
            `realmSet$bottomBarJson`(bottomBarJson)
        }
}
