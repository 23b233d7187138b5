/*
 * Horizontal bottom tab bar that keeps one item view per entry in the list given to
 * updateBottomBar, reusing views by position. A click marks the matching item as checked and
 * records it in selectedItem before notifying onItemClickListener, so the listener sees the new
 * selection already in place.
 */
package com.selvalia.timesquare.screens.festival.delegates.tabbar

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import com.selvalia.timesquare.R
import nl.selvalia.selvalia_extensions.removeFromSuperView
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko._LinearLayout

class FestivalDelegatesTabBarView(context: Context): _LinearLayout(context) {

    val items = ArrayList<FestivalDelegatesTabBarItemView>()

    /**
     * Set only by setItemChecked; it keeps its previous value if no item matches.
     */
    var selectedItem: FestivalDelegatesBottomBarItem? = null

    var onItemClickListener: ((FestivalDelegatesBottomBarItem) -> Unit)? = null

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The bar always has a fixed height of 60dp
        super.onMeasure(
            widthMeasureSpec,
            View.MeasureSpec.makeMeasureSpec(dip(60), View.MeasureSpec.EXACTLY)
        )
    }

    fun updateBottomBar(newBottomBarItems: List<FestivalDelegatesBottomBarItem>) {
        // Trims surplus views from the end: with 5 views and 3 new items, the last two are removed
        // and indices 0 to 2 are reused.
        while (newBottomBarItems.size < items.size) {
            items.removeLast().removeFromSuperView()
        }
        newBottomBarItems.forEachIndexed { index, item ->
            val itemView = items.getOrNull(index) ?: festivalDelegatesTabBarItemView(item) {
                this.setTitleColor(Color.WHITE, context.getColor(R.color.festivalYellow))
                this.setIconTintList(Color.WHITE, context.getColor(R.color.festivalYellow))

                setOnClickListener {
                    // Reads the view's bottomBarItem when the click happens, so a reused view
                    // reports the item from the latest update.
                    itemClicked(bottomBarItem)
                }

            }.lparams(width = 0, height = matchParent, weight = 1F)
                .also { items.add(it) }
            itemView.bottomBarItem = item
            itemView.setTitle(item.text)
            itemView.setIconImage(item.iconResource)
        }
    }

    private fun itemClicked(bottomBarItem: FestivalDelegatesBottomBarItem) {
        this.setItemChecked(bottomBarItem)
        onItemClickListener?.invoke(bottomBarItem)
    }

    fun setItemChecked(bottomBarItem: FestivalDelegatesBottomBarItem) {
        items.forEach {
            // Items match by type, not identity; if several share a type, the last one becomes
            // selectedItem.
            it.isChecked = (it.bottomBarItem.type == bottomBarItem.type)
            if (it.isChecked) {
                selectedItem = it.bottomBarItem
            }
        }
    }

    /**
     * Forwards colours and font to the item views that exist now; views created by a later
     * updateBottomBar start with the white and yellow set at creation.
     */
    fun updateDesign(backgroundColor: Int, unselectedItemColor: Int, selectedItemColor: Int, selectedItemBackgroundColor: Int, itemFont: Typeface){
        items.forEach {
            it.updateDesign(unselectedItemColor, selectedItemColor, selectedItemBackgroundColor, itemFont)
        }
    }

}
