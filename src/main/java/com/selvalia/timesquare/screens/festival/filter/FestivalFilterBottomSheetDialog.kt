/*
 * Shows a full-screen bottom sheet where the user picks one festival day and any number of artist
 * categories, and passes both to a callback when Apply is tapped. The companion functions load the
 * festival's days and categories from Realm in sortOrder and decide whether filtering is worth
 * offering. The init block builds the Anko view tree and plugs the two list adapters into the two
 * pages of the pager adapter. The chosen day and categories live in dialog fields that the
 * adapters' click handlers change. updateTabBarView runs at the end of init and whenever either
 * adapter reports a data change, so the visible filters follow the loaded data.
 */
package com.selvalia.timesquare.screens.festival.filter

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.selvalia.timesquare.R
import com.selvalia.timesquare.customviews.ButtonView
import com.selvalia.timesquare.customviews.CustomBottomSheetDialog
import com.selvalia.timesquare.customviews.buttonView
import com.selvalia.timesquare.customviews.clipRoundedRectFrameLayout
import com.selvalia.timesquare.extensions.festivalBackgroundImageView
import com.selvalia.timesquare.screens.festival.views.festivalTopTabBarView as festivalTopTabBar
import com.selvalia.timesquare.extensions.lparamsMargin
import com.selvalia.timesquare.extensions.viewPager2
import com.selvalia.timesquare.models.realm.festival.Festival
import com.selvalia.timesquare.models.realm.festival.FestivalArtistCategory
import com.selvalia.timesquare.models.realm.festival.FestivalDay
import com.selvalia.timesquare.screens.festival.artists.FestivalArtistsCategoriesAdapter
import com.selvalia.timesquare.screens.festival.artists.FestivalDayAdapter
import com.selvalia.timesquare.screens.festival.general.FestivalBackgroundImageView
import com.selvalia.timesquare.screens.festival.views.FestivalTopTabBarView
import com.selvalia.timesquare.utils.FestivalDesignManager
import io.realm.Realm
import io.realm.RealmResults
import nl.selvalia.selvalia_extensions.dipf
import nl.selvalia.selvalia_extensions.drawableTinted
import org.jetbrains.anko.UI
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageView
import org.jetbrains.anko.lines
import org.jetbrains.anko.margin
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textResource
import org.jetbrains.anko.textView
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

/**
 * currentFestivalDayId changes as days are tapped, and the final value goes to onApplyFilter.
 * onApplyFilter declares a nullable day id, but the code here always passes a non-null one.
 */
