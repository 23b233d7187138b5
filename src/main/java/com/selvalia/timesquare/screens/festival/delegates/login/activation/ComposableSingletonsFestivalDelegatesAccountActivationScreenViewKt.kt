/*
 * Holds two fixed composable lambdas for the account activation screen, each showing one localized
 * string, so the same instances are reused instead of being created anew.
 */
package com.selvalia.timesquare.screens.festival.delegates.login.activation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.selvalia.timesquare.R
import com.selvalia.timesquare.widgets.FestivalTopAppBarTitle

/** Shared composable lambdas for the account activation screen. */
object ComposableSingletonsFestivalDelegatesAccountActivationScreenViewKt {
  /**
   * Its RowScope receiver lets it fill a row-based slot, such as the content of a button.
   */
  internal val lambda_1: @Composable RowScope.() -> Unit =
      @Composable {
        Text(stringResource(R.string.delegates_activate_account_button))
      }

  internal val lambda_2: @Composable () -> Unit =
      @Composable {
        FestivalTopAppBarTitle(stringResource(R.string.delegates_activate_account_title))
      }
}
