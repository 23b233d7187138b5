/*
 * Builds a transparent toolbar that shows a centred home logo instead of a title text. Both its
 * minimum height and its layout height come from the theme's actionBarSize, so it matches a
 * standard action bar.
 */
package com.selvalia.timesquare.screens.dashboard

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import androidx.appcompat.widget.Toolbar
import com.selvalia.timesquare.R
import com.selvalia.timesquare.extensions.lparamsMargin
import nl.selvalia.selvalia_extensions.attrDimen
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent

class DashboardToolbar(context: Context) : Toolbar(context) {

    init {
        id = R.id.toolbar
        backgroundResource = R.color.transparent
        setTitleTextColor(Color.WHITE)

        // With a zero inset after the navigation icon, the logo frame starts right beside the icon
        // and is centred in the remaining width.
        setContentInsetStartWithNavigation(0)

        val lay = frameLayout {
            imageView(R.drawable.home_logo).lparams {
                gravity = Gravity.CENTER
            }
        }
        lay.lparamsMargin(matchParent, matchParent)
        minimumHeight = context.attrDimen(R.attr.actionBarSize)

        lparamsMargin(width = matchParent, height = context.attrDimen(R.attr.actionBarSize))
    }

    /**
     * Toolbar.setTitle(Int) resolves the resource and calls this method, so every title is ignored
     * and only the logo shows.
     */
    override fun setTitle(title: CharSequence?) {
        // do nothing
    }

}
