/*
 * Provides the row view and view holder for a list of festival info items. Each holder builds its
 * own row and casts itemView back to that row type to reach the title and icon. onBind sets the
 * title text and applies the caller's colour and font. It shows the login icon only when
 * hasLoginIcon returns true and tints it the same colour as the title. The row has a
 * touch-feedback background and spans the full width, with the title taking the free width and the
 * icon kept as a fixed 32dp square at the end.
 */
package com.selvalia.timesquare.screens.festival.info

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.selvalia.timesquare.R
import com.selvalia.timesquare.extensions.lparamsLinearLayout
import com.selvalia.timesquare.models.realm.festival.FestivalInfo

import nl.selvalia.selvalia_extensions.font

import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.padding
import org.jetbrains.anko.textColor
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.textView
import org.jetbrains.anko.imageView

class FestivalInfoViewHolder : RecyclerView.ViewHolder {

    /**
     * The cast cannot fail, because the only constructor passes a FestivalInfoViewHolderView to
     * super.
     */
    private val view: FestivalInfoViewHolderView = itemView as FestivalInfoViewHolderView

    constructor(context: Context) : super(FestivalInfoViewHolderView(context))

    fun onBind(item: FestivalInfo, titleColor: Int, titleFont: Typeface) {

        view.titleTextView?.text = item.title
        view.titleTextView?.typeface = titleFont
        view.titleTextView?.textColor = titleColor

        // Visibility is set on every bind, because a recycled row would otherwise keep the state
        // from the item it showed before.
        view.loginIcon?.isVisible = item.hasLoginIcon()
        // Replaces the white tint that the icon is given when the row is created.
        view.loginIcon?.setColorFilter(titleColor)
    }

    class FestivalInfoViewHolderView : _LinearLayout {

        var titleTextView: TextView? = null
        var loginIcon: ImageView? = null

        constructor(context: Context) : super(context) {
            // The theme's selectable background gives the whole row pressed and ripple feedback.
            backgroundResource = selectableItemBackgroundResource
            layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)

            linearLayout {
                gravity = Gravity.CENTER_VERTICAL
                minimumHeight = dip(70)
                padding = dip(16)

                // Zero width with weight 1 makes the title take whatever width the icon and its
                // margin leave. The fixed text is only a placeholder until onBind replaces it.
                titleTextView = textView {
                    typeface = context.font(R.font.outfit_semibold)
                    textSize = 17f
                    text = "Festival info"
                    textColor = Color.WHITE
                }.lparamsLinearLayout(0, wrapContent, weight = 1f)

                loginIcon = imageView(AppCompatResources.getDrawable(context, R.drawable.ic_login)) {
                    setColorFilter(Color.WHITE)
                    scaleType = ImageView.ScaleType.CENTER_CROP
                    padding = dip(4)
                    // Hidden until onBind gets an item whose hasLoginIcon returns true.
                    visibility = View.GONE
                }.lparams(dip(32), dip(32)) {
                    leftMargin = dip(6)
                }

            }.lparams(wrapContent, wrapContent)
        }

        // Resource id of the theme's selectableItemBackground attribute
        val View.selectableItemBackgroundResource: Int
            get() {
                val value = TypedValue()
                // Passing true resolves references, so resourceId holds the drawable's resource
                // id.
                context.theme.resolveAttribute(android.R.attr.selectableItemBackground, value, true)
                return value.resourceId
            }
    }
}
