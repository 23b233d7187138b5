/*
 * Shows one festival delegate chat: it loads pages of messages, long-polls for new ones, sends
 * text and image messages, and archives or unarchives the chat. viewCreated wires the view
 * callbacks, then either loads messages at once or fetches the chat summary first. Each successful
 * page load or send starts listenForNewMessages, which re-arms itself after every response. All
 * list changes go through updateMessages, which rebuilds the newest-first list with date blocks. A
 * chat with a null chatId is created by the first send, which then sets chatId, the view's copy
 * and the companion currentChatId.
 */
package com.selvalia.timesquare.screens.festival.delegates.chat.detail

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import com.selvalia.timesquare.R
import com.selvalia.timesquare.extensions.addAuthorizationHeaders
import com.selvalia.timesquare.extensions.bodyAsJSONObject
import com.selvalia.timesquare.extensions.clearAndAddAll
import com.selvalia.timesquare.extensions.parseToItems
import com.selvalia.timesquare.extensions.setJsonBody
import com.selvalia.timesquare.models.festival.FestivalDelegateUser
import com.selvalia.timesquare.models.realm.festival.Festival
import com.selvalia.timesquare.networking.RequestManager
import com.selvalia.timesquare.networking.requests.Request
import com.selvalia.timesquare.screens.base.BaseComposeScreen
import com.selvalia.timesquare.screens.festival.delegates.chat.FestivalDelegatesChatMessageSentEvent
import com.selvalia.timesquare.screens.festival.delegates.chat.FestivalDelegatesChatSummary
import com.selvalia.timesquare.screens.festival.delegates.chat.FestivalDelegatesChatsChangedEvent
import com.selvalia.timesquare.screens.festival.delegates.chat.detail.image.FestivalDelegatesChatImagePreviewScreen
import com.selvalia.timesquare.screens.festival.delegates.chat.overview.FestivalDelegatesChatOverviewScreenGoToTabEvent
import com.selvalia.timesquare.screens.festival.delegates.chat.overview.FestivalDelegatesChatOverviewTab
import com.selvalia.timesquare.screens.festival.delegates.delegates.detail.FestivalDelegatesDetailScreen
import com.selvalia.timesquare.screens.imagezoom.ImageZoomScreen
import com.selvalia.timesquare.utils.EventBus
import com.selvalia.timesquare.widgets.AlertHandler
import io.ktor.client.plugins.timeout
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.prepareRequest
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.File
import java.time.ZoneId
import nl.selvalia.selvalia_extensions.array
import nl.selvalia.selvalia_extensions.boolean
import nl.selvalia.selvalia_extensions.long
import nl.selvalia.selvalia_extensions.obj
import nl.selvalia.selvalia_extensions.string

/**
 * chatId is a var because the first message sent to a new recipient creates the chat and returns
 * its id; initialIsArchived only seeds view.isArchived, which is the state used from then on.
 */
