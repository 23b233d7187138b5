/*
 * Holds two composable lambdas as fields of a singleton object: a top-bar title through
 * FestivalTopAppBarTitle and a Text for the login button label. Both read from string resources,
 * so the text follows the current resources.
 */
package com.selvalia.timesquare.screens.festival.delegates.login.login

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.selvalia.timesquare.R
import com.selvalia.timesquare.widgets.FestivalTopAppBarTitle

object `ComposableSingletons$FestivalDelegatesLoginScreenViewKt` {
    internal val `lambda-1`: @Composable () -> Unit = {
        FestivalTopAppBarTitle(
            stringResource(id = R.string.delegates_login_title)
        )
    }

    /**
     * The row-scoped receiver matches button content slots.
     */
    internal val `lambda-2`: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(id = R.string.delegates_login_button)
        )
    }

}
