/*
 * Top bar back callback that forwards each invocation to view.onBackButtonClicked().
 */
package com.selvalia.timesquare.screens.festival.delegates.profile.edit

private class TopBarBackAction(
    private val view: FestivalDelegatesProfileEditScreenView
) : () -> Unit {
    override fun invoke() {
        view.onBackButtonClicked()
    }
}