class FestivalDelegatesChatDetailScreen(
    private val festival: Festival,
    private var chatId: Long?,
    private val recipient: FestivalDelegateUser,
    private val initialIsArchived: Boolean
) : BaseComposeScreen<FestivalDelegatesChatDetailScreenView>() {
    /**
     * Read once from the festival and used to build every request URL below.
     */
    private val festivalId = festival.id

    /* Null when the screen was opened without a summary, until the chat has been fetched. */
    private var chatSummary: FestivalDelegatesChatSummary? = null

    /**
     * Opens an existing chat from a summary. Property initializers run as part of the primary
     * constructor call, so chatSummary is first set to null and then overwritten here; viewCreated
     * can then skip the fetch when this summary is already ACCEPTED.
     */
    constructor(
        festival: Festival,
        chatSummary: FestivalDelegatesChatSummary,
        recipient: FestivalDelegateUser,
        initialIsArchived: Boolean
    ) : this(festival, chatSummary.id, recipient, initialIsArchived) {
        this.chatSummary = chatSummary
    }

    override fun createView(): FestivalDelegatesChatDetailScreenView = FestivalDelegatesChatDetailScreenView(
        context, this, festival, recipient
    )

    /**
     * Sent only as the recipientId form field when no chat exists yet.
     */
    private val recipientId = recipient.id
    /**
     * Each kind of call has its own Request, so cancelling one (for example restarting the poll)
     * never aborts a page load or a send that is in flight.
     */
    private val listRequest = Request()
    private val sendRequest = Request()
    private val listenRequest = Request()
    private val getChatRequest = Request()

    override fun viewCreated() {
        super.viewCreated()

        // The view gets its own copy of chatId, which sendMessage updates when a new chat is
        // created.
        view.chatId = chatId
        view.isArchived = initialIsArchived
        view.onBackButtonClicked = { navigator.goBack() }
        view.goToUserProfile = { navigator.navigateTo(FestivalDelegatesDetailScreen(festival, recipient.id.toString())) }
        // Texts are chosen from the current archived state, so the same button offers archive or
        // unarchive.
        view.onArchiveButtonClicked = onArchiveButtonClicked@{
            val isArchived = view.isArchived
            val title = if (isArchived) context.string(R.string.delegates_chat_unarchive_dialog_title) else context.string(R.string.delegates_chat_archive_dialog_title)
            val message = if (isArchived) context.string(R.string.delegates_chat_unarchive_dialog_message) else context.string(R.string.delegates_chat_archive_dialog_message)
            val button = if (isArchived) context.string(R.string.delegates_chat_unarchive_dialog_button) else context.string(R.string.delegates_chat_archive_dialog_button)
            val cancel = context.string(R.string.cancel)

            // The dialog is not built when the hosting Activity is already finishing.
            if (context is Activity && (context as Activity?)!!.isFinishing) return@onArchiveButtonClicked

            with(AlertDialog.Builder(context)) {
                setCancelable(false)
                setTitle(title)
                setMessage(message)
                // Only the positive button does anything; cancel just closes the dialog, which
                // cannot be dismissed otherwise.
                setPositiveButton(button) { _, _ -> toggleArchived() }
                setNegativeButton(cancel) { _, _ -> }
                setCancelable(false)
                show()
            }
        }
        view.sendMessage = { sendMessage(it) }
        view.onImageClicked = { onImageClicked(it) }
        view.listViewModel.onShouldLoadMore = { onShouldLoadMore() }
        view.onAddPhotoClicked = { onAddPhotoClicked() }

        // Sets the footer and pending flags from whatever is known before any request runs.
        updateChatStatus()
        // A new chat (null id) goes straight to loadMessages, which shows the placeholder; an
        // ACCEPTED summary loads messages directly. Any other case, including an id without a
        // summary, fetches the chat first and loads messages after it.
        if (chatId == null || chatSummary?.status == FestivalDelegatesChatSummary.Status.ACCEPTED) {
            loadMessages()
        } else {
            getChat(true)
        }
    }

    /**
     * The footer shows for a not-yet-created chat, so the first message can be written, or when
     * the summary allows sending; an existing chat without a summary hides it until getChat fills
     * chatSummary.
     */
    private fun updateChatStatus() {
        val showFooter = chatId == null || (chatSummary?.canSendMessage ?: false)
        view.showFooter = showFooter

        val isPending = chatSummary?.status == FestivalDelegatesChatSummary.Status.PENDING
        view.isInvitationPending = isPending
    }

    override fun onStart() {
        super.onStart()
        // The companion field holds the id of the chat visible while this screen is started and is
        // cleared in onStop.
        currentChatId = chatId
    }

    override fun onStop() {
        super.onStop()
        currentChatId = null
    }

    /**
     * Does nothing for a chat that does not exist yet; the failure handler offers a retry that
     * repeats the call with the same loadMessagesAfter flag.
     */
    private fun getChat(loadMessagesAfter: Boolean = false) {
        if (chatId == null) return

        view.isLoading = true
        // Drops any earlier fetch so an older response cannot overwrite a newer summary.
        getChatRequest.cancel()
        getChatRequest.perform(
            lifecycle.coroutineScope,
            {
                val r = HttpRequestBuilder()
                r.url("v1/festival/$festivalId/delegatechats/$chatId")
                r.addAuthorizationHeaders(context, festival)
                r.method = HttpMethod.Get
                return@perform prepareRequest(r).execute()
            },
            {
                bodyAsJSONObject().let {
                    // The summary is read from the "chat" object of the response, not from the
                    // root.
                    val chat = it.obj("chat")
                    val summary = FestivalDelegatesChatSummary.fromJSON(chat)
                    return@let summary
                }
            },
            {
                view.isLoading = false
                chatSummary = it

                // A new summary can change the footer and pending banner, so both are recomputed.
                updateChatStatus()
                if (loadMessagesAfter) {
                    loadMessages()
                }
            },
            {
                view.isLoading = false
                view.listViewModel.alertHandler = AlertHandler.retryCancelDialog { getChat(loadMessagesAfter) }
            }
        )
    }

    /**
     * A null lastReceivedItem asks for the newest page; otherwise it is the oldest server message
     * shown, and the server returns the page before it.
     */
    private fun loadMessages(lastReceivedItem: FestivalDelegatesChatMessage? = null, pageSize: Int = 20) {
        // With no chat there is nothing to fetch; an empty list makes updateMessages show the
        // initial placeholder.
        if (chatId == null) {
            updateMessages(emptyList())
            return
        }

        // The full-screen spinner shows only while the list is empty, so loading older pages keeps
        // the current messages visible.
        if (view.listViewModel.items.isEmpty()) {
            view.isLoading = true
        }

        listRequest.cancel()
        listRequest.perform(
            lifecycle.coroutineScope,
            {
                val r = HttpRequestBuilder()
                r.url("v1/festival/$festivalId/delegatechats/$chatId/messages")
                // The first page is requested with an empty lastReceivedItemId.
                val lastReceivedItemId = lastReceivedItem?.id ?: ""
                r.url.parameters.append("lastReceivedItemId", lastReceivedItemId)
                r.url.parameters.append("pageSize", pageSize.toString())
                r.addAuthorizationHeaders(context, festival)
                r.method = HttpMethod.Get
                return@perform prepareRequest(r).execute()
            },
            {
                bodyAsJSONObject().let {
                    it.array("messages").parseToItems(FestivalDelegatesChatMessage)
                }
            },
            {
                view.isLoading = false
                // Older pages go after the current items, since the list is kept newest first. The
                // messages are de-duplicated in updateMessages.
                updateMessages(view.listViewModel.items + it)
                // Inside filter, it is a list item, not the page; the count covers server messages
                // only, so date blocks and the placeholder are not counted.
                view.listViewModel.showLoadMore = RequestManager.canLoadMore(it.size, view.listViewModel.items.filter { it.isFromServer }.size, -1)

                // Restarting the poll after each page cancels a running poll and anchors the new
                // one on the newest server message now in the list.
                listenForNewMessages()
                onChatsChanged()
            },
            {
                view.isLoading = false
                view.listViewModel.alertHandler = AlertHandler.retryCancelDialog { loadMessages(lastReceivedItem, pageSize) }
            }
        )
    }

    /**
     * Posts to the chats collection when no chat exists, creating it with the first message, or to
     * the chat's messages otherwise; both share the same multipart body.
     */
    fun sendMessage(imageFile: File?) {
        sendRequest.cancel()

        view.isSendingMessage = true
        // The text is read from the field when sending, and the field is only cleared on success,
        // so a retry sends the text still in the field.
        val message = view.textFieldValue.text.trim()
        val requestData = formData {
            append("message", message)
            imageFile?.let { file ->
                append("image", file.readBytes(), Headers.build {
                    append(HttpHeaders.ContentDisposition, "filename=\"${file.name}\"")
                })
            }
            // Without an existing chat the message is addressed to the recipient directly.
            if (chatId == null) append("recipientId", recipientId)
        }

        if (chatId == null) {
            sendRequest.perform(
                lifecycle.coroutineScope,
                {
                    val r = HttpRequestBuilder()
                    r.url("v1/festival/$festivalId/delegatechats")
                    r.method = HttpMethod.Post
                    r.setBody(MultiPartFormDataContent(requestData))
                    r.addAuthorizationHeaders(context, festival)
                    return@perform prepareRequest(r).execute()
                },
                {
                    bodyAsJSONObject().let {
                        val chatId = it.long("id")
                        val messageJson = it.obj("message")
                        val firstMessage = FestivalDelegatesChatMessage.fromJSON(messageJson)
                        return@let Pair(chatId, firstMessage)
                    }
                },
                {
                    // chatId is set before getChat, which returns early on a null id; getChat here
                    // only refreshes the summary and does not reload messages.
                    chatId = it.first
                    view.chatId = chatId
                    currentChatId = chatId
                    updateChatStatus()
                    getChat()
                    sendMessageOnSent(it.second)
                },
                {
                    sendMessageOnFailure(imageFile)
                }
            )
        } else {
            sendRequest.perform(
                lifecycle.coroutineScope,
                {
                    val r = HttpRequestBuilder()
                    r.url("v1/festival/$festivalId/delegatechats/$chatId/messages")
                    r.method = HttpMethod.Post
                    r.setBody(MultiPartFormDataContent(requestData))
                    r.addAuthorizationHeaders(context, festival)
                    return@perform prepareRequest(r).execute()
                },
                { FestivalDelegatesChatMessage.fromJSON(bodyAsJSONObject()) },
                {
                    // While the chat is not known to be ACCEPTED, sending refreshes the summary
                    // and with it the footer and pending flag.
                    if (chatSummary?.status != FestivalDelegatesChatSummary.Status.ACCEPTED) {
                        getChat()
                    }
                    sendMessageOnSent(it)
                },
                {
                    sendMessageOnFailure(imageFile)
                }
            )
        }
    }

    /**
     * The confirmed message is prepended, and the poll restarts so its anchor includes this
     * message; the sent event is published only once a chat id exists.
     */
    private fun sendMessageOnSent(message: FestivalDelegatesChatMessage) {
        view.textFieldValue = TextFieldValue()
        view.isSendingMessage = false
        updateMessages(listOf(message) + view.listViewModel.items)
        listenForNewMessages()
        onChatsChanged()
        chatId?.let { EventBus.publish(FestivalDelegatesChatMessageSentEvent(it)) }
    }

    /**
     * The retry dialog sends the same image file again.
     */
    private fun sendMessageOnFailure(imageFile: File?) {
        view.isSendingMessage = false
        view.listViewModel.alertHandler = AlertHandler.retryCancelDialog { sendMessage(imageFile) }
    }

    fun onShouldLoadMore() {
        // The oldest server message is the anchor; date blocks and the placeholder at the end are
        // skipped.
        val lastMessage = view.listViewModel.items.lastOrNull { it.isFromServer }
        loadMessages(lastMessage)
    }

    /**
     * Long-polls for messages newer than the newest server message, using "-1" when the list has
     * none, with a 60 second request timeout. Each success re-arms at once and each failure
     * retries after five seconds, so polling continues until the request is cancelled.
     */
    private fun listenForNewMessages() {
        listenRequest.cancel()
        listenRequest.perform(
            lifecycle.coroutineScope,
            {
                val r = HttpRequestBuilder()
                r.url("v1/festival/$festivalId/delegatechats/$chatId/messages")
                val lastMessage = view.listViewModel.items.firstOrNull { it.isFromServer }
                val lastMessageId = lastMessage?.id ?: "-1"
                r.url.parameters.append("pollWithLastReceivedItemId", lastMessageId)
                r.addAuthorizationHeaders(context, festival)
                r.timeout { this.requestTimeoutMillis = 60 * 1000 }
                r.method = HttpMethod.Get
                return@perform prepareRequest(r).execute()
            },
            {
                bodyAsJSONObject().let {
                    it.array("messages").parseToItems(FestivalDelegatesChatMessage)
                }
            },
            {
                view.isLoading = false
                // New messages are prepended to keep the list newest first.
                updateMessages(it + view.listViewModel.items)
                listenForNewMessages()

                // Empty poll responses (no new messages) publish nothing and do not refetch the
                // chat.
                if (it.isNotEmpty()) {
                    onChatsChanged()

                    // An incoming message may mean the recipient answered, so a chat not yet
                    // ACCEPTED is fetched again.
                    if (chatSummary?.status != FestivalDelegatesChatSummary.Status.ACCEPTED) {
                        getChat()
                    }
                }
            },
            {
                view.isLoading = false
                // Resume polling after a short pause
                lifecycleScope.launch {
                    delay(5_000)
                    listenForNewMessages()
                }
            }
        )
    }

    /**
     * Rebuilds the whole list from scratch. The list is kept newest first: polled and sent
     * messages are prepended and older pages appended, the poll reads the first server item and
     * load-more reads the last.
     * Date blocks and the initial placeholder are not from the server, so the filter drops them
     * before they are rebuilt and never duplicated. distinctBy keeps the first copy of an id, so a
     * message that arrives from both the poll and the send response shows once. For example, A and
     * B on day 1 followed by C on day 2 become A, B, block(day 1), C, block(day 2). Each block
     * goes after the last item of its date in list order.
     */
    private fun updateMessages(items: List<FestivalDelegatesChatMessage>) {
        // Drop duplicate ids and add a date block after the last message of each day.
        val uniqueVisibleMessages = items.filter { it.isFromServer }.distinctBy { it.id }
        // Days are taken in the device's time zone, so the same messages can split into different
        // date blocks on devices in other zones.
        val datesMap = uniqueVisibleMessages.groupBy { it.dateTime.atZoneSameInstant(ZoneId.systemDefault()).toLocalDate() }
        // groupBy keeps list order inside each group, so last() is the last item of that date in
        // the list.
        val datesLastMessages = datesMap.values.map { it.last() }.toSet()
        val datesAndMessages = uniqueVisibleMessages.flatMap {
            if (it in datesLastMessages) {
                // The block is built from that message's timestamp.
                listOf(it, FestivalDelegatesChatMessage.createDateBlock(context, it.dateTime))
            } else {
                listOf(it)
            }
        }
        // An empty chat shows one placeholder item instead of an empty list.
        val itemsOrInitialMessage = datesAndMessages.ifEmpty { listOf(FestivalDelegatesChatMessage.createInitialChatMessage(context)) }
        // The view's list is replaced in place, not reassigned.
        view.listViewModel.items.clearAndAddAll(itemsOrInitialMessage)
    }

    private fun onChatsChanged() {
        // Published after loads, sends and new polled messages.
        EventBus.publish(FestivalDelegatesChatsChangedEvent())
    }

    fun onImageClicked(url: String) {
        navigator.navigateTo(ImageZoomScreen(festival, url))
    }

    fun onAddPhotoClicked() {
        // The chosen file opens a preview that shares the text field state, so a caption typed
        // there is what sendMessage reads; confirming sends with that file.
        view.imageBottomSheetState.show { imageFile ->
            navigator.navigateTo(
                FestivalDelegatesChatImagePreviewScreen(
                    festival,
                    view.textFieldValueState,
                    imageFile
                ) {
                    sendMessage(imageFile)
                }
            )
        }
    }

    /**
     * Asks for the opposite of the current state and uses the "isArchived" value from the
     * response, passing the requested state as the second argument. After archiving, the screen
     * closes and the overview switches to the Archived tab; after unarchiving, it switches to the
     * Active tab.
     */
    private fun toggleArchived() {
        if (chatId == null) return

        view.archiveRequest.perform(
            lifecycle.coroutineScope,
            {
                val r = HttpRequestBuilder()
                r.url("v1/festival/$festivalId/delegatechats/$chatId/archive")
                r.addAuthorizationHeaders(context, festival)
                r.setJsonBody("archive" to !view.isArchived)
                r.method = HttpMethod.Post
                return@perform prepareRequest(r).execute()
            },
            {
                bodyAsJSONObject().let {
                    it.boolean("isArchived", !view.isArchived)
                }
            },
            {
                view.isArchived = it
                EventBus.publish(FestivalDelegatesChatsChangedEvent())

                if (view.isArchived) {
                    navigator.goBack()
                    EventBus.publish(FestivalDelegatesChatOverviewScreenGoToTabEvent(FestivalDelegatesChatOverviewTab.Archived))
                } else {
                    EventBus.publish(FestivalDelegatesChatOverviewScreenGoToTabEvent(FestivalDelegatesChatOverviewTab.Active))
                }
            },
            {
                val title = context.string(R.string.request_error_title)
                val message = context.string(R.string.request_error)
                val retryButton = context.string(R.string.retry)
                val cancelButton = context.string(R.string.cancel)

                // As above, no dialog is built when the Activity is finishing.
                if (context is Activity && (context as Activity?)!!.isFinishing) return@perform

                with(AlertDialog.Builder(context)) {
                    setCancelable(false)
                    setTitle(title)
                    setMessage(message)
                    setNegativeButton(cancelButton) { _, _ -> }
                    // Retry calls toggleArchived again, which reads view.isArchived anew and so
                    // requests the same change.
                    setPositiveButton(retryButton) { _, _ -> toggleArchived() }
                    setCancelable(false)
                    show()
                }
            })

    }

    /**
     * An open image bottom sheet is closed first and consumes the back press; otherwise the base
     * screen handles it.
     */
    override fun handleBack(): Boolean {
        return if (view.imageBottomSheetState.isVisible) {
            view.imageBottomSheetState.close()
            return true
        } else {
            super.handleBack()
        }
    }

    /**
     * Cancels the four Request fields so that no callback, including the self-renewing poll,
     * touches the view after destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        sendRequest.cancel()
        listRequest.cancel()
        listenRequest.cancel()
        getChatRequest.cancel()
    }

    companion object {
        /**
         * One value shared by all instances of this screen and readable from anywhere; it is null
         * while no chat screen is started.
         */
        var currentChatId: Long? = null
    }
}
