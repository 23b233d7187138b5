/*
 * Shows an image file before it is sent in the delegates chat and passes the caller's message text
 * state to the view. The view's callbacks are set in viewCreated, after the view exists, and both
 * of them leave the screen through the navigator.
 */
package com.selvalia.timesquare.screens.festival.delegates.chat.detail.image

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.LifecycleOwner
import com.selvalia.timesquare.models.realm.festival.Festival
import com.selvalia.timesquare.screens.base.BaseComposeScreen
import java.io.File

class FestivalDelegatesChatImagePreviewScreen(
  private val festival: Festival,
  private val messageState: MutableState<TextFieldValue>,
  private val image: File,
  private val sendMessage: () -> Unit
) : BaseComposeScreen<FestivalDelegatesChatImagePreviewScreenView>() {
	override fun createView() =
		FestivalDelegatesChatImagePreviewScreenView(context, this, festival, messageState)
	
	override fun viewCreated() {
		super.viewCreated()
		
		view.image = image
		view.onBackButtonClicked = { navigator.goBack() }
		// The caller's sendMessage runs first, then the screen closes the same way as the back
		// button.
		view.onSendMessage = {
			sendMessage()
			navigator.goBack()
		}
	}
}
