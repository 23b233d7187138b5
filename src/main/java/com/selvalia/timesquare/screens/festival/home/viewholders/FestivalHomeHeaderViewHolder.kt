/*
 * Builds, in code with Anko, the header row of a festival home list: a cropped hero image under a
 * translucent dark layer, with an icon, title, date and location stacked at its bottom, followed
 * by a two-button row pulled up to overlap the image's lower edge. The outer view holder only
 * wraps a ViewHolderView and exposes it typed, so binding code reaches the child views through its
 * lateinit fields. Every one of those fields is assigned during ViewHolderView's init, so they are
 * ready as soon as the holder is constructed. The overlay's top padding is left to
 * updateWindowInsets, which callers can run whenever insets arrive or change.
 */
package com.selvalia.timesquare.screens.festival.home.viewholders

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.WindowInsets
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selvalia.timesquare.R
import com.selvalia.timesquare.customviews.AspectRatioFrameLayout
import com.selvalia.timesquare.customviews.AutoResizeTextView
import com.selvalia.timesquare.customviews.WrapButtonView
import com.selvalia.timesquare.extensions.lparamsFrameLayout
import com.selvalia.timesquare.extensions.lparamsMargin
import nl.selvalia.selvalia_extensions.color
import nl.selvalia.selvalia_extensions.drawable
import nl.selvalia.selvalia_extensions.drawableTinted
import nl.selvalia.selvalia_extensions.font
import nl.selvalia.selvalia_extensions.setDrawableLeft
import nl.selvalia.selvalia_extensions.spToPx
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.padding
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textResource
import org.jetbrains.anko.textView
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view

/**
 * The item view is created here and handed straight to the superclass, so itemView is always a
 * ViewHolderView.
 */
class FestivalHomeHeaderViewHolder(context: Context) : RecyclerView.ViewHolder(ViewHolderView(context)) {

    /**
     * This cast cannot fail, because the constructor above is the only place itemView comes from.
     */
    val view: ViewHolderView = itemView as ViewHolderView

    class ViewHolderView (context: Context) : _LinearLayout(context) {

        /**
         * Height of the button row, which also drives the row's negative top margin and part of
         * the overlay's bottom padding. With 52dp, the row overlaps the image by 26dp, and the
         * overlay reserves 30 + 26 = 56dp at the bottom so the location line stays above the
         * buttons.
         */
        private val buttonsSize = dip(52)

        /**
         * Kept as a field so updateWindowInsets can change its top padding after construction.
         */
        lateinit var headerOverlayContent: ViewGroup
        lateinit var headerImageView: ImageView
        lateinit var headerIconImageView: ImageView
        lateinit var titleTextView: TextView
        lateinit var dateTextView: TextView
        lateinit var locationTextView: TextView
        lateinit var ticketsButton: WrapButtonView
        lateinit var ticketsButtonTitle: TextView
        lateinit var ticketsButtonIcon: ImageView
        lateinit var followButton: WrapButtonView
        lateinit var followButtonIcon: ImageView
        lateinit var followButtonTitle: TextView

