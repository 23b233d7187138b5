/*
 * Shows a festival's delegate chat list and keeps it current. viewCreated wires the view's
 * callbacks to navigation, starts listening for chat-change events and then does the first load.
 * loadChats fetches the chat summaries with an authorized GET request and gives them to the view.
 * A 401 logs the delegate out, and any other failure shows a dialog whose retry button calls
 * loadChats again.
 */
package com.selvalia.timesquare.screens.festival.delegates.chat.overview

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.coroutineScope
import com.selvalia.timesquare.R
import com.selvalia.timesquare.extensions.addAuthorizationHeaders
import com.selvalia.timesquare.extensions.bodyAsJSONObject
import com.selvalia.timesquare.extensions.parseToItems
import com.selvalia.timesquare.models.realm.festival.Festival
import com.selvalia.timesquare.screens.base.BaseComposeScreen
import com.selvalia.timesquare.screens.festival.delegates.chat.FestivalDelegatesChatSummary
import com.selvalia.timesquare.screens.festival.delegates.chat.FestivalDelegatesChatsChangedEvent
import com.selvalia.timesquare.screens.festival.delegates.chat.detail.FestivalDelegatesChatDetailScreen
import com.selvalia.timesquare.screens.festival.delegates.chat.start.FestivalDelegatesChatStartScreen
import com.selvalia.timesquare.screens.festival.delegates.helper.DelegatesHelper
import com.selvalia.timesquare.utils.EventBus
import io.ktor.client.request.request
import io.ktor.client.request.url
import io.ktor.http.HttpMethod
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import nl.selvalia.selvalia_extensions.array
import nl.selvalia.selvalia_extensions.string
import kotlin.coroutines.coroutineContext

class FestivalDelegatesChatOverviewScreen(
	private val festival: Festival,
) : BaseComposeScreen<FestivalDelegatesChatOverviewScreenView>() {

	override fun createView(): FestivalDelegatesChatOverviewScreenView =
		FestivalDelegatesChatOverviewScreenView(context, this, festival)

	override fun viewCreated() {
		super.viewCreated()

		view.onBackButtonClicked = { navigator.goBack() }
		view.onAddButtonClicked = { navigator.navigateTo(FestivalDelegatesChatStartScreen(festival)) }
		// Opens the chat detail, passing the summary's user as the recipient and its archived flag
		// as the starting state.
		view.onItemClicked = {
			navigator.navigateTo(
				FestivalDelegatesChatDetailScreen(
					festival = festival,
					chatSummary = it,
					recipient = it.user,
					initialIsArchived = it.isArchived,
				)
			)
		}
		// Lets the view trigger a reload itself, through the same method the screen uses.
		view.loadChats = ::loadChats

		// Reload the chats whenever another screen reports a change
		lifecycle.coroutineScope.launch {
			// collectLatest cancels the handling of an earlier event when a newer one arrives, so
			// only the latest change goes on to request a reload.
			EventBus.events
					.filterIsInstance<FestivalDelegatesChatsChangedEvent>()
					.collectLatest {
						coroutineContext.ensureActive()
						// The reload waits until the screen is resumed and is keyed by the
						// method's name, "loadChats".
						runWhenResumed(key = ::loadChats.name) { loadChats() }
					}
		}

		loadChats()
	}

	private fun loadChats() {
		val festivalId = festival.id

		// The response's "data" array is parsed into FestivalDelegatesChatSummary items, which
		// replace the view's list on success.
		view.request.perform(
			coroutineScope = lifecycle.coroutineScope,
			request = {
				request {
					url("v1/festival/$festivalId/delegatechats")
					addAuthorizationHeaders(context, festival)
					method = HttpMethod.Get
				}
			},
			parseResponse = { bodyAsJSONObject().array("data").parseToItems(FestivalDelegatesChatSummary) },
			onSuccess = { view.chats = it },
			onFailure = { error ->
				if (error.errorCode == 401) {
					// An unauthorized response ends the delegate session through the helper
					// instead of offering a retry.
					DelegatesHelper.logout(context, festival, navigator)
				} else {
					context.apply {
						val title = string(R.string.request_error_title)
						val error = string(R.string.request_error)
						val retry = string(R.string.retry)
						val cancel = string(R.string.cancel)
						// Skips the dialog when the context is an Activity that is finishing; a
						// context that is not an Activity still shows it.
						if (this !is Activity || !isFinishing) {
							AlertDialog.Builder(this)
									.setCancelable(false)
									.setTitle(title)
									.setMessage(error)
									.setNegativeButton(cancel) { _, _ -> }
									.setPositiveButton(retry) { _, _ -> loadChats() }
									.setCancelable(false)
									.show()
						}
					}
				}
			},
		)
	}
}
