/*
 * Builds and binds one card in a list of festival push notifications. The nested view lays itself
 * out in code when it is created: a rounded, translucent card with a header row (bell icon, date
 * text, chevron) above the message text. The holder keeps a typed reference to that view. onBind
 * fills in the texts, shows the chevron only for notifications that can navigate, and applies the
 * caller's colors and fonts, replacing the yellow and white defaults set at construction.
 */
package com.selvalia.timesquare.screens.festival.home.pushnotifications

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.selvalia.timesquare.R
import com.selvalia.timesquare.customviews.ClipRoundedRectFrameLayout
import com.selvalia.timesquare.extensions.lparamsMargin
import com.selvalia.timesquare.models.festival.FestivalPushNotification

import nl.selvalia.selvalia_extensions.color
import nl.selvalia.selvalia_extensions.dipf
import nl.selvalia.selvalia_extensions.font

import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.padding
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent

class FestivalPushNotificationsViewHolder(context: Context) : RecyclerView.ViewHolder(ViewHolderView(context)) {

    /**
     * The cast always succeeds because the constructor passes a new ViewHolderView as itemView.
     */
    private val view = itemView as ViewHolderView

    fun onBind(pushNotification: FestivalPushNotification,
               dateColor: Int, dateFont: Typeface,
               textColor: Int, textFont: Typeface)
    {
        with(view) {
            displayDateTextView.text = pushNotification.displayDate
            textTextView.text = pushNotification.message
            // This is set on every bind because a recycled holder keeps the previous item's
            // visibility. GONE also frees the chevron's width for the date text.
            displayDateChevron.visibility = if (pushNotification.canNavigate) View.VISIBLE else View.GONE
            // The icon, date text and chevron all take dateColor, so the header reads as one
            // color. This replaces the festivalYellow tint given in init.
            displayDateIcon.imageTintList = ColorStateList.valueOf(dateColor)
            displayDateTextView.textColor = dateColor
            displayDateChevron.imageTintList = ColorStateList.valueOf(dateColor)
            displayDateTextView.typeface = dateFont
            textTextView.textColor = textColor
            textTextView.typeface = textFont
        }
    }

    class ViewHolderView(context: Context) : ClipRoundedRectFrameLayout(context) {

        /**
         * All four views are assigned while init builds the layout, so they are ready before
         * onBind can run.
         */
        lateinit var displayDateIcon: ImageView
        lateinit var displayDateTextView: TextView
        lateinit var displayDateChevron: ImageView
        lateinit var textTextView: TextView

        init {
            // The corner radius comes from dipf, so it scales with screen density rather than
            // being raw pixels.
            cornerRadius = dipf(5f)
            lparamsMargin(matchParent) {
                horizontalMargin = dip(16)
            }
            verticalLayout {
                backgroundColorResource = R.color.white_transparent
                padding = dip(18)

                linearLayout {
                    gravity = Gravity.CENTER_VERTICAL

                    displayDateIcon = imageView {
                        imageTintList = ColorStateList.valueOf(context.color(R.color.festivalYellow))
                        setImageResource(R.drawable.ic_push_bell)
                    }.lparams(dip(24), dip(24)) {
                        rightMargin = dip(5)
                    }

                    // With one line and END ellipsizing, a long date is cut short with an ellipsis
                    // instead of wrapping.
                    displayDateTextView = textView() {
                        typeface = context.font(R.font.outfit_semibold)
                        textColorResource = R.color.festivalYellow
                        maxLines = 1
                        textSize = 12f
                        ellipsize = TextUtils.TruncateAt.END
                        text = ""
                    }.lparamsMargin()

                    displayDateChevron = imageView {
                        imageTintList = ColorStateList.valueOf(context.color(R.color.festivalYellow))
                        // The chevron starts hidden and only onBind reveals it.
                        visibility = View.GONE
                        setImageResource(R.drawable.ic_chevron)
                    }.lparams(dip(15), dip(15)) {
                        leftMargin = dip(5)
                    }
                }.lparamsMargin(matchParent)

                textTextView = textView {
                    // White is only a default until onBind applies the caller's textColor.
                    textColor = Color.WHITE
                    textSize = 16f
                    text = ""
                }.lparamsMargin(matchParent) {
                    topMargin = dip(10)
                }
            }.lparamsMargin(matchParent, wrapContent)
        }
    }
}
