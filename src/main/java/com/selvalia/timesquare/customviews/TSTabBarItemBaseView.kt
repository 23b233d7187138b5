package com.selvalia.timesquare.customviews

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.StateListDrawable
import android.text.TextUtils
import android.view.Gravity
import android.widget.Checkable
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageView
import org.jetbrains.anko.textView
import org.jetbrains.anko.wrapContent

/**
 * One cell of a bottom tab bar: an icon above a title. Checking the cell switches icon, title and
 * background to their selected colors, which are given as state lists on the checked state.
 */
open class TSTabBarItemBaseView(context: Context) : _LinearLayout(context), Checkable {

    val iconImageView: ImageView
    val titleTextView: TextView

    /**
     * Backs the Checkable state. The state_checked entries of the title colors, icon tint and
     * background read only this field.
     */
    private var checked = false

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        // Clicks do not check the cell by themselves. The owner calls setChecked.
        isClickable = true

        iconImageView = imageView {
            scaleType = ImageView.ScaleType.FIT_CENTER
            // Icon and title take the checked state from this cell.
            isDuplicateParentStateEnabled = true
        }.lparams(dip(24), dip(24))

        titleTextView = textView {
            textSize = 10f
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
            gravity = Gravity.CENTER
            isDuplicateParentStateEnabled = true
        }.lparams(wrapContent, wrapContent) {
            topMargin = dip(4)
        }
    }

    fun setTitle(title: String) {
        titleTextView.text = title
    }

    fun setIconImage(iconResource: Int) {
        iconImageView.setImageResource(iconResource)
    }

    fun setTitleColor(normalColor: Int, selectedColor: Int) {
        titleTextView.setTextColor(checkedStateList(normalColor, selectedColor))
    }

    fun setIconTintList(normalColor: Int, selectedColor: Int) {
        iconImageView.imageTintList = checkedStateList(normalColor, selectedColor)
    }

    /**
     * The selected background is laid over the bar at a fifth of the color's opacity, so the
     * selected icon and title stay readable on it.
     */
    fun updateDesign(unselectedItemColor: Int, selectedItemColor: Int, selectedItemBackgroundColor: Int, itemFont: Typeface) {
        setTitleColor(unselectedItemColor, selectedItemColor)
        setIconTintList(unselectedItemColor, selectedItemColor)
        titleTextView.typeface = itemFont
        // Integer division of the alpha, for example 255 / 5 = 51. A color with alpha below 5
        // gives a fully transparent background.
        val selectedBackground = ColorUtils.setAlphaComponent(selectedItemBackgroundColor, Color.alpha(selectedItemBackgroundColor) / 5)
        background = StateListDrawable().apply {
            addState(intArrayOf(android.R.attr.state_checked), ColorDrawable(selectedBackground))
            // The empty state set matches every state, so it has to come after the checked entry.
            // A StateListDrawable uses the first entry that matches.
            addState(intArrayOf(), ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun isChecked(): Boolean = checked

    override fun setChecked(checked: Boolean) {
        // Refreshes the drawable state only when the value changes, so repeated calls redraw
        // nothing.
        if (this.checked != checked) {
            this.checked = checked
            refreshDrawableState()
        }
    }

    override fun toggle() {
        setChecked(!checked)
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // The extra slot leaves room for state_checked. Without it, mergeDrawableStates has no
        // space in the array to add the state.
        val state = super.onCreateDrawableState(extraSpace + 1)
        if (checked) {
            mergeDrawableStates(state, intArrayOf(android.R.attr.state_checked))
        }
        return state
    }

    /**
     * Same order rule as the background: the checked entry comes first and the catch-all empty set
     * comes last.
     */
    private fun checkedStateList(normalColor: Int, selectedColor: Int) = ColorStateList(
        arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf()),
        intArrayOf(selectedColor, normalColor)
    )
}
