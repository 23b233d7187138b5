/*
 * Save-click callback that does nothing when invoked and returns Unit.
 */
package com.selvalia.timesquare.screens.festival.delegates.profile.edit

private object OnSaveButtonClickedNoOp : () -> Unit {
    override fun invoke() = Unit
}
