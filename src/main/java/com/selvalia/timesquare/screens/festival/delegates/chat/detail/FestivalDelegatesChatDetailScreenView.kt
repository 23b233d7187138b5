/*
 * Shows a one-to-one delegate chat: a top bar with the recipient's picture, name and optional
 * subtitle, a reversed message list, a message-entry footer, and overlays for loading, alerts and
 * image picking. The class holds Compose state fields and callback properties that an outside
 * owner writes. Content reads those fields, so a change to them recomposes the matching part of
 * the screen. User actions are not handled here but forwarded to the callbacks. The send button's
 * enabled state is derived from the text field state, and the footer appears only while showFooter
 * is true.
 */
package com.selvalia.timesquare.screens.festival.delegates.chat.detail

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.lifecycle.LifecycleOwner
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.selvalia.timesquare.R
import com.selvalia.timesquare.extensions.defaultOptions
import com.selvalia.timesquare.extensions.orIfEmpty
import com.selvalia.timesquare.models.festival.FestivalDelegateUser
import com.selvalia.timesquare.models.realm.festival.Festival
import com.selvalia.timesquare.networking.requests.Request
import com.selvalia.timesquare.screens.base.BaseFestivalComposeScreenView
import com.selvalia.timesquare.screens.base.localDynamicDesign
import com.selvalia.timesquare.widgets.FestivalBackground
import com.selvalia.timesquare.widgets.FestivalTopAppBar
import com.selvalia.timesquare.widgets.AnimatedLoaderOverlay
import com.selvalia.timesquare.widgets.HorizontalSpacer
import com.selvalia.timesquare.widgets.VerticalSpacer
import com.selvalia.timesquare.widgets.ZMLazyListAnimatedLoadMoreView
import com.selvalia.timesquare.widgets.ZMLazyListViewModel
import com.selvalia.timesquare.widgets.ZMNativeAlert
import com.selvalia.timesquare.widgets.NavigationBackButton
import com.selvalia.timesquare.widgets.imagepicker.bottomsheet.ImagePickerBottomSheet
import com.selvalia.timesquare.widgets.imagepicker.bottomsheet.ImagePickerBottomSheetState
import java.io.File

/**
 * The screen does not load or send anything itself. The owner must assign the callback properties
 * and update the state fields, because every callback defaults to an empty lambda.
 */
