/*
 * Builds one tab cell: a title that fills the space left over, and under it a thin strip where a
 * rounded accent bar lies behind a divider line. The cell starts out inactive, and setActive
 * switches both the bar's visibility and the title's weight.
 */
package com.selvalia.timesquare.screens.dashboard

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.widget.TextView

import com.selvalia.timesquare.R

import nl.selvalia.selvalia_extensions.color
import nl.selvalia.selvalia_extensions.dipf
import nl.selvalia.selvalia_extensions.font

import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textView
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

class FestivalListTabView(ctx: Context) : _LinearLayout(ctx) {

	/**
	 * Set inside the frameLayout block in init, so setActive can use it once construction is done.
	 */
	private lateinit var activeLineView: View

	/**
	 * TextView that is used to show title of tab
	 */
	val titleTextView: TextView

	init {
		orientation = VERTICAL
		backgroundColorResource = R.color.background

		topPadding = dip(10)

		// A height of 0 with weight 1 lets the title take all the height left after the top
		// padding and the strip.
		titleTextView = textView {
			textColorResource = R.color.text
			typeface = context.font(R.font.outfit_regular)
			textSize = 16f
			gravity = Gravity.CENTER

		}.lparams(matchParent, 0, 1f) {
			horizontalMargin = dip(18)
		}

		frameLayout {
			activeLineView = view {
				background = GradientDrawable().apply {
					shape = GradientDrawable.RECTANGLE
					// A 1.5dp radius is half the 3dp bar height, which rounds both ends fully.
					cornerRadius = dipf(1.5f)
					setColor(context.color(R.color.colorAccent))
				}

				// INVISIBLE, not GONE, keeps the strip 3dp tall, so the tab does not resize when
				// it is toggled.
				visibility = View.INVISIBLE
			}.lparams(matchParent, dip(3)) {
				gravity = Gravity.CENTER_VERTICAL
			}

			// This is added after the bar, so FrameLayout draws it on top, across the bar's
			// vertical centre.
			view {
				backgroundColorResource = R.color.default_divider
			}.lparams(matchParent, dip(1)) {
				gravity = Gravity.CENTER_VERTICAL
			}
		}.lparams(matchParent, wrapContent)
	}

	/**
	 * Triggers if this view is the active visible tab or not
	 */
	fun setActive(active: Boolean) {
		// Show or hide active indicator under tab
		activeLineView.visibility = when (active) {
			true -> View.VISIBLE
			else -> View.INVISIBLE
		}

		// Set text bold or regular
		titleTextView.typeface = context.font(if (active) R.font.outfit_bold else R.font.outfit_regular)
	}

}
