/*
 * Shows one FestivalGreenEnvironment record: viewCreated sets up a toolbar with an empty title and
 * a back icon, then copies each field of the record into its matching view.
 */
package com.selvalia.timesquare.screens.festival.media

import com.selvalia.timesquare.R
import com.selvalia.timesquare.extensions.setHtmlText
import com.selvalia.timesquare.models.realm.festival.FestivalGreenEnvironment
import com.selvalia.timesquare.screens.base.BaseScreen

import nl.selvalia.selvalia_extensions.drawable

class GreenEnvironmentScreen(private val greenEnvironment: FestivalGreenEnvironment) : BaseScreen<GreenEnvironmentScreenView>() {

    override fun createView(): GreenEnvironmentScreenView = GreenEnvironmentScreenView(context)

    override fun viewCreated() {
        super.viewCreated()

        setupToolbar(true, "")
        view.toolbar?.navigationIcon = context.drawable(R.drawable.ic_back)

        updateViews()
    }

    private fun updateViews() {
        view.apply {
            // Fields map in pairs: top and bottom banners to banners 1 and 2, the left number and
            // unit to the first pair, the right ones to the second.
            banner1TextView.text = greenEnvironment.topBanner
            banner2TextView.text = greenEnvironment.bottomBanner

            number1TextView.text = greenEnvironment.numberLeft
            unit1TextView.text = greenEnvironment.unitLeft

            number2TextView.text = greenEnvironment.numberRight
            unit2TextView.text = greenEnvironment.unitRight

            titleTextView.text = greenEnvironment.title
            // Only the body text goes through setHtmlText, which also receives the navigator;
            // every other field is set as plain text.
            textTextView.setHtmlText(greenEnvironment.text, navigator)
        }
    }
}
