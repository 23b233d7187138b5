/*
 * Holds one festival's display settings as a single Realm record keyed by festivalId, filled from
 * one JSON object. parse copies each JSON value into its own nullable String property, mostly
 * under a key spelled like the property. It keeps the bottomBar array and four body font families
 * as serialized JSON text instead of single values. The realmGet$/realmSet$ overrides implement
 * the Realm-generated proxy interface by reading and writing those same properties, so Realm and
 * ordinary Kotlin code share one set of backing fields. parse sets the primary key itself, so it
 * suits a fresh unmanaged instance, and Realm requires a write transaction for any change to a
 * managed one.
 */
package com.selvalia.timesquare.models.realm.festival

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.com_selvalia_timesquare_models_realm_festival_FestivalDesignRealmProxyInterface
import nl.selvalia.selvalia_extensions.arrayNotEmpty
import nl.selvalia.selvalia_extensions.objNull
import nl.selvalia.selvalia_extensions.string
import org.json.JSONException
import org.json.JSONObject

/**
 * The class is open because Realm builds a proxy subclass for each model class, and Kotlin classes
 * are final unless marked open. The proxy interface it implements declares the realmGet$/realmSet$
 * accessors written out further down. Every property other than festivalId starts null and stays
 * null until parse or a setter assigns it, so code reading an instance that was never parsed must
 * handle null for each one.
 */
