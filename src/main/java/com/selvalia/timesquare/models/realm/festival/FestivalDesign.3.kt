package com.selvalia.timesquare.models.realm.festival

import io.realm.RealmObject
import io.realm.com_selvalia_timesquare_models_realm_festival_FestivalDesignRealmProxyInterface

// Colour and font properties for the detail, top tab, filter, home, recommended apps,
// push notification, media, Spotify, news and social media screens, each forwarding
// to the Realm accessors.
open class FestivalDesign : RealmObject(), com_selvalia_timesquare_models_realm_festival_FestivalDesignRealmProxyInterface {
    /**
     * The property has no backing field, and both accessors go through the Realm proxy interface.
     * On a managed object, reads return what is stored in the Realm. Writes need an open write
     * transaction, which is Realm's rule for managed objects.
     */
    var detailPageBodyColor: String
        get() = `realmGet$detailPageBodyColor`()
        set(color) = `realmSet$detailPageBodyColor`(color)
    /**
     * Declared as a non-null String, like every property here. Code that reads these values gets
     * no null check from this class.
     */
    var detailPageBodyFontFamily: String
        get() = `realmGet$detailPageBodyFontFamily`()
        set(font) = `realmSet$detailPageBodyFontFamily`(font)
    /**
     * Kept apart from detailPageBodyColor so links in the body text can be coloured separately
     * from the rest of the body.
     */
    var detailPageBodyHyperlinkColor: String
        get() = `realmGet$detailPageBodyHyperlinkColor`()
        set(color) = `realmSet$detailPageBodyHyperlinkColor`(color)


    /* Top tab bar color */


    var topTabBarTitleColor: String
        get() = `realmGet$topTabBarTitleColor`()
        set(color) = `realmSet$topTabBarTitleColor`(color)


    /* Top tab bar font */


    var topTabBarTitleFont: String
        get() = `realmGet$topTabBarTitleFont`()
        set(font) = `realmSet$topTabBarTitleFont`(font)


    /* Top selected tab bar color */


    var topTabBarSelectedTitleColor: String
        get() = `realmGet$topTabBarSelectedTitleColor`()
        set(color) = `realmSet$topTabBarSelectedTitleColor`(color)


    /* Top tab selected font */


    var topTabBarSelectedTitleFont: String
        get() = `realmGet$topTabBarSelectedTitleFont`()
        set(font) = `realmSet$topTabBarSelectedTitleFont`(font)


    /**
     * Colour of the line under the selected top tab. It sits beside the selected title colour and
     * font so the three can be set together.
     */
    var topTabBarSelectedLineColor: String
        get() = `realmGet$topTabBarSelectedLineColor`()
        set(color) = `realmSet$topTabBarSelectedLineColor`(color)


    /* Filter icon off color */


    var filterIconOffColor: String
        get() = `realmGet$filterIconOffColor`()
        set(color) = `realmSet$filterIconOffColor`(color)


    /* Filter icon on color */


    var filterIconOnColor: String
        get() = `realmGet$filterIconOnColor`()
        set(color) = `realmSet$filterIconOnColor`(color)


    /* Applied filter title color */


    var appliedFilterTitleColor: String
        get() = `realmGet$appliedFilterTitleColor`()
        set(color) = `realmSet$appliedFilterTitleColor`(color)


    /* Applied filter title font */


    var appliedFilterTitleFont: String
        get() = `realmGet$appliedFilterTitleFont`()
        set(font) = `realmSet$appliedFilterTitleFont`(font)


    /* Toggle view color */


    var toggleActiveColor: String
        get() = `realmGet$toggleActiveColor`()
        set(color) = `realmSet$toggleActiveColor`(color)


    /* Home page title color */


    var homePageTitleColor: String
        get() = `realmGet$homePageTitleColor`()
        set(color) = `realmSet$homePageTitleColor`(color)


    /* Home page title font */


    var homePageTitleFont: String
        get() = `realmGet$homePageTitleFont`()
        set(font) = `realmSet$homePageTitleFont`(font)


    /**
     * The home slogan has its own colour and font pair, apart from the home page title.
     */
    var homeSloganColor: String
        get() = `realmGet$homeSloganColor`()
        set(color) = `realmSet$homeSloganColor`(color)


    /**
     * Font for the home slogan. Nothing in this class links it to homePageTitleFont.
     */
    var homeSloganFont: String
        get() = `realmGet$homeSloganFont`()
        set(font) = `realmSet$homeSloganFont`(font)


    /**
     * Colour of the share icon on the home screen.
     */
    var homeShareIconColor: String
        get() = `realmGet$homeShareIconColor`()
        set(color) = `realmSet$homeShareIconColor`(color)


