/*
 * Holds two stored composable lambdas for the delegate profile edit screen: a localized top app
 * bar title and a localized save label.
 */
package com.selvalia.timesquare.screens.festival.delegates.profile.edit

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.selvalia.timesquare.R
import com.selvalia.timesquare.widgets.FestivalTopAppBarTitle

internal val titleLambda: @Composable () -> Unit = {
    FestivalTopAppBarTitle(stringResource(R.string.delegates_profile_edit_title))
}

/**
 * The RowScope receiver lets this fit row-scoped content slots, such as a button's.
 */
internal val saveLambda: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.delegates_profile_edit_save))
}