open class FestivalDesign : RealmObject(), com_selvalia_timesquare_models_realm_festival_FestivalDesignRealmProxyInterface {
    @PrimaryKey
    var festivalId: Long = 0
    /**
     * parse reads this from the backgroundColor key. Like every String property here it is
     * nullable and starts null, so an instance created by Realm's no-argument constructor is valid
     * before parse has run.
     */
    var backgroundColor: String? = null
    /**
     * parse fills this from the JSON key backgroundUrl, not backgroundImageUrl. Renaming either
     * the property or the server key therefore needs the parse line changed to match. The value is
     * stored exactly as string returns it; nothing in this class checks its format or loads
     * anything from it.
     */
    var backgroundImageUrl: String? = null
    // Top bar icon color
    var topBarIconColor: String? = null
    // Main page title color
    var mainPageTitleColor: String? = null
    // Main page title font
    var mainPageTitleFont: String? = null
    // Home page title color
    var homePageTitleColor: String? = null
    // Home page title font
    var homePageTitleFont: String? = null
    // Home page video play button icon color
    var homePlayVideoIconColor: String? = null
    // Home page ticket button background
    var homeTicketBackgroundColor: String? = null
    // Home page ticket button icon and text color
    var homeTicketIconAndTextColor: String? = null
    // Home page ticket button font
    var homeTicketFont: String? = null
    // Home page date button icon and text color
    var homeDateIconAndTextColor: String? = null
    // Home page date button font
    var homeDateFont: String? = null
    // Home page location tile icon and text color
    var homeLocationIconAndTextColor: String? = null
    // Home page location tile font
    var homeLocationFont: String? = null
    // Home page share button icon color
    var homeShareIconColor: String? = null
    // Home page slogan color
    var homeSloganColor: String? = null
    // Home page slogan font
    var homeSloganFont: String? = null
    // Home page settings button background color
    var homeSettingsBackgroundColor: String? = null
    // Home page settings button icon and text color
    var homeSettingsIconAndTextColor: String? = null
    // Home page settings button font
    var homeSettingsFont: String? = null
    // Home page switch button color
    var homeSwitchButtonColor: String? = null
    // Switch button icon and text color
    var homeSwitchButtonIconAndTextColor: String? = null
    // Switch button text font
    var homeSwitchButtonTextFont: String? = null
    // Recommended apps title color
    var recommendedAppsTitleColor: String? = null
    // Recommended apps title font
    var recommendedAppsTitleFont: String? = null
    // Recommended apps see all title color
    var recommendedAppsSeeAllTitleColor: String? = null
    // Recommended apps see all title font
    var recommendedAppsSeeAllTitleFont: String? = null
    // Recommended apps carousel title color
    var recommendedAppsCarouselTitleColor: String? = null
    // Recommended apps carousel title font
    var recommendedAppsCarouselTitleFont: String? = null
    // Recommended apps carousel date color
    var recommendedAppsCarouselDateColor: String? = null
    // Recommended apps carousel date font
    var recommendedAppsCarouselDateFont: String? = null
    // Home banner title font
    var homeBannerTitleFont: String? = null
    // Home banner subtitle font
    var homeBannerSubtitleFont: String? = null
    // Home banner button text font
    var homeBannerButtonTextFont: String? = null
    // Countdown title color
    var countdownTitleColor: String? = null
    // Countdown title font
    var countdownTitleFont: String? = null
    // Countdown numbers color
    var countdownNumbersColor: String? = null
    // Countdown numbers font
    var countdownNumbersFont: String? = null
    /**
     * The map properties start here. The map page keeps only a title font: unlike most page groups
     * in this class it has no matching title color property. A mapPageTitleColor entry in the
     * payload therefore has nowhere to go, because parse never reads it.
     */
    var mapPageTitleFont: String? = null
    var mapIconColor: String? = null
    /**
     * The active-icon color and its background are read from keys with the same names, as two
     * independent assignments in parse. A payload may supply either one alone, and each property
     * then holds whatever string returns for its own key.
     */
    var mapActiveIconColor: String? = null
    var mapActiveIconBackgroundColor: String? = null
    var mapLocationTitleColor: String? = null
    var mapLocationTitleFont: String? = null
    /**
     * The five mapLocationPerformance properties come from keys of identical names in parse's
     * MapPage region. Their subtitle and favorite-icon reads are wrapped over two source lines,
     * but they behave exactly like the single-line reads around them.
     */
    var mapLocationPerformanceTitleColor: String? = null
    var mapLocationPerformanceTitleFont: String? = null
    var mapLocationPerformanceSubtitleColor: String? = null
    var mapLocationPerformanceSubtitleFont: String? = null
    var mapLocationPerformanceFavoriteIconColor: String? = null
    /**
     * The info group covers the info list page, the info detail page and the detail page's
     * location block and button. parse reads them in its InfoPage region, with fonts before
     * colors. That order has no effect, since no assignment there depends on another.
     */
    var infoPageTitleColor: String? = null
    var infoPageTitleFont: String? = null
    var infoPageListItemTitleColor: String? = null
    var infoPageListItemTitleFont: String? = null
    var infoDetailPageTitleColor: String? = null
    var infoDetailPageTitleFont: String? = null
    var infoDetailPageBodyColor: String? = null
    /**
     * Unlike the other info detail properties, parse fills this through objNull and toString
     * rather than string. It therefore holds the text form of whatever objNull returns for
     * infoDetailPageBodyFontFamily, or an empty string when objNull returns null. Anything that
     * needs structured font data has to parse this text again.
     */
    var infoDetailPageBodyFontFamily: String? = null
    var infoDetailPageBodyHyperlinkColor: String? = null
    var infoDetailPageLocationTitleColor: String? = null
    var infoDetailPageLocationTitleFont: String? = null
    var infoDetailPageLocationSubtitleColor: String? = null
    var infoDetailPageLocationSubtitleFont: String? = null
    /**
     * The three location button properties are declared background, icon-and-text, font, but parse
     * reads them icon-and-text, background, font. Declaration order plays no part in parsing or in
     * how Realm stores them, because every property is matched by name, both to its JSON key and
     * to its accessor pair.
     */
    var infoDetailPageLocationButtonBackgroundColor: String? = null
    var infoDetailPageLocationButtonIconAndTextColor: String? = null
    var infoDetailPageLocationButtonFont: String? = null
    /**
     * The lineup list page group. parse reads all of it in its Lineup region from keys spelled
     * exactly like these properties, so a property added here needs a matching read line there or
     * it stays null after parsing.
     */
    var lineupPageTitleColor: String? = null
    var lineupPageTitleFont: String? = null
    var lineupArtistTitleColor: String? = null
    var lineupArtistTitleFont: String? = null
    var lineupTabTitleColor: String? = null
    var lineupTabTitleFont: String? = null
    /**
     * The selected-tab trio (title color, title font, underline color) is read in parse before the
     * unselected tab pair. Each read is a separate key, so a payload that styles only selected
     * tabs leaves the two unselected properties holding whatever string returns for their missing
     * keys.
     */
    var lineupTabSelectedTitleColor: String? = null
    var lineupTabSelectedTitleFont: String? = null
    var lineupTabSelectedLineColor: String? = null
    var lineupSectionTitleColor: String? = null
    var lineupSectionTitleFont: String? = null
    var lineupAllDaysTitleColor: String? = null
    var lineupAllDaysTitleFont: String? = null
    var lineupArtistFavoriteIconColor: String? = null
    /**
     * These lineup filter on/off properties are separate from filterIconOnColor and
     * filterIconOffColor declared below. Each pair has its own JSON keys and its own read in
     * parse, so changing the payload for one pair does not affect the other.
     */
    var lineupFilterIconOnColor: String? = null
    var lineupFilterIconOffColor: String? = null
    var lineupSearchBackgroundColor: String? = null
    var lineupSearchTextColor: String? = null
    var lineupSearchTextFont: String? = null
    var lineupSearchPlaceholderColor: String? = null
    /**
     * Applied-filter title properties are read in parse's Filter region, together with the generic
     * filter icon pair and toggleActiveColor, not in the lineup or filter page regions.
     */
    var appliedFilterTitleColor: String? = null
    var appliedFilterTitleFont: String? = null
    var filterIconOnColor: String? = null
    var filterIconOffColor: String? = null
    /**
     * The five filterPage properties come from parse's Filter page region, which runs after the
     * lineup detail region. They share no key with the Filter region above, so the two sets are
     * configured independently.
     */
    var filterPageCloseIconColor: String? = null
    var filterPageCheckmarkColor: String? = null
    var filterPageApplyButtonTextColor: String? = null
    var filterPageApplyButtonFont: String? = null
    var filterPageApplyButtonBackgroundColor: String? = null
    /**
     * The lineup detail page group is the largest single block. parse reads it in its own region
     * with string for every entry except the body font family, which goes through objNull and
     * toString.
     */
    var lineupDetailPageTitleColor: String? = null
    var lineupDetailPageTitleFont: String? = null
    var lineupDetailPageDateTimeColor: String? = null
    var lineupDetailPageDateTimeFont: String? = null
    var lineupDetailPageLocationColor: String? = null
    var lineupDetailPageLocationFont: String? = null
    var lineupDetailPageFavoriteFont: String? = null
    var lineupDetailPageTicketFont: String? = null
    var lineupDetailPageBodyColor: String? = null
    /**
     * Holds the serialized form of the lineupDetailPageBodyFontFamily value: objNull's result
     * passed through toString, or an empty string when objNull returns null. For example, if
     * objNull returns a JSONObject holding size 12, the stored text is {"size":12}.
     */
    var lineupDetailPageBodyFontFamily: String? = null
    var lineupDetailPageBodyHyperlinkColor: String? = null
    var lineupDetailPageShowAllPerformancesColor: String? = null
    var lineupDetailPageShowAllPerformancesFont: String? = null
    /**
     * The artist member list shown on the lineup detail page has its own section and item
     * properties. They are separate from the artistMember* properties declared next, which parse
     * reads from different keys in a different region.
     */
    var lineupDetailPageArtistMemberListSectionColor: String? = null
    var lineupDetailPageArtistMemberListSectionFont: String? = null
    var lineupDetailPageArtistMemberListItemTitleColor: String? = null
    var lineupDetailPageArtistMemberListItemTitleFont: String? = null
    var lineupDetailPageFavoriteIconBackgroundColor: String? = null
    var lineupDetailPageFavoriteIconAndTextColor: String? = null
    var lineupDetailPageTicketBackgroundColor: String? = null
    var lineupDetailPageTicketIconAndTextColor: String? = null
    /**
     * The artist member page group, read in parse's ArtistMemberPage region. Four of its reads are
     * wrapped over two lines but otherwise match the single-line reads.
     */
    var artistMemberPageTitleColor: String? = null
    var artistMemberPageTitleFont: String? = null
    var artistMemberPageBodyColor: String? = null
    /**
     * One of the four body font family properties that parse fills through objNull and toString.
     * After parse it is never null: a missing or null JSON value produces an empty string through
     * the elvis operator.
     */
    var artistMemberPageBodyFontFamily: String? = null
    var artistMemberPageBodyHyperlinkColor: String? = null
    var artistMemberArtistListSectionColor: String? = null
    var artistMemberArtistListSectionFont: String? = null
    var artistMemberArtistListItemTitleColor: String? = null
    var artistMemberArtistListItemTitleFont: String? = null
    /**
     * Spotify player properties, read in parse's Spotify player region. The progress bar color is
     * read first there, an order that has no effect since the reads are independent.
     */
    var spotifyPlayerSongColor: String? = null
    var spotifyPlayerSongFont: String? = null
    var spotifyPlayerArtistColor: String? = null
    var spotifyPlayerArtistFont: String? = null
    var spotifyPlayerProgressBarColor: String? = null
    /**
     * The Spotify detail list properties come from their own parse region, separate from the
     * player properties above. A payload can therefore style the list and the player differently.
     */
    var spotifyDetailListItemTitleColor: String? = null
    var spotifyDetailListItemTitleFont: String? = null
    var spotifyDetailListItemSubtitleColor: String? = null
    var spotifyDetailListItemSubtitleFont: String? = null
    var spotifyDetailListNowPlayingIconColor: String? = null
    /**
     * The media page keeps only a title color and a title font. parse reads both in its Media
     * region from keys spelled like the properties.
     */
    var mediaPageTitleColor: String? = null
    var mediaPageTitleFont: String? = null
    /**
     * Table page properties. parse reads these four first in its Table region, before the nested
     * block view and list view sub-regions.
     */
    var tablePageTitleColor: String? = null
    var tablePageTitleFont: String? = null
    var tablePageListOrBlockViewIconColor: String? = null
    var tablePageChooseDayIconColor: String? = null
    /**
     * Block view properties. parse reads them in a different order (current day, stage, hours,
     * summer/winter icon, performance) than declared here. Order does not matter, since each
     * property is tied to its key by name.
     */
    var tableBlockViewHoursFont: String? = null
    var tableBlockViewHoursColor: String? = null
    var tableBlockViewHoursCurrentTimeLineColor: String? = null
    var tableBlockViewCurrentDayDateTitleColor: String? = null
    var tableBlockViewCurrentDayDateTitleFont: String? = null
    var tableBlockViewCurrentDayDayTitleColor: String? = null
    var tableBlockViewCurrentDayDayTitleFont: String? = null
    var tableBlockViewStageTitleColor: String? = null
    var tableBlockViewStageTitleFont: String? = null
    var tableBlockViewStageSubtitleColor: String? = null
    var tableBlockViewStageSubtitleFont: String? = null
    var tableBlockViewPerformanceTitleColor: String? = null
    var tableBlockViewPerformanceTitleFont: String? = null
    var tableBlockViewPerformanceBackgroundColor: String? = null
    /**
     * Performances have a background and a border color in two variants, normal and favorite. That
     * gives four independent properties, each read from its own key, with no fallback from the
     * favorite variant to the normal one in this class.
     */
    var tableBlockViewPerformanceBackgroundBorderColor: String? = null
    var tableBlockViewPerformanceFavoriteTitleColor: String? = null
    var tableBlockViewPerformanceFavoriteTitleFont: String? = null
    var tableBlockViewPerformanceFavoriteBackgroundColor: String? = null
    var tableBlockViewPerformanceFavoriteBackgroundBorderColor: String? = null
    var tableBlockViewSummerAndWinterIconColor: String? = null
    /**
     * List view properties, read in the nested List view sub-region of parse's Table region. They
     * do not share keys with the lineup tab properties, even though both groups have tab title,
     * selected title and selected line entries.
     */
    var tableListViewTabTitleColor: String? = null
    var tableListViewTabTitleFont: String? = null
    var tableListViewTabSelectedTitleColor: String? = null
    var tableListViewTabSelectedTitleFont: String? = null
    var tableListViewTabSelectedLineColor: String? = null
    var tableListViewChooseDateColor: String? = null
    var tableListViewChooseDateFont: String? = null
    var tableListViewSectionHeaderColor: String? = null
    var tableListViewSectionHeaderFont: String? = null
    var tableListViewListItemTitleColor: String? = null
    var tableListViewListItemTitleFont: String? = null
    var tableListViewListItemSubtitleColor: String? = null
    var tableListViewListItemSubtitleFont: String? = null
    var tableListViewListItemFavoriteIconColor: String? = null
    /**
     * Chat properties. parse reads them in its Chat region together with the three categoryLabel
     * properties and chatUnreadIconColor, which are declared further down.
     */
    var chatSendMessageActiveBackgroundColor: String? = null
    var chatSendMessageActiveIconColor: String? = null
    var chatReceivedMessageBackgroundColor: String? = null
    var chatSentMessageBackgroundColor: String? = null
    var chatTimeColor: String? = null
    var chatTimeFont: String? = null
    var chatStatusMessagesTextColor: String? = null
    var chatStatusMessagesTextFont: String? = null
    var chatStatusMessagesBackgroundColor: String? = null
    /**
     * Unlike its neighbours this holds no single value. parse stores the whole bottomBar array as
     * JSON text produced by toString, so the model keeps only flat String columns. Code that needs
     * the individual bar items must parse this string back into an array, and a change to the
     * array's shape in the payload reaches those readers without any change here.
     */
    var bottomBarJson: String? = null
    /**
     * The bottom bar styling properties come from parse's Bottombar region, while the bar's items
     * arrive through bottomBarJson, which is read last. The styling and the item list are
     * therefore filled by separate reads.
     */
    var bottomBarItemIconAndTextColor: String? = null
    var bottomBarItemSelectedIconAndTextColor: String? = null
    var bottomBarItemFont: String? = null
    var bottomBarBackgroundColor: String? = null
    var bottomBarTopLineColor: String? = null
    /**
     * Declared among the bottom bar properties but read at the end of parse's Chat region, just
     * before the bottomBar array. Declaration position has no bearing on where it is parsed.
     */
    var chatUnreadIconColor: String? = null
    /**
     * Push notification properties: two bell colors plus date and text color and font, each from a
     * key spelled like the property, read in parse's Push notification region.
     */
    var pushNotificationBellColor: String? = null
    var pushNotificationBellAlertColor: String? = null
    var pushNotificationTextColor: String? = null
    var pushNotificationTextFont: String? = null
    var pushNotificationDateColor: String? = null
    var pushNotificationDateFont: String? = null
    /**
     * News list item properties. They are independent of the newsDetailPage properties below,
     * which come from different keys in a separate parse region.
     */
    var newsItemTitleColor: String? = null
    var newsItemTitleFont: String? = null
    var newsItemTextColor: String? = null
    var newsItemTextFont: String? = null
    var newsItemDateColor: String? = null
    var newsItemDateFont: String? = null
    /**
     * Only two social media properties exist, a combined icon-and-text color and a text font.
     * parse reads them in its Social media region.
     */
    var socialMediaIconAndTextColor: String? = null
    var socialMediaTextFont: String? = null
    /**
     * Form properties. parse reads all nine in its Form region; the image text font and the
     * required-star color are read from keys of the same names as the properties.
     */
    var formInputFieldLabelTextColor: String? = null
    var formInputFieldLabelTextFont: String? = null
    var formInputFieldTextColor: String? = null
    var formInputFieldTextFont: String? = null
    var formInputFieldPlaceholderColor: String? = null
    var formInputFieldBackgroundColor: String? = null
    var formInputFieldIconColor: String? = null
    var formInputRequiredStarColor: String? = null
    var formInputImageTextFont: String? = null
    /**
     * Category label properties are read in parse's Chat region, not in a region of their own, so
     * a search for where they are parsed should start there.
     */
    var categoryLabelTextColor: String? = null
    var categoryLabelTextFont: String? = null
    var categoryLabelBackgroundColor: String? = null
    /**
     * The generic top tab bar group. It mirrors the lineup and table list view tab groups in shape
     * but uses its own keys, so each tab bar can be styled separately.
     */
    var topTabBarTitleColor: String? = null
    var topTabBarTitleFont: String? = null
    var topTabBarSelectedTitleColor: String? = null
    var topTabBarSelectedTitleFont: String? = null
    var topTabBarSelectedLineColor: String? = null
    /**
     * The generic detail page properties, read in parse's Detail page colors region.
     */
    var detailPageTitleColor: String? = null
    var detailPageTitleFont: String? = null
    var detailPageSubtitleColor: String? = null
    var detailPageSubtitleFont: String? = null
    var detailPageBodyColor: String? = null
    /**
     * Unlike the four other body font family properties, parse reads this one with string. It
     * holds the value under detailPageBodyFontFamily as that helper returns it, not the toString
     * text of an object produced by objNull.
     */
    var detailPageBodyFontFamily: String? = null
    var detailPageBodyHyperlinkColor: String? = null
    /**
     * News detail page properties. Six are read with string; the body font family alone goes
     * through objNull and toString.
     */
    var newsDetailPageTitleColor: String? = null
    var newsDetailPageTitleFont: String? = null
    var newsDetailPageDateColor: String? = null
    var newsDetailPageDateFont: String? = null
    var newsDetailPageBodyColor: String? = null
    var newsDetailPageBodyFontFamily: String? = null
    var newsDetailPageBodyHyperlinkColor: String? = null
    /**
     * Generic list properties, read near the top of parse in its List titles region, with the
     * favorite color last.
     */
    var listSectionHeaderTitleColor: String? = null
    var listSectionHeaderTitleFont: String? = null
    var listItemTitleColor: String? = null
    var listItemTitleFont: String? = null
    var listItemSubtitleColor: String? = null
    var listItemSubtitleFont: String? = null
    var listItemFavoriteColor: String? = null
    /**
     * Read in parse's Filter region even though it is declared last here. It is the final declared
     * property, and after it come only parse and the accessor overrides.
     */
    var toggleActiveColor: String? = null