    /**
     * Colour of the play video icon on the home screen.
     */
    var homePlayVideoIconColor: String
        get() = `realmGet$homePlayVideoIconColor`()
        set(color) = `realmSet$homePlayVideoIconColor`(color)


    /**
     * One value colours both the date icon and its text, so the two cannot differ.
     */
    var homeDateIconAndTextColor: String
        get() = `realmGet$homeDateIconAndTextColor`()
        set(color) = `realmSet$homeDateIconAndTextColor`(color)


    /**
     * Font for the home date text. Its colour comes from homeDateIconAndTextColor.
     */
    var homeDateFont: String
        get() = `realmGet$homeDateFont`()
        set(font) = `realmSet$homeDateFont`(font)


    /**
     * One value colours both the location icon and its text.
     */
    var homeLocationIconAndTextColor: String
        get() = `realmGet$homeLocationIconAndTextColor`()
        set(color) = `realmSet$homeLocationIconAndTextColor`(color)


    /**
     * Font for the home location text. Its colour comes from homeLocationIconAndTextColor.
     */
    var homeLocationFont: String
        get() = `realmGet$homeLocationFont`()
        set(font) = `realmSet$homeLocationFont`(font)


    /**
     * Colours the ticket icon and text. The background behind them is set by
     * homeTicketBackgroundColor.
     */
    var homeTicketIconAndTextColor: String
        get() = `realmGet$homeTicketIconAndTextColor`()
        set(color) = `realmSet$homeTicketIconAndTextColor`(color)


    /**
     * Background for the ticket element. It pairs with homeTicketIconAndTextColor, so the two
     * should be chosen together to keep the text readable.
     */
    var homeTicketBackgroundColor: String
        get() = `realmGet$homeTicketBackgroundColor`()
        set(color) = `realmSet$homeTicketBackgroundColor`(color)


    /**
     * Font for the ticket text on the home screen.
     */
    var homeTicketFont: String
        get() = `realmGet$homeTicketFont`()
        set(font) = `realmSet$homeTicketFont`(font)


    /**
     * Colours the settings icon and text. The background behind them is set by
     * homeSettingsBackgroundColor.
     */
    var homeSettingsIconAndTextColor: String
        get() = `realmGet$homeSettingsIconAndTextColor`()
        set(color) = `realmSet$homeSettingsIconAndTextColor`(color)


    /**
     * Background for the settings element. It pairs with homeSettingsIconAndTextColor.
     */
    var homeSettingsBackgroundColor: String
        get() = `realmGet$homeSettingsBackgroundColor`()
        set(color) = `realmSet$homeSettingsBackgroundColor`(color)


    /**
     * Font for the settings text on the home screen.
     */
    var homeSettingsFont: String
        get() = `realmGet$homeSettingsFont`()
        set(font) = `realmSet$homeSettingsFont`(font)


    /**
     * Fill colour of the switch button. Its icon and text use homeSwitchButtonIconAndTextColor.
     */
    var homeSwitchButtonColor: String
        get() = `realmGet$homeSwitchButtonColor`()
        set(color) = `realmSet$homeSwitchButtonColor`(color)


    /**
     * Colours the switch button's icon and text, drawn on top of homeSwitchButtonColor.
     */
    var homeSwitchButtonIconAndTextColor: String
        get() = `realmGet$homeSwitchButtonIconAndTextColor`()
        set(color) = `realmSet$homeSwitchButtonIconAndTextColor`(color)


    /**
     * Font for the switch button's text.
     */
    var homeSwitchButtonTextFont: String
        get() = `realmGet$homeSwitchButtonTextFont`()
        set(font) = `realmSet$homeSwitchButtonTextFont`(font)


    /**
     * The banner has only font properties here: title, subtitle and button text. No banner colour
     * is stored in this class.
     */
    var homeBannerTitleFont: String
        get() = `realmGet$homeBannerTitleFont`()
        set(font) = `realmSet$homeBannerTitleFont`(font)


    /**
     * Font for the banner subtitle.
     */
    var homeBannerSubtitleFont: String
        get() = `realmGet$homeBannerSubtitleFont`()
        set(font) = `realmSet$homeBannerSubtitleFont`(font)


    /**
     * Font for the banner button text.
     */
    var homeBannerButtonTextFont: String
        get() = `realmGet$homeBannerButtonTextFont`()
        set(font) = `realmSet$homeBannerButtonTextFont`(font)

    // ------- Recommended App Screen ---------

    /*
     * Recommended apps item color
     */


    var recommendedAppsTitleColor: String
        get() = `realmGet$recommendedAppsTitleColor`()
        set(color) = `realmSet$recommendedAppsTitleColor`(color)


    /*
     * Recommended apps item font
     */


