/*
 * Builds the timetable's two-page list, with times on page 0 and stages on page 1, on top of the
 * screen's view, and passes screen events to both pages. viewCreated hooks the ViewPager2, the top
 * tab bar, the filter labels and the two list adapters together, so it has to run once the
 * screen's view exists. After that, updateData, updateTimezone, updateDesign and
 * notifyDataSetChanged each forward the same arguments to both adapters. A tap on a gig in either
 * list opens that artist's detail screen.
 */
package com.selvalia.timesquare.screens.festival.timetable

import android.content.Context
import androidx.viewpager2.widget.ViewPager2
import com.selvalia.timesquare.models.realm.festival.FestivalGig
import com.selvalia.timesquare.models.realm.festival.FestivalStage
import com.selvalia.timesquare.screens.festival.artists.FestivalArtistDetailScreen
import io.realm.RealmResults
import java.util.TimeZone

class FestivalTimetableListController(private val screen: FestivalTimetableScreen) {
    /**
     * Every view property below reads screen.view again on each access, so none of them may be
     * used before the screen has created its view.
     */
    private val screenView: FestivalTimetableScreenView
        get() = screen.view

    private val listView
        get() = screenView.listView

    private val context: Context get() {
        return screenView.context
    }

    /**
     * Made on first access with the context of the screen view at that time; the tab views are
     * built inside it, so timeTabView and stageTabView also trigger its creation.
     */
    private val pagerAdapter by lazy { FestivalTimetableListPagerAdapter(context) }
    /**
     * Both list adapters are the same class; setSelectedListMode in viewCreated is the only thing
     * that sets them apart here.
     */
    private val timeAdapter by lazy { FestivalTimetableListAdapter() }
    private val stageAdapter by lazy { FestivalTimetableListAdapter() }

    private val timeTabView get() = pagerAdapter.timeViewHolder.view
    private val stageTabView get() = pagerAdapter.stageViewHolder.view

    private val festival get() = screen.festival
    private val designManager get() = screen.designManager

    fun viewCreated() {
        listView.viewPager.adapter = pagerAdapter
        // Passes the fractional scroll position on, so the tab bar can track a drag between pages
        // and not only the settled page.
        listView.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                listView.topTabBar.pagerScrollChanged(position, positionOffset)
            }
        })

        // Indices 0 and 1 match the pager adapter, where position 0 is the time holder and 1 is
        // the stage holder.
        listView.topTabBar.leftTabView.setOnClickListener {
            listView.viewPager.setCurrentItem(0, true)
        }
        listView.topTabBar.rightTabView.setOnClickListener {
            listView.viewPager.setCurrentItem(1, true)
        }
        timeTabView.currentFilterTextView.setOnClickListener { screen.openFilterDialog() }
        stageTabView.currentFilterTextView.setOnClickListener { screen.openFilterDialog() }
        // Time list gets mode 1 and stage list mode 2; the data given to both adapters is
        // otherwise the same.
        timeAdapter.setSelectedListMode(1)
        stageAdapter.setSelectedListMode(2)
        timeAdapter.onItemClickListener = ::gigPressed
        stageAdapter.onItemClickListener = ::gigPressed
        // These recycler views already exist because the pager adapter builds both holders when it
        // is created, before the pager binds any page.
        timeTabView.recyclerView.adapter = timeAdapter
        stageTabView.recyclerView.adapter = stageAdapter
    }

    /**
     * Navigates with the artist's id and the current festival's id, not the gig itself.
     */
    internal fun gigPressed(gig: FestivalGig) {
        val festivalArtist = gig.festivalArtist
        screen.navigator.navigateTo(FestivalArtistDetailScreen(festivalArtist.id, festival.id))
    }

    /**
     * The tab bar takes the selected and unselected title styles plus the selection line colour;
     * each tab's filter label and list adapter are then styled in the same way.
     */
    fun updateDesign() {
        listView.topTabBar.updateDesign(
            designManager.tableListViewTabSelectedTitleColor,
            designManager.tableListViewTabSelectedTitleFont,
            designManager.tableListViewTabSelectedLineColor,
            designManager.tableListViewTabTitleColor,
            designManager.tableListViewTabTitleFont
        )
        tabUpdateDesign(timeTabView)
        tabUpdateDesign(stageTabView)
        tabAdapterUpdateDesign(timeAdapter)
        tabAdapterUpdateDesign(stageAdapter)
    }

    private fun tabUpdateDesign(tab: FestivalTimetableListTabView) {
        tab.currentFilterTextView.updateDesign(designManager.appliedFilterTitleColor(), designManager.appliedFilterTitleFont())
    }

    private fun tabAdapterUpdateDesign(adapter: FestivalTimetableListAdapter) {
        adapter.updateDesign(
            designManager.tableListViewSectionHeaderColor,
            designManager.tableListViewSectionHeaderFont,
            designManager.tableListViewListItemTitleColor,
            designManager.tableListViewListItemTitleFont,
            designManager.tableListViewListItemSubtitleColor,
            designManager.tableListViewListItemSubtitleFont,
            designManager.tableListViewListItemFavoriteIconColor
        )
    }

    /**
     * Both lists must get the new zone so their times stay consistent with each other.
     */
    fun updateTimezone(newTimeZone : TimeZone) {
        timeAdapter.updateTimezone(newTimeZone)
        stageAdapter.updateTimezone(newTimeZone)
    }

    fun notifyDataSetChanged() {
        timeAdapter.notifyDataSetChanged()
        stageAdapter.notifyDataSetChanged()
    }

    /**
     * The same gig and stage results go to both adapters.
     */
    fun updateData(gigs : RealmResults<FestivalGig>, stages: RealmResults<FestivalStage>) {
        timeAdapter.updateData(gigs, stages)
        stageAdapter.updateData(gigs, stages)
    }

    /**
     * Both labels show the same text, built from the screen's days and its current day id, so the
     * filter reads the same on either page.
     */
    fun updateAppliedFilterView() {
        timeTabView.currentFilterTextView
            .updateTitleAndVisibility(screen.days, filteredFestivalDayId = screen.currentFestivalDayId)
        stageTabView.currentFilterTextView
            .updateTitleAndVisibility(screen.days, filteredFestivalDayId = screen.currentFestivalDayId)
    }
}
