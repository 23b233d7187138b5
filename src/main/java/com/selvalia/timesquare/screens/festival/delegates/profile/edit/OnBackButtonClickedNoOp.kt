/*
 * Back-click callback that does nothing when invoked and returns Unit.
 */
package com.selvalia.timesquare.screens.festival.delegates.profile.edit

private object OnBackButtonClickedNoOp : () -> Unit {
    override fun invoke() = Unit
}
