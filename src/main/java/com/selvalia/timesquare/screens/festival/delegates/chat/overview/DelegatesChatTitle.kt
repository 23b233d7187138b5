/*
 * Provides the delegates chat top bar title as a composable lambda that passes the localized
 * string to FestivalTopAppBarTitle.
 */
package com.selvalia.timesquare.screens.festival.delegates.chat.overview

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.selvalia.timesquare.R
import com.selvalia.timesquare.widgets.FestivalTopAppBarTitle

val delegatesChatTitle: @Composable () -> Unit = {
    FestivalTopAppBarTitle(stringResource(id = R.string.delegates_chat_title))
}