class FestivalFilterBottomSheetDialog(
    context: Context,
    private val festival: Festival,
    private var currentFestivalDayId: Long,
    initialChosenCategories: List<Long>,
    showAllDaysOption: Boolean = true,
    private val showCategoriesIfPossible: Boolean = true, // set to false if we don't want to show categories
    onApplyFilter: (festivalDayId: Long?, artistCategories: List<Long>) -> Unit
) : CustomBottomSheetDialog(context) {

    companion object {
        /**
         * Returns live results for this festival only. Both the init block and canFilter(realm, …)
         * rely on the sortOrder ordering.
         */
        fun getFestivalDays(realm: Realm, festivalId: Long): RealmResults<FestivalDay> {
            return realm.where(FestivalDay::class.java)
                .equalTo("festivalId", festivalId)
                .sort("sortOrder")
                .findAll()
        }

        fun getFestivalArtistCategories(realm: Realm, festivalId: Long): RealmResults<FestivalArtistCategory> {
            return realm.where(FestivalArtistCategory::class.java)
                .equalTo("festivalId", festivalId)
                .sort("sortOrder")
                .findAll()
        }

        /**
         * A day filter needs at least two days, because one day leaves nothing to choose, while a
         * category filter needs just one category. For example, 1 day and 0 categories gives
         * false, and 1 day and 1 category gives true.
         */
        fun canFilter(realm: Realm, festivalId: Long) : Boolean {
            return getFestivalDays(realm, festivalId).size > 1 || getFestivalArtistCategories(realm, festivalId).size > 0
        }

        /**
         * Applies the same rule as the Realm overload to lists that are already loaded, so it runs
         * no query.
         */
        fun canFilter(days: List<FestivalDay>, categories: List<FestivalArtistCategory>) : Boolean {
            return days.size > 1 || categories.size > 0
        }

        fun canFilterDays(days: List<FestivalDay>) : Boolean {
            return days.size > 1
        }

        fun canFilterCategories(categories: List<FestivalArtistCategory>) : Boolean {
            return categories.size > 0
        }
    }

    /**
     * Keyed by the festival id, it supplies every colour and font applied in init.
     */
    val designManager = FestivalDesignManager(context, festival.id)

    lateinit var backgroundImageView: FestivalBackgroundImageView
    lateinit var viewPager: ViewPager2
    lateinit var topTabBar: FestivalTopTabBarView
    /**
     * Its date and category view holders own the recycler views that receive dayAdapter and
     * categoriesAdapter in init.
     */
    var pagerAdapter = FestivalFilterTabsAdapter(context)

    val dayAdapter: FestivalDayAdapter

    /**
     * A copy of the caller's list, so toggles don't change it. This one instance is shared with
     * categoriesAdapter and handed to onApplyFilter.
     */
    val chosenCategories: ArrayList<Long> = ArrayList(initialChosenCategories)
    val categoriesAdapter: FestivalArtistsCategoriesAdapter

    lateinit var applyButton: ButtonView

    // remove background image
    override fun dismiss() {
        // Clearing the festival runs after the parent's dismiss has finished.
        super.dismiss()
        backgroundImageView.festival = null
    }

    init {
        // Both adapters are built before the view tree because the click lambdas and
        // updateTabBarView read them. Both query through the festival's own Realm.
        dayAdapter = FestivalDayAdapter(getFestivalDays(festival.realm!!, festival.id), showAllDaysOption, currentFestivalDayId)
        categoriesAdapter = FestivalArtistsCategoriesAdapter(getFestivalArtistCategories(festival.realm!!, festival.id), chosenCategories)

        this.isFullScreen = true

        val view = context.UI {
            frameLayout {
                topPadding = dip(30)
                // The outer frame's 30dp top padding leaves a strip above the sheet, and tapping
                // it closes the dialog.
                setOnClickListener { dismiss() }

                clipRoundedRectFrameLayout {
                    // Being clickable, the sheet consumes its own taps, so touches on its empty
                    // areas don't fall through to the outer frame's dismiss listener.
                    isClickable = true
                    // The first two radii are 20dp and the last two are zero, so only two corners
                    // are rounded.
                    setCornerRadius(dipf(20f), dipf(20f), 0f, 0f)

                    backgroundImageView = festivalBackgroundImageView()

                    // Frame children stack in the order they are added, so this tinted view covers
                    // the background image and sits under the content.
                    view {
                        backgroundColorResource = R.color.festival_background_overlay
                    }.lparams(width = matchParent, height = matchParent)

                    verticalLayout {
                        frameLayout {
                            horizontalPadding = dip(20)
                            topPadding = dip(20)
                            bottomPadding = dip(10)

                            textView {
                                textColor = designManager.mainPageTitleColor()
                                gravity = Gravity.CENTER
                                singleLine = true
                                maxLines = 1
                                lines = 1
                                textResource = R.string.festival_filter_title
                                textSize = 20f
                                typeface = designManager.mainPageTitleFont()
                            }.lparams(width = matchParent, height = wrapContent) {
                                gravity = Gravity.CENTER
                            }

                            val closeDrawable = context.drawableTinted(R.drawable.ic_close_white, designManager.filterPageCloseIconColor())

                            imageView {
                                setOnClickListener { dismiss() }
                                setImageDrawable(closeDrawable)
                            }.lparams(width = wrapContent, height = wrapContent) {
                                gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
                            }
                        }.lparams(width = matchParent, height = wrapContent)

                        // The left tab is titled as the date page and the right tab as the
                        // category page. The click listeners below map them to pager positions 0
                        // and 1.
                        topTabBar = festivalTopTabBar {
                            leftTabView.titleTextView.textResource = R.string.festival_filter_tab_date
                            rightTabView.titleTextView.textResource = R.string.festival_filter_tab_category
                        }.lparams(width = matchParent, height = wrapContent)

                        // Zero height with weight 1 makes the pager fill whatever space the
                        // header, tab bar and Apply button leave.
                        viewPager = viewPager2 {}.lparams(width = matchParent, height = 0, weight = 1f)

                        applyButton = buttonView {
                            textResource = R.string.festival_filter_apply
                        }.lparams(width = matchParent, height = wrapContent) {
                            margin = dip(20)
                        }
                    }.lparamsMargin(matchParent, matchParent)
                }.lparamsMargin(matchParent, matchParent)
            }.lparamsMargin(matchParent, matchParent)
        }

        // Every lateinit field is assigned inside the UI block above, so the wiring below only
        // works after that block has run.
        setContentView(view.view)

        viewPager.adapter = pagerAdapter
        viewPager.registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // Forwards the page index and the swipe fraction so the tab indicator follows the
                // finger. Halfway from page 0 to page 1 arrives as (0, 0.5).
                topTabBar.pagerScrollChanged(position, positionOffset)
            }
        })
        
        topTabBar.updateDesign(designManager.topTabBarSelectedTitleColor(), designManager.topTabBarSelectedTitleFont(),
            designManager.topTabBarSelectedLineColor(), designManager.topTabBarTitleColor(), designManager.topTabBarTitleFont())

        topTabBar.leftTabView.setOnClickListener { viewPager.setCurrentItem(0, true) }
        topTabBar.rightTabView.setOnClickListener { viewPager.setCurrentItem(1, true) }

        dayAdapter.updateDesign(designManager.listItemTitleColor(), designManager.listItemTitleFont(), designManager.listItemSubtitleColor(), designManager.listItemSubtitleFont(), designManager.filterPageCheckmarkColor())
        dayAdapter.dataChangeListener = { updateTabBarView() }
        // A tap only records the day id in the dialog and in the adapter. The whole list is
        // redrawn so the checkmark moves, and nothing reaches the caller until Apply.
        dayAdapter.onItemClickListener = {
            currentFestivalDayId = it.id

            dayAdapter.currentFestivalDayId = currentFestivalDayId
            dayAdapter.notifyDataSetChanged()
        }
        pagerAdapter.dateViewHolder.view.recyclerView.adapter = dayAdapter

        categoriesAdapter.updateDesign(designManager.listItemTitleColor(), designManager.listItemTitleFont(), designManager.filterPageCheckmarkColor())
        categoriesAdapter.dataChangeListener = { updateTabBarView() }
        // Toggles categories by id. Starting from [3], tapping 3 gives [], then tapping 5 gives
        // [5], and tapping the all item gives [] again.
        categoriesAdapter.onItemClickListener = {
            // -10 is the "all categories" item
            if (it.id == -10L) {
                chosenCategories.clear()
            } else if (chosenCategories.contains(it.id)) {
                // Since the id is a Long, this calls remove by element, not remove by index.
                chosenCategories.remove(it.id)
            } else {
                chosenCategories.add(it.id)
            }

            categoriesAdapter.chosenCategories = chosenCategories
            categoriesAdapter.notifyDataSetChanged()
        }
        pagerAdapter.categoryViewHolder.view.recyclerView.adapter = categoriesAdapter

        applyButton.setColor(designManager.filterPageApplyButtonBackgroundColor())
        applyButton.textColor = designManager.filterPageApplyButtonTextColor()
        applyButton.typeface = designManager.filterPageApplyButtonFont()

        // The dialog is dismissed before the callback runs. The callback receives the live
        // chosenCategories list, not a snapshot.
        applyButton.setOnClickListener {
            this.dismiss()

            onApplyFilter(currentFestivalDayId, chosenCategories)
        }

        // Runs once here so the initial tab bar and pages match the data the adapters already
        // hold.
        updateTabBarView()
    }

    /**
     * Called at the end of init and from both adapters' dataChangeListener. With 3 days and no
     * categories, only the date filter shows, the tab bar is gone, and the ViewPager2's inner
     * RecyclerView child stops overscrolling. With 2 days and 2 categories, both filters show and
     * overscroll is allowed.
     */
    private fun updateTabBarView() {
        // update which filters are shown
        pagerAdapter.showDateFilter = dayAdapter.adapterData.size > 1
        // Uses the same thresholds as canFilterDays and canFilterCategories, applied to the
        // adapters' data. Categories are also suppressed when showCategoriesIfPossible is false.
        pagerAdapter.showCategoryFilter = showCategoriesIfPossible && categoriesAdapter.adapterData.size > 0

        // show top tab bar only if both filters are available
        topTabBar.visibility = if (pagerAdapter.showDateFilter && pagerAdapter.showCategoryFilter) View.VISIBLE else View.GONE

        // disable overscroll when there is only one page to show
        (viewPager.children.firstOrNull { it is RecyclerView })?.overScrollMode = if (!pagerAdapter.showDateFilter || !pagerAdapter.showCategoryFilter) View.OVER_SCROLL_NEVER else View.OVER_SCROLL_ALWAYS
    }
}
