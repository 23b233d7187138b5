/*
 * Draws and binds the footer row that toggles a gig list between collapsed and expanded. The row
 * is a centered horizontal bar with a one-line label and a chevron. onBind picks the label and
 * chevron angle from the expanded flag, and onBindDesign can then replace the default white color
 * and font.
 */
package com.selvalia.timesquare.screens.festival.artists

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.selvalia.timesquare.R

import nl.selvalia.selvalia_extensions.font

import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textResource
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalMargin
import org.jetbrains.anko.wrapContent

class ShowMoreGigsViewHolder(private val context: Context) : RecyclerView.ViewHolder(ShowMoreGigsViewHolderView(context)) {
    private val view = itemView as ShowMoreGigsViewHolderView

    /**
     * For example, amount 3 with isExpanded false formats 3 into the show-more string and points
     * the chevron down; with isExpanded true the show-less text is set, amount is ignored, and the
     * chevron turns 180 degrees. Both branches set the rotation, so a recycled row always shows
     * the correct direction.
     */
    fun onBind(amount: Int, isExpanded: Boolean) {
        if (!isExpanded) {
            view.textView.text = context.getString(R.string.festival_gig_show_more, amount)
            view.chevronImageView.rotation = 0f
        } else {
            view.textView.textResource = R.string.festival_gig_show_less
            view.chevronImageView.rotation = 180f
        }
    }

    /**
     * This replaces the white color and the font set when the view is built.
     */
    fun onBindDesign(titleColor: Int, titleFont: Typeface) {
        view.textView.setTextColor(titleColor)
        view.textView.typeface = titleFont
    }

    class ShowMoreGigsViewHolderView(context: Context) : _LinearLayout(context) {

        // region variables
        val textView: TextView
        val chevronImageView: ImageView
        // endregion

        init {
            layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)
            backgroundColorResource = R.color.info_banner_background
            gravity = Gravity.CENTER

            textView = textView() {
                gravity = Gravity.CENTER_VERTICAL
                setTextColor(Color.WHITE)
                typeface = context.font(R.font.outfit_semibold)
                textSize = 14f
                maxLines = 1
            }.lparams(matchParent, wrapContent, 1f) {
                verticalMargin = dip(12)
                horizontalMargin = dip(16)
            }

            chevronImageView = imageView() {
                setImageResource(R.drawable.ic_chevron_down)
            }.lparams(wrapContent, wrapContent, 0f) {
                rightMargin = dip(16)
            }

        }
    }
}
