/*
 * Lets a festival delegate activate an account by email, wiring the view's callbacks to navigation
 * and to one activation request. Submitting posts the entered email and the terms choice to the
 * festival's activation endpoint through the view's submitRequest. On success this screen is
 * replaced by the done screen. A 404 failure shows an unknown-email dialog, and any other failure
 * shows a dialog whose retry button runs the whole activation again.
 */
package com.selvalia.timesquare.screens.festival.delegates.login.activation

import android.app.Activity

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.coroutineScope

import com.selvalia.timesquare.R
import com.selvalia.timesquare.extensions.addAppUserHeader
import com.selvalia.timesquare.extensions.setJsonBody
import com.selvalia.timesquare.models.realm.festival.Festival
import com.selvalia.timesquare.screens.base.BaseComposeScreen
import com.selvalia.timesquare.screens.festival.delegates.login.activation.done.FestivalDelegatesAccountActivationDoneScreen
import com.selvalia.timesquare.screens.festival.delegates.login.help.FestivalDelegatesLoginHelpScreen
import com.selvalia.timesquare.screens.festival.delegates.login.login.FestivalDelegatesLoginScreen
import com.selvalia.timesquare.screens.festival.delegates.login.terms.FestivalDelegatesTermsScreen

import io.ktor.client.request.post

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import nl.galdelor.viewnavigation.transitions.CrossfadeTransition
import nl.selvalia.selvalia_extensions.string

/**
 * The festival's id builds the request path, and the festival is passed on to each screen opened
 * from here.
 */
class FestivalDelegatesAccountActivationScreen(
    val festival: Festival
) : BaseComposeScreen<FestivalDelegatesAccountActivationScreenView>() {

    override fun createView(): FestivalDelegatesAccountActivationScreenView =
        FestivalDelegatesAccountActivationScreenView(context, this, festival)

    override fun viewCreated() {
        super.viewCreated()

        view.onBackButtonClicked = {
            navigator.goBack()
        }

        view.onHelpButtonClicked = {
            navigator.navigateTo(FestivalDelegatesLoginHelpScreen(festival))
        }

        view.onTermsClicked = {
            navigator.navigateTo(FestivalDelegatesTermsScreen(festival))
        }

        view.onActivateButtonClicked = {
            activate()
        }

        // Replaces this screen instead of pushing a new one, with a crossfade set as the override
        // transition for that change.
        view.onExistingAccountLinkClicked = {
            navigator.overrideTransition(CrossfadeTransition(), true)
                .replaceCurrentScreen(FestivalDelegatesLoginScreen(festival))
        }
    }

    /**
     * Reads the form state only when the request lambda runs, so a retry sends whatever the fields
     * hold at that moment.
     */
    private fun activate() {
        view.submitRequest.perform(
            coroutineScope = lifecycle.coroutineScope,
            request = {
                val festivalId = withContext(Dispatchers.Main) {
                    // Realm objects are tied to the thread that loaded them, so the id is read on
                    // the main dispatcher before the request is built.
                    festival.id
                }
                post("v1/festival/$festivalId/delegatesauth/activate") {
                    addAppUserHeader()
                    // Sends the email field text and whether the terms box is ticked. The server
                    // decides what to do when the terms are not accepted.
                    setJsonBody(
                        "email" to view.emailAddressTextFieldValue.text,
                        "hasAcceptedTermsAndConditions" to view.hasAcceptedTerms
                    )
                }
            },
            parseResponse = {},
            onSuccess = {
                navigator.replaceCurrentScreen(FestivalDelegatesAccountActivationDoneScreen(festival))
            },
            onFailure = {
                if (it.errorCode == 404) {
                    val context = context
                    val title = context.string(R.string.delegates_activate_account_unknown_email_address_title)
                    val message = context.string(R.string.delegates_activate_account_unknown_email_address_message)
                    val okString = context.string(R.string.ok)
                    val activity = (context as? Activity)
                    // The dialog is skipped if the activity is already finishing. A context that
                    // is not an Activity still shows the dialog.
                    if (activity == null || !activity.isFinishing) {
                        AlertDialog.Builder(context).apply {
                            setCancelable(false)
                            setTitle(title)
                            setMessage(message)
                            setPositiveButton(okString) { _, _ -> }
                            setCancelable(false)
                            show()
                        }
                    }
                } else {
                    val context = context
                    val title = context.string(R.string.request_error_title)
                    val message = context.string(R.string.request_error)
                    val retryString = context.string(R.string.retry)
                    val cancelString = context.string(R.string.cancel)
                    val activity = (context as? Activity)
                    if (activity == null || !activity.isFinishing) {
                        AlertDialog.Builder(context).apply {
                            setCancelable(false)
                            setTitle(title)
                            setMessage(message)
                            setNegativeButton(cancelString) { _, _ -> }
                            // Retry calls activate again, which starts a new request through the
                            // same submitRequest with the current field values.
                            setPositiveButton(retryString) { _, _ ->
                                activate()
                            }
                            setCancelable(false)
                            show()
                        }
                    }
                }
            }
        )
    }

}
