package com.selvalia.timesquare.models.realm.festival

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.com_selvalia_timesquare_models_realm_festival_FestivalDesignRealmProxyInterface

/**
 * Realm persists this class as one row per festival, and the class must stay open because Realm
 * subclasses it to manage stored instances. Each field is one styling value for one screen
 * element. Every value except the key is a nullable String, so an element whose colour or font was
 * never set reads back as null. Callers must handle that null rather than assume a value exists.
 */
open class FestivalDesign () : RealmObject(), com_selvalia_timesquare_models_realm_festival_FestivalDesignRealmProxyInterface {
    /**
     * Realm keeps one stored FestivalDesign per festivalId. Writing a second object with the same
     * id through an insert-or-update call replaces the existing row rather than adding another. A
     * plain insert of a duplicate key fails instead.
     */
    @PrimaryKey
    private var festivalId: Long = 0

    /**
     * The lineup fields are stored as raw strings; nothing in this class checks that a colour or
     * font value is well formed. Any parsing into a colour or typeface happens where the value is
     * read, and a malformed string survives storage unchanged.
     */
    private var lineupAllDaysTitleColor: String? = null
    private var lineupAllDaysTitleFont: String? = null
    private var lineupArtistTitleColor: String? = null
    private var lineupArtistTitleFont: String? = null
    private var lineupArtistFavoriteIconColor: String? = null
    private var lineupDetailPageTicketBackgroundColor: String? = null
    private var lineupDetailPageLocationColor: String? = null
    private var lineupDetailPageLocationFont: String? = null
    private var lineupDetailPageDateTimeColor: String? = null
    private var lineupDetailPageDateTimeFont: String? = null
    private var lineupDetailPageShowAllPerformancesColor: String? = null
    private var lineupDetailPageShowAllPerformancesFont: String? = null
    private var lineupDetailPageBodyColor: String? = null
    /**
     * This field holds a font family, unlike the neighbouring Font fields, so a reader should not
     * treat its value the same way as the single-font fields.
     */
    private var lineupDetailPageBodyFontFamily: String? = null
    private var lineupDetailPageBodyHyperlinkColor: String? = null
    private var lineupDetailPageFavoriteIconBackgroundColor: String? = null
    private var lineupDetailPageFavoriteIconAndTextColor: String? = null
    private var lineupDetailPageFavoriteFont: String? = null
    private var lineupDetailPageArtistMemberListItemTitleColor: String? = null
    private var lineupDetailPageArtistMemberListItemTitleFont: String? = null
    private var lineupDetailPageArtistMemberListSectionColor: String? = null
    private var lineupDetailPageArtistMemberListSectionFont: String? = null

    /**
     * The info, home, countdown and banner fields follow the same rule: one nullable string per
     * visual property. Colour and font are kept apart even for the same element, so setting one
     * leaves the other untouched.
     */
    private var infoDetailPageBodyColor: String? = null
    private var infoDetailPageBodyFontFamily: String? = null
    private var infoDetailPageBodyHyperlinkColor: String? = null
    private var infoDetailPageLocationTitleColor: String? = null
    private var infoDetailPageLocationTitleFont: String? = null
    private var infoDetailPageLocationSubtitleColor: String? = null
    private var infoDetailPageLocationSubtitleFont: String? = null
    private var infoDetailPageLocationButtonIconAndTextColor: String? = null
    private var infoDetailPageLocationButtonFont: String? = null
    private var infoDetailPageLocationButtonBackgroundColor: String? = null
    private var homePageTitleColor: String? = null
    private var homePageTitleFont: String? = null
    private var homeSloganColor: String? = null
    private var homeSloganFont: String? = null
    private var homeShareIconColor: String? = null
    private var homePlayVideoIconColor: String? = null
    /**
     * IconAndText fields hold a single colour that is applied to both the icon and its label, so
     * the two cannot be styled differently from this model.
     */
    private var homeSwitchButtonIconAndTextColor: String? = null
    private var homeSwitchButtonTextFont: String? = null
    private var homeSwitchButtonColor: String? = null
    private var homeTicketIconAndTextColor: String? = null
    private var homeTicketFont: String? = null
    private var homeTicketBackgroundColor: String? = null
    private var homeLocationIconAndTextColor: String? = null
    private var homeLocationFont: String? = null
    private var homeDateIconAndTextColor: String? = null
    private var homeDateFont: String? = null
    private var homeSettingsFont: String? = null
    private var homeSettingsIconAndTextColor: String? = null
    private var homeSettingsBackgroundColor: String? = null
    private var countdownNumbersColor: String? = null
    private var countdownNumbersFont: String? = null
    private var countdownTitleColor: String? = null
    private var countdownTitleFont: String? = null
    /**
     * The banner entries hold only fonts, with no matching colour fields, so banner text colour is
     * not part of this model.
     */
    private var homeBannerTitleFont: String? = null
    private var homeBannerSubtitleFont: String? = null
    private var homeBannerButtonTextFont: String? = null

