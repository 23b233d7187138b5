package com.selvalia.timesquare.models.realm.festival

import io.realm.RealmObject
import io.realm.com_selvalia_timesquare_models_realm_festival_FestivalDesignRealmProxyInterface

open class FestivalDesign: RealmObject(),
    com_selvalia_timesquare_models_realm_festival_FestivalDesignRealmProxyInterface {
  private var lineupDetailPageTicketFont: String? = null

  private var lineupDetailPageTicketIconAndTextColor: String? = null

  private var lineupDetailPageTitleColor: String? = null

  private var lineupDetailPageTitleFont: String? = null

  private var lineupFilterIconOffColor: String? = null

  private var lineupFilterIconOnColor: String? = null

  private var lineupPageTitleColor: String? = null

  private var lineupPageTitleFont: String? = null

  private var lineupSearchBackgroundColor: String? = null

  private var lineupSearchPlaceholderColor: String? = null

  private var lineupSearchTextColor: String? = null

  private var lineupSearchTextFont: String? = null

  private var lineupSectionTitleColor: String? = null

  private var lineupSectionTitleFont: String? = null

  private var lineupTabSelectedLineColor: String? = null

  private var lineupTabSelectedTitleColor: String? = null

  private var lineupTabSelectedTitleFont: String? = null

  private var lineupTabTitleColor: String? = null

  private var lineupTabTitleFont: String? = null

  private var listItemFavoriteColor: String? = null

  private var listItemSubtitleColor: String? = null

  private var listItemSubtitleFont: String? = null

  private var listItemTitleColor: String? = null

  private var listItemTitleFont: String? = null

  private var listSectionHeaderTitleColor: String? = null

  private var listSectionHeaderTitleFont: String? = null

  private var mainPageTitleColor: String? = null

  private var mainPageTitleFont: String? = null

  private var mapActiveIconBackgroundColor: String? = null

  private var mapActiveIconColor: String? = null

  private var mapIconColor: String? = null

  private var mapLocationPerformanceFavoriteIconColor: String? = null

  private var mapLocationPerformanceSubtitleColor: String? = null

  private var mapLocationPerformanceSubtitleFont: String? = null

  private var mapLocationPerformanceTitleColor: String? = null

  private var mapLocationPerformanceTitleFont: String? = null

  private var mapLocationTitleColor: String? = null

  private var mapLocationTitleFont: String? = null

  private var mapPageTitleFont: String? = null

  private var mediaPageTitleColor: String? = null

  private var mediaPageTitleFont: String? = null

  private var newsDetailPageBodyColor: String? = null

  private var newsDetailPageBodyFontFamily: String? = null

  private var newsDetailPageBodyHyperlinkColor: String? = null

  private var newsDetailPageDateColor: String? = null

  private var newsDetailPageDateFont: String? = null

  private var newsDetailPageTitleColor: String? = null

  private var newsDetailPageTitleFont: String? = null

  private var newsItemDateColor: String? = null

  private var newsItemDateFont: String? = null

  private var newsItemTextColor: String? = null

  private var newsItemTextFont: String? = null

  private var newsItemTitleColor: String? = null

  private var newsItemTitleFont: String? = null

  private var pushNotificationBellAlertColor: String? = null

  private var pushNotificationBellColor: String? = null

  private var pushNotificationDateColor: String? = null

  private var pushNotificationDateFont: String? = null

  private var pushNotificationTextColor: String? = null

  private var pushNotificationTextFont: String? = null

  private var recommendedAppsCarouselDateColor: String? = null

  private var recommendedAppsCarouselDateFont: String? = null

  private var recommendedAppsCarouselTitleColor: String? = null

  private var recommendedAppsCarouselTitleFont: String? = null

  private var recommendedAppsSeeAllTitleColor: String? = null

  private var recommendedAppsSeeAllTitleFont: String? = null

  private var recommendedAppsTitleColor: String? = null

  private var recommendedAppsTitleFont: String? = null

  private var socialMediaIconAndTextColor: String? = null

  private var socialMediaTextFont: String? = null

  private var spotifyDetailListItemSubtitleColor: String? = null

  private var spotifyDetailListItemSubtitleFont: String? = null

  private var spotifyDetailListItemTitleColor: String? = null

  private var spotifyDetailListItemTitleFont: String? = null

  private var spotifyDetailListNowPlayingIconColor: String? = null

  private var spotifyPlayerArtistColor: String? = null

  private var spotifyPlayerArtistFont: String? = null

  private var spotifyPlayerProgressBarColor: String? = null

  private var spotifyPlayerSongColor: String? = null

  private var spotifyPlayerSongFont: String? = null

  private var tableBlockViewCurrentDayDateTitleColor: String? = null

  private var tableBlockViewCurrentDayDateTitleFont: String? = null

  private var tableBlockViewCurrentDayDayTitleColor: String? = null

  private var tableBlockViewCurrentDayDayTitleFont: String? = null

  private var tableBlockViewHoursColor: String? = null

  private var tableBlockViewHoursCurrentTimeLineColor: String? = null

  private var tableBlockViewHoursFont: String? = null

  private var tableBlockViewPerformanceBackgroundBorderColor: String? = null

  private var tableBlockViewPerformanceBackgroundColor: String? = null

  private var tableBlockViewPerformanceFavoriteBackgroundBorderColor: String? = null

  private var tableBlockViewPerformanceFavoriteBackgroundColor: String? = null

  private var tableBlockViewPerformanceFavoriteTitleColor: String? = null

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

  public override fun `realmSet$newsDetailPageBodyFontFamily`(newsDetailPageBodyFontFamily: String?) {
    this.newsDetailPageBodyFontFamily = newsDetailPageBodyFontFamily
  }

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
}
