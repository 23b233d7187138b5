/*
 * Holds two composable lambdas as fields of a singleton object: a top-bar title and a Text for the
 * activation-done button label. Both read their text from string resources, and every caller
 * shares the same two lambda instances.
 */
package com.selvalia.timesquare.screens.festival.delegates.login.activation.done

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.selvalia.timesquare.R
import com.selvalia.timesquare.widgets.FestivalTopAppBarTitle

object `ComposableSingletons$FestivalDelegatesAccountActivationDoneScreenViewKt` {
    /**
     * Has no receiver, so it fits a plain composable slot.
     */
    internal val `lambda-1`: @Composable () -> Unit = {
        FestivalTopAppBarTitle(
            stringResource(id = R.string.delegates_activate_account_done_title)
        )
    }

    /**
     * The RowScope receiver lets this lambda go into row-scoped content slots such as a Material3
     * button's content.
     */
    internal val `lambda-2`: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(id = R.string.delegates_activate_account_done_button)
        )
    }

}