    /**
     * The chat fields hold styling for status messages, timestamps and the unread marker, with the
     * same nullable string convention as the rest.
     */
    private var chatStatusMessagesTextColor: String? = null
    private var chatStatusMessagesTextFont: String? = null
    private var chatStatusMessagesBackgroundColor: String? = null
    private var chatTimeColor: String? = null
    private var chatTimeFont: String? = null
    private var chatUnreadIconColor: String? = null

    /**
     * The generic detail page fields are separate from the lineupDetailPage and infoDetailPage
     * groups. Changing one group has no effect on the others.
     */
    private var detailPageSubtitleColor: String? = null
    private var detailPageSubtitleFont: String? = null
    private var detailPageBodyColor: String? = null
    private var detailPageBodyFontFamily: String? = null
    private var detailPageBodyHyperlinkColor: String? = null
    private var detailPageTitleColor: String? = null
    private var detailPageTitleFont: String? = null

    /**
     * The form input fields cover placeholder, entered text, label, background, icon, image text
     * and the required-field star. Each is independent and nullable.
     */
    private var formInputFieldPlaceholderColor: String? = null
    private var formInputFieldTextFont: String? = null
    private var formInputFieldTextColor: String? = null
    private var formInputFieldLabelTextFont: String? = null
    private var formInputFieldLabelTextColor: String? = null
    private var formInputFieldBackgroundColor: String? = null
    private var formInputFieldIconColor: String? = null
    private var formInputImageTextFont: String? = null
    private var formInputRequiredStarColor: String? = null

    /**
     * The info page list fields style the list screen, while the infoDetailPage group above styles
     * the page opened from it.
     */
    private var infoPageTitleColor: String? = null
    private var infoPageTitleFont: String? = null
    private var infoPageListItemTitleColor: String? = null
    private var infoPageListItemTitleFont: String? = null

    /**
     * The filter page fields style the apply button, close icon and checkmark of the filter
     * screen.
     */
    private var filterPageApplyButtonTextColor: String? = null
    private var filterPageApplyButtonFont: String? = null
    private var filterPageApplyButtonBackgroundColor: String? = null
    private var filterPageCloseIconColor: String? = null
    private var filterPageCheckmarkColor: String? = null

    /**
     * On and Off hold the two states of the filter icon. Keeping both lets the icon change colour
     * with the filter state without computing one colour from the other.
     */
    private var filterIconOnColor: String? = null
    private var filterIconOffColor: String? = null

    /**
     * The realmSet$ methods implement the Realm proxy interface and only assign the backing field.
     * They do no validation or conversion. On a managed object Realm's own override handles the
     * write instead, so changes there must happen inside a write transaction.
     */
    override fun `realmSet$festivalId`(festivalId: Long) {
        this.festivalId = festivalId
    }

    /**
     * This setter and every one below follows the same pattern: it stores the given value as-is,
     * null included, so passing null clears the stored style. A new field needs a matching setter
     * here to satisfy the proxy interface.
     */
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

    /**
     * This is the last setter, and the list of setters must stay in step with the field list
     * above. A field without a setter, or a setter without a field, will not compile against the
     * proxy interface.
     */
    override fun `realmSet$filterIconOffColor`(filterIconOffColor: String?) {
        this.filterIconOffColor = filterIconOffColor
    }
}
