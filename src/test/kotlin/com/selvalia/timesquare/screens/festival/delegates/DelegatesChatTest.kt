/*
 * Drives the delegates chat screens through UiDriver as a logged-in delegate would, against the
 * app server in AppServer. Each test logs in with DelegatesTest.logIn, then taps, types and waits
 * on shown texts, checking both the navigator's current screen and what AppServer.server.state
 * records. A second delegate's side runs over HTTP: apiLogIn gets an access token with the app's
 * own Request.httpClient, and apiSend posts a multipart form with that token. Messages sent that
 * way reach the screen only through the app's polling. picture renders a view to a bitmap, so the
 * zoom test can compare two frames pixel by pixel.
 */
package com.selvalia.timesquare.screens.festival.delegates

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import coil.imageLoader
import com.selvalia.timesquare.extensions.bodyAsJSONObject
import com.selvalia.timesquare.extensions.setJsonBody
import com.selvalia.timesquare.networking.requests.Request
import com.selvalia.timesquare.screens.festival.delegates.chat.detail.FestivalDelegatesChatDetailScreen
import com.selvalia.timesquare.screens.festival.delegates.chat.detail.image.FestivalDelegatesChatImagePreviewScreen
import com.selvalia.timesquare.screens.festival.delegates.chat.start.FestivalDelegatesChatStartScreen
import com.selvalia.timesquare.screens.festival.delegates.delegates.detail.FestivalDelegatesDetailScreen
import com.selvalia.timesquare.screens.festival.delegates.tabbar.FestivalDelegatesTabBarScreen
import com.selvalia.timesquare.screens.imagezoom.ImageZoomScreen
import com.selvalia.timesquare.start.AppServer
import com.selvalia.timesquare.start.UiDriver
import io.ktor.client.request.forms.formData
import io.ktor.client.request.forms.submitFormWithBinaryData
import io.ktor.client.request.header
import io.ktor.client.request.post
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class DelegatesChatTest : DelegatesTest() {

    @Test
    fun startsAChatWithADelegateFromTheOverview() {
        logIn("sanne@example.org", "harbour1")
        ui.tap("Chat")
        // Sanne has no chats yet, so the overview shows its empty text; the Add button leads to a
        // screen listing delegates to pick from.
        waitFor("No chats yet.")
        assertTrue(ui.texts().containsAll(listOf("Active", "Archived")))
        ui.tap("Add")
        assertTrue(UiDriver.waitUntil { navigator.currentScreen() is FestivalDelegatesChatStartScreen })
        waitFor("Ravi Mehta")
        ui.tap("Ravi Mehta")
        assertTrue(UiDriver.waitUntil { navigator.currentScreen() is FestivalDelegatesChatDetailScreen })
        // waitFor matches any shown text that contains the string, so this passes wherever the
        // line appears on the new chat's screen.
        waitFor("Hi! I would like to get in touch.")
        ui.type("Shall we meet at the harbour stage?")
        // The send button carries no text: its handler, as a tap runs it
        screen<FestivalDelegatesChatDetailScreen>().view.sendMessage(null)
        // The chat is not yet accepted by Ravi, so this notice is shown after the send instead of
        // a reply.
        waitFor("Waiting for the other delegate to accept your invitation.")

        // Back on the overview, the new chat is listed under Ravi's name along with the sent text.
        ui.back()
        waitFor("Shall we meet at the harbour stage?")
        assertTrue("Ravi Mehta" in ui.texts())
    }

    @Test
    fun chatsWithPagingPollingSendingAndArchiving() {
        // Lowers the server's poll wait to 300 ms, so that Ravi's message, sent later through
        // apiSend, reaches the screen within waitUntil's limit.
        AppServer.server.pollWaitMillis = 300
        val ravi = apiLogIn("ravi@example.org", "harbour4")
        // The default data's chat between Ravi and Tom: 25 messages, two pages
        val serverChat = AppServer.server.state.chatBetween(101, 10974, 10972)!!
        // chatId builds the API path through which Ravi posts into this same chat.
        val chatId = serverChat.id

        logIn("tom@example.org", "harbour2")
        ui.tap("Chat")
        waitFor("Ravi Mehta")
        ui.tap("Ravi Mehta")
        val chat = screen<FestivalDelegatesChatDetailScreen>()
        // Only items from the server count, so locally added items stay out of the paging and
        // ordering checks; the list keeps the newest message first, as the checks after the poll
        // rely on.
        fun messages() = chat.view.listViewModel.items.filter { it.isFromServer }
        // The first page holds 20 of the 25 messages.
        assertTrue(UiDriver.waitUntil { messages().size == 20 })
        waitFor(serverChat.messages.last().text)

        // Scrolling up as a user does loads the older page, up to the chat's first message
        repeat(10) { if (serverChat.messages.first().text !in ui.texts()) ui.scroll(false) }
        // After the scrolls, all 25 are loaded: 20 from the first page plus 5 from the second. The
        // loop is capped at ten scrolls, so a failed load ends in this assertion rather than
        // looping on.
        assertTrue(UiDriver.waitUntil { messages().size == serverChat.messages.size })
        waitFor(serverChat.messages.first().text)

        // A message from Ravi arrives through the poll; Tom answers with the send button (at its place on the screen)
        apiSend(ravi, "delegatechats/$chatId/messages", "message" to "Are you at the harbour stage?")
        // Nothing on Tom's screen asks for this message; it appears only through polling and then
        // heads the list.
        assertTrue(UiDriver.waitUntil { messages().first().text == "Are you at the harbour stage?" })
        ui.type("On my way")
        assertTrue(ui.tapAt(355f, 764f))
        // Tom's own message becomes the newest server item once the server has taken it.
        assertTrue(UiDriver.waitUntil { messages().first().text == "On my way" })

        // The title row leads to Ravi's profile
        ui.tap("Ravi Mehta")
        // The name in the chat's title leads to the profile; back returns to the same screen
        // object that chat holds.
        assertTrue(UiDriver.waitUntil { navigator.currentScreen() is FestivalDelegatesDetailScreen })
        waitFor("Manages Nova Lark.")
        ui.back()

        // Archiving returns to the overview's Archived tab; the chat opened from there is restored
        chat.view.onArchiveButtonClicked()
        ui.tap("Archive")
        assertTrue(UiDriver.waitUntil { navigator.currentScreen() is FestivalDelegatesTabBarScreen })
        // The test relies on serverChat reflecting the server's change: 10972 must be in
        // archivedBy after Tom's archive.
        assertTrue(10972L in serverChat.archivedBy)
        waitFor("Ravi Mehta")
        ui.tap("Ravi Mehta")
        assertTrue(UiDriver.waitUntil { navigator.currentScreen() is FestivalDelegatesChatDetailScreen })
        // On an archived chat the same button asks to restore instead.
        screen<FestivalDelegatesChatDetailScreen>().view.onArchiveButtonClicked()
        waitFor("Move this chat back to your active chats?")
        ui.tap("Restore")
        // Waited on rather than checked at once, because the tap returns before the server has
        // recorded the restore.
        assertTrue(UiDriver.waitUntil { 10972L !in serverChat.archivedBy })
    }

    @Test
    fun aCameraPhotoSentInTheChatZoomsOnTap() {
        logIn("tom@example.org", "harbour2")
        ui.tap("Chat")
        waitFor("Ravi Mehta")
        ui.tap("Ravi Mehta")
        val chat = screen<FestivalDelegatesChatDetailScreen>()
        // Waits for the first page of 20, so that the photo later lands at the head of a loaded
        // list.
        assertTrue(UiDriver.waitUntil { chat.view.listViewModel.items.count { it.isFromServer } == 20 })

        // The photo button, the device's camera, then the preview's send button
        assertTrue(ui.tapAt(292f, 768f))
        ui.tap("Camera")
        // The camera's picture opens the preview screen before anything is sent.
        assertTrue(UiDriver.waitUntil { navigator.currentScreen() is FestivalDelegatesChatImagePreviewScreen })
        assertTrue(ui.tapAt(355f, 764f))
        // Identity (===) requires the very same chat screen to be back, not a new one, and its
        // newest item to carry an image URL.
        assertTrue(UiDriver.waitUntil { navigator.currentScreen() === chat && chat.view.listViewModel.items.first().imageUrl != null })
        val imageUrl = chat.view.listViewModel.items.first().imageUrl!!
        // On the server the newest message is the last in the list, and the photo is stored there
        // with a file id.
        assertTrue(AppServer.server.state.chatBetween(101, 10974, 10972)!!.messages.last().fileId != null)

        // A tap on the photo (the newest message, above the text field) opens the zoom page, where it loads
        assertTrue(ui.tapAt(225f, 580f))
        assertTrue(UiDriver.waitUntil { navigator.currentScreen() is ImageZoomScreen })
        val zoom = screen<ImageZoomScreen>().view
        // Waits up to 15 s for Coil's memory cache to hold an entry keyed by the photo's URL,
        // which shows that the zoom view loaded it; memoryCache may be null, hence the comparison
        // with true.
        assertTrue("the photo loads", UiDriver.waitUntil(15_000) { zoom.context.imageLoader.memoryCache?.keys?.any { it.key == imageUrl } == true })
        UiDriver.idle(1000)
        // Two frames taken a second apart must match, so the view is settled and any later
        // difference comes from the tap.
        val before = picture(zoom)
        UiDriver.idle(1000)
        assertTrue("the photo stands still", before.sameAs(picture(zoom)))

        // A tap on the zoom view; 1.5 s later the frame must differ from the settled one.
        assertTrue(ui.tapAt(200f, 450f))
        UiDriver.idle(1500)
        assertFalse("a tap zooms in", before.sameAs(picture(zoom)))

        ui.back()
        // Back leaves the zoom screen for the same chat screen instance.
        assertTrue(UiDriver.waitUntil { navigator.currentScreen() === chat })
    }

    /**
     * Draws the view into a new ARGB_8888 bitmap of its current size. The view must already be
     * laid out, because a zero width or height makes createBitmap throw.
     */
    private fun picture(view: View): Bitmap =
        Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }

    /** Another device's session, through the app's HTTP client. */
    private fun apiLogIn(email: String, password: String): String = runBlocking {
        // Posts to festival 101's delegates login with the terms accepted and reads accessToken
        // from the JSON answer; if that key is missing, getString throws a JSONException.
        Request.httpClient.post("v1/festival/101/delegatesauth/login") {
            setJsonBody("email" to email, "password" to password, "hasAcceptedTermsAndConditions" to true)
        }.bodyAsJSONObject().getString("accessToken")
    }

    /**
     * Sends each pair as a form part to a path under festival 101, authorised as the token's
     * delegate, and returns the JSON answer; a key given twice becomes two parts.
     */
    private fun apiSend(token: String, path: String, vararg fields: Pair<String, String>): JSONObject = runBlocking {
        Request.httpClient.submitFormWithBinaryData("v1/festival/101/$path", formData { fields.forEach { (k, v) -> append(k, v) } }) {
            header("Authorization", "Bearer $token")
        }.bodyAsJSONObject()
    }
}
