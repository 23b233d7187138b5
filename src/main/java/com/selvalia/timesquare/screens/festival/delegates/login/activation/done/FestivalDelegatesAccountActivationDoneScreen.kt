/*
 * Screen that builds its view with the festival and then connects the view's callbacks to
 * navigation. Back returns to the previous screen, and login swaps this screen for the delegates
 * login screen for the same festival.
 */
package com.selvalia.timesquare.screens.festival.delegates.login.activation.done

import com.selvalia.timesquare.models.realm.festival.Festival
import com.selvalia.timesquare.screens.base.BaseComposeScreen
import com.selvalia.timesquare.screens.festival.delegates.login.login.FestivalDelegatesLoginScreen

class FestivalDelegatesAccountActivationDoneScreen(
    val festival: Festival
) : BaseComposeScreen<FestivalDelegatesAccountActivationDoneScreenView>() {
    /**
     * Passes this screen and the festival into the view it creates.
     */
    override fun createView(): FestivalDelegatesAccountActivationDoneScreenView =
        FestivalDelegatesAccountActivationDoneScreenView(context, this, festival)

    override fun viewCreated() {
        // The base setup runs before the callbacks are assigned.
        super.viewCreated()

        view.onBackButtonClicked = { navigator.goBack() }
        // This replaces the current screen rather than adding a new one on top, and passes the
        // same festival object along.
        view.onLoginButtonClicked = {
            navigator.replaceCurrentScreen(FestivalDelegatesLoginScreen(festival))
        }
    }
}
