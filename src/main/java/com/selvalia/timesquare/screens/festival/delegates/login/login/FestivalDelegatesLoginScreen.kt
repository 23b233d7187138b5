/*
 * Runs the sign-in screen for a festival's delegates. It builds the view, then connects each view
 * callback to navigation or to the login request. Login posts the view's email, password and
 * terms-acceptance flag to the festival's delegates auth endpoint and reads an access token from
 * the JSON reply. It stores that token in encrypted shared preferences for this festival, then
 * swaps itself for the delegates tab bar opened on the Profile tab. Failed requests end in a
 * dialog, so the screen stays put until the user acts again.
 */
package com.selvalia.timesquare.screens.festival.delegates.login.login

import androidx.lifecycle.coroutineScope

import com.selvalia.timesquare.R
import com.selvalia.timesquare.extensions.addAppUserHeader
import com.selvalia.timesquare.extensions.bodyAsJSONObject
import com.selvalia.timesquare.extensions.encryptedSharedPreferences
import com.selvalia.timesquare.extensions.setDelegatesAccessToken
import com.selvalia.timesquare.extensions.setJsonBody
import com.selvalia.timesquare.models.realm.festival.Festival
import com.selvalia.timesquare.screens.base.BaseComposeScreen
import com.selvalia.timesquare.screens.festival.delegates.login.activation.FestivalDelegatesAccountActivationScreen
import com.selvalia.timesquare.screens.festival.delegates.login.help.FestivalDelegatesLoginHelpScreen
import com.selvalia.timesquare.screens.festival.delegates.login.terms.FestivalDelegatesTermsScreen
import com.selvalia.timesquare.screens.festival.delegates.tabbar.FestivalDelegatesBottomBarItem
import com.selvalia.timesquare.screens.festival.delegates.tabbar.FestivalDelegatesTabBarScreen
import com.selvalia.timesquare.utils.Urls

import io.ktor.client.request.post

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import nl.galdelor.viewnavigation.transitions.CrossfadeTransition
import com.selvalia.timesquare.extensions.showOKDialog
import com.selvalia.timesquare.extensions.showRetryCancelDialog
import nl.selvalia.selvalia_extensions.startActivityIfFound
import nl.selvalia.selvalia_extensions.string
import nl.selvalia.selvalia_extensions.webIntent

class FestivalDelegatesLoginScreen(val festival: Festival) : BaseComposeScreen<FestivalDelegatesLoginScreenView>() {

    override fun createView(): FestivalDelegatesLoginScreenView {
        // The screen passes itself as lifecycle owner, so the view is bound to this screen's
        // lifecycle.
        return FestivalDelegatesLoginScreenView(
            context = context,
            lifecycleOwner = this,
            festival = festival
        )
    }

    override fun viewCreated() {
        super.viewCreated()

        view.onBackButtonClicked = {
            navigator.goBack()
        }

        view.onHelpButtonClicked = {
            navigator.navigateTo(FestivalDelegatesLoginHelpScreen(festival = festival))
        }

        view.onTermsClicked = {
            navigator.navigateTo(FestivalDelegatesTermsScreen(festival = festival))
        }
        // Builds the reset link from the web base URL and the festival id; for id 7 the query ends
        // in festivalId=7.
        view.onForgotPasswordClicked = {
            context.startActivityIfFound(webIntent("${Urls.webBaseUrl}lostpassword/festival/delegates?festivalId=${festival.id}"))
        }
        view.onLoginButtonClicked = {
            login()
        }
        view.onGoToAccountActivationScreenClicked = {
            navigator.overrideTransition(CrossfadeTransition(), true)
                .replaceCurrentScreen(FestivalDelegatesAccountActivationScreen(festival = festival))
        }
    }

    /**
     * The request runs in the lifecycle coroutine scope, which is cancelled when the lifecycle is
     * destroyed. Each call, including a retry from the failure dialog, sends the fields' current
     * values.
     */
    fun login() {
        view.loginRequest.perform(
            coroutineScope = lifecycle.coroutineScope,
            request = {
                val festivalId = withContext(Dispatchers.Main) {
                    // Festival is a Realm model, and Realm objects may only be read on the thread
                    // that owns them. The id is therefore fetched on the main thread before the
                    // request goes on elsewhere.
                    festival.id
                }
                post("v1/festival/$festivalId/delegatesauth/login") {
                    addAppUserHeader()
                    // Field values are read when the request is built, not when the button was
                    // tapped.
                    setJsonBody(
                        "email" to view.emailAddressTextFieldValue.text,
                        "password" to view.passwordTextFieldValue.text,
                        "hasAcceptedTermsAndConditions" to view.hasAcceptedTerms
                    )
                }
            },
            parseResponse = {
                bodyAsJSONObject().string("accessToken")
            },
            onSuccess = { accessToken ->
                (context.encryptedSharedPreferences()).setDelegatesAccessToken(festival = festival, accessToken = accessToken)
                navigator.replaceCurrentScreen(FestivalDelegatesTabBarScreen(
                    festival = festival,
                    initialTab = FestivalDelegatesBottomBarItem.Type.Profile
                ))
            },
            onFailure = { failure ->
                val errorCode = failure.errorCode
                if(errorCode == 401) {
                    // A 401 means the credentials were rejected. Only an OK dialog is shown, since
                    // resending the same input would fail again.
                    context.showOKDialog(
                        context.string(R.string.delegates_login_incorrect_dialog_title),
                        context.string(R.string.delegates_login_incorrect_dialog_message)
                    )
                }
                else {
                    // Any other failure offers a retry, which calls login anew. Cancel does
                    // nothing and leaves the user on this screen.
                    context.showRetryCancelDialog(
                        onRetryClicked = { login() },
                        onCancelClicked = {}
                    )
                }
            }
        )
    }
}
