/*
 * Shows a festival's lineup as a pager with an artists page and, when the festival allows it, an
 * artist members page, plus a toolbar filter by day and category. The screen owns one Realm
 * instance and its live day and category results, and Realm change listeners on the festival, days
 * and categories drive updates to the title, tab bar, filter icon and both controllers. Filter
 * state lives here: the filter dialog writes it, then each controller is told through
 * filterChanged. viewCreated must assign filterMenuItem before the day, category and design
 * updates that touch it, and onDestroy removes every listener before closing the realm.
 */
package com.selvalia.timesquare.screens.festival.artists

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.MenuItem
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.selvalia.timesquare.R
import com.selvalia.timesquare.extensions.defaultRealm
import com.selvalia.timesquare.extensions.isMainTimeSquareApp
import com.selvalia.timesquare.models.realm.festival.Festival
import com.selvalia.timesquare.models.realm.festival.FestivalArtistCategory
import com.selvalia.timesquare.models.realm.festival.FestivalDay
import com.selvalia.timesquare.screens.base.BaseScreen
import com.selvalia.timesquare.screens.dashboard.DashboardScreen
import com.selvalia.timesquare.screens.festival.filter.FestivalFilterBottomSheetDialog
import com.selvalia.timesquare.screens.festival.general.FestivalAppToolbar
import com.selvalia.timesquare.utils.DesignManager
import com.selvalia.timesquare.utils.FestivalDesignManager
import io.realm.ObjectChangeSet
import io.realm.RealmObjectChangeListener
import nl.galdelor.viewnavigation.Direction
import nl.selvalia.selvalia_extensions.drawable
import nl.selvalia.selvalia_extensions.drawableTinted
import nl.selvalia.selvalia_extensions.sdkOreoOrNewer
import org.jetbrains.anko.textColor

/**
 * Implements IDesignable so the design manager can call updateDesign; it is registered in
 * viewCreated and removed in onDestroy.
 */
class FestivalArtistsScreen(var festival: Festival) : BaseScreen<FestivalArtistsScreenView>(), FestivalDesignManager.IDesignable {

	//
	// Properties
	//
	private val realm = defaultRealm()
	/**
	 * Looked up by festival id, so every design value read here belongs to this festival.
	 */
	private val designManager by lazy { DesignManager.shared.getFestivalDesignManager(festival.id) }

	//
	// Realm properties
	//
	val days = realm.where(FestivalDay::class.java).equalTo("festivalId", festival.id).sort("sortOrder").findAll()
	/**
	 * Both results are live, scoped to this festival and sorted by sortOrder; they are tied to
	 * realm and lose their listeners in onDestroy before that realm closes.
	 */
	val categories = realm.where(FestivalArtistCategory::class.java).equalTo("festivalId", festival.id).sort("sortOrder").findAll()

	//
	// Adapters and controllers
	//
	val pagerAdapter by lazy { FestivalArtistsPagerAdapter(context) }
	/**
	 * Shares this screen's realm and design manager, so it must not outlive onDestroy.
	 */
	val festivalArtistsController by lazy { FestivalArtistsController(this, realm, this.festival, this.designManager) }
	/**
	 * Non-null only while the pager adapter holds an artist members holder;
	 * updateShowArtistMembers creates and drops it to match.
	 */
	var festivalArtistMembersController: FestivalArtistMembersController? = null

	//
	// State
	//
	// -10 means no day filter is applied
	var currentFestivalDayId: Long = -10L
	/**
	 * Category ids picked in the filter dialog, where empty means no category filter; the same
	 * list is passed to the dialog and refilled in place.
	 */
	var chosenCategories: ArrayList<Long> = arrayListOf()

	/**
	 * Assigned in viewCreated; updateFilter and updateFilterDesign would throw if they ran before
	 * that.
	 */
	private lateinit var filterMenuItem: MenuItem

	override fun createView(): FestivalArtistsScreenView {
		return FestivalArtistsScreenView(context)
	}

	override fun recreateView() {
		// The pager adapter and its two fixed holders outlive the view, so the old pager lets go of
		// them before a new pager takes the adapter
		if (isViewCreated) view.viewPager.adapter = null
		super.recreateView()
	}

