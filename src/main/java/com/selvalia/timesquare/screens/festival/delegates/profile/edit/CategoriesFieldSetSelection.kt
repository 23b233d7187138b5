/*
 * Callback that stores the list of delegate categories it receives on the view as
 * categoriesSelection, replacing the previous selection.
 */
package com.selvalia.timesquare.screens.festival.delegates.profile.edit

import com.selvalia.timesquare.models.festival.FestivalDelegateCategory

private class CategoriesFieldSetSelection(
    private val view: FestivalDelegatesProfileEditScreenView
) : (List<FestivalDelegateCategory>) -> Unit {
    override fun invoke(selection: List<FestivalDelegateCategory>) {
        view.categoriesSelection = selection
    }
}
