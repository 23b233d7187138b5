package com.selvalia.timesquare.models.realm.festival

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.com_selvalia_timesquare_models_realm_festival_FestivalDesignRealmProxyInterface

/**
 * Realm model holding the festival's display styling as raw strings; each realmSet$ override below
 * assigns the Kotlin property directly, so a value set through the proxy interface and one set
 * through the property end in the same field.
 */
open class FestivalDesign : RealmObject(), com_selvalia_timesquare_models_realm_festival_FestivalDesignRealmProxyInterface {

    /**
     * Realm keeps one row per id, so a second object saved with the same id replaces the stored
     * design rather than adding another.
     */
    @PrimaryKey
    var id:Int = 0

    /**
     * Only non-nullable field here; a design with no margin set reads as 0, not as missing.
     */
    open var horizontalMargin: Int = 0
    /**
     * Every styling field is nullable and starts as null, so readers must handle a design where
     * any color or font was never supplied.
     */
    open var topTabBarTitleColor: String? = null
    open var topTabBarTitleFont: String? = null
    open var topTabBarSelectedTitleColor: String? = null
    open var topTabBarSelectedLineColor: String? = null
    open var topTabBarSelectedTitleFont: String? = null
    open var topBarIconColor: String? = null

    open var tabOneColor: String? = null // color right in the background of the tab.
    /**
     * Holds either one color or several in one string, so a reader cannot assume a single color
     * value without checking.
     */
    open var tabOneBackgroundColor: String? = null // single color or an array of colors for gradient purpousse on the tab area.
    open var tabTwoColor: String? = null // color right in the background of the tab.
    open var tabTwoBackgroundColor: String? = null // single color or an array of colors for gradient purpousse on the tab area.
    /**
     * Stage fields carry "Two" in their names, tying them to the second tab's styling group.
     */
    open var stageTabTwoTitleColor: String? = null
    open var stageTabTwoTitleFont: String? = null
    open var stageTabSelectedTwoTitleColor: String? = null
    open var stageTabSelectedTwoLineColor: String? = null
    open var stageTabSelectedTwoTitleFont: String? = null
    open var tabThreeColor: String? = null // color right in the background of the tab.
    open var tabThreeBackgroundColor: String? = null // single color or an array of colors for gradient purpousse on the tab area.
    /**
     * Performance fields carry "Three" in their names, tying them to the third tab's styling
     * group.
     */
    open var performanceTabThreeTitleColor: String? = null
    open var performanceTabThreeTitleFont: String? = null
    open var performanceTabSelectedThreeTitleColor: String? = null
    open var performanceTabSelectedThreeLineColor: String? = null
    open var performanceTabSelectedThreeTitleFont: String? = null

    /**
     * Icon colors come in plain and selected pairs; the selected value applies to the chosen state
     * only.
     */
    open var iconOneColor: String? = null
    open var iconOneSelectedColor: String? = null
    open var iconTwoColor: String? = null
    open var iconTwoSelectedColor: String? = null

    open var tablePageTitleColor: String? = null
    open var tablePageTitleFont: String? = null
    open var tablePageListOrBlockViewIconColor: String? = null
    open var tablePageChooseDayIconColor: String? = null

    open var tableListViewListItemTitleColor: String? = null
    open var tableListViewListItemTitleFont: String? = null
    open var tableListViewListItemSubtitleColor: String? = null
    open var tableListViewListItemSubtitleFont: String? = null
    open var tableListViewListItemFavoriteIconColor: String? = null
    open var tableListViewTabTitleColor: String? = null
    open var tableListViewTabTitleFont: String? = null
    open var tableListViewTabSelectedTitleColor: String? = null
    open var tableListViewTabSelectedTitleFont: String? = null
    open var tableListViewTabSelectedLineColor: String? = null
    open var tableListViewChooseDateColor: String? = null
    open var tableListViewChooseDateFont: String? = null
    open var tableListViewSectionHeaderColor: String? = null
    open var tableListViewSectionHeaderFont: String? = null

    open var tableBlockViewStageTitleColor: String? = null
    open var tableBlockViewStageTitleFont: String? = null
    open var tableBlockViewStageSubtitleColor: String? = null
    open var tableBlockViewStageSubtitleFont: String? = null
    open var tableBlockViewPerformanceTitleColor: String? = null
    open var tableBlockViewPerformanceTitleFont: String? = null
    /**
     * Only the block view has a separate font for favorite performances; no matching favorite
     * color field exists in this group.
     */
    open var tableBlockViewPerformanceFavoriteTitleFont: String? = null
    open var tableBlockViewSummerAndWinterIconColor: String? = null
    open var toggleActiveColor: String? = null

    /**
     * Only part of the proxy interface is overridden here, each as a plain assignment; fields
     * without an override here get no setter from this class.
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
    /**
     * Assigns the same property the getter side reads, so null passes through unchanged and clears
     * the stored value.
     */
    override fun `realmSet$tableBlockViewSummerAndWinterIconColor`(value: String?) {
        this.tableBlockViewSummerAndWinterIconColor = value
    }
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
     * toggleActiveColor sits apart from the table groups, yet is set the same way as the others.
     */
    override fun `realmSet$toggleActiveColor`(value: String?) {
        this.toggleActiveColor = value
    }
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
    override fun `realmSet$topTabBarTitleColor`(value: String?) {
        this.topTabBarTitleColor = value
    }
    override fun `realmSet$topTabBarTitleFont`(value: String?) {
        this.topTabBarTitleFont = value
    }
}