    @Throws(JSONException::class)
    fun parse(jsonObject: JSONObject, festivalId: Long) {
        // Assigned before any JSON is read, so the id always comes from the caller. For example,
        // parse(json, 42) leaves festivalId at 42 even if json holds a festivalId entry, since
        // that key is never read. Realm does not allow the primary key of a managed object to
        // change, so parse suits an unmanaged instance that is copied into the Realm afterwards.
        this.festivalId = festivalId

        // region Background

        backgroundImageUrl = jsonObject.string("backgroundUrl", "")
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
        // This read is wrapped over two lines only for width; it uses the same string call and
        // empty second argument as its neighbours.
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

        // The banner keys drop the home prefix: a value under bannerTitleFont lands in
        // homeBannerTitleFont, and a key literally named homeBannerTitleFont is never read.
        // Together with backgroundUrl and bottomBar, these three are the only places in parse
        // where a key's spelling differs from its property.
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
        // The current-time-line color and the summer/winter icon color are read between the hours
        // and performance properties. Both are plain string reads with no further handling.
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

        // These keys are lineupFilterIconOffColor and lineupFilterIconOnColor, separate from
        // filterIconOffColor and filterIconOnColor in the Filter region. A payload must supply
        // both pairs to style both.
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
        // This stores objNull's result for lineupDetailPageBodyFontFamily as text, or an empty
        // string when it is null. Assigning a string value avoids storing an object type the
        // String column cannot hold.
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
        // The same objNull-then-toString path as the other body font families. A null result
        // becomes an empty string, so the property is non-null after parse.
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
        // The info detail body font family goes through objNull and toString, read between the
        // location button and the body color, so it follows the same null-to-empty rule as the
        // other three objNull reads.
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

        // The last design string read. The bottomBar array read after it is the only non-design
        // value left in parse.
        chatUnreadIconColor = jsonObject.string("chatUnreadIconColor", "")

        // endregion

        val bottomBarJsonArray = jsonObject.arrayNotEmpty("bottomBar").toString()
        // Stored as one String, so the bar items are persisted as raw JSON text rather than as
        // separate Realm objects or a list column.
        bottomBarJson = bottomBarJsonArray
    }

    /**
     * These overrides satisfy the generated proxy interface, each getter returning the Kotlin
     * property of the same name. Realm's generated proxy subclass overrides these accessors for
     * managed instances to read the stored row, so these bodies act on the plain property of an
     * unmanaged object, for example one still being filled by parse.
     */
    override fun `realmGet$lineupTabSelectedTitleColor`(): String? {
        return lineupTabSelectedTitleColor
    }

    /**
     * Getters follow in alphabetical order of property name, except lineupTabSelectedTitleColor,
     * which comes first. Order among overrides has no effect on behaviour.
     */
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

    /**
     * Returns the serialized body font family text that parse produced through objNull and
     * toString. It is an empty string when the JSON value was null, and null only if neither parse
     * nor the setter has run.
     */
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

    /**
     * Returns whatever parse or the matching setter last stored, with no conversion. Turning the
     * value into a usable color is left to the code that reads it.
     */
    override fun `realmGet$backgroundColor`(): String? {
        return backgroundColor
    }

    /**
     * The value returned here came from the backgroundUrl key, so tracing its source means
     * searching for that key rather than for this property's name.
     */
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

    /**
     * Returns the bottomBar array as JSON text. Callers receive a String and must parse it
     * themselves; the getter does not cache or check the parsed form.
     */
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

    /**
     * Returns the value string produced for detailPageBodyFontFamily, which is not the objNull
     * serialization used by the four other body font family getters.
     */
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
     * Returns the primitive Long key, so it can never be null: 0 before parse or a setter assigns
     * it, otherwise the id passed to parse.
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

    /**
     * Returns what parse read from bannerTitleFont; the property and key names differ, so a search
     * by this name does not find the JSON key.
     */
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

    /**
     * Returns the serialized info detail body font family, an empty string when the JSON value was
     * null, as produced by parse.
     */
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

    /**
     * Returns the serialized lineup detail body font family text, which readers must parse again
     * to use the structured values.
     */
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

    /**
     * Part of the selected lineup tab trio; its title color getter is the first override in this
     * group rather than sitting here in alphabetical order.
     */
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

    override fun `realmGet$mainPageTitleColor`(): String? {
        return mainPageTitleColor
    }

    override fun `realmGet$mainPageTitleFont`(): String? {
        return mainPageTitleFont
    }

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

    /**
     * The map page has only a title font getter; no map page title color property exists to pair
     * with it.
     */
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

    /**
     * Returns the serialized news detail body font family, which is never null once parse has run.
     */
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

