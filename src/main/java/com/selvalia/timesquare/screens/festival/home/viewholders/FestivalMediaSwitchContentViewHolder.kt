/*
 * Shows one full-width button with a switch icon and a one-line label that shrinks to fit. The
 * nested ViewHolderView builds the views once in init and keeps them in lateinit fields. Because
 * those fields are set before the holder exists, onBind can use them at once. onBind only restyles
 * the views with the title, button color, icon and text tint, and typeface that the caller passes
 * in.
 */
package com.selvalia.timesquare.screens.festival.home.viewholders

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.view.Gravity
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.selvalia.timesquare.R
import com.selvalia.timesquare.customviews.AutoResizeTextView
import com.selvalia.timesquare.customviews.WrapButtonView
import com.selvalia.timesquare.extensions.autoResizeTextView
import com.selvalia.timesquare.extensions.wrapButton
import com.selvalia.timesquare.models.festival.FestivalMediaSwitchContent

import nl.selvalia.selvalia_extensions.color
import nl.selvalia.selvalia_extensions.drawableTinted
import nl.selvalia.selvalia_extensions.font
import nl.selvalia.selvalia_extensions.spToPx

import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko._FrameLayout

class FestivalMediaSwitchContentViewHolder(val context: Context)
    : RecyclerView.ViewHolder(ViewHolderView(context)) {

    private val view = itemView as ViewHolderView

    /**
     * Each call sets all five styled properties again, so a recycled holder carries none of the
     * styling from its previous bind.
     */
    fun onBind(content: FestivalMediaSwitchContent, buttonTitle: String, buttonColor: Int, iconAndTextColor: Int, textFont: Typeface) {
        view.switchButtonTextView.text = buttonTitle
        view.switchButtonView.setColor(buttonColor)
        // The icon was tinted white in init, and this tint list makes it follow the bound color
        // instead.
        view.switchButtonIconView.imageTintList = ColorStateList.valueOf(iconAndTextColor)
        view.switchButtonTextView.textColor = iconAndTextColor
        view.switchButtonTextView.typeface = textFont
    }

    class ViewHolderView(context: Context) : _FrameLayout(context) {
        lateinit var switchButtonView: WrapButtonView
        lateinit var switchButtonIconView: ImageView
        lateinit var switchButtonTextView: AutoResizeTextView

        init {
            // Padding on the frame insets the button by 16dp from each side while the frame itself
            // stays full width.
            horizontalPadding = this@ViewHolderView.dip(16)

            lparams(matchParent)

            switchButtonView = wrapButton {
                setColor(context.color(R.color.festival_switch_button_default_color))

                // The same 14dp padding goes on all four sides of the button.
                val switchButtonPadding = dip(14)
                setPadding(switchButtonPadding, switchButtonPadding, switchButtonPadding, switchButtonPadding)

                // The 10dp right margin keeps the icon apart from the label.
                switchButtonIconView = imageView {
                    setImageDrawable(context.drawableTinted(R.drawable.ic_switch, Color.WHITE))
                }.lparams(wrapContent) {
                    rightMargin = dip(10)
                }

                switchButtonTextView = autoResizeTextView {
                    textColorResource = R.color.white
                    maxLines = 1
                    // The size limits are given in pixels through spToPx, but textSize is set in
                    // sp. Both start at 18sp, so long titles shrink to as small as 10sp and then
                    // end in an ellipsis.
                    minTextSize = spToPx(10f)
                    maxTextSize = spToPx(18f)
                    textSize = 18f
                    typeface = context.font(R.font.outfit_bold)
                    ellipsize = TextUtils.TruncateAt.END
                    gravity = Gravity.CENTER
                }.lparams(wrapContent)
            }.lparams(matchParent)
        }
    }

}
