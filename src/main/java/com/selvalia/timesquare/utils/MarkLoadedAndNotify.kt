/*
 * Completion callback that sets the manager's loaded flag, calls designUpdated, then onSuccess, in
 * that order.
 */
package com.selvalia.timesquare.utils

internal class MarkLoadedAndNotify(
    private val manager: FestivalDesignManager,
    private val onSuccess: () -> Unit
) :
    Function0<Unit> {
    override fun invoke() {
        manager.isLoaded = true
        manager.designUpdated()
        onSuccess()
    }
}
