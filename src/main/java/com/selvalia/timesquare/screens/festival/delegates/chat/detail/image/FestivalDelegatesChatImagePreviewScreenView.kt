/*
 * Shows a chosen image file full-size over the festival background, with a chat footer below it
 * for typing and sending a message. The owner sets the Compose state (image, loading flag, alert
 * handler) and assigns the back and send callbacks; View reads that state on recomposition and
 * forwards button presses to those callbacks. The message text is delegated to the MutableState
 * passed into the constructor, so edits made here show up for whoever created that state.
 */
package com.selvalia.timesquare.screens.festival.delegates.chat.detail.image

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.LifecycleOwner
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.selvalia.timesquare.extensions.defaultOptions
import com.selvalia.timesquare.models.realm.festival.Festival
import com.selvalia.timesquare.screens.base.BaseComposeScreenView
import com.selvalia.timesquare.screens.festival.delegates.chat.detail.ChatFooter
import com.selvalia.timesquare.widgets.AlertHandler
import com.selvalia.timesquare.widgets.AnimatedLoaderOverlay
import com.selvalia.timesquare.widgets.FestivalBackground
import com.selvalia.timesquare.widgets.FestivalTopAppBar
import com.selvalia.timesquare.widgets.NavigationBackButton
import java.io.File

class FestivalDelegatesChatImagePreviewScreenView(
    context: Context,
    lifecycleOwner: LifecycleOwner,
    val festival: Festival,
    messageState: MutableState<TextFieldValue>
) : BaseComposeScreenView(context, lifecycleOwner) {

    // For Overlay Loader
    var isLoadingInOverlay by mutableStateOf(false)

    // For Any alert
    var alertHandler: AlertHandler? by mutableStateOf(null)

    // Message to be sent
    var message by messageState

    // Image for preview
    var image: File? by mutableStateOf(null)

    // -- Callbacks

    // For back button
    var onBackButtonClicked: () -> Unit = {}

    // For send message
    var onSendMessage: () -> Unit = {}

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun View() {
        FestivalBackground(festival = festival)
        Column() {
            FestivalTopAppBar(
                title = {},
                navigationIcon = { NavigationBackButton { onBackButtonClicked() } }
            )
            // weight(1f) gives this box all the height left after the top bar and footer, which
            // keeps the footer pinned to the bottom while the image is centered in the remaining
            // space.
            Box(modifier = Modifier.fillMaxSize().weight(1f), contentAlignment = Alignment.Center) {
                // The image File is the request data, so assigning a new file to image recomposes
                // the screen and loads the new picture.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(image)
                        .defaultOptions()
                        .build(),
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth()
                )
            }
            // Placed after the weighted box, so the footer always sits below the image area.
            Footer()
        }
        // Loader overlay on top of the content
        AnimatedLoaderOverlay(visible = isLoadingInOverlay)
    }

    @Composable
    private fun Footer() {
        // Sending is always enabled and never shows a sending state here; isLoadingInOverlay is
        // this screen's only progress signal. Adding another image is turned off, so its handler
        // is empty.
        ChatFooter(
            message = message,
            onMessageChange = { message = it },
            isSendingMessage = false,
            canSendMessage = true,
            sendMessage = { onSendMessage() },
            canAddImage = false,
            onAddPhotoClicked = {}
        )
    }
}