	override fun viewCreated() {
		super.viewCreated()

		designManager.addUpdateListener(this)

		if (isMainTimeSquareApp) {
			setupToolbar(true, "")
			view.toolbar?.setNavigationIcon(context.drawable(R.drawable.ic_home_btn))
			view.toolbar?.setNavigationOnClickListener {
				if (navigator.atRoot()) {
					navigator.navigateToNewRoot(DashboardScreen(), Direction.BACKWARD)
				}
				else {
					navigator.goBack()
				}
			}
		}
		else if (!navigator.atRoot()) {
			// Add back button
			setupToolbar(true, "")
			view.toolbar?.setNavigationIcon(context.drawable(R.drawable.ic_back))
			view.toolbar?.setNavigationOnClickListener {
				navigator.goBack()
			}
		}

		// The filter item starts hidden, and updateFilter shows it only when canFilter allows
		// filtering by days or categories.
		view.toolbar?.menu?.apply {
			val menuItem = add("Filter")
			menuItem.isVisible = false
			menuItem.setIcon(context.drawableTinted(R.drawable.ic_filter_outline, Color.WHITE))
			menuItem.setOnMenuItemClickListener { openFilterDialog(); true }
			menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
			this@FestivalArtistsScreen.filterMenuItem = menuItem
		}

		view.viewPager.adapter = pagerAdapter
		// Forwards the scroll position and offset so the tab bar's indicator follows a swipe, for
		// example position 0 with offset 0.5 halfway between the tabs.
		view.viewPager.registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback() {
			override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
				view.topTabBar.pagerScrollChanged(position, positionOffset)
			}
		})
		// The left tab jumps to page 0 and the right tab to page 1, animated.
		view.topTabBar.leftTabView.setOnClickListener { view.viewPager.setCurrentItem(0, true) }
		view.topTabBar.rightTabView.setOnClickListener { view.viewPager.setCurrentItem(1, true) }

		updateTitle()

		// A members controller made by updateShowArtistMembers calls its own viewCreated, so the
		// call on the next line only reaches a controller that survived from an earlier view.
		festivalArtistsController.viewCreated()
		festivalArtistMembersController?.viewCreated()
		updateShowArtistMembers()
		updateDays()
		updateCategories()

		// The festival, day and category listeners are attached only after the initial updates, so
		// each change that follows is applied on top of a fully built view.
		festival.addChangeListener(festivalChangeListener)
		days.addChangeListener { _, _ -> updateDays() }
		categories.addChangeListener { _, _ -> updateCategories() }

		updateDesign()
	}

	override fun updateDesign() {
		updateFilterDesign()
		view.festivalAppToolbar.statusBarTitleTextView.textColor = designManager.lineupPageTitleColor
		view.festivalAppToolbar.statusBarTitleTextView.typeface = designManager.lineupPageTitleFont
		view.topTabBar.updateDesign(
				designManager.lineupTabSelectedTitleColor,
				designManager.lineupTabSelectedTitleFont,
				designManager.lineupTabSelectedLineColor,
				designManager.lineupTabTitleColor,
				designManager.lineupTabTitleFont)
		festivalArtistsController.updateDesign()
		festivalArtistMembersController?.updateDesign()
	}

	override fun onStart() {
		super.onStart()

		festivalArtistsController.onStart()
		festivalArtistMembersController?.onStart()
	}

	private val festivalChangeListener = RealmObjectChangeListener<Festival> { _, changeSet -> this.festivalChanged(changeSet) }
	private fun festivalChanged(changeSet: ObjectChangeSet?) {
		// A null change set is ignored, and only the four named fields trigger any work.
		if (changeSet != null) {
			if (changeSet.isFieldChanged("title")) {
				updateTitle()
			}
			if (changeSet.isFieldChanged("lineUpTitle")) {
				festivalArtistsController.updateLineupTitle()
			}
			if (changeSet.isFieldChanged("showArtistMembers")) {
				updateShowArtistMembers()
			}
			if (changeSet.isFieldChanged("artistMembersTitle")) {
				festivalArtistMembersController?.updateArtistMembersTitle()
			}
		}
	}

	private fun updateTitle() {
		val titleTextView = view.toolbar as? FestivalAppToolbar
		titleTextView?.statusBarTitleTextView?.text = festival.title
	}

	private fun updateDays() {
		updateFilter()
		festivalArtistsController.updateAppliedFilterView()
		festivalArtistMembersController?.updateAppliedFilterView()
	}

	private fun updateCategories() {
		updateFilter()
		festivalArtistsController.updateAppliedFilterView()
		festivalArtistMembersController?.updateAppliedFilterView()
	}

	private fun updateShowArtistMembers() {
		// The tab bar is hidden when members are off, leaving only the artists page to reach.
		view.topTabBar.visibility = if (festival.showArtistMembers) View.VISIBLE else View.GONE
		pagerAdapter.enableArtistMembers(festival.showArtistMembers, context)
		// This keeps the controller in step with the adapter: it is built when a members holder
		// appears and destroyed when the holder goes away.
		if (festivalArtistMembersController == null && pagerAdapter.artistMembersListViewHolder != null) {
			festivalArtistMembersController = FestivalArtistMembersController(this, realm, festival, designManager, pagerAdapter.artistMembersListViewHolder!!.view)
			festivalArtistMembersController?.viewCreated()
		}
		else if (festivalArtistMembersController != null && pagerAdapter.artistMembersListViewHolder == null) {
			festivalArtistMembersController?.onDestroy()
			festivalArtistMembersController = null
		}
	}

	private fun updateFilter() {
		filterMenuItem.isVisible = canFilter()
		updateFilterDesign()
	}

	fun openFilterDialog() {
		val dialog = FestivalFilterBottomSheetDialog(view.context, festival, currentFestivalDayId, chosenCategories) { festivalDayId, categories ->
			currentFestivalDayId = festivalDayId ?: currentFestivalDayId
			chosenCategories.clear()
			chosenCategories.addAll(categories)

			updateFilterDesign()

			// Both controllers re-query with the new state; the members controller only exists
			// while its page is enabled.
			festivalArtistsController.filterChanged()
			festivalArtistMembersController?.filterChanged()
		}
		dialog.backgroundImageView.festival = festival
		dialog.show()
	}

	private fun updateFilterDesign() {
		// The filled icon and "on" color mark an active filter, for example a chosen day or at
		// least one chosen category.
		val iconColor = if (isFiltering()) designManager.lineupFilterIconOnColor else designManager.lineupFilterIconOffColor

		filterMenuItem.setIcon(if (isFiltering()) R.drawable.ic_filter_filled else R.drawable.ic_filter_outline)
		// Oreo and newer tint through the menu item's tint list, while older versions tint the
		// icon drawable directly.
		if (sdkOreoOrNewer()) {
			filterMenuItem.iconTintList = ColorStateList.valueOf(iconColor)
		}
		else {
			filterMenuItem.icon?.setTint(iconColor)
		}
	}

	fun canFilter(): Boolean {
		return FestivalFilterBottomSheetDialog.canFilter(days, categories)
	}

	fun canFilterDays(): Boolean {
		return FestivalFilterBottomSheetDialog.canFilterDays(days)
	}

	fun canFilterCategories(): Boolean {
		return FestivalFilterBottomSheetDialog.canFilterCategories(categories)
	}

	private fun isFiltering(): Boolean {
		// With day -10 and no categories this returns false, so updateFilterDesign shows the
		// outline icon in the "off" color.
		return currentFestivalDayId != -10L || !chosenCategories.isEmpty()
	}

	override fun onDestroy() {
		super.onDestroy()

		festivalArtistsController.onDestroy()
		festivalArtistMembersController?.onDestroy()

		// Listeners are removed before realm.close, because days, categories and festival all
		// belong to that realm.
		days.removeAllChangeListeners()
		categories.removeAllChangeListeners()

		festival.removeChangeListener(festivalChangeListener)
		realm.close()

		designManager.removeUpdateListener(this)
	}
}