    var recommendedAppsTitleFont: String
        get() = `realmGet$recommendedAppsTitleFont`()
        set(font) = `realmSet$recommendedAppsTitleFont`(font)


    /*
        * Recommended apps see all color
        */


    var recommendedAppsSeeAllTitleColor: String
        get() = `realmGet$recommendedAppsSeeAllTitleColor`()
        set(color) = `realmSet$recommendedAppsSeeAllTitleColor`(color)


    /*
        * Recommended apps see all font
        */


    var recommendedAppsSeeAllTitleFont: String
        get() = `realmGet$recommendedAppsSeeAllTitleFont`()
        set(font) = `realmSet$recommendedAppsSeeAllTitleFont`(font)


    /*
      * Recommended apps carousel title color
      */


    var recommendedAppsCarouselTitleColor: String
        get() = `realmGet$recommendedAppsCarouselTitleColor`()
        set(color) = `realmSet$recommendedAppsCarouselTitleColor`(color)


    /*
     * Recommended apps carousel title font
     */


    var recommendedAppsCarouselTitleFont: String
        get() = `realmGet$recommendedAppsCarouselTitleFont`()
        set(font) = `realmSet$recommendedAppsCarouselTitleFont`(font)


    /*
     * Recommended apps carousel date color
     */


    var recommendedAppsCarouselDateColor: String
        get() = `realmGet$recommendedAppsCarouselDateColor`()
        set(color) = `realmSet$recommendedAppsCarouselDateColor`(color)


    /*
     * Recommended apps carousel date font
     */


    var recommendedAppsCarouselDateFont: String
        get() = `realmGet$recommendedAppsCarouselDateFont`()
        set(font) = `realmSet$recommendedAppsCarouselDateFont`(font)
    // ------- Push Notification Cell ------------
    /*
     * Push Notification Cell BellIcon
     */


    var pushNotificationBellColor: String
        get() = `realmGet$pushNotificationBellColor`()
        set(color) = `realmSet$pushNotificationBellColor`(color)
    /*
     * Push Notification Cell Bell Alert Icon
     */


    var pushNotificationBellAlertColor: String
        get() = `realmGet$pushNotificationBellAlertColor`()
        set(color) = `realmSet$pushNotificationBellAlertColor`(color)
    /*
     * Push Notification Cell Date Text
     */


    var pushNotificationDateColor: String
        get() = `realmGet$pushNotificationDateColor`()
        set(color) = `realmSet$pushNotificationDateColor`(color)


    /**
     * Font for the push notification date. Its colour is pushNotificationDateColor, just above.
     */
    var pushNotificationDateFont: String
        get() = `realmGet$pushNotificationDateFont`()
        set(font) = `realmSet$pushNotificationDateFont`(font)
    /*
     * Push Notification Cell Text Color
     */


    var pushNotificationTextColor: String
        get() = `realmGet$pushNotificationTextColor`()
        set(color) = `realmSet$pushNotificationTextColor`(color)


    /**
     * Font for the push notification body text. Its colour is pushNotificationTextColor, just
     * above.
     */
    var pushNotificationTextFont: String
        get() = `realmGet$pushNotificationTextFont`()
        set(font) = `realmSet$pushNotificationTextFont`(font)
    // ------- Media Screen -----------

    /*
     * Media title color
     */


    var mediaPageTitleColor: String
        get() = `realmGet$mediaPageTitleColor`()
        set(color) = `realmSet$mediaPageTitleColor`(color)


    /*
     * Media Page Title Font
     */


    var mediaPageTitleFont: String
        get() = `realmGet$mediaPageTitleFont`()
        set(font) = `realmSet$mediaPageTitleFont`(font)
    // ------- Spotify Screen --------------

    /*
     * Spotify player progress bar color
     */


    var spotifyPlayerProgressBarColor: String
        get() = `realmGet$spotifyPlayerProgressBarColor`()
        set(color) = `realmSet$spotifyPlayerProgressBarColor`(color)
    /*
     * Spotify Player Song Color
     */


    var spotifyPlayerSongColor: String
        get() = `realmGet$spotifyPlayerSongColor`()
        set(color) = `realmSet$spotifyPlayerSongColor`(color)
    /*
     * Spotify Player Song Font
     */


    var spotifyPlayerSongFont: String
        get() = `realmGet$spotifyPlayerSongFont`()
        set(font) = `realmSet$spotifyPlayerSongFont`(font)
    /*
     * Spotify Player Artist Color
     */


    var spotifyPlayerArtistColor: String
        get() = `realmGet$spotifyPlayerArtistColor`()
        set(color) = `realmSet$spotifyPlayerArtistColor`(color)


    /*
     * Spotify Player Artist Font
     */


    var spotifyPlayerArtistFont: String
        get() = `realmGet$spotifyPlayerArtistFont`()
        set(font) = `realmSet$spotifyPlayerArtistFont`(font)