    /**
     * Returns the value parse read in its Filter region, the only place toggleActiveColor is
     * assigned during parsing.
     */
    override fun `realmGet$toggleActiveColor`(): String? {
        return toggleActiveColor
    }

    /**
     * Returns the single top bar value, read in parse's one-line Top Bar region.
     */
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

    /**
     * The last getter. Setters follow in a different order from the getters, which has no effect
     * because each override is matched to the interface by name.
     */
    override fun `realmGet$topTabBarTitleFont`(): String? {
        return topTabBarTitleFont
    }

    /**
     * Each setter assigns through this. because its parameter has the same name as the property.
     * Without the qualifier, the left side would refer to the parameter, which Kotlin does not
     * allow to be reassigned.
     */
    override fun `realmSet$appliedFilterTitleColor`(appliedFilterTitleColor: String?) {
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
     * Accepts any string or null and stores it unchecked. Nothing here makes sure it is a JSON
     * array, so text stored through this setter reaches getter callers exactly as given.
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

    override fun `realmSet$chatReceivedMessageBackgroundColor`(chatReceivedMessageBackgroundColor: String?) {
        this.chatReceivedMessageBackgroundColor = chatReceivedMessageBackgroundColor
    }

    override fun `realmSet$chatSendMessageActiveBackgroundColor`(chatSendMessageActiveBackgroundColor: String?) {
        this.chatSendMessageActiveBackgroundColor = chatSendMessageActiveBackgroundColor
    }

    override fun `realmSet$chatSendMessageActiveIconColor`(chatSendMessageActiveIconColor: String?) {
        this.chatSendMessageActiveIconColor = chatSendMessageActiveIconColor
    }

    override fun `realmSet$chatSentMessageBackgroundColor`(chatSentMessageBackgroundColor: String?) {
        this.chatSentMessageBackgroundColor = chatSentMessageBackgroundColor
    }

    /**
     * Sets the primary key. For a managed object Realm's proxy does not allow the key to change
     * after creation, so this body only applies to an unmanaged instance, as parse's first
     * assignment does.
     */
    override fun `realmSet$festivalId`(festivalId: Long) {
        this.festivalId = festivalId
    }

    override fun `realmSet$lineupAllDaysTitleColor`(lineupAllDaysTitleColor: String?) {
        this.lineupAllDaysTitleColor = lineupAllDaysTitleColor
    }

    override fun `realmSet$lineupAllDaysTitleFont`(lineupAllDaysTitleFont: String?) {
        this.lineupAllDaysTitleFont = lineupAllDaysTitleFont
    }

    override fun `realmSet$lineupArtistTitleColor`(lineupArtistTitleColor: String?) {
        this.lineupArtistTitleColor = lineupArtistTitleColor
    }

    override fun `realmSet$lineupArtistTitleFont`(lineupArtistTitleFont: String?) {
        this.lineupArtistTitleFont = lineupArtistTitleFont
    }

    override fun `realmSet$lineupArtistFavoriteIconColor`(lineupArtistFavoriteIconColor: String?) {
        this.lineupArtistFavoriteIconColor = lineupArtistFavoriteIconColor
    }

    /**
     * From here the lineup detail setters appear in an order unrelated to parse or to the getters;
     * each still writes only its own property.
     */
    override fun `realmSet$lineupDetailPageTicketBackgroundColor`(lineupDetailPageTicketBackgroundColor: String?) {
        this.lineupDetailPageTicketBackgroundColor = lineupDetailPageTicketBackgroundColor
    }

    override fun `realmSet$lineupDetailPageLocationColor`(lineupDetailPageLocationColor: String?) {
        this.lineupDetailPageLocationColor = lineupDetailPageLocationColor
    }

    override fun `realmSet$lineupDetailPageLocationFont`(lineupDetailPageLocationFont: String?) {
        this.lineupDetailPageLocationFont = lineupDetailPageLocationFont
    }

    override fun `realmSet$lineupDetailPageDateTimeColor`(lineupDetailPageDateTimeColor: String?) {
        this.lineupDetailPageDateTimeColor = lineupDetailPageDateTimeColor
    }

    override fun `realmSet$lineupDetailPageDateTimeFont`(lineupDetailPageDateTimeFont: String?) {
        this.lineupDetailPageDateTimeFont = lineupDetailPageDateTimeFont
    }

    override fun `realmSet$lineupDetailPageShowAllPerformancesColor`(lineupDetailPageShowAllPerformancesColor: String?) {
        this.lineupDetailPageShowAllPerformancesColor = lineupDetailPageShowAllPerformancesColor
    }

    override fun `realmSet$lineupDetailPageShowAllPerformancesFont`(lineupDetailPageShowAllPerformancesFont: String?) {
        this.lineupDetailPageShowAllPerformancesFont = lineupDetailPageShowAllPerformancesFont
    }

    override fun `realmSet$lineupDetailPageBodyColor`(lineupDetailPageBodyColor: String?) {
        this.lineupDetailPageBodyColor = lineupDetailPageBodyColor
    }

    /**
     * Stores the serialized font family text unchanged. A caller can store any text here, so a
     * reader cannot assume the value has the form parse would have produced.
     */
    override fun `realmSet$lineupDetailPageBodyFontFamily`(lineupDetailPageBodyFontFamily: String?) {
        this.lineupDetailPageBodyFontFamily = lineupDetailPageBodyFontFamily
    }

    override fun `realmSet$lineupDetailPageBodyHyperlinkColor`(lineupDetailPageBodyHyperlinkColor: String?) {
        this.lineupDetailPageBodyHyperlinkColor = lineupDetailPageBodyHyperlinkColor
    }

    override fun `realmSet$lineupDetailPageFavoriteIconBackgroundColor`(lineupDetailPageFavoriteIconBackgroundColor: String?) {
        this.lineupDetailPageFavoriteIconBackgroundColor = lineupDetailPageFavoriteIconBackgroundColor
    }

    override fun `realmSet$lineupDetailPageFavoriteIconAndTextColor`(lineupDetailPageFavoriteIconAndTextColor: String?) {
        this.lineupDetailPageFavoriteIconAndTextColor = lineupDetailPageFavoriteIconAndTextColor
    }

    override fun `realmSet$lineupDetailPageFavoriteFont`(lineupDetailPageFavoriteFont: String?) {
        this.lineupDetailPageFavoriteFont = lineupDetailPageFavoriteFont
    }

    override fun `realmSet$lineupDetailPageArtistMemberListItemTitleColor`(lineupDetailPageArtistMemberListItemTitleColor: String?) {
        this.lineupDetailPageArtistMemberListItemTitleColor = lineupDetailPageArtistMemberListItemTitleColor
    }

    override fun `realmSet$lineupDetailPageArtistMemberListItemTitleFont`(lineupDetailPageArtistMemberListItemTitleFont: String?) {
        this.lineupDetailPageArtistMemberListItemTitleFont = lineupDetailPageArtistMemberListItemTitleFont
    }

    override fun `realmSet$lineupDetailPageArtistMemberListSectionColor`(lineupDetailPageArtistMemberListSectionColor: String?) {
        this.lineupDetailPageArtistMemberListSectionColor = lineupDetailPageArtistMemberListSectionColor
    }

    override fun `realmSet$lineupDetailPageArtistMemberListSectionFont`(lineupDetailPageArtistMemberListSectionFont: String?) {
        this.lineupDetailPageArtistMemberListSectionFont = lineupDetailPageArtistMemberListSectionFont
    }

    override fun `realmSet$infoDetailPageBodyColor`(infoDetailPageBodyColor: String?) {
        this.infoDetailPageBodyColor = infoDetailPageBodyColor
    }

    /**
     * The info detail body font family setter; like the getter, it deals only in serialized text.
     */
    override fun `realmSet$infoDetailPageBodyFontFamily`(infoDetailPageBodyFontFamily: String?) {
        this.infoDetailPageBodyFontFamily = infoDetailPageBodyFontFamily
    }

    override fun `realmSet$infoDetailPageBodyHyperlinkColor`(infoDetailPageBodyHyperlinkColor: String?) {
        this.infoDetailPageBodyHyperlinkColor = infoDetailPageBodyHyperlinkColor
    }

    override fun `realmSet$infoDetailPageLocationTitleColor`(infoDetailPageLocationTitleColor: String?) {
        this.infoDetailPageLocationTitleColor = infoDetailPageLocationTitleColor
    }

    override fun `realmSet$infoDetailPageLocationTitleFont`(infoDetailPageLocationTitleFont: String?) {
        this.infoDetailPageLocationTitleFont = infoDetailPageLocationTitleFont
    }

    override fun `realmSet$infoDetailPageLocationSubtitleColor`(infoDetailPageLocationSubtitleColor: String?) {
        this.infoDetailPageLocationSubtitleColor = infoDetailPageLocationSubtitleColor
    }

    override fun `realmSet$infoDetailPageLocationSubtitleFont`(infoDetailPageLocationSubtitleFont: String?) {
        this.infoDetailPageLocationSubtitleFont = infoDetailPageLocationSubtitleFont
    }

    override fun `realmSet$infoDetailPageLocationButtonIconAndTextColor`(infoDetailPageLocationButtonIconAndTextColor: String?) {
        this.infoDetailPageLocationButtonIconAndTextColor = infoDetailPageLocationButtonIconAndTextColor
    }

    override fun `realmSet$infoDetailPageLocationButtonFont`(infoDetailPageLocationButtonFont: String?) {
        this.infoDetailPageLocationButtonFont = infoDetailPageLocationButtonFont
    }

    override fun `realmSet$infoDetailPageLocationButtonBackgroundColor`(infoDetailPageLocationButtonBackgroundColor: String?) {
        this.infoDetailPageLocationButtonBackgroundColor = infoDetailPageLocationButtonBackgroundColor
    }

    /**
     * The home page setters are grouped by screen element rather than alphabetically, matching the
     * home region of parse more closely than the getters do.
     */
    override fun `realmSet$homePageTitleColor`(homePageTitleColor: String?) {
        this.homePageTitleColor = homePageTitleColor
    }

    override fun `realmSet$homePageTitleFont`(homePageTitleFont: String?) {
        this.homePageTitleFont = homePageTitleFont
    }

    override fun `realmSet$homeSloganColor`(homeSloganColor: String?) {
        this.homeSloganColor = homeSloganColor
    }

    override fun `realmSet$homeSloganFont`(homeSloganFont: String?) {
        this.homeSloganFont = homeSloganFont
    }

    override fun `realmSet$homeShareIconColor`(homeShareIconColor: String?) {
        this.homeShareIconColor = homeShareIconColor
    }

    override fun `realmSet$homePlayVideoIconColor`(homePlayVideoIconColor: String?) {
        this.homePlayVideoIconColor = homePlayVideoIconColor
    }

    override fun `realmSet$homeSwitchButtonIconAndTextColor`(homeSwitchButtonIconAndTextColor: String?) {
        this.homeSwitchButtonIconAndTextColor = homeSwitchButtonIconAndTextColor
    }

    override fun `realmSet$homeSwitchButtonTextFont`(homeSwitchButtonTextFont: String?) {
        this.homeSwitchButtonTextFont = homeSwitchButtonTextFont
    }

    override fun `realmSet$homeSwitchButtonColor`(homeSwitchButtonColor: String?) {
        this.homeSwitchButtonColor = homeSwitchButtonColor
    }

    override fun `realmSet$homeTicketIconAndTextColor`(homeTicketIconAndTextColor: String?) {
        this.homeTicketIconAndTextColor = homeTicketIconAndTextColor
    }

    override fun `realmSet$homeTicketFont`(homeTicketFont: String?) {
        this.homeTicketFont = homeTicketFont
    }

    override fun `realmSet$homeTicketBackgroundColor`(homeTicketBackgroundColor: String?) {
        this.homeTicketBackgroundColor = homeTicketBackgroundColor
    }

    override fun `realmSet$homeLocationIconAndTextColor`(homeLocationIconAndTextColor: String?) {
        this.homeLocationIconAndTextColor = homeLocationIconAndTextColor
    }

    override fun `realmSet$homeLocationFont`(homeLocationFont: String?) {
        this.homeLocationFont = homeLocationFont
    }

    override fun `realmSet$homeDateIconAndTextColor`(homeDateIconAndTextColor: String?) {
        this.homeDateIconAndTextColor = homeDateIconAndTextColor
    }

    override fun `realmSet$homeDateFont`(homeDateFont: String?) {
        this.homeDateFont = homeDateFont
    }

    override fun `realmSet$homeSettingsFont`(homeSettingsFont: String?) {
        this.homeSettingsFont = homeSettingsFont
    }

    override fun `realmSet$homeSettingsIconAndTextColor`(homeSettingsIconAndTextColor: String?) {
        this.homeSettingsIconAndTextColor = homeSettingsIconAndTextColor
    }

    override fun `realmSet$homeSettingsBackgroundColor`(homeSettingsBackgroundColor: String?) {
        this.homeSettingsBackgroundColor = homeSettingsBackgroundColor
    }

    /**
     * The countdown setters sit among the home setters; their properties are read in parse's
     * Countdown region after the social media reads.
     */
    override fun `realmSet$countdownNumbersColor`(countdownNumbersColor: String?) {
        this.countdownNumbersColor = countdownNumbersColor
    }

    override fun `realmSet$countdownNumbersFont`(countdownNumbersFont: String?) {
        this.countdownNumbersFont = countdownNumbersFont
    }

    override fun `realmSet$countdownTitleColor`(countdownTitleColor: String?) {
        this.countdownTitleColor = countdownTitleColor
    }

    override fun `realmSet$countdownTitleFont`(countdownTitleFont: String?) {
        this.countdownTitleFont = countdownTitleFont
    }

    override fun `realmSet$homeBannerTitleFont`(homeBannerTitleFont: String?) {
        this.homeBannerTitleFont = homeBannerTitleFont
    }

    override fun `realmSet$homeBannerSubtitleFont`(homeBannerSubtitleFont: String?) {
        this.homeBannerSubtitleFont = homeBannerSubtitleFont
    }

    override fun `realmSet$homeBannerButtonTextFont`(homeBannerButtonTextFont: String?) {
        this.homeBannerButtonTextFont = homeBannerButtonTextFont
    }

    override fun `realmSet$chatStatusMessagesTextColor`(chatStatusMessagesTextColor: String?) {
        this.chatStatusMessagesTextColor = chatStatusMessagesTextColor
    }

    override fun `realmSet$chatStatusMessagesTextFont`(chatStatusMessagesTextFont: String?) {
        this.chatStatusMessagesTextFont = chatStatusMessagesTextFont
    }

    override fun `realmSet$chatStatusMessagesBackgroundColor`(chatStatusMessagesBackgroundColor: String?) {
        this.chatStatusMessagesBackgroundColor = chatStatusMessagesBackgroundColor
    }

    override fun `realmSet$chatTimeColor`(chatTimeColor: String?) {
        this.chatTimeColor = chatTimeColor
    }

    override fun `realmSet$chatTimeFont`(chatTimeFont: String?) {
        this.chatTimeFont = chatTimeFont
    }

    override fun `realmSet$chatUnreadIconColor`(chatUnreadIconColor: String?) {
        this.chatUnreadIconColor = chatUnreadIconColor
    }

    override fun `realmSet$detailPageSubtitleColor`(detailPageSubtitleColor: String?) {
        this.detailPageSubtitleColor = detailPageSubtitleColor
    }

    override fun `realmSet$detailPageSubtitleFont`(detailPageSubtitleFont: String?) {
        this.detailPageSubtitleFont = detailPageSubtitleFont
    }

    override fun `realmSet$detailPageBodyColor`(detailPageBodyColor: String?) {
        this.detailPageBodyColor = detailPageBodyColor
    }

    /**
     * Stores the value as given. parse fills this property through string rather than objNull, so
     * the two paths into it can produce differently shaped text.
     */
    override fun `realmSet$detailPageBodyFontFamily`(detailPageBodyFontFamily: String?) {
        this.detailPageBodyFontFamily = detailPageBodyFontFamily
    }

    override fun `realmSet$detailPageBodyHyperlinkColor`(detailPageBodyHyperlinkColor: String?) {
        this.detailPageBodyHyperlinkColor = detailPageBodyHyperlinkColor
    }

    override fun `realmSet$detailPageTitleColor`(detailPageTitleColor: String?) {
        this.detailPageTitleColor = detailPageTitleColor
    }

    override fun `realmSet$detailPageTitleFont`(detailPageTitleFont: String?) {
        this.detailPageTitleFont = detailPageTitleFont
    }

    /**
     * The form setters' order differs from both the declarations and parse. That is harmless,
     * because every setter targets exactly one property.
     */
    override fun `realmSet$formInputFieldPlaceholderColor`(formInputFieldPlaceholderColor: String?) {
        this.formInputFieldPlaceholderColor = formInputFieldPlaceholderColor
    }

    override fun `realmSet$formInputFieldTextFont`(formInputFieldTextFont: String?) {
        this.formInputFieldTextFont = formInputFieldTextFont
    }

    override fun `realmSet$formInputFieldTextColor`(formInputFieldTextColor: String?) {
        this.formInputFieldTextColor = formInputFieldTextColor
    }

    override fun `realmSet$formInputFieldLabelTextFont`(formInputFieldLabelTextFont: String?) {
        this.formInputFieldLabelTextFont = formInputFieldLabelTextFont
    }

    override fun `realmSet$formInputFieldLabelTextColor`(formInputFieldLabelTextColor: String?) {
        this.formInputFieldLabelTextColor = formInputFieldLabelTextColor
    }

    override fun `realmSet$formInputFieldBackgroundColor`(formInputFieldBackgroundColor: String?) {
        this.formInputFieldBackgroundColor = formInputFieldBackgroundColor
    }

    override fun `realmSet$formInputFieldIconColor`(formInputFieldIconColor: String?) {
        this.formInputFieldIconColor = formInputFieldIconColor
    }

    override fun `realmSet$formInputImageTextFont`(formInputImageTextFont: String?) {
        this.formInputImageTextFont = formInputImageTextFont
    }

    override fun `realmSet$formInputRequiredStarColor`(formInputRequiredStarColor: String?) {
        this.formInputRequiredStarColor = formInputRequiredStarColor
    }

    override fun `realmSet$infoPageTitleColor`(infoPageTitleColor: String?) {
        this.infoPageTitleColor = infoPageTitleColor
    }

    override fun `realmSet$infoPageTitleFont`(infoPageTitleFont: String?) {
        this.infoPageTitleFont = infoPageTitleFont
    }

    override fun `realmSet$infoPageListItemTitleColor`(infoPageListItemTitleColor: String?) {
        this.infoPageListItemTitleColor = infoPageListItemTitleColor
    }

    override fun `realmSet$infoPageListItemTitleFont`(infoPageListItemTitleFont: String?) {
        this.infoPageListItemTitleFont = infoPageListItemTitleFont
    }

    override fun `realmSet$filterPageApplyButtonTextColor`(filterPageApplyButtonTextColor: String?) {
        this.filterPageApplyButtonTextColor = filterPageApplyButtonTextColor
    }

    override fun `realmSet$filterPageApplyButtonFont`(filterPageApplyButtonFont: String?) {
        this.filterPageApplyButtonFont = filterPageApplyButtonFont
    }

    override fun `realmSet$filterPageApplyButtonBackgroundColor`(filterPageApplyButtonBackgroundColor: String?) {
        this.filterPageApplyButtonBackgroundColor = filterPageApplyButtonBackgroundColor
    }

    override fun `realmSet$filterPageCloseIconColor`(filterPageCloseIconColor: String?) {
        this.filterPageCloseIconColor = filterPageCloseIconColor
    }

    override fun `realmSet$filterPageCheckmarkColor`(filterPageCheckmarkColor: String?) {
        this.filterPageCheckmarkColor = filterPageCheckmarkColor
    }

    override fun `realmSet$filterIconOnColor`(filterIconOnColor: String?) {
        this.filterIconOnColor = filterIconOnColor
    }

    override fun `realmSet$filterIconOffColor`(filterIconOffColor: String?) {
        this.filterIconOffColor = filterIconOffColor
    }

    /**
     * public adds nothing: Kotlin members are public by default, and an override keeps the
     * visibility of the interface member it overrides.
     */
    public override fun `realmSet$lineupDetailPageTicketFont`(lineupDetailPageTicketFont: String?) {
        this.lineupDetailPageTicketFont = lineupDetailPageTicketFont
    }

    public override fun `realmSet$lineupDetailPageTicketIconAndTextColor`(lineupDetailPageTicketIconAndTextColor: String?) {
        this.lineupDetailPageTicketIconAndTextColor = lineupDetailPageTicketIconAndTextColor
    }

    public override fun `realmSet$lineupDetailPageTitleColor`(lineupDetailPageTitleColor: String?) {
        this.lineupDetailPageTitleColor = lineupDetailPageTitleColor
    }

    public override fun `realmSet$lineupDetailPageTitleFont`(lineupDetailPageTitleFont: String?) {
        this.lineupDetailPageTitleFont = lineupDetailPageTitleFont
    }

    public override fun `realmSet$lineupFilterIconOffColor`(lineupFilterIconOffColor: String?) {
        this.lineupFilterIconOffColor = lineupFilterIconOffColor
    }

    public override fun `realmSet$lineupFilterIconOnColor`(lineupFilterIconOnColor: String?) {
        this.lineupFilterIconOnColor = lineupFilterIconOnColor
    }

    public override fun `realmSet$lineupPageTitleColor`(lineupPageTitleColor: String?) {
        this.lineupPageTitleColor = lineupPageTitleColor
    }

    public override fun `realmSet$lineupPageTitleFont`(lineupPageTitleFont: String?) {
        this.lineupPageTitleFont = lineupPageTitleFont
    }

    public override fun `realmSet$lineupSearchBackgroundColor`(lineupSearchBackgroundColor: String?) {
        this.lineupSearchBackgroundColor = lineupSearchBackgroundColor
    }

    public override fun `realmSet$lineupSearchPlaceholderColor`(lineupSearchPlaceholderColor: String?) {
        this.lineupSearchPlaceholderColor = lineupSearchPlaceholderColor
    }

    public override fun `realmSet$lineupSearchTextColor`(lineupSearchTextColor: String?) {
        this.lineupSearchTextColor = lineupSearchTextColor
    }

    public override fun `realmSet$lineupSearchTextFont`(lineupSearchTextFont: String?) {
        this.lineupSearchTextFont = lineupSearchTextFont
    }

    public override fun `realmSet$lineupSectionTitleColor`(lineupSectionTitleColor: String?) {
        this.lineupSectionTitleColor = lineupSectionTitleColor
    }

    public override fun `realmSet$lineupSectionTitleFont`(lineupSectionTitleFont: String?) {
        this.lineupSectionTitleFont = lineupSectionTitleFont
    }

    public override fun `realmSet$lineupTabSelectedLineColor`(lineupTabSelectedLineColor: String?) {
        this.lineupTabSelectedLineColor = lineupTabSelectedLineColor
    }

    public override fun `realmSet$lineupTabSelectedTitleColor`(lineupTabSelectedTitleColor: String?) {
        this.lineupTabSelectedTitleColor = lineupTabSelectedTitleColor
    }

    public override fun `realmSet$lineupTabSelectedTitleFont`(lineupTabSelectedTitleFont: String?) {
        this.lineupTabSelectedTitleFont = lineupTabSelectedTitleFont
    }

    public override fun `realmSet$lineupTabTitleColor`(lineupTabTitleColor: String?) {
        this.lineupTabTitleColor = lineupTabTitleColor
    }

    public override fun `realmSet$lineupTabTitleFont`(lineupTabTitleFont: String?) {
        this.lineupTabTitleFont = lineupTabTitleFont
    }

    public override fun `realmSet$listItemFavoriteColor`(listItemFavoriteColor: String?) {
        this.listItemFavoriteColor = listItemFavoriteColor
    }

    public override fun `realmSet$listItemSubtitleColor`(listItemSubtitleColor: String?) {
        this.listItemSubtitleColor = listItemSubtitleColor
    }

    public override fun `realmSet$listItemSubtitleFont`(listItemSubtitleFont: String?) {
        this.listItemSubtitleFont = listItemSubtitleFont
    }

    public override fun `realmSet$listItemTitleColor`(listItemTitleColor: String?) {
        this.listItemTitleColor = listItemTitleColor
    }

    public override fun `realmSet$listItemTitleFont`(listItemTitleFont: String?) {
        this.listItemTitleFont = listItemTitleFont
    }

    public override fun `realmSet$listSectionHeaderTitleColor`(listSectionHeaderTitleColor: String?) {
        this.listSectionHeaderTitleColor = listSectionHeaderTitleColor
    }

    public override fun `realmSet$listSectionHeaderTitleFont`(listSectionHeaderTitleFont: String?) {
        this.listSectionHeaderTitleFont = listSectionHeaderTitleFont
    }

    public override fun `realmSet$mainPageTitleColor`(mainPageTitleColor: String?) {
        this.mainPageTitleColor = mainPageTitleColor
    }

    public override fun `realmSet$mainPageTitleFont`(mainPageTitleFont: String?) {
        this.mainPageTitleFont = mainPageTitleFont
    }

    public override fun `realmSet$mapActiveIconBackgroundColor`(mapActiveIconBackgroundColor: String?) {
        this.mapActiveIconBackgroundColor = mapActiveIconBackgroundColor
    }

    public override fun `realmSet$mapActiveIconColor`(mapActiveIconColor: String?) {
        this.mapActiveIconColor = mapActiveIconColor
    }

    public override fun `realmSet$mapIconColor`(mapIconColor: String?) {
        this.mapIconColor = mapIconColor
    }

    public override fun `realmSet$mapLocationPerformanceFavoriteIconColor`(mapLocationPerformanceFavoriteIconColor: String?) {
        this.mapLocationPerformanceFavoriteIconColor = mapLocationPerformanceFavoriteIconColor
    }

    public override fun `realmSet$mapLocationPerformanceSubtitleColor`(mapLocationPerformanceSubtitleColor: String?) {
        this.mapLocationPerformanceSubtitleColor = mapLocationPerformanceSubtitleColor
    }

    public override fun `realmSet$mapLocationPerformanceSubtitleFont`(mapLocationPerformanceSubtitleFont: String?) {
        this.mapLocationPerformanceSubtitleFont = mapLocationPerformanceSubtitleFont
    }

    public override fun `realmSet$mapLocationPerformanceTitleColor`(mapLocationPerformanceTitleColor: String?) {
        this.mapLocationPerformanceTitleColor = mapLocationPerformanceTitleColor
    }

    public override fun `realmSet$mapLocationPerformanceTitleFont`(mapLocationPerformanceTitleFont: String?) {
        this.mapLocationPerformanceTitleFont = mapLocationPerformanceTitleFont
    }

    public override fun `realmSet$mapLocationTitleColor`(mapLocationTitleColor: String?) {
        this.mapLocationTitleColor = mapLocationTitleColor
    }

    public override fun `realmSet$mapLocationTitleFont`(mapLocationTitleFont: String?) {
        this.mapLocationTitleFont = mapLocationTitleFont
    }

    public override fun `realmSet$mapPageTitleFont`(mapPageTitleFont: String?) {
        this.mapPageTitleFont = mapPageTitleFont
    }

    public override fun `realmSet$mediaPageTitleColor`(mediaPageTitleColor: String?) {
        this.mediaPageTitleColor = mediaPageTitleColor
    }

    public override fun `realmSet$mediaPageTitleFont`(mediaPageTitleFont: String?) {
        this.mediaPageTitleFont = mediaPageTitleFont
    }

    public override fun `realmSet$newsDetailPageBodyColor`(newsDetailPageBodyColor: String?) {
        this.newsDetailPageBodyColor = newsDetailPageBodyColor
    }

    /**
     * Stores serialized font family text for the news detail body. An empty string here matches
     * what parse stores when objNull returns null.
     */
    public override fun `realmSet$newsDetailPageBodyFontFamily`(newsDetailPageBodyFontFamily: String?) {
        this.newsDetailPageBodyFontFamily = newsDetailPageBodyFontFamily
    }

    /**
     * The parameter list is wrapped onto the next line only for width; the signature is the same
     * as on a single line.
     */
    public override fun `realmSet$newsDetailPageBodyHyperlinkColor`(newsDetailPageBodyHyperlinkColor:
            String?) {
        this.newsDetailPageBodyHyperlinkColor = newsDetailPageBodyHyperlinkColor
    }

    public override fun `realmSet$newsDetailPageDateColor`(newsDetailPageDateColor: String?) {
        this.newsDetailPageDateColor = newsDetailPageDateColor
    }

    public override fun `realmSet$newsDetailPageDateFont`(newsDetailPageDateFont: String?) {
        this.newsDetailPageDateFont = newsDetailPageDateFont
    }

    public override fun `realmSet$newsDetailPageTitleColor`(newsDetailPageTitleColor: String?) {
        this.newsDetailPageTitleColor = newsDetailPageTitleColor
    }

    public override fun `realmSet$newsDetailPageTitleFont`(newsDetailPageTitleFont: String?) {
        this.newsDetailPageTitleFont = newsDetailPageTitleFont
    }

    public override fun `realmSet$newsItemDateColor`(newsItemDateColor: String?) {
        this.newsItemDateColor = newsItemDateColor
    }

    public override fun `realmSet$newsItemDateFont`(newsItemDateFont: String?) {
        this.newsItemDateFont = newsItemDateFont
    }

    public override fun `realmSet$newsItemTextColor`(newsItemTextColor: String?) {
        this.newsItemTextColor = newsItemTextColor
    }

    public override fun `realmSet$newsItemTextFont`(newsItemTextFont: String?) {
        this.newsItemTextFont = newsItemTextFont
    }

    public override fun `realmSet$newsItemTitleColor`(newsItemTitleColor: String?) {
        this.newsItemTitleColor = newsItemTitleColor
    }

    public override fun `realmSet$newsItemTitleFont`(newsItemTitleFont: String?) {
        this.newsItemTitleFont = newsItemTitleFont
    }

    public override fun `realmSet$pushNotificationBellAlertColor`(pushNotificationBellAlertColor: String?) {
        this.pushNotificationBellAlertColor = pushNotificationBellAlertColor
    }

    public override fun `realmSet$pushNotificationBellColor`(pushNotificationBellColor: String?) {
        this.pushNotificationBellColor = pushNotificationBellColor
    }

    public override fun `realmSet$pushNotificationDateColor`(pushNotificationDateColor: String?) {
        this.pushNotificationDateColor = pushNotificationDateColor
    }

    public override fun `realmSet$pushNotificationDateFont`(pushNotificationDateFont: String?) {
        this.pushNotificationDateFont = pushNotificationDateFont
    }

    public override fun `realmSet$pushNotificationTextColor`(pushNotificationTextColor: String?) {
        this.pushNotificationTextColor = pushNotificationTextColor
    }

    public override fun `realmSet$pushNotificationTextFont`(pushNotificationTextFont: String?) {
        this.pushNotificationTextFont = pushNotificationTextFont
    }

    public override fun `realmSet$recommendedAppsCarouselDateColor`(recommendedAppsCarouselDateColor:
            String?) {
        this.recommendedAppsCarouselDateColor = recommendedAppsCarouselDateColor
    }

    public override fun `realmSet$recommendedAppsCarouselDateFont`(recommendedAppsCarouselDateFont:
            String?) {
        this.recommendedAppsCarouselDateFont = recommendedAppsCarouselDateFont
    }

    public override fun `realmSet$recommendedAppsCarouselTitleColor`(recommendedAppsCarouselTitleColor:
            String?) {
        this.recommendedAppsCarouselTitleColor = recommendedAppsCarouselTitleColor
    }

    public override fun `realmSet$recommendedAppsCarouselTitleFont`(recommendedAppsCarouselTitleFont:
            String?) {
        this.recommendedAppsCarouselTitleFont = recommendedAppsCarouselTitleFont
    }

    public override fun `realmSet$recommendedAppsSeeAllTitleColor`(recommendedAppsSeeAllTitleColor:
            String?) {
        this.recommendedAppsSeeAllTitleColor = recommendedAppsSeeAllTitleColor
    }

    /**
     * Here the opening brace sits on the next line after the wrapped parameter list; Kotlin parses
     * this the same as a brace on the signature line.
     */
    public override fun `realmSet$recommendedAppsSeeAllTitleFont`(recommendedAppsSeeAllTitleFont: String?)
            {
        this.recommendedAppsSeeAllTitleFont = recommendedAppsSeeAllTitleFont
    }

    public override fun `realmSet$recommendedAppsTitleColor`(recommendedAppsTitleColor: String?) {
        this.recommendedAppsTitleColor = recommendedAppsTitleColor
    }

    public override fun `realmSet$recommendedAppsTitleFont`(recommendedAppsTitleFont: String?) {
        this.recommendedAppsTitleFont = recommendedAppsTitleFont
    }

    public override fun `realmSet$socialMediaIconAndTextColor`(socialMediaIconAndTextColor: String?) {
        this.socialMediaIconAndTextColor = socialMediaIconAndTextColor
    }

    public override fun `realmSet$socialMediaTextFont`(socialMediaTextFont: String?) {
        this.socialMediaTextFont = socialMediaTextFont
    }

    public override fun `realmSet$spotifyDetailListItemSubtitleColor`(spotifyDetailListItemSubtitleColor:
            String?) {
        this.spotifyDetailListItemSubtitleColor = spotifyDetailListItemSubtitleColor
    }

    public override fun `realmSet$spotifyDetailListItemSubtitleFont`(spotifyDetailListItemSubtitleFont:
            String?) {
        this.spotifyDetailListItemSubtitleFont = spotifyDetailListItemSubtitleFont
    }

    public override fun `realmSet$spotifyDetailListItemTitleColor`(spotifyDetailListItemTitleColor: String?)
            {
        this.spotifyDetailListItemTitleColor = spotifyDetailListItemTitleColor
    }

    public override fun `realmSet$spotifyDetailListItemTitleFont`(spotifyDetailListItemTitleFont: String?) {
        this.spotifyDetailListItemTitleFont = spotifyDetailListItemTitleFont
    }

    public override fun `realmSet$spotifyDetailListNowPlayingIconColor`(spotifyDetailListNowPlayingIconColor:
            String?) {
        this.spotifyDetailListNowPlayingIconColor = spotifyDetailListNowPlayingIconColor
    }

    public override fun `realmSet$spotifyPlayerArtistColor`(spotifyPlayerArtistColor: String?) {
        this.spotifyPlayerArtistColor = spotifyPlayerArtistColor
    }

    public override fun `realmSet$spotifyPlayerArtistFont`(spotifyPlayerArtistFont: String?) {
        this.spotifyPlayerArtistFont = spotifyPlayerArtistFont
    }

    public override fun `realmSet$spotifyPlayerProgressBarColor`(spotifyPlayerProgressBarColor: String?) {
        this.spotifyPlayerProgressBarColor = spotifyPlayerProgressBarColor
    }

    public override fun `realmSet$spotifyPlayerSongColor`(spotifyPlayerSongColor: String?) {
        this.spotifyPlayerSongColor = spotifyPlayerSongColor
    }

    public override fun `realmSet$spotifyPlayerSongFont`(spotifyPlayerSongFont: String?) {
        this.spotifyPlayerSongFont = spotifyPlayerSongFont
    }

    /**
     * The long block-view setter names make these signatures wrap; each still assigns its single
     * property through this.
     */
    public override fun `realmSet$tableBlockViewCurrentDayDateTitleColor`(tableBlockViewCurrentDayDateTitleColor:
            String?) {
        this.tableBlockViewCurrentDayDateTitleColor = tableBlockViewCurrentDayDateTitleColor
    }

    public override fun `realmSet$tableBlockViewCurrentDayDateTitleFont`(tableBlockViewCurrentDayDateTitleFont:
            String?) {
        this.tableBlockViewCurrentDayDateTitleFont = tableBlockViewCurrentDayDateTitleFont
    }

    public override fun `realmSet$tableBlockViewCurrentDayDayTitleColor`(tableBlockViewCurrentDayDayTitleColor:
            String?) {
        this.tableBlockViewCurrentDayDayTitleColor = tableBlockViewCurrentDayDayTitleColor
    }

    public override fun `realmSet$tableBlockViewCurrentDayDayTitleFont`(tableBlockViewCurrentDayDayTitleFont:
            String?) {
        this.tableBlockViewCurrentDayDayTitleFont = tableBlockViewCurrentDayDayTitleFont
    }

    public override fun `realmSet$tableBlockViewHoursColor`(tableBlockViewHoursColor: String?) {
        this.tableBlockViewHoursColor = tableBlockViewHoursColor
    }

    public override fun `realmSet$tableBlockViewHoursCurrentTimeLineColor`(tableBlockViewHoursCurrentTimeLineColor:
            String?) {
        this.tableBlockViewHoursCurrentTimeLineColor = tableBlockViewHoursCurrentTimeLineColor
    }

    public override fun `realmSet$tableBlockViewHoursFont`(tableBlockViewHoursFont: String?) {
        this.tableBlockViewHoursFont = tableBlockViewHoursFont
    }

    public override fun `realmSet$tableBlockViewPerformanceBackgroundBorderColor`(tableBlockViewPerformanceBackgroundBorderColor:
            String?) {
        this.tableBlockViewPerformanceBackgroundBorderColor = tableBlockViewPerformanceBackgroundBorderColor
    }

    public override fun `realmSet$tableBlockViewPerformanceBackgroundColor`(tableBlockViewPerformanceBackgroundColor:
            String?) {
        this.tableBlockViewPerformanceBackgroundColor = tableBlockViewPerformanceBackgroundColor
    }

    public override fun `realmSet$tableBlockViewPerformanceFavoriteBackgroundBorderColor`(tableBlockViewPerformanceFavoriteBackgroundBorderColor:
            String?) {
        this.tableBlockViewPerformanceFavoriteBackgroundBorderColor = tableBlockViewPerformanceFavoriteBackgroundBorderColor
    }

    public override fun `realmSet$tableBlockViewPerformanceFavoriteBackgroundColor`(tableBlockViewPerformanceFavoriteBackgroundColor:
            String?) {
        this.tableBlockViewPerformanceFavoriteBackgroundColor = tableBlockViewPerformanceFavoriteBackgroundColor
    }

    public override fun `realmSet$tableBlockViewPerformanceFavoriteTitleColor`(tableBlockViewPerformanceFavoriteTitleColor:
            String?) {
        this.tableBlockViewPerformanceFavoriteTitleColor = tableBlockViewPerformanceFavoriteTitleColor
    }

    /**
     * From here the parameter is named value, so the bare property name would already refer to the
     * property. The this. qualifier is kept but no longer needed.
     */
    override fun `realmSet$tableBlockViewPerformanceFavoriteTitleFont`(value: String?) {
        this.tableBlockViewPerformanceFavoriteTitleFont = value
    }

    override fun `realmSet$tableBlockViewPerformanceTitleColor`(value: String?) {
        this.tableBlockViewPerformanceTitleColor = value
    }

    override fun `realmSet$tableBlockViewPerformanceTitleFont`(value: String?) {
        this.tableBlockViewPerformanceTitleFont = value
    }

    override fun `realmSet$tableBlockViewStageSubtitleColor`(value: String?) {
        this.tableBlockViewStageSubtitleColor = value
    }

    override fun `realmSet$tableBlockViewStageSubtitleFont`(value: String?) {
        this.tableBlockViewStageSubtitleFont = value
    }

    override fun `realmSet$tableBlockViewStageTitleColor`(value: String?) {
        this.tableBlockViewStageTitleColor = value
    }

    override fun `realmSet$tableBlockViewStageTitleFont`(value: String?) {
        this.tableBlockViewStageTitleFont = value
    }

    override fun `realmSet$tableBlockViewSummerAndWinterIconColor`(value: String?) {
        this.tableBlockViewSummerAndWinterIconColor = value
    }

    /**
     * List view setters, named with value like those around them. They share no state with the
     * lineup tab setters of similar names.
     */
    override fun `realmSet$tableListViewChooseDateColor`(value: String?) {
        this.tableListViewChooseDateColor = value
    }

    override fun `realmSet$tableListViewChooseDateFont`(value: String?) {
        this.tableListViewChooseDateFont = value
    }

    override fun `realmSet$tableListViewListItemFavoriteIconColor`(value: String?) {
        this.tableListViewListItemFavoriteIconColor = value
    }

    override fun `realmSet$tableListViewListItemSubtitleColor`(value: String?) {
        this.tableListViewListItemSubtitleColor = value
    }

    override fun `realmSet$tableListViewListItemSubtitleFont`(value: String?) {
        this.tableListViewListItemSubtitleFont = value
    }

    override fun `realmSet$tableListViewListItemTitleColor`(value: String?) {
        this.tableListViewListItemTitleColor = value
    }

    override fun `realmSet$tableListViewListItemTitleFont`(value: String?) {
        this.tableListViewListItemTitleFont = value
    }

    override fun `realmSet$tableListViewSectionHeaderColor`(value: String?) {
        this.tableListViewSectionHeaderColor = value
    }

    override fun `realmSet$tableListViewSectionHeaderFont`(value: String?) {
        this.tableListViewSectionHeaderFont = value
    }

    override fun `realmSet$tableListViewTabSelectedLineColor`(value: String?) {
        this.tableListViewTabSelectedLineColor = value
    }

    override fun `realmSet$tableListViewTabSelectedTitleColor`(value: String?) {
        this.tableListViewTabSelectedTitleColor = value
    }

    override fun `realmSet$tableListViewTabSelectedTitleFont`(value: String?) {
        this.tableListViewTabSelectedTitleFont = value
    }

    override fun `realmSet$tableListViewTabTitleColor`(value: String?) {
        this.tableListViewTabTitleColor = value
    }

    override fun `realmSet$tableListViewTabTitleFont`(value: String?) {
        this.tableListViewTabTitleFont = value
    }

    /**
     * Table page setters. Their properties are read first in parse's Table region, before the
     * nested block and list views.
     */
    override fun `realmSet$tablePageChooseDayIconColor`(value: String?) {
        this.tablePageChooseDayIconColor = value
    }

    override fun `realmSet$tablePageListOrBlockViewIconColor`(value: String?) {
        this.tablePageListOrBlockViewIconColor = value
    }

    override fun `realmSet$tablePageTitleColor`(value: String?) {
        this.tablePageTitleColor = value
    }

    override fun `realmSet$tablePageTitleFont`(value: String?) {
        this.tablePageTitleFont = value
    }

    /**
     * Stores the toggle value that parse otherwise reads in its Filter region.
     */
    override fun `realmSet$toggleActiveColor`(value: String?) {
        this.toggleActiveColor = value
    }

    /**
     * The top bar setter; topBarIconColor is the only property its parse region assigns.
     */
    override fun `realmSet$topBarIconColor`(value: String?) {
        this.topBarIconColor = value
    }

    override fun `realmSet$topTabBarSelectedLineColor`(value: String?) {
        this.topTabBarSelectedLineColor = value
    }

    override fun `realmSet$topTabBarSelectedTitleColor`(value: String?) {
        this.topTabBarSelectedTitleColor = value
    }

    override fun `realmSet$topTabBarSelectedTitleFont`(value: String?) {
        this.topTabBarSelectedTitleFont = value
    }

    /**
     * Top tab bar setters close the run of value-named setters, which covers the table, toggle,
     * top bar and top tab bar properties.
     */
    override fun `realmSet$topTabBarTitleColor`(value: String?) {
        this.topTabBarTitleColor = value
    }

    override fun `realmSet$topTabBarTitleFont`(value: String?) {
        this.topTabBarTitleFont = value
    }

    /**
     * The info detail title setters are placed last, outside the alphabetical run. Their
     * parameters share the property names again, so this. is required here.
     */
    override fun `realmSet$infoDetailPageTitleColor`(infoDetailPageTitleColor: String?) {
        this.infoDetailPageTitleColor = infoDetailPageTitleColor
    }

    /**
     * The final override, pairing with the infoDetailPageTitleFont getter; the property it sets is
     * read in parse's InfoPage region.
     */
    override fun `realmSet$infoDetailPageTitleFont`(infoDetailPageTitleFont: String?) {
        this.infoDetailPageTitleFont = infoDetailPageTitleFont
    }
}
