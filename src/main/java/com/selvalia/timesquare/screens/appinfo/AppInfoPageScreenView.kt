/*
 * Builds the app info screen's layout in code with Anko: a toolbar above an area that stacks an
 * empty-state label under a list. The status bar is made translucent and transparent, so content
 * draws beneath it. updateStatusBarView then grows the toolbar by the top inset, keeping its title
 * below the bar. The two lateinit fields are assigned inside init, so they are ready once the
 * constructor returns.
 */
package com.selvalia.timesquare.screens.appinfo

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.WindowInsets
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.selvalia.timesquare.R
import com.selvalia.timesquare.customviews.flexibledivider.HorizontalDividerItemDecoration
import com.selvalia.timesquare.extensions.lparamsMargin
import com.selvalia.timesquare.screens.base.DrawerScreenView

import nl.selvalia.selvalia_extensions.attrDimen
import nl.selvalia.selvalia_extensions.dipf
import nl.selvalia.selvalia_extensions.font
import nl.selvalia.selvalia_extensions.color

import org.jetbrains.anko.UI
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.appcompat.v7.toolbar
import org.jetbrains.anko.recyclerview.v7.recyclerView

@SuppressLint("ViewConstructor")
class AppInfoPageScreenView(context: Context) : DrawerScreenView(context) {

    /**
     * Receives the screen's adapter; assigned during init, so it is never read uninitialised.
     */
    lateinit var recyclerView: RecyclerView
    /**
     * AppInfoPageScreen passes this label to the adapter as its empty view.
     */
    lateinit var emptyListTextView: TextView

    init {
        backgroundColorResource = R.color.background

        setupView(context.UI {
            frameLayout {
                verticalLayout {
                    toolbar {
                        id = R.id.toolbar
                        backgroundResource = R.color.navigation_bar
                        setTitleTextColor(this.context.getColor(R.color.text))
                        setTitleTextAppearance(this.context, R.style.TextAppearance_AppTheme_Toolbar_Title)
                        elevation = dipf(8f)
                    }.lparamsMargin(matchParent, context.attrDimen(R.attr.actionBarSize))

                    frameLayout {
                        // The label is added before the list, so inside the FrameLayout it is
                        // drawn underneath the list.
                        emptyListTextView = textView {
                            gravity = Gravity.CENTER
                            text = context.getString(R.string.no_info)
                            textColorResource = R.color.text
                            typeface = context.font(R.font.manrope_regular)
                        }.lparamsMargin(matchParent, matchParent)
                        recyclerView = recyclerView {
                            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
                            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                            // Adds a 1dp divider between rows, inset 20dp on both sides, matching
                            // the 20dp padding of each row.
                            addItemDecoration(HorizontalDividerItemDecoration.Builder(context)
                                    .size(dip(1))
                                    .margin(dip(20), 0)
                                    .color(context.color(R.color.yellow_divider))
                                    .build())
                        }.lparamsMargin(matchParent, matchParent)
                    }.lparamsMargin(matchParent, matchParent)

                }
            }.lparamsMargin(matchParent, matchParent)
        }.view)

        // Together with the transparent colour below, this lets the layout extend under the status
        // bar, which is why the toolbar is padded later.
        setStatusbarTranslucent(true)
        statusbarColor = Color.TRANSPARENT
    }

    override fun updateStatusBarView(windowInsets: WindowInsets?) {
        super.updateStatusBarView(windowInsets)
        // Adds the inset to the toolbar height so its visible bar keeps the action bar size. For
        // example, a 63px inset plus a 147px actionBarSize gives 210px, and the 63px top padding
        // below leaves 147px for the title.
        toolbar?.lparamsMargin?.height = (windowInsets?.systemWindowInsetTop ?: 0) + context.attrDimen(R.attr.actionBarSize)
        toolbar?.setPadding(0, windowInsets?.systemWindowInsetTop ?: 0, 0, 0)
        // Changing the layout params height does not relayout by itself, so a layout pass is
        // requested explicitly.
        toolbar?.requestLayout()
    }

}