        init {
            lparamsMargin(MATCH_PARENT)
            orientation = LinearLayout.VERTICAL
            frameLayout {
                ankoView({ AspectRatioFrameLayout(it) }, theme = 0) {
                    isAspectRatioEnabled = true
                    aspectRatio = 1.05f
                    dominantMeasurement = 0
                    headerImageView = imageView {
                        scaleType = ImageView.ScaleType.CENTER_CROP
                        imageResource = R.drawable.placeholder_image
                    }.lparams(MATCH_PARENT, MATCH_PARENT)
                    view {
                        // Black at alpha 76 of 255, about 30% opacity, laid over the image so the
                        // white text and icons stay readable on bright pictures.
                        backgroundColor = Color.argb(76, 0, 0, 0)
                    }.lparams(MATCH_PARENT, MATCH_PARENT)
                    headerOverlayContent = verticalLayout {
                        // This sets all four sides. The bottom is overridden just below and the
                        // top later by updateWindowInsets, so moving this line after either of
                        // them would undo their values.
                        padding = dip(20)
                        gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM

                        //So we don't add the inset to the bottom of this container
                        bottomPadding = dip(30) + (buttonsSize / 2)
                        // Zero height with weight 1 makes the icon frame take whatever vertical
                        // space the three text views leave, which pins the text to the bottom of
                        // the overlay.
                        frameLayout {
                            horizontalPadding = dip(40)
                            headerIconImageView = imageView {
                                scaleType = ImageView.ScaleType.FIT_CENTER
                            }.lparams(MATCH_PARENT, MATCH_PARENT) {
                                // Inside that flexible frame, the icon is drawn against the bottom
                                // centre, next to the title.
                                gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                            }
                        }.lparams(MATCH_PARENT, 0, 1f) {
                            bottomMargin = dip(30)
                        }
                        titleTextView = textView {
                            textColor = Color.WHITE
                            textSize = 24f
                            typeface = context.font(R.font.outfit_bold)
                            gravity = Gravity.CENTER
                            text = " "
                            // Long titles wrap to a second line and are then cut with an ellipsis,
                            // so the title never pushes the date and location out of the overlay.
                            maxLines = 2
                            ellipsize = TextUtils.TruncateAt.END
                        }.lparams(MATCH_PARENT, WRAP_CONTENT) {
                            bottomMargin = dip(18)
                        }
                        dateTextView = textView {
                            gravity = Gravity.CENTER_VERTICAL
                            setDrawableLeft(context.drawable(R.drawable.ic_calendar_small))
                            compoundDrawablePadding = dip(10)
                            textColor = Color.WHITE
                            typeface = context.font(R.font.outfit_semibold)
                            textSize = 14f
                            // The date and location are each limited to one ellipsized line,
                            // keeping the overlay's height predictable.
                            maxLines = 1
                            ellipsize = TextUtils.TruncateAt.END
                            text = " "
                        }.lparamsMargin {
                            bottomMargin = dip(10)
                        }
                        locationTextView = textView {
                            gravity = Gravity.CENTER_VERTICAL
                            setDrawableLeft(context.drawable(R.drawable.ic_location_small))
                            compoundDrawablePadding = dip(10)
                            textColor = Color.WHITE
                            typeface = context.font(R.font.outfit_semibold)
                            textSize = 14f
                            maxLines = 1
                            ellipsize = TextUtils.TruncateAt.END
                            text = " "
                        }.lparamsMargin()
                    }.lparams(MATCH_PARENT, MATCH_PARENT) {
                        gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                    }
                }.lparamsFrameLayout(MATCH_PARENT, dip(0))
            }.lparams(WRAP_CONTENT, WRAP_CONTENT)

            // The button row is added after the image frame in this vertical layout, so its
            // negative top margin pulls it up over the frame's bottom edge.
            linearLayout {
                horizontalPadding = dip(16)
                // Zero width with weight 1 on both buttons splits the row evenly. The 16dp right
                // margin here is the only gap between them.
                ticketsButton = ankoView({ WrapButtonView(it) }, theme = 0) {
                    setColor(context.color(R.color.festival_home_tickets_background))
                    setPadding(dip(14), dip(14), dip(14), dip(14))
                    // The icon drawable is tinted white so it matches the white label on the
                    // coloured button background.
                    ticketsButtonIcon = imageView(context.drawableTinted(R.drawable.ic_tickets, Color.WHITE)).lparams {
                        rightMargin = dip(10)
                    }
                    // The label's text size is bounded between 10sp and 18sp, converted to pixels,
                    // and it starts at 18sp.
                    ticketsButtonTitle = ankoView({ AutoResizeTextView(it) }, theme = 0) {
                        textResource = R.string.ticket
                        textColorResource = R.color.white
                        maxLines = 1
                        setMinTextSize(spToPx(10f))
                        setMaxTextSize(spToPx(18f))
                        textSize = 18f
                        typeface = context.font(R.font.outfit_regular)
                        ellipsize = TextUtils.TruncateAt.END
                        gravity = Gravity.CENTER
                    }.lparams(WRAP_CONTENT, WRAP_CONTENT)
                }.lparams(0, MATCH_PARENT, 1f) {
                    rightMargin = dip(16)
                }
                followButton = ankoView({ WrapButtonView(it) }, theme = 0) {
                    setColor(context.color(R.color.festival_home_settings_background))
                    setPadding(dip(14), dip(14), dip(14), dip(14))
                    // The follow button starts with the unfilled favourite icon and the follow
                    // label until binding code changes them.
                    followButtonIcon = imageView(context.drawableTinted(R.drawable.ic_favorite_unfilled, Color.WHITE)).lparams {
                        rightMargin = dip(10)
                    }
                    followButtonTitle = ankoView({ AutoResizeTextView(it) }, theme = 0) {
                        textResource = R.string.follow
                        textColorResource = R.color.white
                        maxLines = 1
                        setMinTextSize(spToPx(10f))
                        setMaxTextSize(spToPx(18f))
                        textSize = 18f
                        typeface = context.font(R.font.outfit_regular)
                        ellipsize = TextUtils.TruncateAt.END
                        gravity = Gravity.CENTER
                    }.lparams(WRAP_CONTENT, WRAP_CONTENT)
                }.lparams(0, MATCH_PARENT, 1f)
            }.lparams(MATCH_PARENT, buttonsSize) {
                // Minus half the row height: with 52dp, the row starts 26dp above the image's
                // bottom edge and sits half over the image.
                topMargin = -(buttonsSize/2)
            }

        }

        /**
         * Sets the overlay's top padding to the top system inset when it is positive, or 20dp
         * otherwise, plus 64dp. For example, a 63px inset gives 63px + dip(64), while a null
         * insets object or a zero inset gives dip(20) + dip(64). The bottom padding is left as set
         * in init.
         */
        fun updateWindowInsets(windowInsets: WindowInsets?) {
            headerOverlayContent.topPadding = (windowInsets?.systemWindowInsetTop?.takeIf { it > 0 } ?: context.dip(20)) + context.dip(64)
        }
    }
}
