/*
 * Draws a fixed-height horizontal tab bar whose item views are rebuilt in place from a list of
 * BottomBarItem. updateBottomBar reuses the item view at each index, trims surplus views from the
 * end and appends new ones, so the items list and the child views stay in the same order. A click
 * goes through itemClicked, which marks the matching item checked and only then notifies
 * onItemClickListener.
 */
package com.selvalia.timesquare.customviews

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import com.selvalia.timesquare.R
import com.selvalia.timesquare.models.BottomBarItem
import nl.selvalia.selvalia_extensions.removeFromSuperView
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent

@SuppressLint("ViewConstructor")
class TSTabBarView(context: Context): _LinearLayout(context) {
    /**
     * Invoked after the checked state and selectedItem have already been updated for the clicked
     * item.
     */
    var onItemClickListener: ((BottomBarItem) -> Unit)? = null
    /**
     * Set only by setItemChecked; if no item matches, it keeps its previous value.
     */
    var selectedItem: BottomBarItem? = null

    val items: ArrayList<TSTabBarItemView> = ArrayList()

    // The bar always has a fixed height of 60dp
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Only the height spec is replaced; the parent's width spec passes through unchanged.
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(context.dip(60), View.MeasureSpec.EXACTLY))
    }

    fun updateBottomBar(newBottomBarItems: List<BottomBarItem>) {
        // Removes views from the end until the counts match, e.g. 5 views and 3 new items drop the
        // last two.
        while (newBottomBarItems.size < items.size) {
            items.removeLast().removeFromSuperView()
        }
        newBottomBarItems.forEachIndexed { index, bottomBarItem ->
            val item: TSTabBarItemView = items.getOrNull(index) ?: ankoView({ TSTabBarItemView(it, bottomBarItem) }, 0) {
                setTitleColor(Color.WHITE, context.getColor(R.color.festivalYellow))
                setIconTintList(Color.WHITE, context.getColor(R.color.festivalYellow))
                setOnClickListener {
                    itemClicked(this.bottomBarItem)
                }
            }.apply {
                // Zero width with weight 1 gives every item an equal share of the bar.
                lparams(0, matchParent, 1f)
                items.add(this)
            }
            // Assigned for both reused and newly built views, so each view always shows the item
            // at its index.
            item.bottomBarItem = bottomBarItem
            item.setTitle(bottomBarItem.text)
            item.setIconImage(bottomBarItem.iconResource)
        }
    }

    private fun itemClicked(bottomBarItem: BottomBarItem) {
        setItemChecked(bottomBarItem)
        onItemClickListener?.invoke(bottomBarItem)
    }

    fun setItemChecked(bottomBarItem: BottomBarItem) {
        items.forEach {
            // Matching is by type rather than identity, so a selection still applies after the
            // item list is replaced.
            it.isChecked = it.bottomBarItem.type == bottomBarItem.type
            if (it.isChecked) {
                selectedItem = it.bottomBarItem
            }
        }
    }

    fun updateDesign(backgroundColor: Int, unselectedItemColor: Int, selectedItemColor: Int, selectedItemBackgroundColor: Int, itemFont: Typeface) {
        items.forEach {
            it.updateDesign(unselectedItemColor, selectedItemColor, selectedItemBackgroundColor, itemFont)
        }
    }

}
