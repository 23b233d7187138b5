/*
 * Keeps each festival's delegates access token in encrypted shared preferences. It reads the token
 * and wraps it as a Bearer authorization header. On logout it deletes the token and sends the user
 * back to the delegates login screen.
 */
package com.selvalia.timesquare.screens.festival.delegates.helper

import android.content.Context
import com.selvalia.timesquare.extensions.encryptedSharedPreferences
import com.selvalia.timesquare.extensions.getDelegatesAccessToken
import com.selvalia.timesquare.extensions.removeDelegatesAccessToken
import com.selvalia.timesquare.models.realm.festival.Festival
import com.selvalia.timesquare.screens.festival.delegates.login.login.FestivalDelegatesLoginScreen
import com.selvalia.timesquare.screens.festival.tabbar.FestivalAppScreen
import nl.galdelor.viewnavigation.Navigator
import nl.galdelor.viewnavigation.transitions.CrossfadeTransition

object DelegatesHelper {
  fun getAccessToken(context: Context, festival: Festival): String? =
      context.encryptedSharedPreferences().getDelegatesAccessToken(festival)

  /**
   * Yields null when no token is stored, so callers get no header; a stored token abc gives
   * "Bearer abc".
   */
  fun getAuthorizationHeader(context: Context, festival: Festival): String? =
      getAccessToken(context, festival)?.let { "Bearer $it" }

  fun logout(context: Context, festival: Festival, navigator: Navigator) {
    context.encryptedSharedPreferences().removeDelegatesAccessToken(festival)
    navigator.overrideTransition(CrossfadeTransition(), true)
    // Replaces the screens back to FestivalAppScreen with the login screen, using the crossfade
    // set just above.
    navigator.replaceUntilScreen(FestivalDelegatesLoginScreen(festival), FestivalAppScreen::class.java)
  }
}