    /*
     * Spotify Detail List Item Title Color
     */


    var spotifyDetailListItemTitleColor: String
        get() = `realmGet$spotifyDetailListItemTitleColor`()
        set(color) = `realmSet$spotifyDetailListItemTitleColor`(color)


    /*
     * Spotify Detail List Item Title Font
     */


    var spotifyDetailListItemTitleFont: String
        get() = `realmGet$spotifyDetailListItemTitleFont`()
        set(font) = `realmSet$spotifyDetailListItemTitleFont`(font)


    /*
     * Spotify Detail List Item Subtitle Color
     */


    var spotifyDetailListItemSubtitleColor: String
        get() = `realmGet$spotifyDetailListItemSubtitleColor`()
        set(color) = `realmSet$spotifyDetailListItemSubtitleColor`(color)


    /*
     * Spotify Detail List Item Subtitle Font
     */


    var spotifyDetailListItemSubtitleFont: String
        get() = `realmGet$spotifyDetailListItemSubtitleFont`()
        set(font) = `realmSet$spotifyDetailListItemSubtitleFont`(font)


    /*
     * Spotify Detail List Now Playing Icon Color
     */


    var spotifyDetailListNowPlayingIconColor: String
        get() = `realmGet$spotifyDetailListNowPlayingIconColor`()
        set(color) = `realmSet$spotifyDetailListNowPlayingIconColor`(color)
    // ------- News Screen -----------

    /*
     * News item title color
     */


    var newsItemTitleColor: String
        get() = `realmGet$newsItemTitleColor`()
        set(color) = `realmSet$newsItemTitleColor`(color)


    /*
     * News item title font
     */


    var newsItemTitleFont: String
        get() = `realmGet$newsItemTitleFont`()
        set(font) = `realmSet$newsItemTitleFont`(font)


    /*
     * News item date color
     */


    var newsItemDateColor: String
        get() = `realmGet$newsItemDateColor`()
        set(color) = `realmSet$newsItemDateColor`(color)


    /*
     * News item date font
     */


    var newsItemDateFont: String
        get() = `realmGet$newsItemDateFont`()
        set(font) = `realmSet$newsItemDateFont`(font)


    /*
     * News item text color
     */


    var newsItemTextColor: String
        get() = `realmGet$newsItemTextColor`()
        set(color) = `realmSet$newsItemTextColor`(color)


    /*
     * News item text font
     */


    var newsItemTextFont: String
        get() = `realmGet$newsItemTextFont`()
        set(font) = `realmSet$newsItemTextFont`(font)
    // ------- News Item Detail Page -----------

    /*
     * News item detail title color
     */


    var newsDetailPageTitleColor: String
        get() = `realmGet$newsDetailPageTitleColor`()
        set(color) = `realmSet$newsDetailPageTitleColor`(color)


    /*
     * News item detail title font
     */


    var newsDetailPageTitleFont: String
        get() = `realmGet$newsDetailPageTitleFont`()
        set(font) = `realmSet$newsDetailPageTitleFont`(font)


    /*
     * News item detail date color
     */


    var newsDetailPageDateColor: String
        get() = `realmGet$newsDetailPageDateColor`()
        set(color) = `realmSet$newsDetailPageDateColor`(color)


    /*
     * News item detail date font
     */


    var newsDetailPageDateFont: String
        get() = `realmGet$newsDetailPageDateFont`()
        set(font) = `realmSet$newsDetailPageDateFont`(font)


    /*
     * News item detail body color
     */


    var newsDetailPageBodyColor: String
        get() = `realmGet$newsDetailPageBodyColor`()
        set(color) = `realmSet$newsDetailPageBodyColor`(color)


    /*
    * News item detail page body hyperlink color
    */


    var newsDetailPageBodyHyperlinkColor: String
        get() = `realmGet$newsDetailPageBodyHyperlinkColor`()
        set(color) = `realmSet$newsDetailPageBodyHyperlinkColor`(color)


    /*
     * News item detail body font family
     */


    var newsDetailPageBodyFontFamily: String
        get() = `realmGet$newsDetailPageBodyFontFamily`()
        set(fontFamily) = `realmSet$newsDetailPageBodyFontFamily`(fontFamily)
    // ------- Social Media Screen -----------

    /*
     * Social media icon and text color
     */


    var socialMediaIconAndTextColor: String
        get() = `realmGet$socialMediaIconAndTextColor`()
        set(color) = `realmSet$socialMediaIconAndTextColor`(color)


    /*
     * Social media text font
     */


    var socialMediaTextFont: String
        get() = `realmGet$socialMediaTextFont`()
        set(font) = `realmSet$socialMediaTextFont`(font)
}
