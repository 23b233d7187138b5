/*
 * Extends the shared delegate detail view with a round floating edit button and a logout text
 * button. The edit button goes into the relative layout container, pinned to the bottom end
 * corner, and starts hidden; the profile screen later shows it and recolors it. The logout button
 * sits at the end of the scroll content, below a weighted spacer that pushes it to the bottom when
 * the content is short.
 */
package com.selvalia.timesquare.screens.festival.delegates.profile

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView
import com.selvalia.timesquare.R
import com.selvalia.timesquare.extensions.lparamsLinearLayout
import com.selvalia.timesquare.screens.festival.delegates.delegates.detail.FestivalDelegatesBaseDetailScreenView
import nl.selvalia.selvalia_extensions.dipf
import nl.selvalia.selvalia_extensions.drawable
import nl.selvalia.selvalia_extensions.setDrawableLeft
import nl.selvalia.selvalia_extensions.wrapForTint
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageButton
import org.jetbrains.anko.padding
import org.jetbrains.anko.textView
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

class FestivalDelegatesProfileScreenView(context: Context) : FestivalDelegatesBaseDetailScreenView(context) {
    val editButton: ImageButton
    val logoutButton: TextView

    init {
        relativeLayoutContainer.apply {
            editButton = imageButton {
                // Stays hidden until the screen's updateItem finds a loaded delegate user.
                visibility = View.GONE
                background = GradientDrawable().apply {
                    shape = GradientDrawable.OVAL
                    // Black is only the starting fill; the screen tints it with the design color
                    // through backgroundTintList.
                    color = ColorStateList.valueOf(Color.BLACK)
                }
                setImageDrawable(context.drawable(R.drawable.ic_delegates_profile_edit).wrapForTint())
                padding = dip(15)
                elevation = dipf(8f)
                // A 62dp square with 15dp padding on each side leaves a 32dp area for the icon.
                layoutParams = RelativeLayout.LayoutParams(dip(62), dip(62)).apply {
                    addRule(RelativeLayout.ALIGN_PARENT_END)
                    addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                    rightMargin = dip(16)
                    bottomMargin = dip(16)
                }
            }
        }

        // Filling the viewport lets the weighted spacer below take up the remaining height.
        scrollView.isFillViewport = true
        scrollContentView.apply {
            // A zero-height spacer with weight 1 takes any leftover vertical space above the
            // logout button.
            view {}.lparamsLinearLayout(0, 0, 1f)

            logoutButton = textView {
                padding = dip(10)
                textSize = 16F
                compoundDrawablePadding = dip(10)
                setDrawableLeft(context.drawable(R.drawable.ic_logout).wrapForTint())
                setText(R.string.delegates_logout)
            }.lparamsLinearLayout(wrapContent, wrapContent) {
                gravity = Gravity.CENTER_HORIZONTAL
                topMargin = dip(10)
                bottomMargin = dip(30)
            }
        }
    }

    /**
     * Turns off the base view's favorite button for the user's own profile.
     */
    override val showFavoriteButton = false
}
