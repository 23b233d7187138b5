/*
 * Builds a white bell icon with an alert badge layered at the top right; the badge is hidden by
 * default and can be shown or hidden through its alpha.
 */
package com.selvalia.timesquare.screens.festival.home

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.view.Gravity
import com.selvalia.timesquare.R
import nl.selvalia.selvalia_extensions.drawableTinted
import nl.selvalia.selvalia_extensions.tint

class NotificationIconDrawable(context: Context) :
        LayerDrawable(arrayOf<Drawable>(
                context.drawableTinted(R.drawable.ic_push_bell, Color.WHITE),
                context.drawableTinted(R.drawable.ic_push_bell_alert, Color.WHITE))) {
    init {
        // Layer 1 is the alert badge, which is pinned to the top-right corner.
        setLayerGravity(1, Gravity.TOP or Gravity.RIGHT)
        showAlert(false)
    }

    fun showAlert(show: Boolean) {
        // Alpha is either 255 or 0, so the badge is fully shown or fully hidden, with no partial
        // fade.
        getDrawable(1).alpha =  (255f * (if (show) 1f else 0f)).toInt()
    }

    /**
     * Recolours the bell and the badge separately, replacing the initial white tint.
     */
    fun updateDesign(bellColor: Int, alertColor: Int) {
        getDrawable(0).tint(bellColor)
        getDrawable(1).tint(alertColor)
    }
}