class FestivalDelegatesChatDetailScreenView(
    context: Context,
    lifecycleOwner: LifecycleOwner,
    private val festival: Festival,
    private val recipient: FestivalDelegateUser,
) : BaseFestivalComposeScreenView(context, lifecycleOwner, festival) {

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun Content() {
        FestivalBackground(festival = festival)
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The whole title row is clickable and fills the bar's title area, so a tap on the
            // picture, the name or the empty space all call goToUserProfile.
            FestivalTopAppBar(
                title = {
                    Row(
                        modifier = Modifier
                            .fillMaxSize()
                            .clickable { goToUserProfile() },
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The picture is cropped to a 40dp square with 8dp rounded corners. Its
                        // source is the recipient image URL, passed through orIfEmpty with the
                        // festival icon URL.
                        AsyncImage(
                            model = ImageRequest.Builder(context)
                                .data(recipient.imageUrl.orIfEmpty(festival.iconUrl))
                                .defaultOptions()
                                .build(),
                            contentDescription = null,
                            modifier = Modifier
                                .size(40.dp)
                                .clip(RoundedCornerShape(8.dp)),
                            contentScale = ContentScale.Crop
                        )
                        HorizontalSpacer(15.dp)
                        // weight(1f) gives this column only the width left after the 40dp picture
                        // and the 15dp spacer. Without it the name could push past the bar instead
                        // of being cut with an ellipsis.
                        Column(
                            modifier = Modifier.weight(1f),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            Text(
                                text = recipient.name,
                                modifier = Modifier
                                    .fillMaxWidth(),
                                color = localDynamicDesign.current.listItemTitleColor,
                                fontSize = 16.sp,
                                fontFamily = localDynamicDesign.current.listItemTitleFont,
                                lineHeight = 1.em,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1
                            )
                            // The spacer and subtitle are added together only for a non-empty
                            // subtitle, so a name-only header has no empty 4dp gap under the name.
                            if (recipient.subtitle.isNotEmpty()) {
                                VerticalSpacer(4.dp)
                                Text(
                                    text = recipient.subtitle,
                                    modifier = Modifier
                                        .fillMaxWidth(),
                                    color = localDynamicDesign.current.listItemSubtitleColor,
                                    fontSize = 12.sp,
                                    fontFamily = localDynamicDesign.current.listItemSubtitleFont,
                                    lineHeight = 1.em,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1
                                )
                            }
                        }
                    }
                },
                navigationIcon = {
                    NavigationBackButton(onClick = { onBackButtonClicked() })
                },
                actions = {
                    AnimatedVisibility(visible = chatId != null) {
                        // The overflow button appears only once chatId is non-null, and it leaves
                        // the archive action to onArchiveButtonClicked.
                        IconButton(onClick = { onArchiveButtonClicked() }) {
                            Icon(
                                imageVector = Icons.Default.MoreVert,
                                contentDescription = null
                            )
                        }
                    }
                }
            )
            // ChatMessages takes all height left after the top bar via weight, which keeps Footer
            // pinned to the bottom of the column.
            ChatMessages()
            Footer()
        }
        // One overlay covers two sources of waiting: the screen's own isLoading flag and the
        // archive request's loading state.
        AnimatedLoaderOverlay(visible = isLoading || archiveRequest.isLoading)
        ZMNativeAlert(handler = listViewModel.alertHandler)
        ImagePickerBottomSheet(state = imageBottomSheetState)
    }

    /**
     * Supplies the message items, the remembered list state, the load-more flag and the alert
     * handler used by the list and the alert in Content.
     */
    val listViewModel = ZMLazyListViewModel<FestivalDelegatesChatMessage>()

    val archiveRequest = Request()

    var isLoading by mutableStateOf(false)
    var chatId by mutableStateOf<Long?>(null)
    var isArchived by mutableStateOf(false)
    var isInvitationPending by mutableStateOf(false)
    var isSendingMessage by mutableStateOf(false)
    /**
     * The text is kept as an explicit MutableState so both the property below and the derived
     * canSendMessage read the same observable value.
     */
    val textFieldValueState = mutableStateOf(TextFieldValue(""))

    var textFieldValue: TextFieldValue
        get() = textFieldValueState.value
        set(value) {
            textFieldValueState.value = value
        }
    val imageBottomSheetState = ImagePickerBottomSheetState()

    var showFooter by mutableStateOf(false)
    /**
     * This value is recomputed only when the text changes. For example, "  " trims to "" and gives
     * false, while " hi " gives true.
     */
    private val canSendMessage by derivedStateOf {
        textFieldValue.text.trim().isNotEmpty()
    }

    /**
     * Each callback starts as a no-op, so a tap does nothing until the owner replaces it.
     */
    var onBackButtonClicked: () -> Unit = {}
    var goToUserProfile: () -> Unit = {}
    var onArchiveButtonClicked: () -> Unit = {}
    var onImageClicked: (String) -> Unit = {}
    var onAddPhotoClicked: () -> Unit = {}
    /**
     * The footer always calls this with null. A non-null File is the way to send an image through
     * the same callback.
     */
    var sendMessage: (File?) -> Unit = {}

    @Composable
    private fun ColumnScope.ChatMessages() {
        val listState = listViewModel.rememberLazyListState()
        // With reverseLayout, the first item emitted sits at the bottom next to the footer. So the
        // invitation notice appears at the bottom, and the load-more view, emitted last, appears
        // at the top where the list ends.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            state = listState,
            contentPadding = PaddingValues(horizontal = 18.dp, vertical = 20.dp),
            reverseLayout = true,
            verticalArrangement = Arrangement.spacedBy(20.dp)
        ) {
            // The pending-invitation notice is not a list item from the view model. It is a fixed
            // entry with a constant key, shown only while isInvitationPending is true.
            if (isInvitationPending) {
                item(key = "invitation-pending") {
                    SystemMessageCell(stringResource(R.string.delegates_chat_invitation_pending))
                }
            }
            // Keying by message.id keeps each row's identity and scroll position when items are
            // inserted. LazyColumn requires these keys to be unique, and they must also differ
            // from the "invitation-pending" key.
            items(
                items = listViewModel.items,
                key = { message -> message.id }
            ) { message ->
                when (message.type) {
                    // System messages get the centred status style, and every other type goes to
                    // the regular chat cell.
                    FestivalDelegatesChatMessage.Type.SystemMessage -> SystemMessageCell(message)
                    // The chat message cell draws the image (if any) and the text of a message.
                    else -> FestivalDelegatesChatMessageCell(
                        item = message,
                        onImageClicked = onImageClicked
                    )
                }
            }
            // Placed after the messages, so with the reversed layout it shows above the oldest
            // message while listViewModel.showLoadMore is true.
            ZMLazyListAnimatedLoadMoreView(listViewModel.showLoadMore)
        }
    }

    @Composable
    private fun SystemMessageCell(message: FestivalDelegatesChatMessage) {
        // Lets list rows and the fixed invitation notice share one look by forwarding only the
        // message text.
        SystemMessageCell(message.text)
    }

    @Composable
    private fun SystemMessageCell(text: String) {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            // Both paddings come after background, so they sit inside the coloured shape. The text
            // gets 16dp on each side, 10dp on top and 12dp on the bottom, all within the rounded
            // 5dp box.
            Text(
                text = text,
                modifier = Modifier
                    .background(
                        color = localDynamicDesign.current.chatStatusMessagesBackgroundColor,
                        shape = RoundedCornerShape(5.dp)
                    )
                    .padding(horizontal = 16.dp)
                    .padding(start = 0.dp, top = 10.dp, end = 0.dp, bottom = 12.dp),
                color = localDynamicDesign.current.chatStatusMessagesTextColor,
                fontFamily = localDynamicDesign.current.chatStatusMessagesTextFont,
                textAlign = TextAlign.Center
            )
        }
    }

    @Composable
    private fun Footer() {
        // The footer grows and shrinks vertically, so toggling showFooter animates the list's
        // height instead of making it jump.
        AnimatedVisibility(
            visible = showFooter,
            enter = expandVertically(),
            exit = shrinkVertically()
        ) {
            // The typed text goes straight back into textFieldValue, which also updates
            // canSendMessage. The send action passes no file, and adding a photo is always offered
            // and forwarded to onAddPhotoClicked.
            ChatFooter(
                message = textFieldValue,
                onMessageChange = { textFieldValue = it },
                isSendingMessage = isSendingMessage,
                canSendMessage = canSendMessage,
                sendMessage = { sendMessage(null) },
                canAddImage = true,
                onAddPhotoClicked = { onAddPhotoClicked() }
            )
        }
    }
}
