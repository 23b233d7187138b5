/*
 * Draws a festival's background image. Assigning festival subscribes this view to that festival's
 * design manager. Each design update then loads the manager's background image URL with Picasso,
 * or paints the manager's background colour when the URL is blank. The view shows black until the
 * first update.
 */
package com.selvalia.timesquare.screens.festival.general

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import com.squareup.picasso.Picasso
import com.selvalia.timesquare.customviews.AlignedCropImageView
import com.selvalia.timesquare.extensions.fallback
import com.selvalia.timesquare.models.realm.festival.Festival
import com.selvalia.timesquare.utils.DesignManager
import com.selvalia.timesquare.utils.FestivalDesignManager

class FestivalBackgroundImageView constructor(context: Context, allignment: Int = AlignedCropImageView.Allignment.TOP): AlignedCropImageView(context, allignment = allignment), FestivalDesignManager.IDesignable {

    /**
     * Assigning null unsubscribes and clears the manager but leaves the current image on screen.
     */
    var festival: Festival? = null
    set(value) {
        // Unsubscribes from the previous festival's manager first, so its later updates cannot
        // overwrite the new festival's design.
        this.festivalDesignManager?.removeUpdateListener(this)
        field = value
        this.festivalDesignManager = value?.let { DesignManager.shared.getFestivalDesignManager(it.id) }
        this.festivalDesignManager?.addUpdateListener(this)
        // Applies the new festival's design at once instead of waiting for its next update.
        value?.let { updateDesign() }
    }

    var festivalDesignManager: FestivalDesignManager? = null

    init {
        setImageDrawable(ColorDrawable(Color.BLACK))
    }

    override fun updateDesign() {
        val designManager = this.festivalDesignManager
        designManager?.let {
            val url = it.backgroundImageUrl
            if (!url.isNullOrBlank()) {
                Picasso.get().load(url).fallback(this.drawable ?: ColorDrawable(Color.BLACK)).into(this)
            } else {
                // Cancelling first stops an earlier, still-running image load from replacing the
                // colour once it finishes.
                Picasso.get().cancelRequest(this)
                setImageDrawable(ColorDrawable(it.backgroundColor))
            }
        }
    }
}
